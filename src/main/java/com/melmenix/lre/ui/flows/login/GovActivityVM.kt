/*
 * Gives its screen a profile lookup by passing a token to the repository and returning the
 * repository's LiveData unchanged.
 */
package com.melmenix.lre.ui.flows.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.melmenix.lre.network.api.adapter.Resource
import com.melmenix.lre.network.model.User
import com.melmenix.lre.repository.LreRepository
import javax.inject.Inject

class GovActivityVM  @Inject constructor(var lreRepository: LreRepository): ViewModel() {

    /**
     * This class holds no state, and each call delegates to the repository.
     */
    fun getProfile(token: String): LiveData<Resource<User>> = lreRepository.getProfile(token)
}
