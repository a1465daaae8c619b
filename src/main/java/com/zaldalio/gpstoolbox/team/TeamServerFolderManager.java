/*
 * Keeps an in-memory cache of team cloud folders keyed by string id and keeps it in step with the
 * GpsToolServer API. The cache starts holding only a built-in root under "0"; loadAllFolder or
 * loadAllFolderSync swaps in a whole new map built from the server's folder list, while the create
 * and save methods patch single entries after a 200 reply. Every server call takes the user id and
 * token from UserManager, and any 401 reply logs the user out, marks the login as expired and
 * posts a LoginExprieEvent. Async calls run on the io scheduler and report on the Android main
 * thread, while the Sync variants block the calling thread until the reply arrives.
 */
package com.zaldalio.gpstoolbox.team;

import android.content.Context;
import android.text.TextUtils;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.event.LoginExprieEvent;
import com.zaldalio.gpstoolbox.newest.folder.ServerFolder;
import com.zaldalio.gpstoolbox.newest.folder.ServerFolderManager;
import com.zaldalio.gpstoolbox.newest.net.GpsToolServer;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.GetFolderReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.team.beans.DataIdBody;
import com.zaldalio.gpstoolbox.team.beans.SaveTeamFolderReq;
import com.zaldalio.gpstoolbox.team.beans.TeamDataBody;
import com.zaldalio.gpstoolbox.team.beans.TeamDataListReq;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class TeamServerFolderManager {
    /**
     * Holds the application context rather than the caller's, so the long-lived singleton does not
     * keep an Activity or other short-lived context reachable.
     */
    private Context context;

    /**
     * Marked volatile because the loaders build a fresh map and assign it in one step, possibly
     * from an io thread, so readers on other threads see either the old map or the complete new
     * one.
     */
    private volatile Map<String, FolderRespBody> allFoldersMap;

    /**
     * Built-in root folder with id 0 and uuid "0", so both String.valueOf(root.getId()) and
     * root.getUuid() give the same key "0"; it is reinserted into every freshly loaded map.
     */
    private FolderRespBody root;
    /**
     * Set while a loadAllFolder request is in flight so that further calls only queue their
     * listener instead of starting a second request; cleared in both the error and completion
     * callbacks.
     */
    private boolean loading = false;
    /**
     * Listeners waiting for the current loadAllFolder request; each is notified once and the set
     * is then emptied, and a HashSet means the same listener registered twice is called only once.
     */
    private Set<ServerFolderManager.OnInitListener> initListeners;
    /**
     * Extra listener told about every folder created or changed through createFolder, in addition
     * to the per-call progress listener.
     */
    private ServerFolderManager.ResultListener mCreateFolderListener;

    private static TeamServerFolderManager instance;
    private static Object lock = new Object();

    /**
     * Becomes true after the first successful full load and is reset only by clear(), so a later
     * failed reload still leaves it true.
     */
    private boolean inited = false;

    private TeamServerFolderManager(Context context) {
        allFoldersMap = new HashMap<>();
        initListeners = new HashSet<>();
        this.context = context.getApplicationContext();

        root = new FolderRespBody();
        root.setId(0L);
        root.setName("团队云");
        root.setUuid("0");
        root.setParentId("0");
        allFoldersMap.put("0", root);
    }

    /**
     * Lazily creates the single instance with double-checked locking on the lock object; only the
     * context passed on the very first call is used.
     */
    public static TeamServerFolderManager getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new TeamServerFolderManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Logs a folder and its subtree recursively; the prefix is concatenated with itself at each
     * level, so "-" becomes "--" for children and "----" for grandchildren, doubling the indent
     * per depth.
     */
    private void printFolder(String prefix, ServerFolder folder) {
        LogUtils.d("xxx", String.format("%sname=%s   uuid=%s", prefix, folder.getName(), folder.getUuid()));
        for (ServerFolder child : folder.getChilds()) {
            printFolder(prefix + prefix, child);
        }
    }

    public Map<String, FolderRespBody> getAllFoldersMap() {
        return allFoldersMap;
    }

    public void setCreateFolderListener(ServerFolderManager.ResultListener listener) {
        mCreateFolderListener = listener;
    }

    public void clearCreateFolderListener() {
        mCreateFolderListener = null;
    }

    public boolean isInited() {
        return inited;
    }

    /**
     * Empties the whole cache including the root entry, so getFolderById with an empty id returns
     * null until a reload or addServerFolder puts the root back.
     */
    public void clear() {
        inited = false;
        allFoldersMap.clear();
    }

    public FolderRespBody getRoot() {
        return root;
    }

    /**
     * An empty or null id stands for the root, looked up under key "0".
     */
    public FolderRespBody getFolderById(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            return allFoldersMap.get("0");
        } else {
            return allFoldersMap.get(uuid);
        }
    }

    /**
     * Builds the path by walking parent links up from the folder and prepending each name, so a
     * folder "B" under "A" under the root gives "<root name>/A/B/" with a trailing slash; an
     * unknown id yields just the root's name.
     */
    public String getFolderPathByUUid(String uuid) {
        FolderRespBody folder = getFolderById(uuid);
        if (folder == null) {
            return getRoot().getName();
        }
        String path = "";
        while (true) {
            // Each step puts the current name in front, so the string grows from the leaf toward
            // the root.
            path = String.format("%s/%s", folder.getName(), path);
            if (folder.isRoot()) {
                break;
            }
            folder = folder.getParent();
        }
        return path;
    }

    /**
     * Reports whether the given id is already a key in the cache; an empty id is treated as absent
     * rather than as the root.
     */
    public boolean hasParentUuid(String uuid) {
        if (TextUtils.isEmpty(uuid)) {
            return false;
        }
        return allFoldersMap.containsKey(uuid);
    }

    /**
     * Inserts a folder keyed by its numeric id and links it to its parent, falling back to the
     * root when parentUuid is not cached; a folder whose id key already exists is left untouched,
     * so the first insert wins.
     */
    public void addServerFolder(String parentUuid, FolderRespBody folder) {
        if (folder == null) {
            return;
        }
        // Restores the root if clear() removed it, so the parent fallback below always finds a
        // cached root.
        if (!allFoldersMap.containsKey(String.valueOf(root.getId()))) {
            allFoldersMap.put(String.valueOf(root.getId()), root);
        }
        if (!allFoldersMap.containsKey(String.valueOf(folder.getId()))) {
            FolderRespBody parent = allFoldersMap.get(parentUuid);
            if (parent == null) {
                parent = getRoot();
            }
            folder.setParent(parent);
            allFoldersMap.put(String.valueOf(folder.getId()), folder);
        }
    }

    /**
     * Sends one async request whose kind depends on folderName: empty means update the existing
     * folderRespBody in place, otherwise create a new child folder under it. Listeners hear
     * onStart at once and onSuccess or onFailed later on the main thread.
     */
    public void createFolder(final FolderRespBody folderRespBody, String folderName, int groupId, long pId, final ServerFolderManager.OnProgressListener onProgressListener) {
        if (onProgressListener != null) {
            onProgressListener.onStart();
        }

        GpsToolServer gpsToolServer = HttpServiceManager.getInstance().getGpsToolServer();
        final SaveTeamFolderReq reqBody = new SaveTeamFolderReq();
        reqBody.setUser_id(UserManager.getInstance(context).getUserId());
        reqBody.setToken(UserManager.getInstance(context).getUserToken());
        reqBody.setGroup_id(String.valueOf(groupId));

        Observable<BaseRespBody<DataIdBody>> observable = null;
        // Update path: every field is copied from the existing folder, and is_move is set to 2
        // with its numeric id so the change endpoint can locate it.
        if (TextUtils.isEmpty(folderName)) {
            //改变
            reqBody.setName(folderRespBody.getName());
            reqBody.setParentId(folderRespBody.getParentId());
            reqBody.setVisible(folderRespBody.getVisible());
            reqBody.setTime(folderRespBody.getTime());
            reqBody.setIs_default(folderRespBody.getIs_default());
            reqBody.setUuid(folderRespBody.getUuid());
            reqBody.setIs_move(2);
            reqBody.setId(String.valueOf(folderRespBody.getId()));

            observable = gpsToolServer.changeTeamFolder(reqBody.buildHttpBody());
        } else {
            // Create path: the new folder's parent is the given folder's uuid, or "0" (root) when
            // that uuid is empty, and the new folder gets a fresh random UUID and the current
            // date.
            String parentId = folderRespBody.getUuid();
            if (TextUtils.isEmpty(parentId)) {
                parentId = "0";
            }
            reqBody.setName(folderName);
            reqBody.setParentId(parentId);
            reqBody.setP_id(String.valueOf(pId));
            reqBody.setVisible(1);
            reqBody.setIs_default(folderRespBody.getIs_default());
            reqBody.setTime(DateUtils.getDateEN());
            reqBody.setUuid(UUID.randomUUID().toString());
            reqBody.setTypeSelectUp();
            observable = gpsToolServer.saveTeamFolder(reqBody.buildHttpBody());
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<DataIdBody>>() {
                    @Override
                    public void accept(BaseRespBody<DataIdBody> resp) throws Exception {
                        // On 200 a new cache entry is built from the request fields and stored
                        // under its uuid; it does not carry the numeric id or a parent link.
                        if (resp.getCode() == 200) {
                            FolderRespBody folder = new FolderRespBody();
                            folder.setName(reqBody.getName());
                            folder.setUuid(reqBody.getUuid());
                            folder.setParentId(reqBody.getParentId());
                            folder.setTime(reqBody.getTime());
                            folder.setVisible(reqBody.getVisible());
                            folder.setIs_default(reqBody.getIs_default());
                            allFoldersMap.put(folder.getUuid(), folder);
                            if (onProgressListener != null) {
                                onProgressListener.onSuccess();
                            }
                            if (mCreateFolderListener != null) {
                                mCreateFolderListener.onSuccess(folder);
                            }
                        } else {
                            // 401 means the session is no longer valid: the user is logged out,
                            // the expired flag is set and subscribers of LoginExprieEvent are
                            // told; onFailed follows for every non-200 code.
                            if (resp.getCode() == 401) {
                                //登录过期
                                UserManager.getInstance(context).logout();
                                UserManager.getInstance(context).setLoginExpire(true);
                                EventBus.getDefault().post(new LoginExprieEvent());
                            }
                            if (onProgressListener != null) {
                                onProgressListener.onFailed();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing errors end here and are reported to the progress
                        // listener as onFailed; mCreateFolderListener is only called on success.
                        throwable.printStackTrace();
                        if (onProgressListener != null) {
                            onProgressListener.onFailed();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Blocking version used to upload an existing folder into team teamId; execute() runs on the
     * calling thread, so callers must already be off the main thread. Returns true only for a 200
     * reply.
     */
    public boolean createFolderSync(FolderRespBody folderRespBody, int teamId) {
        try {
            SaveTeamFolderReq reqBody = new SaveTeamFolderReq();
            reqBody.setUser_id(UserManager.getInstance(context).getUserId());
            reqBody.setToken(UserManager.getInstance(context).getUserToken());
            // An empty name is sent as a single space, and the same space is written back into the
            // folder on success.
            reqBody.setName(TextUtils.isEmpty(folderRespBody.getName()) ? " " : folderRespBody.getName());
            reqBody.setParentId(folderRespBody.getParentId());
            reqBody.setVisible(folderRespBody.getVisible());
            reqBody.setTime(folderRespBody.getTime());
            reqBody.setUuid(folderRespBody.getUuid());
            reqBody.setGroup_id(String.valueOf(teamId));
            RequestBody body = reqBody.buildHttpBody();

            GpsToolServer gpsToolServer = HttpServiceManager.getInstance().getGpsToolServer();
            // A null body, as for a non-2xx HTTP status, is treated as failure without touching
            // the cache.
            BaseRespBody<DataIdBody> resp = gpsToolServer.saveTeamFolderSync(body).execute().body();
            if (resp == null) {
                return false;
            }
            if (resp.getCode() == 200) {
                folderRespBody.setName(reqBody.getName());
                folderRespBody.setUuid(reqBody.getUuid());
                folderRespBody.setParentId(reqBody.getParentId());
                folderRespBody.setTime(reqBody.getTime());
                folderRespBody.setVisible(reqBody.getVisible());
                folderRespBody.setIs_default(reqBody.getIs_default());
                // Removing before putting replaces any existing entry with the same uuid by this
                // exact object, so later edits to folderRespBody show up in the cache.
                allFoldersMap.remove(folderRespBody.getUuid());
                allFoldersMap.put(folderRespBody.getUuid(), folderRespBody);
                FolderRespBody parent = allFoldersMap.get(reqBody.getParentId());

                return true;
            } else {
                // Non-200 replies fall through to return false; a 401 additionally ends the
                // session.
                if (resp.getCode() == 401) {
                    //登录过期
                    UserManager.getInstance(context).logout();
                    UserManager.getInstance(context).setLoginExpire(true);
                    EventBus.getDefault().post(new LoginExprieEvent());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Pushes a local database folder to the team server unless the cached copy already has the
     * same parent and name, in which case it returns true without a request. On a 200 reply the
     * cache entry is created or updated.
     */
    public boolean saveFolderSync(Folder localFolder, String arrayGroupIds) {
        FolderRespBody folder = getFolderById(localFolder.getUuid());

        String parentUuid = localFolder.getParentUuid();
        // The server form of "no parent" is "-1": an empty or "0" local parent is mapped to it
        // both for the comparison below and for the request, so a top-level local folder matches a
        // cached entry whose parentId is "-1".
        if (TextUtils.isEmpty(parentUuid) || "0".equals(parentUuid)) {
            parentUuid = "-1";
        }
        // Only parent and name are compared; a change in visibility or save time alone does not
        // trigger a request.
        if (folder != null && folder.getParentId().equals(parentUuid) && folder.getName().equals(localFolder.getName())) {
            return true;
        }

        LogUtils.i("xxx", String.format("saveFolderSync#  请求接口进行同步!!  name=%s  uuid=%s   path=%s",
                localFolder.getName(), localFolder.getUuid(), FolderManager.getInstance().getFolderPath(localFolder)));
        try {
            SaveTeamFolderReq reqBody = new SaveTeamFolderReq();
            reqBody.setUser_id(UserManager.getInstance(context).getUserId());
            reqBody.setToken(UserManager.getInstance(context).getUserToken());
            reqBody.setUuid(localFolder.getUuid());
            reqBody.setName(TextUtils.isEmpty(localFolder.getName()) ? " " : localFolder.getName());
            reqBody.setParentId(parentUuid);
            // The server expects visibility as an int, 1 for visible and 0 for hidden.
            reqBody.setVisible(localFolder.isVisible() ? 1 : 0);
            reqBody.setTime(localFolder.getSaveTime());

            // arrayGroupIds is sent as given in the group_id field, so it can name more than one
            // group in whatever format the server accepts.
            reqBody.setGroup_id(arrayGroupIds);
            RequestBody body = reqBody.buildHttpBody();

            GpsToolServer gpsToolServer = HttpServiceManager.getInstance().getGpsToolServer();
            BaseRespBody<DataIdBody> resp = gpsToolServer.saveTeamFolderSync(body).execute().body();
            if (resp == null) {
                return false;
            }
            if (resp.getCode() == 200) {
                // A folder not yet cached gets a new entry keyed by the local uuid; an existing
                // entry is updated in place, keeping its other fields.
                if (folder == null) {
                    folder = new FolderRespBody();
                    folder.setUuid(reqBody.getUuid());
                }
                folder.setName(reqBody.getName());
                folder.setParentId(reqBody.getParentId());
                folder.setVisible(reqBody.getVisible());
                folder.setTime(reqBody.getTime());
                allFoldersMap.put(folder.getUuid(), folder);

                LogUtils.d("wgg", "-同步成功-folder->" + folder.getName());
                return true;
            } else {
                if (resp.getCode() == 401) {
                    //登录过期
                    UserManager.getInstance(context).logout();
                    UserManager.getInstance(context).setLoginExpire(true);
                    EventBus.getDefault().post(new LoginExprieEvent());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same upload as the Folder overload but from a server-side folder object, without the
     * unchanged-check, so it always sends a request. The passed object itself becomes the cache
     * entry on success.
     */
    public boolean saveFolderSync(FolderRespBody folderRespBody, String arrayGroupIds) {
        try {
            String parentUuid = folderRespBody.getParentId();
            // Empty or "0" parents are again rewritten to "-1" before sending, and that "-1" is
            // stored back into folderRespBody on success.
            if (TextUtils.isEmpty(parentUuid) || "0".equals(parentUuid)) {
                parentUuid = "-1";
            }
            SaveTeamFolderReq reqBody = new SaveTeamFolderReq();
            reqBody.setUser_id(UserManager.getInstance(context).getUserId());
            reqBody.setToken(UserManager.getInstance(context).getUserToken());
            reqBody.setName(TextUtils.isEmpty(folderRespBody.getName()) ? " " : folderRespBody.getName());
            reqBody.setParentId(parentUuid);
            reqBody.setVisible(folderRespBody.getVisible());
            reqBody.setTime(folderRespBody.getTime());
            reqBody.setUuid(folderRespBody.getUuid());
            reqBody.setGroup_id(arrayGroupIds);

            RequestBody body = reqBody.buildHttpBody();

            GpsToolServer gpsToolServer = HttpServiceManager.getInstance().getGpsToolServer();
            BaseRespBody<DataIdBody> resp = gpsToolServer.saveTeamFolderSync(body).execute().body();
            if (resp == null) {
                return false;
            }
            if (resp.getCode() == 200) {
                folderRespBody.setName(reqBody.getName());
                folderRespBody.setUuid(reqBody.getUuid());
                folderRespBody.setParentId(reqBody.getParentId());
                folderRespBody.setTime(reqBody.getTime());
                folderRespBody.setVisible(reqBody.getVisible());
                folderRespBody.setIs_default(reqBody.getIs_default());
                allFoldersMap.remove(folderRespBody.getUuid());
                allFoldersMap.put(folderRespBody.getUuid(), folderRespBody);
                LogUtils.d("wgg", "-同步成功-folder->" + folderRespBody.getName());
                return true;
            } else {
                if (resp.getCode() == 401) {
                    //登录过期
                    UserManager.getInstance(context).logout();
                    UserManager.getInstance(context).setLoginExpire(true);
                    EventBus.getDefault().post(new LoginExprieEvent());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Drops only the cache entry keyed by the folder's uuid; children keep their own entries.
     */
    public void removeLocalFolder(FolderRespBody serverFolder) {
        allFoldersMap.remove(serverFolder.getUuid());
    }

    /**
     * Same upward walk as getFolderPathByUUid for ServerFolder objects, returning the text "null"
     * for a null folder instead of the root name.
     */
    public String getFolderPath(ServerFolder folder) {
        if (folder == null) {
            return "null";
        }
        String path = "";
        while (true) {
            path = String.format("%s/%s", folder.getName(), path);
            if (folder.isRoot()) {
                break;
            }
            folder = folder.getParent();
        }
        return path;
    }

    /**
     * 调用该方法，直到onInited或onInitFailed回调回来时，
     * 文件夹全部加载完成
     *
     * @param listener
     */
    public void loadAllFolder(ServerFolderManager.OnInitListener listener) {
        // Signed-out users get onInitFailed at once and the listener is not queued.
        if (!UserManager.getInstance(context).isSignIn()) {
            if (listener != null) {
                listener.onInitFailed();
            }
            return;
        }
        // The listener is queued before the loading check, so a call made during an active load is
        // answered by that load's callbacks.
        initListeners.add(listener);
        if (loading) {
            return;
        }
        loading = true;

        final GetFolderReqBody reqBody = new GetFolderReqBody();
        reqBody.setUser_id(UserManager.getInstance(context).getUserId());
        reqBody.setToken(UserManager.getInstance(context).getUserToken());
        reqBody.setPage(1);
        // Asks for page 1 with the largest int as page size so that the whole folder list comes
        // back in one reply.
        reqBody.setNum(Integer.MAX_VALUE);
        RequestBody body = reqBody.buildHttpBody();

        GpsToolServer gpsToolServer = HttpServiceManager.getInstance().getGpsToolServer();
        gpsToolServer.getFolder(body)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseRespBody<List<FolderRespBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<FolderRespBody>> listBaseRespBody) throws Exception {
                        // Runs on the io thread inside doOnNext, so the map swap happens before
                        // results move to the main thread; returning early keeps the old cache,
                        // and listeners then still learn the outcome from inited.
                        if (listBaseRespBody.getCode() != 200) {
                            if (listBaseRespBody.getCode() == 401) {
                                //登录过期
                                UserManager.getInstance(context).logout();
                                UserManager.getInstance(context).setLoginExpire(true);
                                EventBus.getDefault().post(new LoginExprieEvent());
                            }
                            return;
                        }
                        List<FolderRespBody> list = listBaseRespBody.getData();
                        if (list == null) {
                            return;
                        }
                        // Replace the cache only after a 200 with a non-null list. Any other reply
                        // leaves the previous folders and the inited flag as they were. The new
                        // map is filled here and then swapped in whole, root first under "0".
                        Map<String, FolderRespBody> folders = new HashMap<>();
                        folders.put(root.getUuid(), root);
                        for (FolderRespBody resp : list) {
                            FolderRespBody body = new FolderRespBody();
                            body.setName(resp.getName());
                            body.setUuid(resp.getUuid());
                            body.setParentId(resp.getParentId());
                            body.setTime(resp.getTime());
                            body.setVisible(resp.getVisible());
                            body.setIs_default(resp.getIs_default());
                            folders.put(body.getUuid(), body);
                        }
                        // Because the volatile field is assigned only after the map is full,
                        // readers never see a half-built map.
                        allFoldersMap = folders;
                        printMap();
                        LogUtils.i("xxx", "-------------------------------------");
                        printTree();
                        inited = true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<FolderRespBody>>>() {
                               // Intentionally does nothing: listener notification is left to the
                               // error and completion callbacks so each listener is called exactly
                               // once per request.
                               @Override
                               public void accept(BaseRespBody<List<FolderRespBody>> listBaseRespBody) throws Exception {

                               }
                           }, new Consumer<Throwable>() {
                               // On error the loading flag is cleared and listeners get onInited
                               // if some earlier load had succeeded, else onInitFailed.
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   throwable.printStackTrace();

                                   loading = false;
                                   // Iterates a copy so that a listener which calls loadAllFolder
                                   // again from its callback does not modify the set being looped
                                   // over.
                                   for (ServerFolderManager.OnInitListener listener : new HashSet<>(initListeners)) {
                                       try {
                                           if (inited) {
                                               listener.onInited();
                                           } else {
                                               listener.onInitFailed();
                                           }
                                       } catch (NullPointerException e) {
                                       }
                                   }
                                   // Emptying the set after notifying means the next loadAllFolder
                                   // call starts with only its own listener.
                                   initListeners.clear();
                               }
                           }, new Action() {
                               @Override
                               public void run() throws Exception {
                                   // Normal completion after onNext: inited is true if this or an
                                   // earlier load succeeded, so the same rule as the error path
                                   // picks each listener's callback.
                                   loading = false;
                                   for (ServerFolderManager.OnInitListener listener : new HashSet<>(initListeners)) {
                                       try {
                                           if (inited) {
                                               listener.onInited();
                                           } else {
                                               listener.onInitFailed();
                                           }
                                       } catch (NullPointerException e) {
                                       }
                                   }
                                   initListeners.clear();
                               }
                           }
                );
    }

    /**
     * Blocking counterpart of loadAllFolder with no listener queue or loading flag, so it can
     * overlap an async load; true only when a 200 reply with a non-null list replaced the cache.
     */
    public boolean loadAllFolderSync() {
        try {
            if (!UserManager.getInstance(context).isSignIn()) {
                return false;
            }

            final GetFolderReqBody reqBody = new GetFolderReqBody();
            reqBody.setUser_id(UserManager.getInstance(context).getUserId());
            reqBody.setToken(UserManager.getInstance(context).getUserToken());
            reqBody.setPage(1);
            reqBody.setNum(Integer.MAX_VALUE);
            RequestBody body = reqBody.buildHttpBody();

            GpsToolServer gpsToolServer = HttpServiceManager.getInstance().getGpsToolServer();
            BaseRespBody<List<FolderRespBody>> resp = gpsToolServer.getFolderSync(body).execute().body();
            if (resp == null) {
                return false;
            }

            if (resp.getCode() != 200) {
                if (resp.getCode() == 401) {
                    //登录过期
                    UserManager.getInstance(context).logout();
                    UserManager.getInstance(context).setLoginExpire(true);
                    EventBus.getDefault().post(new LoginExprieEvent());
                }
                return false;
            }

            List<FolderRespBody> list = resp.getData();
            if (list == null) {
                return false;
            }
            // Root goes in first under "0"; a server folder with uuid "0" would overwrite it since
            // later puts win.
            Map<String, FolderRespBody> folders = new HashMap<>();
            folders.put(root.getUuid(), root);
            for (FolderRespBody folder : list) {
                FolderRespBody folderBean = new FolderRespBody();
                folderBean.setName(folder.getName());
                folderBean.setUuid(folder.getUuid());
                folderBean.setParentId(folder.getParentId());
                folderBean.setTime(folder.getTime());
                folderBean.setVisible(folder.getVisible());
                folderBean.setIs_default(folder.getIs_default());
                folders.put(folderBean.getUuid(), folderBean);
            }
            allFoldersMap = folders;
            inited = true;
            return true;
        } catch (IOException e) {
            // I/O failures leave the cache and inited unchanged and just report false.
            return false;
        }
    }

    /**
     * Fetches the team data list for group group_id whose parent data id is p_data_id, page 1 with
     * up to 1000 items, excluding tasks, sorted by name in descending order. The result goes to
     * the listener on the main thread and the folder cache is not touched.
     */
    public void requestTeamFolder(int group_id, int p_data_id, OnRequestTeamDataListener listener) {
        TeamDataListReq teamDataListReq = new TeamDataListReq();
        // Uses the global context from Utils rather than the stored field for the user lookups.
        teamDataListReq.setUser_id(UserManager.getInstance(Utils.getContext()).getUserId());
        teamDataListReq.setGroup_id(group_id);
        teamDataListReq.setToken(UserManager.getInstance(Utils.getContext()).getUserToken());
        teamDataListReq.setSize(1000);
        teamDataListReq.setPage(1);
        // The group id is also sent as group_user_id.
        teamDataListReq.setGroup_user_id(group_id);
        teamDataListReq.setP_data_id(p_data_id);
        teamDataListReq.setIs_task(0);
        teamDataListReq.setOrderDsc();
        teamDataListReq.setOrderByName();
        GpsToolServer gpsToolServer = HttpServiceManager.getInstance().getGpsToolServer();
        gpsToolServer.getTeamDataList(teamDataListReq.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<TeamDataBody>>() {
                    @Override
                    public void accept(BaseRespBody<TeamDataBody> listBaseRespBody) throws Exception {
                        // A null reply is reported with a generic request-error string resource, a
                        // non-200 reply with the server's message, and a thrown error with its
                        // localized message, which may itself be null.
                        if (listBaseRespBody == null) {
                            if (listener != null) {
                                listener.onFailure(StringUtils.getString(R.string.dialog_request_err));
                            }
                            return;
                        }
                        if (listBaseRespBody.getCode() != 200) {
                            if (listener != null) {
                                listener.onFailure(listBaseRespBody.getMsg());
                            }
                            return;
                        }
                        if (listener != null) {
                            listener.onSuccess(listBaseRespBody.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (listener != null) {
                            listener.onFailure(throwable.getLocalizedMessage());
                        }
                    }
                });
    }

    /**
     * A parent data id of 0 selects the team's top-level entries.
     */
    public void requestTeamRootFolder(int group_id, OnRequestTeamDataListener listener) {
        requestTeamFolder(group_id, 0, listener);
    }

    public void printMap() {

    }

    public void printTree() {

    }

    /**
     * Notified once when a full folder load ends, with onInited if the cache has ever been loaded
     * and onInitFailed otherwise.
     */
    public static interface OnInitListener {
        void onInited();

        void onInitFailed();
    }

    /**
     * Progress callbacks for a single folder operation: onStart before the request, then exactly
     * one of onSuccess or onFailed.
     */
    public static interface OnProgressListener {
        void onStart();

        void onSuccess();

        void onFailed();
    }

    /**
     * Result of a team data list request: onSuccess with the reply's data on a 200 code, otherwise
     * onFailure with a message string.
     */
    public interface OnRequestTeamDataListener {

        void onFailure(String throwable);

        void onSuccess(TeamDataBody listBaseRespBody);

    }

}
