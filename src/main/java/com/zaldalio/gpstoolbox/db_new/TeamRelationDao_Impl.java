/*
 * Implements the team relation data access object over Room's RoomDatabase, reading and writing
 * rows of the team_relation table. Every write runs inside its own database transaction. Insert
 * and update use entity adapters that bind all six columns. The delete methods borrow a shared,
 * reusable compiled statement, bind their arguments, run it and hand it back. The query methods
 * bind arguments into a pooled RoomSQLiteQuery, walk the returned Cursor and map each row onto a
 * new TeamRelation, closing the cursor and releasing the query in a finally block.
 */
package com.zaldalio.gpstoolbox.db_new;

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

@SuppressWarnings("unchecked")
public final class TeamRelationDao_Impl implements TeamRelationDao {
  /**
   * The database every adapter and statement below is tied to, and the one whose transactions wrap
   * each write.
   */
  private final RoomDatabase __db;

  /**
   * Binds a TeamRelation into the INSERT statement; its insertAndReturnId gives the new row id.
   */
  private final EntityInsertionAdapter<TeamRelation> __insertionAdapterOfTeamRelation;

  /**
   * Binds a TeamRelation into the UPDATE statement keyed on id; its handle gives the count of rows
   * changed.
   */
  private final EntityDeletionOrUpdateAdapter<TeamRelation> __updateAdapterOfTeamRelation;

  /**
   * Each SharedSQLiteStatement field holds one compiled DELETE that is reused across calls;
   * acquire and release must be paired around each use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByDataId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByUuidAndTeamId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByTeam;

  /**
   * All adapters and statements are built once here against the same database, so one instance of
   * this class serves every call.
   */
  public TeamRelationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeamRelation = new EntityInsertionAdapter<TeamRelation>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id; for example
        // an unsaved TeamRelation with id 0 gets the next rowid, while id 7 is inserted as 7. OR
        // ABORT makes a constraint clash fail the statement.
        return "INSERT OR ABORT INTO `team_relation` (`id`,`data_id`,`type`,`team_id`,`uuid`,`server_id`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeamRelation value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getDataid());
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getTeamid());
        // A null uuid is stored as SQL NULL, since bindString cannot take null.
        if (value.getUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUuid());
        }
        stmt.bindLong(6, value.getServerId());
      }
    };
    this.__updateAdapterOfTeamRelation = new EntityDeletionOrUpdateAdapter<TeamRelation>(__db) {
      @Override
      public String createQuery() {
        // The id is written back to itself and also used in the WHERE clause, so the row keeps its
        // key while every other column is overwritten.
        return "UPDATE OR ABORT `team_relation` SET `id` = ?,`data_id` = ?,`type` = ?,`team_id` = ?,`uuid` = ?,`server_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeamRelation value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getDataid());
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getTeamid());
        if (value.getUuid() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUuid());
        }
        stmt.bindLong(6, value.getServerId());
        // Binds the same id a second time, for the WHERE clause placeholder.
        stmt.bindLong(7, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM team_relation WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByDataId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every relation with this data id and type pair, whatever its team.
        final String _query = "DELETE FROM team_relation WHERE data_id = ? AND type = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUuidAndTeamId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // When uuid or teamId is null, the placeholder becomes NULL and "= NULL" matches no row,
        // so nothing is deleted.
        final String _query = "DELETE FROM team_relation WHERE uuid = ? AND team_id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM team_relation";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllByTeam = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears all relations of one team and returns how many rows went.
        final String _query = "DELETE FROM team_relation WHERE team_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final TeamRelation sync) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Opens a transaction so the write commits only if setTransactionSuccessful is reached; an
    // exception skips that call and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      // Returns the new row id; with OR ABORT a constraint clash throws instead and the finally
      // block rolls back.
      long _result = __insertionAdapterOfTeamRelation.insertAndReturnId(sync);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final TeamRelation sync) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      int _tmp;
      // handle returns the number of rows whose id matched, so 0 means no row with that id
      // existed.
      _tmp = __updateAdapterOfTeamRelation.handle(sync);
      _total +=_tmp;
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; the finally block must release it or later calls
    // cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released only after the transaction has ended, so the statement is not handed to another
      // call while still in use.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteByDataId(final long dataid, final int type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDataId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, dataid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, type);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByDataId.release(_stmt);
    }
  }

  @Override
  public int deleteByUuidAndTeamId(final String uuid, final String teamId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUuidAndTeamId.acquire();
    int _argIndex = 1;
    // Strings are bound with bindNull or bindString depending on null, as bindString cannot take
    // null.
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    if (teamId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, teamId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUuidAndTeamId.release(_stmt);
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteAllByTeam(final long teamid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByTeam.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, teamid);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllByTeam.release(_stmt);
    }
  }

  @Override
  public List<TeamRelation> selectAll(final long teamid) {
    // Returns every relation of one team; an empty list, not null, when the team has none.
    final String _sql = "SELECT * FROM team_relation WHERE team_id = ?";
    // Takes a pooled query object sized for one argument; it goes back to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, teamid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws
      // rather than reading wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDataid = CursorUtil.getColumnIndexOrThrow(_cursor, "data_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTeamid = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      // Sizes the list to the row count so it does not grow during the loop.
      final List<TeamRelation> _result = new ArrayList<TeamRelation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TeamRelation _item;
        _item = new TeamRelation();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.setDataid(_cursor.getInt(_cursorIndexOfDataid));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setTeamid(_cursor.getInt(_cursorIndexOfTeamid));
        final String _tmpUuid;
        // A NULL uuid column is mapped to a null field rather than read as a string.
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        _item.setServerId(_cursor.getLong(_cursorIndexOfServerId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int hasKey(final long dataid, final int type) {
    // COUNT(*) gives the number of matching rows, so duplicates of a data id and type pair give
    // values above 1.
    final String _sql = "SELECT COUNT(*) FROM team_relation WHERE data_id = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dataid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 fallback only applies to an empty cursor.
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

  /**
   * Looks up one relation by uuid, team id and type; a null uuid or teamid binds NULL and so
   * matches nothing, returning null.
   */
  @Override
  public TeamRelation selectByUuidAndTeamid(final String uuid, final String teamid,
      final int type) {
    final String _sql = "SELECT * FROM team_relation WHERE uuid = ? AND team_id = ? AND type = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    _argIndex = 2;
    if (teamid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, teamid);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfDataid = CursorUtil.getColumnIndexOrThrow(_cursor, "data_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTeamid = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, "server_id");
      final TeamRelation _result;
      // Only the first matching row is mapped; any further matches are ignored.
      if(_cursor.moveToFirst()) {
        _result = new TeamRelation();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setDataid(_cursor.getInt(_cursorIndexOfDataid));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setTeamid(_cursor.getInt(_cursorIndexOfTeamid));
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
        _result.setServerId(_cursor.getLong(_cursorIndexOfServerId));
      } else {
        // No match gives null, so callers must check before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that no type converters are needed, as every column here is a plain number or string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
