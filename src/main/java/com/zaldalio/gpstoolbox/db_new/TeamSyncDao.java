/*
 * Room data access interface for team_sync rows: insert, update, delete by id or by data id, type
 * and user, listing a user's rows and counting matches.
 */
package com.zaldalio.gpstoolbox.db_new;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface TeamSyncDao {
    @Insert
    long insert(TeamSync sync); //返回插入的行号
    @Update
    int update(TeamSync sync); //返回影响的行数
    @Query("DELETE FROM team_sync WHERE id = :id")
    int deleteById(long id); //返回影响的行数
    /**
     * Deletes only the rows that match all three of data id, type and user.
     */
    @Query("DELETE FROM team_sync WHERE data_id = :dataid AND type = :type AND user_id = :userid")
    int deleteByDataId(long dataid, int type, int userid);
    @Query("SELECT * FROM team_sync WHERE user_id = :id")
    List<TeamSync> selectAll(long id);
    /**
     * Parameters bind by name, so their order here differs from the WHERE clause without harm; the
     * result is the number of matching rows.
     */
    @Query("SELECT COUNT(*) FROM team_sync WHERE data_id = :dataid AND user_id = :userid AND type = :type")
    int hasKey(long userid, long dataid, int type); //0:不存在，1:存在
}
