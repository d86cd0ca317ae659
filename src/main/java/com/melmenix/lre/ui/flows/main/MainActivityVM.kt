/*
 * Sends the user's rating to the repository along with the token and locale. It returns the
 * repository's LiveData of an empty Resource for the screen to observe.
 */
package com.melmenix.lre.ui.flows.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.melmenix.lre.network.api.adapter.Resource
import com.melmenix.lre.repository.LreRepository
import javax.inject.Inject

class MainActivityVM @Inject constructor(

    val lreRepository: LreRepository
) : ViewModel() {

    fun rateLre(
        token: String,
        locale: String,
        rating: String
    ): LiveData<Resource<Void>> {
        return lreRepository.rateLre(token, locale, rating)
    }
}
