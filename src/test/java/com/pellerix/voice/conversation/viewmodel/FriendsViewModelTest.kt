package com.pellerix.voice.conversation.viewmodel

import android.os.Looper
import backend.BackendServer
import com.pellerix.voice.db.Db
import com.pellerix.voice.friend.FriendRepository
import com.pellerix.voice.login.country.LoginFormViewModel
import com.pellerix.voice.login.country.LoginViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FriendsViewModelTest {

    private fun <T> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        fail("no answer")
        throw IllegalStateException()
    }

    @Test
    fun friendsLoadIntoTheListAndTheLocalDb() {
        BackendServer.start()
        val form = LoginFormViewModel()
        form.loginWithCountry("495550181", "secret1", "DE")
        val bob = await { form.userData.value }
        val me = LoginFormViewModel().run {
            loginWithCountry("495550182", "secret1", "DE")
            await { userData.value }
        }
        LoginViewModel().saveUserSession(me)
        runBlocking { FriendRepository().operateFriend(FriendRepository.ACTION_ADD, bob.userId, "hi").first() }

        val vm = FriendsViewModel()
        vm.getFriendsResult()
        // As the friends tab does with each result.
        vm.setData(await { vm.friendsData.value }.friends)

        assertEquals(listOf(bob.userId), vm.friendList.value!!.map { it.uid })
        assertEquals(bob.userId, await { runBlocking { Db.runInTransaction { getFriendByUid(bob.userId) } } }.uid)
    }
}
