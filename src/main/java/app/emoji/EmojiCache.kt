/*
 * Loads emoji drawables by resource id through BitmapHelper2 and keeps up to 128 of them in an
 * LruCache built on first use. Each cached drawable has its bounds set to its minimum size, and
 * every later lookup for that id returns the same instance.
 */
package app.emoji

import android.graphics.drawable.Drawable
import android.util.LruCache
import vector.AppGlobals
import vector.ext.isNull
import vector.util.BitmapHelper2

object EmojiCache {

  private val cacheLazy = lazy(EmojiCacheFactory)

  private fun putCache(resId: Int, drawable: Drawable) {
    cache.put(resId, drawable)
  }

  fun loadEmoji(resId: Int): Drawable? {
    var drawable = cache[resId]
    if (drawable.isNull()) {
      drawable = BitmapHelper2.getDrawable(AppGlobals.getContext(), resId)
      if (drawable != null) {
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        putCache(resId, drawable)
      } else {
        return null
      }
    }
    return drawable
  }

  private val cache
    inline get() = cacheLazy.value

  private object EmojiCacheFactory : () -> LruCache<Int, Drawable> {
    override fun invoke(): LruCache<Int, Drawable> {
      return LruCache(128)
    }
  }
}
