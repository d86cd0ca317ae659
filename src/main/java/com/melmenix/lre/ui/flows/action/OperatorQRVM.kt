/*
 * Looks up a store and its operator from two id strings by passing them to LreRepository. It
 * returns the repository's LiveData of Resource for the caller to observe.
 */
package com.melmenix.lre.ui.flows.action

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.melmenix.lre.network.api.adapter.Resource
import com.melmenix.lre.network.model.response.OperatorSearchResponseObject
import com.melmenix.lre.repository.LreRepository

import javax.inject.Inject

class OperatorQRVM @Inject constructor(var lreRepository: LreRepository) : ViewModel() {

    fun getStoreAndOperatorInfo(
        storeId: String,
        operatorId: String,
        token: String
    ): LiveData<Resource<OperatorSearchResponseObject>> {
        // The token moves from the last parameter here to the first in the repository call.
        return lreRepository.getStoreAndOperatorInfo(token, storeId, operatorId)
    }
}
