package vector.network.image.transform

import android.graphics.Bitmap

/**
 * Blurs the picture: scales it down by [sampling], then runs a box blur of [radius] pixels over
 * rows and columns.
 */
class BlurTransformation(private val radius: Int, private val sampling: Int) : BitmapTransformation {

    override fun transform(source: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val w = (source.width / sampling).coerceAtLeast(1)
        val h = (source.height / sampling).coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(source, w, h, true)
        val px = IntArray(w * h)
        small.getPixels(px, 0, w, 0, 0, w, h)
        blur(px, w, h, 1, w)
        blur(px, h, w, w, 1)
        return Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888)
    }

    /** One box-blur pass along lines of [len] pixels (step [step]); [lines] lines [lineStep] apart. */
    private fun blur(px: IntArray, len: Int, lines: Int, step: Int, lineStep: Int) {
        val line = IntArray(len)
        for (l in 0 until lines) {
            val base = l * lineStep
            for (i in 0 until len) line[i] = px[base + i * step]
            for (i in 0 until len) {
                var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                for (j in (i - radius).coerceAtLeast(0)..(i + radius).coerceAtMost(len - 1)) {
                    val c = line[j]
                    a += c ushr 24; r += c shr 16 and 0xff; g += c shr 8 and 0xff; b += c and 0xff; n++
                }
                px[base + i * step] = (a / n shl 24) or (r / n shl 16) or (g / n shl 8) or (b / n)
            }
        }
    }
}
