package com.pellerix.voice.design.viewModel.me

import android.app.Application
import com.pellerix.voice.profile.FriendRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FollowingViewModelTest {

    @Test
    fun followedUserIsListedAndUnfollowRemovesIt() {
        val other = SignedIn.user("5550201")
        val me = SignedIn.user("5550202")
        runBlocking { FriendRepository().followUser(me.userId, other.userId).first() }

        fun load(vm: FollowingViewModel): List<String> {
            vm.followings.value = null
            vm.loadFollowings(me.userId)
            vm.applyData(SignedIn.await { vm.followings.value })
            return vm.followingItems.value.orEmpty().map { it.uid }
        }

        val vm = FollowingViewModel()
        assertEquals(listOf(other.userId), load(vm))

        vm.unfollow(vm.followingItems.value!!.single())
        SignedIn.await { vm.unfollowState.value }
        vm.removeSelectedUser()
        assertEquals(emptyList<String>(), vm.followingItems.value!!.map { it.uid })
        assertEquals(emptyList<String>(), load(FollowingViewModel()))
    }
}
