/*
 * Implements FellingDao over a RoomDatabase by binding Felling fields to SQL parameters and
 * mapping cursor rows back into Felling objects. The write methods share one pattern: check that
 * the call is not inside a suspending transaction, run the statement between beginTransaction,
 * setTransactionSuccessful and endTransaction so that a thrown error rolls it back, then return
 * the row id or the count of affected rows. The read methods take a pooled RoomSQLiteQuery, bind
 * its arguments and open a cursor. In a finally block they close the cursor and then release the
 * query. The order in which parameters 1 to 12 are bound must match the column list in each SQL
 * string.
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
public final class FellingDao_Impl implements FellingDao {
  /**
   * Database that every statement and transaction in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT and binds a Felling to it; used only by insert.
   */
  private final EntityInsertionAdapter<Felling> __insertionAdapterOfFelling;

  /**
   * Binds a Felling to the full-row UPDATE; used only by update(Felling).
   */
  private final EntityDeletionOrUpdateAdapter<Felling> __updateAdapterOfFelling;

  /**
   * Reusable statement for update(visible, id); acquire and release must be paired so it can be
   * shared across calls.
   */
  private final SharedSQLiteStatement __updateStatement;

  /**
   * Reusable statement for deleteById, shared the same way as __updateStatement.
   */
  private final SharedSQLiteStatement __deleteByIdStatement;

  /**
   * Builds all four statement holders up front from the one database they share.
   */
  public FellingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFelling = new EntityInsertionAdapter<Felling>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so that SQLite assigns a fresh autoincrement
        // key. A new Felling with id 0 gets a generated key, while one with id 42 is stored as 42
        // and, under OR ABORT, fails if 42 is already taken. The @Ignore fields have no column
        // here.
        return "INSERT OR ABORT INTO `fell` (`id`,`saveTime`,`desc`,`uuid`,`fid`,`saw_number`,`feller`,`memo`,`visible`,`aide`,`found`,`backup_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Felling value) {
        // Parameter 1 is the raw id; the nullif in the SQL handles the 0 case.
        stmt.bindLong(1, value.id);
        // Each nullable String is bound as SQL NULL when it is absent, because bindString does not
        // accept a null value.
        if (value.getTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTime());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesc());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        // fid is a primitive long, so it is always bound as a number, and an unset forest id is
        // stored as 0.
        stmt.bindLong(5, value.getFid());
        if (value.getSawNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSawNumber());
        }
        if (value.getFeller() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFeller());
        }
        if (value.getImgs() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImgs());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0, which matches the visible = 1 filter in selectAll.
        _tmp = value.isVisible() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getAide() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAide());
        }
        if (value.getFound() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFound());
        }
        if (value.getBackupTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBackupTime());
        }
      }
    };
    this.__updateAdapterOfFelling = new EntityDeletionOrUpdateAdapter<Felling>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every mapped column of the row whose id matches, including id itself; OR ABORT
        // makes a constraint violation fail the statement and roll back the transaction.
        return "UPDATE OR ABORT `fell` SET `id` = ?,`saveTime` = ?,`desc` = ?,`uuid` = ?,`fid` = ?,`saw_number` = ?,`feller` = ?,`memo` = ?,`visible` = ?,`aide` = ?,`found` = ?,`backup_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Felling value) {
        stmt.bindLong(1, value.id);
        if (value.getTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTime());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesc());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        stmt.bindLong(5, value.getFid());
        if (value.getSawNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSawNumber());
        }
        if (value.getFeller() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFeller());
        }
        if (value.getImgs() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImgs());
        }
        final int _tmp;
        _tmp = value.isVisible() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getAide() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAide());
        }
        if (value.getFound() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFound());
        }
        if (value.getBackupTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBackupTime());
        }
        // Parameter 13 is the WHERE id. Parameter 1 is bound to the same value.id, so the key is
        // rewritten to its own value and does not change.
        stmt.bindLong(13, value.id);
      }
    };
    // Only the visible column is changed, so the other fields of the row stay as stored.
    this.__updateStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE fell SET visible = ?  WHERE id = ?";
        return _query;
      }
    };
    // Removes the row outright, unlike update(0, id), which only hides it from selectAll.
    this.__deleteByIdStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM fell WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Felling felling) {
    // Room rejects this blocking call if it is made inside a suspending coroutine transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. On a conflict the insert throws, setTransactionSuccessful is
      // skipped, and endTransaction rolls the insert back.
      long _result = __insertionAdapterOfFelling.insertAndReturnId(felling);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // endTransaction always runs; without the successful mark set above, it rolls the work back.
      __db.endTransaction();
    }
  }

  @Override
  public int update(final Felling felling) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, so 0 means no row with this id exists.
      _total +=__updateAdapterOfFelling.handle(felling);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final int visible, final long id) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts, and the statement is held until it is
    // released in the finally block.
    final SupportSQLiteStatement _stmt = __updateStatement.acquire();
    int _argIndex = 1;
    // visible is stored as given. 1 shows the row in selectAll and 0 hides it. A value such as 2
    // is stored, skipped by the visible = 1 test in selectAll, yet read back as true because the
    // readers test != 0.
    _stmt.bindLong(_argIndex, visible);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns the number of rows updated, or 0 when no row has this id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends so the next call can reuse the same statement.
      __updateStatement.release(_stmt);
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __deleteByIdStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns 1 when the row existed and 0 otherwise, since id is the primary key.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __deleteByIdStatement.release(_stmt);
    }
  }

  @Override
  public int count() {
    // Counts every row, hidden ones included, so the result can exceed selectAll().size().
    final String _sql = "SELECT COUNT(*) FROM fell";
    // Takes a pooled query object sized for 0 bind arguments; it must be released only after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks DBUtil not to copy the cursor into memory, and null passes no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Falls back to 0 if the cursor has no row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before release so the query object goes back to the pool only once
      // nothing reads from it.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int hasKey(final long id) {
    // Returns 1 when a row with this id exists and 0 otherwise, because id is the primary key.
    final String _sql = "SELECT COUNT(*) FROM fell WHERE id = ?";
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
  public int hasUuid(final String uuid) {
    final String _sql = "SELECT COUNT(*) FROM fell WHERE uuid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null uuid is bound as SQL NULL. Since uuid = NULL is never true in SQL, the count is then
    // 0 even if some rows have no uuid.
    if (uuid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uuid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      // Counts all matches; the entity declares no unique constraint on uuid, so the result can
      // exceed 1.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Felling> selectAll() {
    // Lists only rows with visible = 1, in whatever order SQLite returns them, since no ORDER BY
    // is given.
    final String _sql = "SELECT * FROM fell WHERE visible = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop; a missing column throws instead
      // of letting the loop read the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
      final int _cursorIndexOfSawNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "saw_number");
      final int _cursorIndexOfFeller = CursorUtil.getColumnIndexOrThrow(_cursor, "feller");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfAide = CursorUtil.getColumnIndexOrThrow(_cursor, "aide");
      final int _cursorIndexOfFound = CursorUtil.getColumnIndexOrThrow(_cursor, "found");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // The list is pre-sized to the row count, and an empty table yields an empty list, not null.
      final List<Felling> _result = new ArrayList<Felling>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Felling _item;
        _item = new Felling();
        final long _tmpId;
        // id is read as a long and set directly on the public field, bypassing setId.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpTime;
        // NULL text columns become null fields, and each String column below follows the same
        // check.
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final long _tmpFid;
        // fid is read with getLong without a null check because it maps to a primitive long.
        _tmpFid = _cursor.getLong(_cursorIndexOfFid);
        _item.setFid(_tmpFid);
        final String _tmpSawNumber;
        if (_cursor.isNull(_cursorIndexOfSawNumber)) {
          _tmpSawNumber = null;
        } else {
          _tmpSawNumber = _cursor.getString(_cursorIndexOfSawNumber);
        }
        _item.setSawNumber(_tmpSawNumber);
        final String _tmpFeller;
        if (_cursor.isNull(_cursorIndexOfFeller)) {
          _tmpFeller = null;
        } else {
          _tmpFeller = _cursor.getString(_cursorIndexOfFeller);
        }
        _item.setFeller(_tmpFeller);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        // Any nonzero stored value reads back as visible, so 1 gives true and 0 gives false.
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        final String _tmpAide;
        if (_cursor.isNull(_cursorIndexOfAide)) {
          _tmpAide = null;
        } else {
          _tmpAide = _cursor.getString(_cursorIndexOfAide);
        }
        _item.setAide(_tmpAide);
        final String _tmpFound;
        if (_cursor.isNull(_cursorIndexOfFound)) {
          _tmpFound = null;
        } else {
          _tmpFound = _cursor.getString(_cursorIndexOfFound);
        }
        _item.setFound(_tmpFound);
        final String _tmpBackupTime;
        if (_cursor.isNull(_cursorIndexOfBackupTime)) {
          _tmpBackupTime = null;
        } else {
          _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
        }
        _item.setBackupTime(_tmpBackupTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Felling selectById(final long id) {
    final String _sql = "SELECT * FROM fell WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Fills the single placeholder reserved by acquire(_sql, 1).
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
      final int _cursorIndexOfSawNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "saw_number");
      final int _cursorIndexOfFeller = CursorUtil.getColumnIndexOrThrow(_cursor, "feller");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfAide = CursorUtil.getColumnIndexOrThrow(_cursor, "aide");
      final int _cursorIndexOfFound = CursorUtil.getColumnIndexOrThrow(_cursor, "found");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      final Felling _result;
      // At most one row can match because id is the primary key, and only that first row is
      // mapped.
      if(_cursor.moveToFirst()) {
        _result = new Felling();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.id = _tmpId;
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _result.setTime(_tmpTime);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _result.setUuid(_tmpUuid);
        final long _tmpFid;
        _tmpFid = _cursor.getLong(_cursorIndexOfFid);
        _result.setFid(_tmpFid);
        final String _tmpSawNumber;
        if (_cursor.isNull(_cursorIndexOfSawNumber)) {
          _tmpSawNumber = null;
        } else {
          _tmpSawNumber = _cursor.getString(_cursorIndexOfSawNumber);
        }
        _result.setSawNumber(_tmpSawNumber);
        final String _tmpFeller;
        if (_cursor.isNull(_cursorIndexOfFeller)) {
          _tmpFeller = null;
        } else {
          _tmpFeller = _cursor.getString(_cursorIndexOfFeller);
        }
        _result.setFeller(_tmpFeller);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _result.setImgs(_tmpImgs);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _result.setVisible(_tmpVisible);
        final String _tmpAide;
        if (_cursor.isNull(_cursorIndexOfAide)) {
          _tmpAide = null;
        } else {
          _tmpAide = _cursor.getString(_cursorIndexOfAide);
        }
        _result.setAide(_tmpAide);
        final String _tmpFound;
        if (_cursor.isNull(_cursorIndexOfFound)) {
          _tmpFound = null;
        } else {
          _tmpFound = _cursor.getString(_cursorIndexOfFound);
        }
        _result.setFound(_tmpFound);
        final String _tmpBackupTime;
        if (_cursor.isNull(_cursorIndexOfBackupTime)) {
          _tmpBackupTime = null;
        } else {
          _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
        }
        _result.setBackupTime(_tmpBackupTime);
      } else {
        // Returns null when no row has this id, so callers must check the result before using it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Felling> selectByFid(final long id) {
    // Hidden rows are included here, so callers that show only visible records must check
    // isVisible.
    final String _sql = "SELECT * FROM fell WHERE fid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "saveTime");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfFid = CursorUtil.getColumnIndexOrThrow(_cursor, "fid");
      final int _cursorIndexOfSawNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "saw_number");
      final int _cursorIndexOfFeller = CursorUtil.getColumnIndexOrThrow(_cursor, "feller");
      final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
      final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
      final int _cursorIndexOfAide = CursorUtil.getColumnIndexOrThrow(_cursor, "aide");
      final int _cursorIndexOfFound = CursorUtil.getColumnIndexOrThrow(_cursor, "found");
      final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
      // An unknown forest id yields an empty list.
      final List<Felling> _result = new ArrayList<Felling>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Felling _item;
        _item = new Felling();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.id = _tmpId;
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item.setUuid(_tmpUuid);
        final long _tmpFid;
        _tmpFid = _cursor.getLong(_cursorIndexOfFid);
        _item.setFid(_tmpFid);
        final String _tmpSawNumber;
        if (_cursor.isNull(_cursorIndexOfSawNumber)) {
          _tmpSawNumber = null;
        } else {
          _tmpSawNumber = _cursor.getString(_cursorIndexOfSawNumber);
        }
        _item.setSawNumber(_tmpSawNumber);
        final String _tmpFeller;
        if (_cursor.isNull(_cursorIndexOfFeller)) {
          _tmpFeller = null;
        } else {
          _tmpFeller = _cursor.getString(_cursorIndexOfFeller);
        }
        _item.setFeller(_tmpFeller);
        final String _tmpImgs;
        if (_cursor.isNull(_cursorIndexOfImgs)) {
          _tmpImgs = null;
        } else {
          _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
        }
        _item.setImgs(_tmpImgs);
        final boolean _tmpVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfVisible);
        _tmpVisible = _tmp != 0;
        _item.setVisible(_tmpVisible);
        final String _tmpAide;
        if (_cursor.isNull(_cursorIndexOfAide)) {
          _tmpAide = null;
        } else {
          _tmpAide = _cursor.getString(_cursorIndexOfAide);
        }
        _item.setAide(_tmpAide);
        final String _tmpFound;
        if (_cursor.isNull(_cursorIndexOfFound)) {
          _tmpFound = null;
        } else {
          _tmpFound = _cursor.getString(_cursorIndexOfFound);
        }
        _item.setFound(_tmpFound);
        final String _tmpBackupTime;
        if (_cursor.isNull(_cursorIndexOfBackupTime)) {
          _tmpBackupTime = null;
        } else {
          _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
        }
        _item.setBackupTime(_tmpBackupTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Empty because every mapped column is a String, long or boolean, which Room binds without a
   * TypeConverter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
