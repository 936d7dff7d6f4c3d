package vector.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import java.io.File
import vector.AppGlobals

object PathUtils {

    /** Puts [text] on the clipboard as plain text. */
    @JvmStatic
    fun copyToClipboard(text: String?) {
        val clipboard = AppGlobals.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text.orEmpty()))
    }

    @JvmStatic
    fun resolveFile(path: String): File = File(path)

    @JvmStatic
    fun hasContent(text: CharSequence?): Boolean = !text.isNullOrEmpty()
}
