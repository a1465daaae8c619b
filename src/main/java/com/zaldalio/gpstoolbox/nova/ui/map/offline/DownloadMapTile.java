/*
 * Runs one offline tile download described by a DownloadEntity and keeps its progress in the
 * download database. doInBackground starts OffLineDownTools through RxJava. Progress messages from
 * that tool's main-thread Handler feed publishProgress, which records the latest value and
 * forwards it to the listener. When the run returns, onPostExecute either deletes the database row
 * and reports completion, or, if a pause was requested, stores the current progress. pause can be
 * called at any time to persist progress and cancel the tool.
 */
package com.zaldalio.gpstoolbox.nova.ui.map.offline;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.zaldalio.gpstoolbox.map.openmap.DownloadEntity;
import com.zaldalio.gpstoolbox.map.openmap.OffLineDownTools;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.utils.DownloadDBHelper;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class DownloadMapTile {

    final int pThreadCount = 5;
    final String pFileAppendix = "/";

    final String tag = "DownloadMapTile";

    /**
     * doInBackground clears this flag and pause sets it. The end-of-run branch reads it to choose
     * between completion and saving progress.
     */
    private boolean isPause = false;

    OffLineDownTools odt = new OffLineDownTools(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            LogUtils.d(tag, "OffLineDownTools Handler what=" + msg.what);
            if (msg.what == 900) {
                Log.i(tag, "---取消完成--");

            } else if (msg.what == 950) {
                // The message object is expected to be an int array whose first two entries are
                // passed on as the two progress values.
                int a[] = (int[]) msg.obj;
                publishProgress(a[0], a[1]);
            } else if (msg.what == 1000) {
                Log.i(tag, "---下载完成--");
            } else if (msg.what == -1) {
                // The toast tells the user the download failed and asks them to retry.
                ToastUtils.showToast("下载失败，请重试！");
            }
        }
    });

    DownloadEntity entity;
    private int curProgress;
    DownloadStatusListener listener;

    public DownloadMapTile(DownloadEntity entity, DownloadStatusListener listener) {
        this.entity = entity;
        // Starts from the saved progress, so a pause before any new progress message writes back
        // the same value.
        this.curProgress = entity.progress;
        this.listener = listener;
    }

    public void pause() {
        isPause = true;
        //暂停任务保存下载进度
        DownloadDBHelper db = new DownloadDBHelper(Utils.getContext());
        db.updateMain(entity.id, curProgress);
        db.close();

        // Keeps the entity in step with the value just written to the database row.
        entity.progress = curProgress;

        Log.i(tag, "---pause--");
        odt.cancel();
    }

    public boolean isPause() {
        return isPause;
    }

    public int getEntityId() {
        return entity != null ? entity.id : 0;
    }

    public void doInBackground() {
        isPause = false;

        Observable.just(entity)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<DownloadEntity>() {
                    @Override
                    public void accept(DownloadEntity entity) throws Exception {
                        // isPause was just cleared above, so this passes false unless pause ran in
                        // between.
                        odt.setPause(isPause);
                        odt.run(entity.pServerURL, entity.pDestinationFile, entity.pTempFolder, pThreadCount, pFileAppendix, entity.pMinZoom, entity.pMaxZoom, entity.pNorth, entity.pSouth, entity.pEast, entity.pWest);

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DownloadEntity>() {
                               @Override
                               public void accept(DownloadEntity entity) throws Exception {
                                   // A pause during the run leads here with isPause set, so the
                                   // row is kept with its progress instead of being deleted.
                                   if (isPause) {
                                       onPostExecute(false);
                                   } else {
                                       publishProgress(100, 100);
                                       onPostExecute(true);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {

                               }
                           }, new Action() {
                               @Override
                               public void run() throws Exception {

                               }
                           }
                );
    }

    private void publishProgress(Integer... values) {
        // Only the first value is kept as current progress; this is what pause and onPostExecute
        // write to the database.
        curProgress = values[0];

        LogUtils.d(tag, "p1=" + values[0] + ", p2=" + values[1]);

        // Updates that fail this interval check still change curProgress but are not sent to the
        // listener.
        if (UIUtils.isIntervalTime(200)) {
            if (listener != null) {
                listener.progress(entity.id, values[0], values[1]);
            }
        }
    }

    private void onPostExecute(Boolean result) {
        if (result) {
            DownloadDBHelper db = new DownloadDBHelper(Utils.getContext());
            db.deleteMain(entity.id);
            db.close();

            if (listener != null) {
                listener.complete(entity.id);
            }
            LogUtils.d(tag, "任务结束！下载数据成功结束！删除download data id=" + entity.id);
        } else {
            DownloadDBHelper db = new DownloadDBHelper(Utils.getContext());
            db.updateMain(entity.id, curProgress);
            db.close();
            LogUtils.d(tag, "任务结束！暂停任务 id=" + entity.id + ", progress=" + curProgress);
        }
    }

    public interface DownloadStatusListener {
        /**
         * value1 and value2 are the two numbers published with each progress update, or 100 and
         * 100 on completion.
         */
        void progress(int id, int value1, int value2);

        void complete(int id);
    }
}
