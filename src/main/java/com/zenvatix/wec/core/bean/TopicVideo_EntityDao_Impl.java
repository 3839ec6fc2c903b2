/*
 * Reads the capacitaciones_videotema rows for one tema_id and builds a TopicVideo from each row
 * through its six-argument constructor. The topic id is bound into a pooled query and run on the
 * shared RoomDatabase. Columns are read by name, and the cursor and query are released in finally.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class TopicVideo_EntityDao_Impl implements TopicVideo.EntityDao {
  // The only state in this class; it has no write methods, so no statements are prepared.
  private final RoomDatabase __db;

  public TopicVideo_EntityDao_Impl(RoomDatabase db) {
    this.__db = db;
  }

  @Override
  public List<TopicVideo> getAll(final int topic) {
    // Filters on tema_id only; a topic with no videos gives an empty list.
    final String _sql = "SELECT * FROM capacitaciones_videotema WHERE tema_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, topic);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, because SELECT * fixes no order; a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitulo = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfTema = CursorUtil.getColumnIndexOrThrow(_cursor, "tema_id");
      final int _cursorIndexOfBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "blob");
      final List<TopicVideo> _result = new ArrayList<TopicVideo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TopicVideo _item;
        final int _tmpId;
        // id and tema_id are read with getInt and no null check, while the text and blob columns
        // map SQL NULL to null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitulo;
        if (_cursor.isNull(_cursorIndexOfTitulo)) {
          _tmpTitulo = null;
        } else {
          _tmpTitulo = _cursor.getString(_cursorIndexOfTitulo);
        }
        final String _tmpVideo;
        if (_cursor.isNull(_cursorIndexOfVideo)) {
          _tmpVideo = null;
        } else {
          _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final int _tmpTema_id;
        _tmpTema_id = _cursor.getInt(_cursorIndexOfTema);
        final byte[] _tmpBlob;
        if (_cursor.isNull(_cursorIndexOfBlob)) {
          _tmpBlob = null;
        } else {
          _tmpBlob = _cursor.getBlob(_cursorIndexOfBlob);
        }
        // Values are passed by position, so the order must match TopicVideo's constructor: id,
        // titulo, video, url, tema_id, blob.
        _item = new TopicVideo(_tmpId,_tmpTitulo,_tmpVideo,_tmpUrl,_tmpTema_id,_tmpBlob);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if building a row throws, so the cursor and the pooled query are always
      // released.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty, because no column here needs a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
