/*
 * Room data access for the t_comm_customer table: inserts and updates of CommCustomer rows, key
 * rewrites, and queries that sort rows by sync state. Three timestamps drive that state. A
 * serverTime of 0 marks a row the server never stamped. serverTime < localTime marks a local edit
 * not yet reflected on the server, and serverTime < cloudTime is the same test against the cloud
 * time.
 */
package com.lib.communication.model.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.lib.communication.model.beans.CommCustomer;

import java.util.List;

@Dao
public interface CommCustomerDao {
    /**
     * ABORT makes a constraint conflict throw and undo only this statement; the returned long is
     * the row id of the inserted customer.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    long insert(CommCustomer customers);

    @Update(onConflict = OnConflictStrategy.ABORT)
    int update(CommCustomer customers);

    /**
     * Only this table's id column changes; any other table that stores this customer's id is not
     * touched by this call.
     */
    @Query("UPDATE  t_comm_customer SET id=:newId WHERE id = :oldId")
    int updateId(long oldId, long newId);

    @Query("DELETE FROM t_comm_customer WHERE id = :id")
    int deleteById(long id);

    @Query("SELECT COUNT(*) FROM t_comm_customer")
    int count();

    @Query("DELETE FROM t_comm_customer")
    int deleteAll();


    @Query("SELECT max(id) FROM t_comm_customer")
    long getMaxId();

    @Query("SELECT max(serverTime) FROM t_comm_customer WHERE line_id = :lineId")
    long getNewestTimestampByLineId(long lineId);

    @Query("SELECT max(cloudTime) FROM t_comm_customer WHERE line_id = :lineId")
    long getNewestTimestampByLineIdByCloud(long lineId);

    @Query("SELECT min(id) FROM t_comm_customer WHERE serverTime = 0")
    long getMinLocalId();

    @Query("SELECT max(id) FROM t_comm_customer WHERE serverTime = 0")
    long getMaxLocalId();

    @Query("SELECT count(*) FROM t_comm_customer WHERE serverTime = 0")
    int getLocalCount();

    @Query("SELECT max(id) FROM t_comm_customer")
    long maxId();

    @Query("SELECT * FROM t_comm_customer WHERE point_id = :pointId")
    CommCustomer selectByPointId(long pointId);

    @Query("SELECT count(id) FROM t_comm_customer WHERE id = :id")
    int hasKey(long id);

    @Query("SELECT * FROM t_comm_customer WHERE id = :id")
    CommCustomer selectById(long id);

    @Query("SELECT point_id FROM t_comm_customer WHERE name = :name")
    long getPointIdByName(String name);

    @Query("SELECT * FROM t_comm_customer WHERE phone = :number")
    CommCustomer selectByNumber(String number);

    /**
     * There is no ORDER BY, so which pending row comes back is up to SQLite; the result is null
     * when no row qualifies.
     */
    @Query("SELECT * FROM t_comm_customer WHERE serverTime < cloudTime")
    CommCustomer pickOneWaitUploadByCloud();

    @Query("SELECT * FROM t_comm_customer WHERE serverTime < localTime")
    CommCustomer pickOneWaitUpload();

    @Query("SELECT max(serverTime) FROM t_comm_customer")
    long getNewestServerTimestamp();

    @Query("SELECT * FROM  t_comm_customer WHERE serverTime < localTime")
    List<CommCustomer> loadAllUpdated();

    @Query("SELECT * FROM t_comm_customer")
    List<CommCustomer> selectAll();

    /**
     * Removes rows that have a cloud time but were never stamped by the server; rows with
     * cloudTime = 0 stay even when serverTime is 0.
     */
    @Query("DELETE FROM t_comm_customer WHERE serverTime = 0 AND cloudTime <> 0")
    int deleteAllNoUpdate();

    @Query("SELECT * FROM  t_comm_customer WHERE localTime <> 0 AND serverTime = 0")
    List<CommCustomer> selectAllNoUpdate();

    @Query("UPDATE  t_comm_customer SET point_id=:newPointId WHERE point_id = :oldPointId")
    int updatePointId(long oldPointId, long newPointId);

}
