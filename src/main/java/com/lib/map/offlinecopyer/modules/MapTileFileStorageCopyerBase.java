/*
 * Registers a receiver for media mounted and unmounted broadcasts when constructed and unregisters
 * it on detach. Each broadcast calls onMediaMounted or onMediaUnmounted, which do nothing unless a
 * subclass overrides them.
 */
package com.lib.map.offlinecopyer.modules;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import org.osmdroid.tileprovider.IRegisterReceiver;

/**
 * Base of the copy modules that read tiles from local storage. It listens for the storage being
 * mounted or removed, so subclasses can reopen or close their files.
 */
public abstract class MapTileFileStorageCopyerBase extends MapTileModuleCopyerBase {

    private final IRegisterReceiver mRegisterReceiver;
    /**
     * Not final, because detach clears it to mark the receiver as already unregistered.
     */
    private MyBroadcastReceiver mBroadcastReceiver;

    public MapTileFileStorageCopyerBase(final IRegisterReceiver pRegisterReceiver,
                                        final int pThreadPoolSize, final int pPendingQueueSize) {
        super(pThreadPoolSize, pPendingQueueSize);
        mRegisterReceiver = pRegisterReceiver;
        mBroadcastReceiver = new MyBroadcastReceiver();

        final IntentFilter mediaFilter = new IntentFilter();
        mediaFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        mediaFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        // Media broadcasts name the volume with a file: URI, and a filter without this scheme
        // would match none of them.
        mediaFilter.addDataScheme("file");
        pRegisterReceiver.registerReceiver(mBroadcastReceiver, mediaFilter);
    }

    protected void onMediaMounted() {
        // do nothing by default
    }

    protected void onMediaUnmounted() {
        // do nothing by default
    }

    @Override
    public void detach() {
        // The null check and the reset make a second detach a no-op instead of a second
        // unregister.
        if (mBroadcastReceiver != null) {
            mRegisterReceiver.unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
        super.detach();
    }

    private class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context aContext, final Intent aIntent) {
            final String action = aIntent.getAction();
            // Any other action is ignored.
            if (Intent.ACTION_MEDIA_MOUNTED.equals(action)) {
                onMediaMounted();
            } else if (Intent.ACTION_MEDIA_UNMOUNTED.equals(action)) {
                onMediaUnmounted();
            }
        }
    }
}
