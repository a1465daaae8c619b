/*
 * Process-wide holder of the active line and type filters, persisted as JSON in a file under the
 * app's files directory. On the first getInstance call the saved key sets are loaded through Gson,
 * then one LineFilter is built per line key and one TypeFilter per type key. The add and remove
 * methods change only the key sets: initFilters must run to rebuild the filter lists, and saveKeys
 * to write the keys to disk. process accepts a node only when it passes both the line group and
 * the type group.
 */
package com.lib.communication.filter;

import android.content.Context;

import com.google.gson.Gson;
import com.lib.communication.beans.CommNode;
import com.lib.map.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PowerFilterManager {
    private Context context;

    private static PowerFilterManager instance;
    private static Object lock = new Object();

    private List<Filter> lineFilters;
    private List<Filter> typeFilters;

    private final String configFileName = "filter_modules";
    private KeyS keyS;
    private File basePath ;

    /**
     * The serialized shape of the settings file; both groups are sets, so duplicate keys collapse
     * into one and order is not kept.
     */
    public class KeyS {
        private Set<String> lineKeys = new HashSet<>();
        private Set<String> typeKeys = new HashSet<>();

        public Set<String> getLineKeys() {
            return lineKeys;
        }

        public Set<String> getTypeKeys() {
            return typeKeys;
        }
    }

    /**
     * Creates the instance lazily with double-checked locking; the first caller's context is kept
     * for the instance's whole life, and later contexts are ignored.
     */
    public static PowerFilterManager getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if( instance == null ) {
                    instance = new PowerFilterManager(context);
                }
            }
        }
        return instance;
    }

    private PowerFilterManager(Context context) {
        this.context = context;
        lineFilters = new ArrayList<>();
        typeFilters = new ArrayList<>();
        basePath = context.getFilesDir();
        loadSetting();
        initFilters();
    }

    /**
     * A missing, unreadable or empty file leaves keyS as an empty KeyS, so the manager starts with
     * no filters and passes every node.
     */
    private void loadSetting(){
        try {
            File settings = new File(basePath,configFileName);
            String settingText = FileUtils.readStringFromFile(settings.getPath(),"utf-8");
            Gson gson = new Gson();
            keyS = gson.fromJson( settingText, KeyS.class );
            if(keyS == null){
                keyS = new KeyS();
            }
        } catch (Exception e) {
            e.printStackTrace();
            keyS = new KeyS();
        }
    }

    private void saveSetting(){
        try {
            File settings = new File(basePath,configFileName);
            Gson gson = new Gson();
            String text = gson.toJson( keyS );
            FileUtils.saveStringToFile( text, settings.getPath() );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initFilters(){

        lineFilters.clear();
        for( String lineKey : keyS.lineKeys ){
            LineFilter f = new LineFilter( context, lineKey );
            lineFilters.add(f);
        }

        typeFilters.clear();
        for( String typeKey : keyS.typeKeys ){
            TypeFilter f = new TypeFilter(context,typeKey);
            typeFilters.add(f);
        }

    }

    /**
     * A key added here affects filtering only after initFilters and reaches disk only after
     * saveKeys.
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
     * Builds a fresh list with line filters first, then type filters; the two getters below return
     * the live internal lists instead.
     */
    public List<Filter> getAllFilters() {
        List<Filter> items = new ArrayList<>();
        items.addAll(lineFilters);
        items.addAll(typeFilters);

        return items;
    }

    public List<Filter> getLineFilters() {
        return lineFilters;
    }

    public List<Filter> getTypeFilters() {
        return typeFilters;
    }

    /**
     * The groups are ANDed. Example: with line keys {A} and no type keys, a node hooked to line A
     * passes and any other node fails.
     */
    public boolean process( CommNode node ) {
        if (node == null) return false;

        boolean result = processLine(node);

        if (result) {
            return processType(node);
        }

        return false;
    }

    /**
     * An empty group passes everything; otherwise any single match passes, so filters within a
     * group are ORed. The loop runs over a snapshot copy of the list.
     */
    boolean processLine(CommNode node) {
        if (node == null) return false;

        if (lineFilters.isEmpty()) {
            return true;
        }

        List<Filter> items = new ArrayList<>(lineFilters);
        for (Filter filter : items) {
            boolean result = filter.process(node);
            if (result) {
                return true;
            }
        }

        return false;
    }

    boolean processType(CommNode node) {
        if (node == null ) return false;

        if (typeFilters.isEmpty()) {
            return true;
        }

        List<Filter> items = new ArrayList<>(typeFilters);
        for (Filter filter : items) {
            boolean result = filter.process(node);
            if (result) {
                return true;
            }
        }

        return false;
    }

}
