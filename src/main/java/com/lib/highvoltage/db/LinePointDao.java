/*
 * Declares Room queries over t_line_point rows mapped to LinePoint, mostly scoped by the owning
 * line_id. Lookups by id or uuid return a single LinePoint, inserts and updates abort on conflict,
 * and the COUNT queries serve as existence checks by id or uuid.
 */
package com.lib.highvoltage.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface LinePointDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    public long insert(LinePoint linePoint);

    @Update(onConflict = OnConflictStrategy.ABORT)
    public int update(LinePoint linePoint);

    @Query("SELECT * FROM t_line_point " +
            "ORDER BY id DESC")
    public List<LinePoint> selectAll();

    /**
     * No ORDER BY, so the order of points is whatever SQLite returns; selectByLineIdUntil and
     * selectByPtype sort by id.
     */
    @Query("SELECT * FROM t_line_point " +
            "WHERE line_id = :lineId")
    public List<LinePoint> selectByLineId(long lineId);

    /**
     * Inclusive bound in ascending id order: endId 10 returns the line's points with id up to and
     * including 10, lowest id first.
     */
    @Query("SELECT * FROM t_line_point " +
            "WHERE line_id = :lineId AND id <= :endId " +
            "ORDER BY id ASC")
    public List<LinePoint> selectByLineIdUntil(long lineId, long endId);

    @Query("SELECT * FROM t_line_point " +
            "WHERE line_id = :lineId AND ptype = :ptype " +
            "ORDER BY id ASC")
    public List<LinePoint> selectByPtype(long lineId, String ptype);

    @Query("SELECT * FROM t_line_point " +
            "WHERE id = :id")
    public LinePoint selectById(long id);

    @Query("SELECT * FROM t_line_point " +
            "WHERE uuid = :uuid")
    public LinePoint selectByUuid(String uuid);

    /**
     * The five highest ids across all lines, delivered as an RxJava Maybe.
     */
    @Query("SELECT * FROM t_line_point " +
            "ORDER BY id DESC " +
            "LIMIT 5")
    public Maybe<List<LinePoint>> selectAllAsyn();

    @Query("DELETE FROM t_line_point WHERE id = :id")
    public int deleteById(long id);

    /**
     * Removes all points of one line and returns the count; 0 if the line has none.
     */
    @Query("DELETE FROM t_line_point WHERE line_id = :lineId")
    public int deleteByLineId(long lineId);

    @Insert
    public long[] insertAll(LinePoint[] linePoints);

    @Query("SELECT COUNT(*) FROM t_line_point")
    public int count();

    @Query("SELECT COUNT(*) FROM t_line_point WHERE id = :id")
    public int hasKey(long id);

    @Query("SELECT COUNT(*) FROM t_line_point WHERE uuid = :uuid")
    public int hasUuid(String uuid);
}
