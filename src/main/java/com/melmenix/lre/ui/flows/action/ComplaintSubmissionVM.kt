package com.melmenix.lre.ui.flows.action

import androidx.lifecycle.ViewModel

import com.melmenix.lre.repository.LreRepository

import javax.inject.Inject

/**
 * View-Model for the complaint submission.
 */
class ComplaintSubmissionVM @Inject constructor(
    val lreRepository: LreRepository
) : ViewModel()
