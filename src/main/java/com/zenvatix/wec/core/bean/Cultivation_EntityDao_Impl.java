/*
 * Reads crop catalogue rows into Cultivation(id, nombre) objects, either one row by id or every
 * row. Each method takes a pooled statement, opens a cursor on the shared RoomDatabase, reads the
 * columns by name and closes the cursor and releases the statement in finally, even when reading
 * fails.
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
 * Read-only access to catalogos_cultivo.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Cultivation_EntityDao_Impl implements Cultivation.EntityDao {
  private final RoomDatabase __db;

  public Cultivation_EntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Cultivation getById(final int id) {
    final String _sql = "SELECT * FROM catalogos_cultivo WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to a long for binding, because SQLite integers are 64-bit.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final Cultivation _result;
      // Only the first row is used; an id with no row gives null rather than an exception.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        _result = new Cultivation(_tmpId,_tmpNombre);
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
  public List<Cultivation> getAll() {
    // There is no ORDER BY, so the list comes back in whatever order SQLite scans the table, and
    // callers should not rely on it.
    final String _sql = "SELECT * FROM catalogos_cultivo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      // Presized to the row count; an empty table gives an empty list, not null.
      final List<Cultivation> _result = new ArrayList<Cultivation>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Cultivation _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        _item = new Cultivation(_tmpId,_tmpNombre);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing in finally matters because the pooled statement would otherwise not be returned
      // when a column read throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
