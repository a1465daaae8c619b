package com.zaldalio.gpstoolbox.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A category of the site list together with the sites filed under it.
 */
public class SiteCategory {

    private int id;

    private String name;

    private String memo;

    private List<Site> listSite = new ArrayList<>();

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

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public List<Site> getListSite() {
        return listSite;
    }

    public void setListSite(List<Site> listSite) {
        this.listSite = listSite;
    }

    /**
     * The ids of the sites in this category, in list order.
     */
    public List<Integer> getListSiteIds() {
        List<Integer> ids = new ArrayList<>();
        for (Site site : listSite) {
            ids.add(site.getId());
        }
        return ids;
    }
}
