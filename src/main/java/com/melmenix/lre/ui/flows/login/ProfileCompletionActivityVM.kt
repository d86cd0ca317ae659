/*
 * Forwards profile-completion calls to LreRepository and returns its LiveData as is. It saves the
 * profile with a locale and token, reloads the profile by token, and loads document types by
 * locale. Saving yields Resource<Void>, so callers get a status but no body.
 */
package com.melmenix.lre.ui.flows.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.melmenix.lre.network.api.adapter.Resource
import com.melmenix.lre.network.model.User
import com.melmenix.lre.network.model.requests.SaveProfileRequest
import com.melmenix.lre.network.model.response.DocumentTypeResponse
import com.melmenix.lre.repository.LreRepository
import javax.inject.Inject

class ProfileCompletionActivityVM @Inject constructor(
    var lreRepository: LreRepository
) : ViewModel() {

    fun saveProfile(locale: String, token: String, saveProfileRequest: SaveProfileRequest): LiveData<Resource<Void>> {
        return lreRepository.saveProfile(locale, token, saveProfileRequest)
    }

    fun getProfile(token: String): LiveData<Resource<User>> {
        return lreRepository.getProfile(token)
    }

    fun getDocumentType(locale: String): LiveData<Resource<DocumentTypeResponse>> {
        return lreRepository.getDocumentType(locale)
    }
}
