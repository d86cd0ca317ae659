// A small stand-in for the PermissionHelper library (com.master.permissionhelper), written from
// the app's calls: it asks for the permissions and reports whether all were granted.
package com.master.permissionhelper

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionHelper(
    private val activity: Activity,
    private val permissions: Array<String>,
    private val requestCode: Int
) {
    private var onGranted: (() -> Unit)? = null
    private var onDenied: ((isSystemDenied: Boolean) -> Unit)? = null

    fun denied(callback: (isSystemDenied: Boolean) -> Unit) {
        onDenied = callback
    }

    /**
     * Runs the callback at once when every permission is held, else asks for them; the activity
     * forwards the answer to onRequestPermissionsResult.
     */
    fun requestAll(callback: () -> Unit) {
        onGranted = callback
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            callback()
        } else {
            ActivityCompat.requestPermissions(activity, permissions, requestCode)
        }
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != this.requestCode) return
        val denied = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }
        if (grantResults.isNotEmpty() && denied.isEmpty()) {
            onGranted?.invoke()
        } else {
            // A denial the system no longer lets the app ask about again ("don't ask again").
            onDenied?.invoke(denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
        }
    }

    fun openAppDetailsActivity() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        activity.startActivity(intent)
    }
}
