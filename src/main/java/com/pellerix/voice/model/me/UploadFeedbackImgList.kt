/*
 * Gson wrapper for the pic_list array; picList stays null when that key is absent.
 */
package com.pellerix.voice.model.me

import com.google.gson.annotations.SerializedName

class UploadFeedbackImgList{

    @SerializedName("pic_list")
    var picList:List<UploadFeedbackImg>? = null

}
