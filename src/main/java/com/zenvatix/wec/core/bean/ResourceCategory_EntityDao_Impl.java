/*
 * Reads the recursos_tematica table through Room and turns each row's id and nombre into a
 * ResourceCategory. getAll returns every row sorted by name, and getById returns the one row with
 * a given id, or null. Both methods borrow a pooled query and run it on the calling thread. They
 * map the cursor by column name, then close the cursor and hand the query back to the pool in a
 * finally block, so nothing stays open even when mapping throws.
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
 * Read-only access to recursos_tematica.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ResourceCategory_EntityDao_Impl implements ResourceCategory.EntityDao {
  private final RoomDatabase __db;

  public ResourceCategory_EntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<ResourceCategory> getAll() {
    final String _sql = "SELECT * FROM recursos_tematica ORDER BY nombre ASC";
    // The second argument is the number of ? placeholders, and this query binds none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room rejects a blocking query made from inside a suspending transaction on this thread, so
    // this check fails fast before any SQL runs.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so a table without id or nombre throws here before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final List<ResourceCategory> _result = new ArrayList<ResourceCategory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ResourceCategory _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        _item = new ResourceCategory(_tmpId,_tmpNombre);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ResourceCategory getById(final int id) {
    final String _sql = "SELECT * FROM recursos_tematica WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final ResourceCategory _result;
      // Only the first row is read. For example, getById(7) yields the row whose id is 7, and an
      // id with no row returns null rather than throwing.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        _result = new ResourceCategory(_tmpId,_tmpNombre);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because every column maps straight to int or String and needs no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
