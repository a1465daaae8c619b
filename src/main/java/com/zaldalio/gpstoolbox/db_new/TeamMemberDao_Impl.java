package com.zaldalio.gpstoolbox.db_new;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

/**
 * Room DAO for team_member.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TeamMemberDao_Impl implements TeamMemberDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TeamMember> __insertionAdapterOfTeamMember;

  private final EntityDeletionOrUpdateAdapter<TeamMember> __updateAdapterOfTeamMember;

  public TeamMemberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTeamMember = new EntityInsertionAdapter<TeamMember>(__db) {
      @Override
      public String createQuery() {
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
        return "UPDATE OR ABORT `team_member` SET `id` = ?,`avatar` = ?,`name` = ?,`color` = ?,`team_name` = ?,`user_id` = ?,`team_id` = ?,`grade` = ? WHERE `id` = ?";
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
      _total +=__updateAdapterOfTeamMember.handle(member);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
