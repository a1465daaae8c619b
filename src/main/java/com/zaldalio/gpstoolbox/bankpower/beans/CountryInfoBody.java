/*
 * Holds one village row: its own id and name, plus the id and name of its township, read and
 * written only through accessors with no checks.
 */
package com.zaldalio.gpstoolbox.bankpower.beans;

/**
 * A village of the user's area, with the township (company) it belongs to.
 */
public class CountryInfoBody {

    private int id;
    private String name;
    /**
     * company_id and company_name form a pair, and nothing here keeps them in step, so code that
     * changes one should set the other too.
     */
    private int company_id;
    private String company_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCompany_id() {
        return company_id;
    }

    public void setCompany_id(int company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }
}
