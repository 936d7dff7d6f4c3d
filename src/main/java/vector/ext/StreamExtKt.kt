/*
 * Reads the whole InputStream into a String using the platform default charset and strips each
 * newline. Any exception is logged and the function returns an empty string instead.
 */
package vector.ext

import android.util.Log
import java.io.ByteArrayOutputStream
import java.io.InputStream

/**
 * Description： 用于流文件的拓展函数
 */

fun InputStream.readString(): String = let { inputStream ->
    val byteArrayOutputStream = ByteArrayOutputStream()
    runCatching {
        byteArrayOutputStream.use {
            // available() is only an estimate. When it reports 0 the stream is copied whole;
            // otherwise that many bytes are read first and the remainder is still copied.
            if (inputStream.available() == 0){
                inputStream.copyTo(byteArrayOutputStream)
            }else{
                val bytes = ByteArray(inputStream.available())
                val count = inputStream.read(bytes)
                // read returns -1 at end of stream, so only a positive count is written.
                if (count > 0) byteArrayOutputStream.write(bytes, 0, count)
                inputStream.copyTo(byteArrayOutputStream)
            }
            // Only \n is removed, so a \r from CRLF input stays in the result.
            String(byteArrayOutputStream.toByteArray()).replace("\n","")
        }
    }.onFailure {
        Log.e("safeUse", it.message.toString())
    }.getOrNull().orEmpty()

}
