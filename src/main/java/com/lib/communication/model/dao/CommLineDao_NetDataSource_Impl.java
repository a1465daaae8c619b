/*
 * Stores and reads CommLine rows in the SQLite table t_comm_line through Room, and maps each of
 * the sixteen columns to a bean field in one fixed order. The constructor builds the writers: an
 * insertion adapter, an update adapter and four shared statements. Each write method acquires its
 * statement, binds it, runs it and releases it in a finally block. Each read acquires a pooled
 * query, runs it with DBUtil, looks up column positions by name, copies each row into a new
 * CommLine, then closes the cursor and releases the query. Many filters test the pair timestamp
 * and _timestamp. A timestamp of 0 marks a row as local, and a mismatch between the two marks it
 * as changed, so those queries must agree on one rule.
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

import com.lib.communication.model.beans.CommLine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO over t_comm_line. Each write runs in its own transaction and each read is a single
 * query, and every call blocks the calling thread until it finishes.
 */
public final class CommLineDao_NetDataSource_Impl implements CommLineDao {
    /**
     * The database that every statement, pooled query and transaction in this class runs against.
     * It is set once in the constructor and never replaced, so all adapters and shared statements
     * below are tied to the same instance.
     */
    private final RoomDatabase __db;

    /**
     * Writes one CommLine as a new row. Only insert uses it, and it asks for the new row id rather
     * than a count.
     */
    private final EntityInsertionAdapter<CommLine> __insertionAdapterOfCommLine;

    /**
     * Rewrites an existing row from a CommLine, matched by the bean's id. Only update uses it, and
     * the number of changed rows it reports becomes update's return value.
     */
    private final EntityDeletionOrUpdateAdapter<CommLine> __updateAdapterOfCommLine;

    /**
     * The keyed delete behind deleteById. One compiled statement is handed out by acquire and must
     * be given back with release after each call, or later calls cannot reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * The unfiltered delete behind deleteAll. It has no parameters, so nothing is bound between
     * acquire and execution.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * The delete behind deleteAllNoUpdate. Like deleteAll it binds nothing, because its whole
     * filter is written into the SQL text.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllNoUpdate;

    /**
     * The statement behind updateId. It is the only write in this class that changes a row's key,
     * and it takes two parameters, the new id first and the old id second.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateId;

    /**
     * Only builds the statement holders. Each SQL string is compiled from createQuery when it is
     * first used, so this touches no table.
     */
    public CommLineDao_NetDataSource_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The insertion adapter pairs the SQL from createQuery with the positions filled in bind.
        // Adding, removing or reordering a column means editing both places, and the update
        // adapter and every reader as well.
        this.__insertionAdapterOfCommLine = new EntityInsertionAdapter<CommLine>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL before it reaches the table, so a bean
                // whose id is still 0 is written without an explicit key, while any other id is
                // written as given. With OR ABORT, a clash on a key or other constraint stops this
                // statement and throws, instead of replacing the existing row.
                return "INSERT OR ABORT INTO `t_comm_line` (`id`,`number`,`name`,`type`,`hook_line_number`,`company_id`,`manager_id`,`desc`,`desc2`,`desc3`,`cloud_timestamp`,`timestamp`,`_timestamp`,`_line_width`,`_line_color`,`_visible`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CommLine value) {
                // Bind positions must follow the column order in createQuery, one by one. Strings
                // go through bindNull when absent, because bindString does not take null.
                stmt.bindLong(1, value.id);
                // Position 2 is the number column, which selectByNumber, hasNumber, the
                // number-and-type lookups and selectByRepeatNumber all filter on.
                if (value.getNumber() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNumber());
                }
                // Position 3 is the name column, which selectByName and selectByNameAndType match
                // on exactly.
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                // Primitive fields are always bound as numbers, so type, the ids, the timestamps
                // and the width are never stored as NULL by this adapter.
                stmt.bindLong(4, value.getType());
                // Position 5 is hook_line_number, which selectByHookNumber and
                // selectRegionByLineNumber filter on. A null here leaves the row unreachable
                // through either of them.
                if (value.getHookLineNumber() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getHookLineNumber());
                }
                // company_id and manager_id are written as longs even when they are 0. The readers
                // then return 0, not null, for them.
                stmt.bindLong(6, value.getCompanyId());
                stmt.bindLong(7, value.getManagerId());
                if (value.getDesc() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDesc());
                }
                if (value.getDesc2() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDesc2());
                }
                if (value.getDesc3() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDesc3());
                }
                // The three timestamps do not match their column names one to one. getCloudTime
                // goes to cloud_timestamp, getServerTime to timestamp and getLocalTime to
                // _timestamp, and every reader applies the same pairing in reverse.
                stmt.bindLong(11, value.getCloudTime());
                // The value in timestamp drives the sync filters. A 0 makes the row local for
                // selectLocalLine, getLocalCount and the local id queries, and a value equal to
                // position 13 makes it unchanged for selectAllNoUpdate.
                stmt.bindLong(12, value.getServerTime());
                // Position 13 fills _timestamp. Example: a server time of 500 with a local time of
                // 620 stores 500 and 620, so loadAllUpdated lists the row and deleteAllNoUpdate
                // keeps it.
                stmt.bindLong(13, value.getLocalTime());
                // The width is bound through bindLong and read back by the readers with getInt, so
                // it is expected to fit an int on the way out.
                stmt.bindLong(14, value.getLineWidth());
                // Position 15 holds the color as text. A null color stays NULL in the table and
                // comes back as null from every reader.
                if (value.getLineColor() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getLineColor());
                }
                // Visibility is stored as 1 or 0. The readers map it back with != 0.
                final int _tmp = value.isVisible() ? 1 : 0;
                stmt.bindLong(16, _tmp);
            }
        };
        // update reaches this adapter through handle, which binds the bean, executes the statement
        // once and reports how many rows it changed. With OR ABORT, a constraint failure during
        // the rewrite throws and leaves the row as it was.
        this.__updateAdapterOfCommLine = new EntityDeletionOrUpdateAdapter<CommLine>(__db) {
            @Override
            public String createQuery() {
                // Every column, id included, is rewritten from the object, and the WHERE matches
                // on that same id, so this can never move a row to a different id; updateId does
                // that. An object whose id matches no row changes nothing, and handle then returns
                // 0.
                return "UPDATE OR ABORT `t_comm_line` SET `id` = ?,`number` = ?,`name` = ?,`type` = ?,`hook_line_number` = ?,`company_id` = ?,`manager_id` = ?,`desc` = ?,`desc2` = ?,`desc3` = ?,`cloud_timestamp` = ?,`timestamp` = ?,`_timestamp` = ?,`_line_width` = ?,`_line_color` = ?,`_visible` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CommLine value) {
                // Same positions as the insert adapter, plus position 17 for the WHERE. A field
                // added to one adapter must be added to the other at the same place.
                stmt.bindLong(1, value.id);
                // Text fields follow the same null rule as the insert adapter. An update can
                // therefore clear a column back to NULL by leaving the bean's field null, so a
                // partly filled bean wipes the columns it leaves empty.
                if (value.getNumber() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getNumber());
                }
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                // Primitive fields overwrite the stored value every time. A bean whose type, ids
                // or width were left at 0 resets those columns to 0 rather than keeping their old
                // values.
                stmt.bindLong(4, value.getType());
                if (value.getHookLineNumber() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getHookLineNumber());
                }
                stmt.bindLong(6, value.getCompanyId());
                stmt.bindLong(7, value.getManagerId());
                if (value.getDesc() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getDesc());
                }
                if (value.getDesc2() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getDesc2());
                }
                if (value.getDesc3() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getDesc3());
                }
                // Writing the bean's timestamps back as they are moves the row between the sync
                // filters. For instance, setting the local time to differ from the server time
                // makes loadAllUpdated list the row on the next call.
                stmt.bindLong(11, value.getCloudTime());
                stmt.bindLong(12, value.getServerTime());
                stmt.bindLong(13, value.getLocalTime());
                stmt.bindLong(14, value.getLineWidth());
                if (value.getLineColor() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getLineColor());
                }
                // The flag is rewritten as 1 or 0 here too. Whatever value was stored before, the
                // row ends up with one of those two after an update.
                final int _tmp = value.isVisible() ? 1 : 0;
                stmt.bindLong(16, _tmp);
                // Parameter 17 is the WHERE id. It is bound from the same field as position 1, so
                // the SET of id is always a no-op for the matched row.
                stmt.bindLong(17, value.id);
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes the row whose id equals the bound value. deleteById passes back the
                // count that executeUpdateDelete reports for it.
                return "DELETE FROM t_comm_line WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Empties t_comm_line in one statement. The table and its schema remain, so
                // inserts work straight afterwards.
                return "DELETE FROM t_comm_line";
            }
        };
        this.__preparedStmtOfDeleteAllNoUpdate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes rows whose server timestamp is set and equal to the local one. It is the
                // same predicate as selectAllNoUpdate, and for non-null timestamps the exact
                // complement of loadAllUpdated, so the three queries must change together or rows
                // fall between them.
                return "DELETE FROM t_comm_line WHERE timestamp !=0 AND timestamp = _timestamp";
            }
        };
        // Kept as a shared statement, like the deletes, so repeated renames can reuse one compiled
        // statement instead of compiling it each time.
        this.__preparedStmtOfUpdateId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Unlike the update adapter, this rewrites the key itself. The first parameter is
                // the new id and the second the old one. If the new id already names a row and id
                // is the key, the statement fails and nothing commits.
                return "UPDATE  t_comm_line SET id=? WHERE id = ?";
            }
        };
    }

    @Override
    public long insert(final CommLine data) {
        // Throws if the call arrives from a context other than one holding a suspending
        // transaction on this database. It is checked before any work starts.
        __db.assertNotSuspendingTransaction();
        // The row is committed only if setTransactionSuccessful runs. An exception from the insert
        // skips it, endTransaction then rolls back, and the exception reaches the caller. Inside
        // an outer transaction, the change commits only with that outer transaction.
        __db.beginTransaction();
        try {
            // Returns the row id of the new row, which is the assigned id when 0 was passed in.
            long _result = __insertionAdapterOfCommLine.insertAndReturnId(data);
            // Marked successful only after the insert has returned its id. The commit itself
            // happens in endTransaction in the finally block.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Always paired with beginTransaction above. Leaving it out would keep the transaction
            // open on this thread and hold back every later write.
            __db.endTransaction();
        }
    }

    @Override
    public int update(final CommLine data) {
        __db.assertNotSuspendingTransaction();
        // The total is accumulated, but only one bean is handled, so the returned value is simply
        // handle's result.
        int _total = 0;
        __db.beginTransaction();
        try {
            // handle reports how many rows changed, so with id as the match this is 0 or 1.
            _total +=__updateAdapterOfCommLine.handle(data);
            // Success is set only once handle has returned. If handle throws, this line is
            // skipped, the change rolls back and no count is returned.
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteById(final long id) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is taken before the transaction starts. It is released in the
        // finally so it can be reused, even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        // Parameters are numbered from 1, which matches the single placeholder in the delete.
        int _argIndex = 1;
        // Deleting an id that is absent is not an error. The method then returns 0.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns how many rows this DELETE removed, and that count
            // becomes the method's result.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // The statement is released only after the transaction has ended, so it is not handed
            // out to another call while this one still needs it.
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public int deleteAll() {
        __db.assertNotSuspendingTransaction();
        // With no WHERE clause, this removes every row and returns how many there were.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Returns 0 on an empty table and throws nothing in that case.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Released in the finally block like the other shared statements, so a failed delete
            // still returns the statement to its holder.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public int deleteAllNoUpdate() {
        __db.assertNotSuspendingTransaction();
        // Rows with timestamp 0, or whose local timestamp differs, are kept. Only rows matching
        // selectAllNoUpdate go.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNoUpdate.acquire();
        __db.beginTransaction();
        try {
            // Example: rows with (timestamp, _timestamp) of (0, 0), (500, 500) and (500, 620).
            // Only the (500, 500) row is removed, so the method returns 1.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAllNoUpdate.release(_stmt);
        }
    }

    @Override
    public int updateId(final long oldId, final long newId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateId.acquire();
        int _argIndex = 1;
        // newId goes to the SET clause at position 1 and oldId to the WHERE at position 2.
        // Swapping them moves the wrong row, or none at all.
        _stmt.bindLong(_argIndex, newId);
        // The index is set outright rather than incremented, which keeps the WHERE parameter at
        // position 2 whatever happened to the previous position.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, oldId);
        // Only the id changes. Every other column of the row keeps its value, unlike update, which
        // rewrites them all from the bean.
        __db.beginTransaction();
        try {
            // Returns 1 when the old id existed and 0 when it did not. A missing old id is not
            // reported any other way.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateId.release(_stmt);
        }
    }

    @Override
    public int count() {
        // COUNT(*) always yields exactly one row, so the else branch only covers a cursor that
        // returns nothing at all.
        final String _sql = "SELECT COUNT(*) FROM t_comm_line";
        // The 0 passed to acquire is the number of bound parameters, since this query has none.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // Runs the query on the calling thread and passes null as the cancellation signal, so
        // nothing here can stop it once started.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // COUNT(*) is read with getInt, so the result is held as an int.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // release returns the query object to Room's pool. _statement must not be used after
            // this line, and the cursor has already been closed above.
            _statement.release();
        }
    }

    @Override
    public long maxId() {
        // MAX over an empty table returns one row holding NULL, not no rows. The else branch
        // covers only a cursor that yields nothing.
        final String _sql = "SELECT MAX(id) FROM t_comm_line";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                // Example: ids 3, 8 and 5 give 8. On an empty table the single row holds NULL, and
                // getLong's answer for it comes from the cursor.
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
        // Returns a count rather than a flag. It is 0 when the id is absent and 1 when present,
        // with id as the key.
        final String _sql = "SELECT COUNT(*) FROM t_comm_line WHERE id = ?";
        // Acquired with one argument slot, which the id fills at position 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // Reads the count as an int. A value above 1 is only possible if the id column
                // allows repeats, and the caller receives that value unchanged.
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
    public CommLine selectById(final long id) {
        // Returns null when no row has this id.
        final String _sql = "SELECT * FROM t_comm_line WHERE id = ?";
        // One argument slot for the id. The query object comes from Room's pool and goes back in
        // the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        // SELECT * returns every column, so each reader below must look up all sixteen names the
        // adapters write.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once, by name, before any row is read. A column
            // missing from SELECT * throws here instead of on a later row.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
            final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
            final CommLine _result;
            if (_cursor.moveToFirst()) {
                // A fresh bean is filled field by field from the current row. The id is assigned
                // to the field directly and the rest go through setters.
                _result = new com.lib.communication.model.beans.CommLine();
                // The adapters read this same id field when binding positions 1 and 17. A bean
                // returned here can therefore go straight to update and match its own row.
                _result.id = _cursor.getLong(_cursorIndexOfId);
                // Text columns are checked with isNull first, so a stored NULL comes back as a
                // null field rather than an empty string.
                _result.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
                _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                // Numeric columns are read without a NULL check, since the adapters always bind a
                // number for them.
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
                _result.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
                _result.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
                _result.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
                _result.setDesc2(_cursor.isNull(_cursorIndexOfDesc2) ? null : _cursor.getString(_cursorIndexOfDesc2));
                _result.setDesc3(_cursor.isNull(_cursorIndexOfDesc3) ? null : _cursor.getString(_cursorIndexOfDesc3));
                // cloud_timestamp feeds the cloud time, timestamp the server time and _timestamp
                // the local time, the reverse of bind positions 11, 12 and 13.
                _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
                _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
                _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
                _result.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
                _result.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
                // Any nonzero stored value reads as visible.
                _result.setVisible(_cursor.getInt(_cursorIndexOfVisible) != 0);
            } else {
                _result = null;
            }
            // Either a filled bean or null. The cursor is closed and the query released in the
            // finally block whichever is returned, even if a getter throws.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CommLine> selectAllNoUpdate() {
        // Same filter as deleteAllNoUpdate. Listing these rows and then calling that method
        // removes exactly this set, unless rows change in between.
        final String _sql = "SELECT * FROM t_comm_line WHERE timestamp !=0 AND timestamp = _timestamp";
        // No parameters are needed, because the filter compares two columns of the same row.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each list query looks up the same sixteen column names. A renamed column must be
            // updated in every reader as well as in both adapters.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
            final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
            // Sized from the row count. An empty table gives an empty list, never null.
            final List<CommLine> _result = new ArrayList<CommLine>(_cursor.getCount());
            // moveToNext starts before the first row, so the first iteration reads row one.
            while(_cursor.moveToNext()) {
                final CommLine _item;
                // Each row gets its own CommLine, so no two list entries share an object.
                _item = new com.lib.communication.model.beans.CommLine();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
                _item.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
                _item.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
                _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
                _item.setDesc2(_cursor.isNull(_cursorIndexOfDesc2) ? null : _cursor.getString(_cursorIndexOfDesc2));
                _item.setDesc3(_cursor.isNull(_cursorIndexOfDesc3) ? null : _cursor.getString(_cursorIndexOfDesc3));
                _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
                _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
                _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
                _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
                _item.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
                _item.setVisible(_cursor.getInt(_cursorIndexOfVisible) != 0);
                // Rows are appended in cursor order, which, with no ORDER BY, is SQLite's choice.
                _result.add(_item);
            }
            // Returned after the loop ends. An empty match gives the empty list built before the
            // loop.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CommLine> loadAllUpdated() {
        // A row counts as updated when its server timestamp is still 0 or its local timestamp
        // differs from it. Example: timestamp 0 is listed; 500 and _timestamp 500 is not; 500 and
        // _timestamp 620 is listed. A NULL timestamp would match neither this nor the opposite
        // filter, but the adapters here always bind a number.
        final String _sql = "SELECT * FROM t_comm_line WHERE timestamp =0 OR timestamp != _timestamp";
        // No parameters. The two conditions are joined by OR, so a row meeting either one is
        // listed once, not twice.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
            final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
            // The list is built even when no row matches, so callers get an empty list rather than
            // null.
            final List<CommLine> _result = new ArrayList<CommLine>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CommLine _item;
                _item = new com.lib.communication.model.beans.CommLine();
                // The id read here can be passed to updateId or deleteById once a listed row has
                // been handled.
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
                _item.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
                _item.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
                _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
                _item.setDesc2(_cursor.isNull(_cursorIndexOfDesc2) ? null : _cursor.getString(_cursorIndexOfDesc2));
                _item.setDesc3(_cursor.isNull(_cursorIndexOfDesc3) ? null : _cursor.getString(_cursorIndexOfDesc3));
                _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
                _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
                _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
                _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
                _item.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
                _item.setVisible(_cursor.getInt(_cursorIndexOfVisible) != 0);
                // Each listed row is added as it is read, so the list order follows the cursor.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public CommLine selectByNumber(final String number) {
        // number is compared exactly as bound. No trimming or case conversion happens in this SQL.
        final String _sql = "SELECT * FROM t_comm_line WHERE number = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binding null makes the clause number = NULL, which is never true in SQL. A null argument
        // therefore finds no row, and the method returns null.
        if (number == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, number);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are fetched before the row is read, so a missing column throws
            // before any bean is built.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
            final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
            final CommLine _result;
            // Only the first row is used. With no ORDER BY, SQLite decides which of several rows
            // sharing a number comes first. selectByRepeatNumber lists such duplicates.
            if (_cursor.moveToFirst()) {
                _result = new com.lib.communication.model.beans.CommLine();
                // The returned bean carries the row's real id, which the caller can use with
                // update or deleteById.
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
                _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
                _result.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
                _result.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
                _result.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
                _result.setDesc2(_cursor.isNull(_cursorIndexOfDesc2) ? null : _cursor.getString(_cursorIndexOfDesc2));
                _result.setDesc3(_cursor.isNull(_cursorIndexOfDesc3) ? null : _cursor.getString(_cursorIndexOfDesc3));
                _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
                _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
                _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
                _result.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
                _result.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
                _result.setVisible(_cursor.getInt(_cursorIndexOfVisible) != 0);
            } else {
                _result = null;
            }
            // null when no row has this number, and also when a null number was passed in.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int hasNumber(final String number) {
        // Same filter as selectByNumber, but only the count is read, so no bean is built.
        final String _sql = "SELECT COUNT(*) FROM t_comm_line WHERE number = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null number counts no rows, for the same reason as in selectByNumber. The result can
        // exceed 1, because nothing here keeps numbers unique.
        if (number == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, number);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // Example: three rows numbered A make hasNumber("A") return 3, not 1.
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
    public CommLine selectByName(final String name) {
        // name is matched exactly, with no pattern matching and no case conversion in this SQL.
        final String _sql = "SELECT * FROM t_comm_line WHERE name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name matches no row, since name = NULL is never true.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The same sixteen name lookups as the other single-row readers.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
            final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
            final CommLine _result;
            // Returns the first row only. Several rows may share a name, and with no ORDER BY
            // their order is SQLite's choice.
            if (_cursor.moveToFirst()) {
                _result = new com.lib.communication.model.beans.CommLine();
                // The id of whichever matching row came first is the one the caller gets.
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
                _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
                _result.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
                _result.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
                _result.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
                _result.setDesc2(_cursor.isNull(_cursorIndexOfDesc2) ? null : _cursor.getString(_cursorIndexOfDesc2));
                _result.setDesc3(_cursor.isNull(_cursorIndexOfDesc3) ? null : _cursor.getString(_cursorIndexOfDesc3));
                _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
                _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
                _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
                _result.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
                _result.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
                _result.setVisible(_cursor.getInt(_cursorIndexOfVisible) != 0);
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
    public CommLine selectByNumberAndType(final String number, final int type) {
        // Unlike selectByNumber, rows that share a number but differ in type are told apart here.
        final String _sql = "SELECT * FROM t_comm_line WHERE number = ? AND type =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Both conditions must hold. A null number still matches nothing, whatever the type.
        if (number == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, number);
        }
        _argIndex = 2;
        // type goes to position 2, after the number at position 1, following the order of the
        // placeholders in the SQL.
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
            final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
            final CommLine _result;
            // moveToFirst is false when no row meets both conditions, which gives the null branch.
            if (_cursor.moveToFirst()) {
                _result = new com.lib.communication.model.beans.CommLine();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
                _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
                _result.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
                _result.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
                _result.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
                _result.setDesc2(_cursor.isNull(_cursorIndexOfDesc2) ? null : _cursor.getString(_cursorIndexOfDesc2));
                _result.setDesc3(_cursor.isNull(_cursorIndexOfDesc3) ? null : _cursor.getString(_cursorIndexOfDesc3));
                _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
                _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
                _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
                _result.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
                _result.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
                _result.setVisible(_cursor.getInt(_cursorIndexOfVisible) != 0);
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
    public CommLine selectByNameAndType(final String name, final int type) {
        // Matches name and type together, so a name used under two types is resolved by the type
        // passed in.
        final String _sql = "SELECT * FROM t_comm_line WHERE name = ? AND type =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null name matches nothing whatever the type. Of several matches, the one returned is
        // not fixed.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        _argIndex = 2;
        // The int type is bound as a long at position 2.
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
            final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
            final CommLine _result;
            // Of several rows matching both conditions, only the first from the cursor is turned
            // into a bean.
            if (_cursor.moveToFirst()) {
                _result = new com.lib.communication.model.beans.CommLine();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
                _result.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
                _result.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
                _result.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
                _result.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
                _result.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
                _result.setDesc2(_cursor.isNull(_cursorIndexOfDesc2) ? null : _cursor.getString(_cursorIndexOfDesc2));
                _result.setDesc3(_cursor.isNull(_cursorIndexOfDesc3) ? null : _cursor.getString(_cursorIndexOfDesc3));
                _result.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
                _result.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
                _result.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
                _result.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
                _result.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
                _result.setVisible(_cursor.getInt(_cursorIndexOfVisible) != 0);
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
    public int hasNumberAndType(final String number, final int type) {
        // Counts rows that match number and type together. A null number gives 0, because number =
        // NULL is never true.
        final String _sql = "SELECT COUNT(*) FROM t_comm_line WHERE number = ? AND type =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The count may be above 1 when number and type repeat. Callers that only test for
        // presence should compare against 0.
        if (number == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, number);
        }
        _argIndex = 2;
        // Example: rows (A, 1), (A, 1) and (A, 2) make hasNumberAndType("A", 1) return 2.
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // Read as an int from the single row COUNT(*) yields.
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
    public List<CommLine> selectAll() {
        // Returns every row in whatever order SQLite produces. No ORDER BY is applied.
        final String _sql = "SELECT * FROM t_comm_line";
        // No parameters and no filter, so the cursor covers the whole table.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
            final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
            // getCount sizes the list up front. On an empty table it is 0 and the list stays
            // empty.
            final List<CommLine> _result = new ArrayList<CommLine>(_cursor.getCount());
            // moveToNext returns false at the end, which stops the loop after the last row.
            while(_cursor.moveToNext()) {
                final CommLine _item;
                _item = new com.lib.communication.model.beans.CommLine();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
                _item.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
                _item.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
                _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
                _item.setDesc2(_cursor.isNull(_cursorIndexOfDesc2) ? null : _cursor.getString(_cursorIndexOfDesc2));
                _item.setDesc3(_cursor.isNull(_cursorIndexOfDesc3) ? null : _cursor.getString(_cursorIndexOfDesc3));
                _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
                _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
                _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
                _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
                _item.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
                _item.setVisible(_cursor.getInt(_cursorIndexOfVisible) != 0);
                _result.add(_item);
            }
            // The list holds beans with every column filled, ready for update or deleteById by id.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CommLine> selectByType(final int type) {
        // Returns an empty list when no row has this type.
        final String _sql = "SELECT * FROM t_comm_line WHERE type = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Any int is accepted. A type no row uses gives an empty list, not an error.
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
            final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
            // Sized from the cursor's row count, as in the other list readers.
            final List<CommLine> _result = new ArrayList<CommLine>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CommLine _item;
                _item = new com.lib.communication.model.beans.CommLine();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
                _item.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
                _item.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
                _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
                _item.setDesc2(_cursor.isNull(_cursorIndexOfDesc2) ? null : _cursor.getString(_cursorIndexOfDesc2));
                _item.setDesc3(_cursor.isNull(_cursorIndexOfDesc3) ? null : _cursor.getString(_cursorIndexOfDesc3));
                _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
                _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
                _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
                _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
                _item.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
                _item.setVisible(_cursor.getInt(_cursorIndexOfVisible) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CommLine> selectAllVisiable() {
        // Only rows holding exactly 1 match, while the readers treat any nonzero value as visible.
        // The adapters here only ever write 0 or 1.
        final String _sql = "SELECT * FROM t_comm_line WHERE _visible =1";
        // No parameters. The visibility value is written into the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
            final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
            // An empty list comes back when no row holds 1.
            final List<CommLine> _result = new ArrayList<CommLine>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CommLine _item;
                _item = new com.lib.communication.model.beans.CommLine();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
                _item.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
                _item.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
                _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
                _item.setDesc2(_cursor.isNull(_cursorIndexOfDesc2) ? null : _cursor.getString(_cursorIndexOfDesc2));
                _item.setDesc3(_cursor.isNull(_cursorIndexOfDesc3) ? null : _cursor.getString(_cursorIndexOfDesc3));
                _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
                _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
                _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
                _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
                _item.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
                // Every row reaching this line passed _visible = 1, so this always sets true here.
                _item.setVisible(_cursor.getInt(_cursorIndexOfVisible) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CommLine> selectRegionByLineNumber(final String lineNumber) {
        // The type is fixed at 1 in the SQL rather than passed in, so only rows of that type are
        // ever returned.
        final String _sql = "SELECT * FROM t_comm_line WHERE type = 1 AND hook_line_number =?";
        // One argument slot, because the type is written into the SQL and only the line number is
        // bound.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null lineNumber gives hook_line_number = NULL, which matches nothing, so the list
        // comes back empty.
        if (lineNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, lineNumber);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
            final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
            // The list starts empty and grows only with rows that have type 1 and this
            // hook_line_number.
            final List<CommLine> _result = new ArrayList<CommLine>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CommLine _item;
                _item = new com.lib.communication.model.beans.CommLine();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                // Every returned row has type 1, because of the fixed filter.
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
                _item.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
                _item.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
                _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
                _item.setDesc2(_cursor.isNull(_cursorIndexOfDesc2) ? null : _cursor.getString(_cursorIndexOfDesc2));
                _item.setDesc3(_cursor.isNull(_cursorIndexOfDesc3) ? null : _cursor.getString(_cursorIndexOfDesc3));
                _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
                _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
                _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
                _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
                _item.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
                _item.setVisible(_cursor.getInt(_cursorIndexOfVisible) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CommLine> selectByHookNumber(final String lineNumber) {
        // Example: rows of types 1 and 2 that share a hook_line_number are both returned here,
        // while selectRegionByLineNumber returns only the type 1 row.
        final String _sql = "SELECT * FROM t_comm_line WHERE hook_line_number =?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Same rule for null as selectRegionByLineNumber, but this query applies no type filter.
        if (lineNumber == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, lineNumber);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
            final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
            final List<CommLine> _result = new ArrayList<CommLine>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CommLine _item;
                _item = new com.lib.communication.model.beans.CommLine();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
                _item.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
                _item.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
                _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
                _item.setDesc2(_cursor.isNull(_cursorIndexOfDesc2) ? null : _cursor.getString(_cursorIndexOfDesc2));
                _item.setDesc3(_cursor.isNull(_cursorIndexOfDesc3) ? null : _cursor.getString(_cursorIndexOfDesc3));
                _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
                _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
                _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
                _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
                _item.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
                _item.setVisible(_cursor.getInt(_cursorIndexOfVisible) != 0);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<CommLine> selectByRepeatNumber() {
        // Lists every row whose number occurs more than once, each copy included. Example: numbers
        // A, A, B, null, null return just the two A rows. GROUP BY puts both nulls in one group,
        // but number IN (...) is never true for NULL.
        final String _sql = "SELECT * FROM t_comm_line WHERE number IN ( SELECT number FROM t_comm_line GROUP BY number HAVING COUNT(*) > 1 )";
        // No parameters. The subquery and the outer query both read t_comm_line.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // The subquery covers the whole table, so rows of any type count towards a repeat.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
            final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
            // Holds every copy of each repeated number, so its size is at least twice the number
            // of distinct repeated values.
            final List<CommLine> _result = new ArrayList<CommLine>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CommLine _item;
                _item = new com.lib.communication.model.beans.CommLine();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
                _item.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
                _item.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
                _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
                _item.setDesc2(_cursor.isNull(_cursorIndexOfDesc2) ? null : _cursor.getString(_cursorIndexOfDesc2));
                _item.setDesc3(_cursor.isNull(_cursorIndexOfDesc3) ? null : _cursor.getString(_cursorIndexOfDesc3));
                _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
                _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
                _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
                _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
                _item.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
                _item.setVisible(_cursor.getInt(_cursorIndexOfVisible) != 0);
                // Rows come back in SQLite's order, so copies of one number need not be next to
                // each other in the list.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The single row holds the largest timestamp. Rows still at 0 only decide the result when
     * every row is 0. Example: timestamps 0, 300 and 450 give 450.
     */
    @Override
    public long getNewestServerTimestamp() {
        // On an empty table the single row carries NULL instead of a timestamp, the same case
        // getMinLocalId meets when no row is local.
        final String _sql = "SELECT max(timestamp) FROM t_comm_line";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                // The maximum is read as a long, the same type the adapters bind at position 12.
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
    public long getMaxId() {
        // Runs the same query as maxId, so both give the same value for the same data.
        final String _sql = "SELECT max(id) FROM t_comm_line";
        // Lowercase max matches MAX in maxId, because SQLite function names ignore case.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                // Example: ids 2, 11 and 6 give 11, as maxId would.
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
        // MIN over no matching rows still yields one row, holding NULL rather than a number. What
        // getLong returns for that NULL is left to the cursor.
        final String _sql = "SELECT min(id) FROM t_comm_line WHERE timestamp =0 ";
        // Only rows whose timestamp is 0 are considered. Rows with a nonzero timestamp are ignored
        // whatever their ids.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                // Example: local rows with ids 7, 4 and 9 give 4, even if a row with timestamp 500
                // has id 1.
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
    public long getMaxLocalId() {
        // Same rule as getMinLocalId. When no row has timestamp 0, the single result row holds
        // NULL.
        final String _sql = "SELECT max(id) FROM t_comm_line WHERE timestamp =0 ";
        // The same filter as getMinLocalId, but it keeps the largest id instead of the smallest.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            if (_cursor.moveToFirst()) {
                // With local ids 7, 4 and 9 this gives 9.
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
    public int getLocalCount() {
        // Counts rows whose timestamp is still 0. That is the same set loadAllUpdated picks up
        // through its first condition.
        final String _sql = "SELECT COUNT(*) FROM t_comm_line WHERE timestamp =0 ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // Example: timestamps 0, 0 and 500 give 2.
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
    public List<CommLine> selectLocalLine() {
        // Returns rows whose timestamp is still 0. The result is empty, never null, when there are
        // none.
        final String _sql = "SELECT * FROM t_comm_line WHERE timestamp =0 ";
        // No parameters. The 0 is written into the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfHookLineNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "hook_line_number");
            final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
            final int _cursorIndexOfManagerId = CursorUtil.getColumnIndexOrThrow(_cursor, "manager_id");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfDesc3 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc3");
            final int _cursorIndexOfCloudTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cloud_timestamp");
            final int _cursorIndexOfServerTime = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "_timestamp");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "_line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "_visible");
            // Sized by getCount, which equals what getLocalCount would return for the same data.
            final List<CommLine> _result = new ArrayList<CommLine>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CommLine _item;
                _item = new com.lib.communication.model.beans.CommLine();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.setNumber(_cursor.isNull(_cursorIndexOfNumber) ? null : _cursor.getString(_cursorIndexOfNumber));
                _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _item.setHookLineNumber(_cursor.isNull(_cursorIndexOfHookLineNumber) ? null : _cursor.getString(_cursorIndexOfHookLineNumber));
                _item.setCompanyId(_cursor.getLong(_cursorIndexOfCompanyId));
                _item.setManagerId(_cursor.getLong(_cursorIndexOfManagerId));
                _item.setDesc(_cursor.isNull(_cursorIndexOfDesc) ? null : _cursor.getString(_cursorIndexOfDesc));
                _item.setDesc2(_cursor.isNull(_cursorIndexOfDesc2) ? null : _cursor.getString(_cursorIndexOfDesc2));
                _item.setDesc3(_cursor.isNull(_cursorIndexOfDesc3) ? null : _cursor.getString(_cursorIndexOfDesc3));
                _item.setCloudTime(_cursor.getLong(_cursorIndexOfCloudTime));
                _item.setServerTime(_cursor.getLong(_cursorIndexOfServerTime));
                _item.setLocalTime(_cursor.getLong(_cursorIndexOfLocalTime));
                _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
                _item.setLineColor(_cursor.isNull(_cursorIndexOfLineColor) ? null : _cursor.getString(_cursorIndexOfLineColor));
                _item.setVisible(_cursor.getInt(_cursorIndexOfVisible) != 0);
                _result.add(_item);
            }
            // Each bean carries its server time of 0 and the local time stored in _timestamp.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters are needed: every field maps to a long, an int or a string.
     */
    public static List<Class<?>> getRequiredConverters() {
        // Collections.emptyList returns a list that cannot be modified, so callers cannot add
        // converters to it.
        return Collections.emptyList();
    }
}
