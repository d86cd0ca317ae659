/*
 * Holds the injected repository but declares no methods of its own.
 */
package com.melmenix.lre.ui.flows.login

import androidx.lifecycle.ViewModel
import com.melmenix.lre.repository.LreRepository
import javax.inject.Inject

class AssociateAccountVM  @Inject constructor(var lreRepository: LreRepository): ViewModel() {

}
