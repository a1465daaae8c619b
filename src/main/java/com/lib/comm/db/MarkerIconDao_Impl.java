/*
 * Maps MarkerIcon objects to and from rows of the marker_icon table through Room. The constructor
 * builds one insert adapter, one update adapter and two shared delete statements over the same
 * RoomDatabase. Each write method wraps its single statement in a transaction begun and ended on
 * that database, so a thrown error rolls the change back. Each select method binds its argument to
 * a pooled query, reads columns by name from the cursor, copies each row into a new MarkerIcon,
 * and closes the cursor and releases the query in finally. Column order in each SQL string must
 * match the bind indices used with it.
 */
package com.lib.comm.db;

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
public final class MarkerIconDao_Impl implements MarkerIconDao {
    // Every adapter and statement below is bound to this database, and all transactions in this
    // class begin and end on it.
    private final RoomDatabase db;

    // Built once in the constructor and used only by insert.
    private final EntityInsertionAdapter<MarkerIcon> insertionAdapterOfMarkerIcon;

    // Used only by update; its handle call returns the number of rows changed.
    private final EntityDeletionOrUpdateAdapter<MarkerIcon> updateAdapterOfMarkerIcon;

    // One DELETE statement reused across calls through acquire and release.
    private final SharedSQLiteStatement preparedStmtOfDeleteAll;

    // Reused the same way as the delete-all statement, but deleteById rebinds its single parameter
    // before each use.
    private final SharedSQLiteStatement preparedStmtOfDeleteById;

    // Builds the adapters and statements but runs no SQL itself.
    public MarkerIconDao_Impl(final RoomDatabase db) {
        this.db = db;
        this.insertionAdapterOfMarkerIcon = new EntityInsertionAdapter<MarkerIcon>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a MarkerIcon whose id is still 0
                // does not store the literal key 0. OR ABORT makes a constraint conflict abort the
                // statement and throw.
                return "INSERT OR ABORT INTO `marker_icon` (`id`,`user_id`,`anchorU`,`anchorV`,`name`,`marker_style`,`tint_color`,`tint`,`weight`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final MarkerIcon value) {
                // Indices 1 to 9 follow the column list in createQuery, so adding or reordering a
                // column means changing both together.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.getUserId());
                stmt.bindDouble(3, value.getAnchorU());
                stmt.bindDouble(4, value.getAnchorV());
                // Nullable strings get an explicit NULL bind instead of bindString.
                if (value.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getName());
                }
                stmt.bindLong(6, value.getMarkerStyle());
                if (value.getTintColor() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTintColor());
                }
                final int _tmp;
                // The boolean is stored as 1 or 0. Readers below turn any nonzero value back into
                // true.
                _tmp = value.isTint() ? 1 : 0;
                stmt.bindLong(8, _tmp);
                stmt.bindLong(9, value.getWeight());
            }
        };
        this.updateAdapterOfMarkerIcon = new EntityDeletionOrUpdateAdapter<MarkerIcon>(db) {
            @Override
            public String createQuery() {
                // Rewrites every column of the row whose id matches. SET id = ? receives the same
                // id as the WHERE clause, so the key itself never changes here.
                return "UPDATE OR ABORT `marker_icon` SET `id` = ?,`user_id` = ?,`anchorU` = ?,`anchorV` = ?,`name` = ?,`marker_style` = ?,`tint_color` = ?,`tint` = ?,`weight` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final MarkerIcon value) {
                // Indices 1 to 9 mirror the insert binding; only index 10 is new.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.getUserId());
                stmt.bindDouble(3, value.getAnchorU());
                stmt.bindDouble(4, value.getAnchorV());
                if (value.getName() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getName());
                }
                stmt.bindLong(6, value.getMarkerStyle());
                if (value.getTintColor() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getTintColor());
                }
                final int _tmp;
                _tmp = value.isTint() ? 1 : 0;
                stmt.bindLong(8, _tmp);
                stmt.bindLong(9, value.getWeight());
                // The tenth placeholder feeds the WHERE clause, so a MarkerIcon whose id has no
                // row updates nothing.
                stmt.bindLong(10, value.id);
            }
        };
        this.preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM marker_icon";
                return _query;
            }
        };
        this.preparedStmtOfDeleteById = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM marker_icon WHERE id = ?";
                return _query;
            }
        };
    }

    @Override
    public long insert(final MarkerIcon main) {
        // Room's guard against running this blocking call inside a suspending transaction. It
        // comes before the transaction starts.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Returns the row id of the new row, for example 42 when the table assigns 42. On a
            // conflict the call throws, and endTransaction then rolls back.
            long _result = this.insertionAdapterOfMarkerIcon.insertAndReturnId(main);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs even when the insert throws. Without setTransactionSuccessful having run, the
            // change is rolled back.
            this.db.endTransaction();
        }
    }

    @Override
    public int update(final MarkerIcon main) {
        this.db.assertNotSuspendingTransaction();
        int _total = 0;
        this.db.beginTransaction();
        try {
            // handle returns the rows changed: 1 when a row has this id and 0 when none does, so
            // callers can tell a missing row from a saved one.
            _total +=this.updateAdapterOfMarkerIcon.handle(main);
            this.db.setTransactionSuccessful();
            return _total;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        this.db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released only after it ends in finally, so the
        // shared statement is handed back even when the delete throws.
        final SupportSQLiteStatement _stmt = this.preparedStmtOfDeleteAll.acquire();
        this.db.beginTransaction();
        try {
            // Returns how many rows were removed, which is 0 for an empty table.
            final int _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public int deleteById(final long id) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // Bound before the transaction starts. The statement keeps the value until it is released.
        _stmt.bindLong(_argIndex, id);
        this.db.beginTransaction();
        try {
            // Returns 0 when no row has this id.
            final int _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            this.preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public MarkerIcon selectById(final long id) {
        final String _sql = "SELECT * FROM marker_icon WHERE id = ?";
        // Takes a pooled query object sized for one argument. It must be released, which the
        // finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.db.assertNotSuspendingTransaction();
        // false and null mean the cursor is not copied and no cancellation signal is used.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Indices are looked up once by name before reading. A column missing from the result
            // throws rather than letting the wrong field be read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfAnchorU = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorU");
            final int _cursorIndexOfAnchorV = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorV");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "marker_style");
            final int _cursorIndexOfTintColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tint_color");
            final int _cursorIndexOfTint = CursorUtil.getColumnIndexOrThrow(_cursor, "tint");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final MarkerIcon _result;
            // Only the first row is read. When no row matches, the result is null rather than an
            // empty MarkerIcon.
            if (_cursor.moveToFirst()) {
                _result = new MarkerIcon();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                _result.setAnchorU(_cursor.getDouble(_cursorIndexOfAnchorU));
                _result.setAnchorV(_cursor.getDouble(_cursorIndexOfAnchorV));
                final String _tmpName;
                // isNull is checked so that a NULL name stays null in the object.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                _result.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
                final String _tmpTintColor;
                if (_cursor.isNull(_cursorIndexOfTintColor)) {
                    _tmpTintColor = null;
                } else {
                    _tmpTintColor = _cursor.getString(_cursorIndexOfTintColor);
                }
                _result.setTintColor(_tmpTintColor);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfTint);
                // Any nonzero stored value reads back as true, for example 1 becomes true and 0
                // becomes false.
                _result.setTint(_tmp != 0);
                _result.setWeight(_cursor.getInt(_cursorIndexOfWeight));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor and returns the query to its pool on both a normal return and an
            // exception.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MarkerIcon selectByMarkerStyle(final int style) {
        // Several rows may share a style. Only the first, the highest weight, is returned.
        final String _sql = "SELECT * FROM marker_icon WHERE marker_style = ? ORDER BY weight DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The int style is bound as a long, which leaves its value unchanged.
        _statement.bindLong(_argIndex, style);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfAnchorU = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorU");
            final int _cursorIndexOfAnchorV = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorV");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "marker_style");
            final int _cursorIndexOfTintColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tint_color");
            final int _cursorIndexOfTint = CursorUtil.getColumnIndexOrThrow(_cursor, "tint");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            final MarkerIcon _result;
            // Rows with equal weight come back in no fixed order, so when the top weight is
            // shared, which of those icons is returned is not fixed.
            if (_cursor.moveToFirst()) {
                _result = new MarkerIcon();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                _result.setAnchorU(_cursor.getDouble(_cursorIndexOfAnchorU));
                _result.setAnchorV(_cursor.getDouble(_cursorIndexOfAnchorV));
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                _result.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
                final String _tmpTintColor;
                if (_cursor.isNull(_cursorIndexOfTintColor)) {
                    _tmpTintColor = null;
                } else {
                    _tmpTintColor = _cursor.getString(_cursorIndexOfTintColor);
                }
                _result.setTintColor(_tmpTintColor);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfTint);
                _result.setTint(_tmp != 0);
                _result.setWeight(_cursor.getInt(_cursorIndexOfWeight));
            } else {
                // No icon with this style gives null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<MarkerIcon> selectByUserId(final long userId) {
        // Results are sorted by weight, highest first; for example, weights 5, 9 and 1 come back
        // as 9, 5, 1.
        final String _sql = "SELECT * FROM marker_icon WHERE user_id = ? ORDER BY weight DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfAnchorU = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorU");
            final int _cursorIndexOfAnchorV = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorV");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfMarkerStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "marker_style");
            final int _cursorIndexOfTintColor = CursorUtil.getColumnIndexOrThrow(_cursor, "tint_color");
            final int _cursorIndexOfTint = CursorUtil.getColumnIndexOrThrow(_cursor, "tint");
            final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
            // Sized to the row count so the list does not grow while filling. No match gives an
            // empty list, never null.
            final List<MarkerIcon> _result = new ArrayList<MarkerIcon>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once.
            while (_cursor.moveToNext()) {
                final MarkerIcon _item;
                _item = new MarkerIcon();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.setUserId(_cursor.getLong(_cursorIndexOfUserId));
                _item.setAnchorU(_cursor.getDouble(_cursorIndexOfAnchorU));
                _item.setAnchorV(_cursor.getDouble(_cursorIndexOfAnchorV));
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                _item.setMarkerStyle(_cursor.getInt(_cursorIndexOfMarkerStyle));
                final String _tmpTintColor;
                if (_cursor.isNull(_cursorIndexOfTintColor)) {
                    _tmpTintColor = null;
                } else {
                    _tmpTintColor = _cursor.getString(_cursorIndexOfTintColor);
                }
                _item.setTintColor(_tmpTintColor);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfTint);
                _item.setTint(_tmp != 0);
                _item.setWeight(_cursor.getInt(_cursorIndexOfWeight));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Returns an empty list because these mappings use no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
