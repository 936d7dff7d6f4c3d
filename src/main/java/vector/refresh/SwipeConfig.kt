/*
 * Describes swipe refresh behaviour, with header and footer factories, a position, a threshold,
 * paging and a no-more-data flag. Unlike the other configs it can also be constructed directly.
 */
package vector.refresh

import android.content.Context
import androidx.annotation.Dimension
import kotlin.jvm.JvmStatic
import vector.view.swipe.footer.BaseFooter
import vector.view.swipe.header.BaseHeader

class SwipeConfig {
    var headerFactory: ((Context) -> BaseHeader)? = null
    var footerFactory: ((Context) -> BaseFooter)? = null
    var position = NONE
    @Dimension(unit = Dimension.DP)
    var refreshThreshold: Int? = null
    var isNoMoreData = false
    /**
     * Defaults to 20 items per page.
     */
    var pageSize = DEFAULT_SIZE

    companion object {
        const val NONE = 0
        const val DEFAULT_SIZE = 20

        @JvmStatic
        fun build(init: SwipeConfig.() -> Unit): SwipeConfig {
            return SwipeConfig().apply(init)
        }
    }

}
