/*
 * Lists the Audio rows of the capacitaciones_audiotema table that belong to one topic, for Room.
 * The method binds the topic id into a pooled RoomSQLiteQuery and runs it. It builds one Audio per
 * row through its five-argument constructor, and closes the cursor and releases the query in a
 * finally block.
 */
package com.zenvatix.wec.core.bean;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Audio_EntityDao_Impl implements Audio.EntityDao {
  private final RoomDatabase __db;

  public Audio_EntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<Audio> getAll(final int topic) {
    final String _sql = "SELECT * FROM capacitaciones_audiotema WHERE tema_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, topic);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column titulo feeds title, audio feeds url and blob feeds the raw bytes. All five
      // columns must be present, or getColumnIndexOrThrow throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "audio");
      final int _cursorIndexOfBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "blob");
      final int _cursorIndexOfTopicId = CursorUtil.getColumnIndexOrThrow(_cursor, "tema_id");
      final List<Audio> _result = new ArrayList<Audio>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Audio _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final byte[] _tmpBlob;
        // A NULL blob stays null rather than becoming an empty array, so callers must handle both
        // a missing and a present payload.
        if (_cursor.isNull(_cursorIndexOfBlob)) {
          _tmpBlob = null;
        } else {
          _tmpBlob = _cursor.getBlob(_cursorIndexOfBlob);
        }
        final int _tmpTopicId;
        _tmpTopicId = _cursor.getInt(_cursorIndexOfTopicId);
        // Arguments follow the constructor's order: id, title, url, blob bytes, topic id.
        _item = new Audio(_tmpId,_tmpTitle,_tmpUrl,_tmpBlob,_tmpTopicId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, because every column maps directly to an int, a String or a
   * byte array.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
