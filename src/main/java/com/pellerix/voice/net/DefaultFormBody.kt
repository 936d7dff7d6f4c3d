package com.pellerix.voice.net

import okhttp3.FormBody

/**
 * The empty form posted by calls that send no fields of their own; the common parameters are
 * added to it on the way out.
 */
fun DefaultFormBody(): FormBody = FormBody.Builder().build()
