/*
 * The four mic actions a MicOperate can carry.
 */
package com.pellerix.voice.model.live

enum class MicOperateType {
    TAKE_MIC,
    LEAVE_MIC,
    LOCK_MIC,
    UNLOCK_MIC
}
