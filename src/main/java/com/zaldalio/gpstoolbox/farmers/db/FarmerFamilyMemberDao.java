/*
 * Room DAO for the farmer_family table, whose rows link to an owner through clientId and an owner
 * type code. Beyond single-row insert, update and lookups by id, it reads and deletes members by
 * owner id and type together.
 */
package com.zaldalio.gpstoolbox.farmers.db;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface FarmerFamilyMemberDao {

    @Insert
    long insert(FarmerFamilyMember entity);

    @Update
    int update(FarmerFamilyMember entity);

    /**
     * EXISTS yields 1 when a row has this id and 0 otherwise.
     */
    @Query("SELECT EXISTS(SELECT * FROM farmer_family WHERE id = :id LIMIT 1)")
    int hasKey(long id);

    @Query("DELETE FROM farmer_family WHERE id = :id")
    int deleteById(long id);

    @Query("SELECT * FROM farmer_family WHERE id = :id")
    FarmerFamilyMember selectById(long id);

    @Query("SELECT * FROM farmer_family")
    List<FarmerFamilyMember> selectAll();

    @Query("DELETE FROM farmer_family")
    int deleteAll();

    @Query("SELECT * FROM farmer_family WHERE clientId = :id AND type = :type ")
    List<FarmerFamilyMember> selectByClientId(long id, int type);

    /**
     * Both clientId and type must match, so members of owners from different tables that share an
     * id stay apart. Returns the number of rows removed.
     */
    @Query("DELETE FROM farmer_family WHERE clientId = :id AND type = :type")
    int deleteByClientId(long id, int type);
}
