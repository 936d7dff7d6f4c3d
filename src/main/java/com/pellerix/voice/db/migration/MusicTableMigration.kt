/*
 * Room migration from schema version 1 to 2 that only creates the music table.
 */
package com.pellerix.voice.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class MusicTableMigration : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Columns, types, NOT NULL flags and the key must match the Room entity exactly, or Room's
        // schema check fails when the migrated database opens.
        database.execSQL(
            "CREATE TABLE table_music (" +
                    "_id INTEGER NOT NULL DEFAULT 0 PRIMARY KEY AUTOINCREMENT, " +
                    "id TEXT NOT NULL, " +
                    "displayName TEXT NOT NULL, " +
                    "title TEXT NOT NULL, " +
                    "uri TEXT NOT NULL, " +
                    "path TEXT NOT NULL, " +
                    "size INTEGER NOT NULL, " +
                    "duration INTEGER NOT NULL" +
                    ")"
        )
    }
}
