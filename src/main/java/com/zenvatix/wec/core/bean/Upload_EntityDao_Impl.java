/*
 * Reads every row of catalogos_subida_archivo into Upload objects built from id, cantidad and
 * medida. The query has no ORDER BY, so row order is whatever SQLite returns. The query is
 * borrowed from Room's pool, and both cursor and statement are released in a finally block.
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
 * Read-only access to catalogos_subida_archivo.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Upload_EntityDao_Impl implements Upload.EntityDao {
  private final RoomDatabase __db;

  public Upload_EntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<Upload> getAll() {
    final String _sql = "SELECT * FROM catalogos_subida_archivo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCantidad = CursorUtil.getColumnIndexOrThrow(_cursor, "cantidad");
      final int _cursorIndexOfMedida = CursorUtil.getColumnIndexOrThrow(_cursor, "medida");
      final List<Upload> _result = new ArrayList<Upload>(_cursor.getCount());
      // An empty table skips the loop and yields an empty list, never null.
      while (_cursor.moveToNext()) {
        final Upload _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpCantidad;
        _tmpCantidad = _cursor.getInt(_cursorIndexOfCantidad);
        final String _tmpMedida;
        _tmpMedida = _cursor.getString(_cursorIndexOfMedida);
        // Arguments follow the constructor order id, cantidad, medida, with cantidad read as an
        // int and medida as a String.
        _item = new Upload(_tmpId,_tmpCantidad,_tmpMedida);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No converters are needed because each column maps directly to int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
