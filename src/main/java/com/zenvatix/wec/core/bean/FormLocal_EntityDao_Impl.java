/*
 * Implements FormLocal.EntityDao on a Room database, mapping FormLocal objects to rows of the
 * `form` table with the columns id, formulario, objeto, tipo_objeto, finalizado, autoevaluacion
 * and enviado. The constructor builds the write adapters and a shared delete statement once, and
 * each write then runs inside its own transaction that is marked successful only if the statement
 * returns without throwing. Each read acquires a pooled query, binds its arguments, walks a cursor
 * into FormLocal objects, and then closes the cursor and releases the query in a finally block.
 * Booleans are stored as 1 or 0 and read back as true for any non-zero value. A null
 * autoevaluacion is kept as SQL NULL when written and when read.
 */
package com.zenvatix.wec.core.bean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every DAO method here blocks the calling thread and first asserts that it is not inside a
 * suspending transaction, so the thread a method runs on is the caller's choice.
 */
public final class FormLocal_EntityDao_Impl implements FormLocal.EntityDao {
  /**
   * Database passed in by the caller; every adapter and shared statement built below is tied to
   * this one instance.
   */
  private final RoomDatabase __db;

  /**
   * Reusable insert statement; its bind fills the seven placeholders in column order from the
   * FormLocal getters.
   */
  private final EntityInsertionAdapter<FormLocal> __insertionAdapterOfFormLocal;

  /**
   * Deletes by id alone; the other fields of the object passed in are not read.
   */
  private final EntityDeletionOrUpdateAdapter<FormLocal> __deletionAdapterOfFormLocal;

  /**
   * Rewrites every column of the row whose id equals the object's current id.
   */
  private final EntityDeletionOrUpdateAdapter<FormLocal> __updateAdapterOfFormLocal;

  /**
   * Compiled once and shared by calls to delete(String); each acquire must be paired with a
   * release so that later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public FormLocal_EntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFormLocal = new EntityInsertionAdapter<FormLocal>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation aborts this statement and the adapter throws;
        // insert() then ends its transaction without marking it successful, so nothing is written.
        return "INSERT OR ABORT INTO `form` (`id`,`formulario`,`objeto`,`tipo_objeto`,`finalizado`,`autoevaluacion`,`enviado`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormLocal value) {
        // A null id is bound as SQL NULL here rather than raising an exception.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getFormulario());
        stmt.bindLong(3, value.getObjeto());
        stmt.bindLong(4, value.getTipo_objeto());
        final int _tmp;
        // true is stored as 1 and false as 0, the same encoding the readers and getAll(boolean)
        // expect.
        _tmp = value.getFinalizado() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        // autoevaluacion is a nullable Integer, so null is bound as SQL NULL; unboxing it for
        // bindLong would throw NullPointerException.
        if (value.getAutoevaluacion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAutoevaluacion());
        }
        final int _tmp_1;
        _tmp_1 = value.getEnviado() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
      }
    };
    this.__deletionAdapterOfFormLocal = new EntityDeletionOrUpdateAdapter<FormLocal>(__db) {
      @Override
      public String createQuery() {
        // Matches rows by id. With a null id the condition `id = NULL` is never true in SQL, so no
        // row is deleted and no error is raised.
        return "DELETE FROM `form` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormLocal value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfFormLocal = new EntityDeletionOrUpdateAdapter<FormLocal>(__db) {
      @Override
      public String createQuery() {
        // The SET clause writes id with the same value used in WHERE, so this update never changes
        // a row's id. An unknown id updates nothing and raises no error, and a constraint
        // violation aborts under OR ABORT.
        return "UPDATE OR ABORT `form` SET `id` = ?,`formulario` = ?,`objeto` = ?,`tipo_objeto` = ?,`finalizado` = ?,`autoevaluacion` = ?,`enviado` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FormLocal value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getFormulario());
        stmt.bindLong(3, value.getObjeto());
        stmt.bindLong(4, value.getTipo_objeto());
        final int _tmp;
        _tmp = value.getFinalizado() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getAutoevaluacion() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getAutoevaluacion());
        }
        final int _tmp_1;
        _tmp_1 = value.getEnviado() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        // Placeholder 8 is the WHERE key and comes from the same getId() as placeholder 1. For
        // example, an object with id "A7" and formulario 3 produces SET id='A7', formulario=3, ...
        // WHERE id='A7'.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
    // Shared statement for delete(String), which lets callers delete by a bare id without building
    // a FormLocal.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same effect as the deletion adapter, keyed on the single id argument.
        final String _query = "delete FROM form WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Writes one row inside its own transaction. If the caller already has a transaction open, this
   * one nests inside it and becomes durable only when the outer one commits.
   */
  @Override
  public void insert(final FormLocal obj) {
    // Room throws here if this blocking call is made from inside a suspending transaction, before
    // any database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, for example on an OR ABORT conflict, setTransactionSuccessful is
      // skipped and endTransaction in the finally block rolls the write back.
      __insertionAdapterOfFormLocal.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final FormLocal obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, but the count is dropped, so callers cannot
      // tell whether any row matched.
      __deletionAdapterOfFormLocal.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final FormLocal obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the updated-row count is dropped; an object whose id matches no row
      // finishes silently.
      __updateAdapterOfFormLocal.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes by id through the shared statement, inside its own transaction.
   */
  @Override
  public void delete(final String id) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts. The finally block
    // releases it even if executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release returns the shared statement so the next call reuses the compiled SQL. If it is
      // never released, later acquires find it busy and compile a fresh statement each time.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Returns every row of the table as a list, in whatever order SQLite yields them.
   */
  @Override
  public List<FormLocal> getAll() {
    final String _sql = "SELECT * FROM form";
    // The second argument is the placeholder count, 0 here, and it must match the SQL. The query
    // object is pooled and goes back to the pool through release() in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal; the cursor stays open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // if SELECT * lacks one of these columns, so a mismatched table fails instead of filling
      // fields from the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFormulario = CursorUtil.getColumnIndexOrThrow(_cursor, "formulario");
      final int _cursorIndexOfObjeto = CursorUtil.getColumnIndexOrThrow(_cursor, "objeto");
      final int _cursorIndexOfTipoObjeto = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo_objeto");
      final int _cursorIndexOfFinalizado = CursorUtil.getColumnIndexOrThrow(_cursor, "finalizado");
      final int _cursorIndexOfAutoevaluacion = CursorUtil.getColumnIndexOrThrow(_cursor, "autoevaluacion");
      final int _cursorIndexOfEnviado = CursorUtil.getColumnIndexOrThrow(_cursor, "enviado");
      // Presized to the row count; an empty table gives an empty list, never null.
      final List<FormLocal> _result = new ArrayList<FormLocal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormLocal _item;
        _item = new FormLocal();
        final String _tmpId;
        // A NULL id in the row becomes a null id on the object.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpFormulario;
        _tmpFormulario = _cursor.getInt(_cursorIndexOfFormulario);
        _item.setFormulario(_tmpFormulario);
        final int _tmpObjeto;
        _tmpObjeto = _cursor.getInt(_cursorIndexOfObjeto);
        _item.setObjeto(_tmpObjeto);
        final int _tmpTipo_objeto;
        _tmpTipo_objeto = _cursor.getInt(_cursorIndexOfTipoObjeto);
        _item.setTipo_objeto(_tmpTipo_objeto);
        final boolean _tmpFinalizado;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFinalizado);
        // Any non-zero integer reads as true: 1 gives true, 0 gives false, and 2 would also give
        // true.
        _tmpFinalizado = _tmp != 0;
        _item.setFinalizado(_tmpFinalizado);
        final Integer _tmpAutoevaluacion;
        // Checked before getInt because SQLite returns 0 for a NULL integer column, which would
        // turn an absent autoevaluacion into 0.
        if (_cursor.isNull(_cursorIndexOfAutoevaluacion)) {
          _tmpAutoevaluacion = null;
        } else {
          _tmpAutoevaluacion = _cursor.getInt(_cursorIndexOfAutoevaluacion);
        }
        _item.setAutoevaluacion(_tmpAutoevaluacion);
        final boolean _tmpEnviado;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnviado);
        _tmpEnviado = _tmp_1 != 0;
        _item.setEnviado(_tmpEnviado);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters on the enviado flag and maps rows with the lenient converter below.
   */
  @Override
  public List<FormLocal> getAll(final boolean enviado) {
    // Compares against the 1 or 0 written by insert and update, so getAll(true) returns the rows
    // stored with 1.
    final String _sql = "SELECT * FROM form where enviado = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The boolean argument uses the same 1/0 encoding as the writes.
    _tmp = enviado ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<FormLocal> _result = new ArrayList<FormLocal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormLocal _item;
        // Unlike the other readers, this one maps through the lenient converter, which skips any
        // column the cursor lacks instead of throwing.
        _item = __entityCursorConverter_comZenvatixWecCoreBeanFormLocal(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a single form row by its formulario value.
   */
  @Override
  public FormLocal getByForm(final int form) {
    // If several rows share formulario, only the first row the cursor yields is returned; with no
    // ORDER BY, which row that is is not fixed.
    final String _sql = "SELECT * FROM form WHERE formulario = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, form);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFormulario = CursorUtil.getColumnIndexOrThrow(_cursor, "formulario");
      final int _cursorIndexOfObjeto = CursorUtil.getColumnIndexOrThrow(_cursor, "objeto");
      final int _cursorIndexOfTipoObjeto = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo_objeto");
      final int _cursorIndexOfFinalizado = CursorUtil.getColumnIndexOrThrow(_cursor, "finalizado");
      final int _cursorIndexOfAutoevaluacion = CursorUtil.getColumnIndexOrThrow(_cursor, "autoevaluacion");
      final int _cursorIndexOfEnviado = CursorUtil.getColumnIndexOrThrow(_cursor, "enviado");
      final FormLocal _result;
      // moveToFirst returns false on an empty result, so the method returns null rather than a
      // blank FormLocal, and callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new FormLocal();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final int _tmpFormulario;
        _tmpFormulario = _cursor.getInt(_cursorIndexOfFormulario);
        _result.setFormulario(_tmpFormulario);
        final int _tmpObjeto;
        _tmpObjeto = _cursor.getInt(_cursorIndexOfObjeto);
        _result.setObjeto(_tmpObjeto);
        final int _tmpTipo_objeto;
        _tmpTipo_objeto = _cursor.getInt(_cursorIndexOfTipoObjeto);
        _result.setTipo_objeto(_tmpTipo_objeto);
        final boolean _tmpFinalizado;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFinalizado);
        _tmpFinalizado = _tmp != 0;
        _result.setFinalizado(_tmpFinalizado);
        final Integer _tmpAutoevaluacion;
        if (_cursor.isNull(_cursorIndexOfAutoevaluacion)) {
          _tmpAutoevaluacion = null;
        } else {
          _tmpAutoevaluacion = _cursor.getInt(_cursorIndexOfAutoevaluacion);
        }
        _result.setAutoevaluacion(_tmpAutoevaluacion);
        final boolean _tmpEnviado;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnviado);
        _tmpEnviado = _tmp_1 != 0;
        _result.setEnviado(_tmpEnviado);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FormLocal getById(final String id) {
    // Uses the same single-row mapping as getByForm. A null id binds NULL, `id = NULL` matches
    // nothing, and the result is null.
    final String _sql = "SELECT * FROM form WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFormulario = CursorUtil.getColumnIndexOrThrow(_cursor, "formulario");
      final int _cursorIndexOfObjeto = CursorUtil.getColumnIndexOrThrow(_cursor, "objeto");
      final int _cursorIndexOfTipoObjeto = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo_objeto");
      final int _cursorIndexOfFinalizado = CursorUtil.getColumnIndexOrThrow(_cursor, "finalizado");
      final int _cursorIndexOfAutoevaluacion = CursorUtil.getColumnIndexOrThrow(_cursor, "autoevaluacion");
      final int _cursorIndexOfEnviado = CursorUtil.getColumnIndexOrThrow(_cursor, "enviado");
      final FormLocal _result;
      if(_cursor.moveToFirst()) {
        _result = new FormLocal();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final int _tmpFormulario;
        _tmpFormulario = _cursor.getInt(_cursorIndexOfFormulario);
        _result.setFormulario(_tmpFormulario);
        final int _tmpObjeto;
        _tmpObjeto = _cursor.getInt(_cursorIndexOfObjeto);
        _result.setObjeto(_tmpObjeto);
        final int _tmpTipo_objeto;
        _tmpTipo_objeto = _cursor.getInt(_cursorIndexOfTipoObjeto);
        _result.setTipo_objeto(_tmpTipo_objeto);
        final boolean _tmpFinalizado;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFinalizado);
        _tmpFinalizado = _tmp != 0;
        _result.setFinalizado(_tmpFinalizado);
        final Integer _tmpAutoevaluacion;
        if (_cursor.isNull(_cursorIndexOfAutoevaluacion)) {
          _tmpAutoevaluacion = null;
        } else {
          _tmpAutoevaluacion = _cursor.getInt(_cursorIndexOfAutoevaluacion);
        }
        _result.setAutoevaluacion(_tmpAutoevaluacion);
        final boolean _tmpEnviado;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnviado);
        _tmpEnviado = _tmp_1 != 0;
        _result.setEnviado(_tmpEnviado);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose id matches the given LIKE pattern.
   */
  @Override
  public List<FormLocal> getByFarm(final String farm) {
    // LIKE treats the argument as a pattern: `%` matches any run of characters and `_` matches any
    // one character, so "F12%" returns every id starting with F12. An argument without wildcards
    // acts as an equality match, except that SQLite's LIKE ignores ASCII case by default.
    final String _sql = "SELECT * FROM form WHERE id like ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pattern binds NULL, and `id LIKE NULL` is never true, so the list comes back empty.
    if (farm == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, farm);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFormulario = CursorUtil.getColumnIndexOrThrow(_cursor, "formulario");
      final int _cursorIndexOfObjeto = CursorUtil.getColumnIndexOrThrow(_cursor, "objeto");
      final int _cursorIndexOfTipoObjeto = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo_objeto");
      final int _cursorIndexOfFinalizado = CursorUtil.getColumnIndexOrThrow(_cursor, "finalizado");
      final int _cursorIndexOfAutoevaluacion = CursorUtil.getColumnIndexOrThrow(_cursor, "autoevaluacion");
      final int _cursorIndexOfEnviado = CursorUtil.getColumnIndexOrThrow(_cursor, "enviado");
      final List<FormLocal> _result = new ArrayList<FormLocal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormLocal _item;
        _item = new FormLocal();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpFormulario;
        _tmpFormulario = _cursor.getInt(_cursorIndexOfFormulario);
        _item.setFormulario(_tmpFormulario);
        final int _tmpObjeto;
        _tmpObjeto = _cursor.getInt(_cursorIndexOfObjeto);
        _item.setObjeto(_tmpObjeto);
        final int _tmpTipo_objeto;
        _tmpTipo_objeto = _cursor.getInt(_cursorIndexOfTipoObjeto);
        _item.setTipo_objeto(_tmpTipo_objeto);
        final boolean _tmpFinalizado;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFinalizado);
        _tmpFinalizado = _tmp != 0;
        _item.setFinalizado(_tmpFinalizado);
        final Integer _tmpAutoevaluacion;
        if (_cursor.isNull(_cursorIndexOfAutoevaluacion)) {
          _tmpAutoevaluacion = null;
        } else {
          _tmpAutoevaluacion = _cursor.getInt(_cursorIndexOfAutoevaluacion);
        }
        _item.setAutoevaluacion(_tmpAutoevaluacion);
        final boolean _tmpEnviado;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnviado);
        _tmpEnviado = _tmp_1 != 0;
        _item.setEnviado(_tmpEnviado);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one row matching a fixed filter, or null when no row matches.
   */
  @Override
  public FormLocal getAutoEvaluacion() {
    // Takes no arguments, so the placeholder count is 0. LIMIT 1 together with moveToFirst yields
    // at most one row, and without ORDER BY it is not fixed which matching row that is.
    final String _sql = "SELECT * FROM form WHERE autoevaluacion = 1 and tipo_objeto = 2 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFormulario = CursorUtil.getColumnIndexOrThrow(_cursor, "formulario");
      final int _cursorIndexOfObjeto = CursorUtil.getColumnIndexOrThrow(_cursor, "objeto");
      final int _cursorIndexOfTipoObjeto = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo_objeto");
      final int _cursorIndexOfFinalizado = CursorUtil.getColumnIndexOrThrow(_cursor, "finalizado");
      final int _cursorIndexOfAutoevaluacion = CursorUtil.getColumnIndexOrThrow(_cursor, "autoevaluacion");
      final int _cursorIndexOfEnviado = CursorUtil.getColumnIndexOrThrow(_cursor, "enviado");
      final FormLocal _result;
      if(_cursor.moveToFirst()) {
        _result = new FormLocal();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final int _tmpFormulario;
        _tmpFormulario = _cursor.getInt(_cursorIndexOfFormulario);
        _result.setFormulario(_tmpFormulario);
        final int _tmpObjeto;
        _tmpObjeto = _cursor.getInt(_cursorIndexOfObjeto);
        _result.setObjeto(_tmpObjeto);
        final int _tmpTipo_objeto;
        _tmpTipo_objeto = _cursor.getInt(_cursorIndexOfTipoObjeto);
        _result.setTipo_objeto(_tmpTipo_objeto);
        final boolean _tmpFinalizado;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFinalizado);
        _tmpFinalizado = _tmp != 0;
        _result.setFinalizado(_tmpFinalizado);
        final Integer _tmpAutoevaluacion;
        if (_cursor.isNull(_cursorIndexOfAutoevaluacion)) {
          _tmpAutoevaluacion = null;
        } else {
          _tmpAutoevaluacion = _cursor.getInt(_cursorIndexOfAutoevaluacion);
        }
        _result.setAutoevaluacion(_tmpAutoevaluacion);
        final boolean _tmpEnviado;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnviado);
        _tmpEnviado = _tmp_1 != 0;
        _result.setEnviado(_tmpEnviado);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row with the given tipo_objeto.
   */
  @Override
  public List<FormLocal> getByModule(final int module) {
    // SQLite sorts NULL below any number, so DESC returns rows in the order autoevaluacion 1, then
    // 0, then NULL.
    final String _sql = "SELECT * FROM form WHERE tipo_objeto = ? ORDER BY autoevaluacion DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, module);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFormulario = CursorUtil.getColumnIndexOrThrow(_cursor, "formulario");
      final int _cursorIndexOfObjeto = CursorUtil.getColumnIndexOrThrow(_cursor, "objeto");
      final int _cursorIndexOfTipoObjeto = CursorUtil.getColumnIndexOrThrow(_cursor, "tipo_objeto");
      final int _cursorIndexOfFinalizado = CursorUtil.getColumnIndexOrThrow(_cursor, "finalizado");
      final int _cursorIndexOfAutoevaluacion = CursorUtil.getColumnIndexOrThrow(_cursor, "autoevaluacion");
      final int _cursorIndexOfEnviado = CursorUtil.getColumnIndexOrThrow(_cursor, "enviado");
      final List<FormLocal> _result = new ArrayList<FormLocal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FormLocal _item;
        _item = new FormLocal();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpFormulario;
        _tmpFormulario = _cursor.getInt(_cursorIndexOfFormulario);
        _item.setFormulario(_tmpFormulario);
        final int _tmpObjeto;
        _tmpObjeto = _cursor.getInt(_cursorIndexOfObjeto);
        _item.setObjeto(_tmpObjeto);
        final int _tmpTipo_objeto;
        _tmpTipo_objeto = _cursor.getInt(_cursorIndexOfTipoObjeto);
        _item.setTipo_objeto(_tmpTipo_objeto);
        final boolean _tmpFinalizado;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFinalizado);
        _tmpFinalizado = _tmp != 0;
        _item.setFinalizado(_tmpFinalizado);
        final Integer _tmpAutoevaluacion;
        if (_cursor.isNull(_cursorIndexOfAutoevaluacion)) {
          _tmpAutoevaluacion = null;
        } else {
          _tmpAutoevaluacion = _cursor.getInt(_cursorIndexOfAutoevaluacion);
        }
        _item.setAutoevaluacion(_tmpAutoevaluacion);
        final boolean _tmpEnviado;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnviado);
        _tmpEnviado = _tmp_1 != 0;
        _item.setEnviado(_tmpEnviado);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column maps to a String, int, Integer or boolean handled
   * directly, so no type converter classes are required.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Maps the cursor's current row without moving the cursor. getColumnIndex returns -1 for a
   * column absent from the result, and each field is set only when its column exists, so fields
   * without a column keep FormLocal's own defaults.
   */
  private FormLocal __entityCursorConverter_comZenvatixWecCoreBeanFormLocal(final Cursor cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfFormulario = CursorUtil.getColumnIndex(cursor, "formulario");
    final int _cursorIndexOfObjeto = CursorUtil.getColumnIndex(cursor, "objeto");
    final int _cursorIndexOfTipoObjeto = CursorUtil.getColumnIndex(cursor, "tipo_objeto");
    final int _cursorIndexOfFinalizado = CursorUtil.getColumnIndex(cursor, "finalizado");
    final int _cursorIndexOfAutoevaluacion = CursorUtil.getColumnIndex(cursor, "autoevaluacion");
    final int _cursorIndexOfEnviado = CursorUtil.getColumnIndex(cursor, "enviado");
    final FormLocal _entity = new FormLocal();
    // -1 means the result has no id column, and the id is then left as the constructor set it.
    if (_cursorIndexOfId != -1) {
      final String _tmpId;
      if (cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
      } else {
        _tmpId = cursor.getString(_cursorIndexOfId);
      }
      _entity.setId(_tmpId);
    }
    if (_cursorIndexOfFormulario != -1) {
      final int _tmpFormulario;
      _tmpFormulario = cursor.getInt(_cursorIndexOfFormulario);
      _entity.setFormulario(_tmpFormulario);
    }
    if (_cursorIndexOfObjeto != -1) {
      final int _tmpObjeto;
      _tmpObjeto = cursor.getInt(_cursorIndexOfObjeto);
      _entity.setObjeto(_tmpObjeto);
    }
    if (_cursorIndexOfTipoObjeto != -1) {
      final int _tmpTipo_objeto;
      _tmpTipo_objeto = cursor.getInt(_cursorIndexOfTipoObjeto);
      _entity.setTipo_objeto(_tmpTipo_objeto);
    }
    // Uses the same rule as the other readers: any non-zero value maps to true.
    if (_cursorIndexOfFinalizado != -1) {
      final boolean _tmpFinalizado;
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfFinalizado);
      _tmpFinalizado = _tmp != 0;
      _entity.setFinalizado(_tmpFinalizado);
    }
    // NULL is checked before getInt so that an absent autoevaluacion stays null instead of reading
    // as 0.
    if (_cursorIndexOfAutoevaluacion != -1) {
      final Integer _tmpAutoevaluacion;
      if (cursor.isNull(_cursorIndexOfAutoevaluacion)) {
        _tmpAutoevaluacion = null;
      } else {
        _tmpAutoevaluacion = cursor.getInt(_cursorIndexOfAutoevaluacion);
      }
      _entity.setAutoevaluacion(_tmpAutoevaluacion);
    }
    if (_cursorIndexOfEnviado != -1) {
      final boolean _tmpEnviado;
      final int _tmp_1;
      _tmp_1 = cursor.getInt(_cursorIndexOfEnviado);
      _tmpEnviado = _tmp_1 != 0;
      _entity.setEnviado(_tmpEnviado);
    }
    return _entity;
  }
}
