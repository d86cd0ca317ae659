/*
 * Handles the save button. It first asks the activity to gather its field data. If a service has
 * been picked, it sends submitDataRequest through the repository, using the stored token and
 * locale, and watches the returned status. If no service was picked, nothing is sent and the user
 * goes straight to the main screen.
 */
package com.melmenix.lre.ui.flows.action

import android.view.View

import com.melmenix.lre.network.api.adapter.Status
import com.melmenix.lre.ui.dialogs.LoadingDialog
import com.melmenix.lre.utils.dismissDialogHelper
import com.melmenix.lre.utils.getLocale
import com.melmenix.lre.utils.getToken
import com.melmenix.lre.utils.showDialogHelper

internal class SaveClickListener(
    private val activity: MotivesActivity,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.fetchAndSaveObjectData()
        // activitySectorChoosed is set only by ServicesClickListener, so without a picked service
        // the request is skipped.
        if (activity.activitySectorChoosed != null) {
            // Each click starts a new request and registers a new observer on its result.
            activity.viewModel.lreRepository.saveRequest(
                activity.getToken()!!,
                activity.getLocale()!!,
                activity.submitDataRequest
            ).observe(activity) {
                when (it.status) {
                    Status.LOADING -> {
                        // A fresh LoadingDialog is shown each time a LOADING status arrives.
                        LoadingDialog().showDialogHelper(activity.supportFragmentManager)
                    }
                    Status.SUCCESS -> {
                        activity.navigationManager.goToMain(activity.applicationContext, activity)
                    }
                    Status.ERROR -> {
                        // On failure only the loading dialog is closed, found by its tag, which
                        // leaves the user on this screen to try again.
                        activity.supportFragmentManager.dismissDialogHelper(
                            LoadingDialog.TAG
                        )
                    }
                    else -> {
                    }
                }
            }
        } else {
            // With no service chosen, the request is skipped and the user goes directly to the
            // main screen.
            activity.navigationManager.goToMain(activity.applicationContext, activity)
        }
    }
}
