/*
 * A thin view model for the login screen: login and getProfile each return the repository's
 * LiveData unchanged, so the activity observes the request state directly. LoginActivity calls
 * login first and calls getProfile only after storing the returned token.
 */
package com.melmenix.lre.ui.flows.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.melmenix.lre.network.api.adapter.Resource
import com.melmenix.lre.network.model.User
import com.melmenix.lre.network.model.requests.LoginRequest
import com.melmenix.lre.network.model.response.LoginResponse
import com.melmenix.lre.repository.LreRepository
import javax.inject.Inject

class LoginVM @Inject constructor(
    var lreRepository: LreRepository
) : ViewModel() {

    fun login(loginRequest: LoginRequest): LiveData<Resource<LoginResponse>> {
        return lreRepository.login(loginRequest)
    }

    fun getProfile(token: String): LiveData<Resource<User>> {
        return lreRepository.getProfile(token)
    }
}
