/*
 * Keeps the chosen coordinate display system and its parameter set in a private SharedPreferences
 * file, and formats WGS84 longitude/latitude fixes in that system. The shared instance from
 * getInstance must get a Context through init before use; init opens the preferences and loads the
 * stored type and parameter set. GCJ and fixed UTM output come from CoordinateUtils. The other
 * types build a proj4j transform on each call, from WGS84 to the current entity's proj string.
 * Built-in parameter lists are read from JSON assets, and user-defined sets are stored as one JSON
 * list merged by id.
 */
package com.zaldalio.gpstoolbox.newest.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldalio.gpstoolbox.newest.beans.CoordinateParamEntity;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.osgeo.proj4j.CRSFactory;
import org.osgeo.proj4j.CoordinateReferenceSystem;
import org.osgeo.proj4j.CoordinateTransform;
import org.osgeo.proj4j.CoordinateTransformFactory;
import org.osgeo.proj4j.ProjCoordinate;

/**
 * 坐标转换工具类
 */

public class CoordinateParamUtils {
    /**
     * Lazily created in getInstance under lock, with a second null check inside the synchronized
     * block so that two racing callers create only one object.
     */
    private static CoordinateParamUtils instance;
    private static Object lock=new Object();
    private String spName="coordinate";
    private SharedPreferences sp;
    /**
     * Preference keys: the int type code, the JSON of the current parameter entity, and the JSON
     * array of custom entities.
     */
    private final String COORDINATE_TYPE="coordinate_type";
    private final String COORDINATE_PARAM="coordinate_param";
    private final String COORDINATE_CUSTOM="coordinate_custom";

    /**
     * Type codes stored under COORDINATE_TYPE. setCoordinateType treats every code up to 1 (WGS
     * and GCJ) as needing no parameter entity.
     */
    public static final int TYPE_WGS = 0;   // 世界标准84坐标
    public static final int TYPE_GCJ = 1;   // 国测局同心怪坐标
    public static final int TYPE_UTM_FIXED = 2; //固定参数UTM
    public static final int TYPE_CGCS2000=3;    //CGCS2000坐标
    public static final int TYPE_BEIJING=4;    //北京54坐标
    public static final int TYPE_XIAN=5; //西安80坐标
    public static final int TYPE_UTM_PARAM=6;//新UTM坐标

    private int coordinateType;
    /**
     * Cached current parameter set. It is used by the proj4j branches of both formatters and
     * lazily filled by getCurrentParam.
     */
    private CoordinateParamEntity entity;
    private Context context;

    // 坐标转换核心变量
    private String WGS84_PROJ = "+proj=longlat +datum=WGS84 +no_defs";
    private String BEIJING54_PROJ ="+proj=longlat +ellps=krass +towgs84=15.8,-154.4,-82.3,0,0,0,0 +no_defs";
    private String XIAN80_PROJ = "+proj=longlat +a=6378140 +b=6356755.288157528 +no_defs";

    private CRSFactory crsFactory;
    private CoordinateReferenceSystem wgs84;
    private CoordinateTransformFactory ctf;
    /**
     * One coordinate object reused for every transform; each call overwrites it and transforms it
     * in place.
     */
    private ProjCoordinate projCoordinate;
    public CoordinateParamUtils(){
        crsFactory = new CRSFactory();
        ctf = new CoordinateTransformFactory();
        projCoordinate=new ProjCoordinate();
    }

    /**
     * Every call returns the same object; its state holds only after init has run on it.
     */
    public static CoordinateParamUtils getInstance(){
        if(instance==null){
            synchronized (lock){
                if(instance==null){
                    instance=new CoordinateParamUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before any preference-backed method, since sp and context stay null until here.
     * Loading the type before the parameter matters because getCurrentParam's asset fallback
     * switches on coordinateType.
     */
    public void init(Context c){
        this.context =c;
        sp=context.getSharedPreferences(spName,Context.MODE_PRIVATE);
        getCoordinateType();
        getCurrentParam();
    }

    //CGCS2000
    public List<CoordinateParamEntity> getCGCS2000(){
        List<CoordinateParamEntity> result=null;
        InputStream inputStream=null;
        Gson gson=null;
        try{
            // Any IOException, including a missing asset, is printed and leaves result null.
            // Callers such as getCurrentParam check for null and for an empty list.
            inputStream=context.getAssets().open("param/CGCS2000.json");
            String data= FileUtils.readStringFromInputStream(inputStream,"utf-8");
            gson=new Gson();
            result=gson.fromJson(data,new TypeToken<List<CoordinateParamEntity>>(){}.getType());
        }catch (IOException e){
            e.printStackTrace();
        }finally {
            // The stream is closed on both the success and failure paths. A failure while closing
            // is ignored, so it cannot hide an already-parsed result.
            if(inputStream!=null){
                try{
                    inputStream.close();
                }catch (IOException e){
                }
            }
        }
        return result;
    }

    //获取北京54坐标系参数列表
    public List<CoordinateParamEntity> getBeijing54(){
        List<CoordinateParamEntity> result=null;
        InputStream inputStream=null;
        Gson gson=null;
        try{
            // Same read-and-parse steps as getCGCS2000, with the Beijing 54 asset.
            inputStream=context.getAssets().open("param/Beijing54.json");
            String data=FileUtils.readStringFromInputStream(inputStream,"utf-8");
            gson=new Gson();
            result=gson.fromJson(data,new TypeToken<List<CoordinateParamEntity>>(){}.getType());
        }catch (IOException e){
            e.printStackTrace();
        }finally {
            if(inputStream!=null){
                try{
                    inputStream.close();
                }catch (IOException e){
                }
            }
        }
        return result;
    }

    //获取西安80参数列表

    public List<CoordinateParamEntity> getXian80(){
        List<CoordinateParamEntity> result=null;
        InputStream inputStream=null;
        Gson gson=null;
        try{
            // Same read-and-parse steps as getCGCS2000, with the Xian 80 asset.
            inputStream=context.getAssets().open("param/Xian80.json");
            String data=FileUtils.readStringFromInputStream(inputStream,"utf-8");
            gson=new Gson();
            result=gson.fromJson(data,new TypeToken<List<CoordinateParamEntity>>(){}.getType());
        }catch (IOException e){
            e.printStackTrace();
        }finally {
            if(inputStream!=null){
                try{
                    inputStream.close();
                }catch (IOException e){

                }
            }
        }
        return result;
    }

    //获取WGS84UTM参数列表
    public List<CoordinateParamEntity> getUTM(){
        List<CoordinateParamEntity> result=null;
        InputStream inputStream=null;
        Gson gson=null;
        try{
            // Same read-and-parse steps as getCGCS2000, with the WGS84 UTM asset.
            inputStream=context.getAssets().open("param/wgs84utm.json");
            String data=FileUtils.readStringFromInputStream(inputStream,"utf-8");
            gson=new Gson();
            result=gson.fromJson(data,new TypeToken<List<CoordinateParamEntity>>(){}.getType());
        }catch (IOException e){
            e.printStackTrace();
        }finally {
            if(inputStream!=null){
                try{
                    inputStream.close();
                }catch (IOException e){

                }
            }
        }
        return result;
    }

    /**
     * 设置当前选中最终参数
     * @param param
     */
    public void setCurrentParam(CoordinateParamEntity param){
        this.entity =param;
        // A null param clears the cached entity but leaves the stored JSON untouched, so a later
        // getCurrentParam reloads the previously saved set.
        if(entity!=null){
            Gson gson=new Gson();
            String json=gson.toJson(param);
            sp.edit().putString(COORDINATE_PARAM,json).apply();
        }
    }

    /**
     * 获取当前参数
     * @return
     */
    public CoordinateParamEntity getCurrentParam(){
        // A cached entity is returned as is, even if the type has since changed to another
        // parameter-based code.
        if(entity==null){
            Gson gson;
            String json=sp.getString(COORDINATE_PARAM,"");
            // Saved JSON takes priority over the type. For example, a stored Xian 80 set is
            // returned even when the type is CGCS2000.
            if(!TextUtils.isEmpty(json)){
                gson=new Gson();
                entity=gson.fromJson(json,CoordinateParamEntity.class);
                return entity;
            }
            // When nothing is saved, the first entry of the type's asset list is used. WGS, GCJ
            // and fixed UTM have no case here, so the result stays null. This default is cached
            // but not written to preferences.
            switch (coordinateType){
                case TYPE_CGCS2000:
                    List<CoordinateParamEntity> list3=getInstance().getCGCS2000();
                    if(list3!=null &&list3.size()>0){
                        entity=list3.get(0);
                    }
                    break;
                case TYPE_BEIJING:
                    List<CoordinateParamEntity> list4=getInstance().getBeijing54();
                    if(list4!=null&&list4.size()>0){
                        entity=list4.get(0);
                    }
                    break;
                case TYPE_XIAN:
                    List<CoordinateParamEntity> list5=getInstance().getXian80();
                    if(list5!=null&&list5.size()>0){
                        entity=list5.get(0);
                    }
                    break;
                case TYPE_UTM_PARAM:
                    List<CoordinateParamEntity> list6=getInstance().getUTM();
                    if(list6!=null&&list6.size()>0){
                        entity=list6.get(0);
                    }
            }
        }
        return entity;
    }

    /**
     * 设置坐标系显示方式
     * @param type
     */
    public void setCoordinateType(int type){
        // Only for WGS or GCJ is the cached entity dropped. Switching between parameter-based
        // types keeps the old entity until setCurrentParam is called.
        if(type<=1){
            entity=null;
        }
        coordinateType=type;
        sp.edit().putInt(COORDINATE_TYPE,type).apply();
    }

    public int getCoordinateType(){
        // Re-reads from preferences on every call, which also refreshes the cached field used by
        // the formatters. The default is WGS when no value has been stored.
        coordinateType=sp.getInt(COORDINATE_TYPE,TYPE_WGS);
        return coordinateType;
    }

    public void saveCustomParam(CoordinateParamEntity param){
        if(param==null){
            return;
        }
        Gson gson;
        boolean isExist=false;
        String json=sp.getString(COORDINATE_CUSTOM,"");
        gson=new Gson();
        List<CoordinateParamEntity> list=new ArrayList<>();
        // With no stored JSON, the list starts empty, so the first save produces a one-element
        // array.
        if(!TextUtils.isEmpty(json)){
            list=gson.fromJson(json,new TypeToken<List<CoordinateParamEntity>>(){}.getType());
            for (CoordinateParamEntity item:list) {
                // Matching is by id. Every stored item with the same id gets all listed fields
                // copied from param. For example, saving id "a" over the list [a, b] rewrites a in
                // place and keeps the order [a, b].
                if (param.getId().equals(item.getId())){
                    isExist=true;
                    item.setLat(param.getLat());
                    item.setLon(param.getLon());
                    item.setCoordinatetype(param.getCoordinatetype());
                    item.setName(param.getName());
                    item.setParamStr(param.getParamStr());
                    item.setScale(param.getScale());
                    item.setTitle(param.getTitle());
                    item.setXoffset(param.getXoffset());
                    item.setYoffset(param.getYoffset());
                }
            }
        }
        // An unmatched id is appended. The whole list is then written back as one JSON string.
        if(!isExist){
            list.add(param);
        }
        json=gson.toJson(list);
        sp.edit().putString(COORDINATE_CUSTOM,json).apply();
    }

    /**
     * 获取已保存的自定义参数
     * @return
     */
    public List<CoordinateParamEntity> getCustomParam(){
        List<CoordinateParamEntity> list=null;
        Gson gson;
        String json=sp.getString(COORDINATE_CUSTOM,"");
        gson=new Gson();
        // Returns null, not an empty list, when nothing has been saved.
        if(!TextUtils.isEmpty(json)){
            list=gson.fromJson(json,new TypeToken<List<CoordinateParamEntity>>(){}.getType());
        }
        return list;
    }

    /**
     * 获得格式化的坐标，含单位
     * @param lon
     * @param lat
     * @return
     */
    public String getCoordinateString(double lon,double lat,double altitude){
        // GCJ output: the two converted values are printed to at most six decimals behind a "g"
        // prefix. For example, 116.3974129 becomes "116.397413".
        if(TYPE_GCJ==coordinateType){
            double[] ds=CoordinateUtils.wgs2GCJ(lat,lon);
            DecimalFormat decimalFormat=new DecimalFormat("#.######");
            return "g"+decimalFormat.format(ds[1])+","+decimalFormat.format(ds[0]);
        } else if(TYPE_UTM_FIXED==coordinateType){
            return CoordinateUtils.wgs2UTM(lat,lon);
        } else {
            // Reads the cached field directly, without calling getCurrentParam. Without a loaded
            // entity, the parameter-based types return an empty string.
            if(entity==null){
                return "";
            }
            // Both CRS objects and the transform are rebuilt on every call. The entity's id serves
            // as the CRS name, and its paramStr is the proj definition.
            wgs84 = crsFactory.createFromParameters("wgs84", WGS84_PROJ);
            CoordinateReferenceSystem dest=crsFactory.createFromParameters(entity.getId(), entity.getParamStr());
            CoordinateTransform ct=ctf.createTransform(wgs84, dest);
            // The input is ordered x = longitude, y = latitude to match the longlat source
            // definition. Altitude is passed as z.
            projCoordinate.setValue(lon,lat,altitude);
            ct.transform(projCoordinate,projCoordinate);
            // Projected values are shown to at most two decimals, with trailing zeros dropped. For
            // example, 4321.456 becomes "4321.46" and 12.50 becomes "12.5".
            DecimalFormat decimalFormat=new DecimalFormat("#.##");
            return "XY:"+decimalFormat.format(projCoordinate.x)+","+decimalFormat.format(projCoordinate.y);
        }
    }

    public String[] transformCoordinate(double lon,double lat){
        String[] result=null;
        // WGS needs no conversion, so null is returned rather than the input formatted as strings.
        if(TYPE_WGS==coordinateType){
            return result;
        }
        if(TYPE_GCJ==coordinateType){
            double[] ds=CoordinateUtils.wgs2GCJ(lat,lon);
            DecimalFormat decimalFormat=new DecimalFormat("#.######");
            // Same six-decimal GCJ formatting as getCoordinateString, returned as a two-element
            // array without a prefix.
            result=new String[2];
            result[0]=decimalFormat.format(ds[1]);
            result[1]=decimalFormat.format(ds[0]);
        } else if(TYPE_UTM_FIXED==coordinateType){
            result=CoordinateUtils.wgs2UTMs(lat,lon);
        } else {
            // A parameter-based type with no loaded entity also yields null.
            if(entity==null){
                return result;
            }
            wgs84 = crsFactory.createFromParameters("wgs84", WGS84_PROJ);
            CoordinateReferenceSystem dest=crsFactory.createFromParameters(entity.getId(), entity.getParamStr());
            CoordinateTransform ct=ctf.createTransform(wgs84, dest);
            // Only x and y are set, so the transform works from longitude and latitude alone.
            // Elements 0 and 1 of the result hold the projected x and y, each to at most two
            // decimals.
            projCoordinate.setValue(lon,lat);
            ct.transform(projCoordinate,projCoordinate);
            DecimalFormat decimalFormat=new DecimalFormat("#.##");
            result=new String[2];
            result[0]=decimalFormat.format(projCoordinate.x);
            result[1]=decimalFormat.format(projCoordinate.y);
        }
        return result;
    }
}
