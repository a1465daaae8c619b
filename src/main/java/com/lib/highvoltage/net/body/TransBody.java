/*
 * Four private fields with no accessors, reachable only by reflection such as Gson.
 */
package com.lib.highvoltage.net.body;

public class TransBody {
    private long id;
    private String company_id;
    private String name;
    private long point_id;
}
