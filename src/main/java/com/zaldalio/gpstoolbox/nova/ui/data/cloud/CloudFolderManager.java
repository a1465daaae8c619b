/*
 * Keeps one process-wide registry of cloud folders keyed by uuid, created from the application
 * context on first use and shared by every caller of getInstance. Callers register folders as the
 * user navigates, clear empties the map, and uuid lookups return the registered folder or null. A
 * fixed root with uuid "0" goes into the map on the first registration, so empty ids resolve to
 * it.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.cloud;

import android.content.Context;
import android.text.TextUtils;

import com.zaldalio.gpstoolbox.newest.folder.ServerFolder;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.zaldalio.gpstoolbox.team.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CloudFolderManager {

    private static CloudFolderManager instance;
    private static Object lock = new Object();
    private Context context;
    private FolderRespBody root;
    private boolean inited = false;

    private Map<String, FolderRespBody> allFoldersMap = new HashMap<>();

    private CloudFolderManager(Context context) {
        // Keeps the application context, so the long-lived instance holds no reference to an
        // Activity.
        this.context = context.getApplicationContext();
        this.root = new FolderRespBody();
        root.setName("云存储");
        root.setUuid("0");
        root.setParentId("0");
    }

    public static CloudFolderManager getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) instance = new CloudFolderManager(context);
            }
        }
        return instance;
    }


    /**
     * Logs the subtree depth first, and the prefix doubles at each level: starting with "-",
     * children get "--" and grandchildren "----".
     */
    private void printFolder(String index, ServerFolder node) {
        LogUtils.d("xxx", String.format("%sname=%s   uuid=%s", index, node.getName(), node.getUuid()));
        List<ServerFolder> l = node.getChilds();
        for (ServerFolder p : l) {
            printFolder(index + index, p);
        }
    }


    public Map<String, FolderRespBody> getAllFoldersMap() {
        return allFoldersMap;
    }

    public boolean isInited() {
        return inited;
    }

    public void clear() {
        inited = false;
        allFoldersMap.clear();
    }

    public FolderRespBody getRoot() {
        return root;
    }

    public FolderRespBody getFolderById(String f_id) {
        if (TextUtils.isEmpty(f_id)) return allFoldersMap.get("0");
        return allFoldersMap.get(f_id);
    }

    public boolean hasParentUuid(String uuid) {
        if (TextUtils.isEmpty(uuid)) return false;
        return allFoldersMap.containsKey(uuid);
    }

    public void addServerFolder(FolderRespBody p) {
        if (p == null) return;

        // The root goes in first, so once anything is added key "0" maps to the root, and a folder
        // whose blank uuid is rewritten to "0" below does not replace it.
        if (!allFoldersMap.containsKey(root.getUuid())) allFoldersMap.put(root.getUuid(), root);
        if (TextUtils.isEmpty(p.getUuid())) p.setUuid("0");
        // The first registration wins, and a later object with the same uuid is ignored.
        if (!allFoldersMap.containsKey(p.getUuid())) allFoldersMap.put(p.getUuid(), p);
    }

    public void removeLocalFolder(FolderRespBody p) {
        allFoldersMap.remove(p.getUuid());
    }

    public String getFolderPath(ServerFolder p) {
        if (p == null) return "null";

        String result = "";
        while (true) {
            // Prepends each name while walking up to the root. For example, leaf B under A under
            // the root gives rootName/A/B/, with a trailing slash.
            result = String.format("%s/%s", p.getName(), result);
            if (p.isRoot()) break;
            p = p.getParent();
        }
        return result;
    }

    public void printMap() {
    }

    public void printTree() {
    }
}
