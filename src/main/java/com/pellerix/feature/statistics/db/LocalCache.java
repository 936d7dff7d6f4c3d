/*
 * Room entity for one cached row: a time index that serves as the primary key, plus a JSON text
 * payload.
 */
package com.pellerix.feature.statistics.db;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class LocalCache {

    /**
     * The DAO's REPLACE insert overwrites any row that has the same time index.
     */
    @PrimaryKey
    @ColumnInfo(name  = "time_index")
    private long timeIndex;
    /**json */
    @ColumnInfo(name = "data_json")
    private String dataJson;

    public String getDataJson() {
        return dataJson;
    }

    public long getTimeIndex() {
        return timeIndex;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public void setTimeIndex(long timeIndex) {
        this.timeIndex = timeIndex;
    }
}
