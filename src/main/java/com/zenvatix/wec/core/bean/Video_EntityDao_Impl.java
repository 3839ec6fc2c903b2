/*
 * Reads recursos_video into Video objects with id, nombre and descripcion, the optional video,
 * embed, url and blob fields, and tematica_id. Three queries share the same row mapping, all
 * sorted by name: every video, videos in a set of categories, and favourite videos. The category
 * query is built at call time because its placeholder count depends on the list size; the other
 * two use fixed SQL. Every method borrows a pooled Room query and closes the cursor and releases
 * the statement in a finally block.
 */
package com.zenvatix.wec.core.bean;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Read-only access to recursos_video. Favourites are the rows named in favorite with tipo = 2.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Video_EntityDao_Impl implements Video.EntityDao {
  private final RoomDatabase __db;

  public Video_EntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<Video> getAll() {
    final String _sql = "SELECT * FROM recursos_video ORDER BY nombre ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All eight column indexes are resolved once before the loop, so a column missing from the
      // table throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final int _cursorIndexOfEmbed = CursorUtil.getColumnIndexOrThrow(_cursor, "embed");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "blob");
      final int _cursorIndexOfTematicaId = CursorUtil.getColumnIndexOrThrow(_cursor, "tematica_id");
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Video _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final String _tmpDescripcion;
        _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        final String _tmpVideo;
        // video, embed and url may be NULL; each is tested with isNull so that SQL NULL becomes a
        // Java null.
        if (_cursor.isNull(_cursorIndexOfVideo)) {
          _tmpVideo = null;
        } else {
          _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
        }
        final String _tmpEmbed;
        if (_cursor.isNull(_cursorIndexOfEmbed)) {
          _tmpEmbed = null;
        } else {
          _tmpEmbed = _cursor.getString(_cursorIndexOfEmbed);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final byte[] _tmpBlob;
        // blob is optional as well, and a NULL maps to a null array.
        if (_cursor.isNull(_cursorIndexOfBlob)) {
          _tmpBlob = null;
        } else {
          _tmpBlob = _cursor.getBlob(_cursorIndexOfBlob);
        }
        final int _tmpTematica_id;
        _tmpTematica_id = _cursor.getInt(_cursorIndexOfTematicaId);
        // Arguments match the constructor order id, nombre, descripcion, video, embed, url, blob,
        // tematica_id.
        _item = new Video(_tmpId,_tmpNombre,_tmpDescripcion,_tmpVideo,_tmpEmbed,_tmpUrl,_tmpBlob,_tmpTematica_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Video> getAll(final List<Integer> categories) {
    // The SQL text is assembled per call because a bound list needs one ? per element.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM recursos_video WHERE tematica_id IN (");
    // categories must be non-null, since its size is read here. For example, [1, 4] yields "WHERE
    // tematica_id IN (?,?)" with two bound arguments.
    final int _inputSize = categories.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY nombre ASC");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size because the query has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : categories) {
      // A null element is bound as SQL NULL, which never equals any tematica_id, so it matches no
      // row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      // The index advances once per element, keeping each value aligned with its placeholder
      // starting from 1.
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final int _cursorIndexOfEmbed = CursorUtil.getColumnIndexOrThrow(_cursor, "embed");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "blob");
      final int _cursorIndexOfTematicaId = CursorUtil.getColumnIndexOrThrow(_cursor, "tematica_id");
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Video _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final String _tmpDescripcion;
        _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        final String _tmpVideo;
        if (_cursor.isNull(_cursorIndexOfVideo)) {
          _tmpVideo = null;
        } else {
          _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
        }
        final String _tmpEmbed;
        if (_cursor.isNull(_cursorIndexOfEmbed)) {
          _tmpEmbed = null;
        } else {
          _tmpEmbed = _cursor.getString(_cursorIndexOfEmbed);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final byte[] _tmpBlob;
        if (_cursor.isNull(_cursorIndexOfBlob)) {
          _tmpBlob = null;
        } else {
          _tmpBlob = _cursor.getBlob(_cursorIndexOfBlob);
        }
        final int _tmpTematica_id;
        _tmpTematica_id = _cursor.getInt(_cursorIndexOfTematicaId);
        _item = new Video(_tmpId,_tmpNombre,_tmpDescripcion,_tmpVideo,_tmpEmbed,_tmpUrl,_tmpBlob,_tmpTematica_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to Room's pool, after which the
      // statement must not be used.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Video> getAllFavorite() {
    // Using IN on the subquery means a video listed twice in favorite with tipo 2 still appears
    // only once.
    final String _sql = "SELECT * FROM recursos_video WHERE id IN (SELECT objId FROM favorite WHERE tipo = 2) ORDER BY nombre ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfVideo = CursorUtil.getColumnIndexOrThrow(_cursor, "video");
      final int _cursorIndexOfEmbed = CursorUtil.getColumnIndexOrThrow(_cursor, "embed");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "blob");
      final int _cursorIndexOfTematicaId = CursorUtil.getColumnIndexOrThrow(_cursor, "tematica_id");
      final List<Video> _result = new ArrayList<Video>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Video _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final String _tmpDescripcion;
        _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        final String _tmpVideo;
        if (_cursor.isNull(_cursorIndexOfVideo)) {
          _tmpVideo = null;
        } else {
          _tmpVideo = _cursor.getString(_cursorIndexOfVideo);
        }
        final String _tmpEmbed;
        if (_cursor.isNull(_cursorIndexOfEmbed)) {
          _tmpEmbed = null;
        } else {
          _tmpEmbed = _cursor.getString(_cursorIndexOfEmbed);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final byte[] _tmpBlob;
        if (_cursor.isNull(_cursorIndexOfBlob)) {
          _tmpBlob = null;
        } else {
          _tmpBlob = _cursor.getBlob(_cursorIndexOfBlob);
        }
        final int _tmpTematica_id;
        _tmpTematica_id = _cursor.getInt(_cursorIndexOfTematicaId);
        _item = new Video(_tmpId,_tmpNombre,_tmpDescripcion,_tmpVideo,_tmpEmbed,_tmpUrl,_tmpBlob,_tmpTematica_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because the columns map to int, String and byte[] directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
