package net.valrorel

import eth.model.NetException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FlowCallAdapterTest {

    interface Api {
        @GET("x")
        fun names(): Flow<List<String>>
    }

    private var calls = 0

    private fun api(code: Int, body: String) = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:1/")
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            calls++
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("m")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build())
        .addCallAdapterFactory(FlowCallAdapterFactory())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(Api::class.java)

    @Test
    fun requestGoesOutOnCollectAndEmitsTheBody() = runBlocking {
        val flow = api(200, "[\"a\",\"b\"]").names()
        assertEquals(0, calls)
        assertEquals(listOf("a", "b"), flow.first())
        assertEquals(1, calls)
    }

    @Test
    fun httpFailureReachesTheErrorBranchAsNetException() = runBlocking {
        var error: Throwable? = null
        var value: List<String>? = null
        api(500, "{}").names().catch { error = it }.collect { value = it }
        assertNull(value)
        assertEquals("500", (error as NetException).code)
    }
}
