/*
 * Room data access for two tables. Friends use suspend functions; music uses blocking functions,
 * which can run on the main thread because Db enables main-thread queries. Inserts use REPLACE, so
 * a row with an existing primary key is overwritten rather than failing.
 */
package com.pellerix.voice.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pellerix.voice.model.live.Music
import com.pellerix.voice.model.message.Friend

@Dao
interface ChatDao {
    @Query("select * from table_friends")
    suspend fun getAllFriends() : List<Friend>?

    @Query("select * from table_friends where uid = :uid")
    suspend fun getFriendByUid(uid: String): Friend?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFriend(friend: Friend)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFriends(friends: List<Friend>)

    @Query("delete from table_friends")
    suspend fun deleteAllFriends()

    @Query("delete from table_friends where uid = :id")
    suspend fun deleteFriendByUid(id: String)

    /**
     * Changes only the nickname and avatar of the matching uid. An unknown uid updates no rows and
     * raises no error.
     */
    @Query("update table_friends set nickname =:name, headimgurl = :avatarUrl where uid = :id")
    suspend fun updateFriend(id: String, name: String, avatarUrl: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMusics(musics: List<Music>)
    @Query("select * from table_music where _id = :id")
    fun getMusicById(id: Int): Music?
    @Query("select * from table_music")
    fun getAllMusic(): List<Music>?
    @Delete
    fun deleteMusic(music: Music)
    /**
     * Deletes by id without needing a full Music object, unlike deleteMusic.
     */
    @Query("delete from table_music where _id = :id")
    fun deleteMusicById(id: Int)
}
