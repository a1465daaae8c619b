package com.lib.map.offlinecopyer;

/**
 * MapTileCopyerArray calls these with the tile index; a tile that is already in progress gets no
 * call.
 */
public interface ICopyCallback {
    /***
     * 复制成功回调
     * @param pMapTileIndex 被复制到的tile数据
     */
    void onCopyed(final long pMapTileIndex);

    /***
     * 已存在,缓存过的跳过
     * @param pMapTileIndex 当前已经缓存过的tile数据
     */
    void onExisted(final long pMapTileIndex);

    /***
     * 复制失败回调
     * @param pMapTileIndex 复制失败的tile数据
     */
    void onFailed(final long pMapTileIndex);
}
