/*
 * Implements LocalCacheDao over a RoomDatabase. The constructor builds an insert adapter, a delete
 * adapter and a shared delete-by-bound statement. Each write runs inside a transaction, and each
 * read runs through a pooled query and maps cursor rows back into LocalCache objects. Every
 * statement or query taken from a pool is released in a finally block, so it goes back to the pool
 * even when the SQL fails.
 */
package com.pellerix.feature.statistics.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class LocalCacheDao_Impl implements LocalCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalCache> __insertionAdapterOfLocalCache;

  private final EntityDeletionOrUpdateAdapter<LocalCache> __deletionAdapterOfLocalCache;

  /**
   * Compiled once and reused between calls, so each acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  public LocalCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalCache = new EntityInsertionAdapter<LocalCache>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `LocalCache` (`time_index`,`data_json`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalCache value) {
        stmt.bindLong(1, value.getTimeIndex());
        // data_json may be null, so it is bound as SQL NULL rather than as a string.
        if (value.getDataJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDataJson());
        }
      }
    };
    this.__deletionAdapterOfLocalCache = new EntityDeletionOrUpdateAdapter<LocalCache>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches only the primary key; data_json plays no part.
        return "DELETE FROM `LocalCache` WHERE `time_index` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalCache value) {
        stmt.bindLong(1, value.getTimeIndex());
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LocalCache WHERE time_index <= ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(LocalCache localCache) {
    // Rejects calls made from inside a suspending Room transaction before this blocking
    // transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalCache.insert(localCache);
      // Reached only if the insert does not throw; otherwise endTransaction rolls the change back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(LocalCache localCache) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is discarded here, so deleting a row that
      // does not exist has no visible effect.
      __deletionAdapterOfLocalCache.handle(localCache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LocalCache> getRecent(int count) {
    final String _sql = "SELECT * FROM LocalCache ORDER BY time_index ASC LIMIT ?";
    // Takes a pooled query with one argument slot; the release in finally returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, count);
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "time_index");
      final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "data_json");
      // SQLite treats a negative LIMIT as no limit, so a count of -1 returns every row.
      final List<LocalCache> _result = new ArrayList<LocalCache>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalCache _item;
        _item = new LocalCache();
        final long _tmpTimeIndex;
        _tmpTimeIndex = _cursor.getLong(_cursorIndexOfTimeIndex);
        _item.setTimeIndex(_tmpTimeIndex);
        final String _tmpDataJson;
        _tmpDataJson = _cursor.getString(_cursorIndexOfDataJson);
        _item.setDataJson(_tmpDataJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int deleteOlderThan(long timeIndex) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timeIndex);
    __db.beginTransaction();
    try {
      // Returns how many rows had a time_index at or below the bound. For example, bound 5 over
      // rows 3, 5 and 8 deletes 2 rows.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the next call can reuse the shared statement.
      __preparedStmtOfDeleteOlderThan.release(_stmt);
    }
  }

  @Override
  public List<LocalCache> getAll() {
    final String _sql = "SELECT * FROM LocalCache ORDER BY time_index ASC";
    // The query takes no arguments, so the pooled query has zero slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "time_index");
      final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "data_json");
      // Same row mapping as getRecent but with no LIMIT, so the whole table is loaded into memory.
      final List<LocalCache> _result = new ArrayList<LocalCache>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LocalCache _item;
        _item = new LocalCache();
        final long _tmpTimeIndex;
        _tmpTimeIndex = _cursor.getLong(_cursorIndexOfTimeIndex);
        _item.setTimeIndex(_tmpTimeIndex);
        final String _tmpDataJson;
        _tmpDataJson = _cursor.getString(_cursorIndexOfDataJson);
        _item.setDataJson(_tmpDataJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LocalCache getFirst() {
    final String _sql = "SELECT * FROM LocalCache ORDER BY time_index ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "time_index");
      final int _cursorIndexOfDataJson = CursorUtil.getColumnIndexOrThrow(_cursor, "data_json");
      final LocalCache _result;
      // On an empty table _result stays null, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new LocalCache();
        final long _tmpTimeIndex;
        _tmpTimeIndex = _cursor.getLong(_cursorIndexOfTimeIndex);
        _result.setTimeIndex(_tmpTimeIndex);
        final String _tmpDataJson;
        _tmpDataJson = _cursor.getString(_cursorIndexOfDataJson);
        _result.setDataJson(_tmpDataJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
