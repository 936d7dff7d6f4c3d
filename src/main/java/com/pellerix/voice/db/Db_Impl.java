package com.pellerix.voice.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's implementation of {@link Db} (version 2: table_friends and table_music), in the form the
 * Room compiler generates.
 */
public final class Db_Impl extends Db {
  private volatile ChatDao _chatDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_friends` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `denyNum` INTEGER NOT NULL, `uid` TEXT NOT NULL, `sex` INTEGER NOT NULL, `headimgurl` TEXT NOT NULL, `nickname` TEXT NOT NULL, `city` TEXT NOT NULL, `ryUid` TEXT NOT NULL, `time` TEXT NOT NULL, `status` INTEGER NOT NULL, `requestContent` TEXT NOT NULL)");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_table_friends_uid` ON `table_friends` (`uid`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_music` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `displayName` TEXT NOT NULL, `title` TEXT NOT NULL, `uri` TEXT NOT NULL, `path` TEXT NOT NULL, `duration` INTEGER NOT NULL, `size` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e314e3082539ea58264c85fa277c3100')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `table_friends`");
        _db.execSQL("DROP TABLE IF EXISTS `table_music`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTableFriends = new HashMap<String, TableInfo.Column>(11);
        _columnsTableFriends.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFriends.put("denyNum", new TableInfo.Column("denyNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFriends.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFriends.put("sex", new TableInfo.Column("sex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFriends.put("headimgurl", new TableInfo.Column("headimgurl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFriends.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFriends.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFriends.put("ryUid", new TableInfo.Column("ryUid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFriends.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFriends.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFriends.put("requestContent", new TableInfo.Column("requestContent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableFriends = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableFriends = new HashSet<TableInfo.Index>(1);
        _indicesTableFriends.add(new TableInfo.Index("index_table_friends_uid", true, Arrays.asList("uid"), Arrays.asList("ASC")));
        final TableInfo _infoTableFriends = new TableInfo("table_friends", _columnsTableFriends, _foreignKeysTableFriends, _indicesTableFriends);
        final TableInfo _existingTableFriends = TableInfo.read(_db, "table_friends");
        if (! _infoTableFriends.equals(_existingTableFriends)) {
          return new RoomOpenHelper.ValidationResult(false, "table_friends(com.pellerix.voice.model.message.Friend).\n"
                  + " Expected:\n" + _infoTableFriends + "\n"
                  + " Found:\n" + _existingTableFriends);
        }
        final HashMap<String, TableInfo.Column> _columnsTableMusic = new HashMap<String, TableInfo.Column>(8);
        _columnsTableMusic.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableMusic.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableMusic.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableMusic.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableMusic.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableMusic.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableMusic.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableMusic.put("size", new TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableMusic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableMusic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableMusic = new TableInfo("table_music", _columnsTableMusic, _foreignKeysTableMusic, _indicesTableMusic);
        final TableInfo _existingTableMusic = TableInfo.read(_db, "table_music");
        if (! _infoTableMusic.equals(_existingTableMusic)) {
          return new RoomOpenHelper.ValidationResult(false, "table_music(com.pellerix.voice.model.live.Music).\n"
                  + " Expected:\n" + _infoTableMusic + "\n"
                  + " Found:\n" + _existingTableMusic);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e314e3082539ea58264c85fa277c3100", "93c87b23800de0db2d9ad2cf9dea4fd9");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "table_friends","table_music");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `table_friends`");
      _db.execSQL("DELETE FROM `table_music`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ChatDao chatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }
}
