/*
 * Lets the email-change screen submit a new email. The view model keeps the injected repository
 * and returns the LiveData from its redefineEmail call unchanged. It adds no state or checks of
 * its own.
 */
package com.melmenix.lre.ui.flows.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.melmenix.lre.network.api.adapter.Resource
import com.melmenix.lre.network.model.requests.RedefineEmail
import com.melmenix.lre.repository.LreRepository
import javax.inject.Inject

class ChangeEmailActivityVM @Inject constructor
    (
    var lreRepository: LreRepository
) : ViewModel(){

    fun redefineEmail(
        redefineEmail: RedefineEmail,
        token: String,
        locale: String
    ): LiveData<Resource<Void>> {
        return lreRepository.redefineEmail(redefineEmail, token, locale)
    }

}
