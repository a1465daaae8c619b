/*
 * Keeps the app-wide sets of selected line and type keys, persists them as JSON in the app files
 * directory, and builds LineFilter and TypeFilter lists from them. The first getInstance call
 * loads the keys and builds the filters. The add and remove calls only change the key sets, so
 * callers must call initFilters to rebuild the filters and saveKeys to write the file. process
 * then checks a node against both lists.
 */
package com.lib.gas.filter;

import android.content.Context;

import com.google.gson.Gson;
import com.lib.gas.beans.CommNode;
import com.lib.map.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PowerFilterManager {

    private static Object lock = new Object();
    private static PowerFilterManager instance;
    /**
     * Gson-serialised shape of the config file: one string set of line numbers and one of type
     * keys.
     */
    public class KeyS {

        private Set<String> lineKeys;
        private Set<String> typeKeys;

        public KeyS() {
            lineKeys = new HashSet<>();
            typeKeys = new HashSet<>();
        }

        public Set<String> getLineKeys() {
            return lineKeys;
        }

        public Set<String> getTypeKeys() {
            return typeKeys;
        }
    }

    private final String configFileName = "filter_modules";
    private KeyS keyS;
    private Context context;
    private List<Filter> lineFilters;
    private List<Filter> typeFilters;

    private File basePath;

    /**
     * Loading must come before initFilters, since the filters are built from keyS.
     */
    private PowerFilterManager(Context context) {
        this.context = context;
        lineFilters = new ArrayList<>();
        typeFilters = new ArrayList<>();
        basePath = context.getFilesDir();
        loadSetting();
        initFilters();
    }


    /**
     * Double-checked locking on lock means only the first caller's context is kept; contexts
     * passed later are ignored.
     */
    public static PowerFilterManager getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new PowerFilterManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * If Gson yields null, or any exception is thrown while reading or parsing, keyS falls back to
     * two empty sets, so every node then passes process.
     */
    private void loadSetting() {
        try {
            File file = new File(basePath, configFileName);
            String json = FileUtils.readStringFromFile(file.getPath(), "utf-8");
            Gson gson = new Gson();
            keyS = gson.fromJson(json, KeyS.class);
            if (keyS == null) {
                keyS = new KeyS();
            }
        } catch (Exception e) {
            e.printStackTrace();
            keyS = new KeyS();
        }
    }

    /**
     * Errors while writing are only printed, so afterwards the in-memory keys may differ from the
     * file.
     */
    private void saveSetting() {
        try {
            File file = new File(basePath, configFileName);
            Gson gson = new Gson();
            String json = gson.toJson(keyS);
            FileUtils.saveStringToFile(json, file.getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds both lists from scratch, and each LineFilter queries the line DAO when it is built,
     * so this runs one lookup per line key.
     */
    public void initFilters() {
        lineFilters.clear();
        for (String key : keyS.lineKeys) {
            LineFilter filter = new LineFilter(context, key);
            lineFilters.add(filter);
        }

        typeFilters.clear();
        for (String key : keyS.typeKeys) {
            TypeFilter filter = new TypeFilter(context, key);
            typeFilters.add(filter);
        }
    }

    public void addLineKey(String key) {
        keyS.lineKeys.add(key);
    }

    public void removeLineKey(String key) {
        keyS.lineKeys.remove(key);
    }

    public void addTypeKey(String key) {
        keyS.typeKeys.add(key);
    }

    public void removeTypeKey(String key) {
        keyS.typeKeys.remove(key);
    }

    public void saveKeys() {
        saveSetting();
    }

    /**
     * Returns a fresh list with the line filters first and the type filters after; the two getters
     * below return the live lists instead.
     */
    public List<Filter> getAllFilters() {

        List<Filter> allFilters = new ArrayList<>();
        allFilters.addAll(lineFilters);
        allFilters.addAll(typeFilters);

        return allFilters;
    }

    public List<Filter> getLineFilters() {

        return lineFilters;
    }

    public List<Filter> getTypeFilters() {
        return typeFilters;
    }

    /**
     * A node passes only if it passes both the line group and the type group. Within a group one
     * matching filter is enough, and an empty group passes. For example, with line keys {A} and no
     * type keys, a node hooked to line A passes.
     */
    public boolean process(CommNode commNode) {
        if (commNode == null)
            return false;
        return processLine(commNode) && processType(commNode);
    }

    boolean processLine(CommNode commNode) {
        if (commNode == null)
            return false;
        if (lineFilters.isEmpty())
            return true;

        // Iterates over a copy, so clearing or refilling lineFilters in initFilters does not
        // disturb this loop.
        List<Filter> lineRangeFilterList = new ArrayList<>(lineFilters);
        for (Filter filter : lineRangeFilterList) {
            if (filter.process(commNode))
                return true;
        }
        return false;
    }

    boolean processType(CommNode commNode) {
        if (commNode == null)
            return false;
        if (typeFilters.isEmpty())
            return true;

        List<Filter> typeRangeFilterList = new ArrayList<>(typeFilters);
        for (Filter filter : typeRangeFilterList) {
            if (filter.process(commNode))
                return true;
        }
        return false;
    }

}
