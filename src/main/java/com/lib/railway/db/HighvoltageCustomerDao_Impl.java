/*
 * Maps HighvoltageCustomer objects to rows of the t_customer table and back, implementing
 * HighvoltageCustomerDao on top of a RoomDatabase. The constructor prepares four reusable
 * statements: an insert adapter, an update adapter and two delete statements. The write methods
 * run these statements inside a transaction that they begin, mark successful and end in a finally
 * block. The read methods build a RoomSQLiteQuery, run it through DBUtil and copy the columns by
 * name into new HighvoltageCustomer objects. Each read method closes its cursor and releases its
 * query in finally, and each public method first asserts it is not inside a suspending
 * transaction.
 */
package com.lib.railway.db;

import android.database.Cursor;
import android.os.CancellationSignal;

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

public final class HighvoltageCustomerDao_Impl implements HighvoltageCustomerDao {
   /**
    * The database that every statement here is compiled against and that every transaction begins
    * and ends on.
    */
   private final RoomDatabase db;
   private final EntityInsertionAdapter<HighvoltageCustomer> insertionAdapterOfHighvoltageCustomer;
   private final EntityDeletionOrUpdateAdapter<HighvoltageCustomer> updateAdapterOfHighvoltageCustomer;
   private final SharedSQLiteStatement preparedStmtOfDeleteById;
   private final SharedSQLiteStatement preparedStmtOfDeleteBySiteId;

   public HighvoltageCustomerDao_Impl(final RoomDatabase __db) {
      this.db = __db;
      this.insertionAdapterOfHighvoltageCustomer = new EntityInsertionAdapter<HighvoltageCustomer>(__db) {
         public String createQuery() {
            // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a new key; any other id is
            // inserted as given. OR ABORT makes a clash with an existing key fail the statement
            // and throw, instead of replacing the row.
            return "INSERT OR ABORT INTO `t_customer` (`id`,`site_id`,`name`,`number`,`photo_customer`) VALUES (nullif(?, 0),?,?,?,?)";
         }

         // Placeholders are bound by position in the query's column order: 1 id, 2 site_id, 3
         // name, 4 number, 5 photo_customer. Each null string is bound as SQL NULL rather than
         // passed to bindString.
         public void bind(SupportSQLiteStatement stmt, HighvoltageCustomer value) {
            stmt.bindLong(1, value.id);
            stmt.bindLong(2, value.getSiteId());
            if (value.getName() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.getName());
            }

            if (value.getCustomerNumber() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.getCustomerNumber());
            }

            if (value.getPhotoCustomer() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.getPhotoCustomer());
            }

         }
      };
      this.updateAdapterOfHighvoltageCustomer = new EntityDeletionOrUpdateAdapter<HighvoltageCustomer>(__db) {
         public String createQuery() {
            // The id is written back to itself and also matched in the WHERE clause, so a row
            // changes only when one with the object's id already exists; otherwise zero rows
            // change.
            return "UPDATE OR ABORT `t_customer` SET `id` = ?,`site_id` = ?,`name` = ?,`number` = ?,`photo_customer` = ? WHERE `id` = ?";
         }

         public void bind(SupportSQLiteStatement stmt, HighvoltageCustomer value) {
            stmt.bindLong(1, value.id);
            stmt.bindLong(2, value.getSiteId());
            if (value.getName() == null) {
               stmt.bindNull(3);
            } else {
               stmt.bindString(3, value.getName());
            }

            if (value.getCustomerNumber() == null) {
               stmt.bindNull(4);
            } else {
               stmt.bindString(4, value.getCustomerNumber());
            }

            if (value.getPhotoCustomer() == null) {
               stmt.bindNull(5);
            } else {
               stmt.bindString(5, value.getPhotoCustomer());
            }

            // The sixth placeholder is the WHERE id, taken from the same field as the first, so
            // this adapter never moves a row to a different key.
            stmt.bindLong(6, value.id);
         }
      };
      // Each delete method pairs acquire with a release in its finally block, so the compiled
      // statement can be handed out again to later calls.
      this.preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            String _query = "DELETE FROM t_customer WHERE id = ?";
            return _query;
         }
      };
      this.preparedStmtOfDeleteBySiteId = new SharedSQLiteStatement(__db) {
         public String createQuery() {
            String _query = "DELETE FROM t_customer WHERE site_id = ?";
            return _query;
         }
      };
   }

   /**
    * Returns the row id of the new row; with an id of 0 this is the key SQLite chose, and the
    * caller has to copy it back into the object (HighvoltageDatabase.save does this).
    */
   public long insert(final HighvoltageCustomer highvoltagePole) {
      this.db.assertNotSuspendingTransaction();
      this.db.beginTransaction();

      long _id;
      try {
         _id = this.insertionAdapterOfHighvoltageCustomer.insertAndReturnId(highvoltagePole);
         // Marking the transaction successful before endTransaction is what commits it; if
         // insertAndReturnId throws, this line is skipped and endTransaction rolls back.
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }

      return _id;
   }

   /**
    * The whole array is inserted in one transaction, so an abort on any element rolls back the
    * entire batch; the returned ids follow the array order.
    */
   public long[] insertAll(final HighvoltageCustomer[] highvoltagePoles) {
      this.db.assertNotSuspendingTransaction();
      this.db.beginTransaction();

      long[] _ids;
      try {
         _ids = this.insertionAdapterOfHighvoltageCustomer.insertAndReturnIdsArray(highvoltagePoles);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }

      return _ids;
   }

   /**
    * Returns the number of rows changed, which is 0 when no row has the object's id; in that case
    * nothing is inserted.
    */
   public int update(final HighvoltageCustomer highvoltagePole) {
      this.db.assertNotSuspendingTransaction();
      this.db.beginTransaction();

      int _updated;
      try {
         _updated = 0 + this.updateAdapterOfHighvoltageCustomer.handle(highvoltagePole);
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
      }

      return _updated;
   }

   /**
    * The id is bound before the transaction opens; the result is the count of deleted rows, which
    * is 0 when no row has that id.
    */
   public int deleteById(final long id) {
      this.db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.preparedStmtOfDeleteById.acquire();
      _stmt.bindLong(1, id);
      this.db.beginTransaction();

      int _deleted;
      try {
         _deleted = _stmt.executeUpdateDelete();
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
         // The statement goes back for reuse even when the delete throws, and only after the
         // transaction has ended.
         this.preparedStmtOfDeleteById.release(_stmt);
      }

      return _deleted;
   }

   /**
    * Removes every customer row with the given site_id in one statement and returns how many were
    * removed; for example, 3 when three customers share site 7.
    */
   public int deleteBySiteId(final long siteId) {
      this.db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.preparedStmtOfDeleteBySiteId.acquire();
      _stmt.bindLong(1, siteId);
      this.db.beginTransaction();

      int _deleted;
      try {
         _deleted = _stmt.executeUpdateDelete();
         this.db.setTransactionSuccessful();
      } finally {
         this.db.endTransaction();
         this.preparedStmtOfDeleteBySiteId.release(_stmt);
      }

      return _deleted;
   }

   /**
    * A COUNT query yields a single row, so the fallback to 0 only covers a cursor that has no
    * first row.
    */
   public int count() {
      String _sql = "SELECT COUNT(*) FROM t_customer";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.db, _statement, false, (CancellationSignal)null);

      int _count;
      try {
         int _result;
         if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
         } else {
            _result = 0;
         }

         _count = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _count;
   }

   /**
    * Returns a count rather than a boolean: 1 when a row has this id and 0 when none does.
    * HighvoltageDatabase.save treats anything below 1 as absent.
    */
   public int hasKey(final long id) {
      String _sql = "SELECT COUNT(*) FROM t_customer WHERE id = ?";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      _statement.bindLong(1, id);
      this.db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.db, _statement, false, (CancellationSignal)null);

      int _count;
      try {
         int _result;
         if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
         } else {
            _result = 0;
         }

         _count = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _count;
   }

   /**
    * Builds one new object per row in cursor order; an empty table gives an empty list, not null.
    */
   public List<HighvoltageCustomer> selectAll() {
      String _sql = "SELECT * FROM t_customer";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.db, _statement, false, (CancellationSignal)null);

      List<HighvoltageCustomer> _list;
      try {
         // Column positions are looked up by name once, before the loop, and a missing column
         // throws instead of silently reading the wrong field.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
         int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
         int _cursorIndexOfPhotoCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_customer");
         List<HighvoltageCustomer> _result = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            HighvoltageCustomer _item;
            _item = new HighvoltageCustomer();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.setSiteId(_cursor.getLong(_cursorIndexOfSiteId));
            // _tmp is reused for each nullable text column, and a SQL NULL stays null on the
            // object rather than becoming an empty string.
            String _tmp;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfName);
            }

            _item.setName(_tmp);
            if (_cursor.isNull(_cursorIndexOfCustomerNumber)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfCustomerNumber);
            }

            _item.setCustomerNumber(_tmp);
            if (_cursor.isNull(_cursorIndexOfPhotoCustomer)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfPhotoCustomer);
            }

            _item.setPhotoCustomer(_tmp);
            _result.add(_item);
         }

         _list = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _list;
   }

   /**
    * Returns null when no row has the id; otherwise only the first row is read.
    */
   public HighvoltageCustomer selectById(final long id) {
      String _sql = "SELECT * FROM t_customer WHERE id = ?";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      _statement.bindLong(1, id);
      this.db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.db, _statement, false, (CancellationSignal)null);

      HighvoltageCustomer _customer;
      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
         int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
         int _cursorIndexOfPhotoCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_customer");
         HighvoltageCustomer _result = null;
         if (_cursor.moveToFirst()) {
            HighvoltageCustomer _tmpResult = new HighvoltageCustomer();
            _tmpResult.id = _cursor.getLong(_cursorIndexOfId);
            _tmpResult.setSiteId(_cursor.getLong(_cursorIndexOfSiteId));
            String _tmp;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfName);
            }

            _tmpResult.setName(_tmp);
            if (_cursor.isNull(_cursorIndexOfCustomerNumber)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfCustomerNumber);
            }

            _tmpResult.setCustomerNumber(_tmp);
            if (_cursor.isNull(_cursorIndexOfPhotoCustomer)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfPhotoCustomer);
            }

            _tmpResult.setPhotoCustomer(_tmp);
            _result = _tmpResult;
         }

         _customer = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _customer;
   }

   /**
    * The parameter is matched against site_id, not id. When several customers share the site, only
    * the first row returned is mapped and the rest are ignored; when none match, the result is
    * null.
    */
   public HighvoltageCustomer selectBySiteId(final long id) {
      String _sql = "SELECT * FROM t_customer WHERE site_id = ?";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      _statement.bindLong(1, id);
      this.db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.db, _statement, false, (CancellationSignal)null);

      HighvoltageCustomer _customer;
      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "site_id");
         int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
         int _cursorIndexOfCustomerNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
         int _cursorIndexOfPhotoCustomer = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_customer");
         HighvoltageCustomer _result = null;
         if (_cursor.moveToFirst()) {
            HighvoltageCustomer _tmpResult = new HighvoltageCustomer();
            _tmpResult.id = _cursor.getLong(_cursorIndexOfId);
            _tmpResult.setSiteId(_cursor.getLong(_cursorIndexOfSiteId));
            String _tmp;
            if (_cursor.isNull(_cursorIndexOfName)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfName);
            }

            _tmpResult.setName(_tmp);
            if (_cursor.isNull(_cursorIndexOfCustomerNumber)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfCustomerNumber);
            }

            _tmpResult.setCustomerNumber(_tmp);
            if (_cursor.isNull(_cursorIndexOfPhotoCustomer)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfPhotoCustomer);
            }

            _tmpResult.setPhotoCustomer(_tmp);
            _result = _tmpResult;
         }

         _customer = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _customer;
   }

   /**
    * Returns an empty list because every column here is read and written directly as a long or a
    * String.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
