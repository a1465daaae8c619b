/*
 * Holds one process-wide VknetManager instance that keeps a caller-supplied Context and a Handler
 * bound to that context's main looper. Callers get it through getInstance and must call
 * attachContext or initDb(Context) before anything that needs the context or handler, because both
 * stay null until then.
 */
package com.zaldalio.gpstoolbox.electricpower;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.zaldalio.gpstoolbox.db_new.VnetPoint;
import com.zaldalio.gpstoolbox.db_new.VnetPointItem;

import java.util.List;

public class VknetManager {
    public static final String db_name = "gpstool_vknet.db";
    private Context context;
    private MainHandler handler;
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static VknetManager dbManager = new VknetManager();

    private VknetManager() {

    }

    public static VknetManager getInstance() {
        return dbManager;
    }

    public void attachContext(Context context) {
        this.context = context;
        // Each call replaces both the context and the handler; messages already posted to an
        // earlier handler still run on the main thread.
        handler = new MainHandler(context.getMainLooper());
    }

    public void initDb(Context context) {
        attachContext(context);
        initDb();
    }

    public void initDb() {

    }

    public void reinit() {

    }

    public void saveVknet(final VnetPoint vknet) {

    }

    public void saveVknetItem(final VnetPointItem vknet) {
    }

    public List<VnetPoint> queryVknets() {
       return null;
    }

    public VnetPoint queryVknetBySiteId(long siteId) {
        return null;
    }

    public List<VnetPointItem> queryVknetItem(long mid) {

        return null;
    }

    public void clearVknetItemByMid(long mid) {
    }

    private class MainHandler extends Handler {
        public static final int MSG_DB_ON_CREATE = 11;

        public MainHandler(Looper mainLooper) {
            super(mainLooper);
        }


        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }

    }
}
