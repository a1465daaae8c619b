/*
 * Stores PowerBoxItem rows in table t_power_box_item through Room, with one implementation per
 * method of PowerBoxItemDao. Each write binds to a statement object created once in the
 * constructor. It runs in its own transaction, which commits only if no exception is thrown. Each
 * read acquires a pooled RoomSQLiteQuery, runs it through DBUtil and maps columns by name onto a
 * new PowerBoxItem. It then closes the cursor and releases the query in finally. All methods share
 * the single RoomDatabase and are blocking calls.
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

import com.lib.railway.power.beans.PowerBoxItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PowerBoxItemDao_NetDataSource_Impl implements PowerBoxItemDao {
    /**
     * The database that every adapter and statement below is bound to. Each method calls
     * assertNotSuspendingTransaction on it first.
     */
    private final RoomDatabase __db;
    /**
     * Each SharedSQLiteStatement below is reused across calls. A method must acquire it, bind it,
     * run it and release it, and the release happens in finally so the next caller can get it.
     */
    private final SharedSQLiteStatement __deleteAllStatement;
    private final SharedSQLiteStatement __deleteByBoxIdStatement;
    private final SharedSQLiteStatement __deleteByIdStatement;
    private final EntityInsertionAdapter<PowerBoxItem> __insertionAdapterOfPowerBoxItem;
    private final SharedSQLiteStatement __updateBoxIdStatement;
    private final SharedSQLiteStatement __updateIdStatement;
    private final EntityDeletionOrUpdateAdapter<PowerBoxItem> __updateAdapterOfPowerBoxItem;

    /**
     * Only defines the SQL and the bind order for each write. Nothing touches the table until a
     * method runs.
     */
    public PowerBoxItemDao_NetDataSource_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfPowerBoxItem = new EntityInsertionAdapter<PowerBoxItem>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif(?, 0) binds NULL instead of an id of 0, so an item that has not been
                // given an id does not store 0 as its key: id 0 gives NULL, id 57 gives 57. OR
                // ABORT makes a conflicting row fail the statement rather than replace the
                // existing row.
                return "INSERT OR ABORT INTO `t_power_box_item` (`id`,`box_id`,`box_row_index`,`box_col_index`,`number`,`img_number`,`timestamp`,`_timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, PowerBoxItem powerBoxItem) {
                // Parameter indexes are 1-based and must follow the column list above: id, box_id,
                // box_row_index, box_col_index, number, img_number, timestamp, _timestamp.
                supportSQLiteStatement.bindLong(1, powerBoxItem.id);
                supportSQLiteStatement.bindLong(2, powerBoxItem.getBoxId());
                supportSQLiteStatement.bindLong(3, powerBoxItem.getRowIndex());
                supportSQLiteStatement.bindLong(4, powerBoxItem.getColIndex());
                // Android's bindString does not accept null, so null text is bound with bindNull
                // and later read back as null by the select methods.
                if (powerBoxItem.getNumber() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, powerBoxItem.getNumber());
                }
                if (powerBoxItem.getImageNumber() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, powerBoxItem.getImageNumber());
                }
                // The server time goes to `timestamp` and the local time to `_timestamp`.
                // getMinLocalId treats a `timestamp` of 0 as an item with no server time.
                supportSQLiteStatement.bindLong(7, powerBoxItem.getServerTime());
                supportSQLiteStatement.bindLong(8, powerBoxItem.getLocalTime());
            }
        };
        this.__updateAdapterOfPowerBoxItem = new EntityDeletionOrUpdateAdapter<PowerBoxItem>(roomDatabase) {
            @Override
            public String createQuery() {
                // Rewrites every column of the row whose id matches. Parameter 9 is the WHERE key,
                // and the same id is bound at 1, so this update never changes the key. updateId
                // exists for that.
                return "UPDATE OR ABORT `t_power_box_item` SET `id` = ?,`box_id` = ?,`box_row_index` = ?,`box_col_index` = ?,`number` = ?,`img_number` = ?,`timestamp` = ?,`_timestamp` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, PowerBoxItem powerBoxItem) {
                supportSQLiteStatement.bindLong(1, powerBoxItem.id);
                supportSQLiteStatement.bindLong(2, powerBoxItem.getBoxId());
                supportSQLiteStatement.bindLong(3, powerBoxItem.getRowIndex());
                supportSQLiteStatement.bindLong(4, powerBoxItem.getColIndex());
                if (powerBoxItem.getNumber() == null) {
                    supportSQLiteStatement.bindNull(5);
                } else {
                    supportSQLiteStatement.bindString(5, powerBoxItem.getNumber());
                }
                if (powerBoxItem.getImageNumber() == null) {
                    supportSQLiteStatement.bindNull(6);
                } else {
                    supportSQLiteStatement.bindString(6, powerBoxItem.getImageNumber());
                }
                supportSQLiteStatement.bindLong(7, powerBoxItem.getServerTime());
                supportSQLiteStatement.bindLong(8, powerBoxItem.getLocalTime());
                // The match key comes from the object itself, so an object whose id is not in the
                // table updates no row.
                supportSQLiteStatement.bindLong(9, powerBoxItem.id);
            }
        };
        this.__deleteByIdStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM t_power_box_item WHERE id = ?";
            }
        };
        this.__deleteByBoxIdStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Removes every item that belongs to one box.
                return "DELETE FROM t_power_box_item WHERE box_id = ?";
            }
        };
        this.__deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM t_power_box_item";
            }
        };
        this.__updateIdStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The new id is parameter 1 and the old id is parameter 2, matching SET and then
                // WHERE. The methods below bind in that order.
                return "UPDATE  t_power_box_item SET id=? WHERE id = ?";
            }
        };
        this.__updateBoxIdStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Moves every item from one box to another. With oldId 5 and newId 120, each row
                // whose box_id is 5 gets box_id 120.
                return "UPDATE  t_power_box_item SET box_id=? WHERE box_id = ?";
            }
        };
    }

    @Override
    public long insert(final PowerBoxItem powerBoxItem) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The row id of the new row. If the insert aborts, it throws, setTransactionSuccessful
            // is skipped, and endTransaction in finally rolls the transaction back.
            long insertAndReturnId = this.__insertionAdapterOfPowerBoxItem.insertAndReturnId(powerBoxItem);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int update(final PowerBoxItem powerBoxItem) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // handle yields the number of rows updated, which is 0 when no row has this id.
            int handle = this.__updateAdapterOfPowerBoxItem.handle(powerBoxItem) + 0;
            this.__db.setTransactionSuccessful();
            return handle;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int deleteById(final long id) {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is acquired and bound before the transaction begins. It is released
        // only after endTransaction, so it is returned even when execution throws.
        SupportSQLiteStatement acquire = this.__deleteByIdStatement.acquire();
        acquire.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            // The number of rows deleted, which is 0 when no row has this id.
            int executeUpdateDelete = acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
            this.__deleteByIdStatement.release(acquire);
        }
    }

    @Override
    public int deleteByBoxId(final long boxId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__deleteByBoxIdStatement.acquire();
        acquire.bindLong(1, boxId);
        this.__db.beginTransaction();
        try {
            // Can be more than 1, because many items may share one box_id.
            int executeUpdateDelete = acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
            this.__deleteByBoxIdStatement.release(acquire);
        }
    }

    @Override
    public int deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // This statement has no parameters, so nothing is bound before it runs.
        SupportSQLiteStatement acquire = this.__deleteAllStatement.acquire();
        this.__db.beginTransaction();
        try {
            int executeUpdateDelete = acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
            this.__deleteAllStatement.release(acquire);
        }
    }

    @Override
    public int updateId(final long oldId, final long newId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__updateIdStatement.acquire();
        acquire.bindLong(1, newId);
        // The old id goes to the WHERE clause. If no row has oldId, the result is 0 and nothing
        // changes.
        acquire.bindLong(2, oldId);
        this.__db.beginTransaction();
        try {
            int executeUpdateDelete = acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
            this.__updateIdStatement.release(acquire);
        }
    }

    @Override
    public int updateBoxId(final long oldId, final long newId) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__updateBoxIdStatement.acquire();
        acquire.bindLong(1, newId);
        acquire.bindLong(2, oldId);
        this.__db.beginTransaction();
        try {
            // The number of items moved to the new box. This is 0 when the old box has no items.
            int executeUpdateDelete = acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        } finally {
            this.__db.endTransaction();
            this.__updateBoxIdStatement.release(acquire);
        }
    }

    @Override
    public int count() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM t_power_box_item", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // COUNT(*) always returns one row, so the 0 fallback only applies if the cursor cannot
            // move to its first row.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public long maxId() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT MAX(id) FROM t_power_box_item", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // MAX on an empty table yields a single NULL, and Android's getLong reads NULL as 0,
            // so an empty table gives 0.
            return query.moveToFirst() ? query.getLong(0) : 0L;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public int hasKey(long id) {
        // Counts the rows with this id. 0 means the id is not present.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM t_power_box_item WHERE id = ?", 1);
        acquire.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public PowerBoxItem selectById(long id) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM t_power_box_item WHERE id = ?", 1);
        acquire.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // getColumnIndexOrThrow throws if a column is missing from the result, so a renamed
            // column fails here instead of reading the wrong data.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "box_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "box_row_index");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "box_col_index");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "number");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "img_number");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "timestamp");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "_timestamp");
            PowerBoxItem powerBoxItem = null;
            // Only the first row is mapped. With no match, the method returns null.
            if (query.moveToFirst()) {
                PowerBoxItem powerBoxItem2 = new PowerBoxItem();
                powerBoxItem2.id = query.getLong(columnIndexOrThrow);
                powerBoxItem2.setBoxId(query.getLong(columnIndexOrThrow2));
                powerBoxItem2.setRowIndex(query.getInt(columnIndexOrThrow3));
                powerBoxItem2.setColIndex(query.getInt(columnIndexOrThrow4));
                powerBoxItem2.setNumber(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                powerBoxItem2.setImageNumber(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                powerBoxItem2.setServerTime(query.getLong(columnIndexOrThrow7));
                powerBoxItem2.setLocalTime(query.getLong(columnIndexOrThrow8));
                powerBoxItem = powerBoxItem2;
            }
            return powerBoxItem;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public PowerBoxItem selectByNumber(String number) {
        PowerBoxItem powerBoxItem;
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM t_power_box_item WHERE number = ?", 1);
        // In SQL, `number = NULL` is never true, so a null argument never matches a row and the
        // method returns null.
        if (number == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, number);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "box_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "box_row_index");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "box_col_index");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "number");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "img_number");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "timestamp");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "_timestamp");
            // If several items share this number, only the first row is returned. The query has no
            // ORDER BY, so which row comes first is not fixed.
            if (query.moveToFirst()) {
                powerBoxItem = new PowerBoxItem();
                powerBoxItem.id = query.getLong(columnIndexOrThrow);
                powerBoxItem.setBoxId(query.getLong(columnIndexOrThrow2));
                powerBoxItem.setRowIndex(query.getInt(columnIndexOrThrow3));
                powerBoxItem.setColIndex(query.getInt(columnIndexOrThrow4));
                powerBoxItem.setNumber(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                powerBoxItem.setImageNumber(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                powerBoxItem.setServerTime(query.getLong(columnIndexOrThrow7));
                powerBoxItem.setLocalTime(query.getLong(columnIndexOrThrow8));
            } else {
                powerBoxItem = null;
            }
            return powerBoxItem;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<PowerBoxItem> selectByBoxId(long boxId) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM t_power_box_item WHERE box_id = ?", 1);
        acquire.bindLong(1, boxId);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "box_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "box_row_index");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "box_col_index");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "number");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "img_number");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "timestamp");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "_timestamp");
            // The list is sized from the row count. moveToNext starts before the first row and
            // visits each row once, so an empty result gives an empty list, not null.
            ArrayList<PowerBoxItem> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                PowerBoxItem powerBoxItem = new PowerBoxItem();
                powerBoxItem.id = query.getLong(columnIndexOrThrow);
                powerBoxItem.setBoxId(query.getLong(columnIndexOrThrow2));
                powerBoxItem.setRowIndex(query.getInt(columnIndexOrThrow3));
                powerBoxItem.setColIndex(query.getInt(columnIndexOrThrow4));
                powerBoxItem.setNumber(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                powerBoxItem.setImageNumber(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                powerBoxItem.setServerTime(query.getLong(columnIndexOrThrow7));
                powerBoxItem.setLocalTime(query.getLong(columnIndexOrThrow8));
                arrayList.add(powerBoxItem);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public List<PowerBoxItem> selectAll() {
        // There is no ORDER BY, so callers must not rely on the order of the list.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM t_power_box_item", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "box_id");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "box_row_index");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "box_col_index");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "number");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "img_number");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "timestamp");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "_timestamp");
            ArrayList<PowerBoxItem> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                PowerBoxItem powerBoxItem = new PowerBoxItem();
                powerBoxItem.id = query.getLong(columnIndexOrThrow);
                powerBoxItem.setBoxId(query.getLong(columnIndexOrThrow2));
                powerBoxItem.setRowIndex(query.getInt(columnIndexOrThrow3));
                powerBoxItem.setColIndex(query.getInt(columnIndexOrThrow4));
                powerBoxItem.setNumber(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                powerBoxItem.setImageNumber(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                powerBoxItem.setServerTime(query.getLong(columnIndexOrThrow7));
                powerBoxItem.setLocalTime(query.getLong(columnIndexOrThrow8));
                arrayList.add(powerBoxItem);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public long getMaxId() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT max(id) FROM t_power_box_item", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Same result as maxId: the largest id, or 0 for an empty table.
            return query.moveToFirst() ? query.getLong(0) : 0L;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public long getMinLocalId() {
        // Smallest id among items whose `timestamp` is 0. For rows (3, ts 0), (9, ts 0) and (12,
        // ts 1700) it returns 3. If no row matches, MAX/MIN yield NULL, which reads back as 0.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT min(id) FROM t_power_box_item WHERE timestamp =0 ", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            return query.moveToFirst() ? query.getLong(0) : 0L;
        } finally {
            query.close();
            acquire.release();
        }
    }

    /**
     * Returns an empty list because every column maps to a long, an int or a String, so no type
     * converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
