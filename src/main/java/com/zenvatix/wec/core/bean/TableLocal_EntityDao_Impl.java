/*
 * Implements TableLocal.EntityDao with Room for the `data` table. It offers four writes (insert,
 * update and delete of a whole TableLocal, plus delete by id) and four reads (rows by formulario,
 * rows by formulario/fila/matriz, distinct fila values, and one row by id). The constructor
 * prepares one statement holder per write. Each write method checks it is not inside a suspending
 * transaction, opens a transaction on the shared RoomDatabase, runs its statement and commits.
 * Each read binds its arguments into a pooled RoomSQLiteQuery, maps cursor columns by name onto
 * TableLocal setters, and closes the cursor and releases the query in finally.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class TableLocal_EntityDao_Impl implements TableLocal.EntityDao {
  // Shared by every adapter and query; all transactions and cursors in this class come from this
  // one database.
  private final RoomDatabase __db;

  // Uses INSERT OR ABORT, so a constraint violation throws out of insert().
  // setTransactionSuccessful is then skipped and the transaction rolls back.
  private final EntityInsertionAdapter<TableLocal> __insertionAdapterOftableLocal;

  // Matches rows on `id` alone; every other field of the object passed to delete(TableLocal) is
  // ignored.
  private final EntityDeletionOrUpdateAdapter<TableLocal> __deletionAdapterOftableLocal;

  // Rewrites all eleven columns of the row whose id matches the object's id.
  private final EntityDeletionOrUpdateAdapter<TableLocal> __updateAdapterOftableLocal;

  // Separate DELETE by id, so a row can be removed knowing only its key string, without building a
  // TableLocal.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Only builds the statement holders; the SQL for each one is prepared when a DAO method first
  // uses it.
  public TableLocal_EntityDao_Impl(RoomDatabase db) {
    this.__db = db;
    this.__insertionAdapterOftableLocal = new EntityInsertionAdapter<TableLocal>(db) {
      @Override
      public String createQuery() {
        // Placeholders 1–11 follow this column order, and bind() below must fill them in exactly
        // the same order.
        return "INSERT OR ABORT INTO `data` (`id`,`formulario`,`pregunta`,`respuesta`,`matriz`,`cultivo`,`fila`,`indice_tabla`,`archivo`,`acertada`,`ciclo_cerrado`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableLocal value) {
        // For object-typed fields a null check picks bindNull, so a missing value is stored as SQL
        // NULL instead of being handed to bindString or bindBlob.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFormulario() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFormulario());
        }
        // Primitive int fields cannot be null, so they go straight to bindLong with no check.
        stmt.bindLong(3, value.getPregunta());
        if (value.getRespuesta() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRespuesta());
        }
        stmt.bindLong(5, value.getMatriz());
        stmt.bindLong(6, value.getCultivo());
        stmt.bindLong(7, value.getFila());
        stmt.bindLong(8, value.getIndice_tabla());
        if (value.getArchivo() == null) {
          stmt.bindNull(9);
        } else {
          // The archivo bytes are stored as a BLOB and read back with getBlob.
          stmt.bindBlob(9, value.getArchivo());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; the
        // read methods turn any non-zero value back into true.
        _tmp = value.getAcertada() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getCiclo_cerrado() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
      }
    };
    this.__deletionAdapterOftableLocal = new EntityDeletionOrUpdateAdapter<TableLocal>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `data` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableLocal value) {
        // A null id binds NULL, and `id` = NULL is never true in SQL, so deleting an object whose
        // id is null removes nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOftableLocal = new EntityDeletionOrUpdateAdapter<TableLocal>(db) {
      @Override
      public String createQuery() {
        // Twelve placeholders: 1–11 set the columns and 12 picks the row to change.
        return "UPDATE OR ABORT `data` SET `id` = ?,`formulario` = ?,`pregunta` = ?,`respuesta` = ?,`matriz` = ?,`cultivo` = ?,`fila` = ?,`indice_tabla` = ?,`archivo` = ?,`acertada` = ?,`ciclo_cerrado` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TableLocal value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getFormulario() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFormulario());
        }
        stmt.bindLong(3, value.getPregunta());
        if (value.getRespuesta() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRespuesta());
        }
        stmt.bindLong(5, value.getMatriz());
        stmt.bindLong(6, value.getCultivo());
        stmt.bindLong(7, value.getFila());
        stmt.bindLong(8, value.getIndice_tabla());
        if (value.getArchivo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindBlob(9, value.getArchivo());
        }
        final int _tmp;
        _tmp = value.getAcertada() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getCiclo_cerrado() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        // Placeholder 12 reuses getId(), so the row is found by the same id written into position
        // 1 and the key stays the same. With a null id the WHERE matches no row.
        if (value.getId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getId());
        }
      }
    };
    // Held across calls: each delete(String) acquires it and then hands it back, letting the
    // prepared DELETE be reused.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "delete FROM data WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TableLocal obj) {
    // Throws if called from within a suspending transaction; these blocking DAO methods must run
    // outside one.
    __db.assertNotSuspendingTransaction();
    // The single insert runs in a transaction. setTransactionSuccessful is reached only if the
    // adapter returned without throwing.
    __db.beginTransaction();
    try {
      __insertionAdapterOftableLocal.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      // In finally, endTransaction commits when the transaction was marked successful and rolls
      // back otherwise, so an exception never leaves it open.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TableLocal obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of deleted rows returned by handle() is dropped, so deleting an object that is
      // not stored is not reported as an error.
      __deletionAdapterOftableLocal.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TableLocal obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the affected-row count is ignored, so updating an id that is not in the
      // table silently changes nothing.
      __updateAdapterOftableLocal.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String id) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding and released in finally, which hands the statement back for the next
    // call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // A null id binds SQL NULL, which `id = ?` never matches, so delete(null) deletes no rows.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after endTransaction, so the statement stays held for the whole write.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<TableLocal> getByForm(final String formulario) {
    // Equality on formulario only. A null argument binds NULL and yields an empty list, since `=
    // NULL` is never true.
    final String _sql = "SELECT * FROM data WHERE formulario = ?";
    // Pooled query sized for one argument; it must be released in finally so the pool can reuse
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (formulario == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formulario);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the shared database and returns a cursor that is read row by row below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // With SELECT * the column order is not fixed, so each position is looked up by name once,
      // before the loop. A missing column throws instead of reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFormulario = CursorUtil.getColumnIndexOrThrow(_cursor, "formulario");
      final int _cursorIndexOfPregunta = CursorUtil.getColumnIndexOrThrow(_cursor, "pregunta");
      final int _cursorIndexOfRespuesta = CursorUtil.getColumnIndexOrThrow(_cursor, "respuesta");
      final int _cursorIndexOfMatriz = CursorUtil.getColumnIndexOrThrow(_cursor, "matriz");
      final int _cursorIndexOfCultivo = CursorUtil.getColumnIndexOrThrow(_cursor, "cultivo");
      final int _cursorIndexOfFila = CursorUtil.getColumnIndexOrThrow(_cursor, "fila");
      final int _cursorIndexOfIndices = CursorUtil.getColumnIndexOrThrow(_cursor, "indice_tabla");
      final int _cursorIndexOfArchivo = CursorUtil.getColumnIndexOrThrow(_cursor, "archivo");
      final int _cursorIndexOfAcertada = CursorUtil.getColumnIndexOrThrow(_cursor, "acertada");
      final int _cursorIndexOfCicloCerrado = CursorUtil.getColumnIndexOrThrow(_cursor, "ciclo_cerrado");
      // getCount() only presizes the list; when no row matches, an empty list is returned, never
      // null.
      final List<TableLocal> _result = new ArrayList<TableLocal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableLocal _item;
        _item = new TableLocal();
        final String _tmpId;
        // Nullable text columns check isNull first, so SQL NULL maps to a Java null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpFormulario;
        if (_cursor.isNull(_cursorIndexOfFormulario)) {
          _tmpFormulario = null;
        } else {
          _tmpFormulario = _cursor.getString(_cursorIndexOfFormulario);
        }
        _item.setFormulario(_tmpFormulario);
        final int _tmpPregunta;
        // Integer columns are read with getInt and no null check, because the setters take
        // primitive ints.
        _tmpPregunta = _cursor.getInt(_cursorIndexOfPregunta);
        _item.setPregunta(_tmpPregunta);
        final String _tmpRespuesta;
        if (_cursor.isNull(_cursorIndexOfRespuesta)) {
          _tmpRespuesta = null;
        } else {
          _tmpRespuesta = _cursor.getString(_cursorIndexOfRespuesta);
        }
        _item.setRespuesta(_tmpRespuesta);
        final int _tmpMatriz;
        _tmpMatriz = _cursor.getInt(_cursorIndexOfMatriz);
        _item.setMatriz(_tmpMatriz);
        final int _tmpCultivo;
        _tmpCultivo = _cursor.getInt(_cursorIndexOfCultivo);
        _item.setCultivo(_tmpCultivo);
        final int _tmpFila;
        _tmpFila = _cursor.getInt(_cursorIndexOfFila);
        _item.setFila(_tmpFila);
        final int _tmpIndices;
        _tmpIndices = _cursor.getInt(_cursorIndexOfIndices);
        _item.setIndice_tabla(_tmpIndices);
        final byte[] _tmpArchivo;
        if (_cursor.isNull(_cursorIndexOfArchivo)) {
          _tmpArchivo = null;
        } else {
          _tmpArchivo = _cursor.getBlob(_cursorIndexOfArchivo);
        }
        _item.setArchivo(_tmpArchivo);
        final boolean _tmpAcertada;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAcertada);
        // Decodes the 1/0 flag written by the adapters: 1 gives true and 0 gives false.
        _tmpAcertada = _tmp != 0;
        _item.setAcertada(_tmpAcertada);
        final boolean _tmpCiclo_cerrado;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCicloCerrado);
        _tmpCiclo_cerrado = _tmp_1 != 0;
        _item.setCiclo_cerrado(_tmpCiclo_cerrado);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping a row throws, so neither the cursor nor the pooled query is leaked.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TableLocal> getByForm(final String formulario, final int fila, final int matriz) {
    // All three conditions must hold. fila and matriz are bound as longs, and a null formulario
    // matches nothing.
    final String _sql = "SELECT * FROM data WHERE formulario = ? and fila = ? and matriz = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (formulario == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formulario);
    }
    // Argument positions follow the ? order in _sql: 1 is formulario, 2 is fila, 3 is matriz.
    _argIndex = 2;
    _statement.bindLong(_argIndex, fila);
    _argIndex = 3;
    _statement.bindLong(_argIndex, matriz);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFormulario = CursorUtil.getColumnIndexOrThrow(_cursor, "formulario");
      final int _cursorIndexOfPregunta = CursorUtil.getColumnIndexOrThrow(_cursor, "pregunta");
      final int _cursorIndexOfRespuesta = CursorUtil.getColumnIndexOrThrow(_cursor, "respuesta");
      final int _cursorIndexOfMatriz = CursorUtil.getColumnIndexOrThrow(_cursor, "matriz");
      final int _cursorIndexOfCultivo = CursorUtil.getColumnIndexOrThrow(_cursor, "cultivo");
      final int _cursorIndexOfFila = CursorUtil.getColumnIndexOrThrow(_cursor, "fila");
      final int _cursorIndexOfIndices = CursorUtil.getColumnIndexOrThrow(_cursor, "indice_tabla");
      final int _cursorIndexOfArchivo = CursorUtil.getColumnIndexOrThrow(_cursor, "archivo");
      final int _cursorIndexOfAcertada = CursorUtil.getColumnIndexOrThrow(_cursor, "acertada");
      final int _cursorIndexOfCicloCerrado = CursorUtil.getColumnIndexOrThrow(_cursor, "ciclo_cerrado");
      // Row mapping is the same as in getByForm(String) and getById. A change to TableLocal's
      // columns must be made in all three copies.
      final List<TableLocal> _result = new ArrayList<TableLocal>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TableLocal _item;
        _item = new TableLocal();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpFormulario;
        if (_cursor.isNull(_cursorIndexOfFormulario)) {
          _tmpFormulario = null;
        } else {
          _tmpFormulario = _cursor.getString(_cursorIndexOfFormulario);
        }
        _item.setFormulario(_tmpFormulario);
        final int _tmpPregunta;
        _tmpPregunta = _cursor.getInt(_cursorIndexOfPregunta);
        _item.setPregunta(_tmpPregunta);
        final String _tmpRespuesta;
        if (_cursor.isNull(_cursorIndexOfRespuesta)) {
          _tmpRespuesta = null;
        } else {
          _tmpRespuesta = _cursor.getString(_cursorIndexOfRespuesta);
        }
        _item.setRespuesta(_tmpRespuesta);
        final int _tmpMatriz;
        _tmpMatriz = _cursor.getInt(_cursorIndexOfMatriz);
        _item.setMatriz(_tmpMatriz);
        final int _tmpCultivo;
        _tmpCultivo = _cursor.getInt(_cursorIndexOfCultivo);
        _item.setCultivo(_tmpCultivo);
        final int _tmpFila;
        _tmpFila = _cursor.getInt(_cursorIndexOfFila);
        _item.setFila(_tmpFila);
        final int _tmpIndices;
        _tmpIndices = _cursor.getInt(_cursorIndexOfIndices);
        _item.setIndice_tabla(_tmpIndices);
        final byte[] _tmpArchivo;
        if (_cursor.isNull(_cursorIndexOfArchivo)) {
          _tmpArchivo = null;
        } else {
          _tmpArchivo = _cursor.getBlob(_cursorIndexOfArchivo);
        }
        _item.setArchivo(_tmpArchivo);
        final boolean _tmpAcertada;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAcertada);
        _tmpAcertada = _tmp != 0;
        _item.setAcertada(_tmpAcertada);
        final boolean _tmpCiclo_cerrado;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCicloCerrado);
        _tmpCiclo_cerrado = _tmp_1 != 0;
        _item.setCiclo_cerrado(_tmpCiclo_cerrado);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Integer> getIndexes(final String formulario, final int matriz) {
    // DISTINCT on fila returns each row number once for the formulario/matriz pair; for example,
    // stored fila values 0, 0, 1, 3 give [0, 1, 3]. There is no ORDER BY, so the order is whatever
    // SQLite returns.
    final String _sql = "SELECT distinct(fila) fila FROM data WHERE formulario = ? and matriz = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (formulario == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formulario);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, matriz);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Integer _item;
        // fila is the only selected column, at index 0. A NULL value becomes a null Integer in the
        // list, not 0.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getInt(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TableLocal getById(final String id) {
    // There is no LIMIT; if several rows share the id, only the first row the cursor returns is
    // mapped.
    final String _sql = "SELECT * FROM data WHERE id = ?";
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
      final int _cursorIndexOfPregunta = CursorUtil.getColumnIndexOrThrow(_cursor, "pregunta");
      final int _cursorIndexOfRespuesta = CursorUtil.getColumnIndexOrThrow(_cursor, "respuesta");
      final int _cursorIndexOfMatriz = CursorUtil.getColumnIndexOrThrow(_cursor, "matriz");
      final int _cursorIndexOfCultivo = CursorUtil.getColumnIndexOrThrow(_cursor, "cultivo");
      final int _cursorIndexOfFila = CursorUtil.getColumnIndexOrThrow(_cursor, "fila");
      final int _cursorIndexOfIndices = CursorUtil.getColumnIndexOrThrow(_cursor, "indice_tabla");
      final int _cursorIndexOfArchivo = CursorUtil.getColumnIndexOrThrow(_cursor, "archivo");
      final int _cursorIndexOfAcertada = CursorUtil.getColumnIndexOrThrow(_cursor, "acertada");
      final int _cursorIndexOfCicloCerrado = CursorUtil.getColumnIndexOrThrow(_cursor, "ciclo_cerrado");
      final TableLocal _result;
      // moveToFirst returns false when nothing matched, and the method then returns null instead
      // of throwing.
      if(_cursor.moveToFirst()) {
        _result = new TableLocal();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpFormulario;
        if (_cursor.isNull(_cursorIndexOfFormulario)) {
          _tmpFormulario = null;
        } else {
          _tmpFormulario = _cursor.getString(_cursorIndexOfFormulario);
        }
        _result.setFormulario(_tmpFormulario);
        final int _tmpPregunta;
        _tmpPregunta = _cursor.getInt(_cursorIndexOfPregunta);
        _result.setPregunta(_tmpPregunta);
        final String _tmpRespuesta;
        if (_cursor.isNull(_cursorIndexOfRespuesta)) {
          _tmpRespuesta = null;
        } else {
          _tmpRespuesta = _cursor.getString(_cursorIndexOfRespuesta);
        }
        _result.setRespuesta(_tmpRespuesta);
        final int _tmpMatriz;
        _tmpMatriz = _cursor.getInt(_cursorIndexOfMatriz);
        _result.setMatriz(_tmpMatriz);
        final int _tmpCultivo;
        _tmpCultivo = _cursor.getInt(_cursorIndexOfCultivo);
        _result.setCultivo(_tmpCultivo);
        final int _tmpFila;
        _tmpFila = _cursor.getInt(_cursorIndexOfFila);
        _result.setFila(_tmpFila);
        final int _tmpIndices;
        _tmpIndices = _cursor.getInt(_cursorIndexOfIndices);
        _result.setIndice_tabla(_tmpIndices);
        final byte[] _tmpArchivo;
        if (_cursor.isNull(_cursorIndexOfArchivo)) {
          _tmpArchivo = null;
        } else {
          _tmpArchivo = _cursor.getBlob(_cursorIndexOfArchivo);
        }
        _result.setArchivo(_tmpArchivo);
        final boolean _tmpAcertada;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAcertada);
        _tmpAcertada = _tmp != 0;
        _result.setAcertada(_tmpAcertada);
        final boolean _tmpCiclo_cerrado;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfCicloCerrado);
        _tmpCiclo_cerrado = _tmp_1 != 0;
        _result.setCiclo_cerrado(_tmpCiclo_cerrado);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns no type converters, because every column here maps directly to String, int, boolean or
  // byte[].
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
