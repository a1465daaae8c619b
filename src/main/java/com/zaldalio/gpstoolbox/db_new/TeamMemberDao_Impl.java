/*
 * Room DAO for team members. insert and update bind every column of a TeamMember into statements
 * built once in the constructor, and each runs inside its own transaction that is committed only
 * when the write succeeds. hasKey counts the rows for a user and team pair, returning 0 when there
 * is none. All three methods assert they are not inside a suspending transaction.
 */
package com.zaldalio.gpstoolbox.db_new;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for team_member.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TeamMemberDao_Impl implements TeamMemberDao {
  private final RoomDatabase __db;

  // Builds the INSERT for a member and binds all eight columns in column-list order.
  private final EntityInsertionAdapter<TeamMember> __insertionAdapterOfTeamMember;

  // Builds the UPDATE for a member, matched by its id.
  private final EntityDeletionOrUpdateAdapter<TeamMember> __updateAdapterOfTeamMember;

  public TeamMemberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeamMember = new EntityInsertionAdapter<TeamMember>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) inserts an id of 0 as NULL; OR ABORT fails the statement on a constraint
        // conflict.
        return "INSERT OR ABORT INTO `team_member` (`id`,`avatar`,`name`,`color`,`team_name`,`user_id`,`team_id`,`grade`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeamMember value) {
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
        if (value.getTeamName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTeamName());
        }
        stmt.bindLong(6, value.getUserid());
        stmt.bindLong(7, value.getTeamid());
        stmt.bindLong(8, value.getGrade());
      }
    };
    this.__updateAdapterOfTeamMember = new EntityDeletionOrUpdateAdapter<TeamMember>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten, and only the id picks the row; a member whose id matches no
        // row changes nothing.
        return "UPDATE OR ABORT `team_member` SET `id` = ?,`avatar` = ?,`name` = ?,`color` = ?,`team_name` = ?,`user_id` = ?,`team_id` = ?,`grade` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeamMember value) {
        // Parameters 1 to 8 fill the SET list and parameter 9 fills the WHERE clause.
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
        if (value.getTeamName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTeamName());
        }
        stmt.bindLong(6, value.getUserid());
        stmt.bindLong(7, value.getTeamid());
        stmt.bindLong(8, value.getGrade());
        // Binds the same id as parameter 1, so the SET leaves the id unchanged.
        stmt.bindLong(9, value.id);
      }
    };
  }

  @Override
  public long insert(final TeamMember member) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfTeamMember.insertAndReturnId(member);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final TeamMember member) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, so the result is 0 or more for this single
      // member.
      _total +=__updateAdapterOfTeamMember.handle(member);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int hasKey(final int userid, final int teamid) {
    // Counts every row for the pair; nothing shown here limits the count to 1.
    final String _sql = "SELECT COUNT(*) FROM team_member WHERE user_id = ? AND team_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userid);
    _argIndex = 2;
    _statement.bindLong(_argIndex, teamid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always returns a row, so this fallback to 0 is only a guard.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Cleanup runs in finally, so an error while reading still closes the cursor and releases
      // the query.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
