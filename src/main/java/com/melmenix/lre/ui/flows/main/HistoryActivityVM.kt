/*
 * Connects the history screen to the repository. It can list the user's requests, fetch one
 * request's details, delete a draft, or fetch a request's PDF. Each method returns the
 * repository's LiveData of Resource unchanged. Loading, success and error states therefore come
 * entirely from the repository.
 */
package com.melmenix.lre.ui.flows.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.melmenix.lre.network.api.adapter.Resource
import com.melmenix.lre.network.model.response.PdfResponse
import com.melmenix.lre.network.model.response.RequestDetailOutput
import com.melmenix.lre.network.model.response.RequestListResponseList
import com.melmenix.lre.repository.LreRepository
import javax.inject.Inject

class HistoryActivityVM @Inject constructor
    (
    val lreRepository: LreRepository
) : ViewModel() {

    fun getRequestListByUser(
        token: String
    ): LiveData<Resource<RequestListResponseList>> {
        return lreRepository.getRequestListByUser(token)
    }

    // This call looks a request up by its request number, while deleteRequestDraft and
    // getPdfRequest take a request id.
    fun getRequestDetail(
        token: String,
        requestNumber: String
    ): LiveData<Resource<RequestDetailOutput>> {
        return lreRepository.getRequestDetails(token, requestNumber)
    }

    fun deleteRequestDraft(
        token: String,
        requestId: String
    ): LiveData<Resource<Void>> {
        return lreRepository.deleteRequestDraft(token, requestId)
    }

    fun getPdfRequest(
        token: String,
        locale: String,
        requestId: String
    ): LiveData<Resource<PdfResponse>>{
        return lreRepository.getPdfRequest(token, locale, requestId)
    }



}
