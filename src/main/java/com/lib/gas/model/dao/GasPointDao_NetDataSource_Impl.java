/*
 * Stores and loads GasPoint rows in t_gas_point through a RoomDatabase handed to the constructor,
 * using the same SQL, column mapping and method set as GasPointDao_ModuleDataSource_Impl. The
 * constructor compiles an insert adapter, an update adapter and two shared statements. insert,
 * update, updateId and deleteById each wrap one of these in a single transaction. The read methods
 * each acquire a pooled query, walk the cursor, and free both the cursor and the query in finally.
 * The columns timestamp and _timestamp receive getServerTime and getLocalTime, and the filtered
 * queries compare them with 0 or with each other.
 */
package com.lib.gas.model.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lib.gas.model.beans.GasPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * No type converters are involved; every column maps to a primitive binder or getter on the
 * cursor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GasPointDao_NetDataSource_Impl implements GasPointDao {
    // Database behind every statement; each call opens its own transaction or cursor here and
    // closes it before returning.
    private final RoomDatabase db;
    // Compiled once and reused on each insert; it binds GasPoint fields to the ten INSERT
    // placeholders in column order.
    private final EntityInsertionAdapter<GasPoint> insertionAdapter;
    // Compiled once and reused on each update; it binds the same ten fields and then the id as the
    // WHERE key.
    private final EntityDeletionOrUpdateAdapter<GasPoint> updateAdapter;
    // Shared compiled statement that updateId borrows and must release.
    private final SharedSQLiteStatement updateIdStatement;
    // Shared compiled statement that deleteById borrows and must release.
    private final SharedSQLiteStatement deleteByIdStatement;

    public GasPointDao_NetDataSource_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<GasPoint>(db) {
            @Override
            public String createQuery() {
                // Because of nullif, an id of 0 is sent as NULL, while any other id is stored
                // exactly as given. With OR ABORT, a clash with an existing row raises an
                // exception and leaves that row untouched.
                return "INSERT OR ABORT INTO `t_gas_point` (`id`,`type`,`lat`,`lon`,`alt`,`accuracy`,`cloud_timestamp`,`timestamp`,`_timestamp`,`_visible`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GasPoint value) {
                // Binds the raw id into nullif: an unsaved point with id 0 becomes NULL, and a
                // point with id 7 inserts 7.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, (long) value.getType());
                stmt.bindDouble(3, value.getLat());
                stmt.bindDouble(4, value.getLon());
                stmt.bindDouble(5, value.getAlt());
                // Accuracy is written as a double here but read back through getFloat by the
                // select methods.
                stmt.bindDouble(6, value.getAccuracy());
                stmt.bindLong(7, value.getCloudTime());
                stmt.bindLong(8, value.getServerTime());
                stmt.bindLong(9, value.getLocalTime());
                // The flag is boxed into an Integer and unboxed again by the cast below; the value
                // written is still 1 for visible and 0 otherwise.
                final Integer tmp = value.isVisible() ? 1 : 0;
                stmt.bindLong(10, (long) tmp);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<GasPoint>(db) {
            @Override
            public String createQuery() {
                // The SET and WHERE clauses share one id value, so the row keeps its key; changing
                // a key needs updateId.
                return "UPDATE OR ABORT `t_gas_point` SET `id` = ?,`type` = ?,`lat` = ?,`lon` = ?,`alt` = ?,`accuracy` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ?,`_visible` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, GasPoint value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, (long) value.getType());
                stmt.bindDouble(3, value.getLat());
                stmt.bindDouble(4, value.getLon());
                stmt.bindDouble(5, value.getAlt());
                stmt.bindDouble(6, value.getAccuracy());
                stmt.bindLong(7, value.getCloudTime());
                stmt.bindLong(8, value.getServerTime());
                stmt.bindLong(9, value.getLocalTime());
                final Integer tmp = value.isVisible() ? 1 : 0;
                stmt.bindLong(10, (long) tmp);
                // The WHERE key is the point's own id, so updating a point that was never inserted
                // affects 0 rows.
                stmt.bindLong(11, value.id);
            }
        };
        this.updateIdStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Argument 1 is the id to write and argument 2 the id to find, the reverse of
                // updateId's parameter order.
                final String _query = "UPDATE  t_gas_point SET id=? WHERE id = ?";
                return _query;
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Removes at most the rows whose id equals the bound value.
                final String _query = "DELETE FROM t_gas_point WHERE id = ?";
                return _query;
            }
        };
    }

    @Override
    public long insert(final GasPoint point) {
        // Checked first, so a disallowed calling context fails before a transaction is opened.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The returned id is the row id SQLite reports for the inserted row. If the insert
            // throws, the missing setTransactionSuccessful makes endTransaction roll back.
            final long _result = this.insertionAdapter.insertAndReturnId(point);
            this.db.setTransactionSuccessful();
            return _result;
        }
        finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int update(final GasPoint point) {
        this.db.assertNotSuspendingTransaction();
        int _total = 0;
        this.db.beginTransaction();
        try {
            // The total is the changed-row count from the adapter, 0 when no row carries the
            // point's id.
            _total += this.updateAdapter.handle(point);
            this.db.setTransactionSuccessful();
            return _total;
        }
        finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int updateId(final long oldId, final long newId) {
        this.db.assertNotSuspendingTransaction();
        // The statement is taken from the shared cache and returned in finally, whatever the
        // outcome.
        final SupportSQLiteStatement _stmt = this.updateIdStatement.acquire();
        // newId goes to the SET placeholder and oldId to the WHERE placeholder; for example
        // updateId(3, 40) changes the row with id 3 to id 40.
        _stmt.bindLong(1, newId);
        _stmt.bindLong(2, oldId);
        this.db.beginTransaction();
        try {
            // Returns how many rows changed, so 0 tells the caller that oldId was not found.
            final int _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        }
        finally {
            this.db.endTransaction();
            // Release follows endTransaction so the statement is not reused while its transaction
            // is still open.
            this.updateIdStatement.release(_stmt);
        }
    }

    @Override
    public int deleteById(final long id) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        _stmt.bindLong(1, id);
        this.db.beginTransaction();
        try {
            // The delete count is 1 or more when the id existed and 0 otherwise; a missing id is
            // not an error.
            final int _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        }
        finally {
            this.db.endTransaction();
            this.deleteByIdStatement.release(_stmt);
        }
    }

    @Override
    public int count() {
        final String _sql = "SELECT COUNT(*) FROM t_gas_point";
        // The pooled query carries no arguments and is released in finally along with the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // A return inside try still runs finally, so the cursor is closed and the query
            // released after the value is read.
            if (_cursor.moveToFirst()) {
                final int _result = _cursor.getInt(0);
                return _result;
            } else {
                // COUNT(*) always yields one row, so this branch is reached only if the cursor
                // comes back with no row.
                return 0;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long maxId() {
        // An empty table still yields one row whose value is NULL, so the result then comes from
        // getLong on NULL, not from the else branch.
        final String _sql = "SELECT MAX(id) FROM t_gas_point";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                final long _result = _cursor.getLong(0);
                return _result;
            } else {
                return 0;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int hasKey(final long id) {
        // Returns a count rather than a boolean; any non-zero value means the id is present.
        final String _sql = "SELECT COUNT(*) FROM t_gas_point WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                final int _result = _cursor.getInt(0);
                return _result;
            } else {
                return 0;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public GasPoint selectById(final long id) {
        final String _sql = "SELECT * FROM t_gas_point WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Column positions are resolved by name, so the mapping does not depend on the table's
            // column order; a missing column throws here.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
            final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
            final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
            final GasPoint _result;
            // Only the first matching row is turned into a GasPoint, and no match gives null.
            if (_cursor.moveToFirst()) {
                _result = new GasPoint();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
                _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
                _result.setLon(_cursor.getDouble(_cursorIndexOfLon));
                _result.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
                // Read with getFloat, so the stored double comes back at float precision.
                _result.setAccuracy(_cursor.getFloat(_cursorIndexOfAccuracy));
                _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
                _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
                _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
                final int _tmpVisible;
                _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
                // Any non-zero stored flag maps to true.
                _result.setVisible(_tmpVisible != 0);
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
    public GasPoint pickOneWaitUpload() {
        // Selects a row whose server time is below its local time; for example server 0 and local
        // 500 qualifies, while server 500 and local 500 does not. With no ORDER BY the first
        // qualifying row is whichever SQLite returns first, and null means none qualify.
        final String _sql = "SELECT * FROM t_gas_point WHERE timestamp < _timestamp";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
            final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
            final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
            final GasPoint _result;
            if (_cursor.moveToFirst()) {
                _result = new GasPoint();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.setType(_tmpType);
                _result.setLat(_cursor.getDouble(_cursorIndexOfLat));
                _result.setLon(_cursor.getDouble(_cursorIndexOfLon));
                _result.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
                _result.setAccuracy(_cursor.getFloat(_cursorIndexOfAccuracy));
                _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
                _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
                _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
                final int _tmpVisible;
                _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
                _result.setVisible(_tmpVisible != 0);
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
    public List<GasPoint> selectAll() {
        final String _sql = "SELECT * FROM t_gas_point";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
            final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
            final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
            // Capacity comes from the cursor's row count; with no rows the loop never runs and an
            // empty list is returned.
            final List<GasPoint> _result = new ArrayList<GasPoint>(_cursor.getCount());
            // moveToNext steps from before the first row, so each row is copied exactly once.
            while (_cursor.moveToNext()) {
                final GasPoint _item;
                _item = new GasPoint();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
                _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
                _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
                _item.setAccuracy(_cursor.getFloat(_cursorIndexOfAccuracy));
                _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
                _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
                _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
                final int _tmpVisible;
                _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
                _item.setVisible(_tmpVisible != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<GasPoint> selectAllVisible() {
        // Matches the 1 that the adapters bind for visible points; rows stored as 0 are left out.
        final String _sql = "SELECT * FROM t_gas_point WHERE _visible =1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
            final int _cursorIndexOfAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
            final int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "accuracy");
            final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
            final List<GasPoint> _result = new ArrayList<GasPoint>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final GasPoint _item;
                _item = new GasPoint();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.setType(_tmpType);
                _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
                _item.setLon(_cursor.getDouble(_cursorIndexOfLon));
                _item.setAlt(_cursor.getDouble(_cursorIndexOfAlt));
                _item.setAccuracy(_cursor.getFloat(_cursorIndexOfAccuracy));
                _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
                _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
                _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
                final int _tmpVisible;
                _tmpVisible = _cursor.getInt(_cursorIndexOfVisible);
                _item.setVisible(_tmpVisible != 0);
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
        // Same aggregate as maxId, so the two methods agree for the same table contents.
        final String _sql = "SELECT max(id) FROM t_gas_point";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                final long _result = _cursor.getLong(0);
                return _result;
            } else {
                return 0;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long getMinLocalId() {
        // Limited to rows whose server time is 0. Example: ids 2, 6 and 8 with timestamp 0 give 2
        // here, 8 from getMaxLocalId and 3 from getLocalCount. With no such rows, MIN yields one
        // NULL row.
        final String _sql = "SELECT min(id) FROM t_gas_point WHERE timestamp =0 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                final long _result = _cursor.getLong(0);
                return _result;
            } else {
                return 0;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long getMaxLocalId() {
        // Uses the same timestamp = 0 filter as getMinLocalId, taking the largest id.
        final String _sql = "SELECT max(id) FROM t_gas_point WHERE timestamp =0 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                final long _result = _cursor.getLong(0);
                return _result;
            } else {
                return 0;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getLocalCount() {
        // Counts the same timestamp = 0 rows whose bounds the two methods above return.
        final String _sql = "SELECT COUNT(*) FROM t_gas_point WHERE timestamp =0 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            if (_cursor.moveToFirst()) {
                final int _result = _cursor.getInt(0);
                return _result;
            } else {
                return 0;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // The entity needs no type converters, so this returns an empty list.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
