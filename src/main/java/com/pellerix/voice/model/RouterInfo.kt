/*
 * Java-serializable route holder; whatever Map is assigned to map must itself be serializable, or
 * writing the object fails.
 */
package com.pellerix.voice.model

import java.io.Serializable

/**
 * 路由解析信息
 */
class RouterInfo : Serializable {
    /**
     * 控制器Class
     */
    var clz: Class<*>? = null
    var map: Map<String, String>? = null
    var scheme: String = ""
    var host: String = ""
    var path: String = ""

    /**
     * HostPath（component 模式动态跳转使用）
     */
    var hostPath: String = ""
}
