/*
 * Stores and reads PowerBreakPoint rows in the SQLite table t_power_break_point through a Room
 * database. Each write runs inside its own transaction, which is committed only when the statement
 * finishes without an exception. Writes use compiled statements that are borrowed and then
 * returned in a finally block. Reads bind their arguments, query through DBUtil and copy each
 * cursor row into a new PowerBreakPoint. Several queries share one rule: a row counts as pending
 * when its `timestamp` is 0 or differs from `_timestamp`, and deleteAllNoUpdate removes exactly
 * the rows that fail that test. Two lookups filter break points by line through the `point_id`
 * values found in t_power_network.
 */
package com.lib.highvoltage.power;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lib.highvoltage.power.beans.PowerBreakPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PowerBreakPointDao_PowerDataSource_Impl implements PowerBreakPointDao {
    /**
     * Database used to open transactions and to run every query; the adapters and shared
     * statements below are all built on it.
     */
    private final RoomDatabase db;

    /**
     * Writes a whole entity as one new row; its bind order must match the column list in its
     * INSERT text.
     */
    private final EntityInsertionAdapter<PowerBreakPoint> insertionAdapter;

    /**
     * Rewrites every column of the row whose `id` equals the entity's id, using the entity's
     * current values.
     */
    private final EntityDeletionOrUpdateAdapter<PowerBreakPoint> updateAdapter;

    /**
     * Reusable compiled DELETE that has one `id` argument; must be acquired before use and
     * released afterwards.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    /**
     * Reusable DELETE for rows whose `timestamp` is nonzero and equal to `_timestamp`, so rows
     * that are still pending are kept.
     */
    private final SharedSQLiteStatement deleteAllNoUpdateStatement;

    /**
     * Reusable DELETE with no WHERE clause, which empties the table.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Reusable UPDATE that moves a row from one `id` to another; the first placeholder is the new
     * value and the second is the old one.
     */
    private final SharedSQLiteStatement updateIdStatement;

    /**
     * Reusable UPDATE that rewrites `point_id` on every row holding the old value, so it can
     * change more than one row.
     */
    private final SharedSQLiteStatement updatePointIdStatement;

    /**
     * Builds all adapters and statements once against the given database; the SQL text of each is
     * fixed here and is compiled when the statement is first acquired.
     */
    public PowerBreakPointDao_PowerDataSource_Impl(RoomDatabase __db) {
        this.db = __db;
        this.insertionAdapter = new EntityInsertionAdapter<PowerBreakPoint>(__db) {
            @Override
            public String createQuery() {
                // Wrapping the first placeholder in nullif turns an id of 0 into NULL, so the
                // database picks the key, while any other id is stored as given. For example, id 0
                // is inserted as NULL and id 42 is inserted as 42. OR ABORT makes a constraint
                // conflict throw instead of replacing or skipping the row.
                return "INSERT OR ABORT INTO `t_power_break_point` (`id`,`point_id`,`name`,`img_full`,`img_ext`,`desc`,`cloud_timestamp`,`timestamp`,`_timestamp`,`verify_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PowerBreakPoint value) {
                // Positions 1 to 10 follow the column list in createQuery, so adding or reordering
                // a column requires changing both places together.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.getPointId());
                // Text fields that may be null are bound with bindNull, because bindString takes a
                // non-null value; a null name is stored as SQL NULL.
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
                if (value.getImageExt() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImageExt());
                }
                if (value.getDesc() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDesc());
                }
                // Column mapping here is not obvious from the names: getCloudTime goes to
                // `cloud_timestamp`, getServerTime goes to `timestamp`, and getLocalTime goes to
                // `_timestamp`.
                stmt.bindLong(7, value.getCloudTime());
                stmt.bindLong(8, value.getServerTime());
                stmt.bindLong(9, value.getLocalTime());
                stmt.bindLong(10, value.getVerifyStatus());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PowerBreakPoint>(__db) {
            @Override
            public String createQuery() {
                // Both SET and WHERE use the entity's own id, so this statement cannot change a
                // row's key; updateId does that. If no row matches, nothing changes and the count
                // is 0.
                return "UPDATE OR ABORT `t_power_break_point` SET `id` = ?,`point_id` = ?,`name` = ?,`img_full` = ?,`img_ext` = ?,`desc` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ?,`verify_status` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PowerBreakPoint value) {
                // Positions 1 to 10 bind the same values in the same order as the insert adapter,
                // and position 11 binds the id again for the WHERE clause.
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
                if (value.getImageExt() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImageExt());
                }
                if (value.getDesc() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDesc());
                }
                stmt.bindLong(7, value.getCloudTime());
                stmt.bindLong(8, value.getServerTime());
                stmt.bindLong(9, value.getLocalTime());
                stmt.bindLong(10, value.getVerifyStatus());
                // Binds the key for the WHERE clause; because it equals the value set at position
                // 1, the row keeps its id.
                stmt.bindLong(11, value.id);
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes at most the rows whose `id` matches the single bound argument.
                final String _query = "DELETE FROM t_power_break_point WHERE id = ?";
                return _query;
            }
        };
        this.deleteAllNoUpdateStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // This is the exact opposite of the pending rule used by loadAllUpdated and
                // hasUpdate for non-null values. Example: timestamp 500 and _timestamp 500 is
                // deleted; timestamp 0 or timestamp 400 with _timestamp 500 is kept.
                final String _query = "DELETE FROM t_power_break_point WHERE timestamp !=0 AND timestamp = _timestamp";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every row regardless of timestamps.
                final String _query = "DELETE FROM t_power_break_point";
                return _query;
            }
        };
        this.updateIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // SQLite reads placeholders from left to right, so the new id binds first and the
                // old id binds second.
                final String _query = "UPDATE  t_power_break_point SET id=? WHERE id = ?";
                return _query;
            }
        };
        this.updatePointIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Every row that holds the old `point_id` is updated, and the returned count tells
                // how many changed.
                final String _query = "UPDATE  t_power_break_point SET point_id=? WHERE point_id = ?";
                return _query;
            }
        };
    }

    /**
     * Returns the key of the new row as reported by the insert. An abort on conflict throws before
     * setTransactionSuccessful, so endTransaction rolls the insert back and no id is returned.
     */
    @Override
    public long insert(final PowerBreakPoint diary) {
        // Room check that this blocking call is not made while a suspending transaction is active.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            final long _result = this.insertionAdapter.insertAndReturnId(diary);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on both success and exception; without setTransactionSuccessful, ending the
            // transaction rolls it back.
            this.db.endTransaction();
        }
    }

    /**
     * Returns how many rows the update changed: 1 when a row with the entity's id exists,
     * otherwise 0.
     */
    @Override
    public int update(final PowerBreakPoint diary) {
        this.db.assertNotSuspendingTransaction();
        int _total = 0;
        this.db.beginTransaction();
        try {
            // handle returns the affected-row count for this single entity, which is added to the
            // running total.
            _total +=this.updateAdapter.handle(diary);
            this.db.setTransactionSuccessful();
            return _total;
        } finally {
            this.db.endTransaction();
        }
    }

    /**
     * Returns the number of rows deleted, 0 when no row has that id.
     */
    @Override
    public int deleteById(final long id) {
        this.db.assertNotSuspendingTransaction();
        // Borrows the shared compiled statement; it must go back through release in the finally
        // block, or the next acquire cannot reuse it.
        final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        this.db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            // Released after endTransaction and even when execution throws, so the shared
            // statement is always returned.
            this.deleteByIdStatement.release(_stmt);
        }
    }

    /**
     * Returns how many rows were removed. Rows with timestamp 0, or with timestamp different from
     * _timestamp, survive and can still be found by loadAllUpdated.
     */
    @Override
    public int deleteAllNoUpdate() {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteAllNoUpdateStatement.acquire();
        this.db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            this.deleteAllNoUpdateStatement.release(_stmt);
        }
    }

    /**
     * Empties the table in one transaction and returns the number of rows removed.
     */
    @Override
    public int deleteAll() {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    /**
     * Moves the row at oldId to newId and returns the number of rows changed. Example: updateId(5,
     * 100) runs SET id=100 WHERE id=5; when no row has id 5, the result is 0.
     */
    @Override
    public int updateId(final long oldId, final long newId) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updateIdStatement.acquire();
        int _argIndex = 1;
        // Argument order is reversed from the method signature: newId fills the SET placeholder
        // and oldId fills the WHERE placeholder. Swapping them would move rows in the wrong
        // direction.
        _stmt.bindLong(_argIndex, newId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, oldId);
        this.db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            this.updateIdStatement.release(_stmt);
        }
    }

    /**
     * Same binding pattern as updateId, but applied to `point_id`, and it may change several rows
     * in one call. Example: updatePointId(7, 9) moves every row with point_id 7 to 9.
     */
    @Override
    public int updatePointId(final long oldPointId, final long newPointId) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.updatePointIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newPointId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, oldPointId);
        this.db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            this.updatePointIdStatement.release(_stmt);
        }
    }

    /**
     * COUNT(*) always yields exactly one row, so the value comes from the cursor and the 0
     * fallback covers only an empty cursor.
     */
    @Override
    public int count() {
        final String _sql = "SELECT COUNT(*) FROM t_power_break_point";
        // Acquires a pooled query object with no arguments; release in the finally block returns
        // it to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _result;
            // Reads column 0 because the query selects a single value.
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
     * MAX over an empty table still yields one row holding NULL, so moveToFirst succeeds and the
     * result comes from getLong on that NULL rather than from the else branch.
     */
    @Override
    public long maxId() {
        final String _sql = "SELECT MAX(id) FROM t_power_break_point";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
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
     * Returns the largest `timestamp`, the column the entity exposes as server time, across all
     * rows. This includes rows that are still pending.
     */
    @Override
    public long getNewestServerTimestamp() {
        final String _sql = "SELECT max(timestamp) FROM t_power_break_point";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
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
     * Limits the rows to break points whose `point_id` appears in t_power_network under the given
     * line_id, then takes the largest `timestamp`. When no network row or break point matches, MAX
     * yields NULL instead of an empty cursor.
     */
    @Override
    public long getNewestTimestampByLineId(final long lineId) {
        final String _sql = "SELECT MAX(timestamp) FROM  t_power_break_point  where point_id in (SELECT point_id FROM t_power_network  where line_id=?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, lineId);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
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
     * Same line filter as getNewestTimestampByLineId, but it takes the largest `cloud_timestamp`
     * instead of `timestamp`.
     */
    @Override
    public long getNewestTimestampByLineIdByCloud(final long lineId) {
        final String _sql = "SELECT MAX(cloud_timestamp) FROM  t_power_break_point  where point_id in (SELECT point_id FROM t_power_network  where line_id=?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, lineId);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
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
     * Counts rows with the given id instead of loading them, so the caller tests the result
     * against zero; any positive count means the key is present.
     */
    @Override
    public int hasKey(final long id) {
        final String _sql = "SELECT COUNT(*) FROM t_power_break_point WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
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
     * Only the first row of the result is mapped, and there is no ORDER BY, so if several rows
     * share a point_id, which one comes back is not defined. Returns null when no row matches.
     */
    @Override
    public PowerBreakPoint selectByPointId(final long pointId) {
        final String _sql = "SELECT * FROM t_power_break_point WHERE point_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, pointId);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Column positions are looked up by name because SELECT * returns columns in table
            // order; getColumnIndexOrThrow fails at once if the table lacks a column the entity
            // expects.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfId_NET = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImgFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
            final int _cursorIndexOfImgExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            final PowerBreakPoint _result;
            // moveToFirst returns false on an empty result, which is the only path that returns
            // null.
            if (_cursor.moveToFirst()) {
                _result = new PowerBreakPoint();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.setPointId(_cursor.getLong(_cursorIndexOfId_NET));
                // Nullable text columns are checked with isNull so that SQL NULL becomes Java
                // null; the numeric columns are read directly.
                _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _result.setImageFull(_cursor.isNull(_cursorIndexOfImgFull) ? null : _cursor.getString(_cursorIndexOfImgFull));
                _result.setImageExt(_cursor.isNull(_cursorIndexOfImgExt) ? null : _cursor.getString(_cursorIndexOfImgExt));
                _result.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
                _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
                _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
                _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
                _result.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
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
     * Returns every row as a new list, which is empty, not null, when the table has no rows.
     */
    @Override
    public List<PowerBreakPoint> selectAll() {
        final String _sql = "SELECT * FROM t_power_break_point";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfId_NET = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImgFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
            final int _cursorIndexOfImgExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            // Sizes the list to the row count up front, so adding the rows does not make it grow.
            final List<PowerBreakPoint> _result = new ArrayList<PowerBreakPoint>(_cursor.getCount());
            // A fresh cursor starts before the first row, so the first moveToNext lands on row one
            // and the loop stops after the last row.
            while(_cursor.moveToNext()) {
                final PowerBreakPoint _item;
                _item = new PowerBreakPoint();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.setPointId(_cursor.getLong(_cursorIndexOfId_NET));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setImageFull(_cursor.isNull(_cursorIndexOfImgFull) ? null : _cursor.getString(_cursorIndexOfImgFull));
                _item.setImageExt(_cursor.isNull(_cursorIndexOfImgExt) ? null : _cursor.getString(_cursorIndexOfImgExt));
                _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
                _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
                _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
                _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
                _item.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the row with this id, or null when there is none.
     */
    @Override
    public PowerBreakPoint selectById(final long id) {
        final String _sql = "SELECT * FROM t_power_break_point WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfId_NET = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImgFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
            final int _cursorIndexOfImgExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            final PowerBreakPoint _result;
            if (_cursor.moveToFirst()) {
                _result = new PowerBreakPoint();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.setPointId(_cursor.getLong(_cursorIndexOfId_NET));
                _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _result.setImageFull(_cursor.isNull(_cursorIndexOfImgFull) ? null : _cursor.getString(_cursorIndexOfImgFull));
                _result.setImageExt(_cursor.isNull(_cursorIndexOfImgExt) ? null : _cursor.getString(_cursorIndexOfImgExt));
                _result.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
                _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
                _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
                _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
                _result.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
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
     * Returns every pending row: `timestamp` is 0, or it differs from `_timestamp`. Example:
     * timestamp 0 is pending; timestamp 400 with _timestamp 500 is pending; 500 with 500 is not.
     */
    @Override
    public List<PowerBreakPoint> loadAllUpdated() {
        final String _sql = "SELECT * FROM t_power_break_point WHERE timestamp =0 OR timestamp != _timestamp";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfId_NET = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImgFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
            final int _cursorIndexOfImgExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            final List<PowerBreakPoint> _result = new ArrayList<PowerBreakPoint>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final PowerBreakPoint _item;
                _item = new PowerBreakPoint();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.setPointId(_cursor.getLong(_cursorIndexOfId_NET));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setImageFull(_cursor.isNull(_cursorIndexOfImgFull) ? null : _cursor.getString(_cursorIndexOfImgFull));
                _item.setImageExt(_cursor.isNull(_cursorIndexOfImgExt) ? null : _cursor.getString(_cursorIndexOfImgExt));
                _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
                _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
                _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
                _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
                _item.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts the same pending rows that loadAllUpdated returns, so a result of 0 means that list
     * would be empty.
     */
    @Override
    public int hasUpdate() {
        final String _sql = "SELECT COUNT(*) FROM t_power_break_point WHERE timestamp =0 OR timestamp != _timestamp";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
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
     * Uses the pending rule of loadAllUpdated but maps only the first row; returns null when
     * nothing is pending. Without ORDER BY, which pending row comes first is not defined.
     */
    @Override
    public PowerBreakPoint pickOneWaitUpload() {
        final String _sql = "SELECT * FROM t_power_break_point WHERE timestamp =0 OR timestamp != _timestamp";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfId_NET = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImgFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
            final int _cursorIndexOfImgExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            final PowerBreakPoint _result;
            // Later pending rows in the cursor are ignored; the cursor is closed in the finally
            // block either way.
            if (_cursor.moveToFirst()) {
                _result = new PowerBreakPoint();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.setPointId(_cursor.getLong(_cursorIndexOfId_NET));
                _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _result.setImageFull(_cursor.isNull(_cursorIndexOfImgFull) ? null : _cursor.getString(_cursorIndexOfImgFull));
                _result.setImageExt(_cursor.isNull(_cursorIndexOfImgExt) ? null : _cursor.getString(_cursorIndexOfImgExt));
                _result.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
                _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
                _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
                _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
                _result.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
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
     * Returns one row whose `cloud_timestamp` is 0 or differs from `_timestamp`, or null when none
     * match. This check is separate from the `timestamp` rule, so a row can be pending here and
     * not there, or the other way round.
     */
    @Override
    public PowerBreakPoint pickOneWaitUploadByCloud() {
        final String _sql = "SELECT * FROM t_power_break_point WHERE cloud_timestamp =0 OR cloud_timestamp != _timestamp";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfId_NET = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfImgFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
            final int _cursorIndexOfImgExt = CursorUtil.getColumnIndexOrThrow(_cursor, "img_ext");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            final PowerBreakPoint _result;
            if (_cursor.moveToFirst()) {
                _result = new PowerBreakPoint();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.setPointId(_cursor.getLong(_cursorIndexOfId_NET));
                _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _result.setImageFull(_cursor.isNull(_cursorIndexOfImgFull) ? null : _cursor.getString(_cursorIndexOfImgFull));
                _result.setImageExt(_cursor.isNull(_cursorIndexOfImgExt) ? null : _cursor.getString(_cursorIndexOfImgExt));
                _result.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
                _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
                _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
                _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
                _result.setVerifyStatus(_cursor.getInt(_cursorIndexOfVerifyStatus));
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
     * Runs the same aggregate as maxId, so both return the same value for the same table contents.
     */
    @Override
    public long getMaxId() {
        final String _sql = "SELECT max(id) FROM t_power_break_point";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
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
     * Returns the smallest id among rows whose `timestamp` is 0. When there are none, MIN yields
     * one NULL row and the value comes from getLong on it, not from the else branch.
     */
    @Override
    public long getMinLocalId() {
        final String _sql = "SELECT min(id) FROM t_power_break_point WHERE timestamp =0 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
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
     * The entity's columns map only to long, int and String values, so no type converters are
     * needed and the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
