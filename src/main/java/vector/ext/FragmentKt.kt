/*
 * Fragment helpers that inflate a layout or build an empty view through the fragment's context;
 * requireContext throws if the fragment is not attached.
 */
package vector.ext

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Dimension
import androidx.fragment.app.Fragment
import vector.display.ConverterFactory

fun Fragment.inflate(res:Int, parent:ViewGroup?=null, attachToRoot:Boolean=false): View{
    return requireContext().inflate(res, parent, attachToRoot)
}

fun Fragment.inflateEmptyOfDp(@Dimension(unit= Dimension.DP) value:Int): View{
    // Converts dp to whole pixels with the context's converter, then reuses the pixel variant.
    return inflateEmptyOfPx(ConverterFactory.forContext(requireContext()).dpIntToPixels(value))
}

fun Fragment.inflateEmptyOfPx(@Dimension(unit= Dimension.PX) value:Int): View{
    return requireContext().createEmptyView(value)
}
