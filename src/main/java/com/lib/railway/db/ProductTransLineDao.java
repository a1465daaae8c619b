/*
 * Declares data access for ProductTransLine rows: single and batch insert, update, deletes and
 * lookups by id or line id, plus row counts.
 */
package com.lib.railway.db;

import java.util.List;

public interface ProductTransLineDao {
    long insert(ProductTransLine transLine);

    long[] insertAll(ProductTransLine[] transLines);

    int update(ProductTransLine transLine);

    int deleteById(long id);

    int deleteByLineId(long lineId);

    int count();

    int hasKey(long id);

    List<ProductTransLine> selectAll();

    ProductTransLine selectById(long id);

    ProductTransLine selectByLineId(long lineId);
}
