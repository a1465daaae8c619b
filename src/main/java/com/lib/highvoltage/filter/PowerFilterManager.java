/*
 * Keeps the chosen line numbers and node type codes as two key sets, persists them as JSON in a
 * file in the app's files directory, and turns them into LineFilter and TypeFilter lists. The
 * single instance loads the file and builds the filters when first created. Key edits change only
 * the sets: initFilters must run before the filters reflect them, and saveKeys must run for them
 * to survive a restart. process passes a node only if it matches at least one line filter and at
 * least one type filter, and an empty group passes every node.
 */
package com.lib.highvoltage.filter;

import android.content.Context;

import com.google.gson.Gson;
import com.lib.highvoltage.beans.PowerNode;
import com.lib.map.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PowerFilterManager {

    /**
     * Created once by getInstance; the context passed on later calls is ignored.
     */
    private static PowerFilterManager instance;
    private static Object lock = new Object();

    private Context context;
    private List<Filter> lineFilters;
    private List<Filter> typeFilters;

    private final String fileName = "filter_modules";

    private File basePath;
    private KeyS keyS;

    private PowerFilterManager(Context context){
        this.context = context;

        lineFilters = new ArrayList<>();
        typeFilters = new ArrayList<>();

        basePath = context.getFilesDir();

        loadSetting();

        initFilters();
    }

    public static PowerFilterManager getInstance(Context context){
        if(instance == null){
            synchronized (lock){
                if(instance == null){
                    instance = new PowerFilterManager(context);
                }
            }
        }
        return instance;
    }

    private void loadSetting(){
        try{
            String value = FileUtils.readStringFromFile(new File(basePath, fileName).getPath(), "utf-8");
            Gson gson = new Gson();
            keyS = gson.fromJson(value, KeyS.class);
            // A read or parse failure is only logged, and both a failure and a null result leave
            // empty key sets, so no filtering applies.
            if(keyS == null){
                keyS = new KeyS();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        if(keyS == null){
            keyS = new KeyS();
        }
    }
    /**
     * Writes the current key sets as JSON; failures are only logged, so callers get no error.
     */
    private void saveSetting(){
        try{
            File file = new File(basePath, fileName);
            String value = new Gson().toJson(keyS);
            FileUtils.saveStringToFile(value, file.getPath());
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds both lists from the key sets; each LineFilter queries the database when built, so
     * this costs one lookup per line key.
     */
    public void initFilters(){

        lineFilters.clear();
        for(String key : keyS.lineKeys){
            LineFilter filter = new LineFilter(context, key);
            lineFilters.add(filter);
        }

        typeFilters.clear();
        for(String key : keyS.typeKeys){
            TypeFilter filter = new TypeFilter(context, key);
            typeFilters.add(filter);
        }
    }

    /**
     * The key sets ignore duplicates, so adding a key twice still yields one filter.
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

    public List<Filter> getAllFilters(){
        List<Filter> filters = new ArrayList<>();
        filters.addAll(lineFilters);
        filters.addAll(typeFilters);
        return filters;
    }
    /**
     * Returns the live list, not a copy, so changes made through it affect matching.
     */
    public List<Filter> getLineFilters(){
        return lineFilters;
    }

    public List<Filter> getTypeFilters() {
        return typeFilters;
    }

    public boolean process(PowerNode node){

        if(node == null){
            return false;
        }

        // Example: two line keys and no type keys; a node hooked to either line passes, because
        // processType returns true for an empty list.
        boolean flag = processLine(node) && processType(node);
        return flag;
    }

    boolean processLine(PowerNode node){

        if(node == null){
            return false;
        }

        if(lineFilters.isEmpty()){
            return true;
        }

        // Loops over a copy, so a rebuild of lineFilters by initFilters does not disturb this
        // loop's iterator.
        List<Filter> filters = new ArrayList<>(lineFilters);

        for(Filter filter : filters){
            if(filter.process(node)){
                return true;
            }
        }

        return false;
    }

    boolean processType(PowerNode node){

        if(node == null){
            return false;
        }

        if(typeFilters.isEmpty()){
            return true;
        }

        List<Filter> filters = new ArrayList<>(typeFilters);

        for(Filter filter : filters){
            if(filter.process(node)){
                return true;
            }
        }

        return false;
    }

    /**
     * Gson fills these two sets from the saved JSON, and by default the field names lineKeys and
     * typeKeys are the JSON keys.
     */
    public class KeyS{
        private Set<String> lineKeys = new HashSet<>();
        private Set<String> typeKeys = new HashSet<>();

        public Set<String> getLineKeys() {
            return lineKeys;
        }

        public Set<String> getTypeKeys() {
            return typeKeys;
        }
    }
}
