/*
 * Reads chapter rows and builds Chapter objects through the full constructor, either one by id or
 * all chapters of a course ordered by orden. Each query borrows a pooled RoomSQLiteQuery, binds
 * its argument, and runs synchronously on the calling thread. Every column is looked up by name,
 * and a finally block closes the cursor and returns the statement to the pool. Only objetivo and
 * blob are read as possibly NULL.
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
 * Read-only access to capacitaciones_capituloguia.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Chapter_EntityDao_Impl implements Chapter.EntityDao {
  // The Room database every query runs against, supplied once at construction.
  private final RoomDatabase __db;

  public Chapter_EntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Chapter getById(final int id) {
    final String _sql = "SELECT * FROM capacitaciones_capituloguia WHERE id = ?";
    // Borrows a pooled statement with one argument slot; the release in finally returns it, so
    // each acquire needs that release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Lets Room reject this blocking read when it is made under a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor, and no cancellation signal is given.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is found by name and throws if the column is absent, so a schema
      // mismatch fails before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfIntroduccion = CursorUtil.getColumnIndexOrThrow(_cursor, "introduccion");
      final int _cursorIndexOfObjetivo = CursorUtil.getColumnIndexOrThrow(_cursor, "objetivo");
      final int _cursorIndexOfFoto = CursorUtil.getColumnIndexOrThrow(_cursor, "foto");
      final int _cursorIndexOfBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "blob");
      final int _cursorIndexOfOrden = CursorUtil.getColumnIndexOrThrow(_cursor, "orden");
      final int _cursorIndexOfGuiaId = CursorUtil.getColumnIndexOrThrow(_cursor, "guia_id");
      final Chapter _result;
      // Only the first row is read; with no matching id the result is null, so callers must allow
      // for it.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final String _tmpIntroduccion;
        _tmpIntroduccion = _cursor.getString(_cursorIndexOfIntroduccion);
        final String _tmpObjetivo;
        // objetivo is checked for NULL before reading, so a missing objective stays null.
        if (_cursor.isNull(_cursorIndexOfObjetivo)) {
          _tmpObjetivo = null;
        } else {
          _tmpObjetivo = _cursor.getString(_cursorIndexOfObjetivo);
        }
        final String _tmpFoto;
        _tmpFoto = _cursor.getString(_cursorIndexOfFoto);
        final byte[] _tmpBlob;
        // blob is checked the same way and stays null when no image bytes are stored.
        if (_cursor.isNull(_cursorIndexOfBlob)) {
          _tmpBlob = null;
        } else {
          _tmpBlob = _cursor.getBlob(_cursorIndexOfBlob);
        }
        final int _tmpOrden;
        _tmpOrden = _cursor.getInt(_cursorIndexOfOrden);
        final int _tmpGuia_id;
        _tmpGuia_id = _cursor.getInt(_cursorIndexOfGuiaId);
        _result = new Chapter(_tmpId,_tmpNombre,_tmpIntroduccion,_tmpObjetivo,_tmpFoto,_tmpBlob,_tmpOrden,_tmpGuia_id);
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
  public List<Chapter> getAll(final int course) {
    // The chapters of one course, sorted by orden; with no match the list is empty, not null.
    final String _sql = "SELECT * FROM capacitaciones_capituloguia WHERE guia_id = ? ORDER BY orden";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, course);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfIntroduccion = CursorUtil.getColumnIndexOrThrow(_cursor, "introduccion");
      final int _cursorIndexOfObjetivo = CursorUtil.getColumnIndexOrThrow(_cursor, "objetivo");
      final int _cursorIndexOfFoto = CursorUtil.getColumnIndexOrThrow(_cursor, "foto");
      final int _cursorIndexOfBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "blob");
      final int _cursorIndexOfOrden = CursorUtil.getColumnIndexOrThrow(_cursor, "orden");
      final int _cursorIndexOfGuiaId = CursorUtil.getColumnIndexOrThrow(_cursor, "guia_id");
      // The row count presizes the list, so it does not grow while filling.
      final List<Chapter> _result = new ArrayList<Chapter>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Chapter _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final String _tmpIntroduccion;
        _tmpIntroduccion = _cursor.getString(_cursorIndexOfIntroduccion);
        final String _tmpObjetivo;
        if (_cursor.isNull(_cursorIndexOfObjetivo)) {
          _tmpObjetivo = null;
        } else {
          _tmpObjetivo = _cursor.getString(_cursorIndexOfObjetivo);
        }
        final String _tmpFoto;
        _tmpFoto = _cursor.getString(_cursorIndexOfFoto);
        final byte[] _tmpBlob;
        if (_cursor.isNull(_cursorIndexOfBlob)) {
          _tmpBlob = null;
        } else {
          _tmpBlob = _cursor.getBlob(_cursorIndexOfBlob);
        }
        final int _tmpOrden;
        _tmpOrden = _cursor.getInt(_cursorIndexOfOrden);
        final int _tmpGuia_id;
        _tmpGuia_id = _cursor.getInt(_cursorIndexOfGuiaId);
        _item = new Chapter(_tmpId,_tmpNombre,_tmpIntroduccion,_tmpObjetivo,_tmpFoto,_tmpBlob,_tmpOrden,_tmpGuia_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room asks this for type converters; the empty list means these mappings need none.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
