/*
 * Passes the registration request straight to the repository. The LiveData it returns carries a
 * Resource with a Void body, so observers learn only the outcome.
 */
package com.melmenix.lre.ui.flows.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.melmenix.lre.network.api.adapter.Resource
import com.melmenix.lre.network.model.requests.CreateAccountRequest
import com.melmenix.lre.repository.LreRepository

import javax.inject.Inject

class RegistrationVM @Inject constructor(var lreRepository: LreRepository) : ViewModel() {

    fun registerAccount(createAccountRequest: CreateAccountRequest): LiveData<Resource<Void>> =
            lreRepository.registerAccount(createAccountRequest)
}
