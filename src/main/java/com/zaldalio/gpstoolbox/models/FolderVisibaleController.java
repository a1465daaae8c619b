/*
 * Carries a folder's visibility change through the folder tree and the stored points, lines and
 * areas, doing the work on the AsyncTask thread pool. changeVisiable is the entry point. When the
 * folder is being shown, it first walks up and shows hidden ancestors, then pushes the folder's
 * flag down to the folder itself, its items and each descendant folder. Each folder visited, in
 * either direction, is its own Rx task, so the two walks can interleave. Each finished step posts
 * a check_updates Uri on the default EventBus.
 */
package com.zaldalio.gpstoolbox.models;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class FolderVisibaleController {
    /**
     * Always the application context, set in the constructor, so the long-lived singleton holds no
     * Activity.
     */
    private Context context;
    private static FolderVisibaleController instance;
    private static Object lock = new Object();

    private FolderVisibaleController(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call uses the context argument; later calls return the existing instance
     * whatever context they pass.
     */
    public static FolderVisibaleController getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new FolderVisibaleController(context);
                }
            }
        }
        return instance;
    }

    /**
     * Expects folder.isVisible() to already hold the new value, since that flag both triggers the
     * upward walk and is copied downward. Showing a folder also shows its ancestors, while hiding
     * one leaves them as they are.
     */
    public void changeVisiable(Folder folder){
        if(folder.isVisible()){
            // The upward walk starts at the parent because the folder itself is handled by the
            // downward cascade below.
            String parent_uuid = folder.getParentUuid();
            setParentFolderVisiableToRoot(parent_uuid);
        }

        RxEntity entity = new RxEntity();
        entity.setContext(context);
        entity.setFolder(folder);
        entity.setVisiable(folder.isVisible());
        changeFolderVisiable(entity);
    }

    public void setParentFolderVisiableToRoot(String uuid){
        //逐级向上把父图层设为可见，直到根目录就停止
        RxUpEntity entity = new RxUpEntity();
        entity.setContext(context);
        entity.setFolderId(uuid);
        setVisiableToRoot(entity);
    }

    /**
     * 递归更改图层本身以及子图层的可见性，并且需要更改数据库
     */
    private void changeFolderVisiable(RxEntity rxEntity){
        // observeOn moves doOnNext onto the pool, so the writes happen after this method returns.
        // The empty consumers only start the stream, and an exception thrown in doOnNext ends in
        // the empty error consumer without reaching the caller.
        Observable.just(rxEntity).observeOn(Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
                .doOnNext(new Consumer<RxEntity>() {
                    @Override
                    public void accept(RxEntity rxEntity) throws Exception {
                        boolean visiable = rxEntity.isVisiable();
                        // The DAO methods take the flag as an int: 1 for visible, 0 for hidden.
                        int iVisiable = visiable ? 1 : 0;
                        Folder folder = rxEntity.getFolder();
                        // For a child this copies the parent's value onto it before the save; for
                        // the starting folder it rewrites the same value.
                        folder.setVisible(iVisiable == 1 ? true : false);
                        //更改图层的可见性
                        PointDatabase.getInstance(context).save(rxEntity.getFolder());
                        //更改图层的点线面的可见性
                        PointDatabase.getInstance(context).pointDao().changeVisiableByFolderId(folder.getUuid(),iVisiable);
                        LineDatabase.getInstance(context).lineDao().changeVisiableByFolderId(folder.getUuid(),iVisiable);
                        AreaDatabase.getInstance(context).areaDao().changeVisiableByFolderId(folder.getUuid(),iVisiable);
                        //递归更改子图层的可见性
                        List<Folder> subFolders = folder.getChilds();
                        // Each child becomes a separate task with the same flag, so siblings and
                        // deeper levels can run concurrently.
                        for (Folder folder1 : subFolders){
                            RxEntity entity = new RxEntity();
                            entity.setContext(context);
                            entity.setFolder(folder1);
                            entity.setVisiable(iVisiable==1?true:false);
                            changeFolderVisiable(entity);
                        }
                        // Posted once per folder, so a folder with two children yields three
                        // events; the children's tasks may still be running when this one is
                        // posted.
                        EventBus.getDefault().post(Uri.parse("check_updates"));
                    }
                })
                .subscribe(new Consumer<RxEntity>() {
                    @Override
                    public void accept(RxEntity rxEntity) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * 递归设置父图层可见性
     */
    private void setVisiableToRoot(RxUpEntity rxUpEntity){
        Observable.just(rxUpEntity).observeOn(Schedulers.from(AsyncTask.THREAD_POOL_EXECUTOR))
                .doOnNext(new Consumer<RxUpEntity>() {
                    @Override
                    public void accept(RxUpEntity rxUpEntity) throws Exception {
                        String uuid = rxUpEntity.getFolderId();
                        // Shadows the controller's field with the entity's context, which
                        // setParentFolderVisiableToRoot fills from that same field.
                        Context context = rxUpEntity.getContext();
                        Folder folder = FolderManager.getInstance().getFolderById(uuid);
                        // An unknown id or the root ends the walk; the root itself is never
                        // changed or saved.
                        if (folder == null) return;
                        if (folder.isRoot()) return;
                        // Only a hidden folder is saved. Unlike the downward cascade, the folder's
                        // points, lines and areas keep their own flags.
                        if(!folder.isVisible()){
                            folder.setVisible(true);
                            PointDatabase.getInstance(context).save(folder);
                        }
                        // Example: for C inside B inside the root, a call with C's id shows C if
                        // hidden, then schedules B, then stops at the root; events are posted for
                        // C and B only.
                        Folder parent = folder.getParent();
                        RxUpEntity entity = new RxUpEntity();
                        entity.setContext(context);
                        entity.setFolderId(parent.getUuid());
                        setVisiableToRoot(entity);
                        EventBus.getDefault().post(Uri.parse("check_updates"));
                    }
                })
                .subscribe(new Consumer<RxUpEntity>() {
                    @Override
                    public void accept(RxUpEntity rxEntity) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    public static class RxEntity{
        private Folder folder;
        private boolean visiable;
        private Context context;

        public Folder getFolder() {
            return folder;
        }

        public void setFolder(Folder folder) {
            this.folder = folder;
        }

        public boolean isVisiable() {
            return visiable;
        }

        public void setVisiable(boolean visiable) {
            this.visiable = visiable;
        }

        public Context getContext() {
            return context;
        }

        public void setContext(Context context) {
            this.context = context;
        }
    }

    /**
     * Holds an id rather than a Folder because each upward step re-reads the folder by id.
     */
    public static class RxUpEntity{
        private String folderId;
        private Context context;

        public Context getContext() {
            return context;
        }

        public void setContext(Context context) {
            this.context = context;
        }

        public String getFolderId() {
            return folderId;
        }

        public void setFolderId(String folderId) {
            this.folderId = folderId;
        }
    }
}
