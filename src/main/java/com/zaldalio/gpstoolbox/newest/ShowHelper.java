/*
 * Keeps three independent sets of integer ids, for points, lines and areas, that record which
 * items are currently shown. Callers share one instance from getInstance, mark ids shown or
 * hidden, and query membership, counts or copies.
 */
package com.zaldalio.gpstoolbox.newest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShowHelper {
    static ShowHelper instance;
    static Object lock = new Object();
    /**
     * These are sets, so showing an id twice keeps one copy and hiding an id that is not there
     * does nothing.
     */
    private Set<Integer> idPoints = new HashSet<>();
    private Set<Integer> idLines = new HashSet<>();
    private Set<Integer> idAreas = new HashSet<>();

    private ShowHelper() {
    }

    /**
     * Creates the instance on the first call; the second null check inside the lock stops a thread
     * that waited on the lock from making another one.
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

    public void showPoint(Integer id) {
        idPoints.add(id);
    }

    public void showPoint(List<Integer> ids) {
        idPoints.addAll(ids);
    }

    public void hidePoint(Integer id) {
        idPoints.remove(id);
    }

    public void hidePoint(List<Integer> ids) {
        idPoints.removeAll(ids);
    }

    public void hideAllPoint() {
        idPoints.clear();
    }

    public boolean isShowPoint(Integer id) {
        return idPoints.contains(id);
    }

    /**
     * Null or empty input gives false; otherwise every id must be shown, e.g. with {1,2} shown,
     * [1,2] gives true and [1,3] false.
     */
    public boolean isShowPoint(List<Integer> ids) {
        if (ids != null && !ids.isEmpty()) {
            return idPoints.containsAll(ids);
        }

        return false;
    }

    /**
     * Returns true at the first shown id, e.g. [3,2] against {1,2} stops at 2; null or empty gives
     * false.
     */
    public boolean isShowPointSome(List<Integer> ids){
        if (ids != null && !ids.isEmpty()) {
            for (Integer id:ids){
                if(idPoints.contains(id)){
                    return true;
                }
            }
        }
        return false;
    }

    public int getShowPointSize(){
        return idPoints.size();
    }

    /**
     * Returns a new list in the set's unspecified iteration order, so editing the list leaves the
     * shown set unchanged.
     */
    public ArrayList<Integer> getShowPoints(){
        return new ArrayList<>(idPoints);
    }

    public void showLine(Integer id) {
        idLines.add(id);
    }

    public void showLine(List<Integer> ids) {
        idLines.addAll(ids);
    }

    public void hideLine(Integer id) {
        idLines.remove(id);
    }

    public void hideLine(List<Integer> ids) {
        idLines.removeAll(ids);
    }

    public void hideAllLine() {
        idLines.clear();
    }

    public boolean isShowLine(Integer id) {
        return idLines.contains(id);
    }

    /**
     * Unlike isShowPoint(List), an empty list returns true here because containsAll of nothing
     * holds, and a null list throws NullPointerException.
     */
    public boolean isShowLine(List<Integer> ids) {
        return idLines.containsAll(ids);
    }

    public ArrayList<Integer> getShowLines(){
        return new ArrayList<>(idLines);
    }

    public int getShowLineSize(){
        return idLines.size();
    }

    public void showArea(Integer id) {
        idAreas.add(id);
    }

    public void showArea(List<Integer> ids) {
        idAreas.addAll(ids);
    }

    public void hideArea(Integer id) {
        idAreas.remove(id);
    }

    public void hideArea(List<Integer> ids) {
        idAreas.removeAll(ids);
    }

    public void hideAllArea() {
        idAreas.clear();
    }

    public boolean isShowArea(Integer id) {
        return idAreas.contains(id);
    }

    /**
     * Same empty and null behavior as isShowLine(List).
     */
    public boolean isShowArea(List<Integer> ids) {
        return idAreas.containsAll(ids);
    }

    public ArrayList<Integer> getShowAreas(){
        return new ArrayList<>(idAreas);
    }

    public int getShowAreaSize(){
        return idAreas.size();
    }
}
