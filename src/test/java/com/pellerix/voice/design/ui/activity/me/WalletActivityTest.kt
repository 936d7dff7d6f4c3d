package com.pellerix.voice.design.ui.activity.me

import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.brilebex.paysdk.pay.mvp.simple.SimplePayActivity
import com.pellerix.voice.App
import com.pellerix.voice.R
import com.pellerix.voice.design.ui.activity.MainActivity
import com.pellerix.voice.design.ui.activity.live.RoomScreen.views
import com.pellerix.voice.design.ui.frag.MeFragment
import com.pellerix.voice.design.viewModel.me.SignedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * From the Me tab a signed-in user opens the wallet: the stand-in's balance and goods show, a tap
 * creates the order and opens the pay SDK's Google Play checkout; Play's stand-in launches the flow for
 * the product and the user cancels it, so the checkout closes by itself, nothing is paid and the wallet
 * shows its pay-error path.
 */
@RunWith(RobolectricTestRunner::class)
class WalletActivityTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            BackendServer.start()
        }
    }

    /** A view the data binding holds (bound views keep no id or tag). */
    private fun bound(root: View, field: String): View {
        val binding = views(root).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) }
        return generateSequence<Class<*>>(binding.javaClass) { it.superclass }
            .firstNotNullOf { runCatching { it.getDeclaredField(field) }.getOrNull() }
            .apply { isAccessible = true }.get(binding) as View
    }

    private fun idle(seconds: Long = 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        Thread.sleep(50)
    }

    @Test
    fun meTabOpensTheWalletWithTheStandInsBalanceAndAPurchaseEndsUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        // Android creates the manifest's providers (GpPayContentProvider registers Google Play)
        // before App's pay init; Robolectric makes them on first use, so App's pay init runs after.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
            .forEach { app.contentResolver.acquireContentProviderClient(it.authority.split(";")[0]) }
        App::class.java.getDeclaredMethod("initPayService").apply { isAccessible = true }.invoke(app)
        SignedIn.user("5550404")

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        bound(main.window.decorView, "bottomLayout").performClick()
        val me = SignedIn.await { main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().firstOrNull()?.view }
        bound(me, "statusContainer").performClick()
        val intent = generateSequence { shadowOf(app).nextStartedActivity }
            .first { it.component?.className == WalletActivity::class.java.name }
        val wallet = Robolectric.buildActivity(WalletActivity::class.java, intent).setup().get()

        val home = SignedIn.await { wallet.viewModel.homeData.value }
        SignedIn.await { views(wallet.window.decorView).firstOrNull { (it as? TextView)?.text == home.coin } }
        // Play knows the stand-in's goods; they show at the stand-in's prices
        SignedIn.await { wallet.viewModel.goods.value }
        idle()
        val list = views(wallet.window.decorView).filterIsInstance<RecyclerView>().first()
        assertEquals(home.goods!!.size, list.adapter!!.itemCount)
        // the goods rows are laid out on the screen
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(row.isShown && row.height > 0)
        assertTrue(views(row).any { (it as? TextView)?.text?.toString() == home.goods!![0].price })
        views(row).first { it.hasOnClickListeners() }.performClick()

        val checkout = SignedIn.await {
            shadowOf(wallet).nextStartedActivityForResult?.takeIf { it.intent.component?.className == SimplePayActivity::class.java.name }
        }
        val pay = Robolectric.buildActivity(SimplePayActivity::class.java, checkout.intent).setup().get()
        // Play's billing flow opens and ends with the user cancelling: the checkout closes by itself
        SignedIn.await { pay.isFinishing.takeIf { it } }
        shadowOf(wallet).receiveResult(checkout.intent, shadowOf(pay).resultCode, shadowOf(pay).resultIntent)
        idle()
        val toast = ShadowToast.getLatestToast().view
        DataBindingUtil.getBinding<ViewDataBinding>(toast)?.executePendingBindings()
        assertEquals(app.getString(R.string.pay_error), views(toast).filterIsInstance<TextView>().first().text.toString())
        assertEquals(false, BackendServer.start().order(wallet.viewModel.order.value!!.orderId)["paid"])
        assertEquals(home.coin, wallet.viewModel.balance.value)
    }
}
