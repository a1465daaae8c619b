package com.lib.map.tileprovider.tilesource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.TextUtils;

import com.lib.map.utils.HighvoltageSettings;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.MapTileIndex;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tile URL each base layer builds, and the stored layer names reaching the
 * right source.
 */
@RunWith(RobolectricTestRunner.class)
public class TileSourceUrlTest {

    private static final long TILE = MapTileIndex.getTileIndex(5, 26, 12);

    private static String url(BaseTileSource source) {
        return source.getTileURLString(TILE);
    }

    @Test
    public void layersBuildTheirTileUrls() {
        assertEquals("https://a.tile.openstreetmap.org/5/26/12.png".substring(10),
                url(OpenStreetTileSource.getTileSource(1)).substring(10));
        assertTrue(url(OpenCycleTileSource.getTileSource(1)).endsWith(".tile.opencyclemap.org/cycle/5/26/12.png"));
        assertTrue(url(GaodeSatelliteTileSource.getTileSource(1)).matches(
                "https://webst0[1-4]\\.is\\.autonavi\\.com/appmaptile\\?style=6&x=26&y=12&z=5"));
        // ArcGIS orders the path z/y/x.
        assertEquals("http://server.arcgisonline.com/ArcGIS/rest/services/World_Imagery/MapServer/tile/5/12/26",
                url(ArcGisSatelliteTileSource.getTileSource(1)));
        assertTrue(url(MapBoxMapSource.getTileSource(1)).startsWith(
                "https://api.mapbox.com/styles/v1/mapbox/streets-v11/tiles/5/26/12?access_token="));
        assertTrue(url(MapBoxOutdoorSource.getTileSource(1)).contains("/outdoors-v11/tiles/5/26/12?"));
        assertTrue(url(MapBoxSatelliteSource.getTileSource(1)).contains("/mapbox.satellite/5/26/12.png?"));
        assertTrue(url(MapBoxSatelliteStreetSource.getTileSource(1)).contains("/satellite-streets-v11/tiles/5/26/12?"));
        assertTrue(url(GoogleTerrainTileSource.getTileSource(1)).endsWith("lyrs=p&hl=en-US&gl=cn&scale=1.0&x=26&y=12&z=5"));
        assertTrue(url(GoogleTerrainGPSTileSource.getTileSource(1)).endsWith("lyrs=p&hl=zh-CN&gl=cn&scale=1.0&x=26&y=12&z=5"));

        // Tianditu: WMTS row is y and column is x; the label layer is cva over the vec map.
        String tianDi = url(TianDiMapTileSource.getTileSource(1));
        assertTrue(tianDi, tianDi.matches("http://t[0-7]\\.tianditu\\.gov\\.cn/vec_w/wmts\\?.*&LAYER=vec&.*"
                + "&TILEMATRIX=5&tilerow=12&tilecol=26&tk=.+"));
        assertTrue(url(TianDiMapLableTileSource.getTileSource(1)).contains("/cva_w/wmts?"));
    }

    @Test
    public void goteleLayersWaitForTheirServersAndSignWithTheMapToken() {
        HighvoltageSettings settings = HighvoltageSettings.getInstance();
        // The module alone: no host app's settings left by an earlier test.
        settings.setProxy(null);
        settings.setOutOfChina(false);
        settings.setGoteleMapUrls(Collections.<String>emptyList());
        // No server known yet: no URL, and the source is not kept.
        assertTrue(TextUtils.isEmpty(url(GoteleMapTileSource.getTileSource(2))));

        settings.setGoteleMapUrls(Arrays.asList("https://g1.example"));
        settings.setUserId(7);
        settings.setMapToken("tok");
        BaseTileSource map = GoteleMapTileSource.getTileSource(2);
        assertEquals("https://g1.example/vt/lyrs=m&hl=zh-CN&gl=cn&user_id=7&mapToken=tok&scale=2.0&x=26&y=12&z=5", url(map));
        assertSame(map, GoteleMapTileSource.getTileSource(2));
        // The token is read per tile, so a renewed token is used at once.
        settings.setMapToken("tok2");
        assertTrue(url(map).contains("&mapToken=tok2&"));
        assertTrue(url(GoteleSatelliteTileSource.getTileSource(2)).contains("/vt/lyrs=y&"));
        assertTrue(url(GoteleSatelliteNoHybridSource.getTileSource(2)).contains("/vt/lyrs=s&"));
        assertTrue(url(GoteleTerrainTileSource.getTileSource(2)).contains("/vt/lyrs=p&"));
        assertFalse(map.isUseWGS84());
    }

    @Test
    public void storedLayerNamesSelectTheirSource() {
        Context context = RuntimeEnvironment.getApplication();
        // Without goTele servers their sources are built but not kept, so the test above still
        // gets a fresh one whichever runs first.
        HighvoltageSettings.getInstance().setGoteleMapUrls(Collections.<String>emptyList());
        for (String name : new String[]{"Mapnik", "CycleMap", "MapBoxMap", "MapBoxOutdoor", "MapBoxSatellite",
                "MapBoxSatelliteStreet", "GaodeSatellite", "GoteleMap", "GoteleSatelliteNoHybrid", "GoteleTerrain",
                "GoteleSatellite", "TiandiMap", "ArcGisSatellite"}) {
            assertEquals(name, TileSourceCHFactory.getTileSource(name, 1, context).name());
        }
        assertEquals("GoogleTerrain", TileSourceFactory.getTileSource("GoogleTerrain", 1).name());
        assertEquals("GoogleTerrain", TileSourceGPSFactory.getTileSource("GoogleTerrain", 1, context).name());
    }
}
