/*
 * Declares the SQL that Room runs against t_power_box_item, where each item belongs to a box
 * through box_id and sits at a row and column index. Lookups go by id, by exact number, by LIKE
 * pattern or by box cell. updateBoxId moves all items of one box to another id.
 */
package com.lib.highvoltage.power;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lib.highvoltage.power.beans.PowerBoxItem;

import java.util.List;

/**
 * Room access to t_power_box_item, the meters in a box, addressed by box id and row/column index.
 */
@Dao
public interface PowerBoxItemDao {
    /**
     * Returns the new rowid. The implementation maps an id of 0 to NULL, so the database assigns
     * one.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(PowerBoxItem powerBoxItem);

    @Update
    int update(PowerBoxItem powerBoxItem);

    @Query("DELETE FROM t_power_box_item WHERE id = :id")
    int deleteById(long id);

    /**
     * Removes every item of one box in a single statement, and leaves the box row itself
     * untouched.
     */
    @Query("DELETE FROM t_power_box_item WHERE box_id = :boxId")
    int deleteByBoxId(long boxId);

    @Query("DELETE FROM t_power_box_item")
    int deleteAll();

    @Query("UPDATE  t_power_box_item SET id=:idnew WHERE id = :idold")
    int updateId(long idold, long idnew);

    @Query("UPDATE  t_power_box_item SET box_id=:idnew WHERE box_id = :idold")
    int updateBoxId(long idold, long idnew);

    @Query("SELECT COUNT(*) FROM t_power_box_item")
    int count();

    @Query("SELECT MAX(id) FROM t_power_box_item")
    long maxId();

    @Query("SELECT COUNT(*) FROM t_power_box_item WHERE id = :id")
    int hasKey(long id);

    @Query("SELECT * FROM t_power_box_item WHERE id = :id")
    PowerBoxItem selectById(long id);

    @Query("SELECT * FROM t_power_box_item WHERE number = :number")
    PowerBoxItem selectByNumber(String number);

    /**
     * A cell is box_id plus both indexes, and if several items share a cell only the first match
     * is returned.
     */
    @Query("SELECT * FROM t_power_box_item WHERE box_id = :boxId AND box_row_index = :rowIndex AND box_col_index = :colIndex")
    PowerBoxItem selectByBoxIdAndIndex(long boxId, int rowIndex, int colIndex);

    /**
     * The argument is the raw LIKE pattern, so the caller adds any % or _. selectByNumberLike
     * returns all matches and hasNumberLike counts them.
     */
    @Query("SELECT * FROM t_power_box_item WHERE number LIKE :number")
    PowerBoxItem selectByNumberLikeSingle(String number);

    @Query("SELECT COUNT(*) FROM t_power_box_item WHERE number = :number")
    int hasNumber(String number);

    @Query("SELECT COUNT(*) FROM t_power_box_item WHERE number LIKE :number")
    int hasNumberLike(String number);

    @Query("SELECT * FROM t_power_box_item WHERE number LIKE :number")
    List<PowerBoxItem> selectByNumberLike(String number);

    @Query("SELECT * FROM t_power_box_item WHERE box_id = :boxId")
    List<PowerBoxItem> selectByBoxId(long boxId);

    @Query("SELECT * FROM t_power_box_item")
    List<PowerBoxItem> selectAll();

    @Query("SELECT max(id) FROM t_power_box_item")
    long getMaxId();

    /**
     * Considers only rows with timestamp 0, the column the implementation reads into serverTime,
     * and yields NULL when there are none.
     */
    @Query("SELECT min(id) FROM t_power_box_item WHERE timestamp =0 ")
    long getMinLocalId();
}
