/*
 * Runs an operator search by passing the token and request to LreRepository.getOperatorsBySearch.
 * It returns the LiveData of Resource for the screen to observe and keeps no state between calls.
 */
package com.melmenix.lre.ui.flows.action

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.melmenix.lre.network.api.adapter.Resource
import com.melmenix.lre.network.model.requests.OperatorSearchRequest
import com.melmenix.lre.network.model.response.OperatorSearchResponse
import com.melmenix.lre.repository.LreRepository

import javax.inject.Inject

class OperatorSearchActivityVM @Inject constructor(var lreRepository: LreRepository) :
    ViewModel() {

    fun getOperatorBySearch(
        token: String,
        operatorSearchRequest: OperatorSearchRequest
    ): LiveData<Resource<OperatorSearchResponse>> {

        return lreRepository.getOperatorsBySearch(token, operatorSearchRequest)
    }
}
