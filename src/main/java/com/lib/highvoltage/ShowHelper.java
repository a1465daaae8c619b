/*
 * Keeps process-wide visibility state for map elements in three id sets: one for points, one for
 * lines and one for areas. The sets are reached through a single lazily created instance. Showing
 * an id adds it to the matching set, hiding removes it, and the query methods test membership, so
 * an id counts as shown exactly while it is in its set. The sets hold no duplicates, so showing
 * the same id twice and then hiding it once leaves it hidden.
 */
package com.lib.highvoltage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShowHelper {

    /**
     * Created on the first getInstance call. The second null check inside the lock stops two
     * threads that both saw null from each building an instance.
     */
    static ShowHelper instance;
    static Object lock = new Object();

    public static ShowHelper getInstance() {
        if (null == instance) {
            synchronized (lock) {
                if (null == instance) {
                    instance = new ShowHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Membership in these HashSets is the whole visibility state, and no ordering of ids is kept.
     */
    private Set<Long> idPoints;
    private Set<Long> idLines;
    private Set<Long> idAreas;

    private ShowHelper() {
        idPoints = new HashSet<>();
        idLines = new HashSet<>();
        idAreas = new HashSet<>();
    }

    //--------------------------------点的显隐---------------------------

    public void showPoint(Long id) {
        idPoints.add(id);
    }

    public void showPoint(List<Long> ids) {
        idPoints.addAll(ids);
    }

    public void hidePoint(Long id) {
        idPoints.remove(id);
    }

    /**
     * Removes each listed id and ignores ids that were not shown.
     */
    public void hidePoint(List<Long> ids) {
        idPoints.removeAll(ids);
    }

    public void hideAllPoint() {
        idPoints.clear();
    }

    public boolean isShowPoint(Long id) {
        return idPoints.contains(id);
    }

    /**
     * True only when every listed id is shown. Null returns false, while an empty list returns
     * true because containsAll of nothing succeeds.
     */
    public boolean isShowPoint(List<Long> ids) {
        if (null == ids) {
            return false;
        }
        return idPoints.containsAll(ids);
    }

    public int getShowPointSize() {
        return idPoints.size();
    }

    /**
     * Returns a fresh copy, so changing the returned list does not change what is shown.
     */
    public ArrayList<Long> getShowPoints() {
        return new ArrayList<>(idPoints);
    }

    //--------------------------------线的显隐---------------------------

    public void showLine(Long id) {
        idLines.add(id);
    }

    public void showLine(List<Long> ids) {
        idLines.addAll(ids);
    }

    public void hideLine(Long id) {
        idLines.remove(id);
    }

    public void hideLine(List<Long> ids) {
        idLines.removeAll(ids);
    }


    public void hideAllLine() {
        idLines.clear();
    }

    public boolean isShowLine(Long id) {
        return idLines.contains(id);
    }

    /**
     * Follows the same rule as the point check: an empty list counts as all shown.
     */
    public boolean isShowLine(List<Long> ids) {
        return idLines.containsAll(ids);
    }

    public ArrayList<Long> getShowLines() {
        return new ArrayList<>(idLines);
    }

    public int getShowLineSize() {
        return idLines.size();
    }

    //--------------------------------区的显隐---------------------------

    public void showArea(Long id) {
        idAreas.add(id);
    }

    public void showArea(List<Long> ids) {
        idAreas.addAll(ids);
    }

    public void hideArea(Long id) {
        idAreas.remove(id);
    }

    public void hideArea(List<Long> ids) {
        idAreas.removeAll(ids);
    }


    public void hideAllArea() {
        idAreas.clear();
    }

    public boolean isShowArea(Long id) {
        return idAreas.contains(id);
    }

    public boolean isShowArea(List<Long> ids) {
        return idAreas.containsAll(ids);
    }

    public ArrayList<Long> getShowAreas() {
        return new ArrayList<>(idAreas);
    }

    public int getShowAreaSize() {
        return idAreas.size();
    }

}
