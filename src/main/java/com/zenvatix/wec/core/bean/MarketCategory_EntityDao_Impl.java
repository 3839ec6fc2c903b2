/*
 * Reads market categories from mercado_categoria through Room, either every category or only those
 * linked to one market through markets_category, always sorted by nombre. Both methods bind their
 * arguments into a pooled RoomSQLiteQuery and run it on the shared RoomDatabase. They then map
 * each row's id and nombre into a MarketCategory, and in finally they close the cursor and release
 * the statement, even when mapping throws.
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
 * Read-only access to mercado_categoria.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MarketCategory_EntityDao_Impl implements MarketCategory.EntityDao {
  // Database shared by both queries; the constructor sets it once and nothing replaces it.
  private final RoomDatabase __db;

  public MarketCategory_EntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // markets_category comes with the server's dump; Room's schema does not declare it.
  @Override
  public List<MarketCategory> getAll(final int market) {
    // The outer id IN (subquery) filter returns each category once, even if markets_category links
    // it to the market several times. An unknown market id returns an empty list, not null.
    final String _sql = "SELECT * FROM mercado_categoria WHERE id IN (SELECT categoria_id FROM markets_category WHERE mercado_id = ?) ORDER BY nombre ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, market);
    // Room's guard against running this blocking query from a suspending-transaction context; it
    // throws instead of querying.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once per query; if id or nombre is missing, the lookup
      // throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final List<MarketCategory> _result = new ArrayList<MarketCategory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MarketCategory _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        // nombre gets no NULL check, so it is passed on exactly as the cursor returns it.
        _item = new MarketCategory(_tmpId,_tmpNombre);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and returning the statement to Room's query pool happen on every path,
      // including a failed column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MarketCategory> getAll() {
    // Unfiltered, so every row of the table comes back, sorted alphabetically by nombre.
    final String _sql = "SELECT * FROM mercado_categoria ORDER BY nombre ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final List<MarketCategory> _result = new ArrayList<MarketCategory>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final MarketCategory _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        _item = new MarketCategory(_tmpId,_tmpNombre);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lists no type converters, since each column maps straight to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
