/*
 * Declares the Room queries for t_power_individual, each built from BankIndividual's TABLE_NAME
 * and COLUMN_ constants so the names match the entity. insert returns the new row id, update and
 * the deletes return affected row counts, and hasKey counts the rows with an id.
 */
package com.zaldalio.gpstoolbox.db_new;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface BankIndividualDao {
    @Insert
    long insert(BankIndividual client);

    @Update
    int update(BankIndividual client);

    @Query("DELETE FROM " + BankIndividual.TABLE_NAME)
    int deleteAll();

    @Query("DELETE FROM " + BankIndividual.TABLE_NAME + " WHERE " + BankIndividual.COLUMN_ID + " = :id")
    int deleteById(long id);

    @Query("SELECT COUNT(*) FROM " + BankIndividual.TABLE_NAME + " WHERE " + BankIndividual.COLUMN_ID + " = :id")
    int hasKey(long id);

    @Query("SELECT * FROM " + BankIndividual.TABLE_NAME)
    List<BankIndividual> selectAll();

    @Query("SELECT * FROM " + BankIndividual.TABLE_NAME + " WHERE " + BankIndividual.COLUMN_ID + " = :id")
    BankIndividual selectById(long id);

    /**
     * Returns a single object, or null when no row has this pointId.
     */
    @Query("SELECT * FROM " + BankIndividual.TABLE_NAME + " WHERE " + BankIndividual.COLUMN_POINT_ID + " = :pointId")
    BankIndividual selectByPointId(long pointId);
}
