/*
 * Declares the Room database that holds the LocalCache table and hands out one process-wide
 * instance stored in statistics.db.
 */
package com.pellerix.feature.statistics.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.statistics.StatisticsManager;

@Database(entities = {LocalCache.class}, version = 1)
public abstract class StatisticsDataBase extends RoomDatabase {

    /**
     * Holds the lazily created database instance.
     */
    private static final class InstanceHolder {
        /**
         * The JVM runs this initializer once, on the first getInstance call, so
         * StatisticsManager's context must be available by then.
         */
        private static StatisticsDataBase instance = Room.databaseBuilder(
                        StatisticsManager.getContext(),
                        StatisticsDataBase.class,
                        "statistics.db")
                        .build();
    }

    public static StatisticsDataBase getInstance() {
        return StatisticsDataBase.InstanceHolder.instance;
    }

    public abstract LocalCacheDao localCacheDao();
}
