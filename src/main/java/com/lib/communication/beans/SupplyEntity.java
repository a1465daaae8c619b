package com.lib.communication.beans;

/**
 * A supply point found by a search; only its name is shown.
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
