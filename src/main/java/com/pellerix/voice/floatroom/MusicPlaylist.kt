/*
 * Keeps the room's music list in memory, filled from the local database by reloadMusicList, and
 * tracks the playing track through two pieces of state: the cached currentMusic and the playing id
 * stored in RoomPreferences. getCurrentMusic reconciles the two. next and previous step only
 * through normal tracks, wrapping at either end, and write the new id back so later lookups agree.
 */
package com.pellerix.voice.floatroom

import com.pellerix.voice.account.RoomPreferences
import com.pellerix.voice.db.Db
import com.pellerix.voice.model.live.Music

object MusicPlaylist {

    private val musicList: MutableList<Music> = ArrayList()

    private var currentMusic: Music? = null

    @Synchronized
    private fun indexOfCurrent(list: List<Music>?): Int {
        var i = -1
        list?.forEachIndexed { index, m ->
            if (m._id == getCurrentMusic()?._id) {
                i = index
            }
        }
        return i
    }

    /**
     * Drops every entry with this id; the cached current track and the stored playing id are left
     * unchanged.
     */
    fun removeById(id: Int) {
        val its = musicList.filter {
            it._id == id
        }

        musicList.removeAll(its)
    }

    /**
     * 获取当前正在播放的音乐。
     */
    fun getCurrentMusic(): Music? {
        val playingMusisId = RoomPreferences.getPlayingMusicId()
        // The cached track is reused only while it is normal and still matches the stored id;
        // otherwise the stored id is looked up among normal tracks, falling back to the first
        // normal one.
        if (currentMusic?.isNormal == true && currentMusic?._id == playingMusisId) return currentMusic

        if (musicList.isEmpty()) return null
        val normalMusisc = musicList.filter { it.isNormal }
        if (normalMusisc.isEmpty()) return null

        // 优先选择 已经播放过的音乐 且 是正常的歌曲。
        val normalLastPlayedMusic =
            normalMusisc.filter { it._id == playingMusisId }.getOrNull(0) ?: normalMusisc.getOrNull(0)

        return normalLastPlayedMusic
    }

    /**
     * 重新从本地数据库获取音乐列表。
     */
    fun reloadMusicList(): List<Music> {
        return try {
            val list = Db.query { getAllMusic()?.toList() } ?: emptyList()
            musicList.clear()
            musicList.addAll(list)
            musicList
        } catch (e: Exception) {
            ArrayList()
        }
    }

    /**
     * 切换下一曲，获取的音乐。
     */
    @Synchronized
    fun next(): Music? {
        val normalMusic = musicList.filter { it.isNormal }
        val normalMusicSize = normalMusic.size
        if (normalMusicSize == 0) return null

        val index = indexOfCurrent(normalMusic)
        if (index == -1) return null

        // Wraps around: with three normal tracks and the current one at index 2, the next is index
        // 0; previous from index 0 likewise gives index 2.
        val nextIndex = if (index < normalMusicSize - 1) index + 1 else 0
        currentMusic = normalMusic.getOrNull(nextIndex)
        RoomPreferences.setPlayingMusicId(currentMusic?._id ?: -1)
        return currentMusic
    }

    /**
     * 切换前一曲，获取的音乐。
     */
    @Synchronized
    fun previous(): Music? {
        val normalMusic = musicList.filter { it.isNormal }
        val normalMusicSize = normalMusic.size
        if (normalMusicSize == 0) return null

        val index = indexOfCurrent(normalMusic)
        if (index == -1) return null

        val nextIndex = if (index >= 1) index - 1 else normalMusicSize - 1
        currentMusic = normalMusic.getOrNull(nextIndex)
        RoomPreferences.setPlayingMusicId(currentMusic?._id ?: -1)
        return currentMusic
    }
}
