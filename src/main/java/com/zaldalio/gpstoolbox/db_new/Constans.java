package com.zaldalio.gpstoolbox.db_new;

/**
 * SQL pieces shared by the DAO queries.
 */
public class Constans {

    /**
     * Keeps only the points marked as favourite.
     */
    public static final String sql_with_favorite = " AND isFav = 1 ";
}
