/*
 * Reads rows of formularios_formulario into Form objects through four query methods that share the
 * one RoomDatabase given to the constructor. Every method takes the same steps in the same order:
 * acquire a pooled statement, bind any arguments, check that no suspending transaction is open,
 * run the query, look up column indexes once, map the rows, and then close the cursor and release
 * the statement in a finally block. The two list methods return an empty list when nothing
 * matches, and the two single-row methods return null.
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
 * Read-only access to formularios_formulario.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Form_EntityDao_Impl implements Form.EntityDao {
  // The DAO's only state. Every call queries this database afresh, so results are never cached
  // between calls.
  private final RoomDatabase __db;

  public Form_EntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // Evaluation forms of a chapter: modulo_id 1, with the chapter id in indice.
  @Override
  public List<Form> getAll(final int chapter) {
    // The chapter is matched against indice with equality, so a row whose indice is NULL never
    // matches any chapter. ORDER BY id keeps the list in the same order on every call.
    final String _sql = "SELECT * FROM formularios_formulario WHERE modulo_id = 1 AND indice = ? ORDER BY id";
    // The second argument is the number of bind arguments, here one. The statement comes from a
    // shared pool and must be released, which the finally block does even when mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, chapter);
    // Room throws IllegalStateException here if the thread is inside a suspending Room
    // transaction, because a blocking query there could deadlock.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied before it is read, and null means no cancellation
    // signal, so the query runs to completion.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, before the loop. A missing column therefore throws
      // IllegalArgumentException before any row is read, and the column order of SELECT * does not
      // matter.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfAutoevaluacion = CursorUtil.getColumnIndexOrThrow(_cursor, "autoevaluacion");
      final int _cursorIndexOfIndice = CursorUtil.getColumnIndexOrThrow(_cursor, "indice");
      final int _cursorIndexOfModuloId = CursorUtil.getColumnIndexOrThrow(_cursor, "modulo_id");
      // getCount sizes the list in advance. With no matching rows the result is an empty list,
      // never null.
      final List<Form> _result = new ArrayList<Form>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once, in
      // query order.
      while (_cursor.moveToNext()) {
        final Form _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final String _tmpDescripcion;
        // descripcion, autoevaluacion and indice are nullable, so isNull is checked first. Reading
        // a NULL with getInt would give 0, and a missing value could no longer be told apart from
        // zero.
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        final Integer _tmpAutoevaluacion;
        if (_cursor.isNull(_cursorIndexOfAutoevaluacion)) {
          _tmpAutoevaluacion = null;
        } else {
          _tmpAutoevaluacion = _cursor.getInt(_cursorIndexOfAutoevaluacion);
        }
        final Integer _tmpIndice;
        if (_cursor.isNull(_cursorIndexOfIndice)) {
          _tmpIndice = null;
        } else {
          _tmpIndice = _cursor.getInt(_cursorIndexOfIndice);
        }
        final int _tmpModulo_id;
        // modulo_id has no null check, so a NULL stored there would reach Form as 0.
        _tmpModulo_id = _cursor.getInt(_cursorIndexOfModuloId);
        // Values go in the Form constructor's parameter order, not the table's column order.
        // Reordering either side would silently swap values of the same type, such as the two
        // String fields nombre and descripcion.
        _item = new Form(_tmpId,_tmpNombre,_tmpDescripcion,_tmpAutoevaluacion,_tmpIndice,_tmpModulo_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both run whether the
      // method returns or throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Form> getByModule(final int module) {
    // Rows are sorted by autoevaluacion descending, then by id. SQLite treats NULL as the lowest
    // value, so NULL rows come last. Example: rows (id 4, 0), (id 2, NULL), (id 7, 1), (id 1, 0)
    // come back as 7, 1, 4, 2.
    final String _sql = "SELECT * FROM formularios_formulario WHERE modulo_id = ? ORDER BY autoevaluacion DESC, id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, module);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfAutoevaluacion = CursorUtil.getColumnIndexOrThrow(_cursor, "autoevaluacion");
      final int _cursorIndexOfIndice = CursorUtil.getColumnIndexOrThrow(_cursor, "indice");
      final int _cursorIndexOfModuloId = CursorUtil.getColumnIndexOrThrow(_cursor, "modulo_id");
      final List<Form> _result = new ArrayList<Form>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Form _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        final Integer _tmpAutoevaluacion;
        if (_cursor.isNull(_cursorIndexOfAutoevaluacion)) {
          _tmpAutoevaluacion = null;
        } else {
          _tmpAutoevaluacion = _cursor.getInt(_cursorIndexOfAutoevaluacion);
        }
        final Integer _tmpIndice;
        if (_cursor.isNull(_cursorIndexOfIndice)) {
          _tmpIndice = null;
        } else {
          _tmpIndice = _cursor.getInt(_cursorIndexOfIndice);
        }
        final int _tmpModulo_id;
        _tmpModulo_id = _cursor.getInt(_cursorIndexOfModuloId);
        _item = new Form(_tmpId,_tmpNombre,_tmpDescripcion,_tmpAutoevaluacion,_tmpIndice,_tmpModulo_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Form getAutoEvaluacion() {
    // Only rows whose autoevaluacion is exactly 1 match, so 0 and NULL never do. There is no ORDER
    // BY, so if several rows match, SQLite decides which one comes first.
    final String _sql = "SELECT * FROM formularios_formulario WHERE autoevaluacion = 1 LIMIT 1";
    // No bind arguments, so the count is zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfAutoevaluacion = CursorUtil.getColumnIndexOrThrow(_cursor, "autoevaluacion");
      final int _cursorIndexOfIndice = CursorUtil.getColumnIndexOrThrow(_cursor, "indice");
      final int _cursorIndexOfModuloId = CursorUtil.getColumnIndexOrThrow(_cursor, "modulo_id");
      final Form _result;
      // moveToFirst returns false on an empty result, so the method returns null instead of
      // throwing. Callers must handle null.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        final Integer _tmpAutoevaluacion;
        if (_cursor.isNull(_cursorIndexOfAutoevaluacion)) {
          _tmpAutoevaluacion = null;
        } else {
          _tmpAutoevaluacion = _cursor.getInt(_cursorIndexOfAutoevaluacion);
        }
        final Integer _tmpIndice;
        if (_cursor.isNull(_cursorIndexOfIndice)) {
          _tmpIndice = null;
        } else {
          _tmpIndice = _cursor.getInt(_cursorIndexOfIndice);
        }
        final int _tmpModulo_id;
        _tmpModulo_id = _cursor.getInt(_cursorIndexOfModuloId);
        _result = new Form(_tmpId,_tmpNombre,_tmpDescripcion,_tmpAutoevaluacion,_tmpIndice,_tmpModulo_id);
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
  public Form getById(final int id) {
    // The id is matched with equality, and only the first row is read, because the method uses
    // moveToFirst and not a loop.
    final String _sql = "SELECT * FROM formularios_formulario WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfAutoevaluacion = CursorUtil.getColumnIndexOrThrow(_cursor, "autoevaluacion");
      final int _cursorIndexOfIndice = CursorUtil.getColumnIndexOrThrow(_cursor, "indice");
      final int _cursorIndexOfModuloId = CursorUtil.getColumnIndexOrThrow(_cursor, "modulo_id");
      final Form _result;
      // No row with this id leads to a null result.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final String _tmpDescripcion;
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        final Integer _tmpAutoevaluacion;
        if (_cursor.isNull(_cursorIndexOfAutoevaluacion)) {
          _tmpAutoevaluacion = null;
        } else {
          _tmpAutoevaluacion = _cursor.getInt(_cursorIndexOfAutoevaluacion);
        }
        final Integer _tmpIndice;
        if (_cursor.isNull(_cursorIndexOfIndice)) {
          _tmpIndice = null;
        } else {
          _tmpIndice = _cursor.getInt(_cursorIndexOfIndice);
        }
        final int _tmpModulo_id;
        _tmpModulo_id = _cursor.getInt(_cursorIndexOfModuloId);
        _result = new Form(_tmpId,_tmpNombre,_tmpDescripcion,_tmpAutoevaluacion,_tmpIndice,_tmpModulo_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No TypeConverter classes are needed, because every column maps directly to an int, an Integer
  // or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
