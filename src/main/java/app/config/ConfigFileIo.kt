/*
 * Holds small helpers for config loading: argument assertions, a main-thread handler, reads of
 * text from assets or files, and writes of text to files. Each read and write catches its own
 * exceptions and logs them instead of throwing. Reads then return an empty string, so callers
 * cannot tell a failure from empty content.
 */
package app.config

import android.content.Context
import android.os.Handler
import android.os.Looper
import f.m.feature.loader.EditorHelper
import f.m.feature.loader.log.PLog
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter

const val TAG = "config"
private val mainHandler = Handler(Looper.getMainLooper())

object ConfigFileIo {

// Throws when the value is null, true, or an empty string.
fun assertValid(value: Any?, message: String) {
    // Only Booleans and Strings are inspected, so false passes, and any other type, such as the
    // number 0, passes as long as it is not null.
    val condition = when (value) {
        is Boolean -> value
        is String -> value.isEmpty()
        else -> false
    }
    if (value == null || condition) {
        throw AssertionError(message)
    }
}

val handler get() = mainHandler

fun assertNotNull(value: Any?, message: String) {
    if (value == null) throw AssertionError(message)
}

// Uses the platform default charset, unlike readFile and writeFile, which fix UTF-8.
fun readAsset(context: Context, assetPath: String): String {
    var reader: InputStreamReader? = null
    var inputStream: InputStream? = null
    var result = ""
    try {
        inputStream = context.assets.open(assetPath)
        reader = InputStreamReader(inputStream)
        result = reader.readText()
    } catch (e: Exception) {
        PLog.errorWithThrowable(TAG, "read text from asset error！$assetPath", e)
    } finally {
        try {
            // Closing the reader also closes the stream; closing the stream as well covers the
            // case where the reader was never created.
            reader?.close()
            inputStream?.close()
        } catch (e: Exception) {
            PLog.errorWithThrowable(TAG, "close file reader error！", e)
        }
    }
    return result
}

fun readFile(file: File): String {
    var reader: InputStreamReader? = null
    var result = ""
    try {
        reader = InputStreamReader(FileInputStream(file), "UTF-8")
        result = reader.readText()
    } catch (e: Exception) {
        PLog.errorWithThrowable(TAG, "read text from file error！${file.absoluteFile}", e)
        // Besides logging, a read failure is recorded under config_file_io_exception with its item
        // type and exception text.
        EditorHelper.getEditor("config_file_io_exception")
                .put("item_type", "read_file")
                .put("reason", e.toString())
                .commit()
    } finally {
        try {
            reader?.close()
        } catch (e: Exception) {
            PLog.errorWithThrowable(TAG, "close file reader error！", e)
        }
    }
    return result
}

fun writeFile(text: String, file: File) {
    var writer: OutputStreamWriter? = null
    try {
        // FileOutputStream replaces any existing content of the file rather than appending to it.
        writer = OutputStreamWriter(FileOutputStream(file), "UTF-8")
        writer.write(text)
    } catch (e: Exception) {
        PLog.errorWithThrowable(TAG, "write text to file error！${file.absoluteFile}", e)
        EditorHelper.getEditor("config_file_io_exception")
                .put("item_type", "write_file")
                .put("reason", e.toString())
                .commit()
    } finally {
        try {
            // Closing flushes the writer's buffer, so the text reaches the file only here.
            writer?.close()
        } catch (e: Exception) {
            PLog.errorWithThrowable(TAG, "close file reader error！", e)
        }
    }
}
}
