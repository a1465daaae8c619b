/*
 * Room DAO over area_item rows, where each row belongs to an area through its mid column. It
 * offers lookups by id, uuid or area, plus inserts, updates and deletes. Its existence checks
 * return 1 or 0 rather than a boolean.
 */
package com.zaldalio.gpstoolbox.db_new;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface AreaPointDao {
    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM area_item WHERE id = :id LIMIT 1")
    AreaPoint selectById(long id);

    @Query("SELECT * FROM area_item WHERE uuid = :uuid LIMIT 1")
    AreaPoint selectByUuid(String uuid);

    /**
     * Matches only when the uuid belongs to the given area, so the same uuid under a different mid
     * is not found.
     */
    @Query("SELECT * FROM area_item WHERE uuid = :uuid AND mid = :areaId LIMIT 1")
    AreaPoint selectByUuidAndAreaId(String uuid, long areaId);

    /**
     * Has no ORDER BY, so the row order is whatever SQLite yields; use selectAllAsyn when order by
     * id matters.
     */
    @Query("SELECT * FROM area_item")
    List<AreaPoint> selectAll();

    /**
     * Wraps the list in an RxJava Maybe, so the query runs when a subscriber subscribes, and rows
     * come in ascending id order.
     */
    @Query("SELECT * FROM area_item ORDER BY id ASC")
    Maybe<List<AreaPoint>> selectAllAsyn();

    @Query("SELECT * FROM area_item WHERE mid = :areaId")
    List<AreaPoint> selectByAreaId(long areaId);

    /**
     * Returns the rows whose ptype is 'line', the column default, in time order.
     */
    @Query("SELECT * FROM area_item WHERE mid = :areaId AND ptype = 'line' ORDER BY time ASC ")
    List<AreaPoint> selectLinePointByAreaId(long areaId);

    @Query("SELECT * FROM area_item WHERE mid = :areaId AND time < :time ORDER BY time ASC ")
    List<AreaPoint> selectByAreaIdBefore(long areaId, long time);

    /**
     * Unlike selectLinePointByAreaId, it takes any ptype value and applies no ordering.
     */
    @Query("SELECT * FROM area_item WHERE mid = :areaId AND ptype = :ptype ")
    List<AreaPoint> selectByPtype(long areaId, String ptype);

    @Insert
    long insert(AreaPoint point);

    /**
     * Returns one generated row id per point, in the order the points were passed.
     */
    @Insert
    long[] insertAll(AreaPoint... points);

    /**
     * Same insert for a list, but the generated ids are not returned.
     */
    @Insert
    void insertAll(List<AreaPoint> points);

    /**
     * Matches the row by primary key id and returns the number of rows changed, which is 0 when no
     * row has that id.
     */
    @Update
    int update(AreaPoint point);

    @Query("DELETE FROM area_item WHERE id = :id")
    int deleteById(long id);

    /**
     * Removes every point of one area and returns how many were removed. No foreign key exists, so
     * nothing else deletes these rows when their area goes.
     */
    @Query("DELETE FROM area_item WHERE mid = :areaId")
    int deleteByAreaId(long areaId);

    @Query("DELETE FROM area_item")
    int deleteAll();

    /**
     * exists yields 1 when a row with this id is present and 0 otherwise.
     */
    @Query("SELECT exists(SELECT 1 FROM area_item WHERE id = :id limit 1)")
    int hasKey(long id);

    @Query("SELECT exists(SELECT 1 FROM area_item WHERE uuid = :uuid limit 1)")
    int hasUuid(String uuid);

    /**
     * Counts every point across all areas.
     */
    @Query("SELECT count(*) FROM area_item")
    int count();
}
