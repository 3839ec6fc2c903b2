/*
 * Stores and reads GranjaLocal rows in the granja table through one RoomDatabase. The constructor
 * builds three statement adapters once: insert, delete by id and update by id. Each public write
 * wraps its adapter call in a transaction that commits only if the call returns, so a thrown error
 * rolls the write back and still reaches the caller. Two read methods map every column back into a
 * GranjaLocal, and one of them filters on enviado. The booleans enviado and isNew are written as 1
 * or 0 and read back as true for any non-zero value.
 */
package com.zenvatix.wec.core.bean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the granja table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GranjaLocal_EntityDao_Impl implements GranjaLocal.EntityDao {
  // Every adapter and every query runs against this database.
  private final RoomDatabase __db;

  // Each adapter holds its SQL text and its binding logic, and Room reuses one compiled statement
  // across calls.
  private final EntityInsertionAdapter<GranjaLocal> __insertionAdapterOfGranjaLocal;

  private final EntityDeletionOrUpdateAdapter<GranjaLocal> __deletionAdapterOfGranjaLocal;

  private final EntityDeletionOrUpdateAdapter<GranjaLocal> __updateAdapterOfGranjaLocal;

  public GranjaLocal_EntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGranjaLocal = new EntityInsertionAdapter<GranjaLocal>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict, such as an id that is already present, throw
        // SQLiteConstraintException, and the surrounding transaction then rolls back.
        return "INSERT OR ABORT INTO `granja` (`usuario_id`,`id`,`nombre`,`departamento_id`,`pais_id`,`tamano`,`tipo`,`enviado`,`type`,`isNew`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GranjaLocal value) {
        // Positions 1 to 10 follow the column list in the SQL text above. A new column must be
        // added to both, in the same order.
        stmt.bindLong(1, value.getUsuario_id());
        stmt.bindLong(2, value.getId());
        // bindString does not accept null, so nombre must be non-null, and so must type at
        // position 9. Otherwise binding throws IllegalArgumentException before the statement runs.
        stmt.bindString(3, value.getNombre());
        stmt.bindLong(4, value.getDepartamento_id());
        stmt.bindLong(5, value.getPais_id());
        // tamano is a float widened to double for binding and read back with getFloat, so the
        // stored value returns as the same float.
        stmt.bindDouble(6, value.getTamano());
        stmt.bindLong(7, value.getTipo());
        final int _tmp;
        // true is written as 1 and false as 0. getAll(boolean) relies on exactly these two values.
        _tmp = value.getEnviado() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindString(9, value.getType());
        final int _tmp_1;
        _tmp_1 = value.isNew() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
      }
    };
    this.__deletionAdapterOfGranjaLocal = new EntityDeletionOrUpdateAdapter<GranjaLocal>(__db) {
      @Override
      public String createQuery() {
        // Only id is bound, so the other fields of the passed object play no part. An id with no
        // row deletes nothing and raises no error.
        return "DELETE FROM `granja` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GranjaLocal value) {
        // The object's id value is the only thing bound.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfGranjaLocal = new EntityDeletionOrUpdateAdapter<GranjaLocal>(__db) {
      @Override
      public String createQuery() {
        // id appears in both SET and WHERE, and both take the same getId value, so an update never
        // changes a row's id. It only rewrites the row that already has that id.
        return "UPDATE OR ABORT `granja` SET `usuario_id` = ?,`id` = ?,`nombre` = ?,`departamento_id` = ?,`pais_id` = ?,`tamano` = ?,`tipo` = ?,`enviado` = ?,`type` = ?,`isNew` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GranjaLocal value) {
        stmt.bindLong(1, value.getUsuario_id());
        stmt.bindLong(2, value.getId());
        stmt.bindString(3, value.getNombre());
        stmt.bindLong(4, value.getDepartamento_id());
        stmt.bindLong(5, value.getPais_id());
        stmt.bindDouble(6, value.getTamano());
        stmt.bindLong(7, value.getTipo());
        final int _tmp;
        _tmp = value.getEnviado() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindString(9, value.getType());
        final int _tmp_1;
        _tmp_1 = value.isNew() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // Parameter 11 fills the WHERE clause and selects the row to overwrite.
        stmt.bindLong(11, value.getId());
      }
    };
  }

  @Override
  public void insert(final GranjaLocal obj) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the adapter call returns. endTransaction then
    // commits on success and rolls back when the call throws, and the exception still propagates.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGranjaLocal.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GranjaLocal obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, and this method drops it, so a caller cannot
      // tell whether any row was deleted.
      __deletionAdapterOfGranjaLocal.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GranjaLocal obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, a count of zero, meaning no row had this id, goes unnoticed.
      __updateAdapterOfGranjaLocal.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GranjaLocal> getAll() {
    // With no ORDER BY, the list follows whatever order SQLite scans the table in.
    final String _sql = "SELECT * FROM granja";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUsuarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "usuario_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfDepartamentoId = CursorUtil.getColumnIndexOrThrow(_cursor, "departamento_id");
      final int _cursorIndexOfPaisId = CursorUtil.getColumnIndexOrThrow(_cursor, "pais_id");
      final int _cursorIndexOfTamano = CursorUtil.getColumnIndexOrThrow(_cursor, "tamano");
      final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
      final int _cursorIndexOfEnviado = CursorUtil.getColumnIndexOrThrow(_cursor, "enviado");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      // An empty table gives an empty list.
      final List<GranjaLocal> _result = new ArrayList<GranjaLocal>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GranjaLocal _item;
        final int _tmpUsuario_id;
        _tmpUsuario_id = _cursor.getInt(_cursorIndexOfUsuarioId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final int _tmpDepartamento_id;
        _tmpDepartamento_id = _cursor.getInt(_cursorIndexOfDepartamentoId);
        final int _tmpPais_id;
        _tmpPais_id = _cursor.getInt(_cursorIndexOfPaisId);
        final float _tmpTamano;
        _tmpTamano = _cursor.getFloat(_cursorIndexOfTamano);
        final int _tmpTipo;
        _tmpTipo = _cursor.getInt(_cursorIndexOfTipo);
        final boolean _tmpEnviado;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfEnviado);
        // A stored 0 reads as false, and 1 or any other non-zero value reads as true.
        _tmpEnviado = _tmp != 0;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final boolean _tmpIsNew;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_1 != 0;
        // Values are passed in the constructor's parameter order. Several of them are ints, so a
        // reordering would swap values without any error.
        _item = new GranjaLocal(_tmpUsuario_id,_tmpId,_tmpNombre,_tmpDepartamento_id,_tmpPais_id,_tmpTamano,_tmpTipo,_tmpEnviado,_tmpType,_tmpIsNew);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<GranjaLocal> getAll(final boolean enviado) {
    // The filter compares the stored value with the bound one for equality, so getAll(true)
    // matches only rows holding exactly 1, and getAll(false) only rows holding 0.
    final String _sql = "SELECT * FROM granja WHERE enviado = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The boolean becomes 1 or 0, the same encoding the insert and update adapters use.
    _tmp = enviado ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUsuarioId = CursorUtil.getColumnIndexOrThrow(_cursor, "usuario_id");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfDepartamentoId = CursorUtil.getColumnIndexOrThrow(_cursor, "departamento_id");
      final int _cursorIndexOfPaisId = CursorUtil.getColumnIndexOrThrow(_cursor, "pais_id");
      final int _cursorIndexOfTamano = CursorUtil.getColumnIndexOrThrow(_cursor, "tamano");
      final int _cursorIndexOfTipo = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo");
      final int _cursorIndexOfEnviado = CursorUtil.getColumnIndexOrThrow(_cursor, "enviado");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "isNew");
      final List<GranjaLocal> _result = new ArrayList<GranjaLocal>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GranjaLocal _item;
        final int _tmpUsuario_id;
        _tmpUsuario_id = _cursor.getInt(_cursorIndexOfUsuarioId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final int _tmpDepartamento_id;
        _tmpDepartamento_id = _cursor.getInt(_cursorIndexOfDepartamentoId);
        final int _tmpPais_id;
        _tmpPais_id = _cursor.getInt(_cursorIndexOfPaisId);
        final float _tmpTamano;
        _tmpTamano = _cursor.getFloat(_cursorIndexOfTamano);
        final int _tmpTipo;
        _tmpTipo = _cursor.getInt(_cursorIndexOfTipo);
        final boolean _tmpEnviado;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnviado);
        _tmpEnviado = _tmp_1 != 0;
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final boolean _tmpIsNew;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsNew);
        _tmpIsNew = _tmp_2 != 0;
        _item = new GranjaLocal(_tmpUsuario_id,_tmpId,_tmpNombre,_tmpDepartamento_id,_tmpPais_id,_tmpTamano,_tmpTipo,_tmpEnviado,_tmpType,_tmpIsNew);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No TypeConverter classes are needed. The booleans are converted inline, and every other column
  // maps to an int, float or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
