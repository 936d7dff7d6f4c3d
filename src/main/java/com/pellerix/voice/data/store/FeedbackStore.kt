package com.pellerix.voice.data.store

import com.pellerix.voice.account.AppPreferences

private const val LAST_SUBMITTED_FEEDBACK = "last_submitted_feedback"

/** Keeps this id as the feedback the user submitted last. */
fun String.recordSubmitted() = AppPreferences.put(LAST_SUBMITTED_FEEDBACK, this)
