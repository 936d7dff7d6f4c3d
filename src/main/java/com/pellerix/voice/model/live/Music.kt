/*
 * Describes one music file, stored by Room in table_music and watched by data binding; fields
 * marked Ignore stay in memory only, and extension and isNormal are worked out again at every
 * read.
 */
package com.pellerix.voice.model.live

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.pellerix.voice.floatroom.LocalMusicLoader
import java.io.File

@Entity(tableName = "table_music")
class Music : BaseObservable(){
    /**
     * Room generates this key on insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    var _id: Int = 0
    /**
     * 文件ID
     */
    var id: String = ""
    /**
     * 文件名（带扩展名）
     */
    var displayName: String = ""

    var title: String = ""

    var uri: String = ""
    /**
     * 资源的路径
     */
    var path: String = ""

    var duration: Int = 0

    var size: Int = 0

    @Ignore
    @get:Bindable
    var isPlaying = false
        set(value) {
            field = value
            notifyChange()
        }

    /**
     * 资源的扩展名称（不带点）
     */
    @Ignore
    var extension: String = ""
        get() = try {
            // Text after the last dot: "a.b.mp3" gives "mp3". With no dot, an empty string is
            // returned.
            displayName.substringAfterLast(".", "")
        } catch (e: Exception) {
            ""
        }

    @Ignore
    @get:Bindable
    var isSelect = false
        set(value) {
            field = value
            // 22 为该可绑定属性的 id
            this.notifyPropertyChanged(22)
        }

    @Ignore
    var isNormal = false
        get() {
            // True only when all three hold: duration above zero, a file existing at path, and an
            // extension LocalMusicLoader accepts; "a.mp3" with duration 0 gives false. Every read
            // touches the file system.
            if (duration>0 && File(path).exists() && LocalMusicLoader.isSupportedExtension(extension)){
                return true
            }
            return false
        }
}
