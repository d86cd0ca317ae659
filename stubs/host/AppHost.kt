package stubs.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream

/**
 * Stand-in for the Android system that hosts the app: under Robolectric it creates activities from
 * their Intents, lets the main looper and the app's network threads run, and follows the activities
 * that the app starts (Robolectric records them instead of starting them) to the screen where it rests.
 */
object AppHost {

    /** Creates, starts and shows the activity that [intent] names, then lets its work settle. */
    fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle()
        return activity
    }

    /** Runs the main looper, giving background threads (OkHttp, LiveData.postValue) [millis] to post to it. */
    fun settle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The activity that [from] started last, created in its turn, or null when it started none. */
    fun next(from: Activity): Activity? =
        shadowOf(from).nextStartedActivity?.let { launch(it) }

    /** Follows each started activity from [start] on until one starts no other. */
    fun follow(start: Activity): Activity {
        var current = start
        // Stops after 20 steps even when the last activity started another, a limit the Android
        // system itself does not have.
        repeat(20) {
            current = next(current) ?: return current
        }
        return current
    }

    /** The texts a person sees: shown TextViews of the activity and of its open dialogs. */
    fun visibleTexts(activity: Activity): List<String> {
        val roots = mutableListOf(activity.window.decorView)
        if (activity is FragmentActivity) {
            activity.supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
                .mapNotNullTo(roots) { it.dialog?.window?.decorView }
        }
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (view is TextView && view.isShown && view.text.isNotBlank()) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        roots.forEach { walk(it) }
        return texts
    }

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
