/*
 * Builds a blocking configuration request and turns the server reply into a decoded configuration
 * string. create reads its values from RemoteConfigManager.appConfig, so RemoteConfigManager.init
 * must run first. It sends the caller's signature in a header next to the common parameters and
 * wraps the caller's callback for retries. parseResponse keeps only the reply's "data" string and
 * passes it to decryptData; RemoteConfigManager does the structured parsing.
 */
package app.config

import app.network.request.BaseDataRequest
import com.pellerix.feature.network.okhttp.NetworkPolicies
import com.pellerix.feature.network.okhttp.ResponseCallback
import com.pellerix.feature.network.okhttp.CachedRequest
import com.pellerix.feature.network.utils.RetryCallback

/**
 * 配置网络请求类
 *
 * 负责从服务器获取远程配置数据
 * 继承自BaseDataRequest，实现了基本的网络请求和数据解析功能
 */
class ConfigRequest private constructor(builder: CachedRequest.Builder<String>) :
    BaseDataRequest<String>(builder) {

    /**
     * 配置请求的创建入口
     */
    companion object {
        /**
         * 创建配置请求
         * @param params 请求参数（配置签名）
         * @param callback 响应回调
         * @return 配置请求对象
         */
        fun create(params: String, callback: ResponseCallback<String>): ConfigRequest {
            // The builder is typed to String, matching parseResponse's return type.
            val requestBuilder = CachedRequest.Builder<String>()

            // 确认已经初始化
            ConfigFileIo.assertNotNull(RemoteConfigManager.appConfig, "please call init method first")

            // 设置请求基本信息
            requestBuilder.setBody(RemoteConfigManager.appConfig!!.serverHost)
                .setTag(RemoteConfigManager.appConfig!!.serverPath)
            requestBuilder.setMaxRetries(2)  // 最大重试次数
            // A retry count of 2 is given both to the builder and to the RetryCallback, so the
            // caller's callback is only reached through that wrapper.
            requestBuilder.setListener(RetryCallback(2, callback))  // 添加重试回调
            requestBuilder.setAsync(false)

            // 添加配置签名参数并设置请求头
            val commonParams = BaseDataRequest.getCommonParams()
            // params is the output of buildSignature, such as "a_5,b_0", or an empty string when
            // the configId no longer matches the saved signature.
            commonParams["section_utimes"] = params
            requestBuilder.setHeaders(commonParams)

            // 设置网络策略
            requestBuilder.setPolicy(NetworkPolicies.defaultPolicy())

            return ConfigRequest(requestBuilder)
        }
    }

    /**
     * 解析服务器响应数据
     * 仅提取并解码data字段，不进行配置数据的结构化处理
     * @param data 原始响应结果字符串
     * @return 解码后的配置数据字符串
     */
    override fun parseResponse(data: String): String {
        // Only the "data" member of the top-level object is read; other fields of the reply are
        // ignored.
        val jsonElement = jsonParser.parse(data)

        // 获取并解码配置数据
        val dataEncode = jsonElement.asJsonObject.get("data").asString
        // ConfigFetchCallback passes this decoded text to applyRemoteConfig, which parses it as
        // section-to-item JSON.
        return decryptData(dataEncode)
    }
}
