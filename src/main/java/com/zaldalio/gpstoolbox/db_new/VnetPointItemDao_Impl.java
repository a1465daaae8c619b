/*
 * Stores and loads VnetPointItem objects in the t_vnet_point_item table through Room, mapping the
 * fields id, mid, qrcode and imgs to the columns id, c_mid, c_qrcode and imgs. The constructor
 * builds the insert and update adapters and three delete statements once, and later calls reuse
 * them. Each write runs in its own transaction and is committed only after its statement returns,
 * so an exception rolls the change back. Each read acquires a pooled query, binds any key, builds
 * a new VnetPointItem from each cursor row, and closes the cursor and releases the query in a
 * finally block. Every method blocks the calling thread and uses the one RoomDatabase passed to
 * the constructor.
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

/**
 * Before touching the database, every method except getRequiredConverters calls
 * assertNotSuspendingTransaction, which checks that the call is not made from inside a
 * coroutine-based Room transaction where this blocking code must not run.
 */
public final class VnetPointItemDao_Impl implements VnetPointItemDao {
    /**
     * Used to compile every statement; each write opens and closes its own transaction on it.
     */
    private final RoomDatabase db;

    /**
     * Used for single, array and list inserts, binding the item's fields in the query's column
     * order.
     */
    private final EntityInsertionAdapter<VnetPointItem> insertionAdapter;

    /**
     * Overwrites the row whose id matches the item; its handle method returns how many rows
     * changed.
     */
    private final EntityDeletionOrUpdateAdapter<VnetPointItem> updateAdapter;

    /**
     * Compiled once and handed out by acquire; each use must be paired with release so the
     * statement can be reused.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    private final SharedSQLiteStatement deleteByMidStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    public VnetPointItemDao_Impl(RoomDatabase db) {
        this.db = db;
        this.insertionAdapter = new EntityInsertionAdapter<VnetPointItem>(db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint clash, such as a duplicate key, throw instead of
                // replacing the row. nullif(?, 0) sends an id of 0 as NULL, and for an INTEGER
                // PRIMARY KEY column SQLite then assigns the next rowid.
                return "INSERT OR ABORT INTO `t_vnet_point_item` (`id`,`c_mid`,`c_qrcode`,`imgs`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VnetPointItem value) {
                // Bind indexes are 1-based and must follow the column list above: 1 id, 2 c_mid, 3
                // c_qrcode, 4 imgs.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.mid);
                // The string fields may be null, and the platform's bindString rejects null, so a
                // null value is written as SQL NULL through bindNull.
                if (value.getQrcode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getQrcode());
                }
                if (value.getImgs() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImgs());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<VnetPointItem>(db) {
            @Override
            public String createQuery() {
                // The same id feeds both SET id and WHERE id, so the key never changes; only the
                // other three columns are effectively rewritten.
                return "UPDATE OR ABORT `t_vnet_point_item` SET `id` = ?,`c_mid` = ?,`c_qrcode` = ?,`imgs` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VnetPointItem value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.mid);
                if (value.getQrcode() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getQrcode());
                }
                if (value.getImgs() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getImgs());
                }
                // Parameter 5 is the WHERE key. An item with id 7 rewrites only row 7; if no row 7
                // exists, nothing changes and handle returns 0.
                stmt.bindLong(5, value.id);
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM t_vnet_point_item WHERE id = ?";
                return query;
            }
        };
        this.deleteByMidStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Matches on the c_mid column, so one call can remove many rows.
                String query = "DELETE FROM t_vnet_point_item WHERE c_mid = ?";
                return query;
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // Has no WHERE clause and so empties the whole table.
                String query = "DELETE FROM t_vnet_point_item";
                return query;
            }
        };
    }

    @Override
    public long insert(final VnetPointItem photo) {
        // The assertion runs before beginTransaction, so a call from the wrong context fails
        // without leaving a transaction open.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Returns the new row's id. If the insert aborts, the exception skips
            // setTransactionSuccessful, and endTransaction then rolls back.
            long _result = this.insertionAdapter.insertAndReturnId(photo);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public long[] insertAll(final VnetPointItem[] photos) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Returns one id per element in input order; for example, three items yield an array
            // of length 3.
            long[] _result = this.insertionAdapter.insertAndReturnIdsArray(photos);
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void insertAll(final List<VnetPointItem> vnetPointItems) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // All items share one transaction, so a failure on the third item also undoes the
            // first two; no ids are returned.
            this.insertionAdapter.insert(vnetPointItems);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int update(final VnetPointItem line) {
        this.db.assertNotSuspendingTransaction();
        int _total = 0;
        this.db.beginTransaction();
        try {
            // handle returns 1 when the row with the item's id existed and 0 when it did not; the
            // running total starts from 0.
            _total += this.updateAdapter.handle(line);
            this.db.setTransactionSuccessful();
            return _total;
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public int deleteById(final long id) {
        this.db.assertNotSuspendingTransaction();
        // The key is bound before the transaction opens. Binding needs only the acquired
        // statement, not a transaction.
        final SupportSQLiteStatement _stmt = this.deleteByIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        this.db.beginTransaction();
        try {
            // Returns the number of rows deleted, which is 0 when no row has that id.
            final int _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            // Release comes after endTransaction inside finally, so the shared statement is
            // returned even when the delete throws.
            this.deleteByIdStatement.release(_stmt);
        }
    }

    @Override
    public int deleteByMid(final long id) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteByMidStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        this.db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            this.deleteByMidStatement.release(_stmt);
        }
    }

    @Override
    public int deleteAll() {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.db.beginTransaction();
        try {
            // Returns how many rows were removed, which is 0 for an already empty table.
            final int _result = _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
            return _result;
        } finally {
            this.db.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }

    @Override
    public int count() {
        final String _sql = "SELECT COUNT(*) FROM t_vnet_point_item";
        // Takes a pooled query object sized for zero bind arguments. It must be released after
        // use.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        // false leaves the cursor uncopied, and null means no cancellation signal is supplied.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) yields a single row, and the fallback of 0 covers a cursor that
            // unexpectedly has none.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing after close returns the query object to Room's pool for the next caller.
            _statement.release();
        }
    }

    @Override
    public int hasKey(final long id) {
        // Returns a count rather than a boolean: 0 means no row has this id, and any positive
        // value means at least one does.
        final String _sql = "SELECT COUNT(*) FROM t_vnet_point_item WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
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
    public List<VnetPointItem> selectAll() {
        final String _sql = "SELECT * FROM t_vnet_point_item";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Columns are looked up by name because the query is SELECT *; a missing column throws
            // instead of reading the wrong index.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "c_mid");
            final int _cursorIndexOfQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "c_qrcode");
            final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
            // The list is presized with the row count, so adding rows does not grow it.
            final List<VnetPointItem> _result = new ArrayList<VnetPointItem>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row. An empty
            // table gives an empty list, never null.
            while(_cursor.moveToNext()) {
                final VnetPointItem _item;
                _item = new VnetPointItem();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.id = _tmpId;
                final long _tmpMid;
                _tmpMid = _cursor.getLong(_cursorIndexOfMid);
                _item.mid = _tmpMid;
                final String _tmpQrcode;
                // Nullable text columns are checked with isNull so that a SQL NULL becomes a Java
                // null on the item.
                if (_cursor.isNull(_cursorIndexOfQrcode)) {
                    _tmpQrcode = null;
                } else {
                    _tmpQrcode = _cursor.getString(_cursorIndexOfQrcode);
                }
                _item.setQrcode(_tmpQrcode);
                final String _tmpImgs;
                if (_cursor.isNull(_cursorIndexOfImgs)) {
                    _tmpImgs = null;
                } else {
                    _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
                }
                _item.setImgs(_tmpImgs);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<VnetPointItem> selectAllOrderByIdDesc() {
        // Rows come back with the highest id first; ids 1, 5 and 3 are returned as 5, 3, 1.
        final String _sql = "SELECT * FROM t_vnet_point_item ORDER BY id DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "c_mid");
            final int _cursorIndexOfQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "c_qrcode");
            final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
            final List<VnetPointItem> _result = new ArrayList<VnetPointItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final VnetPointItem _item;
                _item = new VnetPointItem();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.id = _tmpId;
                final long _tmpMid;
                _tmpMid = _cursor.getLong(_cursorIndexOfMid);
                _item.mid = _tmpMid;
                final String _tmpQrcode;
                if (_cursor.isNull(_cursorIndexOfQrcode)) {
                    _tmpQrcode = null;
                } else {
                    _tmpQrcode = _cursor.getString(_cursorIndexOfQrcode);
                }
                _item.setQrcode(_tmpQrcode);
                final String _tmpImgs;
                if (_cursor.isNull(_cursorIndexOfImgs)) {
                    _tmpImgs = null;
                } else {
                    _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
                }
                _item.setImgs(_tmpImgs);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public VnetPointItem selectById(final long id) {
        final String _sql = "SELECT * FROM t_vnet_point_item WHERE id = ?";
        // Sized for the single id argument bound on the next lines.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "c_mid");
            final int _cursorIndexOfQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "c_qrcode");
            final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
            final VnetPointItem _result;
            // Only the first matching row is read. If there is no match, the method returns null
            // instead of an empty object.
            if (_cursor.moveToFirst()) {
                _result = new VnetPointItem();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                final long _tmpMid;
                _tmpMid = _cursor.getLong(_cursorIndexOfMid);
                _result.mid = _tmpMid;
                final String _tmpQrcode;
                if (_cursor.isNull(_cursorIndexOfQrcode)) {
                    _tmpQrcode = null;
                } else {
                    _tmpQrcode = _cursor.getString(_cursorIndexOfQrcode);
                }
                _result.setQrcode(_tmpQrcode);
                final String _tmpImgs;
                if (_cursor.isNull(_cursorIndexOfImgs)) {
                    _tmpImgs = null;
                } else {
                    _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
                }
                _result.setImgs(_tmpImgs);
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
    public List<VnetPointItem> selectByMid(final long id) {
        // The parameter named id is bound to c_mid. The method returns every item with that c_mid,
        // or an empty list if none match.
        final String _sql = "SELECT * FROM t_vnet_point_item WHERE c_mid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "c_mid");
            final int _cursorIndexOfQrcode = CursorUtil.getColumnIndexOrThrow(_cursor, "c_qrcode");
            final int _cursorIndexOfImgs = CursorUtil.getColumnIndexOrThrow(_cursor, "imgs");
            final List<VnetPointItem> _result = new ArrayList<VnetPointItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final VnetPointItem _item;
                _item = new VnetPointItem();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.id = _tmpId;
                final long _tmpMid;
                _tmpMid = _cursor.getLong(_cursorIndexOfMid);
                _item.mid = _tmpMid;
                final String _tmpQrcode;
                if (_cursor.isNull(_cursorIndexOfQrcode)) {
                    _tmpQrcode = null;
                } else {
                    _tmpQrcode = _cursor.getString(_cursorIndexOfQrcode);
                }
                _item.setQrcode(_tmpQrcode);
                final String _tmpImgs;
                if (_cursor.isNull(_cursorIndexOfImgs)) {
                    _tmpImgs = null;
                } else {
                    _tmpImgs = _cursor.getString(_cursorIndexOfImgs);
                }
                _item.setImgs(_tmpImgs);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports that no type converters are needed, since every column maps directly to a long or a
     * String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
