/*
 * Reads recursos_enlace rows into Link objects in three ways: every row, rows whose categoria_id
 * is in a list the caller supplies, and favourite rows. All three lists are sorted by nombre, and
 * each method repeats the same index lookup and row mapping, checking only url for NULL. The
 * category filter builds its SQL on each call, because the number of placeholders depends on the
 * size of the list.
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
 * Read-only access to recursos_enlace. Favourites are the rows named in favorite with tipo = 3.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Link_EntityDao_Impl implements Link.EntityDao {
  private final RoomDatabase __db;

  public Link_EntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<Link> getAll() {
    // nombre is compared with SQLite's default BINARY collation, so the sort is case-sensitive by
    // byte value: "Zeta" comes before "alpha".
    final String _sql = "SELECT * FROM recursos_enlace ORDER BY nombre ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final List<Link> _result = new ArrayList<Link>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Link _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final String _tmpDescripcion;
        // descripcion has no isNull check. getString returns null for a NULL value in any case, so
        // Link receives null there.
        _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        final int _tmpCategoria_id;
        _tmpCategoria_id = _cursor.getInt(_cursorIndexOfCategoriaId);
        final String _tmpUrl;
        // url is nullable and stays null when the column is NULL.
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item = new Link(_tmpId,_tmpNombre,_tmpDescripcion,_tmpCategoria_id,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Link> getAll(final List<Integer> categories) {
    // The SQL is assembled on each call, with one ? per list element. Example: categories [2, 5]
    // gives "... IN (?,?) ORDER BY nombre ASC", with 2 bound at index 1 and 5 at index 2.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM recursos_enlace WHERE categoria_id IN (");
    // categories must not be null, because calling size() on null throws NullPointerException.
    final int _inputSize = categories.size();
    // With an empty list no placeholder is appended, which gives IN (). SQLite accepts this and
    // matches no row, so the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY nombre ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The argument count must equal the number of placeholders appended above, or binding would go
    // out of range.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : categories) {
      // A null element is bound as NULL. categoria_id IN (NULL) is never true, so that element
      // adds no rows. Repeated ids in the list still return each link only once.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final List<Link> _result = new ArrayList<Link>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Link _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final String _tmpDescripcion;
        _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        final int _tmpCategoria_id;
        _tmpCategoria_id = _cursor.getInt(_cursorIndexOfCategoriaId);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item = new Link(_tmpId,_tmpNombre,_tmpDescripcion,_tmpCategoria_id,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Link> getAllFavorite() {
    // Because the subquery is used with IN, a link listed several times in favorite still appears
    // only once. favorite rows with any other tipo are ignored.
    final String _sql = "SELECT * FROM recursos_enlace WHERE id IN (SELECT objId FROM favorite WHERE tipo = 3) ORDER BY nombre ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfCategoriaId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoria_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final List<Link> _result = new ArrayList<Link>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Link _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final String _tmpDescripcion;
        _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        final int _tmpCategoria_id;
        _tmpCategoria_id = _cursor.getInt(_cursorIndexOfCategoriaId);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item = new Link(_tmpId,_tmpNombre,_tmpDescripcion,_tmpCategoria_id,_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Every column maps to an int or a String, so no TypeConverter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
