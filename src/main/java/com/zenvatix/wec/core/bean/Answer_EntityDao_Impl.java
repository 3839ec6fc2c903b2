/*
 * Reads Answer rows from the formularios_respuesta table for Room. One method lists every row of a
 * given question id, and the other fetches a single row by id. Both bind an int argument into a
 * pooled RoomSQLiteQuery, turn rows into Answer objects through one shared converter, and close
 * the cursor and release the query in a finally block. The converter reads columns by name and
 * passes 0 or null for any column the cursor lacks straight to Answer's five-argument constructor.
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

public final class Answer_EntityDao_Impl implements Answer.EntityDao {
  private final RoomDatabase __db;

  public Answer_EntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<Answer> getAll(final int question) {
    // Lists every answer whose pregunta_id equals question; an empty result gives an empty list,
    // never null.
    final String _sql = "SELECT * FROM formularios_respuesta WHERE pregunta_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, question);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The row count only presizes the list; no ORDER BY is given, so the order is whatever
      // SQLite returns.
      final List<Answer> _result = new ArrayList<Answer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Answer _item;
        _item = __entityCursorConverter_comZenvatixWecCoreBeanAnswer(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Answer getById(final int id) {
    final String _sql = "SELECT * FROM formularios_respuesta WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Answer _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comZenvatixWecCoreBeanAnswer(_cursor);
      } else {
        _result = null;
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

  private Answer __entityCursorConverter_comZenvatixWecCoreBeanAnswer(Cursor cursor) {
    // Columns are looked up by name, and a missing column gives -1, which selects the default
    // value below instead of a cursor read.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfNombre = CursorUtil.getColumnIndex(cursor, "nombre");
    final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndex(cursor, "descripcion");
    // acertada is read and passed on as a raw int, not turned into a boolean, so a stored 2 stays
    // 2.
    final int _cursorIndexOfAcertada = CursorUtil.getColumnIndex(cursor, "acertada");
    final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndex(cursor, "pregunta_id");
    final int _tmpId;
    if (_cursorIndexOfId == -1) {
      _tmpId = 0;
    } else {
      _tmpId = cursor.getInt(_cursorIndexOfId);
    }
    final String _tmpName;
    if (_cursorIndexOfNombre == -1) {
      _tmpName = null;
    } else {
      if (cursor.isNull(_cursorIndexOfNombre)) {
        _tmpName = null;
      } else {
        _tmpName = cursor.getString(_cursorIndexOfNombre);
      }
    }
    final String _tmpDescription;
    if (_cursorIndexOfDescripcion == -1) {
      _tmpDescription = null;
    } else {
      if (cursor.isNull(_cursorIndexOfDescripcion)) {
        _tmpDescription = null;
      } else {
        _tmpDescription = cursor.getString(_cursorIndexOfDescripcion);
      }
    }
    final int _tmpCorrect;
    if (_cursorIndexOfAcertada == -1) {
      _tmpCorrect = 0;
    } else {
      _tmpCorrect = cursor.getInt(_cursorIndexOfAcertada);
    }
    final int _tmpQuestionId;
    if (_cursorIndexOfQuestionId == -1) {
      _tmpQuestionId = 0;
    } else {
      _tmpQuestionId = cursor.getInt(_cursorIndexOfQuestionId);
    }
    // Arguments follow the constructor's order: id, nombre, descripcion, acertada, pregunta_id. A
    // row lacking every column builds Answer(0, null, null, 0, 0).
    final Answer _entity = new Answer(_tmpId, _tmpName, _tmpDescription, _tmpCorrect, _tmpQuestionId);
    return _entity;
  }
}
