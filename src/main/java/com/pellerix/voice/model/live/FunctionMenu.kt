/*
 * Gson-mapped integer flags has_permission and is_show, plus a startTime matched by its own name.
 */
package com.pellerix.voice.model.live

import com.google.gson.annotations.SerializedName

class FunctionMenu {
    @SerializedName("has_permission")
    var hasPermission = 0
    @SerializedName("is_show")
    var isShow = 0
    var startTime = 0L
}
