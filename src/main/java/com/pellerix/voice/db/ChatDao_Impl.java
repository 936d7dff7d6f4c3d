package com.pellerix.voice.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pellerix.voice.model.live.Music;
import com.pellerix.voice.model.message.Friend;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of {@link ChatDao}, in the form the Room compiler generates. The suspend
 * methods finish on the calling thread and return their result without suspending.
 */
public final class ChatDao_Impl implements ChatDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Friend> __insertionAdapterOfFriend;

  private final EntityInsertionAdapter<Music> __insertionAdapterOfMusic;

  private final EntityDeletionOrUpdateAdapter<Music> __deletionAdapterOfMusic;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFriends;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFriendByUid;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFriend;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMusicById;

  public ChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFriend = new EntityInsertionAdapter<Friend>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `table_friends` (`_id`,`denyNum`,`uid`,`sex`,`headimgurl`,`nickname`,`city`,`ryUid`,`time`,`status`,`requestContent`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Friend value) {
        stmt.bindLong(1, value.get_id());
        stmt.bindLong(2, value.getDenyNum());
        if (value.getUid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUid());
        }
        stmt.bindLong(4, value.getSex());
        if (value.getHeadimgurl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHeadimgurl());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNickname());
        }
        if (value.getCity() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCity());
        }
        if (value.getRyUid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRyUid());
        }
        if (value.getTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTime());
        }
        stmt.bindLong(10, value.getStatus());
        if (value.getRequestContent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getRequestContent());
        }
      }
    };
    this.__insertionAdapterOfMusic = new EntityInsertionAdapter<Music>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `table_music` (`_id`,`id`,`displayName`,`title`,`uri`,`path`,`duration`,`size`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Music value) {
        stmt.bindLong(1, value.get_id());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getDisplayName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayName());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getUri() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUri());
        }
        if (value.getPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPath());
        }
        stmt.bindLong(7, value.getDuration());
        stmt.bindLong(8, value.getSize());
      }
    };
    this.__deletionAdapterOfMusic = new EntityDeletionOrUpdateAdapter<Music>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `table_music` WHERE `_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Music value) {
        stmt.bindLong(1, value.get_id());
      }
    };
    this.__preparedStmtOfDeleteAllFriends = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from table_friends";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFriendByUid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from table_friends where uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFriend = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update table_friends set nickname =?, headimgurl = ? where uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMusicById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from table_music where _id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertFriend(final Friend friend, final Continuation<? super Unit> continuation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFriend.insert(friend);
      __db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertFriends(final List<Friend> friends, final Continuation<? super Unit> continuation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFriend.insert(friends);
      __db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMusics(final List<Music> musics) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMusic.insert(musics);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteMusic(final Music music) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfMusic.handle(music);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAllFriends(final Continuation<? super Unit> continuation) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFriends.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllFriends.release(_stmt);
    }
  }

  @Override
  public Object deleteFriendByUid(final String id, final Continuation<? super Unit> continuation) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFriendByUid.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFriendByUid.release(_stmt);
    }
  }

  @Override
  public Object updateFriend(final String id, final String name, final String avatarUrl,
      final Continuation<? super Unit> continuation) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFriend.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (avatarUrl == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, avatarUrl);
    }
    _argIndex = 3;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFriend.release(_stmt);
    }
  }

  @Override
  public void deleteMusicById(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMusicById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMusicById.release(_stmt);
    }
  }

  @Override
  public Object getAllFriends(final Continuation<? super List<Friend>> continuation) {
    final String _sql = "select * from table_friends";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfDenyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "denyNum");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfHeadimgurl = CursorUtil.getColumnIndexOrThrow(_cursor, "headimgurl");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfRyUid = CursorUtil.getColumnIndexOrThrow(_cursor, "ryUid");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRequestContent = CursorUtil.getColumnIndexOrThrow(_cursor, "requestContent");
      final List<Friend> _result = new ArrayList<Friend>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Friend _item = new Friend();
        _item.set_id(_cursor.getInt(_cursorIndexOf_id));
        _item.setDenyNum(_cursor.getInt(_cursorIndexOfDenyNum));
        _item.setUid(_cursor.getString(_cursorIndexOfUid));
        _item.setSex(_cursor.getInt(_cursorIndexOfSex));
        _item.setHeadimgurl(_cursor.getString(_cursorIndexOfHeadimgurl));
        _item.setNickname(_cursor.getString(_cursorIndexOfNickname));
        _item.setCity(_cursor.getString(_cursorIndexOfCity));
        _item.setRyUid(_cursor.getString(_cursorIndexOfRyUid));
        _item.setTime(_cursor.getString(_cursorIndexOfTime));
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _item.setRequestContent(_cursor.getString(_cursorIndexOfRequestContent));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getFriendByUid(final String uid, final Continuation<? super Friend> continuation) {
    final String _sql = "select * from table_friends where uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfDenyNum = CursorUtil.getColumnIndexOrThrow(_cursor, "denyNum");
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfHeadimgurl = CursorUtil.getColumnIndexOrThrow(_cursor, "headimgurl");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfRyUid = CursorUtil.getColumnIndexOrThrow(_cursor, "ryUid");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfRequestContent = CursorUtil.getColumnIndexOrThrow(_cursor, "requestContent");
      final Friend _result;
      if(_cursor.moveToFirst()) {
        _result = new Friend();
        _result.set_id(_cursor.getInt(_cursorIndexOf_id));
        _result.setDenyNum(_cursor.getInt(_cursorIndexOfDenyNum));
        _result.setUid(_cursor.getString(_cursorIndexOfUid));
        _result.setSex(_cursor.getInt(_cursorIndexOfSex));
        _result.setHeadimgurl(_cursor.getString(_cursorIndexOfHeadimgurl));
        _result.setNickname(_cursor.getString(_cursorIndexOfNickname));
        _result.setCity(_cursor.getString(_cursorIndexOfCity));
        _result.setRyUid(_cursor.getString(_cursorIndexOfRyUid));
        _result.setTime(_cursor.getString(_cursorIndexOfTime));
        _result.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        _result.setRequestContent(_cursor.getString(_cursorIndexOfRequestContent));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Music getMusicById(final int id) {
    final String _sql = "select * from table_music where _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final Music _result;
      if(_cursor.moveToFirst()) {
        _result = new Music();
        _result.set_id(_cursor.getInt(_cursorIndexOf_id));
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setUri(_cursor.getString(_cursorIndexOfUri));
        _result.setPath(_cursor.getString(_cursorIndexOfPath));
        _result.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        _result.setSize(_cursor.getInt(_cursorIndexOfSize));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Music> getAllMusic() {
    final String _sql = "select * from table_music";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOf_id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final List<Music> _result = new ArrayList<Music>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Music _item = new Music();
        _item.set_id(_cursor.getInt(_cursorIndexOf_id));
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setDisplayName(_cursor.getString(_cursorIndexOfDisplayName));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setUri(_cursor.getString(_cursorIndexOfUri));
        _item.setPath(_cursor.getString(_cursorIndexOfPath));
        _item.setDuration(_cursor.getInt(_cursorIndexOfDuration));
        _item.setSize(_cursor.getInt(_cursorIndexOfSize));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
