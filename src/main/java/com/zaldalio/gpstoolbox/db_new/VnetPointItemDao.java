/*
 * Room data access interface for t_vnet_point_item rows: inserts that abort on conflict, update,
 * deletes by id, by main record or all, counts, and lookups by id, by main record or over the
 * whole table.
 */
package com.zaldalio.gpstoolbox.db_new;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface VnetPointItemDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(VnetPointItem item); //插入标记点
    /**
     * Returns the new row ids in the order of the array.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long[] insertAll(VnetPointItem[] item); //插入标记点
    /**
     * Same insert for a List, but returns no ids; on a conflict the insert is aborted and an
     * exception is thrown.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAll(List<VnetPointItem> itemList); //插入标记点
    @Update
    int update(VnetPointItem item); //更新
    @Query("DELETE FROM t_vnet_point_item WHERE id = :id")
    int deleteById(long id);
    /**
     * Removes every item of one main record and returns how many rows went.
     */
    @Query("DELETE FROM t_vnet_point_item WHERE c_mid = :mid")
    int deleteByMid(long mid);
    @Query("SELECT COUNT(*) FROM t_vnet_point_item")
    int count();
    @Query("DELETE FROM t_vnet_point_item")
    int deleteAll();
    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM t_vnet_point_item WHERE id = :id")
    VnetPointItem selectById(long id);
    /**
     * Lists all items of one main record, in no set order since the query has no ORDER BY.
     */
    @Query("SELECT * FROM t_vnet_point_item WHERE c_mid = :mid")
    List<VnetPointItem> selectByMid(long mid);
    @Query("SELECT * FROM t_vnet_point_item")
    List<VnetPointItem> selectAll();
    @Query("SELECT COUNT(*) FROM t_vnet_point_item where id=:id")
    int hasKey(long id); //0:不存在 ，1:存在
    @Query("SELECT * FROM t_vnet_point_item ORDER BY id DESC")
    List<VnetPointItem> selectAllOrderByIdDesc();
}
