/*
 * Empty view model, so the factory has something to provide.
 */
package com.melmenix.lre.ui.flows.welcome

import androidx.lifecycle.ViewModel

import javax.inject.Inject

class WelcomeVM @Inject constructor() : ViewModel()
