/*
 * Reads departments from catalogos_departamento through Room, either all those of one country
 * sorted by nombre or a single one by id. Both methods bind the int argument into a pooled
 * RoomSQLiteQuery and map id, nombre and pais_id into a Region. In finally they close the cursor
 * and release the statement.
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
 * Read-only access to catalogos_departamento.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Region_EntityDao_Impl implements Region.EntityDao {
  // Database shared by both queries; the constructor sets it once and nothing replaces it.
  private final RoomDatabase __db;

  public Region_EntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<Region> getAll(final int paisId) {
    // An unknown paisId matches no rows and yields an empty list, not null.
    final String _sql = "SELECT * FROM catalogos_departamento WHERE pais_id = ? ORDER BY nombre ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, paisId);
    // Room's guard against running this blocking query from a suspending-transaction context; it
    // throws instead of querying.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfPaisId = CursorUtil.getColumnIndexOrThrow(_cursor, "pais_id");
      final List<Region> _result = new ArrayList<Region>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Region _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final int _tmpPais_id;
        // pais_id is read as a plain int with no NULL check; nombre likewise passes through
        // unchecked.
        _tmpPais_id = _cursor.getInt(_cursorIndexOfPaisId);
        _item = new Region(_tmpId,_tmpNombre,_tmpPais_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs on every path, so the statement goes back to Room's pool even if mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Region getById(final int id) {
    final String _sql = "SELECT * FROM catalogos_departamento WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfPaisId = CursorUtil.getColumnIndexOrThrow(_cursor, "pais_id");
      final Region _result;
      // Only the first row is read. With no match the result is null, so callers must handle a
      // missing department.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final int _tmpPais_id;
        _tmpPais_id = _cursor.getInt(_cursorIndexOfPaisId);
        _result = new Region(_tmpId,_tmpNombre,_tmpPais_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and statement are freed even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists no type converters, since each column maps straight to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
