/*
 * Declares ProductTransLine persistence: single and bulk inserts returning row ids, update,
 * deletes by id or line id, counting, key checks and lookups.
 */
package com.lib.highvoltage.db;

import java.util.List;

public interface ProductTransLineDao {

    long insert(ProductTransLine product);

    long[] insertAll(ProductTransLine[] products);

    int update(ProductTransLine product);

    int deleteById(long id);

    int deleteByLineId(long lineId);

    int count();

    int hasKey(long id);

    List<ProductTransLine> selectAll();

    ProductTransLine selectById(long id);

    ProductTransLine selectByLineId(long lineId);
}
