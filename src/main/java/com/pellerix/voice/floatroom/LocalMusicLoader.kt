/*
 * Queries the external MediaStore files table for audio entries with a non-zero size, newest
 * modification first, and turns each usable row into a Music object. A row is dropped when its
 * path or MIME type is empty, the MIME type mentions video, the file is missing on disk, or the
 * display name's extension is not in the list checked by isSupportedExtension. Any exception
 * during the query is logged, and whatever was collected up to that point is still returned.
 */
package com.pellerix.voice.floatroom

import android.content.ContentUris
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import app.emoji.AppLogger
import com.pellerix.voice.model.live.Music
import java.io.File
import vector.AppGlobals

object LocalMusicLoader {
    /**
     * Matched exactly and without the dot, so "MP3" or ".mp3" does not count as supported.
     */
    private val audioExtensions = listOf(
        "mp3", "mp4", "m4a", "aac", "3gp", "mkv","wav"
    )

    fun isSupportedExtension(extension: String): Boolean {
        return audioExtensions.contains(extension)
    }

    /**
     * 本地扫描mp3文件
     */
    fun loadLocalMusic(): MutableList<Music> {
        // Filled in cursor order; it comes back empty when the query yields no cursor and partly
        // filled when a later row throws.
        val musics: MutableList<Music> = ArrayList()
        try {
            // content://media/external/file
            val uri: Uri = MediaStore.Files.getContentUri("external")
            val selection = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR " +
                    MediaStore.Files.FileColumns.MEDIA_TYPE + "=?)" +
                    " AND " + MediaStore.Files.FileColumns.SIZE + ">0"
            val selectionArgs = arrayOf(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO.toString())
            // 指定要查询的列
            val columns = arrayOf(
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,  //文件的真实路径
                MediaStore.Files.FileColumns.DISPLAY_NAME,  //全名包含后缀
                MediaStore.Audio.AudioColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Video.VideoColumns.DURATION,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Audio.AudioColumns.TITLE
            )
            // A null cursor ends the scan at once with the empty list.
            val cursor =
                AppGlobals.getAppContext().contentResolver.query(
                    uri,
                    columns,
                    selection,
                    selectionArgs,
                    MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
                )
                    ?: return musics

            // The inner finally closes the cursor even when reading a row throws; the outer catch
            // then logs that exception.
            try {
            while (cursor.moveToNext()) {
                // 路径：MediaStore.Files.FileColumns.DATA
                val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID))
                val path =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA))
                val mimeType =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE))
                val duration =
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DURATION))
                val size = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE))
                val title =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE))
                val displayName =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME))

                // Both checks run before File(path), so a null or empty path never reaches the
                // constructor.
                if (TextUtils.isEmpty(path) || TextUtils.isEmpty(mimeType)) continue
                // Any MIME type containing "video" is excluded, so mp4, 3gp or mkv files pass only
                // when they are indexed with a non-video type.
                if (mimeType.contains("video")) continue

                val file = File(path)
                // Rows whose index entry points to a deleted file or to a directory are skipped.
                if (!file.exists() || !file.isFile) continue

                // The extension starts after the last dot. "a.b.mp3" gives "mp3" and the title
                // "a.b", "song." gives "" and is skipped, and "song.mp3" gives the title "song".
                val posi = displayName.lastIndexOf(".")
                var displayName2: String
                if (posi >= 0 && displayName.length > posi) {
                    val extension = displayName.substring(posi + 1, displayName.length)
                    if (!isSupportedExtension(extension)) continue
                    displayName2 = displayName.substring(0, posi)
                    // A name such as ".mp3" leaves an empty base name, so the indexed title is
                    // used instead.
                    if(displayName2.isNullOrBlank()){
                        displayName2 = title
                    }
                } else {
                    // A name with no dot is not filtered by extension at all and keeps the indexed
                    // title.
                    displayName2 = title
                }
                val music = Music()
                music.id = id.toString()
                music.duration = duration.toInt()
                music.size = size.toInt()
                music.title = displayName2
                music.displayName = displayName
                music.path = path
                // From Android Q on, the uri is a content uri built from the audio collection and
                // the row id; on older versions it holds the same file path as path.
                music.uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    id
                ).toString() else cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA))
                musics.add(music)
            }
            } finally {
                cursor.close()
            }
        } catch (e: java.lang.Exception) {
            AppLogger.logInfoTagged("MediaUtil", "getLocalMusic failure:" + e.message)
        }
        return musics
    }

}
