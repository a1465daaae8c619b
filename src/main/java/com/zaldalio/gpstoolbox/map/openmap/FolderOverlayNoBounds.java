/*
 * A FolderOverlay that swaps its overlay manager for a DataOverlayManager and adds child overlays
 * directly on that manager. Besides add and addAll, it can remove the first TextOverlay whose text
 * or id equals a given string.
 */
package com.zaldalio.gpstoolbox.map.openmap;

import android.text.TextUtils;

import com.zaldalio.gpstoolbox.team.LogUtils;

import java.util.List;

import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Overlay;

public class FolderOverlayNoBounds extends FolderOverlay {


    public FolderOverlayNoBounds() {
        super();
        // Replaces the manager the superclass set up, so every child added here goes into the
        // DataOverlayManager.
        mOverlayManager = new DataOverlayManager(null);
    }

    @Override
    public boolean add(Overlay overlay) {
        return this.mOverlayManager.add(overlay);
    }

    public boolean addAll(List<Overlay> pList) {
        return this.mOverlayManager.addAll(pList);
    }

    public boolean removeByTextOverlayText(String text) {
        Overlay deleteOverlay = null;
        // Removal waits until after the loop, so the manager is not changed while it is being
        // iterated. Only the first match is removed, and TextUtils.equals treats two nulls as
        // equal.
        for(Overlay overlay : mOverlayManager) {
            if (overlay instanceof TextOverlay) {
                String foundText = ((TextOverlay)overlay).text;
                if (TextUtils.equals(text, foundText)) {
                    deleteOverlay = overlay;
                    break;
                }
            }
        }
        if (deleteOverlay != null) {
            return this.mOverlayManager.remove(deleteOverlay);
        }
        return false;
    }

    public boolean removeByTextOverlayId(String id) {
        Overlay deleteOverlay = null;
        // Same search as removeByTextOverlayText but on getId(), logging each id it inspects.
        for(Overlay overlay : mOverlayManager) {
            if (overlay instanceof TextOverlay) {
                TextOverlay textOverlay = (TextOverlay) overlay;
                LogUtils.i("xxx", "-textOverlay id->" + textOverlay.getId());
                String foundId = textOverlay.getId();
                if (TextUtils.equals(id, foundId)) {
                    deleteOverlay = overlay;
                    break;
                }
            }
        }
        if (deleteOverlay != null) {
            return this.mOverlayManager.remove(deleteOverlay);
        }
        return false;
    }
}
