/*
 * Declares the Room queries for the fell table. Insert and full update abort on conflict, and
 * update(visible, id) changes only the visibility flag. The count, lookup and select methods read
 * rows by key, by uuid or by forest id.
 */
package com.zaldalio.gpstoolbox.db_new;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface FellingDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(Felling felling);

    @Update(onConflict = OnConflictStrategy.ABORT)
    int update(Felling felling);

    @Query("UPDATE " + Felling.TABLE_NAME + " SET visible = :visible  WHERE id = :id")
    int update(int visible, long id);

    @Query("DELETE FROM " + Felling.TABLE_NAME + " WHERE id = :id")
    int deleteById(long id);

    @Query("SELECT COUNT(*) FROM " + Felling.TABLE_NAME)
    int count();

    @Query("SELECT COUNT(*) FROM " + Felling.TABLE_NAME + " WHERE id = :id")
    int hasKey(long id);

    @Query("SELECT COUNT(*) FROM " + Felling.TABLE_NAME + " WHERE uuid = :uuid")
    int hasUuid(String uuid);

    /**
     * Only rows with visible = 1 are returned; selectByFid applies no such filter.
     */
    @Query("SELECT * FROM " + Felling.TABLE_NAME + " WHERE visible = 1")
    List<Felling> selectAll();

    @Query("SELECT * FROM " + Felling.TABLE_NAME + " WHERE id = :id")
    Felling selectById(long id);

    @Query("SELECT * FROM " + Felling.TABLE_NAME + " WHERE fid = :id")
    List<Felling> selectByFid(long id);
}
