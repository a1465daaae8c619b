/*
 * Declares the Room operations on the marker_icon table, including lookups by id, by marker style
 * and by user; the style and user lookups sort by weight, highest first.
 */
package com.lib.comm.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface MarkerIconDao {
    @Insert
    long insert(MarkerIcon li);

    @Update
    int update(MarkerIcon li);

    @Query("DELETE FROM marker_icon")
    int deleteAll();
    @Query("DELETE FROM marker_icon WHERE id = :id")
    int deleteById(long id);

    @Query("SELECT * FROM " + MarkerIcon.TABLE_NAME + " WHERE id = :id")
    MarkerIcon selectById(long id);

    /**
     * Returns one icon, the first row of the sorted result: among matches weighted 3 and 9 it
     * returns the weight 9 icon.
     */
    @Query("SELECT * FROM " + MarkerIcon.TABLE_NAME + " WHERE marker_style = :markerStyle ORDER BY weight DESC")
    MarkerIcon selectByMarkerStyle(int markerStyle);

    @Query("SELECT * FROM " + MarkerIcon.TABLE_NAME + " WHERE user_id = :userId  ORDER BY weight DESC")
    List<MarkerIcon> selectByUserId(long userId);
}
