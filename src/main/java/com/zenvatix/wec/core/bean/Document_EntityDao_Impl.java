/*
 * Reads library documents from recursos_documento in three ways: all of them, those in a given set
 * of categories, or those marked as favourites. Each method binds its arguments into a pooled
 * RoomSQLiteQuery, opens a cursor on the shared RoomDatabase and copies each row into a ten-field
 * Document, sorted by nombre. The category query is built at call time because its number of
 * placeholders depends on the list size. The favourites query reads the favorite table, so what it
 * returns changes whenever that table is written or cleared.
 */
package com.zenvatix.wec.core.bean;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Read-only access to recursos_documento. Favourites are the rows named in favorite with tipo = 1.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Document_EntityDao_Impl implements Document.EntityDao {
  private final RoomDatabase __db;

  public Document_EntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<Document> getAll() {
    // Unless nombre declares another collation, the sort compares bytes, so capitalised names come
    // before lowercase ones.
    final String _sql = "SELECT * FROM recursos_documento ORDER BY nombre ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up once before the loop, and the loop then reads every row by
      // index; a missing column throws here, before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfPortada = CursorUtil.getColumnIndexOrThrow(_cursor, "portada");
      final int _cursorIndexOfBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "blob");
      final int _cursorIndexOfFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha");
      final int _cursorIndexOfArchivo = CursorUtil.getColumnIndexOrThrow(_cursor, "archivo");
      final int _cursorIndexOfEnlace = CursorUtil.getColumnIndexOrThrow(_cursor, "enlace");
      final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria_id");
      final int _cursorIndexOfTematicaId = CursorUtil.getColumnIndexOrThrow(_cursor, "tematica_id");
      final List<Document> _result = new ArrayList<Document>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Document _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final String _tmpDescripcion;
        _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        final String _tmpPortada;
        _tmpPortada = _cursor.getString(_cursorIndexOfPortada);
        final byte[] _tmpBlob;
        // Only blob and archivo get a null check; the other text columns are passed to getString
        // without one.
        if (_cursor.isNull(_cursorIndexOfBlob)) {
          _tmpBlob = null;
        } else {
          _tmpBlob = _cursor.getBlob(_cursorIndexOfBlob);
        }
        final String _tmpFecha;
        _tmpFecha = _cursor.getString(_cursorIndexOfFecha);
        final String _tmpArchivo;
        if (_cursor.isNull(_cursorIndexOfArchivo)) {
          _tmpArchivo = null;
        } else {
          _tmpArchivo = _cursor.getString(_cursorIndexOfArchivo);
        }
        final String _tmpEnlace;
        _tmpEnlace = _cursor.getString(_cursorIndexOfEnlace);
        final int _tmpCategoria_id;
        _tmpCategoria_id = _cursor.getInt(_cursorIndexOfCategoriaId);
        final int _tmpTematica_id;
        _tmpTematica_id = _cursor.getInt(_cursorIndexOfTematicaId);
        // The arguments must follow the constructor's parameter order; swapping two String columns
        // would still compile but would put the data in the wrong fields.
        _item = new Document(_tmpId,_tmpNombre,_tmpDescripcion,_tmpPortada,_tmpBlob,_tmpFecha,_tmpArchivo,_tmpEnlace,_tmpCategoria_id,_tmpTematica_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Document> getAll(final List<Integer> categories) {
    // The SQL is built on each call because IN needs one ? per element: categories [3, 7] give "IN
    // (?,?)", with 3 bound at index 1 and 7 at index 2.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM recursos_documento WHERE categoria_id IN (");
    // A null list throws a NullPointerException here; an empty list gives "IN ()", which SQLite
    // accepts and which matches no row, so the result is empty.
    final int _inputSize = categories.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY nombre ASC");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size because the query has no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : categories) {
      // A null element binds NULL, which is never equal to any categoria_id, so it adds no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      // The index moves for every element, null or not, so each value lands in its own
      // placeholder.
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfPortada = CursorUtil.getColumnIndexOrThrow(_cursor, "portada");
      final int _cursorIndexOfBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "blob");
      final int _cursorIndexOfFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha");
      final int _cursorIndexOfArchivo = CursorUtil.getColumnIndexOrThrow(_cursor, "archivo");
      final int _cursorIndexOfEnlace = CursorUtil.getColumnIndexOrThrow(_cursor, "enlace");
      final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria_id");
      final int _cursorIndexOfTematicaId = CursorUtil.getColumnIndexOrThrow(_cursor, "tematica_id");
      // Presized to the row count; no matching category gives an empty list, not null.
      final List<Document> _result = new ArrayList<Document>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Document _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final String _tmpDescripcion;
        _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        final String _tmpPortada;
        _tmpPortada = _cursor.getString(_cursorIndexOfPortada);
        final byte[] _tmpBlob;
        if (_cursor.isNull(_cursorIndexOfBlob)) {
          _tmpBlob = null;
        } else {
          _tmpBlob = _cursor.getBlob(_cursorIndexOfBlob);
        }
        final String _tmpFecha;
        _tmpFecha = _cursor.getString(_cursorIndexOfFecha);
        final String _tmpArchivo;
        if (_cursor.isNull(_cursorIndexOfArchivo)) {
          _tmpArchivo = null;
        } else {
          _tmpArchivo = _cursor.getString(_cursorIndexOfArchivo);
        }
        final String _tmpEnlace;
        _tmpEnlace = _cursor.getString(_cursorIndexOfEnlace);
        final int _tmpCategoria_id;
        _tmpCategoria_id = _cursor.getInt(_cursorIndexOfCategoriaId);
        final int _tmpTematica_id;
        _tmpTematica_id = _cursor.getInt(_cursorIndexOfTematicaId);
        _item = new Document(_tmpId,_tmpNombre,_tmpDescripcion,_tmpPortada,_tmpBlob,_tmpFecha,_tmpArchivo,_tmpEnlace,_tmpCategoria_id,_tmpTematica_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Document> getAllFavorite() {
    // IN tests membership rather than joining, so a document appears once even if several favorite
    // rows point at it, and favorite rows whose objId matches no document are skipped.
    final String _sql = "SELECT * FROM recursos_documento WHERE id IN (SELECT objId FROM favorite WHERE tipo = 1) ORDER BY nombre ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfPortada = CursorUtil.getColumnIndexOrThrow(_cursor, "portada");
      final int _cursorIndexOfBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "blob");
      final int _cursorIndexOfFecha = CursorUtil.getColumnIndexOrThrow(_cursor, "fecha");
      final int _cursorIndexOfArchivo = CursorUtil.getColumnIndexOrThrow(_cursor, "archivo");
      final int _cursorIndexOfEnlace = CursorUtil.getColumnIndexOrThrow(_cursor, "enlace");
      final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria_id");
      final int _cursorIndexOfTematicaId = CursorUtil.getColumnIndexOrThrow(_cursor, "tematica_id");
      // With no favourites of tipo 1 the list is empty, not null.
      final List<Document> _result = new ArrayList<Document>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Document _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final String _tmpDescripcion;
        _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        final String _tmpPortada;
        _tmpPortada = _cursor.getString(_cursorIndexOfPortada);
        final byte[] _tmpBlob;
        if (_cursor.isNull(_cursorIndexOfBlob)) {
          _tmpBlob = null;
        } else {
          _tmpBlob = _cursor.getBlob(_cursorIndexOfBlob);
        }
        final String _tmpFecha;
        _tmpFecha = _cursor.getString(_cursorIndexOfFecha);
        final String _tmpArchivo;
        if (_cursor.isNull(_cursorIndexOfArchivo)) {
          _tmpArchivo = null;
        } else {
          _tmpArchivo = _cursor.getString(_cursorIndexOfArchivo);
        }
        final String _tmpEnlace;
        _tmpEnlace = _cursor.getString(_cursorIndexOfEnlace);
        final int _tmpCategoria_id;
        _tmpCategoria_id = _cursor.getInt(_cursorIndexOfCategoriaId);
        final int _tmpTematica_id;
        _tmpTematica_id = _cursor.getInt(_cursorIndexOfTematicaId);
        _item = new Document(_tmpId,_tmpNombre,_tmpDescripcion,_tmpPortada,_tmpBlob,_tmpFecha,_tmpArchivo,_tmpEnlace,_tmpCategoria_id,_tmpTematica_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // In finally, so the cursor and the pooled statement are freed even when reading a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // No converters are needed: byte[] maps to a SQLite BLOB and the other fields to int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
