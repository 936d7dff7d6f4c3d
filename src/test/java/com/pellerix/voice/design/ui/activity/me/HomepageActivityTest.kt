package com.pellerix.voice.design.ui.activity.me

import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.pellerix.voice.R
import com.pellerix.voice.design.ui.activity.live.RoomScreen.views
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.profile.FriendRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomepageActivityTest {

    @Test
    fun ownPageHasNoFollowThenFollowOnAnotherUsersPageAndUnfollowFromItsMenu() {
        val other = SignedIn.user("5550501").userId
        val me = SignedIn.user("5550502").userId
        val own = SignedIn.open { HomepageActivityCreator.create(me).start(it) } as HomepageActivity
        SignedIn.await { own.viewModel.userInfo.value }
        val followWord = own.getString(R.string.label_follow)
        assertTrue(views(own.window.decorView).none { it is TextView && it.text == followWord && it.isShown })

        val page = SignedIn.open { HomepageActivityCreator.create(other).start(it) } as HomepageActivity
        SignedIn.await { page.viewModel.userInfo.value }
        fun isFollow() = runBlocking { FriendRepository().getUserInfo(other).first() }.isFollow

        val follow = views(page.window.decorView).filterIsInstance<CardView>()[1]
        assertTrue(follow.isShown)
        follow.performClick()
        SignedIn.await { page.viewModel.followResult.value }
        assertEquals(1, isFollow())
        assertEquals("1", page.viewModel.userInfo.value!!.fansNum)

        // the nav bar's more icon opens the menu; "Unfollow" asks, and the confirm unfollows
        page.navBar.end.getChildAt(0).performClick()
        val menu = shadowOf(page.application).latestPopupWindow.contentView
        SignedIn.await { views(menu).firstOrNull { it is TextView && it.text == "Unfollow" } }.let {
            (it.parent as View).takeIf { p -> p.hasOnClickListeners() } ?: it
        }.performClick()
        views(page.window.decorView).first { it is TextView && it.text == "Unfollow" && it.hasOnClickListeners() }.performClick()
        SignedIn.await { page.viewModel.unfollowResult.value }
        assertEquals(0, isFollow())
        assertEquals("0", page.viewModel.userInfo.value!!.fansNum)
    }
}
