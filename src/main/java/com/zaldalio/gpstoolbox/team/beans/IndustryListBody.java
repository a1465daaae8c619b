/*
 * Holds one named industry group with an id and a list of ChildEntity entries, each carrying its
 * own id and name.
 */
package com.zaldalio.gpstoolbox.team.beans;

import java.util.ArrayList;
import java.util.List;

public class IndustryListBody {
    /**
     * Null until setList or addChild is called, so getList may return null.
     */
    private List<ChildEntity> list;
    private String name;
    private int id;

    public List<ChildEntity> getList() {
        return list;
    }

    public void setList(List<ChildEntity> list) {
        this.list = list;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Creates the list on first use: on a fresh object, addChild(a) then addChild(b) gives a
     * two-entry list. After setList with a list, children are appended to that same list.
     */
    public void addChild(ChildEntity child) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(child);
    }

    public static class ChildEntity {
        private int id;
        private String name;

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
    }
}
