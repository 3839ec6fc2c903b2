/*
 * Stores the links between farms and crops, one row per farm and cultivo_id. The constructor fixes
 * the SQL and binding of three Room adapters for single-row insert, delete and update, plus a
 * shared statement that removes every row of one farm. A query lists the distinct crop ids of a
 * farm. Each write runs in its own transaction on the shared RoomDatabase, so an exception leaves
 * the table as it was.
 */
package com.zenvatix.wec.core.bean;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room data access for the cultivo table, the crops of each farm. id is assigned by SQLite
 * (AUTOINCREMENT) when inserted as 0.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Cultivo_EntityDao_Impl implements Cultivo.EntityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Cultivo> __insertionAdapterOfCultivo;

  private final EntityDeletionOrUpdateAdapter<Cultivo> __deletionAdapterOfCultivo;

  private final EntityDeletionOrUpdateAdapter<Cultivo> __updateAdapterOfCultivo;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public Cultivo_EntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCultivo = new EntityInsertionAdapter<Cultivo>(__db) {
      @Override
      public String createQuery() {
        // A non-zero id is stored as given, and if it already exists INSERT OR ABORT fails with a
        // constraint error that escapes insert and rolls its transaction back; for example, id 5
        // twice fails the second time, while id 0 twice gives two new keys.
        return "INSERT OR ABORT INTO `cultivo` (`id`,`farm`,`cultivo_id`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cultivo value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFarm());
        stmt.bindLong(3, value.getCultivo_id());
      }
    };
    this.__deletionAdapterOfCultivo = new EntityDeletionOrUpdateAdapter<Cultivo>(__db) {
      @Override
      public String createQuery() {
        // Only id is matched, so the farm and cultivo_id of the passed object play no part; an id
        // with no row deletes nothing and raises no error.
        return "DELETE FROM `cultivo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cultivo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCultivo = new EntityDeletionOrUpdateAdapter<Cultivo>(__db) {
      @Override
      public String createQuery() {
        // The same id is both set and matched, so update can never change a row's key; a missing
        // id updates nothing without error.
        return "UPDATE OR ABORT `cultivo` SET `id` = ?,`farm` = ?,`cultivo_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Cultivo value) {
        // The bind order must follow the four ? in the SQL above: three SET values, then the WHERE
        // key.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFarm());
        stmt.bindLong(3, value.getCultivo_id());
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every crop of one farm with a single statement, however many rows that farm has,
        // including duplicates.
        final String _query = "DELETE FROM cultivo WHERE farm = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Cultivo obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCultivo.insert(obj);
      // This line is reached only when the insert did not throw; endTransaction then commits, and
      // otherwise it rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Cultivo obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCultivo.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Cultivo obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCultivo.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final int farm) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is compiled once and reused, which is why it is released in finally
    // after the transaction ends, so later calls can acquire it again.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, farm);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  // DISTINCT because repeated syncs may store a farm's crop more than once.
  @Override
  public List<Integer> getAll(final int farm) {
    // There is no ORDER BY, so the ids come back in no defined order.
    final String _sql = "SELECT DISTINCT cultivo_id FROM cultivo WHERE farm = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, farm);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Integer _item;
        // A NULL cultivo_id becomes a null element, so callers that unbox the list to int must
        // handle it.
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

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
