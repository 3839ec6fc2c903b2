/*
 * Reads users_gruposredessociales into Social objects sorted by name, carrying each row's id,
 * nombre, url, plataforma and pais_id. All five column indexes are resolved once before the loop,
 * and one object is built per row in constructor order. The cursor is closed and the pooled
 * statement released in a finally block.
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
 * Read-only access to users_gruposredessociales.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Social_EntityDao_Impl implements Social.EntityDao {
  private final RoomDatabase __db;

  public Social_EntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<Social> getAll() {
    final String _sql = "SELECT * FROM users_gruposredessociales ORDER BY nombre ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once and reused for every row, so a missing column throws here
      // before any Social is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPlataforma = CursorUtil.getColumnIndexOrThrow(_cursor, "plataforma");
      final int _cursorIndexOfPaisId = CursorUtil.getColumnIndexOrThrow(_cursor, "pais_id");
      final List<Social> _result = new ArrayList<Social>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Social _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        final String _tmpPlataforma;
        _tmpPlataforma = _cursor.getString(_cursorIndexOfPlataforma);
        final int _tmpPais_id;
        _tmpPais_id = _cursor.getInt(_cursorIndexOfPaisId);
        // Arguments follow the constructor order id, nombre, url, plataforma, pais_id. Swapping
        // the two String reads would silently exchange url and plataforma.
        _item = new Social(_tmpId,_tmpNombre,_tmpUrl,_tmpPlataforma,_tmpPais_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because the columns map directly to int and String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
