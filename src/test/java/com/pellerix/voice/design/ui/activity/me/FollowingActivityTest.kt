package com.pellerix.voice.design.ui.activity.me

import android.os.Looper
import android.view.View
import android.widget.TextView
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FollowingActivityTest {

    @Test
    fun followedUserIsListedAndItsRowOpensTheirHomepage() {
        val other = SignedIn.user("5550201")
        val me = SignedIn.user("5550202")
        runBlocking { FriendRepository().followUser(me.userId, other.userId).first() }

        val page = SignedIn.open { FollowingActivityCreator.create(me.userId).start(it) }
        val name = SignedIn.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) // frames lay the rows out
            views(page.window.decorView).firstOrNull { it is TextView && it.isShown && it.text == other.nickname }
        }
        generateSequence(name) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        val next = shadowOf(page).nextStartedActivity
        assertEquals(HomepageActivity::class.java.name, next.component!!.className)
        assertEquals(other.userId, next.getStringExtra("uid"))

        // The other's Followers page has its titled bar and lists me.
        val followers = SignedIn.open { FollowersActivityCreator.create(other.userId).start(it) } as FollowersActivity
        assertTrue(views(followers.navBar).any { it is TextView && it.text == followers.getString(R.string.follower) })
        SignedIn.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            views(followers.window.decorView).firstOrNull { it is TextView && it.isShown && it.text == me.nickname }
        }
    }
}
