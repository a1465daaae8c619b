/*
 * Implements BankFamilyMemberDao on Room for the t_power_family table. Each write runs in its own
 * transaction on __db, and each read runs a bound query and copies cursor rows into
 * BankFamilyMember objects. The constructor builds the insert and update adapters and the three
 * delete statements once, and every later call reuses them. Writes bind the seven columns in one
 * fixed order, and reads map SQL NULL back to null strings. List reads return an empty list when
 * nothing matches, and selectById returns null.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class BankFamilyMemberDao_Impl implements BankFamilyMemberDao {
    // Every method works on this database: writes open and end their own transactions on it, and
    // reads query through it.
    private final RoomDatabase __db;

    // insert uses this adapter to bind a member and return its row id.
    private final EntityInsertionAdapter<BankFamilyMember> __insertionAdapterOfBankFamilyMember;

    // Only update uses this adapter, and it matches the row by id.
    private final EntityDeletionOrUpdateAdapter<BankFamilyMember> __updateAdapterOfBankFamilyMember;

    // Each call acquires one of these reusable delete statements, binds its arguments, and must
    // release it in finally so the next call can reuse it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    // Its query matches on both client_id and type, so deleteByClientId binds both.
    private final SharedSQLiteStatement __preparedStmtOfDeleteByClientId;

    public BankFamilyMemberDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfBankFamilyMember = new EntityInsertionAdapter<BankFamilyMember>(__db) {
            @Override
            public String createQuery() {
                // nullif sends an id of 0 as NULL, so the row is written without that key; any
                // other id is stored as given. For example, id 0 binds NULL and id 12 binds 12. OR
                // ABORT makes a clashing row fail the statement instead of replacing the existing
                // row.
                return "INSERT OR ABORT INTO `t_power_family` (`id`,`client_id`,`name`,`card_id`,`kinship`,`kinship_id`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BankFamilyMember value) {
                // Placeholders are bound by position, so this order must follow the column list in
                // createQuery: 1 id, 2 client_id, 3 name, 4 card_id, 5 kinship, 6 kinship_id, 7
                // type.
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.getClientId());
                // A null string is bound as SQL NULL instead of being passed to bindString. Card
                // id and kinship get the same check.
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getCardId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCardId());
                }
                if (value.getKinship() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getKinship());
                }
                stmt.bindLong(6, value.getKinshipId());
                stmt.bindLong(7, value.getType());
            }
        };
        this.__updateAdapterOfBankFamilyMember = new EntityDeletionOrUpdateAdapter<BankFamilyMember>(__db) {
            @Override
            public String createQuery() {
                // The id appears both in SET and in WHERE, and both take the member's own id. The
                // key is rewritten to the same value and only the other six columns change.
                return "UPDATE OR ABORT `t_power_family` SET `id` = ?,`client_id` = ?,`name` = ?,`card_id` = ?,`kinship` = ?,`kinship_id` = ?,`type` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BankFamilyMember value) {
                stmt.bindLong(1, value.id);
                stmt.bindLong(2, value.getClientId());
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                if (value.getCardId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCardId());
                }
                if (value.getKinship() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getKinship());
                }
                stmt.bindLong(6, value.getKinshipId());
                stmt.bindLong(7, value.getType());
                // Position 8 feeds the WHERE clause; if no row has this id, nothing is updated.
                stmt.bindLong(8, value.id);
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM t_power_family";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM t_power_family WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByClientId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM t_power_family WHERE client_id = ? AND type = ?";
                return _query;
            }
        };
    }

    @Override
    public long insert(final BankFamilyMember client) {
        // Checks before any work starts that this blocking call is not running inside a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns the new row id. If the insert throws, setTransactionSuccessful is skipped
            // and endTransaction rolls the transaction back.
            long _result = __insertionAdapterOfBankFamilyMember.insertAndReturnId(client);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int update(final BankFamilyMember client) {
        __db.assertNotSuspendingTransaction();
        int _total = 0;
        __db.beginTransaction();
        try {
            // handle returns how many rows the update changed, so the result is 0 when no row has
            // the member's id.
            _total += __updateAdapterOfBankFamilyMember.handle(client);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it goes back for reuse whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // Returns how many rows were removed; on an empty table this is 0.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public int deleteById(final long id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        // Position 1 is the single placeholder in the WHERE clause. It is bound before the
        // transaction opens.
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public int deleteByClientId(final long clientId, final int type) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByClientId.acquire();
        int _argIndex = 1;
        // A row is removed only when both values match: with clientId 5 and type 3, a row with
        // client_id 5 and type 2 stays.
        _stmt.bindLong(_argIndex, clientId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, type);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByClientId.release(_stmt);
        }
    }

    @Override
    public int hasKey(final long id) {
        final String _sql = "SELECT COUNT(*) FROM t_power_family WHERE id = ?";
        // The pooled query object is sized for one argument and is released in finally together
        // with the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) always yields one row, so the else branch is only a fallback. The result is
            // the number of rows with this id, 0 when there are none.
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
    public List<BankFamilyMember> selectAll() {
        final String _sql = "SELECT * FROM t_power_family";
        // The query has no arguments, so the pooled query is acquired with an argument count of 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws here instead of reading the wrong field later.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
            final int _cursorIndexOfKinship = CursorUtil.getColumnIndexOrThrow(_cursor, "kinship");
            final int _cursorIndexOfKinshipId = CursorUtil.getColumnIndexOrThrow(_cursor, "kinship_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // The list is sized to the row count, so an empty table gives an empty list, never
            // null.
            final List<BankFamilyMember> _result = new ArrayList<BankFamilyMember>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BankFamilyMember _item;
                _item = new BankFamilyMember();
                // id is a public field written directly; the other columns go through setters.
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.setClientId(_cursor.getLong(_cursorIndexOfClientId));
                final String _tmpName;
                // A NULL column is mapped to null explicitly; card id and kinship below follow the
                // same pattern.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpCardId;
                if (_cursor.isNull(_cursorIndexOfCardId)) {
                    _tmpCardId = null;
                } else {
                    _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
                }
                _item.setCardId(_tmpCardId);
                final String _tmpKinship;
                if (_cursor.isNull(_cursorIndexOfKinship)) {
                    _tmpKinship = null;
                } else {
                    _tmpKinship = _cursor.getString(_cursorIndexOfKinship);
                }
                _item.setKinship(_tmpKinship);
                // kinship_id and type are read as ints, matching the bindLong calls that wrote
                // them.
                _item.setKinshipId(_cursor.getInt(_cursorIndexOfKinshipId));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public BankFamilyMember selectById(final long id) {
        final String _sql = "SELECT * FROM t_power_family WHERE id = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
            final int _cursorIndexOfKinship = CursorUtil.getColumnIndexOrThrow(_cursor, "kinship");
            final int _cursorIndexOfKinshipId = CursorUtil.getColumnIndexOrThrow(_cursor, "kinship_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final BankFamilyMember _result;
            // Only the first row is read. With no matching row the method returns null, so callers
            // must check for null.
            if (_cursor.moveToFirst()) {
                _result = new BankFamilyMember();
                _result.id = _cursor.getLong(_cursorIndexOfId);
                _result.setClientId(_cursor.getLong(_cursorIndexOfClientId));
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final String _tmpCardId;
                if (_cursor.isNull(_cursorIndexOfCardId)) {
                    _tmpCardId = null;
                } else {
                    _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
                }
                _result.setCardId(_tmpCardId);
                final String _tmpKinship;
                if (_cursor.isNull(_cursorIndexOfKinship)) {
                    _tmpKinship = null;
                } else {
                    _tmpKinship = _cursor.getString(_cursorIndexOfKinship);
                }
                _result.setKinship(_tmpKinship);
                _result.setKinshipId(_cursor.getInt(_cursorIndexOfKinshipId));
                _result.setType(_cursor.getInt(_cursorIndexOfType));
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
    public List<BankFamilyMember> selectByClientId(final long id, final int type) {
        final String _sql = "SELECT * FROM t_power_family WHERE client_id = ? AND type = ?";
        // There are two placeholders: position 1 is the client id and position 2 the type, in the
        // order they appear in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, "client_id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCardId = CursorUtil.getColumnIndexOrThrow(_cursor, "card_id");
            final int _cursorIndexOfKinship = CursorUtil.getColumnIndexOrThrow(_cursor, "kinship");
            final int _cursorIndexOfKinshipId = CursorUtil.getColumnIndexOrThrow(_cursor, "kinship_id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // Rows are copied the same way as in selectAll, limited to those matching both client
            // id and type; with no match the list is empty.
            final List<BankFamilyMember> _result = new ArrayList<BankFamilyMember>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BankFamilyMember _item;
                _item = new BankFamilyMember();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                _item.setClientId(_cursor.getLong(_cursorIndexOfClientId));
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpCardId;
                if (_cursor.isNull(_cursorIndexOfCardId)) {
                    _tmpCardId = null;
                } else {
                    _tmpCardId = _cursor.getString(_cursorIndexOfCardId);
                }
                _item.setCardId(_tmpCardId);
                final String _tmpKinship;
                if (_cursor.isNull(_cursorIndexOfKinship)) {
                    _tmpKinship = null;
                } else {
                    _tmpKinship = _cursor.getString(_cursorIndexOfKinship);
                }
                _item.setKinship(_tmpKinship);
                _item.setKinshipId(_cursor.getInt(_cursorIndexOfKinshipId));
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // The list is empty because every column here binds as a long, int or String, so no type
    // converter is needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
