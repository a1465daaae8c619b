/*
 * Stores and reads StartPage records in the SQLite table start_page through a RoomDatabase,
 * implementing StartPageDao. The constructor builds one insertion adapter, one update adapter and
 * three shared delete statements, and the write methods reuse these for the life of the object.
 * Each write runs inside its own transaction on __db, committed only when the statement finishes
 * without throwing. Each read binds its key into a pooled RoomSQLiteQuery and copies at most the
 * first matching row into a new StartPage, or returns null. Every DAO method first calls
 * assertNotSuspendingTransaction before touching the database.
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

import java.util.Collections;
import java.util.List;

public final class StartPageDao_Impl implements StartPageDao {
  /**
   * Database handle shared by all adapters and statements below; it supplies the transactions and
   * the compiled statements they run on.
   */
  private final RoomDatabase __db;

  /**
   * Builds the INSERT statement and binds all thirty StartPage values into it; insert uses it
   * through insertAndReturnId.
   */
  private final EntityInsertionAdapter<StartPage> __insertionAdapterOfStartPage;

  /**
   * Builds the UPDATE statement that rewrites every column of the row whose id matches the
   * entity's id; update uses it through handle.
   */
  private final EntityDeletionOrUpdateAdapter<StartPage> __updateAdapterOfStartPage;

  /**
   * SharedSQLiteStatement compiles its query once and hands the same statement out on acquire, so
   * every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByMid;

  public StartPageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStartPage = new EntityInsertionAdapter<StartPage>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL and passes any other id through unchanged:
        // id 0 is stored as NULL, while id 7 is inserted as 7. OR ABORT makes a constraint
        // conflict fail the statement with an exception instead of skipping or replacing the row.
        return "INSERT OR ABORT INTO `start_page` (`id`,`mid`,`site`,`line`,`area`,`measure_line`,`electric`,`railway`,`compass`,`speed`,`bank`,`forestry`,`offline_map`,`radiation`,`gps_camera`,`vip`,`svip`,`team_vip`,`invite`,`site_map`,`complex_map`,`app_start`,`deliver`,`cooperate`,`municipal`,`highway`,`communication`,`gas`,`power_explain`,`power_share`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StartPage value) {
        // Bind positions 1 to 30 must follow the column order written in createQuery exactly;
        // moving a column in one place without the other stores values under the wrong names.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getMid());
        stmt.bindLong(3, value.getSite());
        stmt.bindLong(4, value.getLine());
        stmt.bindLong(5, value.getArea());
        stmt.bindLong(6, value.getMeasureLine());
        stmt.bindLong(7, value.getElectric());
        stmt.bindLong(8, value.getRailway());
        stmt.bindLong(9, value.getCompass());
        stmt.bindLong(10, value.getSpeed());
        stmt.bindLong(11, value.getBank());
        stmt.bindLong(12, value.getForestry());
        stmt.bindLong(13, value.getOfflineMap());
        stmt.bindLong(14, value.getRadiation());
        stmt.bindLong(15, value.getGpsCamera());
        stmt.bindLong(16, value.getVip());
        stmt.bindLong(17, value.getSvip());
        stmt.bindLong(18, value.getTeamVip());
        stmt.bindLong(19, value.getInvite());
        stmt.bindLong(20, value.getSiteMap());
        stmt.bindLong(21, value.getComplexMap());
        stmt.bindLong(22, value.getAppStart());
        stmt.bindLong(23, value.getDeliver());
        stmt.bindLong(24, value.getCooperate());
        stmt.bindLong(25, value.getMunicipal());
        stmt.bindLong(26, value.getHighway());
        stmt.bindLong(27, value.getCommunication());
        stmt.bindLong(28, value.getGas());
        stmt.bindLong(29, value.getPowerExplain());
        stmt.bindLong(30, value.getPowerShare());
      }
    };
    this.__updateAdapterOfStartPage = new EntityDeletionOrUpdateAdapter<StartPage>(__db) {
      @Override
      public String createQuery() {
        // The same entity id is written into the SET list at position 1 and used in the WHERE
        // clause at position 31, so the row keeps its key and only the other columns change.
        return "UPDATE OR ABORT `start_page` SET `id` = ?,`mid` = ?,`site` = ?,`line` = ?,`area` = ?,`measure_line` = ?,`electric` = ?,`railway` = ?,`compass` = ?,`speed` = ?,`bank` = ?,`forestry` = ?,`offline_map` = ?,`radiation` = ?,`gps_camera` = ?,`vip` = ?,`svip` = ?,`team_vip` = ?,`invite` = ?,`site_map` = ?,`complex_map` = ?,`app_start` = ?,`deliver` = ?,`cooperate` = ?,`municipal` = ?,`highway` = ?,`communication` = ?,`gas` = ?,`power_explain` = ?,`power_share` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StartPage value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.getMid());
        stmt.bindLong(3, value.getSite());
        stmt.bindLong(4, value.getLine());
        stmt.bindLong(5, value.getArea());
        stmt.bindLong(6, value.getMeasureLine());
        stmt.bindLong(7, value.getElectric());
        stmt.bindLong(8, value.getRailway());
        stmt.bindLong(9, value.getCompass());
        stmt.bindLong(10, value.getSpeed());
        stmt.bindLong(11, value.getBank());
        stmt.bindLong(12, value.getForestry());
        stmt.bindLong(13, value.getOfflineMap());
        stmt.bindLong(14, value.getRadiation());
        stmt.bindLong(15, value.getGpsCamera());
        stmt.bindLong(16, value.getVip());
        stmt.bindLong(17, value.getSvip());
        stmt.bindLong(18, value.getTeamVip());
        stmt.bindLong(19, value.getInvite());
        stmt.bindLong(20, value.getSiteMap());
        stmt.bindLong(21, value.getComplexMap());
        stmt.bindLong(22, value.getAppStart());
        stmt.bindLong(23, value.getDeliver());
        stmt.bindLong(24, value.getCooperate());
        stmt.bindLong(25, value.getMunicipal());
        stmt.bindLong(26, value.getHighway());
        stmt.bindLong(27, value.getCommunication());
        stmt.bindLong(28, value.getGas());
        stmt.bindLong(29, value.getPowerExplain());
        stmt.bindLong(30, value.getPowerShare());
        // Position 31 fills the WHERE id = ? placeholder, which chooses the row to overwrite; an
        // entity whose id matches no row changes nothing.
        stmt.bindLong(31, value.id);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so each run removes every row of start_page.
        final String _query = "DELETE FROM start_page";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM start_page WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByMid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM start_page WHERE mid = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final StartPage startPage) {
    // Room's check that this blocking call is not made from inside a suspending transaction; it
    // runs before any statement is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid that SQLite reports for the new row. A conflict under OR ABORT throws
      // here, so the success mark below is skipped.
      final long _result = __insertionAdapterOfStartPage.insertAndReturnId(startPage);
      // Marking success before returning lets endTransaction commit; if anything above throws,
      // endTransaction in finally rolls back instead.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final StartPage startPage) {
    // The same transaction pattern as insert, but the result is a count of changed rows rather
    // than an id.
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle runs the UPDATE once and gives back the number of rows it changed, so a single
      // entity yields 0 when no row has its id and 1 when one does.
      _total +=__updateAdapterOfStartPage.handle(startPage);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in finally after
    // endTransaction, so it returns to the shared slot even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns how many rows were removed; an already empty table gives 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release must come after endTransaction and must run on every path, or later calls cannot
      // reuse this statement.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // The shared statement keeps its previous binding between calls, so the id is rebound each
    // time before execution.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns the number of deleted rows: 1 when a row with this id exists, otherwise 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteByMid(final long mid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByMid.acquire();
    int _argIndex = 1;
    // Binds mid into the only placeholder. Every row with this mid is deleted, so the returned
    // count can be larger than 1 unless the schema keeps mid unique.
    _stmt.bindLong(_argIndex, mid);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByMid.release(_stmt);
    }
  }

  @Override
  public StartPage selectById(final long id) {
    final String _sql = "SELECT * FROM start_page WHERE id = ?";
    // Takes a pooled query with one argument slot; release in finally hands it back to the pool
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as returned, without copying it into memory first, and null passes
    // no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read, so the order of
      // columns in SELECT * does not matter. A missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfLine = CursorUtil.getColumnIndexOrThrow(_cursor, "line");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfMeasureLine = CursorUtil.getColumnIndexOrThrow(_cursor, "measure_line");
      final int _cursorIndexOfElectric = CursorUtil.getColumnIndexOrThrow(_cursor, "electric");
      final int _cursorIndexOfRailway = CursorUtil.getColumnIndexOrThrow(_cursor, "railway");
      final int _cursorIndexOfCompass = CursorUtil.getColumnIndexOrThrow(_cursor, "compass");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfBank = CursorUtil.getColumnIndexOrThrow(_cursor, "bank");
      final int _cursorIndexOfForestry = CursorUtil.getColumnIndexOrThrow(_cursor, "forestry");
      final int _cursorIndexOfOfflineMap = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_map");
      final int _cursorIndexOfRadiation = CursorUtil.getColumnIndexOrThrow(_cursor, "radiation");
      final int _cursorIndexOfGpsCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_camera");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfSvip = CursorUtil.getColumnIndexOrThrow(_cursor, "svip");
      final int _cursorIndexOfTeamVip = CursorUtil.getColumnIndexOrThrow(_cursor, "team_vip");
      final int _cursorIndexOfInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "invite");
      final int _cursorIndexOfSiteMap = CursorUtil.getColumnIndexOrThrow(_cursor, "site_map");
      final int _cursorIndexOfComplexMap = CursorUtil.getColumnIndexOrThrow(_cursor, "complex_map");
      final int _cursorIndexOfAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
      final int _cursorIndexOfDeliver = CursorUtil.getColumnIndexOrThrow(_cursor, "deliver");
      final int _cursorIndexOfCooperate = CursorUtil.getColumnIndexOrThrow(_cursor, "cooperate");
      final int _cursorIndexOfMunicipal = CursorUtil.getColumnIndexOrThrow(_cursor, "municipal");
      final int _cursorIndexOfHighway = CursorUtil.getColumnIndexOrThrow(_cursor, "highway");
      final int _cursorIndexOfCommunication = CursorUtil.getColumnIndexOrThrow(_cursor, "communication");
      final int _cursorIndexOfGas = CursorUtil.getColumnIndexOrThrow(_cursor, "gas");
      final int _cursorIndexOfPowerExplain = CursorUtil.getColumnIndexOrThrow(_cursor, "power_explain");
      final int _cursorIndexOfPowerShare = CursorUtil.getColumnIndexOrThrow(_cursor, "power_share");
      final StartPage _result;
      // Only the first row is read. An empty result leaves moveToFirst false, and the method
      // returns null rather than an empty StartPage.
      if (_cursor.moveToFirst()) {
        _result = new StartPage();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        // mid is read with getLong to match the long key used for lookups; the other columns are
        // read with getInt.
        _result.setMid(_cursor.getLong(_cursorIndexOfMid));
        _result.setSite(_cursor.getInt(_cursorIndexOfSite));
        _result.setLine(_cursor.getInt(_cursorIndexOfLine));
        _result.setArea(_cursor.getInt(_cursorIndexOfArea));
        _result.setMeasureLine(_cursor.getInt(_cursorIndexOfMeasureLine));
        _result.setElectric(_cursor.getInt(_cursorIndexOfElectric));
        _result.setRailway(_cursor.getInt(_cursorIndexOfRailway));
        _result.setCompass(_cursor.getInt(_cursorIndexOfCompass));
        _result.setSpeed(_cursor.getInt(_cursorIndexOfSpeed));
        _result.setBank(_cursor.getInt(_cursorIndexOfBank));
        _result.setForestry(_cursor.getInt(_cursorIndexOfForestry));
        _result.setOfflineMap(_cursor.getInt(_cursorIndexOfOfflineMap));
        _result.setRadiation(_cursor.getInt(_cursorIndexOfRadiation));
        _result.setGpsCamera(_cursor.getInt(_cursorIndexOfGpsCamera));
        _result.setVip(_cursor.getInt(_cursorIndexOfVip));
        _result.setSvip(_cursor.getInt(_cursorIndexOfSvip));
        _result.setTeamVip(_cursor.getInt(_cursorIndexOfTeamVip));
        _result.setInvite(_cursor.getInt(_cursorIndexOfInvite));
        _result.setSiteMap(_cursor.getInt(_cursorIndexOfSiteMap));
        _result.setComplexMap(_cursor.getInt(_cursorIndexOfComplexMap));
        _result.setAppStart(_cursor.getInt(_cursorIndexOfAppStart));
        _result.setDeliver(_cursor.getInt(_cursorIndexOfDeliver));
        _result.setCooperate(_cursor.getInt(_cursorIndexOfCooperate));
        _result.setMunicipal(_cursor.getInt(_cursorIndexOfMunicipal));
        _result.setHighway(_cursor.getInt(_cursorIndexOfHighway));
        _result.setCommunication(_cursor.getInt(_cursorIndexOfCommunication));
        _result.setGas(_cursor.getInt(_cursorIndexOfGas));
        _result.setPowerExplain(_cursor.getInt(_cursorIndexOfPowerExplain));
        _result.setPowerShare(_cursor.getInt(_cursorIndexOfPowerShare));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor before releasing the query ensures the pooled query is not reused while
      // its result is still open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StartPage selectByMid(final long mid) {
    // Same mapping as selectById, keyed on mid. There is no ORDER BY, so if several rows share a
    // mid, which one comes back first is not defined by this query.
    final String _sql = "SELECT * FROM start_page WHERE mid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, mid);
    __db.assertNotSuspendingTransaction();
    // The cursor is read directly, without in-memory copying or a cancellation signal, exactly as
    // in selectById.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
      final int _cursorIndexOfSite = CursorUtil.getColumnIndexOrThrow(_cursor, "site");
      final int _cursorIndexOfLine = CursorUtil.getColumnIndexOrThrow(_cursor, "line");
      final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
      final int _cursorIndexOfMeasureLine = CursorUtil.getColumnIndexOrThrow(_cursor, "measure_line");
      final int _cursorIndexOfElectric = CursorUtil.getColumnIndexOrThrow(_cursor, "electric");
      final int _cursorIndexOfRailway = CursorUtil.getColumnIndexOrThrow(_cursor, "railway");
      final int _cursorIndexOfCompass = CursorUtil.getColumnIndexOrThrow(_cursor, "compass");
      final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
      final int _cursorIndexOfBank = CursorUtil.getColumnIndexOrThrow(_cursor, "bank");
      final int _cursorIndexOfForestry = CursorUtil.getColumnIndexOrThrow(_cursor, "forestry");
      final int _cursorIndexOfOfflineMap = CursorUtil.getColumnIndexOrThrow(_cursor, "offline_map");
      final int _cursorIndexOfRadiation = CursorUtil.getColumnIndexOrThrow(_cursor, "radiation");
      final int _cursorIndexOfGpsCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "gps_camera");
      final int _cursorIndexOfVip = CursorUtil.getColumnIndexOrThrow(_cursor, "vip");
      final int _cursorIndexOfSvip = CursorUtil.getColumnIndexOrThrow(_cursor, "svip");
      final int _cursorIndexOfTeamVip = CursorUtil.getColumnIndexOrThrow(_cursor, "team_vip");
      final int _cursorIndexOfInvite = CursorUtil.getColumnIndexOrThrow(_cursor, "invite");
      final int _cursorIndexOfSiteMap = CursorUtil.getColumnIndexOrThrow(_cursor, "site_map");
      final int _cursorIndexOfComplexMap = CursorUtil.getColumnIndexOrThrow(_cursor, "complex_map");
      final int _cursorIndexOfAppStart = CursorUtil.getColumnIndexOrThrow(_cursor, "app_start");
      final int _cursorIndexOfDeliver = CursorUtil.getColumnIndexOrThrow(_cursor, "deliver");
      final int _cursorIndexOfCooperate = CursorUtil.getColumnIndexOrThrow(_cursor, "cooperate");
      final int _cursorIndexOfMunicipal = CursorUtil.getColumnIndexOrThrow(_cursor, "municipal");
      final int _cursorIndexOfHighway = CursorUtil.getColumnIndexOrThrow(_cursor, "highway");
      final int _cursorIndexOfCommunication = CursorUtil.getColumnIndexOrThrow(_cursor, "communication");
      final int _cursorIndexOfGas = CursorUtil.getColumnIndexOrThrow(_cursor, "gas");
      final int _cursorIndexOfPowerExplain = CursorUtil.getColumnIndexOrThrow(_cursor, "power_explain");
      final int _cursorIndexOfPowerShare = CursorUtil.getColumnIndexOrThrow(_cursor, "power_share");
      final StartPage _result;
      // As in selectById, no match returns null and any rows after the first are ignored.
      if (_cursor.moveToFirst()) {
        _result = new StartPage();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.setMid(_cursor.getLong(_cursorIndexOfMid));
        _result.setSite(_cursor.getInt(_cursorIndexOfSite));
        _result.setLine(_cursor.getInt(_cursorIndexOfLine));
        _result.setArea(_cursor.getInt(_cursorIndexOfArea));
        _result.setMeasureLine(_cursor.getInt(_cursorIndexOfMeasureLine));
        _result.setElectric(_cursor.getInt(_cursorIndexOfElectric));
        _result.setRailway(_cursor.getInt(_cursorIndexOfRailway));
        _result.setCompass(_cursor.getInt(_cursorIndexOfCompass));
        _result.setSpeed(_cursor.getInt(_cursorIndexOfSpeed));
        _result.setBank(_cursor.getInt(_cursorIndexOfBank));
        _result.setForestry(_cursor.getInt(_cursorIndexOfForestry));
        _result.setOfflineMap(_cursor.getInt(_cursorIndexOfOfflineMap));
        _result.setRadiation(_cursor.getInt(_cursorIndexOfRadiation));
        _result.setGpsCamera(_cursor.getInt(_cursorIndexOfGpsCamera));
        _result.setVip(_cursor.getInt(_cursorIndexOfVip));
        _result.setSvip(_cursor.getInt(_cursorIndexOfSvip));
        _result.setTeamVip(_cursor.getInt(_cursorIndexOfTeamVip));
        _result.setInvite(_cursor.getInt(_cursorIndexOfInvite));
        _result.setSiteMap(_cursor.getInt(_cursorIndexOfSiteMap));
        _result.setComplexMap(_cursor.getInt(_cursorIndexOfComplexMap));
        _result.setAppStart(_cursor.getInt(_cursorIndexOfAppStart));
        _result.setDeliver(_cursor.getInt(_cursorIndexOfDeliver));
        _result.setCooperate(_cursor.getInt(_cursorIndexOfCooperate));
        _result.setMunicipal(_cursor.getInt(_cursorIndexOfMunicipal));
        _result.setHighway(_cursor.getInt(_cursorIndexOfHighway));
        _result.setCommunication(_cursor.getInt(_cursorIndexOfCommunication));
        _result.setGas(_cursor.getInt(_cursorIndexOfGas));
        _result.setPowerExplain(_cursor.getInt(_cursorIndexOfPowerExplain));
        _result.setPowerShare(_cursor.getInt(_cursorIndexOfPowerShare));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released here on every path, including when reading a
      // column throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list because every column is bound with bindLong and read with getInt or
   * getLong, so no type converter is involved.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
