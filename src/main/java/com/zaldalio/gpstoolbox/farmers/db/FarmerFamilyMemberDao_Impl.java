/*
 * Stores and loads FarmerFamilyMember rows in the t_power_family table of a RoomDatabase, mapping
 * each object's fields to columns and back. The constructor builds one insert adapter, one update
 * adapter and three reusable delete statements, all tied to the same database. Each write method
 * binds its values, runs inside its own transaction and returns a row id or a count of affected
 * rows. Each read method acquires a pooled query, maps cursor rows by column name, and closes the
 * cursor and releases the query in a finally block, so both are freed even when mapping throws.
 */
package com.zaldalio.gpstoolbox.farmers.db;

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
public final class FarmerFamilyMemberDao_Impl implements FarmerFamilyMemberDao {
  // Database that every adapter, shared statement and query in this class runs against, and whose
  // transactions each write method opens and ends.
  private final RoomDatabase __db;

  // Built once and reused by insert; its bind step fills seven placeholders in the column order
  // id, client_id, name, card_id, kinship, kinship_id, type.
  private final EntityInsertionAdapter<FarmerFamilyMember> __insertionAdapterOfFarmerFamilyMember;

  private final EntityDeletionOrUpdateAdapter<FarmerFamilyMember> __updateAdapterOfFarmerFamilyMember;

  // Each shared statement holds one SQL string; a method must acquire it before binding and
  // release it afterwards, or it is not handed back for reuse.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByClientId;

  public FarmerFamilyMemberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFarmerFamilyMember = new EntityInsertionAdapter<FarmerFamilyMember>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh row id: a new member
        // with id 0 gets the next free id, while a member carrying id 12 is written as 12. OR
        // ABORT makes a constraint violation throw instead of replacing a row.
        return "INSERT OR ABORT INTO `t_power_family` (`id`,`client_id`,`name`,`card_id`,`kinship`,`kinship_id`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FarmerFamilyMember value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getClientId());
        // Nullable text columns are bound as SQL NULL when the getter returns null, else as text;
        // kinship_id and type are primitives and are always bound as longs.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCardId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCardId());
        }
        if (value.getKinship() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKinship());
        }
        stmt.bindLong(6, value.getKinshipId());
        stmt.bindLong(7, value.getType());
      }
    };
    this.__updateAdapterOfFarmerFamilyMember = new EntityDeletionOrUpdateAdapter<FarmerFamilyMember>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice: the SET part writes the same id back and the WHERE part picks the
        // row, so an entity whose id matches no row changes nothing.
        return "UPDATE OR ABORT `t_power_family` SET `id` = ?,`client_id` = ?,`name` = ?,`card_id` = ?,`kinship` = ?,`kinship_id` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FarmerFamilyMember value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getClientId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCardId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCardId());
        }
        if (value.getKinship() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKinship());
        }
        stmt.bindLong(6, value.getKinshipId());
        stmt.bindLong(7, value.getType());
        // Eighth placeholder is the WHERE id and must stay last to line up with the query string.
        stmt.bindLong(8, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_family";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_power_family WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByClientId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only rows matching both the client id and the type, so the same client's members
        // under another type remain.
        final String _query = "DELETE FROM t_power_family WHERE client_id = ? AND type = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final FarmerFamilyMember client) {
    // Room check that throws if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId yields the SQLite row id of the new row, which is the assigned id when
      // the entity's id was 0.
      long _result = __insertionAdapterOfFarmerFamilyMember.insertAndReturnId(client);
      // Success is marked only after the insert returns; if it throws, endTransaction runs without
      // it and the transaction rolls back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final FarmerFamilyMember client) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns how many rows the UPDATE changed, 0 when no row has the entity's id.
      _total += __updateAdapterOfFarmerFamilyMember.handle(client);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released only after
    // endTransaction, so it stays reserved for the whole write.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, 0 on an empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // SQLite placeholders are numbered from 1.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteByClientId(final long clientId, final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByClientId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, clientId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows, e.g. 3 when the client has three members of the given
      // type.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByClientId.release(_stmt);
    }
  }

  @Override
  public int hasKey(final long id) {
    // COUNT(*) always returns one row, so the result is the number of rows with this id and the
    // else branch only covers a cursor with no rows.
    final String _sql = "SELECT COUNT(*) FROM t_power_family WHERE id = ?";
    // The second argument of acquire is the number of bind parameters in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // Reads open no transaction of their own; cursor and pooled query are freed in the finally
    // block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FarmerFamilyMember> selectAll() {
    final String _sql = "SELECT * FROM t_power_family";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if the table lacks one of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
      final int _cursorIndexOfKinship = CursorUtil.getColumnIndexOrThrow(_cursor, "kinship");
      final int _cursorIndexOfKinshipId = CursorUtil.getColumnIndexOrThrow(_cursor, "kinship_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // List is sized to the cursor's row count; an empty table gives an empty list, never null.
      final List<FarmerFamilyMember> _result = new ArrayList<FarmerFamilyMember>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FarmerFamilyMember _item;
        _item = new FarmerFamilyMember();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpClientId;
        _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        _item.setClientId(_tmpClientId);
        final String _tmpName;
        // isNull is checked first so a SQL NULL becomes a null field on the entity.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpCardId;
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        }
        _item.setCardId(_tmpCardId);
        final String _tmpKinship;
        if (_cursor.isNull(_cursorIndexOfKinship)) {
          _tmpKinship = null;
        } else {
          _tmpKinship = _cursor.getString(_cursorIndexOfKinship);
        }
        _item.setKinship(_tmpKinship);
        final int _tmpKinshipId;
        _tmpKinshipId = _cursor.getInt(_cursorIndexOfKinshipId);
        _item.setKinshipId(_tmpKinshipId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public FarmerFamilyMember selectById(final long id) {
    final String _sql = "SELECT * FROM t_power_family WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
      final int _cursorIndexOfKinship = CursorUtil.getColumnIndexOrThrow(_cursor, "kinship");
      final int _cursorIndexOfKinshipId = CursorUtil.getColumnIndexOrThrow(_cursor, "kinship_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final FarmerFamilyMember _result;
      // Only the first row is mapped; with no match the method returns null, which callers must
      // check.
      if(_cursor.moveToFirst()) {
        _result = new FarmerFamilyMember();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpClientId;
        _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        _result.setClientId(_tmpClientId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpCardId;
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        }
        _result.setCardId(_tmpCardId);
        final String _tmpKinship;
        if (_cursor.isNull(_cursorIndexOfKinship)) {
          _tmpKinship = null;
        } else {
          _tmpKinship = _cursor.getString(_cursorIndexOfKinship);
        }
        _result.setKinship(_tmpKinship);
        final int _tmpKinshipId;
        _tmpKinshipId = _cursor.getInt(_cursorIndexOfKinshipId);
        _result.setKinshipId(_tmpKinshipId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.setType(_tmpType);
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
  public List<FarmerFamilyMember> selectByClientId(final long id, final int type) {
    // Parameter id is matched against client_id, not the row id; type is bound second to match the
    // AND clause.
    final String _sql = "SELECT * FROM t_power_family WHERE client_id = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
      final int _cursorIndexOfKinship = CursorUtil.getColumnIndexOrThrow(_cursor, "kinship");
      final int _cursorIndexOfKinshipId = CursorUtil.getColumnIndexOrThrow(_cursor, "kinship_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<FarmerFamilyMember> _result = new ArrayList<FarmerFamilyMember>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FarmerFamilyMember _item;
        _item = new FarmerFamilyMember();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final long _tmpClientId;
        _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
        _item.setClientId(_tmpClientId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpCardId;
        if (_cursor.isNull(_cursorIndexOfCardId)) {
          _tmpCardId = null;
        } else {
          _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
        }
        _item.setCardId(_tmpCardId);
        final String _tmpKinship;
        if (_cursor.isNull(_cursorIndexOfKinship)) {
          _tmpKinship = null;
        } else {
          _tmpKinship = _cursor.getString(_cursorIndexOfKinship);
        }
        _item.setKinship(_tmpKinship);
        final int _tmpKinshipId;
        _tmpKinshipId = _cursor.getInt(_cursorIndexOfKinshipId);
        _item.setKinshipId(_tmpKinshipId);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because each mapped column is a String, long or int that needs no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
