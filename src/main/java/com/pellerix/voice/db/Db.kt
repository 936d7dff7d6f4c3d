/*
 * Room database of friends and music, opened per logged-in user. Each user id gets its own file,
 * and the db getter closes and rebuilds the instance when the current user differs from the one it
 * was built for. Callers reach ChatDao through sync (blocking), suspendSync (suspend) or async
 * (fire-and-forget on the IO dispatcher). All three log exceptions rather than let them escape.
 * query, transaction, withDao and runInTransaction only forward to these.
 */
package com.pellerix.voice.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.emoji.AppLogger
import com.pellerix.voice.account.UserPreferences
import com.pellerix.voice.db.migration.MusicTableMigration
import com.pellerix.voice.model.live.Music
import com.pellerix.voice.model.message.Friend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import vector.AppGlobals

@Database(entities = [Friend::class, Music::class], exportSchema = false, version = 2)
abstract class Db : RoomDatabase() {
    abstract fun chatDao(): ChatDao

    companion object Accessor {
        private val migrations = arrayOf(
            MusicTableMigration()
        )
        private var instance: Db? = null
        /**
         * Set by dbName and reset by clear. The db getter compares it with the logged-in id to
         * decide whether to reopen.
         */
        private var currentUserId = ""
        // Reopens the database when the logged-in user has changed.
        private val db: Db?
            get() {
                if (currentUserId != UserPreferences.user?.userId) {
                    instance?.close()
                    instance = null
                }
                if (instance == null) {
                    instance = buildDb()
                }
                return instance
            }

        private fun dbName(): String {
            // Recording the id here, while buildDb names the file, lets the getter detect a later
            // user switch. For example, user id 42 gives the prefix followed by 42, and no user
            // gives the bare prefix.
            currentUserId = UserPreferences.user?.userId ?: ""
            return "db_acme$currentUserId"
        }

        private fun buildDb() = Room.databaseBuilder(AppGlobals.appContext, Db::class.java, dbName())
            .allowMainThreadQueries()
            .addMigrations(*migrations)
            .build()

        /**
         * Failures come back as null, so a caller cannot tell a failed call from a block that
         * returned null.
         */
        suspend fun <R> suspendSync(block: suspend ChatDao.() -> R) = try {
            val db = db ?: buildDb()
            block(db.chatDao())
        } catch (e: Exception) {
            AppLogger.logInfoTagged("Db", "suspendSync error: ${e.message}")
            null
        }

        fun <R> sync(block: ChatDao.() -> R) = try {
            (db ?: buildDb()).chatDao().let(block)
        } catch (e: Exception) {
            AppLogger.logInfoTagged("Db", "sync error: ${e.message}")
            null
        }

        fun <R> async(block: suspend ChatDao.() -> R) {
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    suspendSync(block)
                } catch (e: Exception) {
                    AppLogger.logInfoTagged("Db", "async error: ${e.message}")
                    e.printStackTrace()
                }
            }
        }
        fun <R> query(block: ChatDao.() -> R) = sync(block)

        fun <R> transaction(block: ChatDao.() -> R) = sync(block)

        fun <R> withDao(block: suspend ChatDao.() -> R) = async(block)

        suspend fun <R> runInTransaction(block: suspend ChatDao.() -> R) = suspendSync(block)

        /**
         * Opens the current user's database off the main thread and hands its name to the callback.
         */
        fun loadChannelName(callback: (String) -> Unit) = async { callback(dbName()) }

        /**
         * Closes the open database whoever is logged in (after log-out the user id is already gone),
         * so the next user opens their own.
         */
        fun clear() {
            instance?.close()
            instance = null
            currentUserId = ""
        }

        fun close() {
            // Does nothing when no user or an empty user id is logged in. Otherwise, closing and
            // clearing the instance happen later on the IO dispatcher.
            UserPreferences.user?.userId?.takeIf { it.isNotEmpty() }?.apply {
                GlobalScope.launch(Dispatchers.IO) {
                    if (db?.isOpen == true) {
                        db?.close()
                    }
                    instance = null
                }
            }
        }
    }
}
