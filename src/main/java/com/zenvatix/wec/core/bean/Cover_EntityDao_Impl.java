/*
 * Reads rows of mercado_cobertura into Cover objects, either one row by id or the whole table
 * sorted by orden. Both methods take a pooled RoomSQLiteQuery, bind it, open a cursor on the
 * shared RoomDatabase, find the columns by name and copy each row into new Cover(id, nombre,
 * orden). The cursor is closed and the statement released before the method returns.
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
 * Read-only access to mercado_cobertura.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Cover_EntityDao_Impl implements Cover.EntityDao {
  private final RoomDatabase __db;

  public Cover_EntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Cover getById(final int id) {
    final String _sql = "SELECT * FROM mercado_cobertura WHERE id = ?";
    // The second argument is the number of bind slots; the one slot is filled at index 1 because
    // SQLite parameters count from 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, not by position, so a missing column throws here instead of
      // filling the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfOrden = CursorUtil.getColumnIndexOrThrow(_cursor, "orden");
      final Cover _result;
      // Only the first matching row is read; when no row has the id the method returns null, so
      // callers must check for it.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final int _tmpOrden;
        _tmpOrden = _cursor.getInt(_cursorIndexOfOrden);
        _result = new Cover(_tmpId,_tmpNombre,_tmpOrden);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Doing this in finally returns the cursor and the pooled statement even when reading a
      // column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Cover> getAll() {
    // Rows with equal orden come back in no defined order relative to each other.
    final String _sql = "SELECT * FROM mercado_cobertura ORDER BY orden";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfOrden = CursorUtil.getColumnIndexOrThrow(_cursor, "orden");
      // The list is presized to the row count; an empty table gives an empty list, not null.
      final List<Cover> _result = new ArrayList<Cover>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Cover _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final int _tmpOrden;
        _tmpOrden = _cursor.getInt(_cursorIndexOfOrden);
        _item = new Cover(_tmpId,_tmpNombre,_tmpOrden);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed because every column maps to int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
