package com.lib.gas.beans;

/**
 * A gas supply point found by a search.
 */
public class SupplyEntity {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
