/*
 * Minimal user profile: an id for the Rong SDK, an avatar and a display name.
 */
package com.lib.im.api

import android.net.Uri

interface ImUser {
    val rongCloudId: String
    val avatarUri: Uri
    val name: String
}
