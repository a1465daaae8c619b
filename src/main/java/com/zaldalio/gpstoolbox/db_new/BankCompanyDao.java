/*
 * Room DAO over t_power_company rows. It finds a company by id or by point, inserts and updates
 * companies, deletes by id or all at once, and reports existence as 1 or 0.
 */
package com.zaldalio.gpstoolbox.db_new;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface BankCompanyDao {
    @Query("SELECT * FROM t_power_company WHERE id = :id LIMIT 1")
    BankCompany selectById(long id);

    @Query("SELECT * FROM t_power_company")
    List<BankCompany> selectAll();

    /**
     * If several companies share the point, LIMIT 1 returns just one with no ordering; it returns
     * null when there are none.
     */
    @Query("SELECT * FROM t_power_company WHERE point_id = :pointId LIMIT 1")
    BankCompany selectByPointId(long pointId);

    /**
     * Returns the id SQLite generated for the new row.
     */
    @Insert
    long insert(BankCompany param);

    /**
     * Matches by primary key id and returns the number of rows changed.
     */
    @Update
    int update(BankCompany param);

    @Query("DELETE FROM t_power_company WHERE id = :id")
    int deleteById(long id);

    @Query("DELETE FROM t_power_company")
    int deleteAll();

    /**
     * Returns 1 if the id exists, else 0.
     */
    @Query("SELECT exists(SELECT 1 FROM t_power_company WHERE id = :id limit 1)")
    int hasKey(long id);
}
