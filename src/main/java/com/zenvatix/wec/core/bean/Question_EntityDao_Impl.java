/*
 * Reads questions from formularios_pregunta through Room in four ways: one question by id, the
 * top-level questions of a form, the sub-questions of one parent within a form, and the columns of
 * a data matrix. Each method binds its int arguments into a pooled RoomSQLiteQuery and maps the
 * six columns of each row into a Question. In finally it closes the cursor and releases the
 * statement. The list results are ordered by question id.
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
 * Read-only access to formularios_pregunta. modulo_id holds the owning form id, and indice
 * the parent question id of a sub-question or NULL for a top-level one. The columns of a data
 * matrix have modulo_id 0 and the matrix id in indice. A self-evaluation form asks the questions
 * of every form of its module.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Question_EntityDao_Impl implements Question.EntityDao {
  // Database shared by every query here; the constructor sets it once and nothing replaces it.
  private final RoomDatabase __db;

  public Question_EntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Question getById(final int id) {
    // Matches one id exactly; the cursor is read only through moveToFirst, so at most one row is
    // used.
    final String _sql = "SELECT * FROM formularios_pregunta WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Room's guard against running this blocking query from a suspending-transaction context; it
    // throws instead of querying.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfIndice = CursorUtil.getColumnIndexOrThrow(_cursor, "indice");
      final int _cursorIndexOfModuloId = CursorUtil.getColumnIndexOrThrow(_cursor, "modulo_id");
      final int _cursorIndexOfTipoPreguntaId = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo_pregunta_id");
      final Question _result;
      // With no matching row the method returns null rather than throwing, so callers must check
      // the result.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final String _tmpDescripcion;
        // descripcion is checked for NULL, so a question without a description keeps null instead
        // of whatever the cursor returns.
        if (_cursor.isNull(_cursorIndexOfDescripcion)) {
          _tmpDescripcion = null;
        } else {
          _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        }
        // indice is boxed as Integer so that the NULL of a top-level question survives; a plain
        // int read could not tell NULL apart from a real parent id.
        final Integer _tmpIndice;
        if (_cursor.isNull(_cursorIndexOfIndice)) {
          _tmpIndice = null;
        } else {
          _tmpIndice = _cursor.getInt(_cursorIndexOfIndice);
        }
        final int _tmpModulo_id;
        // modulo_id and tipo_pregunta_id get no NULL check and are read as plain ints.
        _tmpModulo_id = _cursor.getInt(_cursorIndexOfModuloId);
        final int _tmpTipo_pregunta_id;
        _tmpTipo_pregunta_id = _cursor.getInt(_cursorIndexOfTipoPreguntaId);
        _result = new Question(_tmpId,_tmpNombre,_tmpDescripcion,_tmpIndice,_tmpModulo_id,_tmpTipo_pregunta_id);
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
  public List<Question> getAllData(final int data) {
    // The modulo_id = 0 condition limits the result to matrix columns, so data is the matrix id
    // held in indice. Ordinary sub-questions, whose modulo_id is a form id, are never returned
    // here.
    final String _sql = "SELECT * FROM formularios_pregunta WHERE modulo_id = 0 AND indice = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, data);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfIndice = CursorUtil.getColumnIndexOrThrow(_cursor, "indice");
      final int _cursorIndexOfModuloId = CursorUtil.getColumnIndexOrThrow(_cursor, "modulo_id");
      final int _cursorIndexOfTipoPreguntaId = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo_pregunta_id");
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Question _item;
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
        final Integer _tmpIndice;
        if (_cursor.isNull(_cursorIndexOfIndice)) {
          _tmpIndice = null;
        } else {
          _tmpIndice = _cursor.getInt(_cursorIndexOfIndice);
        }
        final int _tmpModulo_id;
        _tmpModulo_id = _cursor.getInt(_cursorIndexOfModuloId);
        final int _tmpTipo_pregunta_id;
        _tmpTipo_pregunta_id = _cursor.getInt(_cursorIndexOfTipoPreguntaId);
        _item = new Question(_tmpId,_tmpNombre,_tmpDescripcion,_tmpIndice,_tmpModulo_id,_tmpTipo_pregunta_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Question> getAll(final int form) {
    // AND binds tighter than OR, so a row matches when its modulo_id is the form itself, or when
    // the form has autoevaluacion = 1 and the row's modulo_id is any form sharing that form's
    // modulo_id. Example: form 5 in module 2 with autoevaluacion = 1, and forms 5 and 6 in module
    // 2, gives the top-level questions of both forms merged by id. An unknown form makes the join
    // empty. indice IS NULL excludes sub-questions and matrix columns.
    final String _sql = "SELECT p.* FROM formularios_pregunta p INNER JOIN formularios_formulario f ON f.id = ? WHERE p.indice IS NULL AND (p.modulo_id = f.id OR f.autoevaluacion = 1 AND p.modulo_id IN (SELECT id FROM formularios_formulario WHERE modulo_id = f.modulo_id)) ORDER BY p.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, form);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfIndice = CursorUtil.getColumnIndexOrThrow(_cursor, "indice");
      final int _cursorIndexOfModuloId = CursorUtil.getColumnIndexOrThrow(_cursor, "modulo_id");
      final int _cursorIndexOfTipoPreguntaId = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo_pregunta_id");
      // Sized to the row count so the list does not need to grow while it is filled.
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Question _item;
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
        final Integer _tmpIndice;
        if (_cursor.isNull(_cursorIndexOfIndice)) {
          _tmpIndice = null;
        } else {
          _tmpIndice = _cursor.getInt(_cursorIndexOfIndice);
        }
        final int _tmpModulo_id;
        _tmpModulo_id = _cursor.getInt(_cursorIndexOfModuloId);
        final int _tmpTipo_pregunta_id;
        _tmpTipo_pregunta_id = _cursor.getInt(_cursorIndexOfTipoPreguntaId);
        _item = new Question(_tmpId,_tmpNombre,_tmpDescripcion,_tmpIndice,_tmpModulo_id,_tmpTipo_pregunta_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Question> getAll(final int form, final int parent) {
    // indice = ? never matches NULL, so top-level questions are excluded. A parent that belongs to
    // a different form, or that has no children, yields an empty list.
    final String _sql = "SELECT * FROM formularios_pregunta WHERE modulo_id = ? AND indice = ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The form id goes to index 1 and the parent id to index 2, matching the order of the two
    // placeholders.
    _statement.bindLong(_argIndex, form);
    _argIndex = 2;
    _statement.bindLong(_argIndex, parent);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfIndice = CursorUtil.getColumnIndexOrThrow(_cursor, "indice");
      final int _cursorIndexOfModuloId = CursorUtil.getColumnIndexOrThrow(_cursor, "modulo_id");
      final int _cursorIndexOfTipoPreguntaId = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo_pregunta_id");
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Question _item;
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
        final Integer _tmpIndice;
        if (_cursor.isNull(_cursorIndexOfIndice)) {
          _tmpIndice = null;
        } else {
          _tmpIndice = _cursor.getInt(_cursorIndexOfIndice);
        }
        final int _tmpModulo_id;
        _tmpModulo_id = _cursor.getInt(_cursorIndexOfModuloId);
        final int _tmpTipo_pregunta_id;
        _tmpTipo_pregunta_id = _cursor.getInt(_cursorIndexOfTipoPreguntaId);
        // The constructor arguments follow the column read order, which is the same in all four
        // queries.
        _item = new Question(_tmpId,_tmpNombre,_tmpDescripcion,_tmpIndice,_tmpModulo_id,_tmpTipo_pregunta_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are freed on every path, including when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists no type converters; the columns map straight to int, Integer or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
