/*
 * Handles optional share info with an optional Context and returns a Boolean result.
 */
package com.lib.im.api

import android.content.Context
import com.lib.im.model.ShareInfo

interface ExtraInfoHandler {
    fun handle(context: Context?, extraInfo: ShareInfo?): Boolean
}
