/*
 * Contract for login-gated actions and seconds-based validity windows; the requireLogin block
 * defaults to null.
 */
package com.pellerix.voice.event.gate

interface LoginChecker {
    /**
     * 校验登录态，未登录：跳转登录，不再执行下一步
     */
    fun requireLogin(block: (() -> Unit)? = null): Boolean
    /**
     * 校验行为是否允许
     */
    fun allowAction(act: String, endTime: Long): Boolean
    /**
     * 是否在有效期（秒级）
     */
    fun isWithinWindow(act: String, endTime: Long): Boolean
}
