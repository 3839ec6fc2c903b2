/*
 * Reads course rows as Course objects built from seven columns in three ways: one by id, all
 * sorted by orden, or only favourites sorted by orden. Each query borrows a pooled RoomSQLiteQuery
 * and runs on the calling thread through DBUtil.query. Every column is looked up by name, and the
 * cursor is closed and the statement released in finally. Only blob is read as possibly NULL; the
 * other columns are read directly.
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
 * Read-only access to capacitaciones_guia. Favourite courses are the rows named in favorite with
 * tipo = 4.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Course_EntityDao_Impl implements Course.EntityDao {
  // Database given at construction and shared by all three queries.
  private final RoomDatabase __db;

  public Course_EntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Course getById(final int id) {
    final String _sql = "SELECT * FROM capacitaciones_guia WHERE id = ?";
    // One argument slot for the id, released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is bound through bindLong, the only integer binding the statement offers.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Blocking read on the calling thread; false means the cursor is used directly, not copied.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfFechaGuia = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha_guia");
      final int _cursorIndexOfPortada = CursorUtil.getColumnIndexOrThrow(_cursor, "portada");
      // blob holds optional image bytes and may be NULL.
      final int _cursorIndexOfBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "blob");
      final int _cursorIndexOfOrden = CursorUtil.getColumnIndexOrThrow(_cursor, "orden");
      final Course _result;
      // Only the first row counts, and no match returns null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final String _tmpDescripcion;
        _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        final String _tmpFecha_guia;
        _tmpFecha_guia = _cursor.getString(_cursorIndexOfFechaGuia);
        final String _tmpPortada;
        _tmpPortada = _cursor.getString(_cursorIndexOfPortada);
        final byte[] _tmpBlob;
        // A NULL blob stays null rather than becoming an empty array.
        if (_cursor.isNull(_cursorIndexOfBlob)) {
          _tmpBlob = null;
        } else {
          _tmpBlob = _cursor.getBlob(_cursorIndexOfBlob);
        }
        final int _tmpOrden;
        _tmpOrden = _cursor.getInt(_cursorIndexOfOrden);
        _result = new Course(_tmpId,_tmpNombre,_tmpDescripcion,_tmpFecha_guia,_tmpPortada,_tmpBlob,_tmpOrden);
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
  public List<Course> getAll() {
    // Every course, sorted by orden.
    final String _sql = "SELECT * FROM capacitaciones_guia ORDER BY orden";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfFechaGuia = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha_guia");
      final int _cursorIndexOfPortada = CursorUtil.getColumnIndexOrThrow(_cursor, "portada");
      final int _cursorIndexOfBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "blob");
      final int _cursorIndexOfOrden = CursorUtil.getColumnIndexOrThrow(_cursor, "orden");
      // Presized from the row count; an empty table gives an empty list.
      final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Course _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final String _tmpDescripcion;
        _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        final String _tmpFecha_guia;
        _tmpFecha_guia = _cursor.getString(_cursorIndexOfFechaGuia);
        final String _tmpPortada;
        _tmpPortada = _cursor.getString(_cursorIndexOfPortada);
        final byte[] _tmpBlob;
        if (_cursor.isNull(_cursorIndexOfBlob)) {
          _tmpBlob = null;
        } else {
          _tmpBlob = _cursor.getBlob(_cursorIndexOfBlob);
        }
        final int _tmpOrden;
        _tmpOrden = _cursor.getInt(_cursorIndexOfOrden);
        _item = new Course(_tmpId,_tmpNombre,_tmpDescripcion,_tmpFecha_guia,_tmpPortada,_tmpBlob,_tmpOrden);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Course> getAllFavorites() {
    // The IN subquery keeps each course at most once: favourite rows (3, tipo 4), (3, tipo 4) and
    // (5, tipo 2) yield course 3 only, a single time.
    final String _sql = "SELECT * FROM capacitaciones_guia WHERE id IN (SELECT objId FROM favorite WHERE tipo = 4) ORDER BY orden";
    // No placeholders, so zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfFechaGuia = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha_guia");
      final int _cursorIndexOfPortada = CursorUtil.getColumnIndexOrThrow(_cursor, "portada");
      final int _cursorIndexOfBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "blob");
      final int _cursorIndexOfOrden = CursorUtil.getColumnIndexOrThrow(_cursor, "orden");
      final List<Course> _result = new ArrayList<Course>(_cursor.getCount());
      // Same row mapping as getAll, applied to the filtered rows.
      while (_cursor.moveToNext()) {
        final Course _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final String _tmpDescripcion;
        _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        final String _tmpFecha_guia;
        _tmpFecha_guia = _cursor.getString(_cursorIndexOfFechaGuia);
        final String _tmpPortada;
        _tmpPortada = _cursor.getString(_cursorIndexOfPortada);
        final byte[] _tmpBlob;
        if (_cursor.isNull(_cursorIndexOfBlob)) {
          _tmpBlob = null;
        } else {
          _tmpBlob = _cursor.getBlob(_cursorIndexOfBlob);
        }
        final int _tmpOrden;
        _tmpOrden = _cursor.getInt(_cursorIndexOfOrden);
        _item = new Course(_tmpId,_tmpNombre,_tmpDescripcion,_tmpFecha_guia,_tmpPortada,_tmpBlob,_tmpOrden);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Room calls this for type converters; none are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
