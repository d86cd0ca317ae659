/*
 * Looks up the user profile for the given token through the repository. The Resource-wrapped User
 * comes back as LiveData for the splash screen to observe.
 */
package com.melmenix.lre.ui.flows.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.melmenix.lre.network.api.adapter.Resource
import com.melmenix.lre.network.model.User
import com.melmenix.lre.repository.LreRepository

import javax.inject.Inject

class SplashVM @Inject constructor(var lreRepository: LreRepository) : ViewModel() {

    fun getProfile(token: String): LiveData<Resource<User>> {
        return lreRepository.getProfile(token)
    }
}
