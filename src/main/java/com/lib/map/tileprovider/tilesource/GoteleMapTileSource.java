package com.lib.map.tileprovider.tilesource;

import com.lib.map.utils.HighvoltageSettings;

import java.util.List;

/**
 * goTele road map (lyrs=m), zoom 1 to 19, in GCJ-02. Inside China the tiles come from the servers
 * that HighvoltageSettings.getGoteleUrls() lists, signed with the user id and the map token;
 * outside China they come from Google directly.
 */
public class GoteleMapTileSource extends BaseTileSource {

    public static final String TILE_SOURCE_NAME = "GoteleMap";

    private static final String LAYER = "m";

    /**
     * {token} is left for BaseTileSource, which fills in the current map token per tile.
     */
    private static final String URL_CHINA = "/vt/lyrs={lyrs}&hl=zh-CN&gl=cn&user_id={user}&mapToken={token}&scale={scale}&x={x}&y={y}&z={z}";

    static final int TILE_SIZE_PIXEL = 256;
    static final int MIN_LEVEL = 1;
    static final int MAX_LEVEL = 19;
    static final String TILE_FILE_ENDing = ".png";

    private static GoteleMapTileSource tileSource;
    private static final Object Lock = new Object();

    /**
     * One server template per goTele URL; outside China the Google templates of
     * HighvoltageSettings.natives. {scale} is filled with the factor, so 2.0 gives "scale=2.0".
     */
    static String[] buildUrls(String lyrs, float scale) {
        HighvoltageSettings settings = HighvoltageSettings.getInstance();
        String scaleStr = String.valueOf(scale);
        if (settings.isOutOfChina()) {
            String[] urls = new String[settings.natives.length];
            for (int i = 0; i < urls.length; i++) {
                urls[i] = settings.natives[i].replace("{type}", lyrs).replace("{scale}", scaleStr);
            }
            return urls;
        }
        List<String> servers = settings.getGoteleUrls();
        String[] urls = new String[servers.size()];
        for (int i = 0; i < urls.length; i++) {
            urls[i] = servers.get(i) + URL_CHINA.replace("{lyrs}", lyrs)
                    .replace("{user}", String.valueOf(settings.getUserId())).replace("{scale}", scaleStr);
        }
        return urls;
    }

    /**
     * Only the first call's scale counts once the goTele servers are known. Until then (an empty
     * server list inside China) each call builds a fresh source without servers, which yields no
     * tile URL, so the servers fetched later are picked up.
     */
    public static BaseTileSource getTileSource(float scale) {
        if (tileSource == null) {
            synchronized (Lock) {
                if (tileSource == null) {
                    String[] urls = buildUrls(LAYER, scale);
                    GoteleMapTileSource source = new GoteleMapTileSource(TILE_SOURCE_NAME, MIN_LEVEL, MAX_LEVEL,
                            (int) (TILE_SIZE_PIXEL * scale), TILE_FILE_ENDing, urls);
                    if (urls.length == 0) {
                        return source;
                    }
                    tileSource = source;
                }
            }
        }
        return tileSource;
    }

    @Override
    public long getTileSizesInByte() {
        return (long) (getTileSizePixels() * getTileSizePixels() * 0.018f);
    }

    private GoteleMapTileSource(String aName, int aZoomMinLevel, int aZoomMaxLevel, int aTileSizePixels,
                                String aImageFilenameEnding, String[] aBaseUrl) {
        super(aName, aZoomMinLevel, aZoomMaxLevel, aTileSizePixels, aImageFilenameEnding, aBaseUrl);
    }

    @Override
    public boolean isUseWGS84() {
        return false;
    }
}
