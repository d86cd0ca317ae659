/*
 * Empty view model, created by injection and requested by the settings screen.
 */
package com.melmenix.lre.ui.flows.main

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class SettingsActivityVM @Inject constructor() : ViewModel() {

}
