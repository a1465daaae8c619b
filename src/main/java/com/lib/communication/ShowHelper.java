/*
 * Process-wide registry of which point, line and area ids are currently shown. It keeps three
 * independent id sets in a lazily created singleton. Callers mark ids shown or hidden singly or by
 * list, test membership, and get snapshot copies; a change to one set never touches the others.
 * Because these are sets, showing the same id twice keeps one entry and hiding an absent id does
 * nothing.
 */
package com.lib.communication;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShowHelper {
    private ShowHelper() {
    }

    static ShowHelper instance;
    static Object lock = new Object();

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static ShowHelper getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ShowHelper();
                }
            }
        }
        return instance;
    }

    private Set<Long> idPoints = new HashSet<>();
    private Set<Long> idLines = new HashSet<>();
    private Set<Long> idAreas = new HashSet<>();

    public void showPoint(Long id) {
        idPoints.add(id);
    }

    public void showPoint(List<Long> ids) {
        idPoints.addAll(ids);
    }

    public void hidePoint(Long id) {
        idPoints.remove(id);
    }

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
     * Returns false for null. An empty list returns true, since containsAll of nothing holds.
     */
    public boolean isShowPoint(List<Long> ids) {
        if (ids == null) {
            return false;
        }
        return idPoints.containsAll(ids);
    }

    public int getShowPointSize() {
        return idPoints.size();
    }

    /**
     * Builds a new list on each call, so editing the result leaves the shown set unchanged; the
     * order follows the HashSet and is not fixed.
     */
    public ArrayList<Long> getShowPoints() {
        return new ArrayList<>(idPoints);
    }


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
     * Same containsAll rule as isShowPoint: with lines {1,2}, the query [1,2] gives true and [1,3]
     * gives false.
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
