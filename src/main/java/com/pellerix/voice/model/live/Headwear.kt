/*
 * Gson-mapped pair of a static image and an svga_img source, both empty by default.
 */
package com.pellerix.voice.model.live

import com.google.gson.annotations.SerializedName

class Headwear {
    var img = ""
    @SerializedName("svga_img")
    var svgaImg = ""
}
