/*
 * Keeps an in-memory copy of the signed-in user's cloud folder tree and keeps it in step with the
 * folder endpoints on the server. One shared instance holds a fixed root folder with uuid "0" and
 * a map from uuid to folder, and the lookup, path and sync methods all read that map.
 * loadAllFolder and loadAllFolderSync fetch every folder, link each one to its parent (using root
 * when the parent is unknown) and then swap in a freshly built map. The create and save methods
 * send a single folder and patch the map when the server answers code 200. Until a load succeeds
 * the map is empty, so lookups return null.
 */
package com.zaldalio.gpstoolbox.newest.folder;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.event.LoginExprieEvent;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.AddFolderReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.GetFolderReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.SaveFolderReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.lib.commui.nova.util.StringUtils;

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

import retrofit2.Response;

public class ServerFolderManager {

    public interface ResultListener{
        void onSuccess(FolderRespBody folderRespBody);
    }

    /**
     * Progress callbacks for createFolder: onStart runs on the calling thread before the request
     * is sent, and onSuccess or onFailed follows later on the main thread.
     */
    public interface OnProgressListener{
        void onStart();
        void onSuccess();
        void onFailed();
    }

    /**
     * Completion callbacks for loadAllFolder; which one fires depends on the inited flag at the
     * moment the request ends, not on whether this particular request succeeded.
     */
    public interface OnInitListener{
         void onInited();
         void onInitFailed();//加载文件夹数据失败
    }

    /**
     * Holds the application context rather than the caller's, so the singleton does not keep an
     * Activity alive.
     */
    private Context context;

    private static ServerFolderManager instance;
    /**
     * Monitor for the double-checked creation in getInstance.
     */
    private static Object lock = new Object();
    /**
     * Becomes true only after a load has built and installed a map, and is reset only by clear();
     * a later failed load leaves it true.
     */
    private boolean inited = false;//判断是否加载出了数据
    /**
     * Fixed top of the tree: uuid "0", parent id "0", and a name from the cloud_storage string
     * resource. A load method reuses this object and puts it in the new map, but clears its
     * children first.
     */
    private ServerFolder root;
    /**
     * Volatile so that a thread reading the field sees the whole replacement map once a load swaps
     * it in.
     */
    private volatile Map<String,ServerFolder>allFoldersMap ;
    private ServerFolderManager(Context context){
        allFoldersMap = new HashMap<>();
        this.context = context.getApplicationContext();
        root = new ServerFolder();
        root.setName(StringUtils.getString(R.string.cloud_storage));
        root.setUuid("0");
        root.setParentId("0");
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance; only the first call's context is ever used.
     */
    public static ServerFolderManager getInstance(Context context){
        if(instance==null){
            synchronized(lock){
                if(instance==null){
                    instance = new ServerFolderManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Debug logging: one line per map entry, then one indented line per direct child of that
     * entry.
     */
    public void printMap(){
        for(ServerFolder folder:allFoldersMap.values()){
            Log.d("wgg",String.format("   name=%s   uuid=%s  parent=%s  childSize=%d",
                    folder.getName(),folder.getUuid(),folder.getParentId(),folder.getChilds().size()));
            if(folder.getChilds().size()>0){
                for(ServerFolder child:folder.getChilds()){
                    Log.i("wgg",String.format("         name=%s   uuid=%s  parent=%s  childSize=%d",
                            child.getName(),child.getUuid(),child.getParentId(),child.getChilds().size()));
                }
            }
        }
    }

    private void printFolder(String indent,ServerFolder serverFolder){
        Log.d("wgg",String.format("%sname=%s   uuid=%s",
                indent,serverFolder.getName(),serverFolder.getUuid()));
        for(ServerFolder child:serverFolder.getChilds()){
            printFolder(indent+indent,child);
        }
    }

    /**
     * Returns the live map itself, not a copy; after a later load swaps maps, a reference taken
     * earlier still points at the old one.
     */
    public Map<String, ServerFolder> getAllFoldersMap(){
        return this.allFoldersMap;
    }

    public boolean isInited(){
        return this.inited;
    }

    /**
     * Builds the path by prepending each name on the way up until a folder whose isRoot() is true.
     * Example: B under A under root gives "B/", then "A/B/", then "<root name>/A/B/", always
     * ending in a slash. An unknown uuid yields just the root name, with no slash.
     */
    public String getFolderPathByUUid(String uuid){
        ServerFolder current = getFolderById(uuid);
        if(current==null){
            return getRoot().getName();
        }
        String path="";
        do{
            path = String.format("%s/%s",current.getName(),path);
            if(current.isRoot())break;
            current=current.getParent();
        }while(true);
        return path;
    }


    /**
     * After this the map is empty, not even holding root, so lookups return null until the next
     * load.
     */
    public void clear(){
        this.inited =false;
        root.clearChilds();
        allFoldersMap.clear();
    }

    public ServerFolder getRoot() {
        return root;
    }

    /**
     * Null for unknown uuids, and null for every uuid before the first load, including "0".
     */
    public ServerFolder getFolderById(String uuid){
        return this.allFoldersMap.get(uuid);
    }


    /**
     * Asynchronous: the server call runs on an IO thread and the result is handled on the main
     * thread. The new folder's uuid is made on the client, so the local entry is keyed by the same
     * id that was sent.
     */
    public void createFolder(final ServerFolder parent, String name, final OnProgressListener listener){
        if(listener!=null)listener.onStart();
        AddFolderReqBody addFolderReqBody = new AddFolderReqBody();
        addFolderReqBody.setUser_id(UserManager.getInstance(context).getUserId());
        addFolderReqBody.setToken(UserManager.getInstance(context).getUserToken());
        addFolderReqBody.setName(name);
        addFolderReqBody.setParentId(parent.getUuid());
        addFolderReqBody.setVisible(1);
        addFolderReqBody.setTime(DateUtils.getDateEN());
        // A random UUID is generated for every call, so calling twice with the same name creates
        // two folders.
        addFolderReqBody.setUuid(UUID.randomUUID().toString());
        RequestBody body  = addFolderReqBody.buildHttpBody();
        HttpServiceManager.getInstance().getGpsToolServer().addFolder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                        // The local folder is built from the request body, not from the response,
                        // because the response carries no folder data.
                        if(objectBaseRespBody.getCode()==200){
                            ServerFolder folder = new ServerFolder();
                            folder.setName(addFolderReqBody.getName());
                            folder.setUuid(addFolderReqBody.getUuid());
                            folder.setParentId(addFolderReqBody.getParentId());
                            folder.setTime(addFolderReqBody.getTime());
                            folder.setVisible(addFolderReqBody.getVisible()==1);
                            folder.setIsDefault(addFolderReqBody.getIs_default()==1);

                            allFoldersMap.put(folder.getUuid(), folder);

                            // Looks the parent up in the map by the id that was sent; if that id
                            // is missing (for example after clear()), the folder is stored in the
                            // map but is left unlinked.
                            ServerFolder parent = allFoldersMap.get(addFolderReqBody.getParentId());
                            if(parent!=null){
                                parent.addChild(folder);
                                folder.setParent(parent);
                            }

                            if(listener!=null)listener.onSuccess();

                        }else{
                            // Code 401 means the login has expired: the user is logged out, the
                            // expiry flag is set and a LoginExprieEvent is posted before the
                            // listener hears of the failure.
                            if(objectBaseRespBody.getCode()==401){
                                UserManager.getInstance(context).logout();
                                UserManager.getInstance(context).setLoginExpire(true);
                                EventBus.getDefault().post(new LoginExprieEvent());//发送登录过期消息
                            }
                            if(listener!=null)listener.onFailed();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network and parse errors end up here, and the only report the listener
                        // gets is onFailed.
                        throwable.printStackTrace();
                        if(listener!=null)listener.onFailed();
                    }
                }, new Action() {
                    // Nothing to do on completion, because the listener was already told in
                    // onNext.
                    @Override
                    public void run() throws Exception {

                    }
                });
    }



    /**
     * Blocking version of creation using the folder's own uuid, parent id, visibility and time. It
     * returns false when the response body is null (as Retrofit gives for non-2xx HTTP status),
     * when the code is not 200, or on an IOException. Because it blocks, call it off the main
     * thread.
     */
    public boolean createFolderSync(ServerFolder serverFolder){
        try{
            AddFolderReqBody addFolderReqBody = new AddFolderReqBody();
            addFolderReqBody.setUser_id(UserManager.getInstance(context).getUserId());
            addFolderReqBody.setToken(UserManager.getInstance(context).getUserToken());
            // An empty or null name is sent as a single space, and that space is also what gets
            // written back into the folder on success.
            addFolderReqBody.setName(TextUtils.isEmpty(serverFolder.getName())?" ":serverFolder.getName());
            addFolderReqBody.setParentId(serverFolder.getParentId());
            addFolderReqBody.setVisible(serverFolder.isVisible()?1:0);
            addFolderReqBody.setTime(serverFolder.getTime());
            addFolderReqBody.setUuid(serverFolder.getUuid());
            RequestBody body  = addFolderReqBody.buildHttpBody();
            Response<BaseRespBody<Object>> resp =  HttpServiceManager.getInstance().getGpsToolServer().addFolderSync(body).execute();
            BaseRespBody<Object> baseRespBody = resp.body();
            if(baseRespBody ==null){
                return false;
            }else{
                if(baseRespBody.getCode()==200){
                    serverFolder.setName(addFolderReqBody.getName());
                    serverFolder.setUuid(addFolderReqBody.getUuid());
                    serverFolder.setParentId(addFolderReqBody.getParentId());
                    serverFolder.setTime(addFolderReqBody.getTime());
                    serverFolder.setVisible(addFolderReqBody.getVisible()==1);
                    serverFolder.setIsDefault(addFolderReqBody.getIs_default()==1);

                    // Any earlier map entry with the same uuid is taken out first so it can then
                    // be removed from the parent's child list.
                    ServerFolder old = allFoldersMap.remove(serverFolder.getUuid());

                    allFoldersMap.put(serverFolder.getUuid(), serverFolder);

                    // The folder's parent link is set only when the parent id is already in the
                    // map.
                    ServerFolder parent = allFoldersMap.get(addFolderReqBody.getParentId());
                    if(parent!=null){
                        serverFolder.setParent(parent);
                        parent.removeChild(old);
                    }

                    return true;
                }else{
                    if(baseRespBody.getCode()==401){
                        UserManager.getInstance(context).logout();
                        UserManager.getInstance(context).setLoginExpire(true);
                        EventBus.getDefault().post(new LoginExprieEvent());//发送登录过期消息

                    }
                }
                return false;
            }
        } catch(IOException e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Blocking sync of a local Folder record. If the map already holds that uuid with the same
     * parent id and name, it returns true without a request; visibility and time are not compared.
     * On code 200 the map entry is created or updated from the request values.
     */
    public boolean saveFolderSync(Folder folder){
        ServerFolder folderById = getFolderById(folder.getUuid());
        if(folderById!=null){
            if(folderById.getParentId().equals(folder.getParentUuid())&&folderById.getName().equals(folder.getName())){
                //相同，无需同步
                return true;
            }
        }
        // Logs the local path of the folder, taken from FolderManager, before the request.
        Log.i("wgg",String.format("saveFolderSync#  请求接口进行同步!!  name=%s  uuid=%s   path=%s",folder.getName(),folder.getUuid(), FolderManager.getInstance().getFolderPath(folder)));
        try{
            SaveFolderReqBody saveFolderReqBody = new SaveFolderReqBody();
            saveFolderReqBody.setUser_id(UserManager.getInstance(context).getUserId());
            saveFolderReqBody.setToken(UserManager.getInstance(context).getUserToken());
            saveFolderReqBody.setUuid(folder.getUuid());
            saveFolderReqBody.setName(TextUtils.isEmpty(folder.getName())?" ":folder.getName());
            saveFolderReqBody.setParentId(folder.getParentUuid());//新的父节点
            saveFolderReqBody.setVisible(folder.isVisible()?1:0);
            saveFolderReqBody.setTime(folder.getSaveTime());
            RequestBody body = saveFolderReqBody.buildHttpBody();
            Response<BaseRespBody<Object>> resp =  HttpServiceManager.getInstance().getGpsToolServer().saveFolderSync(body).execute();
            BaseRespBody<Object> baseRespBody = resp.body();
            if(baseRespBody ==null){
                return false;
            }else{
                if(baseRespBody.getCode()==200){
                    //请求本地folder进行处理
                    if(folderById==null){
                        // A uuid the map did not know yet gets a fresh entry keyed by that uuid.
                        folderById = new ServerFolder();
                        folderById.setUuid(saveFolderReqBody.getUuid());
                        allFoldersMap.put(folderById.getUuid(),folderById);
                    }
                    folderById.setName(saveFolderReqBody.getName());
                    folderById.setParentId(saveFolderReqBody.getParentId());
                    folderById.setVisible(saveFolderReqBody.getVisible()==1);
                    folderById.setTime(saveFolderReqBody.getTime());

                    // The parent is set even when the lookup gives null, so a folder whose new
                    // parent id is not in the map is left with no parent.
                    ServerFolder parent = allFoldersMap.get(folderById.getParentId());
                    folderById.setParent(parent);

                    return true;
                }else{
                    if(baseRespBody.getCode()==401){
                        UserManager.getInstance(context).logout();
                        UserManager.getInstance(context).setLoginExpire(true);
                        EventBus.getDefault().post(new LoginExprieEvent());//发送登录过期消息

                    }
                }
                return false;
            }
        } catch(IOException e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Blocking save of a folder that already lives in this tree; the return rules are the same as
     * in createFolderSync. On success the passed object takes over the map slot for its uuid, and
     * any earlier object under that uuid is removed from the parent's children.
     */
    public boolean saveFolderSync(ServerFolder serverFolder){
        try{
            SaveFolderReqBody saveFolderReqBody = new SaveFolderReqBody();
            saveFolderReqBody.setUser_id(UserManager.getInstance(context).getUserId());
            saveFolderReqBody.setToken(UserManager.getInstance(context).getUserToken());
            // Same empty-name rule as on create: the server is sent a single space, but the local
            // object keeps its own name.
            saveFolderReqBody.setName(TextUtils.isEmpty(serverFolder.getName())?" ":serverFolder.getName());
            saveFolderReqBody.setParentId(serverFolder.getParentId());
            saveFolderReqBody.setVisible(serverFolder.isVisible()?1:0);
            saveFolderReqBody.setTime(serverFolder.getTime());
            saveFolderReqBody.setUuid(serverFolder.getUuid());
            RequestBody body = saveFolderReqBody.buildHttpBody();
            Response<BaseRespBody<Object>> resp =  HttpServiceManager.getInstance().getGpsToolServer().saveFolderSync(body).execute();
            BaseRespBody<Object> baseRespBody = resp.body();
            if(baseRespBody ==null){
                return false;
            }else{
                if(baseRespBody.getCode()==200){
                    ServerFolder old = allFoldersMap.remove(serverFolder.getUuid());

                    allFoldersMap.put(serverFolder.getUuid(), serverFolder);

                    ServerFolder parent = allFoldersMap.get(serverFolder.getParentId());
                    if(parent!=null){
                        serverFolder.setParent(parent);
                        parent.removeChild(old);
                    }

                    return true;
                }else{
                    if(baseRespBody.getCode()==401){
                        UserManager.getInstance(context).logout();
                        UserManager.getInstance(context).setLoginExpire(true);
                        EventBus.getDefault().post(new LoginExprieEvent());//发送登录过期消息

                    }
                }
                return false;
            }
        } catch(IOException e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Removes the folder and, recursively, every descendant reachable through the children lists.
     * Only map entries are removed; the folder objects and their links are not changed.
     */
    public void removeLocalFolder(ServerFolder serverFolder){
        //删除本地数据
        ServerFolder removeItem = allFoldersMap.remove(serverFolder.getUuid());
        // A folder that is no longer in the map ends the walk down that branch, so its children
        // are not visited.
        if(removeItem==null)return;
        List<ServerFolder> childs =  removeItem.getChilds();
        for(ServerFolder folder:childs){
            removeLocalFolder(folder);
        }
    }


    /**
     * Same prepend-until-root walk as getFolderPathByUUid, but starting from an object; a null
     * argument returns the literal text "null".
     */
    public String getFolderPath(ServerFolder serverFolder){
        if(serverFolder==null)return "null";
        String path="";
        do{
            path = String.format("%s/%s",serverFolder.getName(),path);
            if(serverFolder.isRoot())break;
            serverFolder=serverFolder.getParent();
        }while(true);
        return path;
    }

    /**
     * Asynchronous full reload with at most one request in flight. If the user is not signed in,
     * onInitFailed is called at once and the listener is not queued. Otherwise the listener joins
     * initListeners, and every queued listener is notified once the single running request ends.
     */
    public void loadAllFolder(final OnInitListener listener){
        if(!UserManager.getInstance(context).isSignIn()){
            if(listener!=null)listener.onInitFailed();
            return;
        }
        initListeners.add(listener);
        // A request is already running; the listener just added will be notified when that request
        // ends.
        if(loading)return;
        loading  = true;
        GetFolderReqBody getFolderReqBody = new GetFolderReqBody();
        getFolderReqBody.setUser_id(UserManager.getInstance(context).getUserId());
        getFolderReqBody.setToken(UserManager.getInstance(context).getUserToken());
        getFolderReqBody.setPage(1);
        // Page 1 with Integer.MAX_VALUE as the page size asks for every folder in one response.
        getFolderReqBody.setNum(Integer.MAX_VALUE);
        RequestBody body  = getFolderReqBody.buildHttpBody();
        HttpServiceManager.getInstance().getGpsToolServer().getFolder(body)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseRespBody<List<FolderRespBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<FolderRespBody>> respBody) throws Exception {
                        // A non-200 code leaves the current map and the inited flag unchanged; the
                        // listeners still get notified at completion, according to inited.
                        if(respBody.getCode()!=200){
                            if(respBody.getCode()==401){
                                UserManager.getInstance(context).logout();
                                UserManager.getInstance(context).setLoginExpire(true);
                                EventBus.getDefault().post(new LoginExprieEvent());//发送登录过期消息

                            }
                            return;
                        }
                        List<FolderRespBody> folderList = respBody.getData();
                        // A null data list likewise keeps the old map.
                        if(folderList ==null)return;
                        // root's children are cleared before relinking because the same root
                        // object is carried over into the new map.
                        root.clearChilds();
                        // A new map is filled and linked here, then swapped in whole.
                        Map<String,ServerFolder> folders = new HashMap<>();
                        folders.put(root.getUuid(),root);
                        for(FolderRespBody item:folderList){
                            ServerFolder serverFolder = new ServerFolder();
                            serverFolder.setName(item.getName());
                            serverFolder.setUuid(item.getUuid());
                            serverFolder.setParentId(item.getParentId());
                            serverFolder.setTime(item.getTime());
                            serverFolder.setVisible(item.getVisible()==1);
                            serverFolder.setIsDefault(item.getIs_default()==1);
                            folders.put(serverFolder.getUuid(),serverFolder);
                        }

                        // root is skipped by isRoot(). Any folder whose parent id is not in the
                        // new map, including one pointing at a deleted folder, is hung under root.
                        for(ServerFolder serverFolder:folders.values()){
                            if(serverFolder.isRoot())continue;
                            ServerFolder parent =folders.get(serverFolder.getParentId());
                            if(parent ==null){
                                parent = getRoot();//找不到父节点设置了为root
                            }
                            serverFolder.setParent(parent);
                        }
                        // Swapped in only after every folder is linked, so readers see either the
                        // old map or the complete new one.
                        allFoldersMap = folders;
                        printMap();
                        Log.i("wgg","-------------------------------------");
                        printTree();
                        // Set on the IO thread inside doOnNext, before the main-thread completion
                        // handler reads it.
                        inited =true;//已经初始化完毕
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<FolderRespBody>>>() {
                    // Empty because all the work happens in doOnNext on the IO thread.
                    @Override
                    public void accept(BaseRespBody<List<FolderRespBody>> baseRespBody) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    // On error, loading is cleared so the next call can retry. Listeners are told
                    // onInited if any earlier load succeeded, otherwise onInitFailed.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        loading = false;
                        // Iterates over a copy, so a listener that calls back into loadAllFolder
                        // and adds itself does not break the loop.
                        Set<OnInitListener>listenerSet =  new HashSet<>(initListeners);
                        for(OnInitListener l:listenerSet){
                            try{
                                // A null listener can be queued; calling it throws a
                                // NullPointerException that is swallowed, so the remaining
                                // listeners are still notified.
                                if(inited){
                                    l.onInited();
                                }else{
                                    l.onInitFailed();
                                }
                            }catch(NullPointerException e){

                            }
                        }
                        initListeners.clear();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Normal completion uses the same notify-and-clear sequence as the error
                        // path, because even a non-200 answer completes normally.
                        loading = false;
                        Set<OnInitListener>listenerSet =  new HashSet<>(initListeners);
                        for(OnInitListener l:listenerSet){
                            try{
                                if(inited){
                                    l.onInited();
                                }else{
                                    l.onInitFailed();
                                }
                            }catch(NullPointerException e){

                            }
                        }
                        initListeners.clear();
                    }
                });
    }

    /**
     * True from the start of loadAllFolder's request until it completes or fails; read and written
     * only by loadAllFolder.
     */
    private boolean loading = false;
    /**
     * Listeners waiting on the running request. Being a set, the same listener queued twice is
     * notified once.
     */
    private Set<OnInitListener> initListeners = new HashSet<>();


    /**
     * Blocking full reload that returns true only when a new map has been built and installed. It
     * does not touch loading or initListeners, so it can overlap an asynchronous load, and
     * whichever finishes last leaves its map in place.
     */
    public boolean loadAllFolderSync(){
        try{
            if(!UserManager.getInstance(context).isSignIn()){
                return false;
            }
            GetFolderReqBody getFolderReqBody = new GetFolderReqBody();
            getFolderReqBody.setUser_id(UserManager.getInstance(context).getUserId());
            getFolderReqBody.setToken(UserManager.getInstance(context).getUserToken());
            getFolderReqBody.setPage(1);
            getFolderReqBody.setNum(Integer.MAX_VALUE);
            RequestBody body  = getFolderReqBody.buildHttpBody();
            Response<BaseRespBody<List<FolderRespBody>>> result =  HttpServiceManager.getInstance().getGpsToolServer().getFolderSync(body).execute();
            BaseRespBody<List<FolderRespBody>> respBody =  result.body();
            if(respBody ==null){
                return  false;
            }else{
                if(respBody.getCode()!=200){
                    if(respBody.getCode()==401){
                        UserManager.getInstance(context).logout();
                        UserManager.getInstance(context).setLoginExpire(true);
                        EventBus.getDefault().post(new LoginExprieEvent());//发送登录过期消息

                    }
                    return false;
                }
                List<FolderRespBody> folderList = respBody.getData();
                if(folderList ==null)return false;

                // Like the asynchronous load, it builds a new map that includes the shared root
                // object and swaps it in only at the end.
                Map<String,ServerFolder> folders = new HashMap<>();
                folders.put(root.getUuid(),root);
                root.clearChilds();

                for(FolderRespBody item:folderList){
                    ServerFolder serverFolder = new ServerFolder();
                    serverFolder.setName(item.getName());
                    serverFolder.setUuid(item.getUuid());
                    serverFolder.setParentId(item.getParentId());
                    serverFolder.setTime(item.getTime());
                    serverFolder.setVisible(item.getVisible()==1);
                    serverFolder.setIsDefault(item.getIs_default()==1);
                    folders.put(serverFolder.getUuid(),serverFolder);
                }

                for(ServerFolder serverFolder:folders.values()){
                    if(serverFolder.isRoot())continue;
                    ServerFolder parent =folders.get(serverFolder.getParentId());
                    if(parent ==null){
                        parent = getRoot();//找不到父节点设置了为root
                    }
                    // Here each folder is also added to its parent's child list, so the children
                    // lists reflect the new tree.
                    parent.addChild(serverFolder);
                    serverFolder.setParent(parent);
                }
                allFoldersMap = folders;
                inited = true;
                return true;
            }
        }catch(IOException e){
            // An IOException returns false with no log, leaving the previous map and inited flag
            // as they were.
            return false;
        }

    }

    public void printTree(){
    }

}
