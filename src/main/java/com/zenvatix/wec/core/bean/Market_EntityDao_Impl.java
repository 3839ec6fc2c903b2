/*
 * Reads market directory rows from mercado_directorio through Room in three ways: all markets, the
 * markets of one cover id, or the markets of one cover id that belong to any of a list of
 * categories. Every result is sorted by nombre. Each method binds its arguments into a pooled
 * RoomSQLiteQuery and runs it on the shared RoomDatabase. It then maps the same twelve columns of
 * each row, in the same order, into a Market, and in finally closes the cursor and releases the
 * statement. The category filter builds its SQL on each call, because the number of placeholders
 * depends on the size of the list.
 */
package com.zenvatix.wec.core.bean;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Read-only access to mercado_directorio.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Market_EntityDao_Impl implements Market.EntityDao {
  // Database shared by every query here; the constructor sets it once and nothing replaces it.
  private final RoomDatabase __db;

  public Market_EntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  // type is a cover id (mercado_cobertura).
  @Override
  public List<Market> getAll(final int type) {
    // An unknown cover id matches no rows and yields an empty list rather than null.
    final String _sql = "SELECT * FROM mercado_directorio WHERE cobertura_id = ? ORDER BY nombre";
    // The argument count of 1 matches the single ? in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // Room's guard against running this blocking query from a suspending-transaction context; it
    // throws instead of querying.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once per query, not once per row; a missing column throws
      // IllegalArgumentException before any row is mapped.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfContacto = CursorUtil.getColumnIndexOrThrow(_cursor, "contacto");
      final int _cursorIndexOfTelefono = CursorUtil.getColumnIndexOrThrow(_cursor, "telefono");
      final int _cursorIndexOfCorreo = CursorUtil.getColumnIndexOrThrow(_cursor, "correo");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "blob");
      final int _cursorIndexOfWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "web");
      final int _cursorIndexOfCoberturaId = CursorUtil.getColumnIndexOrThrow(_cursor, "cobertura_id");
      final int _cursorIndexOfPaisId = CursorUtil.getColumnIndexOrThrow(_cursor, "pais_id");
      final int _cursorIndexOfEsAliadoEstrategico = CursorUtil.getColumnIndexOrThrow(_cursor, "es_aliado_estrategico");
      // Sized to the row count so the list does not need to grow while it is filled.
      final List<Market> _result = new ArrayList<Market>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Market _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final String _tmpDescripcion;
        _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        final String _tmpContacto;
        _tmpContacto = _cursor.getString(_cursorIndexOfContacto);
        final int _tmpTelefono;
        // telefono, like the id columns, gets no NULL check, so a NULL there cannot be told apart
        // from whatever int the cursor returns for it.
        _tmpTelefono = _cursor.getInt(_cursorIndexOfTelefono);
        final String _tmpCorreo;
        _tmpCorreo = _cursor.getString(_cursorIndexOfCorreo);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final byte[] _tmpBlob;
        // blob is the only column checked for NULL, so a market without stored bytes gets a null
        // array rather than an empty one.
        if (_cursor.isNull(_cursorIndexOfBlob)) {
          _tmpBlob = null;
        } else {
          _tmpBlob = _cursor.getBlob(_cursorIndexOfBlob);
        }
        final String _tmpWeb;
        _tmpWeb = _cursor.getString(_cursorIndexOfWeb);
        final int _tmpCobertura_id;
        _tmpCobertura_id = _cursor.getInt(_cursorIndexOfCoberturaId);
        final int _tmpPais_id;
        _tmpPais_id = _cursor.getInt(_cursorIndexOfPaisId);
        final int _tmpEs_aliado_estrategico;
        _tmpEs_aliado_estrategico = _cursor.getInt(_cursorIndexOfEsAliadoEstrategico);
        // The constructor arguments follow the order in which the columns are read above;
        // reordering either side would put values into the wrong fields.
        _item = new Market(_tmpId,_tmpNombre,_tmpDescripcion,_tmpContacto,_tmpTelefono,_tmpCorreo,_tmpLogo,_tmpBlob,_tmpWeb,_tmpCobertura_id,_tmpPais_id,_tmpEs_aliado_estrategico);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are freed even if a getter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Market> getAll() {
    // Every market regardless of cover. Ordering uses SQLite's default binary comparison, so
    // upper-case names sort before lower-case ones.
    final String _sql = "SELECT * FROM mercado_directorio ORDER BY nombre";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfContacto = CursorUtil.getColumnIndexOrThrow(_cursor, "contacto");
      final int _cursorIndexOfTelefono = CursorUtil.getColumnIndexOrThrow(_cursor, "telefono");
      final int _cursorIndexOfCorreo = CursorUtil.getColumnIndexOrThrow(_cursor, "correo");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "blob");
      final int _cursorIndexOfWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "web");
      final int _cursorIndexOfCoberturaId = CursorUtil.getColumnIndexOrThrow(_cursor, "cobertura_id");
      final int _cursorIndexOfPaisId = CursorUtil.getColumnIndexOrThrow(_cursor, "pais_id");
      final int _cursorIndexOfEsAliadoEstrategico = CursorUtil.getColumnIndexOrThrow(_cursor, "es_aliado_estrategico");
      final List<Market> _result = new ArrayList<Market>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Market _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final String _tmpDescripcion;
        _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        final String _tmpContacto;
        _tmpContacto = _cursor.getString(_cursorIndexOfContacto);
        final int _tmpTelefono;
        _tmpTelefono = _cursor.getInt(_cursorIndexOfTelefono);
        final String _tmpCorreo;
        _tmpCorreo = _cursor.getString(_cursorIndexOfCorreo);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final byte[] _tmpBlob;
        if (_cursor.isNull(_cursorIndexOfBlob)) {
          _tmpBlob = null;
        } else {
          _tmpBlob = _cursor.getBlob(_cursorIndexOfBlob);
        }
        final String _tmpWeb;
        _tmpWeb = _cursor.getString(_cursorIndexOfWeb);
        final int _tmpCobertura_id;
        _tmpCobertura_id = _cursor.getInt(_cursorIndexOfCoberturaId);
        final int _tmpPais_id;
        _tmpPais_id = _cursor.getInt(_cursorIndexOfPaisId);
        final int _tmpEs_aliado_estrategico;
        _tmpEs_aliado_estrategico = _cursor.getInt(_cursorIndexOfEsAliadoEstrategico);
        _item = new Market(_tmpId,_tmpNombre,_tmpDescripcion,_tmpContacto,_tmpTelefono,_tmpCorreo,_tmpLogo,_tmpBlob,_tmpWeb,_tmpCobertura_id,_tmpPais_id,_tmpEs_aliado_estrategico);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // markets_category comes with the server's dump; Room's schema does not declare it.
  @Override
  public List<Market> getAll(final int type, final List<Integer> categories) {
    // The SQL is assembled on each call; for categories [3, 7] it ends with categoria_id IN (?,?))
    // ORDER BY nombre and needs three arguments.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM mercado_directorio WHERE cobertura_id = ? AND id IN (SELECT mercado_id FROM markets_category WHERE categoria_id IN (");
    // categories must not be null, because size() is called on it. An empty list produces IN (),
    // which SQLite accepts and which matches nothing, so the result is an empty list.
    final int _inputSize = categories.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")) ORDER BY nombre");
    final String _sql = _stringBuilder.toString();
    // One slot for the cover id plus one per category; for [3, 7] this gives 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The cover id takes index 1, so category values start at index 2; with [3, 7], 3 is bound at
    // index 2 and 7 at index 3.
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    for (Integer _item : categories) {
      // A null element is bound as SQL NULL, which never equals a categoria_id, so it adds no
      // matches.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    // A market linked to several of the chosen categories still appears once, because the outer
    // filter is id IN (subquery) rather than a join.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNombre = CursorUtil.getColumnIndexOrThrow(_cursor, "nombre");
      final int _cursorIndexOfDescripcion = CursorUtil.getColumnIndexOrThrow(_cursor, "descripcion");
      final int _cursorIndexOfContacto = CursorUtil.getColumnIndexOrThrow(_cursor, "contacto");
      final int _cursorIndexOfTelefono = CursorUtil.getColumnIndexOrThrow(_cursor, "telefono");
      final int _cursorIndexOfCorreo = CursorUtil.getColumnIndexOrThrow(_cursor, "correo");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfBlob = CursorUtil.getColumnIndexOrThrow(_cursor, "blob");
      final int _cursorIndexOfWeb = CursorUtil.getColumnIndexOrThrow(_cursor, "web");
      final int _cursorIndexOfCoberturaId = CursorUtil.getColumnIndexOrThrow(_cursor, "cobertura_id");
      final int _cursorIndexOfPaisId = CursorUtil.getColumnIndexOrThrow(_cursor, "pais_id");
      final int _cursorIndexOfEsAliadoEstrategico = CursorUtil.getColumnIndexOrThrow(_cursor, "es_aliado_estrategico");
      final List<Market> _result = new ArrayList<Market>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Market _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpNombre;
        _tmpNombre = _cursor.getString(_cursorIndexOfNombre);
        final String _tmpDescripcion;
        _tmpDescripcion = _cursor.getString(_cursorIndexOfDescripcion);
        final String _tmpContacto;
        _tmpContacto = _cursor.getString(_cursorIndexOfContacto);
        final int _tmpTelefono;
        _tmpTelefono = _cursor.getInt(_cursorIndexOfTelefono);
        final String _tmpCorreo;
        _tmpCorreo = _cursor.getString(_cursorIndexOfCorreo);
        final String _tmpLogo;
        _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        final byte[] _tmpBlob;
        if (_cursor.isNull(_cursorIndexOfBlob)) {
          _tmpBlob = null;
        } else {
          _tmpBlob = _cursor.getBlob(_cursorIndexOfBlob);
        }
        final String _tmpWeb;
        _tmpWeb = _cursor.getString(_cursorIndexOfWeb);
        final int _tmpCobertura_id;
        _tmpCobertura_id = _cursor.getInt(_cursorIndexOfCoberturaId);
        final int _tmpPais_id;
        _tmpPais_id = _cursor.getInt(_cursorIndexOfPaisId);
        final int _tmpEs_aliado_estrategico;
        _tmpEs_aliado_estrategico = _cursor.getInt(_cursorIndexOfEsAliadoEstrategico);
        // Same column-to-constructor order as in the other two queries; all three mappings must
        // change together if Market changes.
        _item = new Market(_tmpId,_tmpNombre,_tmpDescripcion,_tmpContacto,_tmpTelefono,_tmpCorreo,_tmpLogo,_tmpBlob,_tmpWeb,_tmpCobertura_id,_tmpPais_id,_tmpEs_aliado_estrategico);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs on every path, so a failed mapping still returns the statement to Room's
      // pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Lists no type converters; each column maps straight to an int, a String or a byte array.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
