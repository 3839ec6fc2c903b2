/*
 * Stores, updates, deletes and reads AnswerLocal rows of the `answer` table for Room, all through
 * the RoomDatabase given to the constructor. The constructor builds three entity adapters and two
 * shared delete statements once, and each call binds fresh values into them. Every write runs its
 * statement inside a transaction that is committed only if the statement returns without throwing.
 * Reads bind their arguments into a pooled RoomSQLiteQuery, copy each cursor row field by field
 * into a new AnswerLocal, and close the cursor and release the query in a finally block. Absent
 * strings and file bytes go in as NULL, and the boolean goes in as 1 or 0.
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
 * Implements the DAO interface declared inside AnswerLocal; each method runs its SQL synchronously
 * and returns only when that SQL has finished.
 */
public final class AnswerLocal_EntityDao_Impl implements AnswerLocal.EntityDao {
  /**
   * Database whose transactions and statement cache are shared by every adapter and statement
   * below.
   */
  private final RoomDatabase __db;

  /**
   * Builds the INSERT for a whole entity; the constructor creates it once and insert reuses it on
   * every call.
   */
  private final EntityInsertionAdapter<AnswerLocal> __insertionAdapterOfAnswerLocal;

  /**
   * Deletes one entity by its key column, `id`.
   */
  private final EntityDeletionOrUpdateAdapter<AnswerLocal> __deletionAdapterOfAnswerLocal;

  /**
   * Rewrites every column of the row found by the entity's current id.
   */
  private final EntityDeletionOrUpdateAdapter<AnswerLocal> __updateAdapterOfAnswerLocal;

  /**
   * Reusable statement that removes all answers of one form; delete(String) acquires it and hands
   * it back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Reusable statement that removes answers by an id pattern; deleteById acquires it and hands it
   * back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public AnswerLocal_EntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAnswerLocal = new EntityInsertionAdapter<AnswerLocal>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a row that breaks a table constraint, such as an id that already exists,
        // fail the statement and throw, instead of replacing the stored row.
        return "INSERT OR ABORT INTO `answer` (`id`,`formulario`,`pregunta`,`respuesta`,`archivo`,`acertada`,`extension`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnswerLocal value) {
        // Placeholders are numbered from 1 in the order of the column list, and each nullable
        // field is bound as SQL NULL when it is absent.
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
        // pregunta and extension are plain ints, so they are always bound and widened to long with
        // no null check.
        stmt.bindLong(3, value.getPregunta());
        if (value.getRespuesta() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRespuesta());
        }
        if (value.getArchivo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindBlob(5, value.getArchivo());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0.
        _tmp = value.getAcertada() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getExtension());
      }
    };
    this.__deletionAdapterOfAnswerLocal = new EntityDeletionOrUpdateAdapter<AnswerLocal>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `answer` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnswerLocal value) {
        // A null id binds NULL, and `id = NULL` is never true in SQL, so such an entity deletes
        // nothing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfAnswerLocal = new EntityDeletionOrUpdateAdapter<AnswerLocal>(__db) {
      @Override
      public String createQuery() {
        // There are eight placeholders: seven for the SET list in column order and an eighth for
        // the WHERE clause.
        return "UPDATE OR ABORT `answer` SET `id` = ?,`formulario` = ?,`pregunta` = ?,`respuesta` = ?,`archivo` = ?,`acertada` = ?,`extension` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AnswerLocal value) {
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
        if (value.getArchivo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindBlob(5, value.getArchivo());
        }
        final int _tmp;
        _tmp = value.getAcertada() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        stmt.bindLong(7, value.getExtension());
        // The eighth placeholder is the entity's own id, so the row is found by the id it already
        // has and its id column is written back with the same value. A null id matches no row.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every answer whose formulario equals the bound form.
        final String _query = "DELETE FROM answer WHERE formulario = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE treats `%` and `_` in the bound id as wildcards, and SQLite's LIKE ignores case for
        // ASCII letters, so one call can remove more than one row.
        final String _query = "DELETE FROM answer WHERE id like ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AnswerLocal obj) {
    // Room's guard against this blocking call being made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAnswerLocal.insert(obj);
      // Marks the work for commit; if insert throws, this line is skipped and endTransaction rolls
      // the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AnswerLocal obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows were affected, and this method discards that count.
      __deletionAdapterOfAnswerLocal.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AnswerLocal obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAnswerLocal.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every answer linked to the given form in a single transaction.
   */
  @Override
  public void delete(final String form) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // With a null form the statement becomes `formulario = NULL`, which matches no row, so nothing
    // is deleted.
    if (form == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, form);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Runs after endTransaction even when the delete throws, so the shared statement always goes
      // back to be reused.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Binds the id as the LIKE pattern and deletes every row it matches, inside one transaction.
   */
  @Override
  public void deleteById(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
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
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<AnswerLocal> getByForm(final String formulario) {
    final String _sql = "SELECT * FROM answer WHERE formulario = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (formulario == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, formulario);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor into memory and without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * must return every entity column here; if one is missing, getColumnIndexOrThrow
      // throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFormulario = CursorUtil.getColumnIndexOrThrow(_cursor, "formulario");
      final int _cursorIndexOfPregunta = CursorUtil.getColumnIndexOrThrow(_cursor, "pregunta");
      final int _cursorIndexOfRespuesta = CursorUtil.getColumnIndexOrThrow(_cursor, "respuesta");
      final int _cursorIndexOfArchivo = CursorUtil.getColumnIndexOrThrow(_cursor, "archivo");
      final int _cursorIndexOfAcertada = CursorUtil.getColumnIndexOrThrow(_cursor, "acertada");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      // The row count only sets the list's initial capacity; rows come back in whatever order
      // SQLite returns them.
      final List<AnswerLocal> _result = new ArrayList<AnswerLocal>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AnswerLocal _item;
        _item = new AnswerLocal();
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
        final byte[] _tmpArchivo;
        if (_cursor.isNull(_cursorIndexOfArchivo)) {
          _tmpArchivo = null;
        } else {
          _tmpArchivo = _cursor.getBlob(_cursorIndexOfArchivo);
        }
        _item.setArchivo(_tmpArchivo);
        final int _tmpAcertada;
        _tmpAcertada = _cursor.getInt(_cursorIndexOfAcertada);
        // Any nonzero stored value reads back as true. A stored 2 gives true, and only 0 gives
        // false.
        _item.setAcertada(_tmpAcertada != 0);
        final int _tmpExtension;
        _tmpExtension = _cursor.getInt(_cursorIndexOfExtension);
        _item.setExtension(_tmpExtension);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Closing the cursor before releasing the query lets the pooled RoomSQLiteQuery be reused,
      // whether the read finished or threw.
      _statement.release();
    }
  }

  @Override
  public AnswerLocal getByQuestion(final int question, final int farm) {
    // The subquery picks one form id where autoevaluacion = 1, tipo_objeto = 2 and objeto is the
    // bound value. If there is none, it yields NULL, the outer `formulario = NULL` matches nothing
    // and the method returns null. Each query keeps at most one row.
    final String _sql = "SELECT * FROM answer WHERE formulario = (SELECT id FROM form WHERE autoevaluacion = 1 and tipo_objeto = 2 and objeto = ? LIMIT 1) and pregunta = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The placeholders appear in the SQL in the order objeto, then pregunta, so farm is bound
    // first and question second, the reverse of the parameter order.
    _statement.bindLong(_argIndex, farm);
    _argIndex = 2;
    _statement.bindLong(_argIndex, question);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final AnswerLocal _result;
      // moveToFirst is false on an empty result, which gives null. Otherwise only the first row is
      // converted, by reading columns by name.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comZenvatixWecCoreBeanAnswerLocal(_cursor);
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
  public AnswerLocal getByQuestionWithoutFile(final int question, final int farm) {
    final String _sql = "SELECT * FROM answer WHERE formulario = (SELECT id FROM form WHERE autoevaluacion = 1 and tipo_objeto = 2 and objeto = ? LIMIT 1) and pregunta = ? limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, farm);
    _argIndex = 2;
    _statement.bindLong(_argIndex, question);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final AnswerLocal _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comZenvatixWecCoreBeanAnswerLocal(_cursor);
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
  public AnswerLocal getById(final String id) {
    final String _sql = "SELECT * FROM answer WHERE id = ?";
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
      final int _cursorIndexOfArchivo = CursorUtil.getColumnIndexOrThrow(_cursor, "archivo");
      final int _cursorIndexOfAcertada = CursorUtil.getColumnIndexOrThrow(_cursor, "acertada");
      final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "extension");
      final AnswerLocal _result;
      // Only the first row is read; any later row with the same id is ignored.
      if(_cursor.moveToFirst()) {
        _result = new AnswerLocal();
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
        final byte[] _tmpArchivo;
        if (_cursor.isNull(_cursorIndexOfArchivo)) {
          _tmpArchivo = null;
        } else {
          _tmpArchivo = _cursor.getBlob(_cursorIndexOfArchivo);
        }
        _result.setArchivo(_tmpArchivo);
        final int _tmpAcertada;
        _tmpAcertada = _cursor.getInt(_cursorIndexOfAcertada);
        _result.setAcertada(_tmpAcertada != 0);
        final int _tmpExtension;
        _tmpExtension = _cursor.getInt(_cursorIndexOfExtension);
        _result.setExtension(_tmpExtension);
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
   * Room asks for the type converters this DAO needs, and the list is empty because every column
   * maps directly to a primitive, a String or a byte array.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Missing columns leave the entity's own defaults untouched.
  private AnswerLocal __entityCursorConverter_comZenvatixWecCoreBeanAnswerLocal(Cursor cursor) {
    // getColumnIndex returns -1 for a column absent from the cursor, so each field below is read
    // only when its index is not -1.
    final int _cursorIndexOfId = CursorUtil.getColumnIndex(cursor, "id");
    final int _cursorIndexOfFormulario = CursorUtil.getColumnIndex(cursor, "formulario");
    final int _cursorIndexOfPregunta = CursorUtil.getColumnIndex(cursor, "pregunta");
    final int _cursorIndexOfRespuesta = CursorUtil.getColumnIndex(cursor, "respuesta");
    final int _cursorIndexOfArchivo = CursorUtil.getColumnIndex(cursor, "archivo");
    final int _cursorIndexOfAcertada = CursorUtil.getColumnIndex(cursor, "acertada");
    final int _cursorIndexOfExtension = CursorUtil.getColumnIndex(cursor, "extension");
    final AnswerLocal _entity = new AnswerLocal();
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
      final String _tmpFormulario;
      if (cursor.isNull(_cursorIndexOfFormulario)) {
        _tmpFormulario = null;
      } else {
        _tmpFormulario = cursor.getString(_cursorIndexOfFormulario);
      }
      _entity.setFormulario(_tmpFormulario);
    }
    if (_cursorIndexOfPregunta != -1) {
      final int _tmpPregunta;
      _tmpPregunta = cursor.getInt(_cursorIndexOfPregunta);
      _entity.setPregunta(_tmpPregunta);
    }
    if (_cursorIndexOfRespuesta != -1) {
      final String _tmpRespuesta;
      if (cursor.isNull(_cursorIndexOfRespuesta)) {
        _tmpRespuesta = null;
      } else {
        _tmpRespuesta = cursor.getString(_cursorIndexOfRespuesta);
      }
      _entity.setRespuesta(_tmpRespuesta);
    }
    if (_cursorIndexOfArchivo != -1) {
      final byte[] _tmpArchivo;
      if (cursor.isNull(_cursorIndexOfArchivo)) {
        _tmpArchivo = null;
      } else {
        _tmpArchivo = cursor.getBlob(_cursorIndexOfArchivo);
      }
      _entity.setArchivo(_tmpArchivo);
    }
    if (_cursorIndexOfAcertada != -1) {
      final int _tmp;
      _tmp = cursor.getInt(_cursorIndexOfAcertada);
      // Any nonzero stored value reads back as true.
      _entity.setAcertada(_tmp != 0);
    }
    if (_cursorIndexOfExtension != -1) {
      final int _tmpExtension;
      _tmpExtension = cursor.getInt(_cursorIndexOfExtension);
      _entity.setExtension(_tmpExtension);
    }
    return _entity;
  }
}
