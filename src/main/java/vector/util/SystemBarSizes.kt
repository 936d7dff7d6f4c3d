/*
 * Reads the platform's status and navigation bar height dimensions through ScaleManager's
 * appResources and caches each pixel value on first request.
 */
package vector.util

import vector.display.ScaleManager

object SystemBarSizes {
    /**
     * Each lazy runs its function object once, then returns the same value for the life of the
     * process.
     */
    private val statusBarHeightLazy = lazy(StatusBarHeightFn)
    private val navigationBarHeightLazy = lazy(NavigationBarHeightFn)

    @JvmStatic
    fun getStatusBarHeight(): Int = statusBarHeightLazy.value

    @JvmStatic
    fun getNavigationBarHeight(): Int = navigationBarHeightLazy.value

    private object StatusBarHeightFn: () -> Int {
        override fun invoke(): Int = getHeight()

        private fun getHeight(): Int {
            ScaleManager.apply {
                val resourceId = appResources.getIdentifier("status_bar_height", "dimen", "android")
                // getIdentifier returns 0 when the dimen does not exist, and the height is then 0.
                return if (resourceId > 0) appResources.getDimensionPixelSize(resourceId) else 0
            }
        }
    }

    private object NavigationBarHeightFn: () -> Int {
        override fun invoke(): Int = getHeight()

        private fun getHeight(): Int {
            ScaleManager.apply {
                val resourceId = appResources.getIdentifier("navigation_bar_height", "dimen", "android")
                return if (resourceId > 0) appResources.getDimensionPixelSize(resourceId) else 0
            }
        }
    }
}
