/*
 * Loads marker icon metadata from two JSON assets into a singleton registry and turns icon entries
 * into bitmaps scaled for map markers. attachContext must be called before init or any bitmap
 * method, since each of them reads assets or resources through the stored application context.
 * init fills an id-keyed map and a list of URL-to-id entries. getDrawableById looks an id up in
 * that map, falls back to the marker icon database table and adds what it finds to the map, then
 * getDrawable decodes the bitmap, scales it to a 20dp width and optionally tints it.
 */
package com.zaldalio.gpstoolbox.newest.icon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.util.TypedValue;

import androidx.core.graphics.drawable.DrawableCompat;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldalio.gpstoolbox.newest.utils.FileUtils;
import com.zaldalio.gpstoolbox.newest.utils.JsonUtils;
import com.zaldalio.gpstoolbox.newest.utils.StorageMaster;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.lib.comm.db.AnalyzeDatabase;
import com.lib.comm.db.MarkerIcon;
import com.lib.commui.nova.util.Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IconManager {

    /**
     * Created on the first call to getInstance and shared by every caller after that.
     */
    private static IconManager instance;

    private static final String ASSET_CONFIGUE_PATH = "marker_icons/icons.txt";
    private static final String ASSET_GOOGLE_PATH = "marker_icons/google.json";
    private static Object lock = new Object();

    /**
     * Keyed by IconEntity id, so a later entry with the same id replaces an earlier one, both when
     * the asset is parsed and when getDrawableById adds database rows.
     */
    Map<Integer, IconEntity> iconEntityMap = new HashMap<>();
    /**
     * Scanned in order by getGoogleIconId, so the first entry whose url matches wins.
     */
    List<GoogleIconEntity> googleIconEntities = new ArrayList<>();
    LruCache<String, Bitmap> iconCache = new LruCache<>(10);

    LruCache<String, Bitmap> backgroudCache = new LruCache<>(5);
    LruCache<String, BitmapDrawable> drawableLruCache = new LruCache<>(15);

    private Context context;


    /**
     * The outer null test skips locking once the instance exists. The inner test under the lock
     * stops two threads that both saw null from each creating an instance.
     */
    public static IconManager getInstance() {

        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new IconManager();
                }
            }
        }
        return instance;
    }

    private IconManager() {

    }

    public void attachContext(Context context) {
        // Storing the application context keeps the long-lived singleton from holding on to an
        // activity that a caller passes in.
        this.context = context.getApplicationContext();
    }

    /**
     * An IOException is printed and stops loading. A failure opening icons.txt leaves both
     * collections as they were, while a failure opening google.json leaves the new map in place
     * and the old google list untouched.
     */
    public void init() {
        //从asset中解析 icons.txt 和 google.json 加载图标数据

        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(ASSET_CONFIGUE_PATH);
            String json = FileUtils.readStringFromInputStream(inputStream, "utf-8");
            Gson gson = new Gson();
            List<IconEntity> list = gson.fromJson(json, new TypeToken<List<IconEntity>>() {
            }.getType());
            // Cleared only after the new list has been read and parsed, so a failed read keeps the
            // previous map.
            iconEntityMap.clear();
            for (IconEntity entity : list) {
                iconEntityMap.put(entity.getId(), entity);
            }
            attachWeight();
            inputStream = context.getAssets().open(ASSET_GOOGLE_PATH);
            String googleJson = FileUtils.readStringFromInputStream(inputStream, "utf-8");
            List<GoogleIconEntity> googles = gson.fromJson(googleJson, new TypeToken<List<GoogleIconEntity>>() {
            }.getType());
            googleIconEntities.clear();
            googleIconEntities.addAll(googles);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private void attachWeight(){

    }

    /**
     * Returns a new list on each call, so callers can reorder it without touching the map. For
     * example, weights 50, 20 and 50 with ids 105, 201 and 101 come out in the order 101, 105,
     * 201.
     */
    public List<IconEntity> getIconEntityList() {
        //按权重降序排列,权重相同时按id升序
        List<IconEntity> list = new ArrayList<>(iconEntityMap.values());
        Collections.sort(list, new ComparatorByWeight(-1));

        return list;
    }

    //根据id获取对应的图标,本地没有时从数据库查找,仍不存在则返回id:0对应的图标
    public BitmapDrawable getDrawableById(int id) {
        // A map hit skips the database query. Rows found in the database are put into the map, so
        // later calls for the same id are served from memory.
        IconEntity entity = iconEntityMap.get(id);
        if (entity == null) {
            MarkerIcon icon = AnalyzeDatabase.getInstance().markerIconDao().selectByMarkerStyle(id);
            if (icon != null) {
                entity = new IconEntity();
                entity.setAnchor((float) icon.getAnchorU(), (float) icon.getAnchorV());
                entity.setId(icon.getMarkerStyle());
                entity.setPath(icon.getName());
                entity.setTint(icon.isTint());
                entity.setWeight(icon.getWeight());
                entity.setTintColor(icon.getTintColor());
                // mid is set only for rows whose user id is positive; otherwise it keeps the
                // entity's default.
                if (icon.getUserId() > 0) {
                    entity.setMid((int) icon.getId());
                }
                iconEntityMap.put(entity.getId(), entity);
            } else {
                Log.e("wgg", "getDrawableById  error!!  " + id);
                // Falls back to the entry with id 0. If the map has no id 0 either, entity stays
                // null and is passed on as null.
                entity = iconEntityMap.get(0);
            }

        }
        return getDrawable(entity);
    }

    /**
     * Returns null when no bitmap can be decoded. Ids above 429 are read as <id>.png from the
     * marker style directory on storage, and lower ids from the asset path stored in the entry.
     */
    public BitmapDrawable getDrawable(IconEntity iconEntity) {
        BitmapDrawable drawable = null;
        Bitmap bm;
        if (iconEntity.getId() > 429)
            bm = loadBitmapFromStorage(iconEntity.getId());
        else
            bm = loadBitmapFromAssets(iconEntity.getPath());
        if (bm != null) {
            // The target is 20dp converted to pixels. On a density-3 screen that is 60px, so a
            // 120x160 bitmap is scaled by 0.5 to 60x80, keeping its aspect ratio because the same
            // factor is used on both axes.
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                    context.getResources().getDisplayMetrics());
            int bmWidth = bm.getWidth();
            int bmHeight = bm.getHeight();
            if (bmWidth != width) {
                try {
                    //压缩图标到统一大小
                    Matrix matrix = new Matrix();
                    float scale = (float) width / bmWidth;
                    matrix.postScale(scale, scale);
                    Bitmap mBitmap = Bitmap.createBitmap(bm, 0, 0, bmWidth, bmHeight, matrix, true);
                    // The original is recycled only after the scaled copy exists. If createBitmap
                    // runs out of memory, the unscaled bitmap is kept and used.
                    bm.recycle();
                    bm = mBitmap;
                } catch (OutOfMemoryError e) {
                    Log.e("xxx", "------error----->" + e.getMessage());
                }
            }
            drawable = new BitmapDrawable(context.getResources(), bm);
            if (iconEntity.isTint()) {
                // Color.parseColor throws IllegalArgumentException unless the tint string is in a
                // form it accepts, such as #RRGGBB or #AARRGGBB.
                DrawableCompat.setTint(drawable, Color.parseColor(iconEntity.getTintColor()));
            }
        }
        return drawable;
    }

    //生成图标配置Json并保存到外部存储
    public void createJson() {
        // Entries are added in the order below, then logged and written as JSON to icons.txt in
        // folder 1 of external storage.
        List<IconEntity> list = new ArrayList<>();
        IconEntity entity = new IconEntity();
        entity.setId(0);
        entity.setPath("marker_icons/old_gps/" + "ic_fav_0.png");
        list.add(entity);
        entity = new IconEntity();
        entity.setId(1);
        entity.setPath("marker_icons/old_gps/" + "ic_fav_1.png");
        list.add(entity);
        entity = new IconEntity();
        entity.setId(2);
        entity.setPath("marker_icons/old_gps/" + "ic_fav_2.png");
        list.add(entity);
        entity = new IconEntity();
        entity.setId(3);
        entity.setPath("marker_icons/old_gps/" + "ic_fav_3.png");
        list.add(entity);
        entity = new IconEntity();
        entity.setId(4);
        entity.setPath("marker_icons/old_gps/" + "ic_fav_4.png");
        list.add(entity);
        entity = new IconEntity();
        entity.setId(5);
        entity.setPath("marker_icons/old_gps/" + "ic_fav_5.png");
        list.add(entity);
        entity = new IconEntity();
        entity.setId(-1);
        entity.setPath("marker_icons/old_gps/" + "icon_nav_start_h.png");
        list.add(entity);
        entity = new IconEntity();
        entity.setId(-2);
        entity.setPath("marker_icons/old_gps/" + "icon_nav_end_h.png");
        list.add(entity);
        entity = new IconEntity();
        entity.setId(100);
        entity.setPath("marker_icons/old_gps/" + "icon_openmap_mark.png");
        list.add(entity);
        // Ids 6 to 92 are centre-anchored and tinted with the color string built from 0xFF0000FF.
        for (int i = 6; i <= 92; i++) {
            entity = new IconEntity();
            entity.setId(i);
            entity.setAnchor(0.5f, 0.5f);
            entity.setPath("marker_icons/old_gps/" + String.format("marker_icon_%d.png", i));
            //背景着色
            entity.setTint(true);
            entity.setTintColor(UIUtils.colorAsAndroidString(0xFF0000FF));
            list.add(entity);
        }
        for (int i = 1; i <= 3; i++) {
            //用户图标 id从201开始
            entity = new IconEntity();
            // Gives ids 201, 202 and 203, with files marker_icon_201.png to marker_icon_203.png.
            int id = i + 200;
            entity.setId(id);
            entity.setWeight(20);
            entity.setAnchor(0.5f, 1f);
            entity.setPath("marker_icons/user/" + String.format("marker_icon_%d.png", id));
            //背景着色
            entity.setTint(false);
            list.add(entity);
        }
        // Ids 101 to 190, all at weight 50, so they sort ahead of the weight-20 user icons in
        // getIconEntityList.
        for (int i = 1; i <= 90; i++) {
            entity = new IconEntity();
            entity.setId(i + 100);
            entity.setWeight(50);
            entity.setAnchor(0.5f, 1f);
            // Entries 54 to 58, 74, 75 and 81 (ids 154 to 158, 174, 175 and 181) are
            // centre-anchored. Entries 82 and up (ids 182 to 190) anchor at the bottom-left
            // corner, and the rest at bottom centre.
            if (i >= 54 && i <= 58 || i == 74 || i == 75 || i == 81) {
                entity.setAnchor(0.5f, 0.5f);
            }
            if (i >= 82) {
                entity.setAnchor(0f, 1f);
            }
            // Pads the number to three digits: i = 7 gives _007.png and i = 42 gives _042.png.
            if (i < 10) {
                entity.setPath("marker_icons/google/" + String.format("_00%d.png", i));

            } else {
                entity.setPath("marker_icons/google/" + String.format("_0%d.png", i));
            }
            //背景着色
            entity.setTint(false);
            list.add(entity);
        }
        Log.d("wgg", "IconJson=" + JsonUtils.toJson(list));
        String path = Environment.getExternalStorageDirectory().getPath() + "/1/icons.txt";
        FileUtils.saveStringToFile(JsonUtils.toJson(list), path);
    }

    private Bitmap loadBitmapFromStorage(int id) {
        // Finds the directory through Utils.getContext() rather than the attached context.
        // decodeFile returns null when the file is absent or can't be decoded, which makes
        // getDrawable return null.
        String path = StorageMaster.getMarkerStyleIconPath(Utils.getContext()) + File.separator + id + ".png";
        return BitmapFactory.decodeFile(path);
    }

    private Bitmap loadBitmapFromAssets(String path) {
        Bitmap bitmap = null;
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(path);
            // decodeStream returns null for data it can't decode. A missing asset throws
            // IOException, which is printed and also yields null.
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Decodes a drawable resource, scales it to 12dp wide, or to weight * 3 + 5 pixels when weight
     * is positive, and wraps it as a BitmapDescriptor. For weight 4 the width is 17px, so a
     * 34px-wide image is halved.
     */
    public BitmapDescriptor getLineStartEnd(int resId, int weight) {
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bm != null) {
            int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                    context.getResources().getDisplayMetrics());
            if (weight > 0) {
                // This width is in raw pixels, not dp, unlike the 12dp default.
                width = weight * 3 + 5;
            }
            int bmWidth = bm.getWidth();
            int bmHeight = bm.getHeight();
            if (bmWidth != width) {
                try {
                    Matrix matrix = new Matrix();
                    float scale = (float) width / bmWidth;
                    matrix.postScale(scale, scale);
                    Bitmap mBitmap = Bitmap.createBitmap(bm, 0, 0, bmWidth, bmHeight, matrix, true);
                    bm.recycle();
                    bm = mBitmap;
                } catch (OutOfMemoryError e) {
                    Log.e("xxx", "------error----->" + e.getMessage());
                }
            }
        }
        BitmapDescriptor bmd = BitmapDescriptorFactory.fromBitmap(bm);

        if (bm != null) {
            bm.recycle();
        }

        return bmd;
    }

    /**
     * Returns 0 for a null or empty url, before init has loaded any entries, or when nothing
     * matches. The comparison is exact and case-sensitive.
     */
    public int getGoogleIconId(String url) {
        if (TextUtils.isEmpty(url)) return 0;
        if (googleIconEntities.size() == 0) return 0;
        for (GoogleIconEntity entity : googleIconEntities) {
            if (entity.getUrl().equals(url)) return entity.getId();
        }
        return 0;
    }

    /**
     * Orders by weight in the chosen direction and breaks ties by ascending id in either mode.
     */
    public static class ComparatorByWeight implements Comparator<IconEntity> {
        public static final int MODE_ASC = 1;
        public static final int MODE_DSC = -1;

        private int mode = 1;

        /**
         * Any negative argument means descending and zero or positive means ascending, so mode
         * only ever holds 1 or -1.
         */
        public ComparatorByWeight(int mode) {
            if (mode < 0) {
                this.mode = MODE_DSC;
            } else {
                this.mode = MODE_ASC;
            }
        }

        public ComparatorByWeight() {
            this(MODE_ASC);
        }

        @Override
        public int compare(IconEntity lh, IconEntity rh) {
            // Null entries sort first in ascending mode and last in descending mode.
            if (lh == null && rh == null) return 0;
            if (lh == null) return -1 * mode;
            if (rh == null) return 1 * mode;
            if (lh.getWeight() < rh.getWeight()) return -1 * mode;
            if (lh.getWeight() > rh.getWeight()) return 1 * mode;
            // Ids are compared without mode, so equal weights stay in ascending id order even in
            // descending mode, which gives getIconEntityList its tie order.
            if (lh.getId() < rh.getId()) return -1;
            if (lh.getId() > rh.getId()) return 1;
            return 0;
        }
    }
}
