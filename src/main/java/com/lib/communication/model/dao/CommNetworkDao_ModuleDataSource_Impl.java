/*
 * Stores CommNetwork beans as rows of the t_comm_network table in a Room database and rebuilds
 * beans from those rows. Writes go through an insertion adapter, an update adapter, or one of nine
 * shared prepared statements. Each write binds its arguments, runs inside a transaction that is
 * marked successful only after the SQL returns, and then hands its statement back. Reads take a
 * pooled RoomSQLiteQuery, bind any arguments and copy the ten columns of each row into a fresh
 * bean through its setters, closing the cursor and releasing the query in a finally block. The
 * timestamp and _timestamp columns split the rows into two sets: the ones loadAllUpdated returns
 * and the ones deleteAllNoUpdate removes. Every DAO method first asserts that it is not running
 * inside a suspending transaction, because all of them block the calling thread.
 */
package com.lib.communication.model.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lib.communication.model.beans.CommNetwork;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CommNetworkDao_ModuleDataSource_Impl implements CommNetworkDao {
  /**
   * This one database backs every adapter and shared statement below, and it also supplies the
   * transaction that each write opens and closes.
   */
  private final RoomDatabase __db;

  /**
   * The insert helper's SQL and bind order fix which bean getter feeds which column; every read
   * method mirrors that mapping when it fills a bean.
   */
  private final EntityInsertionAdapter<CommNetwork> __insertionAdapterOfCommNetwork;

  /**
   * Update helper keyed on id: it rewrites all ten columns of the row whose id equals the bean's
   * id.
   */
  private final EntityDeletionOrUpdateAdapter<CommNetwork> __updateAdapterOfCommNetwork;

  /**
   * Each shared statement holds one SQL text, compiled from createQuery and handed out by acquire;
   * the method that acquires it must give it back through release when it is done.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByPointId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByLineId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllLineId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllSuperLineId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllPointId;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllSuperPointId;

  /**
   * Removes rows whose two timestamp columns match; see deleteAllNoUpdate for the exact filter.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

  /**
   * The constructor only wires up helpers and runs no SQL itself; each helper's createQuery
   * supplies its SQL when the statement is first compiled.
   */
  public CommNetworkDao_ModuleDataSource_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommNetwork = new EntityInsertionAdapter<CommNetwork>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bean id of 0 into NULL, so a bean with id 0 gets a key assigned by the
        // database rather than storing 0. OR ABORT makes a key conflict fail the statement with an
        // exception rather than replace the existing row.
        return "INSERT OR ABORT INTO `t_comm_network` (`id`,`line_id`,`point_id`,`super_line_id`,`super_point_id`,`wire_length`,`wire_type`,`cloud_timestamp`,`timestamp`,`_timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommNetwork value) {
        // Positions 1 to 10 follow the column list in the INSERT text, so reordering either the
        // columns or these binds would put values into the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getLineId());
        stmt.bindLong(3, value.getPointId());
        stmt.bindLong(4, value.getSuperLineId());
        stmt.bindLong(5, value.getSuperPointId());
        // The wire length is bound as a double here, but every read method brings it back with
        // getFloat, so the setter always receives a float.
        stmt.bindDouble(6, value.getWireLength());
        stmt.bindLong(7, value.getWireType());
        stmt.bindLong(8, value.getCloudTime());
        // The timestamp column takes getServerTime and _timestamp takes getLocalTime; the sync
        // filters in loadAllUpdated, deleteAllNoUpdate and getMinLocalId compare exactly these two
        // columns.
        stmt.bindLong(9, value.getServerTime());
        stmt.bindLong(10, value.getLocalTime());
      }
    };
    this.__updateAdapterOfCommNetwork = new EntityDeletionOrUpdateAdapter<CommNetwork>(__db) {
      @Override
      public String createQuery() {
        // The SET list names id as well, so position 1 sets the id and position 11 selects the row
        // by its id.
        return "UPDATE OR ABORT `t_comm_network` SET `id` = ?,`line_id` = ?,`point_id` = ?,`super_line_id` = ?,`super_point_id` = ?,`wire_length` = ?,`wire_type` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommNetwork value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getLineId());
        stmt.bindLong(3, value.getPointId());
        stmt.bindLong(4, value.getSuperLineId());
        stmt.bindLong(5, value.getSuperPointId());
        stmt.bindDouble(6, value.getWireLength());
        stmt.bindLong(7, value.getWireType());
        stmt.bindLong(8, value.getCloudTime());
        stmt.bindLong(9, value.getServerTime());
        stmt.bindLong(10, value.getLocalTime());
        // Positions 1 and 11 carry the same value.id, so this adapter can never move a row to a
        // new key; updateId does that. When no row has this id, nothing changes and the count is
        // 0.
        stmt.bindLong(11, value.id);
      }
    };
    this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The SET placeholder comes before the WHERE placeholder, which is why updateId binds the
        // new id at position 1 and the old id at position 2.
        final String _query = "UPDATE  t_comm_network SET id=? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_comm_network WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByPointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_comm_network WHERE point_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByLineId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM t_comm_network WHERE line_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllLineId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every row that refers to the old line id is rewritten. For example, arguments (7, 12)
        // change every row with line_id 7 to 12, and the method returns how many rows changed.
        final String _query = "UPDATE  t_comm_network SET line_id=? WHERE line_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllSuperLineId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This and the super_point_id statement below follow the same pattern; the value to set is
        // bound at position 1 and the value to match at position 2.
        final String _query = "UPDATE  t_comm_network SET super_line_id=? WHERE super_line_id = ?  ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllPointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  t_comm_network SET point_id=? WHERE point_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateAllSuperPointId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE  t_comm_network SET super_point_id=? WHERE super_point_id = ?  ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row is removed only when timestamp is nonzero and equal to _timestamp. For example,
        // (500, 500) is deleted, while (500, 600) and (0, 0) are kept. This is the exact
        // complement of the loadAllUpdated filter for non-null values. A row with NULL in
        // timestamp matches neither filter.
        final String _query = "DELETE FROM t_comm_network WHERE timestamp !=0 AND timestamp = _timestamp";
        return _query;
      }
    };
  }

  @Override
  public long insert(final CommNetwork bean) {
    // Room throws here if the calling thread already holds a suspending transaction, because this
    // blocking call could otherwise deadlock against it.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If it throws, setTransactionSuccessful is never
    // reached, and endTransaction in the finally block rolls the insert back.
    __db.beginTransaction();
    try {
      // The returned value is the new row's rowid. When nullif turned an id of 0 into NULL, this
      // is the only place the caller learns the assigned key.
      long _result = __insertionAdapterOfCommNetwork.insertAndReturnId(bean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final CommNetwork bean) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, so the total is 1 when a row with the bean's id
      // exists and 0 otherwise.
      _total +=__updateAdapterOfCommNetwork.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateId(final long id, final long newId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction begins and released only in the
    // finally block, so a thrown exception still hands it back for the next caller.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
    int _argIndex = 1;
    // The new id goes to position 1 because SET precedes WHERE in the SQL. Swapping these binds
    // would rename the row that has the new id rather than the one that has the old id.
    _stmt.bindLong(_argIndex, newId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // The return value is the number of rows whose id changed, which is 0 when the old id is
      // absent.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction, so it is never handed to another caller
      // while this transaction can still touch it.
      __preparedStmtOfUpdateId.release(_stmt);
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns the number of rows deleted; it is 0 when no row has this id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteByPointId(final long pointId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPointId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pointId);
    __db.beginTransaction();
    try {
      // Deletes every row with this point_id, not just one, and returns how many were removed.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPointId.release(_stmt);
    }
  }

  @Override
  public int deleteByLineId(final long lineId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLineId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, lineId);
    __db.beginTransaction();
    try {
      // Like deleteByPointId, but matches on line_id, so every row of the given line is removed in
      // one statement.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByLineId.release(_stmt);
    }
  }

  @Override
  public int updateAllLineId(final long lineId, final long newLineId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllLineId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newLineId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, lineId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllLineId.release(_stmt);
    }
  }

  @Override
  public int updateAllSuperLineId(final long superLineId, final long newLineId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllSuperLineId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, newLineId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, superLineId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllSuperLineId.release(_stmt);
    }
  }

  @Override
  public int updateAllPointId(final long pointId, final long newPointId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllPointId.acquire();
    int _argIndex = 1;
    // Same order as updateAllLineId: the new point id fills position 1 and the point id being
    // matched fills position 2.
    _stmt.bindLong(_argIndex, newPointId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, pointId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllPointId.release(_stmt);
    }
  }

  @Override
  public int updateAllSuperPointId(final long superPointId, final long newPointId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllSuperPointId.acquire();
    int _argIndex = 1;
    // Rewrites super_point_id on every row holding the old value and returns how many rows
    // changed.
    _stmt.bindLong(_argIndex, newPointId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, superPointId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllSuperPointId.release(_stmt);
    }
  }

  @Override
  public int deleteAllNoUpdate() {
    __db.assertNotSuspendingTransaction();
    // The statement has no placeholders, so it runs without binding anything.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNoUpdate.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllNoUpdate.release(_stmt);
    }
  }

  @Override
  public int count() {
    // COUNT(*) always yields exactly one row, so moveToFirst succeeds and the else branch is only
    // a guard against an empty cursor.
    final String _sql = "SELECT COUNT(*) FROM t_comm_network";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs with no cancellation signal, so it blocks until the cursor is returned.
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
      // The cursor is closed before the query is released, and both happen in the finally block,
      // so a failed read still frees them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long maxId() {
    // On an empty table MAX(id) still returns one row, holding NULL. In that case the result comes
    // from how getLong reads NULL, not from the else branch.
    final String _sql = "SELECT MAX(id) FROM t_comm_network";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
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
  public int hasKey(final long id) {
    // Returns a row count rather than a boolean, so a caller tests the result against 0 to learn
    // whether the id exists.
    final String _sql = "SELECT COUNT(*) FROM t_comm_network WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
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
  public CommNetwork selectById(final long id) {
    // Returns the bean for this id, or null when no row matches.
    final String _sql = "SELECT * FROM t_comm_network WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name, and a missing column throws. The table's column
      // names must therefore match these strings exactly for SELECT * reads to work.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfSuperLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_line_id");
      final int _cursorIndexOfSuperPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_point_id");
      final int _cursorIndexOfWireLength = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_length");
      final int _cursorIndexOfWireType = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_type");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final CommNetwork _result;
      // Only the first row is read; the method returns null when the cursor has no rows.
      if(_cursor.moveToFirst()) {
        _result = new CommNetwork();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _result.setSuperLineId(_cursor.getLong(_cursorIndexOfSuperLineId));
        _result.setSuperPointId(_cursor.getLong(_cursorIndexOfSuperPointId));
        // The wire length is read back as a float, so any precision beyond a float in the stored
        // value is lost here.
        _result.setWireLength(_cursor.getFloat(_cursorIndexOfWireLength));
        // wire_type is read as an int, while the insert bound it with bindLong.
        _result.setWireType(_cursor.getInt(_cursorIndexOfWireType));
        _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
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
   * Reads every row of the table with no ORDER BY, so the list follows whatever order SQLite
   * returns the rows in.
   */
  @Override
  public List<CommNetwork> selectAll() {
    final String _sql = "SELECT * FROM t_comm_network";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfSuperLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_line_id");
      final int _cursorIndexOfSuperPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_point_id");
      final int _cursorIndexOfWireLength = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_length");
      final int _cursorIndexOfWireType = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_type");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      // The list is presized from the cursor's row count. When no rows match, an empty list is
      // returned, never null.
      final List<CommNetwork> _result = new ArrayList<CommNetwork>(_cursor.getCount());
      // A new cursor sits before its first row, so the first moveToNext lands on row one and the
      // loop ends once the rows run out.
      while(_cursor.moveToNext()) {
        final CommNetwork _item;
        _item = new CommNetwork();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _item.setSuperLineId(_cursor.getLong(_cursorIndexOfSuperLineId));
        _item.setSuperPointId(_cursor.getLong(_cursorIndexOfSuperPointId));
        _item.setWireLength(_cursor.getFloat(_cursorIndexOfWireLength));
        _item.setWireType(_cursor.getInt(_cursorIndexOfWireType));
        _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CommNetwork selectBy(final long lineId, final long pointId) {
    // Matches on both line_id and point_id; lineId is bound at position 1 and pointId at position
    // 2, following the order of the WHERE clause.
    final String _sql = "SELECT * FROM t_comm_network WHERE line_id = ? AND point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lineId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pointId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfSuperLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_line_id");
      final int _cursorIndexOfSuperPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_point_id");
      final int _cursorIndexOfWireLength = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_length");
      final int _cursorIndexOfWireType = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_type");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final CommNetwork _result;
      // If several rows share this line and point pair, only the first row is returned. With no
      // ORDER BY, which row that is depends on SQLite.
      if(_cursor.moveToFirst()) {
        _result = new CommNetwork();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _result.setSuperLineId(_cursor.getLong(_cursorIndexOfSuperLineId));
        _result.setSuperPointId(_cursor.getLong(_cursorIndexOfSuperPointId));
        _result.setWireLength(_cursor.getFloat(_cursorIndexOfWireLength));
        _result.setWireType(_cursor.getInt(_cursorIndexOfWireType));
        _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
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
  public List<CommNetwork> selectByPointId(final long pointId) {
    // Returns every row that refers to this point, or an empty list when there are none.
    final String _sql = "SELECT * FROM t_comm_network WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfSuperLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_line_id");
      final int _cursorIndexOfSuperPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_point_id");
      final int _cursorIndexOfWireLength = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_length");
      final int _cursorIndexOfWireType = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_type");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final List<CommNetwork> _result = new ArrayList<CommNetwork>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommNetwork _item;
        _item = new CommNetwork();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _item.setSuperLineId(_cursor.getLong(_cursorIndexOfSuperLineId));
        _item.setSuperPointId(_cursor.getLong(_cursorIndexOfSuperPointId));
        _item.setWireLength(_cursor.getFloat(_cursorIndexOfWireLength));
        _item.setWireType(_cursor.getInt(_cursorIndexOfWireType));
        _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CommNetwork> selectBySuperPointId(final long pointId) {
    // The parameter is named pointId, but it is compared against super_point_id, not point_id.
    final String _sql = "SELECT * FROM t_comm_network WHERE super_point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfSuperLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_line_id");
      final int _cursorIndexOfSuperPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_point_id");
      final int _cursorIndexOfWireLength = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_length");
      final int _cursorIndexOfWireType = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_type");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final List<CommNetwork> _result = new ArrayList<CommNetwork>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommNetwork _item;
        _item = new CommNetwork();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _item.setSuperLineId(_cursor.getLong(_cursorIndexOfSuperLineId));
        _item.setSuperPointId(_cursor.getLong(_cursorIndexOfSuperPointId));
        _item.setWireLength(_cursor.getFloat(_cursorIndexOfWireLength));
        _item.setWireType(_cursor.getInt(_cursorIndexOfWireType));
        _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CommNetwork selectByPointIdLimit(final long pointId) {
    // Uses the same SQL as selectByPointId but keeps only the first row, so the result is a single
    // bean or null.
    final String _sql = "SELECT * FROM t_comm_network WHERE point_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pointId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfSuperLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_line_id");
      final int _cursorIndexOfSuperPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_point_id");
      final int _cursorIndexOfWireLength = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_length");
      final int _cursorIndexOfWireType = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_type");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final CommNetwork _result;
      // The SQL has no LIMIT or ORDER BY, so when several rows match, the row returned is
      // whichever SQLite yields first.
      if(_cursor.moveToFirst()) {
        _result = new CommNetwork();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _result.setSuperLineId(_cursor.getLong(_cursorIndexOfSuperLineId));
        _result.setSuperPointId(_cursor.getLong(_cursorIndexOfSuperPointId));
        _result.setWireLength(_cursor.getFloat(_cursorIndexOfWireLength));
        _result.setWireType(_cursor.getInt(_cursorIndexOfWireType));
        _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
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
  public List<CommNetwork> selectByLineId(final long lineId) {
    // Returns every row on the given line, or an empty list when the line has none.
    final String _sql = "SELECT * FROM t_comm_network WHERE line_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, lineId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfSuperLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_line_id");
      final int _cursorIndexOfSuperPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_point_id");
      final int _cursorIndexOfWireLength = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_length");
      final int _cursorIndexOfWireType = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_type");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final List<CommNetwork> _result = new ArrayList<CommNetwork>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommNetwork _item;
        _item = new CommNetwork();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _item.setSuperLineId(_cursor.getLong(_cursorIndexOfSuperLineId));
        _item.setSuperPointId(_cursor.getLong(_cursorIndexOfSuperPointId));
        _item.setWireLength(_cursor.getFloat(_cursorIndexOfWireLength));
        _item.setWireType(_cursor.getInt(_cursorIndexOfWireType));
        _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CommNetwork> loadAllUpdated() {
    // A row is returned when timestamp is 0 or differs from _timestamp. For example, (0, 0) and
    // (500, 600) are returned, while (500, 500) is not. This is the exact complement of
    // deleteAllNoUpdate's filter.
    final String _sql = "SELECT * FROM t_comm_network WHERE timestamp =0 OR timestamp != _timestamp";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfSuperLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_line_id");
      final int _cursorIndexOfSuperPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_point_id");
      final int _cursorIndexOfWireLength = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_length");
      final int _cursorIndexOfWireType = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_type");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final List<CommNetwork> _result = new ArrayList<CommNetwork>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommNetwork _item;
        _item = new CommNetwork();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _item.setSuperLineId(_cursor.getLong(_cursorIndexOfSuperLineId));
        _item.setSuperPointId(_cursor.getLong(_cursorIndexOfSuperPointId));
        _item.setWireLength(_cursor.getFloat(_cursorIndexOfWireLength));
        _item.setWireType(_cursor.getInt(_cursorIndexOfWireType));
        _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long getMaxId() {
    // Uses the same SQL as maxId, differing only in letter case, and shares its behaviour on an
    // empty table.
    final String _sql = "SELECT max(id) FROM t_comm_network";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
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
  public long getMaxPointId() {
    // Returns the largest point_id in the table. An empty table yields a single NULL row, read
    // through getLong.
    final String _sql = "SELECT max(point_id) FROM t_comm_network";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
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
  public long getMaxSuperPointId() {
    // Returns the largest super_point_id in the table; empty-table behaviour is the same as in
    // getMaxPointId.
    final String _sql = "SELECT max(super_point_id) FROM t_comm_network";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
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
  public long getMinLocalId() {
    // Takes the smallest id among rows whose timestamp is 0. When no such row exists, MIN returns
    // a single NULL row, which getLong reads.
    final String _sql = "SELECT min(id) FROM t_comm_network WHERE timestamp =0 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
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
  public List<CommNetwork> queryPhyTypePoint() {
    // Returns the rows whose point_id appears as an id in t_comm_point with type 2. This is the
    // only query here that reads a second table.
    final String _sql = "SELECT * FROM t_comm_network WHERE point_id in (SELECT id FROM t_comm_point WHERE type = 2)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "line_id");
      final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
      final int _cursorIndexOfSuperLineId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_line_id");
      final int _cursorIndexOfSuperPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "super_point_id");
      final int _cursorIndexOfWireLength = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_length");
      final int _cursorIndexOfWireType = CursorUtil.getColumnIndexOrThrow(_cursor, "wire_type");
      final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
      final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
      final List<CommNetwork> _result = new ArrayList<CommNetwork>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommNetwork _item;
        _item = new CommNetwork();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setLineId(_cursor.getLong(_cursorIndexOfLineId));
        _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
        _item.setSuperLineId(_cursor.getLong(_cursorIndexOfSuperLineId));
        _item.setSuperPointId(_cursor.getLong(_cursorIndexOfSuperPointId));
        _item.setWireLength(_cursor.getFloat(_cursorIndexOfWireLength));
        _item.setWireType(_cursor.getInt(_cursorIndexOfWireType));
        _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
        _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
        _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because every column maps to a primitive the cursor reads directly, so
    // no type converters are involved.
    return Collections.emptyList();
  }
}
