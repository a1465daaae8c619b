package com.zaldalio.gpstoolbox.map.openmap;

import org.osmdroid.views.overlay.DefaultOverlayManager;
import org.osmdroid.views.overlay.TilesOverlay;

/**
 * The overlay list of a FolderOverlayNoBounds: a plain overlay manager, with no tiles overlay of
 * its own when it is given null.
 */
public class DataOverlayManager extends DefaultOverlayManager {

    public DataOverlayManager(TilesOverlay tilesOverlay) {
        super(tilesOverlay);
    }
}
