/*
 * Holds two separate id sets, selected points and selected fellings, in one lazily created
 * instance shared across the app. Each mutator and query takes a type code, TYPE_POINT or
 * TYPE_FELLING, and touches only the matching set. Any other code is ignored by the mutators,
 * answers false from isSelect and null from getSelectIds. Only creation of the instance sits
 * inside the lock; reads and writes of the sets do not.
 */
package com.zaldalio.gpstoolbox.forestry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectHelper {

    public static final int TYPE_POINT = 1;
    public static final int TYPE_FELLING = 2;
    /**
     * Created on the first getInstance call and then kept in this static field for the rest of the
     * process.
     */
    static SelectHelper instance;
    static Object lock = new Object();
    //选中的点
    private Set<Long> pointIds = new HashSet<Long>();
    //选中的伐区
    private Set<Long> fellingIds = new HashSet<Long>();

    private SelectHelper() {
    }

    /**
     * The outer null test skips the lock once the instance exists; the inner test stops two
     * threads that both saw null from each creating one.
     */
    public static SelectHelper getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new SelectHelper();
                }
            }
        }
        return instance;
    }

    public void select(long id, int type) {
        if (TYPE_POINT == type)
            pointIds.add(id);
        if (TYPE_FELLING == type)
            fellingIds.add(id);
    }

    public void remove(long id, int type) {
        if (TYPE_POINT == type)
            pointIds.remove(id);
        if (TYPE_FELLING == type)
            fellingIds.remove(id);
    }

    /**
     * Duplicate ids collapse because the target is a set, e.g. adding [4, 4, 7] stores two ids.
     */
    public void select(List<Long> id, int type) {
        if (TYPE_POINT == type)
            pointIds.addAll(id);
        if (TYPE_FELLING == type)
            fellingIds.addAll(id);
    }

    public void remove(List<Long> id, int type) {
        if (TYPE_POINT == type)
            pointIds.removeAll(id);
        if (TYPE_FELLING == type)
            fellingIds.removeAll(id);
    }

    public void removeAll(int type) {
        if (TYPE_POINT == type)
            pointIds.clear();
        if (TYPE_FELLING == type)
            fellingIds.clear();
    }

    public void clear() {
        pointIds.clear();
        fellingIds.clear();
    }

    public boolean isSelect(Long id, int type) {
        if (TYPE_POINT == type)
            return pointIds.contains(id);
        if (TYPE_FELLING == type)
            return fellingIds.contains(id);
        return false;
    }

    /**
     * containsAll on an empty list is true, so an empty id list counts as fully selected. Callers
     * that want otherwise test emptiness first, as the group row in ForestryListAdapter does.
     */
    public boolean isSelect(List<Long> id, int type) {
        if (id == null) return false;
        if (TYPE_POINT == type)
            return pointIds.containsAll(id);
        if (TYPE_FELLING == type)
            return fellingIds.containsAll(id);
        return false;
    }

    /**
     * Returns a fresh copy the caller may change freely; its order follows HashSet iteration, not
     * the order of selection.
     */
    public ArrayList<Long> getSelectIds(int type) {
        if (TYPE_POINT == type)
            return new ArrayList<>(pointIds);
        if (TYPE_FELLING == type)
            return new ArrayList<>(fellingIds);
        return null;
    }

    /**
     * Adds both types together, e.g. three points and two fellings give 5.
     */
    public int getSelectSize() {
        return pointIds.size() + fellingIds.size();
    }

}
