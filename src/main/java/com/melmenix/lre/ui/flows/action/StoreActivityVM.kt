/*
 * Empty view model that serves as StoreActivity's type argument for BaseActivity.
 */
package com.melmenix.lre.ui.flows.action

import androidx.lifecycle.ViewModel

import javax.inject.Inject

class StoreActivityVM @Inject constructor() : ViewModel()
