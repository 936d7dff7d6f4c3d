package com.pellerix.voice.design.ui.activity.login

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import backend.BackendServer
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.binding2.ActivityLoginBinding
import com.pellerix.voice.data.live.LiveRoomRepository
import com.pellerix.voice.design.ui.activity.MainActivity
import com.pellerix.voice.design.ui.activity.live.CreateRoomActivity
import com.pellerix.voice.design.ui.activity.live.LiveRoomActivity
import com.pellerix.voice.design.ui.activity.live.RoomScreen.all
import com.pellerix.voice.design.ui.dialog.live.LiveRoomTagDialog
import com.pellerix.voice.design.ui.frag.HomeFragment
import com.pellerix.voice.design.ui.frag.home.HomeAllFragment
import com.pellerix.voice.design.ui.frag.home.HomeRelatedFragment
import com.pellerix.voice.login.country.LoginFormViewModel
import com.pellerix.voice.view.OuterListView
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The start's job: from the login home a user logs in, creates a room, and the home list shows it. */
@RunWith(RobolectricTestRunner::class)
class LoginHomeActivityTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun <T> await(value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            value()?.let { return it }
            Thread.sleep(10)
        }
        fail("nothing came")
        throw IllegalStateException()
    }

    private fun next(): Intent = await { shadowOf(app).nextStartedActivity }

    /** Registers an account as the app's sign-up does. */
    private fun account(phone: String) =
        LoginFormViewModel().also { it.loginWithCountry(phone, "secret1", "DE") }.let { form -> await { form.userData.value } }

    @Test
    fun phoneLoginThenACreatedRoomShowsInTheHomeList() {
        // As at a process start on a device (the Facebook SDK initializes in its provider).
        app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS)
            .providers.forEach { app.contentResolver.acquireContentProviderClient(it.authority.split(";")[0]) }
        BackendServer.start()
        // Someone else's room on the stand-in, then a fresh start for this user's account.
        UserPreferences.saveUser(account("495550124"))
        runBlocking { LiveRoomRepository().createRoom("Morning music", "", "").first() }
        UserPreferences.clear()
        account("495550123")

        val home = Robolectric.buildActivity(LoginHomeActivity::class.java, LoginHomeActivityCreator.newIntent(app, 1)).setup().get()
        val phone = ArrayList<View>().also { home.window.decorView.findViewsWithText(it, "Phone", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION) }
        phone.single().performClick()

        val login = Robolectric.buildActivity(LoginActivity::class.java, next()).setup().get()
        // The stand-in places this machine in Germany.
        await { login.viewModel.countryPrefix.value?.takeIf { it == "+49" } }
        val (phoneInput, passwordInput) = login.window.decorView.all(EditText::class.java)
        phoneInput.setText("5550123")
        passwordInput.setText("secret1")
        DataBindingUtil.findBinding<ActivityLoginBinding>(phoneInput)!!.registerText.performClick()

        val main = Robolectric.buildActivity(MainActivity::class.java, next()).setup().get()
        val homeTabs = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().childFragmentManager
        val related = await { homeTabs.fragments.filterIsInstance<HomeRelatedFragment>().firstOrNull() }
        related.createRoomClickListener.block(related.requireView())

        val create = Robolectric.buildActivity(CreateRoomActivity::class.java, next()).setup().get()
        // The cover as the crop page hands it back.
        create.viewModel.imgPath.value = File.createTempFile("cover", ".jpg").apply { writeBytes(ByteArray(64)) }.path
        val (nameInput, announcementInput) = create.window.decorView.all(EditText::class.java)
        nameInput.setText("Night talk")
        announcementInput.setText("Everyone welcome")
        create.tagClick.block(nameInput)
        val tags = await { create.window.decorView.all(LiveRoomTagDialog::class.java).firstOrNull()?.takeIf { !it.tagList.value.isNullOrEmpty() } }
        tags.adapter.callback?.invoke(0)
        tags.onClickDone.block(tags)
        create.submitClick.block(nameInput)
        // Created: the new room opens.
        assertEquals(LiveRoomActivity::class.java.name, next().component!!.className)

        // Pulled to refresh, the home list shows both rooms.
        val all = homeTabs.fragments.filterIsInstance<HomeAllFragment>().single().requireView()
        all.all(OuterListView::class.java).single().startRefresh()
        await { all.all(TextView::class.java).map { it.text.toString() }.takeIf { it.containsAll(listOf("Night talk", "Morning music")) } }
    }
}
