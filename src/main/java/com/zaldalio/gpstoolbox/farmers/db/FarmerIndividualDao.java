/*
 * Declares the Room operations on t_power_individual: inserting and updating FarmerIndividual
 * rows, deleting one or all, counting by id, and looking rows up by id or point id. Insert and
 * update use ABORT, so a constraint conflict throws and leaves the table unchanged.
 */
package com.zaldalio.gpstoolbox.farmers.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface FarmerIndividualDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(FarmerIndividual client);

    @Update(onConflict = OnConflictStrategy.ABORT)
    int update(FarmerIndividual client);

    /**
     * Returns one entity, or null when no row has this point id.
     */
    @Query("SELECT * FROM t_power_individual WHERE point_id = :id")
    FarmerIndividual selectByPointId(long id);

    @Query("DELETE FROM t_power_individual WHERE id = :id")
    int deleteById(long id);

    @Query(value = "DELETE FROM t_power_individual")
    int deleteAll();

    @Query(value = "SELECT COUNT(*) FROM t_power_individual WHERE id = :id")
    int hasKey(long id);

    @Query("SELECT * FROM t_power_individual")
    List<FarmerIndividual> selectAll();

    @Query("SELECT * FROM t_power_individual WHERE id = :id")
    FarmerIndividual selectById(long id);
}
