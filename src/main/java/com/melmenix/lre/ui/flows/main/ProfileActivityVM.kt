/*
 * Fetches the current user's profile for ProfileActivity. It passes the token to the repository
 * and returns its LiveData of Resource of User unchanged.
 */
package com.melmenix.lre.ui.flows.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.melmenix.lre.network.api.adapter.Resource
import com.melmenix.lre.network.model.User
import com.melmenix.lre.repository.LreRepository
import javax.inject.Inject

class ProfileActivityVM @Inject constructor
    (
    var lreRepository: LreRepository
) : ViewModel(){

    fun getProfile(
        token: String
    ): LiveData<Resource<User>> {
        return lreRepository.getProfile(token)
    }
}
