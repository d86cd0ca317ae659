/*
 * Forwards a password recovery request for an email and locale to LreRepository; the
 * Resource<Void> result carries a status but no body.
 */
package com.melmenix.lre.ui.flows.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.melmenix.lre.network.api.adapter.Resource
import com.melmenix.lre.repository.LreRepository
import javax.inject.Inject

class RecoverPasswordActivityVM @Inject constructor(
    var lreRepository: LreRepository,
) : ViewModel() {

    fun recoverPassword(email: String, locale: String): LiveData<Resource<Void>> {
        return lreRepository.recoverPassword(email, locale)
    }
}
