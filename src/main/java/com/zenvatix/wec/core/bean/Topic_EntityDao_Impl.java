/*
 * Reads topic rows of capacitaciones_temacapituloguia into Topic objects, each carrying id,
 * titulo, descripcion, orden, foto, an optional blob and capitulo_id. getAll lists one chapter's
 * topics in orden order, and getByIndex picks one topic by chapter and position. getByQuestion
 * maps a form question to its topic by joining formularios_pregunta and formularios_formulario.
 * Every method binds its arguments to a pooled Room query and releases both cursor and statement
 * in a finally block; the single-row methods return null when nothing matches.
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
 * Read-only access to capacitaciones_temacapituloguia.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Topic_EntityDao_Impl implements Topic.EntityDao {
  private final RoomDatabase __db;

  public Topic_EntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<Topic> getAll(final int chapter) {
    // For example, getAll(3) returns the topics with capitulo_id 3 sorted by ascending orden, or
    // an empty list if the chapter has none.
    final String _sql = "SELECT * FROM capacitaciones_temacapituloguia WHERE capitulo_id = ? ORDER BY orden";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders are numbered from 1, not 0, and bindLong widens the int parameter.
    _statement.bindLong(_argIndex, chapter);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitulo = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfOrden = CursorUtil.getColumnIndexOrThrow(_cursor, "orden");
      final int _cursorIndexOfFoto = CursorUtil.getColumnIndexOrThrow(_cursor, "foto");
      final int _cursorIndexOfBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "blob");
      final int _cursorIndexOfCapituloId = CursorUtil.getColumnIndexOrThrow(_cursor, "capitulo_id");
      final List<Topic> _result = new ArrayList<Topic>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Topic _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitulo;
        _tmpTitulo = _cursor.getString(_cursorIndexOfTitulo);
        final String _tmpDescripcion;
        _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        final int _tmpOrden;
        _tmpOrden = _cursor.getInt(_cursorIndexOfOrden);
        final String _tmpFoto;
        _tmpFoto = _cursor.getString(_cursorIndexOfFoto);
        final byte[] _tmpBlob;
        // blob may be NULL, and checking first maps that to a null array.
        if (_cursor.isNull(_cursorIndexOfBlob)) {
          _tmpBlob = null;
        } else {
          _tmpBlob = _cursor.getBlob(_cursorIndexOfBlob);
        }
        final int _tmpCapitulo_id;
        _tmpCapitulo_id = _cursor.getInt(_cursorIndexOfCapituloId);
        _item = new Topic(_tmpId,_tmpTitulo,_tmpDescripcion,_tmpOrden,_tmpFoto,_tmpBlob,_tmpCapitulo_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Topic getByIndex(final int chapter, final int order) {
    // The join has no ON clause; the WHERE pins c.id to the chapter and ties t.capitulo_id to it,
    // so a topic is found only if its chapter row also exists in capacitaciones_capituloguia. For
    // chapter 3 and order 2 this returns the topic with capitulo_id 3 and orden 2, or null when
    // the chapter row or that position is absent.
    final String _sql = "SELECT t.* FROM capacitaciones_temacapituloguia t INNER JOIN capacitaciones_capituloguia c WHERE c.id = ? AND t.orden = ? AND t.capitulo_id = c.id ORDER BY t.orden LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Argument 1 is matched against c.id and argument 2 against t.orden, so swapping them would
    // look up the wrong row.
    _statement.bindLong(_argIndex, chapter);
    _argIndex = 2;
    _statement.bindLong(_argIndex, order);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitulo = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfOrden = CursorUtil.getColumnIndexOrThrow(_cursor, "orden");
      final int _cursorIndexOfFoto = CursorUtil.getColumnIndexOrThrow(_cursor, "foto");
      final int _cursorIndexOfBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "blob");
      final int _cursorIndexOfCapituloId = CursorUtil.getColumnIndexOrThrow(_cursor, "capitulo_id");
      final Topic _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitulo;
        _tmpTitulo = _cursor.getString(_cursorIndexOfTitulo);
        final String _tmpDescripcion;
        _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        final int _tmpOrden;
        _tmpOrden = _cursor.getInt(_cursorIndexOfOrden);
        final String _tmpFoto;
        _tmpFoto = _cursor.getString(_cursorIndexOfFoto);
        final byte[] _tmpBlob;
        if (_cursor.isNull(_cursorIndexOfBlob)) {
          _tmpBlob = null;
        } else {
          _tmpBlob = _cursor.getBlob(_cursorIndexOfBlob);
        }
        final int _tmpCapitulo_id;
        _tmpCapitulo_id = _cursor.getInt(_cursorIndexOfCapituloId);
        _result = new Topic(_tmpId,_tmpTitulo,_tmpDescripcion,_tmpOrden,_tmpFoto,_tmpBlob,_tmpCapitulo_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The chapter that teaches a form is its formularios_formulario.indice. The topic taught is the
  // one whose orden is the question's position among the top-level questions of the form that owns
  // it, so a self-evaluation links to the same topics as the forms it asks from.
  @Override
  public Topic getByQuestion(final int form, final int question) {
    // Trace: question 57 belongs to form 4, whose indice is 2, and form 4's top-level questions
    // (indice NULL) have ids 50, 53, 57 and 60. Three of these ids are at most 57, so the topic
    // with capitulo_id 2 and orden 3 is returned. A nested question with id 55 counts only 50 and
    // 53, so it maps to orden 2. If f.indice is NULL the capitulo_id test never holds and the
    // result is null.
    final String _sql = "SELECT t.* FROM capacitaciones_temacapituloguia t INNER JOIN formularios_pregunta q ON q.id = ? INNER JOIN formularios_formulario f ON f.id = q.modulo_id WHERE t.capitulo_id = f.indice AND t.orden = (SELECT COUNT(*) FROM formularios_pregunta p WHERE p.modulo_id = f.id AND p.indice IS NULL AND p.id <= q.id) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Only the question id is bound, since the query has a single placeholder; the owning form is
    // reached through q.modulo_id.
    _statement.bindLong(_argIndex, question);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitulo = CursorUtil.getColumnIndexOrThrow(_cursor, "titulo");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfOrden = CursorUtil.getColumnIndexOrThrow(_cursor, "orden");
      final int _cursorIndexOfFoto = CursorUtil.getColumnIndexOrThrow(_cursor, "foto");
      final int _cursorIndexOfBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "blob");
      final int _cursorIndexOfCapituloId = CursorUtil.getColumnIndexOrThrow(_cursor, "capitulo_id");
      final Topic _result;
      // The result is null when the question doesn't exist or no topic sits at the computed
      // chapter and position.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitulo;
        _tmpTitulo = _cursor.getString(_cursorIndexOfTitulo);
        final String _tmpDescripcion;
        _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        final int _tmpOrden;
        _tmpOrden = _cursor.getInt(_cursorIndexOfOrden);
        final String _tmpFoto;
        _tmpFoto = _cursor.getString(_cursorIndexOfFoto);
        final byte[] _tmpBlob;
        if (_cursor.isNull(_cursorIndexOfBlob)) {
          _tmpBlob = null;
        } else {
          _tmpBlob = _cursor.getBlob(_cursorIndexOfBlob);
        }
        final int _tmpCapitulo_id;
        _tmpCapitulo_id = _cursor.getInt(_cursorIndexOfCapituloId);
        _result = new Topic(_tmpId,_tmpTitulo,_tmpDescripcion,_tmpOrden,_tmpFoto,_tmpBlob,_tmpCapitulo_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because int, String and byte[] all map to SQLite types without a converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
