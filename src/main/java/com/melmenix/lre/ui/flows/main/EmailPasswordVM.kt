/*
 * Holds only the injected repository for the email and password screen and declares no methods.
 */
package com.melmenix.lre.ui.flows.main

import androidx.lifecycle.ViewModel
import com.melmenix.lre.repository.LreRepository
import javax.inject.Inject

class EmailPasswordVM @Inject constructor(
    var lreRepository: LreRepository
) : ViewModel()
