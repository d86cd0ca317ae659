/*
 * Supports the profile edit screen with three repository calls: saving the profile, loading
 * document types for a locale, and calling disassociateFromGov with the token. Each call returns
 * the repository's LiveData as is, and the view model holds no state.
 */
package com.melmenix.lre.ui.flows.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.melmenix.lre.network.api.adapter.Resource
import com.melmenix.lre.network.model.requests.SaveProfileRequest
import com.melmenix.lre.network.model.response.DocumentTypeResponse
import com.melmenix.lre.repository.LreRepository
import javax.inject.Inject

class ProfileEditActivityVM @Inject constructor
    (
    var lreRepository: LreRepository
) : ViewModel(){

    // Arguments here go locale first and then token, which differs from the token-before-locale
    // order used in MainActivityVM and HistoryActivityVM.
    fun saveProfile(
        locale: String,
        token: String,
        saveProfileRequest: SaveProfileRequest
    ): LiveData<Resource<Void>> {
        return lreRepository.saveProfile(locale, token, saveProfileRequest)
    }

    fun getDocumentType(
        locale: String
    ): LiveData<Resource<DocumentTypeResponse>>{
        return lreRepository.getDocumentType(locale)
    }
    fun disassociateFromGov(
        token: String
    ): LiveData<Resource<Void>> {
        return lreRepository.disassociateFromGov(token)
    }
}
