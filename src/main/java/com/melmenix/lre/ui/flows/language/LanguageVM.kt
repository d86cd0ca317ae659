/*
 * Empty view model with an injectable constructor and no state.
 */
package com.melmenix.lre.ui.flows.language

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class LanguageVM  @Inject
constructor():ViewModel() {
}
