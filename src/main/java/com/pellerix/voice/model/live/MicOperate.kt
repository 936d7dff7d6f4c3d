/*
 * Holds one mic action's image id, title and type, defaulting to TAKE_MIC.
 */
package com.pellerix.voice.model.live

class MicOperate {
    var imgId: Int = 0
    var title: String = ""
    var type: MicOperateType = MicOperateType.TAKE_MIC
}
