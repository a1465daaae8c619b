/*
 * Room DAO over t_power_client rows. Besides id lookups, inserts, updates and deletes, it reaches
 * a client from a point through t_power_check's client_id and point_id columns. It also runs
 * substring searches over the address, name and card columns.
 */
package com.zaldalio.gpstoolbox.db_new;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface BankClientDao {
    @Query("SELECT * FROM t_power_client WHERE id = :id LIMIT 1")
    BankClient selectById(long id);

    @Query("SELECT * FROM t_power_client")
    List<BankClient> selectAll();

    /**
     * The subquery collects the client_id of each check tied to the point, and the outer query
     * returns one client from that set, or null when the point has no check.
     */
    @Query("SELECT * FROM t_power_client WHERE id IN(SELECT client_id FROM t_power_check WHERE point_id = :pointId) LIMIT 1")
    BankClient selectByPointId(long pointId);

    @Insert
    long insert(BankClient param);

    /**
     * Matches the row by primary key id and returns the count of rows changed.
     */
    @Update
    int update(BankClient param);

    @Query("DELETE FROM t_power_client WHERE id = :id")
    int deleteById(long id);

    @Query("DELETE FROM t_power_client")
    int deleteAll();

    /**
     * Returns 1 if the id exists, else 0.
     */
    @Query("SELECT exists(SELECT 1 FROM t_power_client WHERE id = :id limit 1)")
    int hasKey(long id);

    /**
     * The argument is wrapped in % on both sides, so it matches anywhere in the address. A % or _
     * inside the argument acts as a wildcard, and an empty string matches every non-null address.
     */
    @Query("SELECT * FROM t_power_client WHERE client_address LIKE '%' || :address || '%'")
    List<BankClient> queryByAddressLike(String address);

    /**
     * Same substring match as queryByAddressLike, applied to client_name.
     */
    @Query("SELECT * FROM t_power_client WHERE client_name LIKE '%' || :name || '%'")
    List<BankClient> queryByNameLike(String name);

    /**
     * Same substring match, applied to card_id.
     */
    @Query("SELECT * FROM t_power_client WHERE card_id LIKE '%' || :card  || '%'")
    List<BankClient> queryByCardIdLike(String card);
}
