/*
 * Reads the data matrices of a form, ordered by orden, and looks up the id of a question from its
 * position. getAll copies each formularios_matriz row into a Data object and keeps descripcion and
 * orden null when the column is NULL. getByQuestion reads formularios_pregunta and returns a plain
 * int. Both methods take a pooled query, read through a cursor and release both in finally.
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
 * Read-only access to formularios_matriz, the data matrices of a form.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Data_EntityDao_Impl implements Data.EntityDao {
  private final RoomDatabase __db;

  public Data_EntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<Data> getAll(final int form) {
    // In ascending order SQLite sorts NULL before any number, so matrices with no orden come
    // first.
    final String _sql = "SELECT * FROM formularios_matriz WHERE formulario_id = ? ORDER BY orden";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, form);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfFormularioId = CursorUtil.getColumnIndexOrThrow(_cursor, "formulario_id");
      final int _cursorIndexOfOrden = CursorUtil.getColumnIndexOrThrow(_cursor, "orden");
      final List<Data> _result = new ArrayList<Data>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Data _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final String _tmpDescripcion;
        // descripcion and orden may be NULL and are checked with isNull before reading; nombre and
        // formulario_id are read directly as String and int.
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        final int _tmpFormulario_id;
        _tmpFormulario_id = _cursor.getInt(_cursorIndexOfFormularioId);
        final Integer _tmpOrden;
        if (_cursor.isNull(_cursorIndexOfOrden)) {
          _tmpOrden = null;
        } else {
          _tmpOrden = _cursor.getInt(_cursorIndexOfOrden);
        }
        // orden is passed as an Integer so that a NULL stays null and is not turned into 0.
        _item = new Data(_tmpId,_tmpNombre,_tmpDescripcion,_tmpFormulario_id,_tmpOrden);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Id of the question-th (1-based) top-level question of the form, or 0 when there is none.
  @Override
  public int getByQuestion(final int form, final int question) {
    // The form argument is bound to modulo_id, and ORDER BY id gives each position a fixed meaning
    // so the offset always picks the same row.
    final String _sql = "SELECT id FROM formularios_pregunta WHERE modulo_id = ? AND indice IS NULL ORDER BY id LIMIT 1 OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, form);
    _argIndex = 2;
    // The 1-based position becomes a 0-based offset: question 3 gives OFFSET 2, which skips the
    // two lowest ids and returns the third.
    _statement.bindLong(_argIndex, question - 1);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Only the id column is selected, so it is read by position 0 and not by name.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
