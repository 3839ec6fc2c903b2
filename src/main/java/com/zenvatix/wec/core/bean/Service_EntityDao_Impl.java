/*
 * Reads the mercado_servicio table into Service objects built from each row's id and nombre,
 * sorted by name. The query borrows a pooled statement and maps the cursor by column name. It then
 * closes the cursor and releases the statement in a finally block, so nothing stays open if
 * mapping fails.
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
 * Read-only access to mercado_servicio.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Service_EntityDao_Impl implements Service.EntityDao {
  private final RoomDatabase __db;

  public Service_EntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // The schema links no service to a market, so market is unused and every service is returned.
  @Override
  public List<Service> getAll(final int market) {
    final String _sql = "SELECT * FROM mercado_servicio ORDER BY nombre ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      // Sizing the list from the cursor's row count means it never has to grow while rows are
      // added.
      final List<Service> _result = new ArrayList<Service>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Service _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        _item = new Service(_tmpId,_tmpNombre);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the release, because release returns the statement to Room's
      // shared pool and it must not be touched after that.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
