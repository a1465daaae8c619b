/*
 * Reads and writes trace_main rows as Line objects through one RoomDatabase. The constructor only
 * builds objects: two entity adapters that bind all twenty Line fields for INSERT and UPDATE, and
 * seven shared statements for deletes and folder-wide flag changes. A write binds its arguments,
 * runs between beginTransaction and endTransaction, and then hands its statement back. A read
 * binds a pooled RoomSQLiteQuery, opens a cursor, finds the twenty columns by name, builds one
 * Line per row through the setters, and closes the cursor before releasing the query.
 * selectAllAsyn puts the same read behind a Maybe.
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

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the trace_main table of CloudDatabase, with one Line object per row. Every synchronous method runs
 * on the caller's thread and blocks it. Writes wrap themselves in a transaction; reads open a
 * cursor and map each row column by column into a new Line. Methods returning a List never return
 * null, and an empty result gives an empty list. Single-row lookups return null when nothing
 * matches. String arguments that are null are bound as SQL NULL, and an equality test against NULL
 * is never true, so such calls match no rows.
 */
public final class LineDao_CloudDatabase_Impl implements LineDao {

    /**
     * Every adapter, shared statement, transaction and query in this class goes through this one
     * database. It is assigned once in the constructor.
     */
    private final RoomDatabase db;

    /**
     * Writes all twenty Line columns with a single INSERT. An id of 0 asks SQLite for a new key.
     */
    private final EntityInsertionAdapter<Line> insertionAdapterOfLine;
    /**
     * Rewrites every column of the row whose id equals the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter<Line> updateAdapterOfLine;
    /**
     * Each shared statement is compiled once and reused across calls. Every acquire() must be
     * matched by a release() in a finally block, or later calls have to compile new copies.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteById;
    /**
     * Backs deleteByFolderUuid(). It has one placeholder, which holds the folder value.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteByFolderUuid;
    /**
     * Backs deleteByUuid(). It has one placeholder, which holds the uuid.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteByUuid;
    /**
     * Backs deleteAll(). It is the only statement in this class with no placeholders.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteAll;
    /**
     * Backs deleteByUuidAndTeamid(). Its placeholders are the uuid first, then the value compared
     * with ext.
     */
    private final SharedSQLiteStatement preparedStmtOfDeleteByUuidAndTeamid;
    /**
     * Backs changeVisiableByFolderId(). Its placeholders are the new visible value first, then the
     * folder.
     */
    private final SharedSQLiteStatement preparedStmtOfChangeVisiableByFolderId;
    /**
     * Backs changeHideByFolderId(). It has the same layout as the visible statement, but sets
     * hide.
     */
    private final SharedSQLiteStatement preparedStmtOfChangeHideByFolderId;



    /**
     * Builds one adapter or shared statement per write query. The createQuery() bodies run only
     * when a statement is first compiled, so building this object does no database work.
     */
    public LineDao_CloudDatabase_Impl(RoomDatabase _db) {

        // Assigned before the adapters are built, although each adapter below also receives _db
        // directly.
        db = _db;

        // The column list in createQuery() and the bind positions below must stay in the same
        // order, 1 to 20. Moving one column without renumbering the binds would store values in
        // the wrong columns without any error.
        insertionAdapterOfLine =
                new EntityInsertionAdapter<Line>(_db) {

                    // Room asks for this text when it compiles the adapter's statement. bind()
                    // below fills the twenty placeholders it declares.
                    @Override
                    public String createQuery() {
                        // The first placeholder is wrapped in nullif(?, 0), so an id of 0 reaches
                        // the table as NULL and any other id is written as given. With id as the
                        // rowid key, SQLite then picks the key itself. For example, if the largest
                        // id is 41, a Line with id 0 gets a value above 41, while a Line with id 7
                        // is stored as 7. OR ABORT makes a key or other constraint clash throw
                        // instead of replacing the old row. Because setTransactionSuccessful is
                        // then skipped, the surrounding transaction rolls back.
                        return "INSERT OR ABORT INTO `trace_main` (`id`,`uuid`,`folder_uuid`,`begin_time`,`end_time`,`mi`,`memo`,`lineType`,`desc`,`desc2`,`line_width`,`line_color`," +
                                "`visible`,`hide`,`type`,`ext`,`is_backup`,`backup_time`,`time`,`start_distance`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?," +
                                "?,?,?,?,?,?,?,?,?,?)";
                    }

                    // Runs once for each Line the adapter inserts, so insertAll() calls it for
                    // every array element on the same compiled statement. All twenty positions are
                    // set on every call, whichever branch runs, so no element can keep a value
                    // from the one before.
                    @Override
                    public void bind(SupportSQLiteStatement statement, Line entity) {

                        // The id field is read directly, not through a getter. 0 here means
                        // "assign a new key" because of the nullif in the query.
                        statement.bindLong(1, entity.id);

                        // A null string is bound as SQL NULL, not as the text "null". The read
                        // paths turn NULL back into a Java null. The same null/non-null split
                        // repeats for every String column below.
                        if (entity.getUuid() == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindString(2, entity.getUuid());
                        }

                        // Line defaults folderUuid to "0", so this binds NULL only after
                        // setFolderUuid(null), or when a Line read back from a NULL folder_uuid is
                        // written again.
                        if (entity.getFolderUuid() == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindString(3, entity.getFolderUuid());
                        }

                        // begin_time and end_time are written as whatever text the Line holds. No
                        // format is checked here, so comparing or sorting them is left to callers.
                        if (entity.getBeginTime() == null) {
                            statement.bindNull(4);
                        } else {
                            statement.bindString(4, entity.getBeginTime());
                        }

                        if (entity.getEndTime() == null) {
                            statement.bindNull(5);
                        } else {
                            statement.bindString(5, entity.getEndTime());
                        }

                        // Column mi is filled from getDistanceStr(), so the column name and the
                        // Line property name differ. The read paths map mi back through
                        // setDistanceStr(). Keep both sides in step when renaming either.
                        if (entity.getDistanceStr() == null) {
                            statement.bindNull(6);
                        } else {
                            statement.bindString(6, entity.getDistanceStr());
                        }

                        // Column memo holds getName(), and the read paths map memo back through
                        // setName(). Searches on memo are therefore searches on the line's name.
                        if (entity.getName() == null) {
                            statement.bindNull(7);
                        } else {
                            statement.bindString(7, entity.getName());
                        }

                        // lineType is bound as an integer with no null branch, so this path always
                        // writes a number into the column.
                        statement.bindLong(8, entity.getLineType());

                        // desc is scanned with LIKE by both search methods. desc2, bound next, is
                        // scanned only by searchByNameDesc().
                        if (entity.getDesc() == null) {
                            statement.bindNull(9);
                        } else {
                            statement.bindString(9, entity.getDesc());
                        }

                        if (entity.getDesc2() == null) {
                            statement.bindNull(10);
                        } else {
                            statement.bindString(10, entity.getDesc2());
                        }

                        // line_width is bound as an integer. The read paths use getInt, so a NULL
                        // there would come back as 0.
                        statement.bindLong(11, entity.getLineWidth());

                        // The colour is kept as text and written exactly as given. A Line that
                        // never calls setLineColor() stores its default text.
                        if (entity.getLineColor() == null) {
                            statement.bindNull(12);
                        } else {
                            statement.bindString(12, entity.getLineColor());
                        }

                        // Booleans are stored as 1 or 0. The read paths treat any non-zero value
                        // as true. The filters hide = 0, hide = 1, visible =1 and visible =0 rely
                        // on these exact two values.
                        final int __tmp;
                        __tmp = entity.isVisible() ? 1 : 0;
                        statement.bindLong(13, __tmp);

                        final int __tmp_1;
                        __tmp_1 = entity.isHide() ? 1 : 0;
                        statement.bindLong(14, __tmp_1);

                        // type is the column filtered by selectAllByType() and countByType(), and
                        // by the literal type = 2 in selectByHighwayVisible().
                        statement.bindLong(15, entity.getType());

                        // ext is compared with the teamId argument of every team query and delete.
                        // A row written with NULL here is outside all of them.
                        if (entity.getExt() == null) {
                            statement.bindNull(16);
                        } else {
                            statement.bindString(16, entity.getExt());
                        }

                        // isBackuped() is written to is_backup with the same 1/0 encoding.
                        final int __tmp_2;
                        __tmp_2 = entity.isBackuped() ? 1 : 0;
                        statement.bindLong(17, __tmp_2);

                        // backup_time and the time column below use the same null split. Line
                        // gives both a non-null default, so NULL appears here only after an
                        // explicit set to null.
                        if (entity.getBackupTime() == null) {
                            statement.bindNull(18);
                        } else {
                            statement.bindString(18, entity.getBackupTime());
                        }

                        if (entity.getTime() == null) {
                            statement.bindNull(19);
                        } else {
                            statement.bindString(19, entity.getTime());
                        }

                        // start_distance is bound as a double. It is the only floating-point
                        // column and is read back with getDouble.
                        statement.bindDouble(20, entity.getStartDistance());
                    }
                };

        // Has the same column order as the insert adapter, plus a 21st placeholder for the WHERE
        // clause.
        updateAdapterOfLine =
                new EntityDeletionOrUpdateAdapter<Line>(_db) {

                    @Override
                    public String createQuery() {
                        // Every column, id included, is overwritten from the entity, and the
                        // target row is found only by WHERE id = ?. A Line whose id matches no row
                        // changes nothing, and handle() then returns 0. Nothing is inserted in
                        // that case. OR ABORT turns a constraint clash into an exception.
                        return "UPDATE OR ABORT `trace_main` SET `id` = ?,`uuid` = ?,`folder_uuid` = ?,`begin_time` = ?,`end_time` = ?,`mi` = ?,`memo` = ?," +
                                "`lineType` = ?,`desc` = ?,`desc2` = ?,`line_width` = ?,`line_color` = ?,`visible` = ?," +
                                "`hide` = ?,`type` = ?,`ext` = ?,`is_backup` = ?,`backup_time` = ?,`time` = ?,`start_distance` = ? WHERE `id` = ?";
                    }

                    // update() calls this through handle() for the one Line it is given. A Line
                    // read from any select here keeps its id, so writing it back rewrites that
                    // same row. A Line still holding id 0 after insert() targets id 0 and changes
                    // nothing.
                    @Override
                    public void bind(SupportSQLiteStatement statement, Line entity) {

                        // Position 1 writes id back with the same value used to find the row at
                        // position 21, so the key stays unchanged through this statement.
                        statement.bindLong(1, entity.id);

                        // The uuid is overwritten too, so an update can move a row to a new uuid.
                        // After that, selectByUuid() finds the row only under the new value.
                        if (entity.getUuid() == null) {
                            statement.bindNull(2);
                        } else {
                            statement.bindString(2, entity.getUuid());
                        }

                        if (entity.getFolderUuid() == null) {
                            statement.bindNull(3);
                        } else {
                            statement.bindString(3, entity.getFolderUuid());
                        }

                        if (entity.getBeginTime() == null) {
                            statement.bindNull(4);
                        } else {
                            statement.bindString(4, entity.getBeginTime());
                        }

                        if (entity.getEndTime() == null) {
                            statement.bindNull(5);
                        } else {
                            statement.bindString(5, entity.getEndTime());
                        }

                        if (entity.getDistanceStr() == null) {
                            statement.bindNull(6);
                        } else {
                            statement.bindString(6, entity.getDistanceStr());
                        }

                        if (entity.getName() == null) {
                            statement.bindNull(7);
                        } else {
                            statement.bindString(7, entity.getName());
                        }

                        // lineType, line_width, type and the three flags have no null branch, so
                        // every update writes concrete numbers into those columns.
                        statement.bindLong(8, entity.getLineType());

                        if (entity.getDesc() == null) {
                            statement.bindNull(9);
                        } else {
                            statement.bindString(9, entity.getDesc());
                        }

                        if (entity.getDesc2() == null) {
                            statement.bindNull(10);
                        } else {
                            statement.bindString(10, entity.getDesc2());
                        }

                        statement.bindLong(11, entity.getLineWidth());

                        if (entity.getLineColor() == null) {
                            statement.bindNull(12);
                        } else {
                            statement.bindString(12, entity.getLineColor());
                        }

                        final int __tmp;
                        __tmp = entity.isVisible() ? 1 : 0;
                        statement.bindLong(13, __tmp);

                        final int __tmp_1;
                        __tmp_1 = entity.isHide() ? 1 : 0;
                        statement.bindLong(14, __tmp_1);

                        statement.bindLong(15, entity.getType());

                        if (entity.getExt() == null) {
                            statement.bindNull(16);
                        } else {
                            statement.bindString(16, entity.getExt());
                        }

                        final int __tmp_2;
                        __tmp_2 = entity.isBackuped() ? 1 : 0;
                        statement.bindLong(17, __tmp_2);

                        if (entity.getBackupTime() == null) {
                            statement.bindNull(18);
                        } else {
                            statement.bindString(18, entity.getBackupTime());
                        }

                        if (entity.getTime() == null) {
                            statement.bindNull(19);
                        } else {
                            statement.bindString(19, entity.getTime());
                        }

                        statement.bindDouble(20, entity.getStartDistance());
                        // Position 21 is the WHERE id = ? at the end of the query. It must come
                        // from the same entity.id as position 1. If the two differed, one row's
                        // values would be written over another row and the key would change.
                        statement.bindLong(21, entity.id);
                    }
                };

        // Compiled only on first use and reused afterwards. The single placeholder is the id to
        // remove.
        preparedStmtOfDeleteById =
                new SharedSQLiteStatement(_db) {

                    @Override
                    public String createQuery() {
                        // Matches on the same id value that insert() returns, so storing that
                        // value in the Line is enough to delete it later.
                        String _query = "DELETE FROM trace_main WHERE id = ?";
                        return _query;
                    }
                };

        // Removes every line in one folder. A NULL folder_uuid is not matched by =, so root-folder
        // rows with NULL are untouched.
        preparedStmtOfDeleteByFolderUuid =
                new SharedSQLiteStatement(_db) {

                    @Override
                    public String createQuery() {
                        String _query = "DELETE FROM trace_main WHERE folder_uuid = ?";
                        return _query;
                    }
                };

        // The uuid is not treated as unique here: every row carrying it is removed.
        preparedStmtOfDeleteByUuid =
                new SharedSQLiteStatement(_db) {

                    @Override
                    public String createQuery() {
                        String _query = "DELETE FROM trace_main WHERE uuid = ?";
                        return _query;
                    }
                };

        // Has no WHERE clause, so every row in trace_main is removed, hidden ones included.
        preparedStmtOfDeleteAll =
                new SharedSQLiteStatement(_db) {

                    @Override
                    public String createQuery() {
                        String _query = "DELETE FROM trace_main";
                        return _query;
                    }
                };

        // Removes a line only when both its uuid and its ext column match. The teamId argument is
        // compared with ext.
        preparedStmtOfDeleteByUuidAndTeamid =
                new SharedSQLiteStatement(_db) {

                    @Override
                    public String createQuery() {
                        String _query = "DELETE FROM trace_main WHERE uuid = ? AND ext = ?";
                        return _query;
                    }
                };

        // Sets visible for every line in a folder at once. Placeholder 1 is the new value and
        // placeholder 2 is the folder.
        preparedStmtOfChangeVisiableByFolderId =
                new SharedSQLiteStatement(_db) {

                    @Override
                    public String createQuery() {
                        // Every matched row gets the same value no matter what it held before, so
                        // the whole folder ends up uniformly visible or invisible.
                        String _query = "UPDATE  trace_main SET visible =? WHERE folder_uuid = ?";
                        return _query;
                    }
                };

        // Sets hide for every line in a folder at once. Placeholder 1 is the new value and
        // placeholder 2 is the folder.
        preparedStmtOfChangeHideByFolderId =
                new SharedSQLiteStatement(_db) {

                    @Override
                    public String createQuery() {
                        // Setting 1 here removes every line of the folder from all the hide = 0
                        // lists at once. selectAllByHide() then lists them.
                        String _query = "UPDATE  trace_main SET hide =? WHERE folder_uuid = ?";
                        return _query;
                    }
                };
    }

    /**
     * Inserts one line in its own transaction and returns the row id SQLite reports. The Line
     * object keeps id 0 after a new insert. Store the returned value in it before calling
     * update(), which finds rows by id.
     */
    @Override
    public long insert(final Line line) {
        // Throws when called while a suspending Room transaction is active on this thread, where a
        // blocking call could stall it.
        db.assertNotSuspendingTransaction();
        // The insert runs inside a transaction. If the call is already inside an outer
        // transaction, it joins that one.
        db.beginTransaction();

        try {
            // Binds the Line through the insertion adapter and runs the INSERT. A Line with id 7
            // returns 7. If a row 7 already exists and id is the table's key, the insert throws
            // instead of returning.
            long _result = insertionAdapterOfLine.insertAndReturnId(line);
            // Reached only when the insert returned without an exception. Only then does
            // endTransaction() commit.
            db.setTransactionSuccessful();
            // Returning from inside try still runs the finally block, so the transaction is ended
            // after the result is taken.
            return _result;
        } finally {
            // Runs on every exit. Without the success mark set above, it rolls back, so a failed
            // insert leaves no partial row.
            db.endTransaction();
        }
    }

    /**
     * All lines go in as one transaction: if any insert aborts, the exception propagates and none
     * of the array is kept. The returned ids follow the order of the input array, with ids[i]
     * belonging to lines[i].
     */
    @Override
    public long[] insertAll(final Line[] lines) {
        // Same guard as insert(). The whole batch runs on the caller's thread.
        db.assertNotSuspendingTransaction();
        // One transaction covers the whole array, rather than one transaction per element.
        db.beginTransaction();

        try {
            // Each element gets the same nullif treatment: elements with id 0 receive new keys,
            // and the others keep their own.
            long[] _result = insertionAdapterOfLine.insertAndReturnIdsArray(lines);
            // Reached only after every element went in. If element 3 of 5 throws, this line is
            // skipped, and elements 1 and 2 roll back with the rest.
            db.setTransactionSuccessful();
            // An empty array returns an empty long[] and writes nothing.
            return _result;
        } finally {
            // Ends the transaction on both the success path and the failure path.
            db.endTransaction();
        }
    }

    /**
     * Updates one line by id and returns the number of rows changed. 0 means no row had line.id,
     * and nothing was written or inserted.
     */
    @Override
    public int update(final Line line) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();

        try {
            // With a single entity, the total is simply the row count handle() reports.
            int total = 0;
            // handle() binds the Line, runs the UPDATE and returns how many rows changed: 1 when a
            // row has line.id, and 0 otherwise.
            total += updateAdapterOfLine.handle(line);
            int _total = total;
            db.setTransactionSuccessful();
            return _total;
        } finally {
            // A failed update is rolled back here, so the row keeps its old values.
            db.endTransaction();
        }
    }

    /**
     * Deletes by primary id and returns the number of rows removed. 0 means nothing had that id.
     */
    @Override
    public int deleteById(final long id) {
        db.assertNotSuspendingTransaction();

        // acquire() hands out the shared compiled statement, or a new one if another thread holds
        // it. Concurrent calls therefore never overwrite each other's bindings.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteById.acquire();
        // Bind positions start at 1 and match the first ? in the query.
        int _argIndex = 1;

        // The argument is bound before the transaction opens. Binding does not touch the table.
        _stmt.bindLong(_argIndex, id);

        // Opened only after binding. The compiled statement belongs to this call until release()
        // below.
        db.beginTransaction();

        try {
            // executeUpdateDelete() returns how many rows the DELETE removed.
            final int _result = _stmt.executeUpdateDelete();
            // If executeUpdateDelete() throws, this line is never reached, and endTransaction()
            // below rolls back instead of committing.
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            // Released after the transaction ends, including when the delete throws, so the next
            // deleteById() can reuse the compiled statement.
            preparedStmtOfDeleteById.release(_stmt);
        }
    }

    /**
     * Removes all lines whose folder_uuid equals the argument and returns how many were removed.
     */
    @Override
    public int deleteByFolderUuid(final String folderUuid) {
        db.assertNotSuspendingTransaction();

        // Takes the shared statement for this query. It goes back in the finally block below,
        // after the transaction has ended.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteByFolderUuid.acquire();
        int _argIndex = 1;

        // A null folderUuid binds NULL, and folder_uuid = NULL is never true in SQL, so null
        // deletes nothing. Root-folder lines stored with a NULL folder_uuid are not removed by
        // this call.
        if (folderUuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, folderUuid);
        }

        // A folder holding 100 lines is emptied by one statement inside this one transaction, so
        // either all 100 rows go or none do.
        db.beginTransaction();

        try {
            // Returns 3 when the folder held three lines, and 0 for a folder value that no row
            // carries.
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            preparedStmtOfDeleteByFolderUuid.release(_stmt);
        }
    }

    /**
     * Deletes every row with this uuid and returns how many were removed. A null uuid removes
     * none.
     */
    @Override
    public int deleteByUuid(final String uuid) {
        db.assertNotSuspendingTransaction();

        // Same acquire, bind, transaction and release sequence as deleteById(), but with a string
        // argument.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteByUuid.acquire();
        int _argIndex = 1;

        // A null uuid binds NULL, which never equals any stored value, so the call then deletes
        // nothing.
        if (uuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uuid);
        }

        // Joins any transaction the caller already has open, so the delete commits together with
        // the caller's other work.
        db.beginTransaction();

        try {
            // If two rows share the uuid, both go and the result is 2.
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            preparedStmtOfDeleteByUuid.release(_stmt);
        }
    }

    /**
     * Empties trace_main in one statement and returns the number of rows removed. An already empty
     * table gives 0.
     */
    @Override
    public int deleteAll() {
        db.assertNotSuspendingTransaction();

        // This query has no arguments, so the acquired statement is executed without any binding.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteAll.acquire();

        // Nothing is bound between acquire and the transaction, because the query has no
        // placeholders.
        db.beginTransaction();

        try {
            // On a table of 250 rows this returns 250, and an immediate second call returns 0.
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            // The statement is handed back even though nothing was bound, so the next deleteAll()
            // reuses the compiled copy.
            preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Deletes rows whose uuid and ext both match, and returns the count. A null for either
     * argument matches nothing, so lines with a NULL ext cannot be removed this way.
     */
    @Override
    public int deleteByUuidAndTeamid(final String uuid, final String teamId) {
        db.assertNotSuspendingTransaction();

        // Takes the shared two-placeholder statement for this query.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteByUuidAndTeamid.acquire();
        int _argIndex = 1;

        // uuid fills the first placeholder, the uuid = ? test.
        if (uuid == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, uuid);
        }

        // Positions follow the query text: uuid = ? is 1 and ext = ? is 2.
        _argIndex = 2;

        if (teamId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, teamId);
        }

        db.beginTransaction();

        try {
            // A row with the right uuid but a different ext stays. For example, uuid "a" stored
            // with ext "t1" is not removed by a call passing teamId "t2".
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            preparedStmtOfDeleteByUuidAndTeamid.release(_stmt);
        }
    }

    /**
     * Changes visible for every line in the folder and returns how many rows were touched. A null
     * folderId touches none, including root lines stored with a NULL folder_uuid.
     */
    @Override
    public int changeVisiableByFolderId(final String folderId, final int visiable) {
        db.assertNotSuspendingTransaction();

        // The value placeholder comes before the folder placeholder in this statement.
        final SupportSQLiteStatement _stmt = preparedStmtOfChangeVisiableByFolderId.acquire();
        int _argIndex = 1;

        // visiable is written as given, with no range check, so pass 0 or 1. The read paths turn
        // any non-zero value into true, but the filters visible =1 and visible =0 match only those
        // exact values. A 2 would read back as visible yet drop out of both the visible and the
        // invisible lists.
        _stmt.bindLong(_argIndex, visiable);

        // The folder goes to position 2 because SET visible =? comes before the WHERE clause in
        // the query.
        _argIndex = 2;

        if (folderId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, folderId);
        }

        // Binding is finished before the transaction opens, as in the other shared-statement
        // writes.
        db.beginTransaction();

        try {
            // Counts every row in the folder, including rows that already held the value. A folder
            // of four lines that are all visible still returns 4 when set to 1.
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            preparedStmtOfChangeVisiableByFolderId.release(_stmt);
        }
    }

    /**
     * Changes hide for every line in the folder and returns how many rows were touched. A null
     * folderId touches none.
     */
    @Override
    public int changeHideByFolderId(final String folderId, final int hide) {
        db.assertNotSuspendingTransaction();

        // Takes the shared statement that sets hide for one folder.
        final SupportSQLiteStatement _stmt = preparedStmtOfChangeHideByFolderId.acquire();
        int _argIndex = 1;

        // hide is written as given, so pass 0 or 1. The read paths turn any non-zero value into
        // true, but the lists filter on hide = 0 or hide = 1 exactly. A row set to 2 would read as
        // hidden yet appear in neither list.
        _stmt.bindLong(_argIndex, hide);

        // The folder goes to position 2 because SET hide =? comes before the WHERE clause in the
        // query.
        _argIndex = 2;

        if (folderId == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, folderId);
        }

        // The folder-wide change commits as one unit, so readers see either none or all of the
        // folder's rows changed.
        db.beginTransaction();

        try {
            // Follows the same counting rule as the visible change: every matched row counts,
            // whether or not its hide value actually changed.
            final int _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
            preparedStmtOfChangeHideByFolderId.release(_stmt);
        }
    }

    /**
     * Counts every row, including hidden and invisible lines.
     */
    @Override
    public int count() {
        // The query has no placeholders, so acquire() below is given a count of 0.
        final String _sql = "SELECT COUNT(*) FROM trace_main";

        // The second argument is the number of bind placeholders in _sql and must match it. The
        // object comes from a shared pool and has to be released after use.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        db.assertNotSuspendingTransaction();

        // false means the cursor is used as SQLite returns it, without first being copied into
        // memory. null means the query cannot be cancelled.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _result;

            // COUNT(*) always yields exactly one row, so the 0 branch only covers an unexpected
            // empty cursor.
            if (_cursor.moveToFirst()) {
                // COUNT(*) returns a single column, so the value is read from index 0.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to the pool, on every exit
            // path. After release() the pooled object may be handed to another caller with new
            // bindings.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts rows of one type, hidden ones included. selectAllByType() skips hidden rows, so the
     * two can disagree.
     */
    @Override
    public int countByType(final int type) {
        // Counts by the type column only. Visible and hide play no part.
        final String _sql = "SELECT COUNT(*) FROM trace_main WHERE type = ?";

        // One placeholder, for the type.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;

        // Bound as an integer, the same way the adapters store type. For example, type 2 counts
        // every row that selectByHighwayVisible() starts from, before its visible and hide
        // filters.
        _statement.bindLong(_argIndex, type);


        // Checked after binding but before the cursor opens. Binding itself does not touch the
        // database.
        db.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _result;

            if (_cursor.moveToFirst()) {
                // A table with no rows of this type still yields one row holding 0, so this branch
                // runs in both cases.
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
     * Returns how many rows have this id, as a number rather than a boolean. Test it against 0 to
     * check presence.
     */
    @Override
    public int hasKey(final long id) {
        // Counts rows with this id and returns the count. Compare it with 0 to test for presence.
        final String _sql = "SELECT COUNT(*) FROM trace_main WHERE id = ?";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;

        // The id is bound as a long, the same way insert() and update() bind it.
        _statement.bindLong(_argIndex, id);


        db.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _result;

            if (_cursor.moveToFirst()) {
                // A result of 0 means insert() has not stored this id, or a delete has removed it.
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
     * Counts all rows carrying this uuid, so the result is not capped at 1. A null uuid always
     * gives 0.
     */
    @Override
    public int hasUuid(final String uuid) {
        // Counts the uuid column only, across every folder and team and whatever the hide value.
        final String _sql = "SELECT COUNT(*) FROM trace_main WHERE uuid = ?";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;

        // A null uuid binds NULL, and uuid = NULL is never true, so the count is 0.
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }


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
     * Counts rows matching both uuid and ext, where teamId is compared with ext. A null for either
     * argument gives 0.
     */
    @Override
    public int hasUuidByTeam(final String uuid, final String teamId) {
        // Both tests must hold, so a row with a matching uuid but another ext is not counted.
        final String _sql = "SELECT COUNT(*) FROM trace_main WHERE uuid = ? AND ext = ?";

        // Two placeholders: the uuid first, then the value compared with ext.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;

        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }

        // Moves on to the ext = ? placeholder.
        _argIndex = 2;

        // A null teamId binds NULL, so rows whose ext is NULL can never be counted here.
        if (teamId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, teamId);
        }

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
     * Counts lines in a folder with the given hide value, which should be 0 or 1. A null
     * folderUuid gives 0, so root-folder lines stored with NULL are never counted here.
     */
    @Override
    public int hasFolderUuid(final String folderUuid, final int hide) {
        // Counts the same rows that selectByFolderUuid() lists for the same two arguments.
        final String _sql = "SELECT COUNT(*) FROM trace_main WHERE folder_uuid = ? AND hide = ?";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;

        if (folderUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, folderUuid);
        }

        _argIndex = 2;

        // hide is bound as given. Passing 1 counts the folder's hidden lines and 0 counts its
        // shown lines, so for a folder with 5 lines, 2 of them hidden, the results are 2 and 3.
        _statement.bindLong(_argIndex, hide);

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
     * Returns every row, including hidden and invisible ones, in no fixed order because the query
     * has no ORDER BY. An empty table gives an empty list.
     */
    @Override
    public List<Line> getAll() {
        // Selecting with * means the column lookups below depend on the column names, not on their
        // order in the table.
        final String _sql = "SELECT * FROM trace_main";

        // No placeholders. The query goes back to the pool in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        db.assertNotSuspendingTransaction();

        // The cursor stays open until the finally block, and rows are read from it as the loop
        // advances.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Each column index is looked up by name once, before the loop. If the table lacks any
            // of these twenty columns, the call throws IllegalArgumentException before any row is
            // read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
            final int _cursorIndexOfBegintimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
            final int _cursorIndexOfEndtimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfDistancestr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
            final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfStartDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "start_distance");

            // Sized from the row count so the list does not grow while it is filled.
            final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext() lands on row one.
            // An empty result returns false at once and leaves the list empty.
            while (_cursor.moveToNext()) {
                final Line _item;
                _item = new Line();

                // id is read with getLong and assigned to the field directly. This is the value
                // that update() and deleteById() match on.
                _item.id = _cursor.getLong(_cursorIndexOfId);

                final String _tmpUuid;
                // SQL NULL is checked explicitly so the Line gets a Java null rather than a
                // string.
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                // A row stored with NULL uuid gives a Line whose getUuid() is null.
                _item.setUuid(_tmpUuid);

                final String _tmpFolderUuid;
                if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
                    _tmpFolderUuid = null;
                } else {
                    _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
                }
                // A NULL folder_uuid replaces Line's "0" default with null, so a Line read back
                // can differ from a fresh one. selectInRootFolder() treats both values as root.
                _item.setFolderUuid(_tmpFolderUuid);

                final String _tmpBeginTimeStr;
                if (_cursor.isNull(_cursorIndexOfBegintimestr)) {
                    _tmpBeginTimeStr = null;
                } else {
                    _tmpBeginTimeStr = _cursor.getString(_cursorIndexOfBegintimestr);
                }
                // The time text comes back exactly as stored. Nothing here turns it into a date.
                _item.setBeginTime(_tmpBeginTimeStr);

                final String _tmpEndTimeStr;
                if (_cursor.isNull(_cursorIndexOfEndtimestr)) {
                    _tmpEndTimeStr = null;
                } else {
                    _tmpEndTimeStr = _cursor.getString(_cursorIndexOfEndtimestr);
                }
                _item.setEndTime(_tmpEndTimeStr);

                // Column mi goes into setDistanceStr(), matching the write side that takes mi from
                // getDistanceStr().
                final String _tmpDistanceStr;
                if (_cursor.isNull(_cursorIndexOfDistancestr)) {
                    _tmpDistanceStr = null;
                } else {
                    _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistancestr);
                }
                _item.setDistanceStr(_tmpDistanceStr);

                // Column memo goes into setName(), matching the write side that takes memo from
                // getName().
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);

                // getInt on a NULL lineType yields 0 rather than throwing.
                _item.setLineType(_cursor.getInt(_cursorIndexOfLineType));

                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                }
                _item.setDesc(_tmpDesc);

                final String _tmpDesc2;
                if (_cursor.isNull(_cursorIndexOfDesc2)) {
                    _tmpDesc2 = null;
                } else {
                    _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
                }
                _item.setDesc2(_tmpDesc2);

                // line_width is read as an int, the same width that bind() wrote with bindLong.
                _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));

                final String _tmpLineColor;
                if (_cursor.isNull(_cursorIndexOfLineColor)) {
                    _tmpLineColor = null;
                } else {
                    _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
                }
                _item.setLineColor(_tmpLineColor);

                // Any non-zero value in visible reads as true, not only 1.
                final boolean _tmpVisible;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVisible);
                _tmpVisible = _tmp != 0;
                _item.setVisible(_tmpVisible);

                final boolean _tmpHide;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
                _tmpHide = _tmp_1 != 0;
                _item.setHide(_tmpHide);

                // type is read back as the same integer the selectAllByType() filter compares
                // with.
                _item.setType(_cursor.getInt(_cursorIndexOfType));

                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                // ext comes back as the text the team queries match against.
                _item.setExt(_tmpExt);

                // is_backup uses the same non-zero-is-true reading and feeds setBackuped().
                final boolean _tmpBackup;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBackup);
                _tmpBackup = _tmp_2 != 0;
                _item.setBackuped(_tmpBackup);

                final String _tmpBackupTime;
                if (_cursor.isNull(_cursorIndexOfBackupTime)) {
                    _tmpBackupTime = null;
                } else {
                    _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
                }
                _item.setBackupTime(_tmpBackupTime);

                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                _item.setTime(_tmpTime);

                // start_distance is read as a double, so a NULL comes back as 0.0.
                _item.setStartDistance(_cursor.getDouble(_cursorIndexOfStartDistance));
                // Every row gets its own new Line, so no object is shared between rows or between
                // calls.
                _result.add(_item);
            }
            // The list is complete before the cursor closes, so callers never touch the cursor.
            return _result;
        } finally {
            // Runs even when a mapping step throws, so the cursor never outlives this call.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Despite the name, rows with hide other than 0 are left out. Use getAll() to include hidden
     * lines.
     */
    @Override
    public List<Line> selectAll() {
        // Rows with hide 1, set through changeHideByFolderId() or written from a Line with
        // setHide(true), drop out of this list.
        final String _sql = "SELECT * FROM trace_main WHERE hide = 0";

        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        db.assertNotSuspendingTransaction();

        // Same cursor handling as getAll(). Only the WHERE clause differs.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
            final int _cursorIndexOfBegintimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
            final int _cursorIndexOfEndtimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfDistancestr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
            final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfStartDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "start_distance");

            // Sized from the cursor's row count, which already excludes hidden rows.
            final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
            // Walks only the rows that passed hide = 0.
            while (_cursor.moveToNext()) {
                final Line _item;
                _item = new Line();

                // This id can be passed straight to deleteById(), selectById() or hasKey().
                _item.id = _cursor.getLong(_cursorIndexOfId);

                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _item.setUuid(_tmpUuid);

                final String _tmpFolderUuid;
                if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
                    _tmpFolderUuid = null;
                } else {
                    _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
                }
                _item.setFolderUuid(_tmpFolderUuid);

                final String _tmpBeginTimeStr;
                if (_cursor.isNull(_cursorIndexOfBegintimestr)) {
                    _tmpBeginTimeStr = null;
                } else {
                    _tmpBeginTimeStr = _cursor.getString(_cursorIndexOfBegintimestr);
                }
                _item.setBeginTime(_tmpBeginTimeStr);

                final String _tmpEndTimeStr;
                if (_cursor.isNull(_cursorIndexOfEndtimestr)) {
                    _tmpEndTimeStr = null;
                } else {
                    _tmpEndTimeStr = _cursor.getString(_cursorIndexOfEndtimestr);
                }
                _item.setEndTime(_tmpEndTimeStr);

                final String _tmpDistanceStr;
                if (_cursor.isNull(_cursorIndexOfDistancestr)) {
                    _tmpDistanceStr = null;
                } else {
                    _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistancestr);
                }
                _item.setDistanceStr(_tmpDistanceStr);

                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);

                _item.setLineType(_cursor.getInt(_cursorIndexOfLineType));

                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                }
                _item.setDesc(_tmpDesc);

                final String _tmpDesc2;
                if (_cursor.isNull(_cursorIndexOfDesc2)) {
                    _tmpDesc2 = null;
                } else {
                    _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
                }
                _item.setDesc2(_tmpDesc2);

                _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));

                final String _tmpLineColor;
                if (_cursor.isNull(_cursorIndexOfLineColor)) {
                    _tmpLineColor = null;
                } else {
                    _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
                }
                _item.setLineColor(_tmpLineColor);

                final boolean _tmpVisible;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVisible);
                _tmpVisible = _tmp != 0;
                _item.setVisible(_tmpVisible);

                final boolean _tmpHide;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
                _tmpHide = _tmp_1 != 0;
                // Every Line in this list gets hide false, because the query admits only rows with
                // hide 0.
                _item.setHide(_tmpHide);

                _item.setType(_cursor.getInt(_cursorIndexOfType));

                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmpExt);

                final boolean _tmpBackup;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBackup);
                _tmpBackup = _tmp_2 != 0;
                _item.setBackuped(_tmpBackup);

                final String _tmpBackupTime;
                if (_cursor.isNull(_cursorIndexOfBackupTime)) {
                    _tmpBackupTime = null;
                } else {
                    _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
                }
                _item.setBackupTime(_tmpBackupTime);

                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                _item.setTime(_tmpTime);

                _item.setStartDistance(_cursor.getDouble(_cursorIndexOfStartDistance));
                // Rows are added in the order the cursor returns them. The query has no ORDER BY,
                // so that order is not fixed.
                _result.add(_item);
            }
            // Returns an empty list, not null, when every row is hidden or the table is empty.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists non-hidden lines of one type, highest id first. countByType() also counts hidden rows,
     * so its figure can exceed this list's size.
     */
    @Override
    public List<Line> selectAllByType(final int type) {
        // ORDER BY id DESC puts the largest id first. When ids are assigned upward on insert, the
        // newest lines come first.
        final String _sql = "SELECT * FROM trace_main WHERE hide = 0 AND type = ? ORDER BY id DESC";

        // One placeholder, for the type.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;

        // The type is bound as an integer. With rows of type 1 and type 2 in the table, passing 2
        // returns only the type 2 rows.
        _statement.bindLong(_argIndex, type);

        db.assertNotSuspendingTransaction();

        // SQLite applies the ORDER BY, so the cursor already delivers the rows in the final order.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
            final int _cursorIndexOfBegintimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
            final int _cursorIndexOfEndtimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfDistancestr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
            final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfStartDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "start_distance");

            final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
            // The loop keeps the cursor's order. With ids 3, 9 and 5 of the requested type, the
            // list holds 9, 5, 3.
            while (_cursor.moveToNext()) {
                final Line _item;
                _item = new Line();

                // The ids come out descending, so the first element holds the largest id.
                _item.id = _cursor.getLong(_cursorIndexOfId);

                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _item.setUuid(_tmpUuid);

                final String _tmpFolderUuid;
                if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
                    _tmpFolderUuid = null;
                } else {
                    _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
                }
                _item.setFolderUuid(_tmpFolderUuid);

                final String _tmpBeginTimeStr;
                if (_cursor.isNull(_cursorIndexOfBegintimestr)) {
                    _tmpBeginTimeStr = null;
                } else {
                    _tmpBeginTimeStr = _cursor.getString(_cursorIndexOfBegintimestr);
                }
                _item.setBeginTime(_tmpBeginTimeStr);

                final String _tmpEndTimeStr;
                if (_cursor.isNull(_cursorIndexOfEndtimestr)) {
                    _tmpEndTimeStr = null;
                } else {
                    _tmpEndTimeStr = _cursor.getString(_cursorIndexOfEndtimestr);
                }
                _item.setEndTime(_tmpEndTimeStr);

                final String _tmpDistanceStr;
                if (_cursor.isNull(_cursorIndexOfDistancestr)) {
                    _tmpDistanceStr = null;
                } else {
                    _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistancestr);
                }
                _item.setDistanceStr(_tmpDistanceStr);

                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);

                _item.setLineType(_cursor.getInt(_cursorIndexOfLineType));

                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                }
                _item.setDesc(_tmpDesc);

                final String _tmpDesc2;
                if (_cursor.isNull(_cursorIndexOfDesc2)) {
                    _tmpDesc2 = null;
                } else {
                    _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
                }
                _item.setDesc2(_tmpDesc2);

                _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));

                final String _tmpLineColor;
                if (_cursor.isNull(_cursorIndexOfLineColor)) {
                    _tmpLineColor = null;
                } else {
                    _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
                }
                _item.setLineColor(_tmpLineColor);

                final boolean _tmpVisible;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVisible);
                _tmpVisible = _tmp != 0;
                _item.setVisible(_tmpVisible);

                final boolean _tmpHide;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
                _tmpHide = _tmp_1 != 0;
                _item.setHide(_tmpHide);

                // Every Line in this list gets the requested type, because the WHERE clause
                // demands it.
                _item.setType(_cursor.getInt(_cursorIndexOfType));

                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmpExt);

                final boolean _tmpBackup;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBackup);
                _tmpBackup = _tmp_2 != 0;
                _item.setBackuped(_tmpBackup);

                final String _tmpBackupTime;
                if (_cursor.isNull(_cursorIndexOfBackupTime)) {
                    _tmpBackupTime = null;
                } else {
                    _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
                }
                _item.setBackupTime(_tmpBackupTime);

                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                _item.setTime(_tmpTime);

                _item.setStartDistance(_cursor.getDouble(_cursorIndexOfStartDistance));
                // Appending keeps the descending-id order the query produced.
                _result.add(_item);
            }
            // Returns an empty list, not null, when no shown line has this type.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists non-hidden lines whose ext equals teamId. A null teamId returns an empty list, so
     * lines with a NULL ext cannot be listed here.
     */
    @Override
    public List<Line> selectAllByTeamid(final String teamId) {
        // Has no ORDER BY, so lines of the same team come back in no fixed order.
        final String _sql = "SELECT * FROM trace_main WHERE hide = 0 AND ext = ?";

        // One placeholder, for the team value compared with ext.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;

        // A null teamId binds NULL, and ext = NULL is never true, so the list comes back empty.
        if (teamId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, teamId);
        }

        // The query runs on the caller's thread, after this check.
        db.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
            final int _cursorIndexOfBegintimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
            final int _cursorIndexOfEndtimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfDistancestr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
            final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfStartDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "start_distance");

            final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
            // Walks only the shown lines whose ext matched.
            while (_cursor.moveToNext()) {
                final Line _item;
                _item = new Line();

                _item.id = _cursor.getLong(_cursorIndexOfId);

                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _item.setUuid(_tmpUuid);

                final String _tmpFolderUuid;
                if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
                    _tmpFolderUuid = null;
                } else {
                    _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
                }
                _item.setFolderUuid(_tmpFolderUuid);

                final String _tmpBeginTimeStr;
                if (_cursor.isNull(_cursorIndexOfBegintimestr)) {
                    _tmpBeginTimeStr = null;
                } else {
                    _tmpBeginTimeStr = _cursor.getString(_cursorIndexOfBegintimestr);
                }
                _item.setBeginTime(_tmpBeginTimeStr);

                final String _tmpEndTimeStr;
                if (_cursor.isNull(_cursorIndexOfEndtimestr)) {
                    _tmpEndTimeStr = null;
                } else {
                    _tmpEndTimeStr = _cursor.getString(_cursorIndexOfEndtimestr);
                }
                _item.setEndTime(_tmpEndTimeStr);

                final String _tmpDistanceStr;
                if (_cursor.isNull(_cursorIndexOfDistancestr)) {
                    _tmpDistanceStr = null;
                } else {
                    _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistancestr);
                }
                _item.setDistanceStr(_tmpDistanceStr);

                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);

                _item.setLineType(_cursor.getInt(_cursorIndexOfLineType));

                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                }
                _item.setDesc(_tmpDesc);

                final String _tmpDesc2;
                if (_cursor.isNull(_cursorIndexOfDesc2)) {
                    _tmpDesc2 = null;
                } else {
                    _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
                }
                _item.setDesc2(_tmpDesc2);

                _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));

                final String _tmpLineColor;
                if (_cursor.isNull(_cursorIndexOfLineColor)) {
                    _tmpLineColor = null;
                } else {
                    _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
                }
                _item.setLineColor(_tmpLineColor);

                final boolean _tmpVisible;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVisible);
                _tmpVisible = _tmp != 0;
                _item.setVisible(_tmpVisible);

                final boolean _tmpHide;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
                _tmpHide = _tmp_1 != 0;
                _item.setHide(_tmpHide);

                _item.setType(_cursor.getInt(_cursorIndexOfType));

                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                // Every Line here gets ext equal to teamId, since the query admits no other rows.
                _item.setExt(_tmpExt);

                final boolean _tmpBackup;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBackup);
                _tmpBackup = _tmp_2 != 0;
                _item.setBackuped(_tmpBackup);

                final String _tmpBackupTime;
                if (_cursor.isNull(_cursorIndexOfBackupTime)) {
                    _tmpBackupTime = null;
                } else {
                    _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
                }
                _item.setBackupTime(_tmpBackupTime);

                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                _item.setTime(_tmpTime);

                _item.setStartDistance(_cursor.getDouble(_cursorIndexOfStartDistance));
                _result.add(_item);
            }
            // Returns an empty list when the team has no shown lines.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same rows as getAll(), hidden ones included, but wrapped in an RxJava Maybe so the query can
     * run off the calling thread.
     */
    @Override
    public Maybe<List<Line>> selectAllAsyn() {
        // The same SQL as getAll(), so hidden and invisible lines are included.
        final String _sql = "SELECT * FROM trace_main";
        // The query object is taken from the pool when selectAllAsyn() is called, not when the
        // Maybe runs. Calling the method without subscribing still holds one pooled query until
        // the callable is collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // No database work happens until the Maybe is subscribed, and each subscription runs the
        // query again on the subscribing thread or scheduler. call() never returns null, so the
        // Maybe always succeeds with a list, possibly empty, instead of completing without a
        // value. A database exception thrown inside call() reaches the subscriber as onError.
        return Maybe.fromCallable(new Callable<List<Line>>() {
            @Override
            public List<Line> call() throws Exception {
                // This path runs no assertNotSuspendingTransaction() check before the query,
                // unlike the synchronous methods.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                // The try block covers only the cursor. The query object outlives this call.
                try {
                    // Columns are found by name again on every run, one lookup per subscription.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
                    final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
                    final int _cursorIndexOfBegintimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
                    final int _cursorIndexOfEndtimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
                    final int _cursorIndexOfDistancestr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
                    final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
                    final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
                    final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
                    final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
                    final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
                    final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
                    final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
                    final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
                    final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
                    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
                    final int _cursorIndexOfStartDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "start_distance");

                    // Each run builds a fresh list, so lists handed to earlier subscribers are not
                    // changed by later runs.
                    final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
                    // The loop is the same as in getAll(), but it runs on whatever thread
                    // subscribed to the Maybe.
                    while (_cursor.moveToNext()) {
                        final Line _item;
                        _item = new Line();
                        // Ids here match those returned by the synchronous reads, so they can be
                        // passed on to deleteById() or update().
                        _item.id = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpUuid;
                        if (_cursor.isNull(_cursorIndexOfUuid)) {
                            _tmpUuid = null;
                        } else {
                            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                        }
                        _item.setUuid(_tmpUuid);
                        final String _tmpFolderUuid;
                        if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
                            _tmpFolderUuid = null;
                        } else {
                            _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
                        }
                        _item.setFolderUuid(_tmpFolderUuid);
                        final String _tmpBeginTimeStr;
                        if (_cursor.isNull(_cursorIndexOfBegintimestr)) {
                            _tmpBeginTimeStr = null;
                        } else {
                            _tmpBeginTimeStr = _cursor.getString(_cursorIndexOfBegintimestr);
                        }
                        _item.setBeginTime(_tmpBeginTimeStr);
                        final String _tmpEndTimeStr;
                        if (_cursor.isNull(_cursorIndexOfEndtimestr)) {
                            _tmpEndTimeStr = null;
                        } else {
                            _tmpEndTimeStr = _cursor.getString(_cursorIndexOfEndtimestr);
                        }
                        _item.setEndTime(_tmpEndTimeStr);
                        final String _tmpDistanceStr;
                        if (_cursor.isNull(_cursorIndexOfDistancestr)) {
                            _tmpDistanceStr = null;
                        } else {
                            _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistancestr);
                        }
                        _item.setDistanceStr(_tmpDistanceStr);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        _item.setName(_tmpName);
                        _item.setLineType(_cursor.getInt(_cursorIndexOfLineType));
                        final String _tmpDesc;
                        if (_cursor.isNull(_cursorIndexOfDesc)) {
                            _tmpDesc = null;
                        } else {
                            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                        }
                        _item.setDesc(_tmpDesc);
                        final String _tmpDesc2;
                        if (_cursor.isNull(_cursorIndexOfDesc2)) {
                            _tmpDesc2 = null;
                        } else {
                            _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
                        }
                        _item.setDesc2(_tmpDesc2);
                        _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
                        final String _tmpLineColor;
                        if (_cursor.isNull(_cursorIndexOfLineColor)) {
                            _tmpLineColor = null;
                        } else {
                            _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
                        }
                        _item.setLineColor(_tmpLineColor);
                        final boolean _tmpVisible;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfVisible);
                        _tmpVisible = _tmp != 0;
                        _item.setVisible(_tmpVisible);
                        final boolean _tmpHide;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
                        _tmpHide = _tmp_1 != 0;
                        // hide may be true here, because this query does not filter on it.
                        _item.setHide(_tmpHide);
                        _item.setType(_cursor.getInt(_cursorIndexOfType));
                        final String _tmpExt;
                        if (_cursor.isNull(_cursorIndexOfExt)) {
                            _tmpExt = null;
                        } else {
                            _tmpExt = _cursor.getString(_cursorIndexOfExt);
                        }
                        _item.setExt(_tmpExt);
                        final boolean _tmpBackup;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsBackup);
                        _tmpBackup = _tmp_2 != 0;
                        _item.setBackuped(_tmpBackup);
                        final String _tmpBackupTime;
                        if (_cursor.isNull(_cursorIndexOfBackupTime)) {
                            _tmpBackupTime = null;
                        } else {
                            _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
                        }
                        _item.setBackupTime(_tmpBackupTime);
                        final String _tmpTime;
                        if (_cursor.isNull(_cursorIndexOfTime)) {
                            _tmpTime = null;
                        } else {
                            _tmpTime = _cursor.getString(_cursorIndexOfTime);
                        }
                        _item.setTime(_tmpTime);
                        _item.setStartDistance(_cursor.getDouble(_cursorIndexOfStartDistance));
                        _result.add(_item);
                    }
                    // The list becomes the Maybe's success value.
                    return _result;
                } finally {
                    // Only the cursor is closed per run. The statement stays acquired for later
                    // subscriptions and goes back to the pool in finalize().
                    _cursor.close();
                }
            }

            // The pooled query is released only when this callable is garbage collected, not after
            // each run. The same bound statement therefore serves every subscription to the
            // returned Maybe. It stays held for as long as the Maybe is reachable.
            @Override
            protected void finalize() {
                // Hands the query back to Room's pool once this callable is collected.
                _statement.release();
            }
        });
    }

    /**
     * Returns only rows stored with hide = 1, which is how the adapters write a true isHide(). Any
     * other non-zero value would read as hidden but is not listed.
     */
    @Override
    public List<Line> selectAllByHide() {
        // Lists rows marked hidden. The hide = 0 lists show the rest.
        final String _sql = "SELECT * FROM trace_main WHERE hide = 1";

        // No placeholders. The query goes back to the pool in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        db.assertNotSuspendingTransaction();

        // Opened on the caller's thread, after the suspending-transaction check.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
            final int _cursorIndexOfBegintimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
            final int _cursorIndexOfEndtimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfDistancestr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
            final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfStartDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "start_distance");

            final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
            // Walks only the rows with hide exactly 1.
            while (_cursor.moveToNext()) {
                final Line _item;
                _item = new Line();

                _item.id = _cursor.getLong(_cursorIndexOfId);

                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _item.setUuid(_tmpUuid);

                final String _tmpFolderUuid;
                if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
                    _tmpFolderUuid = null;
                } else {
                    _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
                }
                _item.setFolderUuid(_tmpFolderUuid);

                final String _tmpBeginTimeStr;
                if (_cursor.isNull(_cursorIndexOfBegintimestr)) {
                    _tmpBeginTimeStr = null;
                } else {
                    _tmpBeginTimeStr = _cursor.getString(_cursorIndexOfBegintimestr);
                }
                _item.setBeginTime(_tmpBeginTimeStr);

                final String _tmpEndTimeStr;
                if (_cursor.isNull(_cursorIndexOfEndtimestr)) {
                    _tmpEndTimeStr = null;
                } else {
                    _tmpEndTimeStr = _cursor.getString(_cursorIndexOfEndtimestr);
                }
                _item.setEndTime(_tmpEndTimeStr);

                final String _tmpDistanceStr;
                if (_cursor.isNull(_cursorIndexOfDistancestr)) {
                    _tmpDistanceStr = null;
                } else {
                    _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistancestr);
                }
                _item.setDistanceStr(_tmpDistanceStr);

                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);

                _item.setLineType(_cursor.getInt(_cursorIndexOfLineType));

                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                }
                _item.setDesc(_tmpDesc);

                final String _tmpDesc2;
                if (_cursor.isNull(_cursorIndexOfDesc2)) {
                    _tmpDesc2 = null;
                } else {
                    _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
                }
                _item.setDesc2(_tmpDesc2);

                _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));

                final String _tmpLineColor;
                if (_cursor.isNull(_cursorIndexOfLineColor)) {
                    _tmpLineColor = null;
                } else {
                    _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
                }
                _item.setLineColor(_tmpLineColor);

                final boolean _tmpVisible;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVisible);
                _tmpVisible = _tmp != 0;
                // visible is not filtered here, so a hidden line may still read as visible.
                _item.setVisible(_tmpVisible);

                final boolean _tmpHide;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
                _tmpHide = _tmp_1 != 0;
                // Every Line here gets hide true, because only rows holding 1 pass the WHERE
                // clause.
                _item.setHide(_tmpHide);

                _item.setType(_cursor.getInt(_cursorIndexOfType));

                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmpExt);

                final boolean _tmpBackup;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBackup);
                _tmpBackup = _tmp_2 != 0;
                _item.setBackuped(_tmpBackup);

                final String _tmpBackupTime;
                if (_cursor.isNull(_cursorIndexOfBackupTime)) {
                    _tmpBackupTime = null;
                } else {
                    _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
                }
                _item.setBackupTime(_tmpBackupTime);

                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                _item.setTime(_tmpTime);

                _item.setStartDistance(_cursor.getDouble(_cursorIndexOfStartDistance));
                _result.add(_item);
            }
            // Returns an empty list when nothing is hidden.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Applies three literal filters: visible 1, hide 0 and type 2. Only rows with exactly these
     * values appear, and the order is not fixed.
     */
    @Override
    public List<Line> selectByHighwayVisible() {
        // No placeholders: all three filter values are written into the SQL text.
        final String _sql = "SELECT * FROM trace_main WHERE visible =1 AND hide = 0 AND type = 2";

        // The count of 0 matches the literal-only SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        db.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
            final int _cursorIndexOfBegintimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
            final int _cursorIndexOfEndtimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfDistancestr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
            final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfStartDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "start_distance");

            final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
            // Walks rows that passed all three literal filters.
            while (_cursor.moveToNext()) {
                final Line _item;
                _item = new Line();

                _item.id = _cursor.getLong(_cursorIndexOfId);

                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _item.setUuid(_tmpUuid);

                final String _tmpFolderUuid;
                if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
                    _tmpFolderUuid = null;
                } else {
                    _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
                }
                _item.setFolderUuid(_tmpFolderUuid);

                final String _tmpBeginTimeStr;
                if (_cursor.isNull(_cursorIndexOfBegintimestr)) {
                    _tmpBeginTimeStr = null;
                } else {
                    _tmpBeginTimeStr = _cursor.getString(_cursorIndexOfBegintimestr);
                }
                _item.setBeginTime(_tmpBeginTimeStr);

                final String _tmpEndTimeStr;
                if (_cursor.isNull(_cursorIndexOfEndtimestr)) {
                    _tmpEndTimeStr = null;
                } else {
                    _tmpEndTimeStr = _cursor.getString(_cursorIndexOfEndtimestr);
                }
                _item.setEndTime(_tmpEndTimeStr);

                final String _tmpDistanceStr;
                if (_cursor.isNull(_cursorIndexOfDistancestr)) {
                    _tmpDistanceStr = null;
                } else {
                    _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistancestr);
                }
                _item.setDistanceStr(_tmpDistanceStr);

                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);

                _item.setLineType(_cursor.getInt(_cursorIndexOfLineType));

                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                }
                _item.setDesc(_tmpDesc);

                final String _tmpDesc2;
                if (_cursor.isNull(_cursorIndexOfDesc2)) {
                    _tmpDesc2 = null;
                } else {
                    _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
                }
                _item.setDesc2(_tmpDesc2);

                _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));

                final String _tmpLineColor;
                if (_cursor.isNull(_cursorIndexOfLineColor)) {
                    _tmpLineColor = null;
                } else {
                    _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
                }
                _item.setLineColor(_tmpLineColor);

                final boolean _tmpVisible;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVisible);
                _tmpVisible = _tmp != 0;
                // Every Line here gets visible true.
                _item.setVisible(_tmpVisible);

                final boolean _tmpHide;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
                _tmpHide = _tmp_1 != 0;
                // Every Line here gets hide false.
                _item.setHide(_tmpHide);

                // Every Line here gets type 2, the value written into the query.
                _item.setType(_cursor.getInt(_cursorIndexOfType));

                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmpExt);

                final boolean _tmpBackup;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBackup);
                _tmpBackup = _tmp_2 != 0;
                _item.setBackuped(_tmpBackup);

                final String _tmpBackupTime;
                if (_cursor.isNull(_cursorIndexOfBackupTime)) {
                    _tmpBackupTime = null;
                } else {
                    _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
                }
                _item.setBackupTime(_tmpBackupTime);

                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                _item.setTime(_tmpTime);

                _item.setStartDistance(_cursor.getDouble(_cursorIndexOfStartDistance));
                _result.add(_item);
            }
            // Returns an empty list when no shown, visible line of type 2 exists.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up a single line by id. Returns null when no row has that id.
     */
    @Override
    public Line selectById(final long id) {
        // Looks up one row by id with a single placeholder.
        final String _sql = "SELECT * FROM trace_main WHERE id = ?";

        // One placeholder, for the id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;

        // Bound as a long, the same type insert() returns.
        _statement.bindLong(_argIndex, id);

        db.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // The column lookup runs even when no row matches. A missing column throws before the
            // null result could be returned.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
            final int _cursorIndexOfBegintimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
            final int _cursorIndexOfEndtimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfDistancestr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
            final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfStartDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "start_distance");

            // Left unassigned until one of the two branches below sets it.
            final Line _result;
            // Only the first row is read, and any further rows are ignored.
            if (_cursor.moveToFirst()) {
                // Built only when the cursor has a row, so no Line is created for a miss.
                _result = new Line();

                // Equals the id that was passed in.
                _result.id = _cursor.getLong(_cursorIndexOfId);

                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _result.setUuid(_tmpUuid);

                final String _tmpFolderUuid;
                if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
                    _tmpFolderUuid = null;
                } else {
                    _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
                }
                _result.setFolderUuid(_tmpFolderUuid);

                final String _tmpBeginTimeStr;
                if (_cursor.isNull(_cursorIndexOfBegintimestr)) {
                    _tmpBeginTimeStr = null;
                } else {
                    _tmpBeginTimeStr = _cursor.getString(_cursorIndexOfBegintimestr);
                }
                _result.setBeginTime(_tmpBeginTimeStr);

                final String _tmpEndTimeStr;
                if (_cursor.isNull(_cursorIndexOfEndtimestr)) {
                    _tmpEndTimeStr = null;
                } else {
                    _tmpEndTimeStr = _cursor.getString(_cursorIndexOfEndtimestr);
                }
                _result.setEndTime(_tmpEndTimeStr);

                final String _tmpDistanceStr;
                if (_cursor.isNull(_cursorIndexOfDistancestr)) {
                    _tmpDistanceStr = null;
                } else {
                    _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistancestr);
                }
                _result.setDistanceStr(_tmpDistanceStr);

                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);

                _result.setLineType(_cursor.getInt(_cursorIndexOfLineType));

                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                }
                _result.setDesc(_tmpDesc);

                final String _tmpDesc2;
                if (_cursor.isNull(_cursorIndexOfDesc2)) {
                    _tmpDesc2 = null;
                } else {
                    _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
                }
                _result.setDesc2(_tmpDesc2);

                _result.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));

                final String _tmpLineColor;
                if (_cursor.isNull(_cursorIndexOfLineColor)) {
                    _tmpLineColor = null;
                } else {
                    _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
                }
                _result.setLineColor(_tmpLineColor);

                final boolean _tmpVisible;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVisible);
                _tmpVisible = _tmp != 0;
                _result.setVisible(_tmpVisible);

                final boolean _tmpHide;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
                _tmpHide = _tmp_1 != 0;
                _result.setHide(_tmpHide);

                _result.setType(_cursor.getInt(_cursorIndexOfType));

                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _result.setExt(_tmpExt);

                final boolean _tmpBackup;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBackup);
                _tmpBackup = _tmp_2 != 0;
                _result.setBackuped(_tmpBackup);

                final String _tmpBackupTime;
                if (_cursor.isNull(_cursorIndexOfBackupTime)) {
                    _tmpBackupTime = null;
                } else {
                    _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
                }
                _result.setBackupTime(_tmpBackupTime);

                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                _result.setTime(_tmpTime);

                // Finishes the Line with the same field mapping the list queries use.
                _result.setStartDistance(_cursor.getDouble(_cursorIndexOfStartDistance));
            } else {
                // No match yields null rather than an empty Line, so callers must check before
                // use.
                _result = null;
            }
            // Either a fully filled Line or null. A half-filled Line is never returned.
            return _result;
        } finally {
            // Runs on both paths, including the miss that returns null.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one line for the uuid, or null when none matches or uuid is null. If several rows
     * share the uuid, which one is returned is not fixed, because the query has no ORDER BY.
     */
    @Override
    public Line selectByUuid(final String uuid) {
        // Has no LIMIT. The cursor may hold several rows, and only the first is read.
        final String _sql = "SELECT * FROM trace_main WHERE uuid = ?";

        // One placeholder, for the uuid.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;

        // A null uuid binds NULL, so the lookup then always returns null.
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }

        db.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
            final int _cursorIndexOfBegintimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
            final int _cursorIndexOfEndtimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfDistancestr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
            final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfStartDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "start_distance");

            final Line _result;
            // With two rows sharing the uuid, the one the cursor returns first is used and the
            // second is ignored.
            if (_cursor.moveToFirst()) {
                _result = new Line();

                // This id tells which of several same-uuid rows was picked, and is the value to
                // use for update() or deleteById().
                _result.id = _cursor.getLong(_cursorIndexOfId);

                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                // Equals the uuid argument, because the match was exact.
                _result.setUuid(_tmpUuid);

                final String _tmpFolderUuid;
                if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
                    _tmpFolderUuid = null;
                } else {
                    _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
                }
                _result.setFolderUuid(_tmpFolderUuid);

                final String _tmpBeginTimeStr;
                if (_cursor.isNull(_cursorIndexOfBegintimestr)) {
                    _tmpBeginTimeStr = null;
                } else {
                    _tmpBeginTimeStr = _cursor.getString(_cursorIndexOfBegintimestr);
                }
                _result.setBeginTime(_tmpBeginTimeStr);

                final String _tmpEndTimeStr;
                if (_cursor.isNull(_cursorIndexOfEndtimestr)) {
                    _tmpEndTimeStr = null;
                } else {
                    _tmpEndTimeStr = _cursor.getString(_cursorIndexOfEndtimestr);
                }
                _result.setEndTime(_tmpEndTimeStr);

                final String _tmpDistanceStr;
                if (_cursor.isNull(_cursorIndexOfDistancestr)) {
                    _tmpDistanceStr = null;
                } else {
                    _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistancestr);
                }
                _result.setDistanceStr(_tmpDistanceStr);

                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);

                _result.setLineType(_cursor.getInt(_cursorIndexOfLineType));

                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                }
                _result.setDesc(_tmpDesc);

                final String _tmpDesc2;
                if (_cursor.isNull(_cursorIndexOfDesc2)) {
                    _tmpDesc2 = null;
                } else {
                    _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
                }
                _result.setDesc2(_tmpDesc2);

                _result.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));

                final String _tmpLineColor;
                if (_cursor.isNull(_cursorIndexOfLineColor)) {
                    _tmpLineColor = null;
                } else {
                    _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
                }
                _result.setLineColor(_tmpLineColor);

                final boolean _tmpVisible;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVisible);
                _tmpVisible = _tmp != 0;
                _result.setVisible(_tmpVisible);

                final boolean _tmpHide;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
                _tmpHide = _tmp_1 != 0;
                _result.setHide(_tmpHide);

                _result.setType(_cursor.getInt(_cursorIndexOfType));

                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _result.setExt(_tmpExt);

                final boolean _tmpBackup;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBackup);
                _tmpBackup = _tmp_2 != 0;
                _result.setBackuped(_tmpBackup);

                final String _tmpBackupTime;
                if (_cursor.isNull(_cursorIndexOfBackupTime)) {
                    _tmpBackupTime = null;
                } else {
                    _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
                }
                _result.setBackupTime(_tmpBackupTime);

                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                _result.setTime(_tmpTime);

                _result.setStartDistance(_cursor.getDouble(_cursorIndexOfStartDistance));
            } else {
                _result = null;
            }
            // Returns null when no row has this uuid.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one line matching both uuid and ext (teamId), or null. A null for either argument
     * always gives null.
     */
    @Override
    public Line selectByUuidAndTeamid(final String uuid, final String teamId) {
        // Unlike selectByUuid(), a row with a matching uuid is returned only when its ext also
        // equals teamId.
        final String _sql = "SELECT * FROM trace_main WHERE uuid = ? AND ext = ?";

        // Two placeholders: the uuid first, then the team value.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;

        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }

        // Moves on to the ext = ? placeholder.
        _argIndex = 2;

        // A null teamId matches nothing, so the result is null even for a uuid that exists.
        if (teamId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, teamId);
        }

        db.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
            final int _cursorIndexOfBegintimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
            final int _cursorIndexOfEndtimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfDistancestr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
            final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfStartDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "start_distance");

            final Line _result;
            // Only the first matching row is read. There is no ORDER BY, so which row that is
            // stays unfixed when several match.
            if (_cursor.moveToFirst()) {
                _result = new Line();

                _result.id = _cursor.getLong(_cursorIndexOfId);

                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                // The returned Line carries the uuid that was searched for.
                _result.setUuid(_tmpUuid);

                final String _tmpFolderUuid;
                if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
                    _tmpFolderUuid = null;
                } else {
                    _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
                }
                _result.setFolderUuid(_tmpFolderUuid);

                final String _tmpBeginTimeStr;
                if (_cursor.isNull(_cursorIndexOfBegintimestr)) {
                    _tmpBeginTimeStr = null;
                } else {
                    _tmpBeginTimeStr = _cursor.getString(_cursorIndexOfBegintimestr);
                }
                _result.setBeginTime(_tmpBeginTimeStr);

                final String _tmpEndTimeStr;
                if (_cursor.isNull(_cursorIndexOfEndtimestr)) {
                    _tmpEndTimeStr = null;
                } else {
                    _tmpEndTimeStr = _cursor.getString(_cursorIndexOfEndtimestr);
                }
                _result.setEndTime(_tmpEndTimeStr);

                final String _tmpDistanceStr;
                if (_cursor.isNull(_cursorIndexOfDistancestr)) {
                    _tmpDistanceStr = null;
                } else {
                    _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistancestr);
                }
                _result.setDistanceStr(_tmpDistanceStr);

                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);

                _result.setLineType(_cursor.getInt(_cursorIndexOfLineType));

                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                }
                _result.setDesc(_tmpDesc);

                final String _tmpDesc2;
                if (_cursor.isNull(_cursorIndexOfDesc2)) {
                    _tmpDesc2 = null;
                } else {
                    _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
                }
                _result.setDesc2(_tmpDesc2);

                _result.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));

                final String _tmpLineColor;
                if (_cursor.isNull(_cursorIndexOfLineColor)) {
                    _tmpLineColor = null;
                } else {
                    _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
                }
                _result.setLineColor(_tmpLineColor);

                final boolean _tmpVisible;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVisible);
                _tmpVisible = _tmp != 0;
                _result.setVisible(_tmpVisible);

                final boolean _tmpHide;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
                _tmpHide = _tmp_1 != 0;
                _result.setHide(_tmpHide);

                _result.setType(_cursor.getInt(_cursorIndexOfType));

                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                // Equals teamId for any Line returned here.
                _result.setExt(_tmpExt);

                final boolean _tmpBackup;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBackup);
                _tmpBackup = _tmp_2 != 0;
                _result.setBackuped(_tmpBackup);

                final String _tmpBackupTime;
                if (_cursor.isNull(_cursorIndexOfBackupTime)) {
                    _tmpBackupTime = null;
                } else {
                    _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
                }
                _result.setBackupTime(_tmpBackupTime);

                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                _result.setTime(_tmpTime);

                _result.setStartDistance(_cursor.getDouble(_cursorIndexOfStartDistance));
            } else {
                _result = null;
            }
            // Returns null for a uuid that exists only under another team.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists a folder's lines with the given hide value: 0 for shown lines, 1 for hidden ones. A
     * null folderUuid returns an empty list; root-folder lines are listed by selectInRootFolder().
     */
    @Override
    public List<Line> selectByFolderUuid(final String folderUuid, final int hide) {
        // Has no ORDER BY, so the order of a folder's lines is not fixed.
        final String _sql = "SELECT * FROM trace_main WHERE folder_uuid = ? AND hide = ?";

        // Two placeholders: the folder first, then the hide value.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;

        // Any non-null folder text is compared exactly. "0" matches rows stored as "0", but not
        // NULL, "" or 'null', which selectInRootFolder() also treats as root.
        if (folderUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, folderUuid);
        }

        _argIndex = 2;

        // hide is bound as a plain number. Values other than 0 or 1 match no row written by the
        // adapters.
        _statement.bindLong(_argIndex, hide);

        db.assertNotSuspendingTransaction();

        // Opened after binding, on the caller's thread.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
            final int _cursorIndexOfBegintimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
            final int _cursorIndexOfEndtimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfDistancestr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
            final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfStartDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "start_distance");

            final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
            // Walks only rows in this folder that carry the requested hide value.
            while (_cursor.moveToNext()) {
                final Line _item;
                _item = new Line();

                _item.id = _cursor.getLong(_cursorIndexOfId);

                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _item.setUuid(_tmpUuid);

                final String _tmpFolderUuid;
                if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
                    _tmpFolderUuid = null;
                } else {
                    _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
                }
                // Equals the folderUuid argument for every Line in this list.
                _item.setFolderUuid(_tmpFolderUuid);

                final String _tmpBeginTimeStr;
                if (_cursor.isNull(_cursorIndexOfBegintimestr)) {
                    _tmpBeginTimeStr = null;
                } else {
                    _tmpBeginTimeStr = _cursor.getString(_cursorIndexOfBegintimestr);
                }
                _item.setBeginTime(_tmpBeginTimeStr);

                final String _tmpEndTimeStr;
                if (_cursor.isNull(_cursorIndexOfEndtimestr)) {
                    _tmpEndTimeStr = null;
                } else {
                    _tmpEndTimeStr = _cursor.getString(_cursorIndexOfEndtimestr);
                }
                _item.setEndTime(_tmpEndTimeStr);

                final String _tmpDistanceStr;
                if (_cursor.isNull(_cursorIndexOfDistancestr)) {
                    _tmpDistanceStr = null;
                } else {
                    _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistancestr);
                }
                _item.setDistanceStr(_tmpDistanceStr);

                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);

                _item.setLineType(_cursor.getInt(_cursorIndexOfLineType));

                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                }
                _item.setDesc(_tmpDesc);

                final String _tmpDesc2;
                if (_cursor.isNull(_cursorIndexOfDesc2)) {
                    _tmpDesc2 = null;
                } else {
                    _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
                }
                _item.setDesc2(_tmpDesc2);

                _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));

                final String _tmpLineColor;
                if (_cursor.isNull(_cursorIndexOfLineColor)) {
                    _tmpLineColor = null;
                } else {
                    _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
                }
                _item.setLineColor(_tmpLineColor);

                final boolean _tmpVisible;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVisible);
                _tmpVisible = _tmp != 0;
                _item.setVisible(_tmpVisible);

                final boolean _tmpHide;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
                _tmpHide = _tmp_1 != 0;
                // Matches the argument: hide 1 gives true on every Line, and hide 0 gives false.
                _item.setHide(_tmpHide);

                _item.setType(_cursor.getInt(_cursorIndexOfType));

                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmpExt);

                final boolean _tmpBackup;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBackup);
                _tmpBackup = _tmp_2 != 0;
                _item.setBackuped(_tmpBackup);

                final String _tmpBackupTime;
                if (_cursor.isNull(_cursorIndexOfBackupTime)) {
                    _tmpBackupTime = null;
                } else {
                    _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
                }
                _item.setBackupTime(_tmpBackupTime);

                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                _item.setTime(_tmpTime);

                _item.setStartDistance(_cursor.getDouble(_cursorIndexOfStartDistance));
                _result.add(_item);
            }
            // Returns an empty list when the folder has no lines with that hide value.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same as selectByFolderUuid(), narrowed further to rows whose ext equals teamId. A null
     * folder or teamId returns an empty list.
     */
    @Override
    public List<Line> selectByFolderUuidAndTeamid(final String folderUuid, final int hide, final String teamId) {
        // Adds ext = ? to selectByFolderUuid()'s two filters.
        final String _sql = "SELECT * FROM trace_main WHERE folder_uuid = ? AND hide = ? AND ext = ?";

        // Three placeholders, in the order folder, hide, team.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;

        // The folder fills the first placeholder, folder_uuid = ?.
        if (folderUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, folderUuid);
        }

        _argIndex = 2;

        // The hide value fills the middle placeholder. Swapping it with the team argument would
        // compare text against the hide column.
        _statement.bindLong(_argIndex, hide);

        // The third placeholder is ext = ?, so teamId goes last, after the folder and the hide
        // flag.
        _argIndex = 3;

        if (teamId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, teamId);
        }

        db.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
            final int _cursorIndexOfBegintimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
            final int _cursorIndexOfEndtimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfDistancestr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
            final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfStartDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "start_distance");

            final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
            // Walks rows that passed all three tests.
            while (_cursor.moveToNext()) {
                final Line _item;
                _item = new Line();

                _item.id = _cursor.getLong(_cursorIndexOfId);

                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _item.setUuid(_tmpUuid);

                final String _tmpFolderUuid;
                if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
                    _tmpFolderUuid = null;
                } else {
                    _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
                }
                // Equals the folder argument for every Line returned.
                _item.setFolderUuid(_tmpFolderUuid);

                final String _tmpBeginTimeStr;
                if (_cursor.isNull(_cursorIndexOfBegintimestr)) {
                    _tmpBeginTimeStr = null;
                } else {
                    _tmpBeginTimeStr = _cursor.getString(_cursorIndexOfBegintimestr);
                }
                _item.setBeginTime(_tmpBeginTimeStr);

                final String _tmpEndTimeStr;
                if (_cursor.isNull(_cursorIndexOfEndtimestr)) {
                    _tmpEndTimeStr = null;
                } else {
                    _tmpEndTimeStr = _cursor.getString(_cursorIndexOfEndtimestr);
                }
                _item.setEndTime(_tmpEndTimeStr);

                final String _tmpDistanceStr;
                if (_cursor.isNull(_cursorIndexOfDistancestr)) {
                    _tmpDistanceStr = null;
                } else {
                    _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistancestr);
                }
                _item.setDistanceStr(_tmpDistanceStr);

                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);

                _item.setLineType(_cursor.getInt(_cursorIndexOfLineType));

                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                }
                _item.setDesc(_tmpDesc);

                final String _tmpDesc2;
                if (_cursor.isNull(_cursorIndexOfDesc2)) {
                    _tmpDesc2 = null;
                } else {
                    _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
                }
                _item.setDesc2(_tmpDesc2);

                _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));

                final String _tmpLineColor;
                if (_cursor.isNull(_cursorIndexOfLineColor)) {
                    _tmpLineColor = null;
                } else {
                    _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
                }
                _item.setLineColor(_tmpLineColor);

                final boolean _tmpVisible;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVisible);
                _tmpVisible = _tmp != 0;
                _item.setVisible(_tmpVisible);

                final boolean _tmpHide;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
                _tmpHide = _tmp_1 != 0;
                // Equals hide != 0 for the value passed in.
                _item.setHide(_tmpHide);

                _item.setType(_cursor.getInt(_cursorIndexOfType));

                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                // Every Line here gets ext equal to teamId.
                _item.setExt(_tmpExt);

                final boolean _tmpBackup;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBackup);
                _tmpBackup = _tmp_2 != 0;
                _item.setBackuped(_tmpBackup);

                final String _tmpBackupTime;
                if (_cursor.isNull(_cursorIndexOfBackupTime)) {
                    _tmpBackupTime = null;
                } else {
                    _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
                }
                _item.setBackupTime(_tmpBackupTime);

                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                _item.setTime(_tmpTime);

                _item.setStartDistance(_cursor.getDouble(_cursorIndexOfStartDistance));
                _result.add(_item);
            }
            // Returns an empty list when no row meets all three conditions.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Lists a folder's lines that are both visible and not hidden. Hidden lines are excluded even
     * if visible is 1.
     */
    @Override
    public List<Line> selectByFolderUuidWithVisiable(final String folderUuid) {
        // The folder is bound, and both flag values are literals in the SQL.
        final String _sql = "SELECT * FROM trace_main WHERE folder_uuid = ? AND visible =1 AND hide = 0";

        // Only the folder needs a placeholder.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;

        // A null folder matches nothing, so the root folder needs selectInRootFolderWithVisiable()
        // instead.
        if (folderUuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, folderUuid);
        }

        db.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
            final int _cursorIndexOfBegintimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
            final int _cursorIndexOfEndtimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfDistancestr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
            final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfStartDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "start_distance");

            final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
            // Walks the folder's shown, visible lines.
            while (_cursor.moveToNext()) {
                final Line _item;
                _item = new Line();

                _item.id = _cursor.getLong(_cursorIndexOfId);

                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _item.setUuid(_tmpUuid);

                final String _tmpFolderUuid;
                if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
                    _tmpFolderUuid = null;
                } else {
                    _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
                }
                // Equals the folder argument for every Line returned.
                _item.setFolderUuid(_tmpFolderUuid);

                final String _tmpBeginTimeStr;
                if (_cursor.isNull(_cursorIndexOfBegintimestr)) {
                    _tmpBeginTimeStr = null;
                } else {
                    _tmpBeginTimeStr = _cursor.getString(_cursorIndexOfBegintimestr);
                }
                _item.setBeginTime(_tmpBeginTimeStr);

                final String _tmpEndTimeStr;
                if (_cursor.isNull(_cursorIndexOfEndtimestr)) {
                    _tmpEndTimeStr = null;
                } else {
                    _tmpEndTimeStr = _cursor.getString(_cursorIndexOfEndtimestr);
                }
                _item.setEndTime(_tmpEndTimeStr);

                final String _tmpDistanceStr;
                if (_cursor.isNull(_cursorIndexOfDistancestr)) {
                    _tmpDistanceStr = null;
                } else {
                    _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistancestr);
                }
                _item.setDistanceStr(_tmpDistanceStr);

                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);

                _item.setLineType(_cursor.getInt(_cursorIndexOfLineType));

                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                }
                _item.setDesc(_tmpDesc);

                final String _tmpDesc2;
                if (_cursor.isNull(_cursorIndexOfDesc2)) {
                    _tmpDesc2 = null;
                } else {
                    _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
                }
                _item.setDesc2(_tmpDesc2);

                _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));

                final String _tmpLineColor;
                if (_cursor.isNull(_cursorIndexOfLineColor)) {
                    _tmpLineColor = null;
                } else {
                    _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
                }
                _item.setLineColor(_tmpLineColor);

                final boolean _tmpVisible;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVisible);
                _tmpVisible = _tmp != 0;
                // Every Line here gets visible true.
                _item.setVisible(_tmpVisible);

                final boolean _tmpHide;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
                _tmpHide = _tmp_1 != 0;
                // Every Line here gets hide false.
                _item.setHide(_tmpHide);

                _item.setType(_cursor.getInt(_cursorIndexOfType));

                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmpExt);

                final boolean _tmpBackup;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBackup);
                _tmpBackup = _tmp_2 != 0;
                _item.setBackuped(_tmpBackup);

                final String _tmpBackupTime;
                if (_cursor.isNull(_cursorIndexOfBackupTime)) {
                    _tmpBackupTime = null;
                } else {
                    _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
                }
                _item.setBackupTime(_tmpBackupTime);

                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                _item.setTime(_tmpTime);

                _item.setStartDistance(_cursor.getDouble(_cursorIndexOfStartDistance));
                _result.add(_item);
            }
            // Returns an empty list when the folder holds no shown, visible line.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Line> selectInRootFolder() {
        // A line counts as in the root folder when folder_uuid is NULL, the literal text 'null',
        // the empty string, or '0'; all four are treated as the same root. Any other value, even
        // whitespace, is not included. isNULL is SQLite's spelling of IS NULL. Rows with hide
        // other than 0 are left out.
        final String _sql = "SELECT * FROM trace_main WHERE hide =0 AND (folder_uuid isNULL OR folder_uuid ='null'  OR folder_uuid ='' OR folder_uuid ='0' )";

        // No placeholders: all four root spellings are literals in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        db.assertNotSuspendingTransaction();

        // Opened on the caller's thread after the suspending-transaction check.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
            final int _cursorIndexOfBegintimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
            final int _cursorIndexOfEndtimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfDistancestr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
            final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfStartDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "start_distance");

            final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
            // Walks shown lines whose folder_uuid is one of the four root spellings.
            while (_cursor.moveToNext()) {
                final Line _item;
                _item = new Line();

                _item.id = _cursor.getLong(_cursorIndexOfId);

                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _item.setUuid(_tmpUuid);

                final String _tmpFolderUuid;
                if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
                    _tmpFolderUuid = null;
                } else {
                    _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
                }
                // May be null, "null", "" or "0" on the Lines in this list. Code that compares
                // with one spelling must handle all four.
                _item.setFolderUuid(_tmpFolderUuid);

                final String _tmpBeginTimeStr;
                if (_cursor.isNull(_cursorIndexOfBegintimestr)) {
                    _tmpBeginTimeStr = null;
                } else {
                    _tmpBeginTimeStr = _cursor.getString(_cursorIndexOfBegintimestr);
                }
                _item.setBeginTime(_tmpBeginTimeStr);

                final String _tmpEndTimeStr;
                if (_cursor.isNull(_cursorIndexOfEndtimestr)) {
                    _tmpEndTimeStr = null;
                } else {
                    _tmpEndTimeStr = _cursor.getString(_cursorIndexOfEndtimestr);
                }
                _item.setEndTime(_tmpEndTimeStr);

                final String _tmpDistanceStr;
                if (_cursor.isNull(_cursorIndexOfDistancestr)) {
                    _tmpDistanceStr = null;
                } else {
                    _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistancestr);
                }
                _item.setDistanceStr(_tmpDistanceStr);

                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);

                _item.setLineType(_cursor.getInt(_cursorIndexOfLineType));

                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                }
                _item.setDesc(_tmpDesc);

                final String _tmpDesc2;
                if (_cursor.isNull(_cursorIndexOfDesc2)) {
                    _tmpDesc2 = null;
                } else {
                    _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
                }
                _item.setDesc2(_tmpDesc2);

                _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));

                final String _tmpLineColor;
                if (_cursor.isNull(_cursorIndexOfLineColor)) {
                    _tmpLineColor = null;
                } else {
                    _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
                }
                _item.setLineColor(_tmpLineColor);

                final boolean _tmpVisible;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVisible);
                _tmpVisible = _tmp != 0;
                _item.setVisible(_tmpVisible);

                final boolean _tmpHide;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
                _tmpHide = _tmp_1 != 0;
                // Every Line here gets hide false, because the query requires hide =0.
                _item.setHide(_tmpHide);

                _item.setType(_cursor.getInt(_cursorIndexOfType));

                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmpExt);

                final boolean _tmpBackup;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBackup);
                _tmpBackup = _tmp_2 != 0;
                _item.setBackuped(_tmpBackup);

                final String _tmpBackupTime;
                if (_cursor.isNull(_cursorIndexOfBackupTime)) {
                    _tmpBackupTime = null;
                } else {
                    _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
                }
                _item.setBackupTime(_tmpBackupTime);

                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                _item.setTime(_tmpTime);

                _item.setStartDistance(_cursor.getDouble(_cursorIndexOfStartDistance));
                _result.add(_item);
            }
            // Returns an empty list when the root holds no shown lines.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Root-folder variant that also requires visible =1. It uses the same four root spellings of
     * folder_uuid as selectInRootFolder().
     */
    @Override
    public List<Line> selectInRootFolderWithVisiable() {
        // Returns the rows of selectInRootFolder() minus those with visible other than 1.
        final String _sql = "SELECT * FROM trace_main WHERE visible =1 AND hide =0 AND (folder_uuid isNULL OR folder_uuid ='null'  OR folder_uuid ='' OR folder_uuid ='0' )";

        // No placeholders, so the count is 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        db.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
            final int _cursorIndexOfBegintimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
            final int _cursorIndexOfEndtimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfDistancestr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
            final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfStartDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "start_distance");

            final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
            // Walks root lines that are both visible and shown.
            while (_cursor.moveToNext()) {
                final Line _item;
                _item = new Line();
                _item.id = _cursor.getLong(_cursorIndexOfId);
                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _item.setUuid(_tmpUuid);
                final String _tmpFolderUuid;
                if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
                    _tmpFolderUuid = null;
                } else {
                    _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
                }
                // Any of the four root spellings can come back here, as in selectInRootFolder().
                _item.setFolderUuid(_tmpFolderUuid);
                final String _tmpBeginTimeStr;
                if (_cursor.isNull(_cursorIndexOfBegintimestr)) {
                    _tmpBeginTimeStr = null;
                } else {
                    _tmpBeginTimeStr = _cursor.getString(_cursorIndexOfBegintimestr);
                }
                _item.setBeginTime(_tmpBeginTimeStr);
                final String _tmpEndTimeStr;
                if (_cursor.isNull(_cursorIndexOfEndtimestr)) {
                    _tmpEndTimeStr = null;
                } else {
                    _tmpEndTimeStr = _cursor.getString(_cursorIndexOfEndtimestr);
                }
                _item.setEndTime(_tmpEndTimeStr);
                final String _tmpDistanceStr;
                if (_cursor.isNull(_cursorIndexOfDistancestr)) {
                    _tmpDistanceStr = null;
                } else {
                    _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistancestr);
                }
                _item.setDistanceStr(_tmpDistanceStr);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                _item.setLineType(_cursor.getInt(_cursorIndexOfLineType));
                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                }
                _item.setDesc(_tmpDesc);
                final String _tmpDesc2;
                if (_cursor.isNull(_cursorIndexOfDesc2)) {
                    _tmpDesc2 = null;
                } else {
                    _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
                }
                _item.setDesc2(_tmpDesc2);
                _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));
                final String _tmpLineColor;
                if (_cursor.isNull(_cursorIndexOfLineColor)) {
                    _tmpLineColor = null;
                } else {
                    _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
                }
                _item.setLineColor(_tmpLineColor);
                final boolean _tmpVisible;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVisible);
                _tmpVisible = _tmp != 0;
                // Every Line here gets visible true.
                _item.setVisible(_tmpVisible);
                final boolean _tmpHide;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
                _tmpHide = _tmp_1 != 0;
                // Every Line here gets hide false.
                _item.setHide(_tmpHide);
                _item.setType(_cursor.getInt(_cursorIndexOfType));
                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmpExt);
                final boolean _tmpBackup;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBackup);
                _tmpBackup = _tmp_2 != 0;
                _item.setBackuped(_tmpBackup);
                final String _tmpBackupTime;
                if (_cursor.isNull(_cursorIndexOfBackupTime)) {
                    _tmpBackupTime = null;
                } else {
                    _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
                }
                _item.setBackupTime(_tmpBackupTime);
                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                _item.setTime(_tmpTime);
                _item.setStartDistance(_cursor.getDouble(_cursorIndexOfStartDistance));
                _result.add(_item);
            }
            // Returns an empty list when no root line is both visible and shown.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<Line> searchSpecifyByNameDesc(final String name, final String uuid) {
        // Only rows with hide = 0 in the given folder are searched. '%'||?||'%' wraps the text in
        // wildcards, so "lake" matches "Big Lake trail", because SQLite LIKE ignores ASCII case by
        // default. A % or _ typed inside name also acts as a wildcard. An empty name matches every
        // row whose memo or desc is not NULL. A null name or a null folder matches nothing. desc
        // is quoted with backticks because DESC is an SQL keyword.
        final String _sql = "SELECT * FROM trace_main WHERE hide =0 AND folder_uuid =? AND (memo LIKE '%'||?||'%'  OR `desc` LIKE '%'||?||'%' )";

        // Three placeholders: the folder first, then name twice.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;

        // The first placeholder in the query is folder_uuid = ?, so the argument named uuid is
        // bound first even though it is the second parameter. name is bound next, twice: once for
        // memo and once for desc. Swapping the order would search the folder column for the text
        // and look for the folder id inside memo.
        if (uuid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, uuid);
        }

        // Moves on to memo LIKE.
        _argIndex = 2;

        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }

        // Moves on to desc LIKE, which gets the same text.
        _argIndex = 3;

        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }

        db.assertNotSuspendingTransaction();

        // Opened after all three binds are in place.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
            final int _cursorIndexOfBegintimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
            final int _cursorIndexOfEndtimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfDistancestr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
            final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfStartDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "start_distance");

            final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
            // Walks rows where either memo or desc contained the text.
            while (_cursor.moveToNext()) {
                final Line _item;
                _item = new Line();

                _item.id = _cursor.getLong(_cursorIndexOfId);

                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _item.setUuid(_tmpUuid);

                final String _tmpFolderUuid;
                if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
                    _tmpFolderUuid = null;
                } else {
                    _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
                }
                _item.setFolderUuid(_tmpFolderUuid);

                final String _tmpBeginTimeStr;
                if (_cursor.isNull(_cursorIndexOfBegintimestr)) {
                    _tmpBeginTimeStr = null;
                } else {
                    _tmpBeginTimeStr = _cursor.getString(_cursorIndexOfBegintimestr);
                }
                _item.setBeginTime(_tmpBeginTimeStr);

                final String _tmpEndTimeStr;
                if (_cursor.isNull(_cursorIndexOfEndtimestr)) {
                    _tmpEndTimeStr = null;
                } else {
                    _tmpEndTimeStr = _cursor.getString(_cursorIndexOfEndtimestr);
                }
                _item.setEndTime(_tmpEndTimeStr);

                final String _tmpDistanceStr;
                if (_cursor.isNull(_cursorIndexOfDistancestr)) {
                    _tmpDistanceStr = null;
                } else {
                    _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistancestr);
                }
                _item.setDistanceStr(_tmpDistanceStr);

                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                // The row may have matched through desc instead, so getName() need not contain the
                // searched text.
                _item.setName(_tmpName);

                _item.setLineType(_cursor.getInt(_cursorIndexOfLineType));

                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                }
                // If memo did not match, desc is what holds the text.
                _item.setDesc(_tmpDesc);

                final String _tmpDesc2;
                if (_cursor.isNull(_cursorIndexOfDesc2)) {
                    _tmpDesc2 = null;
                } else {
                    _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
                }
                _item.setDesc2(_tmpDesc2);

                _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));

                final String _tmpLineColor;
                if (_cursor.isNull(_cursorIndexOfLineColor)) {
                    _tmpLineColor = null;
                } else {
                    _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
                }
                _item.setLineColor(_tmpLineColor);

                final boolean _tmpVisible;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVisible);
                _tmpVisible = _tmp != 0;
                _item.setVisible(_tmpVisible);

                final boolean _tmpHide;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
                _tmpHide = _tmp_1 != 0;
                _item.setHide(_tmpHide);

                _item.setType(_cursor.getInt(_cursorIndexOfType));

                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmpExt);

                final boolean _tmpBackup;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBackup);
                _tmpBackup = _tmp_2 != 0;
                _item.setBackuped(_tmpBackup);

                final String _tmpBackupTime;
                if (_cursor.isNull(_cursorIndexOfBackupTime)) {
                    _tmpBackupTime = null;
                } else {
                    _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
                }
                _item.setBackupTime(_tmpBackupTime);

                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                _item.setTime(_tmpTime);

                _item.setStartDistance(_cursor.getDouble(_cursorIndexOfStartDistance));
                _result.add(_item);
            }
            // Returns an empty list when nothing in the folder matches.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Searches memo, desc and desc2 among non-hidden lines in every folder. The same name is bound
     * to all three placeholders.
     */
    @Override
    public List<Line> searchByNameDesc(final String name) {
        // Each '%'||?||'%' makes a substring match, so "ab" also finds "cab" and "abc". SQLite
        // LIKE ignores ASCII case by default. A null name matches nothing, and an empty name
        // matches every row with a non-NULL memo, desc or desc2.
        final String _sql = "SELECT * FROM trace_main WHERE hide =0 AND (memo LIKE '%'||?||'%'  OR `desc` LIKE '%'||?||'%' OR desc2 LIKE '%'||?||'%' )";

        // Three placeholders, all filled with the same name.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;

        // The same argument fills positions 1, 2 and 3. If a column is added to the search,
        // acquire() needs a larger count and a fourth bind.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }

        // The same text goes to the desc test.
        _argIndex = 2;

        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }

        // And the same text goes to the desc2 test.
        _argIndex = 3;

        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }

        db.assertNotSuspendingTransaction();

        // Opened after the three binds. The search covers every folder.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
            final int _cursorIndexOfBegintimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
            final int _cursorIndexOfEndtimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfDistancestr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
            final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfStartDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "start_distance");

            final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
            // Walks shown rows where any of the three columns contained the text.
            while (_cursor.moveToNext()) {
                final Line _item;
                _item = new Line();

                _item.id = _cursor.getLong(_cursorIndexOfId);

                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _item.setUuid(_tmpUuid);

                final String _tmpFolderUuid;
                if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
                    _tmpFolderUuid = null;
                } else {
                    _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
                }
                _item.setFolderUuid(_tmpFolderUuid);

                final String _tmpBeginTimeStr;
                if (_cursor.isNull(_cursorIndexOfBegintimestr)) {
                    _tmpBeginTimeStr = null;
                } else {
                    _tmpBeginTimeStr = _cursor.getString(_cursorIndexOfBegintimestr);
                }
                _item.setBeginTime(_tmpBeginTimeStr);

                final String _tmpEndTimeStr;
                if (_cursor.isNull(_cursorIndexOfEndtimestr)) {
                    _tmpEndTimeStr = null;
                } else {
                    _tmpEndTimeStr = _cursor.getString(_cursorIndexOfEndtimestr);
                }
                _item.setEndTime(_tmpEndTimeStr);

                final String _tmpDistanceStr;
                if (_cursor.isNull(_cursorIndexOfDistancestr)) {
                    _tmpDistanceStr = null;
                } else {
                    _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistancestr);
                }
                _item.setDistanceStr(_tmpDistanceStr);

                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);

                _item.setLineType(_cursor.getInt(_cursorIndexOfLineType));

                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                }
                _item.setDesc(_tmpDesc);

                final String _tmpDesc2;
                if (_cursor.isNull(_cursorIndexOfDesc2)) {
                    _tmpDesc2 = null;
                } else {
                    _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
                }
                // A row can appear only because desc2 matched, so neither getName() nor getDesc()
                // is sure to contain the text.
                _item.setDesc2(_tmpDesc2);

                _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));

                final String _tmpLineColor;
                if (_cursor.isNull(_cursorIndexOfLineColor)) {
                    _tmpLineColor = null;
                } else {
                    _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
                }
                _item.setLineColor(_tmpLineColor);

                final boolean _tmpVisible;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVisible);
                _tmpVisible = _tmp != 0;
                _item.setVisible(_tmpVisible);

                final boolean _tmpHide;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
                _tmpHide = _tmp_1 != 0;
                // Every Line here gets hide false, because the query requires hide =0.
                _item.setHide(_tmpHide);

                _item.setType(_cursor.getInt(_cursorIndexOfType));

                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmpExt);

                final boolean _tmpBackup;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBackup);
                _tmpBackup = _tmp_2 != 0;
                _item.setBackuped(_tmpBackup);

                final String _tmpBackupTime;
                if (_cursor.isNull(_cursorIndexOfBackupTime)) {
                    _tmpBackupTime = null;
                } else {
                    _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
                }
                _item.setBackupTime(_tmpBackupTime);

                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                _item.setTime(_tmpTime);

                _item.setStartDistance(_cursor.getDouble(_cursorIndexOfStartDistance));
                _result.add(_item);
            }
            // Returns an empty list when no shown line contains the text.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns rows with visible = 0 whether hidden or not, because hide is not filtered here. Rows
     * holding other non-zero visible values are not listed.
     */
    @Override
    public List<Line> selectByUnvisiable() {
        // The only filter is visible, with its value written into the SQL.
        final String _sql = "SELECT * FROM trace_main WHERE visible =0";

        // No placeholders, so the count is 0.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);

        db.assertNotSuspendingTransaction();

        // Opened on the caller's thread.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
            final int _cursorIndexOfFolderUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_uuid");
            final int _cursorIndexOfBegintimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "begin_time");
            final int _cursorIndexOfEndtimestr = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
            final int _cursorIndexOfDistancestr = CursorUtil.getColumnIndexOrThrow(_cursor, "mi");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "memo");
            final int _cursorIndexOfLineType = CursorUtil.getColumnIndexOrThrow(_cursor, "lineType");
            final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _cursorIndexOfDesc2 = CursorUtil.getColumnIndexOrThrow(_cursor, "desc2");
            final int _cursorIndexOfLineWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "line_width");
            final int _cursorIndexOfLineColor = CursorUtil.getColumnIndexOrThrow(_cursor, "line_color");
            final int _cursorIndexOfVisible = CursorUtil.getColumnIndexOrThrow(_cursor, "visible");
            final int _cursorIndexOfHide = CursorUtil.getColumnIndexOrThrow(_cursor, "hide");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            final int _cursorIndexOfIsBackup = CursorUtil.getColumnIndexOrThrow(_cursor, "is_backup");
            final int _cursorIndexOfBackupTime = CursorUtil.getColumnIndexOrThrow(_cursor, "backup_time");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfStartDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "start_distance");

            final List<Line> _result = new ArrayList<Line>(_cursor.getCount());
            // Walks rows whose visible is exactly 0.
            while (_cursor.moveToNext()) {
                final Line _item;
                _item = new Line();

                _item.id = _cursor.getLong(_cursorIndexOfId);

                final String _tmpUuid;
                if (_cursor.isNull(_cursorIndexOfUuid)) {
                    _tmpUuid = null;
                } else {
                    _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
                }
                _item.setUuid(_tmpUuid);

                final String _tmpFolderUuid;
                if (_cursor.isNull(_cursorIndexOfFolderUuid)) {
                    _tmpFolderUuid = null;
                } else {
                    _tmpFolderUuid = _cursor.getString(_cursorIndexOfFolderUuid);
                }
                _item.setFolderUuid(_tmpFolderUuid);

                final String _tmpBeginTimeStr;
                if (_cursor.isNull(_cursorIndexOfBegintimestr)) {
                    _tmpBeginTimeStr = null;
                } else {
                    _tmpBeginTimeStr = _cursor.getString(_cursorIndexOfBegintimestr);
                }
                _item.setBeginTime(_tmpBeginTimeStr);

                final String _tmpEndTimeStr;
                if (_cursor.isNull(_cursorIndexOfEndtimestr)) {
                    _tmpEndTimeStr = null;
                } else {
                    _tmpEndTimeStr = _cursor.getString(_cursorIndexOfEndtimestr);
                }
                _item.setEndTime(_tmpEndTimeStr);

                final String _tmpDistanceStr;
                if (_cursor.isNull(_cursorIndexOfDistancestr)) {
                    _tmpDistanceStr = null;
                } else {
                    _tmpDistanceStr = _cursor.getString(_cursorIndexOfDistancestr);
                }
                _item.setDistanceStr(_tmpDistanceStr);

                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);

                _item.setLineType(_cursor.getInt(_cursorIndexOfLineType));

                final String _tmpDesc;
                if (_cursor.isNull(_cursorIndexOfDesc)) {
                    _tmpDesc = null;
                } else {
                    _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
                }
                _item.setDesc(_tmpDesc);

                final String _tmpDesc2;
                if (_cursor.isNull(_cursorIndexOfDesc2)) {
                    _tmpDesc2 = null;
                } else {
                    _tmpDesc2 = _cursor.getString(_cursorIndexOfDesc2);
                }
                _item.setDesc2(_tmpDesc2);

                _item.setLineWidth(_cursor.getInt(_cursorIndexOfLineWidth));

                final String _tmpLineColor;
                if (_cursor.isNull(_cursorIndexOfLineColor)) {
                    _tmpLineColor = null;
                } else {
                    _tmpLineColor = _cursor.getString(_cursorIndexOfLineColor);
                }
                _item.setLineColor(_tmpLineColor);

                final boolean _tmpVisible;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfVisible);
                _tmpVisible = _tmp != 0;
                // Every Line here gets visible false.
                _item.setVisible(_tmpVisible);

                final boolean _tmpHide;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHide);
                _tmpHide = _tmp_1 != 0;
                // May be true or false, since hide is not filtered.
                _item.setHide(_tmpHide);

                // Rows of every type come back, including type 2 rows that
                // selectByHighwayVisible() would skip for being invisible.
                _item.setType(_cursor.getInt(_cursorIndexOfType));

                final String _tmpExt;
                if (_cursor.isNull(_cursorIndexOfExt)) {
                    _tmpExt = null;
                } else {
                    _tmpExt = _cursor.getString(_cursorIndexOfExt);
                }
                _item.setExt(_tmpExt);

                final boolean _tmpBackup;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsBackup);
                _tmpBackup = _tmp_2 != 0;
                _item.setBackuped(_tmpBackup);

                final String _tmpBackupTime;
                if (_cursor.isNull(_cursorIndexOfBackupTime)) {
                    _tmpBackupTime = null;
                } else {
                    _tmpBackupTime = _cursor.getString(_cursorIndexOfBackupTime);
                }
                _item.setBackupTime(_tmpBackupTime);

                final String _tmpTime;
                if (_cursor.isNull(_cursorIndexOfTime)) {
                    _tmpTime = null;
                } else {
                    _tmpTime = _cursor.getString(_cursorIndexOfTime);
                }
                _item.setTime(_tmpTime);

                _item.setStartDistance(_cursor.getDouble(_cursorIndexOfStartDistance));
                _result.add(_item);
            }
            // Returns an empty list when every line is visible.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because no type converter is used: every Line column above is read and
     * written directly as a string, integer, boolean or double.
     */
    public static List<Class<?>> getRequiredConverters() {
        // Room reads this list to learn which converters the DAO needs. The list is empty because
        // every column maps straight to a Cursor or statement type.
        return Collections.emptyList();
    }
}
