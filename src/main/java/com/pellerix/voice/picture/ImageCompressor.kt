package com.pellerix.voice.picture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File

/** Writes a JPEG copy of a picture at a given quality beside it and returns the copy's path. */
object ImageCompressor {

    fun compress(path: String, quality: Int): String {
        val bitmap = BitmapFactory.decodeFile(path) ?: return path
        val out = File(File(path).parentFile, "compressed_" + File(path).nameWithoutExtension + ".jpg")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        return out.path
    }
}
