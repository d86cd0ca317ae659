/*
 * Saves a request by passing the token, locale and SubmitDataRequest to LreRepository.saveRequest
 * and returning its LiveData of Resource. It matches MotivesActivityVM's saveRequest and holds no
 * state.
 */
package com.melmenix.lre.ui.flows.action

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.melmenix.lre.network.api.adapter.Resource
import com.melmenix.lre.network.model.requests.SubmitDataRequest
import com.melmenix.lre.network.model.response.SubmitDataResponse
import com.melmenix.lre.repository.LreRepository

import javax.inject.Inject

class SuggestionActivityVM @Inject constructor (val lreRepository: LreRepository) : ViewModel() {

    fun saveRequest(
        token: String,
        locale: String,
        submitDataRequest: SubmitDataRequest
    ): LiveData<Resource<SubmitDataResponse>> =
        lreRepository.saveRequest(token, locale, submitDataRequest)

}
