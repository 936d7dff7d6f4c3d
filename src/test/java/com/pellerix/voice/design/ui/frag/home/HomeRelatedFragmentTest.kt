package com.pellerix.voice.design.ui.frag.home

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pellerix.voice.R
import com.pellerix.voice.data.live.LiveRoomRepository
import com.pellerix.voice.data.live.RoomController
import com.pellerix.voice.design.ui.activity.CommonWebViewActivity
import com.pellerix.voice.design.ui.activity.MainActivity
import com.pellerix.voice.design.ui.activity.SplashActivity
import com.pellerix.voice.design.ui.activity.live.LiveRoomActivity
import com.pellerix.voice.design.ui.activity.live.RoomScreen
import com.pellerix.voice.design.ui.activity.live.RoomScreen.views
import com.pellerix.voice.design.ui.frag.HomeFragment
import com.pellerix.voice.design.viewModel.me.SignedIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vector.view.scrollable.ListView

/** The home's Related tab shows my room and the rooms I follow, each opening its room; the All tab's banner opens its page and a pull reloads its list. */
@RunWith(RobolectricTestRunner::class)
class HomeRelatedFragmentTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun next(): Intent = SignedIn.await { shadowOf(app).nextStartedActivity }

    private fun texts(v: View): List<TextView> = views(v).filterIsInstance<TextView>()

    @Test
    fun relatedShowsMyRoomAndFollowedRoomsAndTheBannerOpensItsPage() {
        SignedIn.user("495550181")
        val followed = runBlocking { LiveRoomRepository().createRoom("Sunday choir", "", "").first() }.roomId
        SignedIn.user("495550183")
        runBlocking { LiveRoomRepository().createRoom("Unfollowed hall", "", "").first() }
        SignedIn.user("495550182")
        runBlocking { LiveRoomRepository().createRoom("Quiet corner", "", "").first() }
        runBlocking { RoomController().attentionRoom2(followed).first() }

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, next()).setup().get()
        shadowOf(app).clearNextStartedActivities()
        val tabs = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().childFragmentManager
        val related = SignedIn.await { tabs.fragments.filterIsInstance<HomeRelatedFragment>().firstOrNull() }
        val shown = SignedIn.await {
            texts(related.requireView()).map { it.text.toString() }.takeIf { it.containsAll(listOf("Quiet corner", "Sunday choir")) }
        }
        assertEquals(false, "Unfollowed hall" in shown)
        val item = texts(related.requireView()).first { it.text.toString() == "Sunday choir" }
        generateSequence(item as View) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        val room = next()
        assertEquals(LiveRoomActivity::class.java.name, room.component!!.className)
        assertEquals(followed, room.getStringExtra("roomId"))

        // The stand-in's banner links a web page.
        val all = tabs.fragments.filterIsInstance<HomeAllFragment>().single()
        val banner = SignedIn.await { all.viewModel.bannerList.value?.firstOrNull() }
        all.bannerViewModel.dispatchClick(banner)
        val page = next()
        assertEquals(CommonWebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://voiceapp.example/events", page.getStringExtra("url"))

        // At the top the list may be pulled and no spinner stays on; a pull shows a room made since.
        val pull = all.requireView().findViewById<ListView>(R.id.home_all_lv).refreshLayout
        assertEquals(listOf(true, false), listOf(pull.isEnabled, pull.isRefreshing))
        SignedIn.user("495550184")
        runBlocking { LiveRoomRepository().createRoom("Late hall", "", "").first() }
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 40f, MotionEvent.ACTION_MOVE to 400f, MotionEvent.ACTION_UP to 400f)
            .forEach { (action, y) -> pull.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 50f, y, 0)) }
        assertEquals(true, pull.isRefreshing)
        // Robolectric runs the spinner's animation but, unlike a device's drawing, does not tell the spinner it ended.
        val spinner = SwipeRefreshLayout::class.java.getDeclaredField("mCircleView").apply { isAccessible = true }.get(pull)
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        RoomScreen.await { all.viewModel.roomList.value?.firstOrNull { it.roomName == "Late hall" } }
        assertEquals(false, pull.isRefreshing)
    }
}
