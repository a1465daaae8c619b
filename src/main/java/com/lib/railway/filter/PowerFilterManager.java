/*
 * Holds one shared set of line and point-type filters, built from two key sets stored as JSON in
 * the app's files directory. Construction loads the keys and builds the filters once. The add and
 * remove methods change only the key sets, so callers must call initFilters to rebuild the filter
 * lists and saveKeys to write the keys out. process accepts a node only if it passes both groups:
 * within a group, one matching filter is enough, and an empty group accepts everything.
 */
package com.lib.railway.filter;

import android.content.Context;

import com.google.gson.Gson;
import com.lib.map.utils.FileUtils;
import com.lib.railway.beans.PowerNode;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 电力筛选器管理
 */
public class PowerFilterManager {
    private static PowerFilterManager instance;
    /**
     * Guards the one-time creation in getInstance.
     */
    private static Object lock=new Object();
    private Context context;
    private KeyS keyS;
    private List<Filter> lineFilters;
    private List<Filter> typeFilters;
    private final String configFileName="filter_modules";
    private File basePath;
    /**
     * Shape of the saved JSON: line number keys and point type keys, which initFilters turns into
     * LineFilter and TypeFilter objects.
     */
    public class KeyS {
        private Set<String> lineKeys;
        private Set<String> typeKeys;

        public Set<String> getLineKeys() {
            return lineKeys;
        }

        public Set<String> getTypeKeys() {
            return typeKeys;
        }

        public KeyS(){
            lineKeys = new HashSet<>();
            typeKeys = new HashSet<>();
        }

    }

    /**
     * loadSetting must run first because initFilters reads keyS. The first caller's context is
     * kept for the life of the instance.
     */
    private PowerFilterManager(Context context){
        this.context=context;
        lineFilters=new ArrayList<>();
        typeFilters=new ArrayList<>();
        basePath= context.getFilesDir();
        loadSetting();
        initFilters();
    }

    /**
     * Later calls return the existing instance and ignore the context passed in.
     */
    public static PowerFilterManager getInstance(Context context){
        if(instance==null){
            synchronized (lock){
                if(instance==null){
                    instance= new PowerFilterManager(context);
                }
            }
        }
        return  instance;
    }

    private void loadSetting() {
        try {
            // Reads filter_modules from the files directory; a missing or unreadable file lands in
            // the catch.
            String json = FileUtils.readStringFromFile(new File(basePath,configFileName).getPath(), "utf-8");
            Gson gson=new Gson();
            keyS=gson.fromJson(json,KeyS.class);
            // fromJson returns null for empty text, so an empty file also yields empty key sets.
            if(keyS==null){
                keyS=new KeyS();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // missing or unreadable settings fall back to an empty configuration
            keyS=new KeyS();
        }
    }

    private void saveSetting() {
        try {
            File file=new File(basePath,configFileName);
            Gson gson=new Gson();
            String json=gson.toJson(keyS);
            FileUtils.saveStringToFile(json,file.getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing first lets this run again after key edits without duplicating filters. Filter order
     * follows HashSet iteration, not the order keys were added.
     */
    public void initFilters(){
        lineFilters.clear();
        Filter filter;
        for(String key:keyS.lineKeys){
            filter=new LineFilter(context,key);
            lineFilters.add(filter);

        }
        typeFilters.clear();
        for(String key:keyS.typeKeys){
            filter=new TypeFilter(context,key);
            typeFilters.add(filter);
        }
    }

    /**
     * Edits only the key set, where a duplicate key is ignored. The active filters do not change
     * until initFilters runs, and nothing is saved until saveKeys.
     */
    public void addLineKey(String key){
        keyS.lineKeys.add(key);
    }

    public void removeLineKey(String key){
        keyS.lineKeys.remove(key);
    }

    public void addTypeKey(String key){
        keyS.typeKeys.add(key);
    }

    public void removeTypeKey(String key){
        keyS.typeKeys.remove(key);
    }

    public void saveKeys(){
        saveSetting();
    }


    /**
     * Returns a new list each call, with line filters first and then type filters.
     */
    public List<Filter> getAllFilters(){
        List<Filter> list=new ArrayList<>();
        list.addAll(lineFilters);
        list.addAll(typeFilters);
        return list;
    }

    /**
     * Returns the live list, which initFilters clears and refills in place.
     */
    public List<Filter> getLineFilters() {
        return lineFilters;
    }

    public List<Filter> getTypeFilters() {
        return typeFilters;
    }

    /**
     * Example: with line keys {A} and type keys {"3"}, a type 3 node hooked to line A passes,
     * while the same node hooked only to line B fails processLine and is rejected.
     */
    public boolean process(PowerNode node){
        if(node==null) return false;
        if(!processLine(node)) return false;
        if(!processType(node)) return false;
        return true;
    }

    boolean processLine(PowerNode node){
        if(node==null) return false;
        // No line keys means lines impose no restriction.
        if(lineFilters.isEmpty()) return true;
        List<Filter> temp=new ArrayList<>();
        // The loop runs over a copy, so changes to lineFilters while filters run do not disturb
        // this pass.
        temp.addAll(lineFilters);
        for(Filter filter:temp){
            if(filter.process(node)) return true;
        }
        return false;
    }


    boolean processType(PowerNode node){
        if(node==null) return false;
        if(typeFilters.isEmpty()) return true;
        List<Filter> temp=new ArrayList<>();
        temp.addAll(typeFilters);
        for(Filter filter:temp){
            if(filter.process(node)) return true;
        }
        return false;
    }

}
