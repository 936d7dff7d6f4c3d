/*
 * A Retrofit CallAdapter that turns a Call into a Flow emitting the response body once. Collecting
 * the flow enqueues the call and suspends until a callback resumes the coroutine. It resumes with
 * the body on a successful status, and with an exception on a network failure or an unsuccessful
 * status.
 */
package net.valrorel

import eth.model.NetException
import java.lang.reflect.Type
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.Response
import vector.ext.checkNotNull
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FlowCallAdapter<R>(
    private val responseType: Type
) : CallAdapter<R, Flow<*>> {

    /**
     * Tells Retrofit which type to convert the body into; the factory supplies it.
     */
    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: Call<R>): Flow<*> = flow {
        val data = suspendCancellableCoroutine<R> { cont ->
            call.enqueue(object : Callback<R> {
                override fun onFailure(call: Call<R>, t: Throwable) {
                    cont.resumeWithException(t)
                }

                override fun onResponse(call: Call<R>, response: Response<R>) {
                    if (response.isSuccessful) {
                        cont.resume(response.body().checkNotNull("data is null"))
                    } else {
                        // For an unsuccessful status such as 404, the code becomes "404" and is
                        // wrapped, with the error body's string form, in NetException.
                        val err = "${response.code()}"
                        val msg = "${response.errorBody()}"

                        cont.resumeWithException(NetException(err, msg))
                    }
                }
            })
            // Cancelling the collecting coroutine also cancels the HTTP call.
            cont.invokeOnCancellation { call.cancel() }
        }

        emit(data)
    }

}
