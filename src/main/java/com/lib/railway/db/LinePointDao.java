/*
 * Declares the Room queries for line points, which are stored per line under line_id and can also
 * be found by id or uuid. Reads return lists or single rows, and writes return row ids or
 * changed-row counts. deleteByLineId clears all of a line's points at once.
 */
package com.lib.railway.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface LinePointDao {

    @Query("SELECT * FROM " + LinePoint.TABLE_NAME)
    List<LinePoint> selectAll();

    @Query("SELECT * FROM " + LinePoint.TABLE_NAME)
    Maybe<List<LinePoint>> selectAllAsyn();

    @Query("SELECT * FROM " + LinePoint.TABLE_NAME + " WHERE id = :id")
    LinePoint selectById(long id);

    @Query("SELECT * FROM " + LinePoint.TABLE_NAME + " WHERE " + LinePoint.COLUMN_UUID + " = :uuid")
    LinePoint selectByUuid(String uuid);

    @Query("SELECT * FROM " + LinePoint.TABLE_NAME + " WHERE " + LinePoint.COLUMN_LINE_ID + " = :lineId")
    List<LinePoint> selectByLineId(long lineId);

    /**
     * The id bound is inclusive: with untilId 7, the point with id 7 is returned. Rows are cut off
     * by id value, not by any other order column.
     */
    @Query("SELECT * FROM " + LinePoint.TABLE_NAME + " WHERE " + LinePoint.COLUMN_LINE_ID + " = :lineId AND id <= :untilId")
    List<LinePoint> selectByLineIdUntil(long lineId,long untilId);

    /**
     * ptype is compared as text, so the caller passes it as a String.
     */
    @Query("SELECT * FROM " + LinePoint.TABLE_NAME + " WHERE line_id = :lineId AND ptype = :ptype")
    List<LinePoint> selectByPtype(long lineId, String ptype);

    @Insert
    long insert(LinePoint t);

    @Insert
    long[] insertAll(LinePoint[] array);

    @Update
    int update(LinePoint t);

    @Query("DELETE FROM " + LinePoint.TABLE_NAME + " WHERE id = :id")
    int deleteById(long id);

    /**
     * Removes every point of the line and returns how many were deleted.
     */
    @Query("DELETE FROM " + LinePoint.TABLE_NAME + " WHERE " + LinePoint.COLUMN_LINE_ID + "= :lineId")
    int deleteByLineId(long lineId);

    @Query("SELECT COUNT(*) FROM " + LinePoint.TABLE_NAME)
    int count();

    @Query("SELECT COUNT(*) FROM " + LinePoint.TABLE_NAME + " WHERE id = :key")
    int hasKey(long key);

    @Query("SELECT COUNT(*) FROM " + LinePoint.TABLE_NAME + " WHERE uuid = :key")
    int hasUuid(String key);
}
