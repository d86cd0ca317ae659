/*
 * Holds the repository calls a motives screen makes: loading motives for an activity sector and
 * economic operator, loading the services of an operator's store, and saving a request. Each
 * method passes its arguments to LreRepository and returns the repository's LiveData of Resource
 * for the caller to observe. The view model keeps no state of its own.
 */
package com.melmenix.lre.ui.flows.action

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.melmenix.lre.network.api.adapter.Resource
import com.melmenix.lre.network.model.requests.SubmitDataRequest
import com.melmenix.lre.network.model.response.ActivitySectorList
import com.melmenix.lre.network.model.response.MotiveOutputList
import com.melmenix.lre.network.model.response.SubmitDataResponse
import com.melmenix.lre.repository.LreRepository

import javax.inject.Inject

class MotivesActivityVM @Inject constructor (val lreRepository: LreRepository) : ViewModel() {

    fun saveRequest(
        token: String,
        locale: String,
        submitDataRequest: SubmitDataRequest
    ): LiveData<Resource<SubmitDataResponse>> =
        lreRepository.saveRequest(token, locale, submitDataRequest)

    /**
     * The store, motive and motive value ids default to 0 when the caller has none. They reach the
     * repository as 0 unchanged.
     */
    fun getMotives(
        token: String,
        locale: String,
        activitySectorId: Int,
        economicOperatorId: Int,
        storeId: Int = 0,
        motiveId: Int = 0,
        motiveValueId: Int = 0
    ): LiveData<Resource<MotiveOutputList>> =
        lreRepository.getMotives(token, locale, activitySectorId, economicOperatorId,  storeId, motiveId, motiveValueId)

    fun getServicesByStoreIdAndOperator(
        token: String,
        storeId: Int,
        operatorId: Int,
        locale: String
    ): LiveData<Resource<ActivitySectorList>> {
        return lreRepository.getOperatorStoreServices(
            token, storeId, operatorId,
            locale
        )
    }

}
