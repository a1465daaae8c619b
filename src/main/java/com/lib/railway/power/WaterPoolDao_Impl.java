/*
 * Reads and writes the t_water_pool table as WaterPool objects through Room, implementing
 * WaterPoolDao. Writes use reusable statements: the insert and update adapters bind each WaterPool
 * field to a column by position, and the shared statements for deletes and id changes are
 * acquired, bound, run inside a transaction and released. Reads take a pooled RoomSQLiteQuery,
 * resolve column indexes by name once and copy each row into a new WaterPool, turning NULL text
 * columns into null strings. Two columns drive selection: timestamp holds the server time and
 * _timestamp the local time. loadAllUpdated, hasUpdate and pickOneWaitUpload pick rows whose
 * server time is 0 or differs from local time, and for non-NULL timestamps deleteAllNoUpdate
 * removes exactly the rows that filter leaves out.
 */
package com.lib.railway.power;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lib.railway.power.water.WaterPool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WaterPoolDao_Impl implements WaterPoolDao {
    /**
     * Room database shared by every adapter, statement and query below; its beginTransaction and
     * endTransaction calls wrap each write.
     */
    private final RoomDatabase db;

    /**
     * Builds and binds the INSERT for a WaterPool; insert runs it inside its own transaction.
     */
    private final EntityInsertionAdapter<WaterPool> insertionAdapterOfWaterPool;

    /**
     * Builds and binds the UPDATE keyed on the entity's own id; update runs it inside its own
     * transaction.
     */
    private final EntityDeletionOrUpdateAdapter<WaterPool> updateAdapterOfWaterPool;

    /**
     * Reusable compiled DELETE by id; like the holders below it is acquired, bound, run and
     * released within a single method call.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteById;

    /**
     * DELETE of rows whose two timestamps are equal and nonzero, run by deleteAllNoUpdate.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteAllNoUpdate;

    /**
     * DELETE of every row, run by deleteAll.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    /**
     * UPDATE that moves a row from an old key to a new key, run by updateId.
     */
    private final SharedSQLiteStatement preparedStmtOfUpdateId;

    /**
     * UPDATE that relabels rows from an old point id to a new one, run by updatePointId.
     */
    private final SharedSQLiteStatement preparedStmtOfUpdatePointId;

    /**
     * Creates one adapter or shared statement per write operation; each only supplies SQL through
     * createQuery, so nothing touches the database here.
     */
    public WaterPoolDao_Impl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapterOfWaterPool = new EntityInsertionAdapter<WaterPool>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR ABORT makes a constraint conflict throw and undo this statement.
                // nullif(?, 0) turns an id of 0 into NULL, leaving the key to the database, while
                // any nonzero id is stored as given.
                return "INSERT OR ABORT INTO `t_water_pool` (`id`,`point_id`,`name`,`img_full`,`desc`,`timestamp`,`_timestamp`,`verify_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WaterPool value) {
                // Placeholders are bound by position and must follow the column list: 1 id, 2
                // point_id, 3 name, 4 img_full, 5 desc, 6 timestamp, 7 _timestamp, 8
                // verify_status.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.getPointId());
                // Null text is bound with bindNull because the platform's bindString rejects null.
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getImageFull() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImageFull());
                }
                if (value.getDesc() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDesc());
                }
                // Server time goes into timestamp and local time into _timestamp; this pairing is
                // what the upload filters and deleteAllNoUpdate compare.
                stmt.bindLong(6, value.getServerTime());
                stmt.bindLong(7, value.getLocalTime());
                stmt.bindLong(8, value.getVerifyStatus());
            }
        };
        this.updateAdapterOfWaterPool = new EntityDeletionOrUpdateAdapter<WaterPool>(__db) {
            @Override
            public String createQuery() {
                // SET includes id, but WHERE is bound to that same id, so this never changes a
                // row's key; updateId is the way to do that.
                return "UPDATE OR ABORT `t_water_pool` SET `id` = ?,`point_id` = ?,`name` = ?,`img_full` = ?,`desc` = ?,`timestamp` = ?,`_timestamp` = ?,`verify_status` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WaterPool value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.getPointId());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getImageFull() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImageFull());
                }
                if (value.getDesc() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getDesc());
                }
                stmt.bindLong(6, value.getServerTime());
                stmt.bindLong(7, value.getLocalTime());
                stmt.bindLong(8, value.getVerifyStatus());
                // Slot 9 is the WHERE key; if no row has this id the update changes 0 rows and
                // nothing is inserted.
                stmt.bindLong(9, value.id);
            }
        };
        this.preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM t_water_pool WHERE id = ?";
                return _query;
            }
        };
        this.preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Rows with server time 700 and local time 700 are deleted here; rows with 0/500
                // or 700/900 stay, since those are the ones the upload filters return.
                String _query = "DELETE FROM t_water_pool WHERE timestamp !=0 AND timestamp = _timestamp";
                return _query;
            }
        };
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = "DELETE FROM t_water_pool";
                return _query;
            }
        };
        this.preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // First placeholder is the new id and the second the old one, so updateId binds
                // its parameters in reverse order.
                String _query = "UPDATE  t_water_pool SET id=? WHERE id = ?";
                return _query;
            }
        };
        this.preparedStmtOfUpdatePointId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Relabels every row carrying the old point id, which may be several rows or none.
                String _query = "UPDATE  t_water_pool SET point_id=? WHERE point_id = ?";
                return _query;
            }
        };
    }

    /**
     * Returns the new row id from insertAndReturnId; if the insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the transaction back.
     */
    @Override
    public long insert(final WaterPool pool) {
        // Room's check that this blocking call is not made from inside a suspending transaction;
        // every method below repeats it.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            long _result = insertionAdapterOfWaterPool.insertAndReturnId(pool);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns how many rows changed, 0 when no row has pool.id; the transaction handling is the
     * same as in insert, so a thrown conflict leaves the table unchanged.
     */
    @Override
    public int update(final WaterPool pool) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            int _total = updateAdapterOfWaterPool.handle(pool);
            db.setTransactionSuccessful();
            return _total;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Binds the id before opening the transaction and returns the number of deleted rows, 0 when
     * the id is absent.
     */
    @Override
    public int deleteById(final long id) {
        db.assertNotSuspendingTransaction();
        // acquire hands back the holder's compiled statement; slot 1 is rebound on every call, so
        // the previous call's value never leaks through.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            // Release follows endTransaction in finally so the statement is handed back even when
            // the delete throws, letting the next call reuse it rather than build another.
            preparedStmtOfDeleteById.release(_stmt);
        }
    }

    /**
     * Removes rows whose server time is nonzero and equal to local time and returns how many were
     * removed; rows returned by loadAllUpdated are untouched.
     */
    @Override
    public int deleteAllNoUpdate() {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAllNoUpdate.acquire();
        db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            preparedStmtOfDeleteAllNoUpdate.release(_stmt);
        }
    }

    /**
     * Empties the table whatever the timestamps hold and returns the number of deleted rows.
     */
    @Override
    public int deleteAll() {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();
        db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * updateId(5, 42) binds 42 to SET and 5 to WHERE, so row 5 becomes row 42 and the result is 1;
     * with no row 5 the result is 0.
     */
    @Override
    public int updateId(final long oldId, final long newId) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = preparedStmtOfUpdateId.acquire();
        // _argIndex follows placeholder order in the SQL, not the method's parameter order.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, oldId);
        db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            preparedStmtOfUpdateId.release(_stmt);
        }
    }

    /**
     * Uses the same reversed binding as updateId but on point_id, so updatePointId(3, 8) relabels
     * every row with point 3 as point 8 and returns how many it relabeled.
     */
    @Override
    public int updatePointId(final long oldId, final long newId) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = preparedStmtOfUpdatePointId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, oldId);
        db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            preparedStmtOfUpdatePointId.release(_stmt);
        }
    }

    /**
     * COUNT(*) always yields exactly one row, so the else branch is only a guard; an empty table
     * already reads as 0 from that row.
     */
    @Override
    public int count() {
        final String _sql = "SELECT COUNT(*) FROM t_water_pool";
        // The pooled query takes 0 arguments and is released in finally after the cursor closes,
        // so the pool gets it back even when reading throws.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        // false asks for the cursor as returned rather than a copy, and null means no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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
     * MAX(id) returns one row even on an empty table, holding NULL, which getLong reads as 0; an
     * empty table and a table whose largest id is 0 therefore give the same result.
     */
    @Override
    public long maxId() {
        final String _sql = "SELECT MAX(id) FROM t_water_pool";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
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

    /**
     * Returns the count of rows with this id rather than a boolean, so callers test whether it is
     * above 0.
     */
    @Override
    public int hasKey(final long id) {
        final String _sql = "SELECT COUNT(*) FROM t_water_pool WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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
     * Builds only the first matching row when several share the point id and returns null when
     * none match; with no ORDER BY, SQLite decides which row comes first.
     */
    @Override
    public WaterPool selectByPointId(final long pointId) {
        final String _sql = "SELECT * FROM t_water_pool WHERE point_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, pointId);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Column positions are looked up by name once before any row is read; a missing column
            // throws instead of reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            final WaterPool _result;
            if (_cursor.moveToFirst()) {
                // Fields are copied one by one: id is assigned directly and the rest go through
                // setters, each NULL text column becoming a null string rather than an empty one.
                _result = new WaterPool();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.id = _tmpId;
                final long _tmpPointId;
                _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
                _result.setPointId(_tmpPointId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final String _tmpImageFull;
                if (_cursor.isNull(_cursorIndexOfImageFull)) {
                    _tmpImageFull = null;
                } else {
                    _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
                }
                _result.setImageFull(_tmpImageFull);
                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                }
                _result.setDesc(_tmpDesc);
                final long _tmpServerTime;
                _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
                _result.setServerTime(_tmpServerTime);
                final long _tmpLocalTime;
                _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
                _result.setLocalTime(_tmpLocalTime);
                final int _tmpVerifyStatus;
                _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
                _result.setVerifyStatus(_tmpVerifyStatus);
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
     * Returns every row in the order SQLite yields; an empty table gives an empty list, never
     * null.
     */
    @Override
    public List<WaterPool> selectAll() {
        final String _sql = "SELECT * FROM t_water_pool";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            // Capacity comes from the cursor's row count, so the list never has to grow while it
            // fills.
            final List<WaterPool> _result = new ArrayList<WaterPool>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final WaterPool _item;
                _item = new WaterPool();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.id = _tmpId;
                final long _tmpPointId;
                _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
                _item.setPointId(_tmpPointId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpImageFull;
                if (_cursor.isNull(_cursorIndexOfImageFull)) {
                    _tmpImageFull = null;
                } else {
                    _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
                }
                _item.setImageFull(_tmpImageFull);
                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                }
                _item.setDesc(_tmpDesc);
                final long _tmpServerTime;
                _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
                _item.setServerTime(_tmpServerTime);
                final long _tmpLocalTime;
                _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
                _item.setLocalTime(_tmpLocalTime);
                final int _tmpVerifyStatus;
                _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
                _item.setVerifyStatus(_tmpVerifyStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up by key and returns null when no row has this id; the row is copied the same way as
     * in selectByPointId.
     */
    @Override
    public WaterPool selectById(final long id) {
        final String _sql = "SELECT * FROM t_water_pool WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            final WaterPool _result;
            if (_cursor.moveToFirst()) {
                _result = new WaterPool();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.id = _tmpId;
                final long _tmpPointId;
                _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
                _result.setPointId(_tmpPointId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final String _tmpImageFull;
                if (_cursor.isNull(_cursorIndexOfImageFull)) {
                    _tmpImageFull = null;
                } else {
                    _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
                }
                _result.setImageFull(_tmpImageFull);
                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                }
                _result.setDesc(_tmpDesc);
                final long _tmpServerTime;
                _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
                _result.setServerTime(_tmpServerTime);
                final long _tmpLocalTime;
                _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
                _result.setLocalTime(_tmpLocalTime);
                final int _tmpVerifyStatus;
                _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
                _result.setVerifyStatus(_tmpVerifyStatus);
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
     * Selects rows whose server time is 0 or differs from local time: rows with 0/500 and 700/900
     * come back, a row with 700/700 does not.
     */
    @Override
    public List<WaterPool> loadAllUpdated() {
        final String _sql = "SELECT * FROM t_water_pool WHERE timestamp =0 OR timestamp != _timestamp";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            // Rows are appended in cursor order, and an empty match gives an empty list.
            final List<WaterPool> _result = new ArrayList<WaterPool>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final WaterPool _item;
                _item = new WaterPool();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.id = _tmpId;
                final long _tmpPointId;
                _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
                _item.setPointId(_tmpPointId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpImageFull;
                if (_cursor.isNull(_cursorIndexOfImageFull)) {
                    _tmpImageFull = null;
                } else {
                    _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
                }
                _item.setImageFull(_tmpImageFull);
                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                }
                _item.setDesc(_tmpDesc);
                final long _tmpServerTime;
                _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
                _item.setServerTime(_tmpServerTime);
                final long _tmpLocalTime;
                _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
                _item.setLocalTime(_tmpLocalTime);
                final int _tmpVerifyStatus;
                _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
                _item.setVerifyStatus(_tmpVerifyStatus);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts the rows loadAllUpdated would return, so a nonzero result means pickOneWaitUpload
     * finds a row as long as the table does not change in between.
     */
    @Override
    public int hasUpdate() {
        final String _sql = "SELECT COUNT(*) FROM t_water_pool WHERE timestamp =0 OR timestamp != _timestamp";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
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
     * Applies the loadAllUpdated filter but builds only the first matching row, returning null
     * when none match; the query has no ORDER BY, so which row is first is not fixed.
     */
    @Override
    public WaterPool pickOneWaitUpload() {
        final String _sql = "SELECT * FROM t_water_pool WHERE timestamp =0 OR timestamp != _timestamp";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            final WaterPool _result;
            if (_cursor.moveToFirst()) {
                _result = new WaterPool();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.id = _tmpId;
                final long _tmpPointId;
                _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
                _result.setPointId(_tmpPointId);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final String _tmpImageFull;
                if (_cursor.isNull(_cursorIndexOfImageFull)) {
                    _tmpImageFull = null;
                } else {
                    _tmpImageFull = _cursor.getString(_cursorIndexOfImageFull);
                }
                _result.setImageFull(_tmpImageFull);
                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                }
                _result.setDesc(_tmpDesc);
                final long _tmpServerTime;
                _tmpServerTime = _cursor.getLong(_cursorIndexOfServerTime);
                _result.setServerTime(_tmpServerTime);
                final long _tmpLocalTime;
                _tmpLocalTime = _cursor.getLong(_cursorIndexOfLocalTime);
                _result.setLocalTime(_tmpLocalTime);
                final int _tmpVerifyStatus;
                _tmpVerifyStatus = _cursor.getInt(_cursorIndexOfVerifyStatus);
                _result.setVerifyStatus(_tmpVerifyStatus);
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
     * Runs the same query as maxId, so an empty table also reads as 0 here.
     */
    @Override
    public long getMaxId() {
        final String _sql = "SELECT max(id) FROM t_water_pool";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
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

    /**
     * Smallest id among rows whose server time is 0: with ids 4, 9 and 12 where only 9 and 12 have
     * timestamp 0, the result is 9; with no such row MIN gives NULL, read as 0.
     */
    @Override
    public long getMinLocalId() {
        final String _sql = "SELECT min(id) FROM t_water_pool WHERE timestamp =0 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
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

    /**
     * Returns an empty list because every column maps to a long, int or String, so no type
     * converter is involved.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
