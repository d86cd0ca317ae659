/*
 * Lets the password-change screen submit a new password. It passes the request, token and locale
 * to the repository and returns the repository's LiveData unchanged. It keeps no state apart from
 * the injected repository.
 */
package com.melmenix.lre.ui.flows.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.melmenix.lre.network.api.adapter.Resource
import com.melmenix.lre.network.model.requests.RedefinePassword
import com.melmenix.lre.repository.LreRepository
import javax.inject.Inject

class ChangePasswordActivityVM @Inject constructor(
    var lreRepository: LreRepository
) : ViewModel(){

    fun redefinePassword(
        redefinePassword: RedefinePassword,
        token: String,
        locale: String
    ): LiveData<Resource<Void>> {
        return lreRepository.redefinePassword(redefinePassword, token, locale)
    }

}
