/*
 * Room data-access interface for LocalCache rows. All its reads sort by time index ascending, so
 * they start at the oldest entry.
 */
package com.pellerix.feature.statistics.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LocalCacheDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LocalCache localCache);

    @Delete
    void delete(LocalCache localCache);

    /**
     * Despite its name, returns the rows with the lowest time indexes, which are the oldest rows.
     */
    @Query("SELECT * FROM LocalCache ORDER BY time_index ASC LIMIT :count")
    List<LocalCache> getRecent(int count);

    /**
     * The bound is inclusive; the method returns the number of rows deleted.
     */
    @Query("DELETE FROM LocalCache WHERE time_index <= :timeIndex")
    int deleteOlderThan(long timeIndex);

    @Query("SELECT * FROM LocalCache ORDER BY time_index ASC")
    List<LocalCache> getAll();

    @Query("SELECT * FROM LocalCache ORDER BY time_index ASC LIMIT 1")
    LocalCache getFirst();

}
