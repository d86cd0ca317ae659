/*
 * Fetches a request's PDF for the viewer screen by passing token, locale and request id straight
 * to the repository. HistoryActivityVM.getPdfRequest makes the same call.
 */
package com.melmenix.lre.ui.flows.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.melmenix.lre.network.api.adapter.Resource
import com.melmenix.lre.network.model.response.PdfResponse
import com.melmenix.lre.repository.LreRepository
import javax.inject.Inject

class PdfViewerActivityVM @Inject constructor
    (
    val lreRepository: LreRepository
) : ViewModel() {


    fun getPdfRequest(
        token: String,
        locale: String,
        requestId: String
    ): LiveData<Resource<PdfResponse>>{
        return lreRepository.getPdfRequest(token, locale, requestId)
    }
}
