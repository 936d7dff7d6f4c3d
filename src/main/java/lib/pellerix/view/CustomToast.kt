/*
 * Shows a toast whose view is inflated from a data-binding layout, with this object as its binding
 * variable, so the layout reads the public colour, text size and message fields. showMessage
 * updates those fields and then builds and shows a fresh Toast. The CustomToast itself is never
 * shown and only holds the style and text.
 */
package lib.pellerix.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.widget.Toast
import lib.ahleen.binding.ToastBinding
import vector.display.ActivityScaleMode
import vector.display.ConverterFactory
import vector.ext.createLayoutInflater
import vector.ext.resolve
import vector.util.BitmapHelper2

class CustomToast(val context: Context) : Toast(context) {

    var backgroundColor : Int = BitmapHelper2.getColor(com.pellerix.voice.R.color.color_ccb28661)
    var textColor : Int = Color.WHITE
    var message : String = ""
    var textSize : Int = ConverterFactory.forMode().dpIntToPixels(15)

    private fun buildToast(context: Context, duration: Int = Toast.LENGTH_SHORT): Toast
    {
        val toast = Toast(context)
        val binding = ToastBinding.inflate(layoutInflater)
        // The binding reads the fields as they stand now, so showMessage must update them before
        // this call.
        binding.toast = this
        toast.view = binding.root
        toast.duration = duration
        return toast
    }

    private val layoutInflaterLazy: LayoutInflater by lazy {
        val mode = this@CustomToast.resolve(ActivityScaleMode::class)
        createLayoutInflater(context, mode)
    }

    private val layoutInflater: LayoutInflater get() = layoutInflaterLazy

    /**
     * Null text shows nothing and changes no field. Non-null style arguments override the current
     * values, and null ones keep them.
     */
    fun showMessage(text : String?, bgColor : Int?, textColor : Int?, textSize : Int?, duration: Int = Toast.LENGTH_SHORT)
    {
        if(text != null) {
            message = text
            bgColor?.let { backgroundColor = it }
            textColor?.let { this.textColor = it }
            textSize?.let { this.textSize = it }
            buildToast(context, duration).show()
        }
    }
}
