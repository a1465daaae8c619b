/*
 * Reads and writes TeamInfo rows in the team_info table. Most lookups, counts and deletes filter
 * by user_id, or by team_id together with user_id, rather than by the row id. The two adapters
 * bind all 21 columns in one fixed order. Null strings are bound as SQL NULL and booleans as 1 or
 * 0, and the readers reverse both conversions column by column. Each write runs in its own
 * transaction and returns a row id or a changed-row count. Each read closes its cursor and
 * releases its pooled query in finally, including when mapping throws.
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
 * Room DAO for team_info.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TeamInfoDao_Impl implements TeamInfoDao {
  // The one database every adapter, shared statement and query here runs on, and whose
  // transactions wrap each write.
  private final RoomDatabase __db;

  // Inserts one TeamInfo. Its bind positions follow the 21-column list in its createQuery.
  private final EntityInsertionAdapter<TeamInfo> __insertionAdapterOfTeamInfo;

  // Updates one TeamInfo. It binds the same 21 positions and then the id again at position 22 for
  // the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<TeamInfo> __updateAdapterOfTeamInfo;

  // Deletes by the local row id, not by team.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Deletes every team row of one user.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUser;

  // Deletes one user's row for one team. Its SQL takes team_id first and user_id second.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUser2;

  public TeamInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeamInfo = new EntityInsertionAdapter<TeamInfo>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the bind positions below. For example, user_id is position 6 and
        // team_id is position 7. An id of 0 becomes NULL through nullif, so SQLite assigns a new
        // row id.
        return "INSERT OR ABORT INTO `team_info` (`id`,`avatar`,`name`,`color`,`level`,`user_id`,`team_id`,`industry`,`industryId`,`sync`,`editable`,`locus_shared`,`grade`,`look`,`data_porces`,`create_time`,`desc`,`nick_name`,`is_download`,`apply_count`,`overlay_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeamInfo value) {
        stmt.bindLong(1, value.id);
        // Every String column is checked first, because bindString does not accept null. A null
        // field is stored as SQL NULL and read back as null.
        if (value.getAvatar() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAvatar());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColor());
        }
        stmt.bindLong(5, value.getLevel());
        stmt.bindLong(6, value.getUserid());
        stmt.bindLong(7, value.getTeamid());
        if (value.getIndustry() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIndustry());
        }
        stmt.bindLong(9, value.getIndustryId());
        final int _tmp;
        // sync, editable, locus_shared and is_download are written as 1 or 0. hasSync,
        // hasSyncLocus and selectBySync compare against these stored numbers.
        _tmp = value.isAutoSync() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isEditable() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLocusShared() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        stmt.bindLong(13, value.getGrade());
        stmt.bindLong(14, value.getLook());
        // dataProces is stored in the data_porces column, and the readers use the same column
        // name.
        stmt.bindLong(15, value.getDataProces());
        if (value.getTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTime());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDesc());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNickname());
        }
        final int _tmp_3;
        _tmp_3 = value.isDownload() ? 1 : 0;
        stmt.bindLong(19, _tmp_3);
        stmt.bindLong(20, value.getApplyCount());
        if (value.getOverlayTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOverlayTime());
        }
      }
    };
    this.__updateAdapterOfTeamInfo = new EntityDeletionOrUpdateAdapter<TeamInfo>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `team_info` SET `id` = ?,`avatar` = ?,`name` = ?,`color` = ?,`level` = ?,`user_id` = ?,`team_id` = ?,`industry` = ?,`industryId` = ?,`sync` = ?,`editable` = ?,`locus_shared` = ?,`grade` = ?,`look` = ?,`data_porces` = ?,`create_time` = ?,`desc` = ?,`nick_name` = ?,`is_download` = ?,`apply_count` = ?,`overlay_time` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeamInfo value) {
        // Positions 1 to 21 match the insertion adapter exactly, so the two bind methods must
        // change together with the column list.
        stmt.bindLong(1, value.id);
        if (value.getAvatar() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAvatar());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getColor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getColor());
        }
        stmt.bindLong(5, value.getLevel());
        stmt.bindLong(6, value.getUserid());
        stmt.bindLong(7, value.getTeamid());
        if (value.getIndustry() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIndustry());
        }
        stmt.bindLong(9, value.getIndustryId());
        final int _tmp;
        _tmp = value.isAutoSync() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isEditable() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLocusShared() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
        stmt.bindLong(13, value.getGrade());
        stmt.bindLong(14, value.getLook());
        stmt.bindLong(15, value.getDataProces());
        if (value.getTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTime());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDesc());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNickname());
        }
        final int _tmp_3;
        _tmp_3 = value.isDownload() ? 1 : 0;
        stmt.bindLong(19, _tmp_3);
        stmt.bindLong(20, value.getApplyCount());
        if (value.getOverlayTime() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getOverlayTime());
        }
        // Position 22 picks the row. A TeamInfo read from this DAO carries its row id and can be
        // updated, but one whose id is still 0 matches no row, and update returns 0.
        stmt.bindLong(22, value.id);
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM team_info WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM team_info WHERE user_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUser2 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM team_info WHERE team_id = ? AND user_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final TeamInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. The TeamInfo's own id field is not set by this call.
      long _result = __insertionAdapterOfTeamInfo.insertAndReturnId(info);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final TeamInfo info) {
    __db.assertNotSuspendingTransaction();
    // Starts at 0 outside the try. handle adds the number of rows changed, so the result is 0 or
    // 1.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfTeamInfo.handle(info);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Returns 1 when the row existed and 0 otherwise.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public int deleteByUser(final int userid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUser.acquire();
    int _argIndex = 1;
    // The int user id is widened to long for binding.
    _stmt.bindLong(_argIndex, userid);
    __db.beginTransaction();
    try {
      // Returns how many team rows that user had, for example 3 for a user in three teams, or 0
      // for none.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUser.release(_stmt);
    }
  }

  @Override
  public int deleteByUser(final int teamid, final int userid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUser2.acquire();
    int _argIndex = 1;
    // teamid goes to position 1 and userid to position 2, matching team_id = ? AND user_id = ?.
    // Swapped arguments would target a different team and user pair.
    _stmt.bindLong(_argIndex, teamid);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userid);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByUser2.release(_stmt);
    }
  }

  @Override
  public int hasKey(final int userid) {
    // Counts all of the user's team rows, so it can be more than 1. Any value above 0 means the
    // user has at least one team stored.
    final String _sql = "SELECT COUNT(*) FROM team_info WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
  public int hasKey(final int userid, final int teamid) {
    // Takes userid first, while deleteByUser(int, int) and selectById take teamid first. Callers
    // must watch the argument order for each method.
    final String _sql = "SELECT COUNT(*) FROM team_info WHERE user_id = ? AND team_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, teamid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
  public int hasSyncLocus(final int userid) {
    // Matches only rows stored with locus_shared exactly 1. For example, a result of 2 means two
    // of this user's teams have locusShared true.
    final String _sql = "SELECT COUNT(*) FROM team_info WHERE user_id = ? AND locus_shared = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
  public int hasSync(final int userid) {
    // The sync column holds autoSync, so this counts the user's teams with autoSync true.
    final String _sql = "SELECT COUNT(*) FROM team_info WHERE user_id = ? AND sync = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
  public List<TeamInfo> selectAll(final int userid) {
    // Returns only this user's rows. A user with none gives an empty list, never null, and the row
    // order follows SQLite since there is no ORDER BY.
    final String _sql = "SELECT * FROM team_info WHERE user_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the order of SELECT * does not matter. A missing column
      // throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfTeamid = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
      final int _cursorIndexOfIndustry = CursorUtil.getColumnIndexOrThrow(_cursor, "industry");
      final int _cursorIndexOfIndustryId = CursorUtil.getColumnIndexOrThrow(_cursor, "industryId");
      final int _cursorIndexOfAutoSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
      final int _cursorIndexOfLocusShared = CursorUtil.getColumnIndexOrThrow(_cursor, "locus_shared");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfLook = CursorUtil.getColumnIndexOrThrow(_cursor, "look");
      final int _cursorIndexOfDataProces = CursorUtil.getColumnIndexOrThrow(_cursor, "data_porces");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download");
      final int _cursorIndexOfApplyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "apply_count");
      final int _cursorIndexOfOverlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "overlay_time");
      // Sized to the cursor's row count, so the list does not regrow while rows are added.
      final List<TeamInfo> _result = new ArrayList<TeamInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TeamInfo _item;
        _item = new TeamInfo();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAvatar;
        // A NULL column gives a null field rather than an empty string.
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _item.setAvatar(_tmpAvatar);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _item.setColor(_tmpColor);
        _item.setLevel(_cursor.getInt(_cursorIndexOfLevel));
        _item.setUserid(_cursor.getInt(_cursorIndexOfUserid));
        _item.setTeamid(_cursor.getInt(_cursorIndexOfTeamid));
        final String _tmpIndustry;
        if (_cursor.isNull(_cursorIndexOfIndustry)) {
          _tmpIndustry = null;
        } else {
          _tmpIndustry = _cursor.getString(_cursorIndexOfIndustry);
        }
        _item.setIndustry(_tmpIndustry);
        _item.setIndustryId(_cursor.getInt(_cursorIndexOfIndustryId));
        final boolean _tmpAutoSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoSync);
        // Any non-zero stored value is read as true.
        _tmpAutoSync = _tmp != 0;
        _item.setAutoSync(_tmpAutoSync);
        final boolean _tmpEditable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEditable);
        _tmpEditable = _tmp_1 != 0;
        _item.setEditable(_tmpEditable);
        final boolean _tmpLocusShared;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLocusShared);
        _tmpLocusShared = _tmp_2 != 0;
        _item.setLocusShared(_tmpLocusShared);
        _item.setGrade(_cursor.getInt(_cursorIndexOfGrade));
        // Overwrites the field's default of 1 with whatever the column holds.
        _item.setLook(_cursor.getInt(_cursorIndexOfLook));
        _item.setDataProces(_cursor.getInt(_cursorIndexOfDataProces));
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        _item.setNickname(_tmpNickname);
        final boolean _tmpDownload;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDownload);
        _tmpDownload = _tmp_3 != 0;
        _item.setDownload(_tmpDownload);
        _item.setApplyCount(_cursor.getInt(_cursorIndexOfApplyCount));
        final String _tmpOverlayTime;
        if (_cursor.isNull(_cursorIndexOfOverlayTime)) {
          _tmpOverlayTime = null;
        } else {
          _tmpOverlayTime = _cursor.getString(_cursorIndexOfOverlayTime);
        }
        _item.setOverlayTime(_tmpOverlayTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TeamInfo> selectBySync(final int userid, final int sync) {
    // sync is compared with the stored 1 or 0. Passing 1 returns the user's auto-sync teams and 0
    // the rest. Any other value matches no row written by this DAO.
    final String _sql = "SELECT * FROM team_info WHERE user_id = ? AND sync = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, sync);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfTeamid = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
      final int _cursorIndexOfIndustry = CursorUtil.getColumnIndexOrThrow(_cursor, "industry");
      final int _cursorIndexOfIndustryId = CursorUtil.getColumnIndexOrThrow(_cursor, "industryId");
      final int _cursorIndexOfAutoSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
      final int _cursorIndexOfLocusShared = CursorUtil.getColumnIndexOrThrow(_cursor, "locus_shared");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfLook = CursorUtil.getColumnIndexOrThrow(_cursor, "look");
      final int _cursorIndexOfDataProces = CursorUtil.getColumnIndexOrThrow(_cursor, "data_porces");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download");
      final int _cursorIndexOfApplyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "apply_count");
      final int _cursorIndexOfOverlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "overlay_time");
      final List<TeamInfo> _result = new ArrayList<TeamInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TeamInfo _item;
        _item = new TeamInfo();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _item.setAvatar(_tmpAvatar);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _item.setColor(_tmpColor);
        _item.setLevel(_cursor.getInt(_cursorIndexOfLevel));
        _item.setUserid(_cursor.getInt(_cursorIndexOfUserid));
        _item.setTeamid(_cursor.getInt(_cursorIndexOfTeamid));
        final String _tmpIndustry;
        if (_cursor.isNull(_cursorIndexOfIndustry)) {
          _tmpIndustry = null;
        } else {
          _tmpIndustry = _cursor.getString(_cursorIndexOfIndustry);
        }
        _item.setIndustry(_tmpIndustry);
        _item.setIndustryId(_cursor.getInt(_cursorIndexOfIndustryId));
        final boolean _tmpAutoSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoSync);
        _tmpAutoSync = _tmp != 0;
        _item.setAutoSync(_tmpAutoSync);
        final boolean _tmpEditable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEditable);
        _tmpEditable = _tmp_1 != 0;
        _item.setEditable(_tmpEditable);
        final boolean _tmpLocusShared;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLocusShared);
        _tmpLocusShared = _tmp_2 != 0;
        _item.setLocusShared(_tmpLocusShared);
        _item.setGrade(_cursor.getInt(_cursorIndexOfGrade));
        _item.setLook(_cursor.getInt(_cursorIndexOfLook));
        _item.setDataProces(_cursor.getInt(_cursorIndexOfDataProces));
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _item.setDesc(_tmpDesc);
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        _item.setNickname(_tmpNickname);
        final boolean _tmpDownload;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDownload);
        _tmpDownload = _tmp_3 != 0;
        _item.setDownload(_tmpDownload);
        _item.setApplyCount(_cursor.getInt(_cursorIndexOfApplyCount));
        final String _tmpOverlayTime;
        if (_cursor.isNull(_cursorIndexOfOverlayTime)) {
          _tmpOverlayTime = null;
        } else {
          _tmpOverlayTime = _cursor.getString(_cursorIndexOfOverlayTime);
        }
        _item.setOverlayTime(_tmpOverlayTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TeamInfo selectById(final int teamid, final int userid) {
    // LIMIT 1 returns at most one row even if several rows share this team and user. Without ORDER
    // BY, which of them is returned is up to SQLite.
    final String _sql = "SELECT * FROM team_info WHERE team_id = ? AND user_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, teamid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "level");
      final int _cursorIndexOfUserid = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfTeamid = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
      final int _cursorIndexOfIndustry = CursorUtil.getColumnIndexOrThrow(_cursor, "industry");
      final int _cursorIndexOfIndustryId = CursorUtil.getColumnIndexOrThrow(_cursor, "industryId");
      final int _cursorIndexOfAutoSync = CursorUtil.getColumnIndexOrThrow(_cursor, "sync");
      final int _cursorIndexOfEditable = CursorUtil.getColumnIndexOrThrow(_cursor, "editable");
      final int _cursorIndexOfLocusShared = CursorUtil.getColumnIndexOrThrow(_cursor, "locus_shared");
      final int _cursorIndexOfGrade = CursorUtil.getColumnIndexOrThrow(_cursor, "grade");
      final int _cursorIndexOfLook = CursorUtil.getColumnIndexOrThrow(_cursor, "look");
      final int _cursorIndexOfDataProces = CursorUtil.getColumnIndexOrThrow(_cursor, "data_porces");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nick_name");
      final int _cursorIndexOfDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "is_download");
      final int _cursorIndexOfApplyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "apply_count");
      final int _cursorIndexOfOverlayTime = CursorUtil.getColumnIndexOrThrow(_cursor, "overlay_time");
      final TeamInfo _result;
      // Only the first row is mapped. With no match, the method returns null instead of an empty
      // object.
      if(_cursor.moveToFirst()) {
        _result = new TeamInfo();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        final String _tmpAvatar;
        if (_cursor.isNull(_cursorIndexOfAvatar)) {
          _tmpAvatar = null;
        } else {
          _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        }
        _result.setAvatar(_tmpAvatar);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _result.setColor(_tmpColor);
        _result.setLevel(_cursor.getInt(_cursorIndexOfLevel));
        _result.setUserid(_cursor.getInt(_cursorIndexOfUserid));
        _result.setTeamid(_cursor.getInt(_cursorIndexOfTeamid));
        final String _tmpIndustry;
        if (_cursor.isNull(_cursorIndexOfIndustry)) {
          _tmpIndustry = null;
        } else {
          _tmpIndustry = _cursor.getString(_cursorIndexOfIndustry);
        }
        _result.setIndustry(_tmpIndustry);
        _result.setIndustryId(_cursor.getInt(_cursorIndexOfIndustryId));
        final boolean _tmpAutoSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAutoSync);
        _tmpAutoSync = _tmp != 0;
        _result.setAutoSync(_tmpAutoSync);
        final boolean _tmpEditable;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEditable);
        _tmpEditable = _tmp_1 != 0;
        _result.setEditable(_tmpEditable);
        final boolean _tmpLocusShared;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLocusShared);
        _tmpLocusShared = _tmp_2 != 0;
        _result.setLocusShared(_tmpLocusShared);
        _result.setGrade(_cursor.getInt(_cursorIndexOfGrade));
        _result.setLook(_cursor.getInt(_cursorIndexOfLook));
        _result.setDataProces(_cursor.getInt(_cursorIndexOfDataProces));
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _result.setTime(_tmpTime);
        final String _tmpDesc;
        if (_cursor.isNull(_cursorIndexOfDesc)) {
          _tmpDesc = null;
        } else {
          _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
        }
        _result.setDesc(_tmpDesc);
        final String _tmpNickname;
        if (_cursor.isNull(_cursorIndexOfNickname)) {
          _tmpNickname = null;
        } else {
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        }
        _result.setNickname(_tmpNickname);
        final boolean _tmpDownload;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDownload);
        _tmpDownload = _tmp_3 != 0;
        _result.setDownload(_tmpDownload);
        _result.setApplyCount(_cursor.getInt(_cursorIndexOfApplyCount));
        final String _tmpOverlayTime;
        if (_cursor.isNull(_cursorIndexOfOverlayTime)) {
          _tmpOverlayTime = null;
        } else {
          _tmpOverlayTime = _cursor.getString(_cursorIndexOfOverlayTime);
        }
        _result.setOverlayTime(_tmpOverlayTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // All columns are primitives or strings, so no type converters are needed.
    return Collections.emptyList();
  }
}
