package com.pellerix.voice.design.ui.activity

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pellerix.voice.data.live.LiveRoomRepository
import com.pellerix.voice.design.ui.activity.live.LiveRoomActivity
import com.pellerix.voice.design.ui.activity.live.RoomScreen.all
import com.pellerix.voice.design.ui.activity.me.HomepageActivity
import com.pellerix.voice.design.ui.frag.HomeFragment
import com.pellerix.voice.design.ui.frag.search.SearchRoomFragment
import com.pellerix.voice.design.ui.frag.search.SearchUserFragment
import com.pellerix.voice.design.viewModel.me.SignedIn
import com.pellerix.voice.search.SearchRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Search from the home's search entry: rooms and users by keyword, each result opens its room / homepage. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun next(): Intent = SignedIn.await { shadowOf(app).nextStartedActivity }

    private fun View.text(t: String) = all(TextView::class.java).firstOrNull { it.text.toString() == t }

    /** The room page's first load (no keyword: every room) has landed, so it cannot overwrite a search's answer. */
    private fun SearchActivity.awaitFirstLoad() = SignedIn.await {
        supportFragmentManager.fragments.filterIsInstance<SearchRoomFragment>().singleOrNull()?.viewModel?.searchRoomResult?.value?.takeIf { it.size == 2 }
    }

    @Test
    fun searchFindsRoomsAndUsersAndOpensThem() {
        val owner = SignedIn.user("495550151")
        runBlocking { LiveRoomRepository().createRoom("Jazz lounge", "", "").first() }
        SignedIn.user("495550152")
        runBlocking { LiveRoomRepository().createRoom("Tea time", "", "").first() }

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = Robolectric.buildActivity(MainActivity::class.java, next()).setup().get()
        shadowOf(app).clearNextStartedActivities()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        home.navBar.end.getChildAt(0).performClick()

        val search = Robolectric.buildActivity(SearchActivity::class.java, next()).setup().get()
        val root = search.window.decorView
        search.awaitFirstLoad()
        root.all(EditText::class.java).single().setText("jazz")
        root.text("Search")!!.performClick()
        val room = SignedIn.await { root.text("Jazz lounge")?.takeIf { root.text("Tea time") == null } }
        generateSequence(room as View) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        val opened = next()
        assertEquals(LiveRoomActivity::class.java.name, opened.component!!.className)

        // The user tab finds the room's owner by name.
        root.all(EditText::class.java).single().setText(owner.nickname)
        root.text("Search")!!.performClick()
        root.text("Users")!!.performClick()
        val users = search.supportFragmentManager.fragments.filterIsInstance<SearchUserFragment>().single()
        SignedIn.await { users.viewModel.searchUserList.value?.map { it.uid }?.takeIf { it == listOf(owner.uid) } }
        val user = SignedIn.await { root.text(owner.nickname!!)?.takeIf { it.isShown } }
        generateSequence(user as View) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        assertEquals(HomepageActivity::class.java.name, next().component!!.className)

        // Opened again, the search shows its history; a tapped entry searches again.
        val again = Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java)).setup().get()
            .also { it.awaitFirstLoad() }.window.decorView
        val entry = SignedIn.await { again.all(TextView::class.java).firstOrNull { it !is EditText && it.text.toString() == "jazz" && it.isShown } }
        generateSequence(entry as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        SignedIn.await { again.text("Jazz lounge")?.takeIf { it.isShown && again.text("Tea time") == null } }

        // Cleared, the history is gone from the screen and the stand-in.
        val third = Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java)).setup().get()
        val kept = SignedIn.await { third.window.decorView.all(TextView::class.java).firstOrNull { it !is EditText && it.text.toString() == "jazz" && it.isShown } }
        third.clearClick.block(kept)
        SignedIn.await { kept.takeIf { !it.isShown } }
        assertEquals(0, runBlocking { SearchRepository().getSearchHistory().first() }.histor?.size ?: 0)

        // The search icon searches too.
        val fourth = Robolectric.buildActivity(SearchActivity::class.java, Intent(app, SearchActivity::class.java)).setup().get()
            .also { it.awaitFirstLoad() }
        fourth.window.decorView.all(EditText::class.java).single().setText("tea")
        fourth.searchClick.block(fourth.window.decorView)
        SignedIn.await { fourth.window.decorView.text("Tea time")?.takeIf { it.isShown && fourth.window.decorView.text("Jazz lounge") == null } }
    }
}
