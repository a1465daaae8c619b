/*
 * Declares the Room queries for the t_customer table. Inserts and updates abort on a constraint
 * conflict, and deletes return the number of rows removed. It also counts rows and looks rows up
 * by id or site id, with Room supplying the implementation that runs each call.
 */
package com.lib.highvoltage.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

/**
 * 客户表
 */
@Dao
public interface HighvoltageCustomerDao {

    @Insert(entity = HighvoltageCustomer.class, onConflict = OnConflictStrategy.ABORT)
    long insert(HighvoltageCustomer highvoltageCustomer);

    @Insert(entity = HighvoltageCustomer.class, onConflict = OnConflictStrategy.ABORT)
    long[] insertAll(HighvoltageCustomer[] highvoltageCustomer);

    @Update(entity = HighvoltageCustomer.class, onConflict = OnConflictStrategy.ABORT)
    int update(HighvoltageCustomer highvoltageCustomer);

    @Query("DELETE FROM t_customer WHERE id = :id")
    int deleteById(long id);

    @Query("DELETE FROM t_customer WHERE site_id = :siteId")
    int deleteBySiteId(long siteId);

    @Query("SELECT COUNT(*) FROM t_customer")
    int count();

    @Query("SELECT COUNT(*) FROM t_customer WHERE id = :id")
    int hasKey(long id);

    @Query("SELECT * FROM t_customer")
    List<HighvoltageCustomer> selectAll();

    @Query("SELECT * FROM t_customer WHERE id = :id")
    HighvoltageCustomer selectById(long id);

    /**
     * The parameter is matched against site_id. When several rows share a site only one is
     * returned, and the result is null when none match.
     */
    @Query("SELECT * FROM t_customer WHERE site_id = :id")
    HighvoltageCustomer selectBySiteId(long id);

}
