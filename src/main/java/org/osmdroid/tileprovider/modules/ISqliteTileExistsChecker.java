/*
 * Contract for finding which given tile indexes already exist per source.
 */
package org.osmdroid.tileprovider.modules;

import java.util.List;

public interface ISqliteTileExistsChecker {

    public List<Long> checkExists(final String pTileSouce, final List<Long> pMapTileIndexs);
}
