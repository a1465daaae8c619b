/*
 * Declares data-access operations for FarmerClient records: the usual lookup, insert, update and
 * delete calls, plus three searches by a text fragment of name, card id or address.
 */
package com.zaldalio.gpstoolbox.farmers.db;

import java.util.List;

public interface FarmerClientDao {
    List<FarmerClient> selectAll();

    FarmerClient selectById(long id);

    FarmerClient selectByPointId(long pointId);

    List<FarmerClient> queryByNameLike(String name);

    List<FarmerClient> queryByCardIdLike(String cardId);

    List<FarmerClient> queryByAddressLike(String address);

    long insert(FarmerClient client);

    int update(FarmerClient client);

    int deleteById(long id);

    int deleteAll();

    int hasKey(long id);
}
