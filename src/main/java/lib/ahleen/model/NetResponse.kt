/*
 * Extends the base request entity with legacy string code and message fields; isSuccessful is true
 * when code is "1" or when the base isSuccess holds.
 */
package lib.ahleen.model

import com.pellerix.library.base.entity.BaseRequestEntity

/**
 网络响应
 */
class NetResponse<T> : BaseRequestEntity<T>() {
    @Deprecated("Legacy")
    var code: String = ""
    @Deprecated("Legacy")
    var message: String = ""

    /**
     * 是否请求成功
     */
    @Deprecated("Legacy",
        ReplaceWith("isSuccess"))
    val isSuccessful: Boolean get() = code == "1"
            || isSuccess
}
