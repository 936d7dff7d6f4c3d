package com.pellerix.voice.net

import backend.BackendServer
import com.pellerix.voice.data.remote.HomeRepository
import com.pellerix.voice.login.LoginRepository
import com.pellerix.voice.login.RegisterRepository
import com.pellerix.voice.net.api.TaskApi
import eth.model.NetException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Through ApiFactory, the flow call adapter and the stand-in, as the repositories call them. */
@RunWith(RobolectricTestRunner::class)
class ApiFactoryTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendServer.start()
        }
    }

    @Test
    fun registerThenLoginReturnsTheUserWithAToken() = runBlocking {
        val phone = "49" + System.nanoTime()
        val registered = RegisterRepository().registerAccount(phone, "pw", "DE").first()
        val user = LoginRepository().loginByPhone(phone, "pw").first()
        assertEquals(registered.userId, user.userId)
        assertTrue(user.token.isNotEmpty())
        assertEquals(1, HomeRepository().getBanners().first().size)
    }

    @Test
    fun serverFailureCodeReachesTheErrorBranch() = runBlocking {
        var code: String? = null
        LoginRepository().loginByPhone("nobody", "x").catch { code = (it as NetException).code }.collect {}
        assertEquals("1004", code)
    }
}
