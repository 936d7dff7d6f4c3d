/*
 * Loading container that takes its background from the app configuration and centres an inflated
 * loading layout in a 60 dp square.
 */
package lib.pellerix.view.list

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.pellerix.voice.R
import vector.AppGlobals
import vector.display.ConverterFactory
import vector.ext.inflateLayout
import vector.ext.lazy.ViewDelegates
import vector.util.BitmapHelper2
import vector.util.LayoutParamsFactory

class PellerixLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RelativeLayout(context, attrs, defStyleAttr)
{
    private val progressBar : ProgressBar by ViewDelegates.bindView(this, R.id.scrollable_footer_progress_bar)

    init {
        // Zero means unset. An animation resource wins over a colour resource, and when both are
        // zero the background is left untouched.
        val config = AppGlobals.getAppConfig()
        if (config.animationRes != 0)
            setBackgroundResource(config.animationRes)
        else if (config.colorRes != 0)
            setBackgroundColor(BitmapHelper2.getColor(config.colorRes))

        val view = inflateLayout(context, R.layout.layout_pellerix_loading_view)
        // Both sides go through the same dp-to-pixel conversion, so the box stays square at any
        // density.
        LayoutParamsFactory.relativeLayoutParams(ConverterFactory.modeConverter().dpToPx(60), ConverterFactory.modeConverter().dpToPx(60)).let { params ->
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            addView(view, params)
        }
    }
}
