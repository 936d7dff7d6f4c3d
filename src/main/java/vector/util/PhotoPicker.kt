package vector.util

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Starts the album or the camera for a result, from an activity or a fragment. The camera writes
 * to the given path through the app's FileProvider (authority in the "file_provider" meta-data).
 */
object PhotoPicker {

    @JvmStatic
    fun openAlbum(host: Any, requestCode: Int) {
        start(host, Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*"), requestCode)
    }

    @JvmStatic
    fun openCamera(host: Any, path: String, requestCode: Int) {
        val activity = (host as? Fragment)?.requireActivity() ?: host as Activity
        val file = File(path).apply { parentFile?.mkdirs() }
        val uri = FileProvider.getUriForFile(activity, PackageUtils.getMetaData("file_provider").orEmpty(), file)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        start(host, intent, requestCode)
    }

    private fun start(host: Any, intent: Intent, requestCode: Int) {
        when (host) {
            is Fragment -> host.startActivityForResult(intent, requestCode)
            is Activity -> host.startActivityForResult(intent, requestCode)
        }
    }
}
