/*
 * Loads the photos of one tema_id from capacitaciones_fototema into Image objects, sorted by
 * orden. The single method acquires a pooled statement, maps every row, and closes the cursor and
 * releases the statement in a finally block.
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

/**
 * Read-only access to capacitaciones_fototema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Image_EntityDao_Impl implements Image.EntityDao {
  private final RoomDatabase __db;

  public Image_EntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<Image> getAll(final int topic) {
    // An unknown tema_id yields an empty list. Rows that share an orden value have no fixed order
    // among themselves.
    final String _sql = "SELECT * FROM capacitaciones_fototema WHERE tema_id = ? ORDER BY orden";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, topic);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitulo = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
      final int _cursorIndexOfFoto = CursorUtil.getColumnIndexOrThrow(_cursor, "foto");
      final int _cursorIndexOfBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "blob");
      final int _cursorIndexOfOrden = CursorUtil.getColumnIndexOrThrow(_cursor, "orden");
      final int _cursorIndexOfTemaId = CursorUtil.getColumnIndexOrThrow(_cursor, "tema_id");
      final List<Image> _result = new ArrayList<Image>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Image _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitulo;
        _tmpTitulo = _cursor.getString(_cursorIndexOfTitulo);
        final String _tmpFoto;
        _tmpFoto = _cursor.getString(_cursorIndexOfFoto);
        final byte[] _tmpBlob;
        // A NULL blob stays null rather than becoming an empty array, so callers can tell a
        // missing image apart from an empty one.
        if (_cursor.isNull(_cursorIndexOfBlob)) {
          _tmpBlob = null;
        } else {
          _tmpBlob = _cursor.getBlob(_cursorIndexOfBlob);
        }
        final int _tmpOrden;
        _tmpOrden = _cursor.getInt(_cursorIndexOfOrden);
        final int _tmpTema_id;
        _tmpTema_id = _cursor.getInt(_cursorIndexOfTemaId);
        // Values follow the Image constructor's parameter order. titulo and foto are both Strings,
        // so a reordering would swap them silently.
        _item = new Image(_tmpId,_tmpTitulo,_tmpFoto,_tmpBlob,_tmpOrden,_tmpTema_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // byte[] maps to a SQLite BLOB directly, so no TypeConverter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
