package vector.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import vector.appContext

/**
 * Decodes bitmaps from resources and files; the *Options calls read only the bounds.
 */
object BitmapLoader {

    enum class ResourceType(val folder: String) { DRAWABLE("drawable"), MIPMAP("mipmap") }

    /** The id of the app's resource [name] of [type], or 0 when there is none. */
    fun getResourceId(name: String, type: ResourceType): Int =
        appContext.resources.getIdentifier(name, type.folder, appContext.packageName)

    fun loadBitmap(context: Context, id: Int, options: BitmapFactory.Options? = null): Bitmap? =
        BitmapFactory.decodeResource(context.resources, id, options)

    fun getResourceOptions(context: Context, id: Int): BitmapFactory.Options =
        BitmapFactory.Options().apply {
            inJustDecodeBounds = true
            BitmapFactory.decodeResource(context.resources, id, this)
        }

    fun loadFile(path: String, options: BitmapFactory.Options? = null): Bitmap? =
        BitmapFactory.decodeFile(path, options)

    fun getFileOptions(path: String): BitmapFactory.Options =
        BitmapFactory.Options().apply {
            inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, this)
        }
}
