/*
 * Room DAO over t_power_family_member rows, which belong to a client identified by the pair
 * client_id and client_type. It offers id lookups, inserts, updates, deletes and an existence
 * check. Its bulk select and bulk delete both skip rows whose id is 0.
 */
package com.zaldalio.gpstoolbox.db_new;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface BankFamilyMemberDao {
    @Query("SELECT * FROM t_power_family_member WHERE id = :id LIMIT 1")
    BankFamilyMember selectById(long id);

    /**
     * The id <> 0 filter leaves out any row with id 0; deleteAll applies the same filter.
     */
    @Query("SELECT * FROM t_power_family_member WHERE id <> 0")
    List<BankFamilyMember> selectAll();

    /**
     * Parameters are bound by name, so their Java order, clientId then type, need not follow the
     * SQL order. A row matches only when both client_id and client_type agree.
     */
    @Query("SELECT * FROM t_power_family_member WHERE client_type = :type AND client_id = :clientId")
    List<BankFamilyMember> selectByClientId(long clientId, int type);

    @Insert
    long insert(BankFamilyMember param);

    @Update
    int update(BankFamilyMember param);

    @Query("DELETE FROM t_power_family_member WHERE id = :id")
    int deleteById(long id);

    /**
     * Keeps rows with id 0, matching what selectAll leaves out, and returns the count removed.
     */
    @Query("DELETE FROM t_power_family_member WHERE id <> 0")
    int deleteAll();

    /**
     * Deletes only the members whose client_id and client_type both match.
     */
    @Query("DELETE FROM t_power_family_member WHERE client_type = :type AND client_id = :clientId")
    int deleteByClientId(long clientId, int type);

    /**
     * Returns 1 if the id exists, else 0.
     */
    @Query("SELECT exists(SELECT 1 FROM t_power_family_member WHERE id = :id limit 1)")
    int hasKey(long id);
}
