/*
 * Cancellation handler for saveToFile: when invoked with any cause, it closes the response's body
 * if there is one, releasing the stream the copy loop reads.
 */
package lib.basic.download

import okhttp3.ResponseBody
import retrofit2.Response

/**
 * 下載取消時關閉 responseBody
 */
internal class ResponseBodyCloser(
    private val response: Response<ResponseBody>,
    private val filePath: String,
    private val saveName: String,
    private val currentLength: Long,
    private val key: String
) : Function1<Throwable?, Unit> {

    override fun invoke(cause: Throwable?) {

        val responseBody = response.body()
        responseBody?.close()

    }

}
