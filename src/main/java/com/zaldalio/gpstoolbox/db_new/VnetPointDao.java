/*
 * Room data access interface for vnet_point rows: inserts that abort on conflict, update, deletes,
 * counts and lookups by id or over the whole table newest first.
 */
package com.zaldalio.gpstoolbox.db_new;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface VnetPointDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(VnetPoint point); //插入标记点
    /**
     * Returns the new row ids in the same order as the array.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long[] insertAll(VnetPoint[] point); //插入标记点
    @Update
    int update(VnetPoint point); //更新
    @Query("DELETE FROM vnet_point WHERE id = :id")
    int deleteById(long id);
    @Query("SELECT COUNT(*) FROM vnet_point")
    int count();
    @Query("DELETE FROM vnet_point")
    int deleteAll();
    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM vnet_point WHERE id = :id")
    VnetPoint selectById(long id);
    @Query("SELECT * FROM vnet_point ORDER BY id DESC")
    List<VnetPoint> selectAll();
    /**
     * memo<>'' drops rows with an empty memo and also rows whose memo is NULL, since a comparison
     * with NULL is not true.
     */
    @Query("SELECT * FROM vnet_point WHERE memo<>'' ORDER BY id DESC")
    List<VnetPoint> selectAllVisiable();
    /**
     * Counts rows with this id; as id is used as the key here, the result is 0 or 1.
     */
    @Query("SELECT COUNT(*) FROM vnet_point where id=:id")
    int hasKey(long id); //0:不存在 ，1:存在
    @Query("SELECT * FROM vnet_point ORDER BY id DESC")
    List<VnetPoint> selectAllOrderByIdDesc();
}
