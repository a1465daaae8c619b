/*
 * Keeps a Context and forwards point, site and category operations to the object returned by
 * PointDatabase.getInstance(ctx), fetched again on each call, so it keeps no database state
 * itself. Methods returning an id narrow PointDatabase's result with an (int) cast.
 * beginTransaction, setTransactionSuccessful, endTransaction and close have empty bodies.
 */
package com.zaldalio.gpstoolbox.db;

import android.content.Context;

import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.utils.Site;
import com.zaldalio.gpstoolbox.utils.SiteCategory;

import java.io.File;
import java.util.List;
import java.util.Map;

public class DBHelper {

    private static final String logTag = "DBHelper";
    private Context ctx;
    public DBHelper(Context ctx){
        this.ctx = ctx;
    }

    /**
     * Resolves where twhere.db lives from the Context; this call neither opens nor creates
     * anything.
     */
    public File getDatabasePath() {
        return ctx.getDatabasePath("twhere.db");
    }

    /**
     * Empty, as are the next two methods, so a begin, commit, end sequence around other calls does
     * no grouping of its own.
     */
    public void beginTransaction() {
    }

    public void setTransactionSuccessful() {
    }

    public void endTransaction() {
    }

    /**
     * Returns the id from PointDatabase.save cast to int. The cast keeps only the low 32 bits of a
     * larger value.
     */
    public int save(Site site) {
        return (int) PointDatabase.getInstance(ctx).save(site);
    }

    public void update(Site site) {
        PointDatabase.getInstance(ctx).update(site);
    }

    public void updateLoc(String loc,int id) {
        PointDatabase.getInstance(ctx).updateLoc(loc, id);
    }

    public List<Site> getSite(String dateTime){
        return PointDatabase.getInstance(ctx).getSite(dateTime);
    }

    public Site getSiteById(int id) {
        return PointDatabase.getInstance(ctx).getSiteById(id);
    }

    public List<Site> queryAll() {
        return PointDatabase.getInstance(ctx).queryAll();
    }

    /**
     * isFav and sortField are passed through unchanged; PointDatabase decides how they filter and
     * order the results.
     */
    public List<Site> querySiteByCategoryId(int categoryId,int isFav,String sortField) {
        return PointDatabase.getInstance(ctx).querySiteByCategoryId(categoryId, isFav, sortField);
    }

    public List<MyOverlayItem> queryMyOverlayItemAll() {
        return PointDatabase.getInstance(ctx).queryMyOverlayItemAll();
    }

    public MyOverlayItem queryMyOverlayItemById(int id) {
        return PointDatabase.getInstance(ctx).queryMyOverlayItemById(id);
    }

    public void delete(int id) {
        PointDatabase.getInstance(ctx).delete(id);
    }

    public void deleteByCategoryId(int categoryId) {
        PointDatabase.getInstance(ctx).deleteByCategoryId(categoryId);
    }

    public void deleteAll() {
        PointDatabase.getInstance(ctx).deleteAll();
    }

    public int addCategory(String name) {
        return (int) PointDatabase.getInstance(ctx).addCategory(name);
    }

    public int addCategory(String name,int lid) {
        return (int) PointDatabase.getInstance(ctx).addCategory(name, lid);
    }

    public void deleteCategory(int id) {
        PointDatabase.getInstance(ctx).deleteCategory(id);
    }

    public void updateCategory(String name,int id) {
        PointDatabase.getInstance(ctx).updateCategory(name, id);
    }

    public void updateFav(int id,int isFav) {
        PointDatabase.getInstance(ctx).updateFav(id, isFav);
    }

    public List<Map<String ,Object>> queryCategoryAll() {
        return PointDatabase.getInstance(ctx).queryCategoryAll();
    }

    public List<SiteCategory> queryCategoryAllObj() {
        return PointDatabase.getInstance(ctx).queryCategoryAllObj();
    }

    /**
     * Empty; the PointDatabase instance is not closed here.
     */
    public void close() {
    }
}
