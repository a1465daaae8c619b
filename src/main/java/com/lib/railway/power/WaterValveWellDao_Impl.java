/*
 * Room data access for the t_water_valve_well table, mapping each row to a WaterValveWell. Writes
 * run inside a transaction: inserts and updates go through the two entity adapters, and the fixed
 * deletes and key rewrites go through pooled shared statements that are acquired, bound, executed
 * and then released. Reads build a pooled RoomSQLiteQuery and run it through DBUtil.query. Rows
 * are copied column by column into new objects, then the cursor is closed and the query released.
 * The timestamp column (serverTime) and the _timestamp column (localTime) split rows into a
 * pending set, which loadAllUpdated, hasUpdate and pickOneWaitUpload read, and a matching set,
 * which deleteAllNoUpdate removes. All methods block, and each calls Room's suspending-transaction
 * check before any database work.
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

import com.lib.railway.power.water.WaterValveWell;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each instance is bound to the one RoomDatabase passed in. Its adapters and shared statements are
 * built once in the constructor and reused by every call, so one instance can serve many calls.
 */
public final class WaterValveWellDao_Impl implements WaterValveWellDao {
    /**
     * Every method uses this database for transactions and queries. The adapters and shared
     * statements below are created against it as well.
     */
    private final RoomDatabase db;

    /**
     * Holds the compiled INSERT for WaterValveWell rows. Room reuses this statement across insert
     * calls instead of compiling it each time.
     */
    private final EntityInsertionAdapter<WaterValveWell> insertionAdapter;

    /**
     * Holds the compiled UPDATE keyed by id. update passes each entity through it and gets back
     * the count of rows changed.
     */
    private final EntityDeletionOrUpdateAdapter<WaterValveWell> updateAdapter;

    /**
     * Pooled DELETE by id. It must be bound afresh on every acquire, because its parameters stay
     * on the reused statement.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    /**
     * Pooled DELETE for rows whose two timestamps match and are nonzero. It takes no parameters.
     */
    private final SharedSQLiteStatement deleteAllNoUpdateStatement;

    /**
     * Pooled DELETE that clears the whole table.
     */
    private final SharedSQLiteStatement deleteAllStatement;

    /**
     * Pooled statement that rewrites one row's id. Parameter 1 is the new id and parameter 2 is
     * the old one.
     */
    private final SharedSQLiteStatement updateIdStatement;

    /**
     * Pooled statement that rewrites point_id on every row that carries the old value.
     */
    private final SharedSQLiteStatement updatePointIdStatement;

    public WaterValveWellDao_Impl(RoomDatabase __db) {
        this.db = __db;
        // The nullif(?, 0) wrapper on the first value stores an id of 0 as NULL, which leaves the
        // key to the database. For example, id 0 is written as NULL, while id 7 is written as 7.
        // The OR ABORT clause makes a constraint conflict, such as a duplicate id, fail the
        // statement with an exception instead of skipping the row.
        this.insertionAdapter = new EntityInsertionAdapter<WaterValveWell>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `t_water_valve_well` (`id`,`point_id`,`name`,`item_count`,`img_full`,`desc`,`timestamp`,`_timestamp`,`verify_status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WaterValveWell value) {
                // Bind positions 1 to 9 must follow the column order in the INSERT text above.
                // Moving a bind or a column without moving the other would write values into the
                // wrong columns.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.getPointId());
                // The string fields are bound as SQL NULL when the entity holds null, because
                // bindString cannot take a null value.
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                stmt.bindLong(4, value.getItemCount());
                if (value.getImageFull() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImageFull());
                }
                if (value.getDesc() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDesc());
                }
                // serverTime goes into the timestamp column and localTime into _timestamp. The
                // pending and matching queries further down compare these two columns.
                stmt.bindLong(7, value.getServerTime());
                stmt.bindLong(8, value.getLocalTime());
                stmt.bindLong(9, value.getVerifyStatus());
            }
        };
        // Every column is written, including id, and the row is found by the entity's current id.
        // An update therefore changes only an existing row and never moves a row to a new key;
        // updateId does that.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<WaterValveWell>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `t_water_valve_well` SET `id` = ?,`point_id` = ?,`name` = ?,`item_count` = ?,`img_full` = ?,`desc` = ?,`timestamp` = ?,`_timestamp` = ?,`verify_status` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WaterValveWell value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.getPointId());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                stmt.bindLong(4, value.getItemCount());
                if (value.getImageFull() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImageFull());
                }
                if (value.getDesc() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getDesc());
                }
                stmt.bindLong(7, value.getServerTime());
                stmt.bindLong(8, value.getLocalTime());
                stmt.bindLong(9, value.getVerifyStatus());
                // The tenth parameter feeds the WHERE clause. It is the same value.id bound at
                // position 1, so the SET id assignment leaves the key as it was.
                stmt.bindLong(10, value.id);
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM t_water_valve_well WHERE id = ?";
                return _query;
            }
        };
        this.deleteAllNoUpdateStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A row is removed only when its server timestamp is nonzero and equal to the
                // local one. For example, the pair (5, 5) is deleted, while (0, 0) and (5, 6)
                // stay. This is the exact complement of the pending condition used by
                // loadAllUpdated, provided neither column is NULL.
                final String _query = "DELETE FROM t_water_valve_well WHERE timestamp !=0 AND timestamp = _timestamp";
                return _query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM t_water_valve_well";
                return _query;
            }
        };
        this.updateIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The SET value comes before the WHERE value in this text. That is why updateId
                // binds newId first and oldId second.
                final String _query = "UPDATE  t_water_valve_well SET id=? WHERE id = ?";
                return _query;
            }
        };
        this.updatePointIdStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Every row whose point_id equals the old value is rewritten, not just one row.
                final String _query = "UPDATE  t_water_valve_well SET point_id=? WHERE point_id = ?";
                return _query;
            }
        };
    }

    @Override
    public long insert(final WaterValveWell entity) {
        // Room's guard runs first, so a call made from within a suspending transaction fails
        // before the transaction is opened.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Returns the row id of the new row. When the id was 0, this is the key the database
            // chose. A conflict throws instead, so setTransactionSuccessful is skipped and the
            // insert is rolled back.
            long _result = insertionAdapter.insertAndReturnId(entity);
            // The transaction is marked successful only after the insert has returned. Any
            // exception before this point leaves it unmarked.
            db.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction runs in finally, so it runs on every path. It commits only if the
            // transaction was marked successful and otherwise rolls back.
            db.endTransaction();
        }
    }

    @Override
    public int update(final WaterValveWell entity) {
        int _total = 0;
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // handle returns the number of rows the UPDATE touched, which is 0 when no row has
            // this id. That number is passed on as the result.
            _total += updateAdapter.handle(entity);
            db.setTransactionSuccessful();
            return _total;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int deleteById(final long id) {
        db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction begins and released in finally
        // after it ends. Without that release, the pooled statement would not be handed back for
        // reuse.
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        db.beginTransaction();
        try {
            // Returns how many rows were deleted: 1 when the id exists and 0 when it does not.
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            deleteByIdStatement.release(_stmt);
        }
    }

    @Override
    public int deleteAllNoUpdate() {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllNoUpdateStatement.acquire();
        db.beginTransaction();
        try {
            // Returns the number of matching rows removed, which is 0 when every row is still
            // pending.
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            deleteAllNoUpdateStatement.release(_stmt);
        }
    }

    @Override
    public int deleteAll() {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        db.beginTransaction();
        try {
            // Returns the number of rows that were in the table, so an empty table gives 0.
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public int updateId(final long oldId, final long newId) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updateIdStatement.acquire();
        int _argIndex = 1;
        // newId fills position 1 (SET) and oldId position 2 (WHERE). For example, updateId(3, 12)
        // turns the row with id 3 into id 12. Swapping the two binds would move rows in the
        // opposite direction.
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
            updateIdStatement.release(_stmt);
        }
    }

    @Override
    public int updatePointId(final long oldId, final long newId) {
        db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = updatePointIdStatement.acquire();
        int _argIndex = 1;
        // Same bind order as updateId. For example, updatePointId(4, 9) moves every row with
        // point_id 4 over to point_id 9 and returns how many rows moved.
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
            updatePointIdStatement.release(_stmt);
        }
    }

    @Override
    public int count() {
        final String _sql = "SELECT COUNT(*) FROM t_water_valve_well";
        // Acquires a pooled query with zero arguments. It is released in finally so that the pool
        // can hand it out again.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        // The false flag asks DBUtil not to copy the cursor, and no cancellation signal is passed.
        // The returned cursor must therefore be closed in finally.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) always yields one row, so the else branch guards only against a cursor that
            // has no rows at all.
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

    @Override
    public long maxId() {
        final String _sql = "SELECT MAX(id) FROM t_water_valve_well";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                // On an empty table MAX(id) is NULL but the result row still exists. The value
                // returned in that case is whatever getLong gives for a NULL column, not the 0
                // from the else branch.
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
     * Returns the number of rows with this id rather than a boolean. Callers compare it with zero
     * to test whether the key exists.
     */
    @Override
    public int hasKey(final long id) {
        final String _sql = "SELECT COUNT(*) FROM t_water_valve_well WHERE id = ?";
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
     * There is no LIMIT or ORDER BY. If several rows share the point_id, only the first row the
     * cursor yields is mapped, and the others are ignored. The method returns null when no row
     * matches.
     */
    @Override
    public WaterValveWell selectByPointId(final long pointId) {
        final String _sql = "SELECT * FROM t_water_valve_well WHERE point_id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, pointId);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Column indexes are looked up by name once per query, and a missing column throws.
            // The mapping below then reads by index for each row.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "item_count");
            final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            final WaterValveWell _result;
            // moveToFirst returns false on an empty result, which is how the null return comes
            // about.
            if (_cursor.moveToFirst()) {
                _result = new WaterValveWell();
                // id is assigned as a public field, while every other column goes through its
                // setter.
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
                final String _tmpName;
                // A NULL text column is handed to the setter as null rather than read as a string,
                // which matches the null binding done on insert.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                _result.setItemCount(_cursor.getInt(_cursorIndexOfItemCount));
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

    @Override
    public List<WaterValveWell> selectAll() {
        final String _sql = "SELECT * FROM t_water_valve_well";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "item_count");
            final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            // The list is presized to the row count so that adding the rows never grows it.
            final List<WaterValveWell> _result = new ArrayList<WaterValveWell>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row once. An empty
            // table returns an empty list, never null.
            while (_cursor.moveToNext()) {
                final WaterValveWell _item;
                _item = new WaterValveWell();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                _item.setItemCount(_cursor.getInt(_cursorIndexOfItemCount));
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

    @Override
    public WaterValveWell selectById(final long id) {
        // Returns the single row for this id, or null when the id is absent.
        final String _sql = "SELECT * FROM t_water_valve_well WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "item_count");
            final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            final WaterValveWell _result;
            if (_cursor.moveToFirst()) {
                _result = new WaterValveWell();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                _result.setItemCount(_cursor.getInt(_cursorIndexOfItemCount));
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

    @Override
    public List<WaterValveWell> loadAllUpdated() {
        // Selects the pending rows: those whose server timestamp is still 0, or whose timestamps
        // differ. For example, (0, 8) and (5, 6) are returned, while (5, 5) is not.
        final String _sql = "SELECT * FROM t_water_valve_well WHERE timestamp =0 OR timestamp != _timestamp";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "item_count");
            final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            final List<WaterValveWell> _result = new ArrayList<WaterValveWell>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final WaterValveWell _item;
                _item = new WaterValveWell();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.setPointId(_cursor.getLong(_cursorIndexOfPointId));
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                _item.setItemCount(_cursor.getInt(_cursorIndexOfItemCount));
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

    @Override
    public int hasUpdate() {
        // Counts the same pending set that loadAllUpdated returns. It gives 0 when every row is in
        // the matching set.
        final String _sql = "SELECT COUNT(*) FROM t_water_valve_well WHERE timestamp =0 OR timestamp != _timestamp";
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

    @Override
    public WaterValveWell pickOneWaitUpload() {
        // Runs the same pending query but maps only the first row, with no ORDER BY, so which
        // pending row comes back is not fixed. It returns null when nothing is pending.
        final String _sql = "SELECT * FROM t_water_valve_well WHERE timestamp =0 OR timestamp != _timestamp";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfPointId = CursorUtil.getColumnIndexOrThrow(_cursor, "point_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "item_count");
            final int _cursorIndexOfImageFull = CursorUtil.getColumnIndexOrThrow(_cursor, "img_full");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfVerifyStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_status");
            final WaterValveWell _result;
            if (_cursor.moveToFirst()) {
                _result = new WaterValveWell();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.setPointId(_cursor.getLong(_cursorIndexOfPointId));
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                _result.setItemCount(_cursor.getInt(_cursorIndexOfItemCount));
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

    @Override
    public long getMaxId() {
        // Runs the same aggregate as maxId and shares its NULL handling for an empty table.
        final String _sql = "SELECT max(id) FROM t_water_valve_well";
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

    @Override
    public long getMinLocalId() {
        // Takes the smallest id among rows whose server timestamp is 0. When no such row exists,
        // MIN is NULL, and the result is whatever getLong reads for NULL.
        final String _sql = "SELECT min(id) FROM t_water_valve_well WHERE timestamp =0 ";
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
     * Returns an empty list, because every column maps to a long, int or String and so needs no
     * type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
