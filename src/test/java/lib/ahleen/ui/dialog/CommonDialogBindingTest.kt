package lib.ahleen.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.pellerix.voice.R
import com.pellerix.voice.design.ui.activity.live.RoomScreen.views
import lib.pellerix.binding.CommonDialogBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CommonDialogBindingTest {

    @Test
    fun layoutFollowsTheDialogFieldsAndRunsItsClicks() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val dialog = CommonDialog(activity)
        val root = LayoutInflater.from(activity).inflate(R.layout.dialog_common, null) as ViewGroup
        val binding = CommonDialogBindingImpl(null, root)
        binding.lifecycleOwner = activity
        binding.dialog = dialog
        binding.executePendingBindings()
        val title = root.getChildAt(0) as TextView
        assertEquals(View.GONE, title.visibility)

        // A value set on the dialog's live holders after binding reaches the views.
        dialog.title.value = "Hello"
        dialog.titleVisible.value = true
        ShadowLooper.idleMainLooper()
        binding.executePendingBindings()
        assertEquals("Hello", title.text.toString())
        assertEquals(View.VISIBLE, title.visibility)

        var confirmed = false
        dialog.onClickConfirm = { confirmed = true }
        views(root).first { it is TextView && it.text == activity.getString(R.string.confirm) }.performClick()
        assertTrue(confirmed)
    }
}
