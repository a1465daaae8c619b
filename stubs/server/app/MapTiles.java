// Plain stand-in for the map tile servers, on the replacement of the app's backend (the JVM's HTTP
// proxy in tests and the start, so every http:// host reaches it, and through its HTTPS front
// server.HttpsFront the https:// tile hosts too): what no route and no uploaded
// file answers and whose path or query names a tile (three numbers in the path, z/x/y or z/y/x,
// or a z or TILEMATRIX number) gets one 256x256 PNG of a single colour, whatever host, map or tile
// it asks for. That covers Google's and the goTele servers' /vt/ tiles, Tianditu's WMTS, ArcGIS,
// OpenCycleMap and z/x/y custom maps, and over https:// AMap's maps, Mapbox, XingTu and
// Thunderforest. The tile is one solid fill; nothing is fetched.
package server.app;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import server.HttpStub;

public class MapTiles {
    private static final Pattern TILE = Pattern.compile("(/\\d+){3}(?!\\d)|[/?&](z|TILEMATRIX)=\\d+");
    /** The colour of every tile, as RGB. */
    private static final int COLOUR = 0xF2EFE9;
    private static final byte[] PNG = png(256, COLOUR);

    MapTiles(AppBackend backend) {
        backend.http.otherwise(request -> {
            StringBuilder asked = new StringBuilder(request.path);
            request.fields.forEach((name, value) -> asked.append('&').append(name).append('=').append(value));
            return TILE.matcher(asked).find() ? new HttpStub.Response(200, "image/png", PNG) : null;
        });
    }

    /** A PNG of size by size pixels, every one of the colour, written as the picture code's is. */
    private static byte[] png(int size, int rgb) {
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, size, size);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException inMemory) {
            throw new IllegalStateException(inMemory);
        }
        return png.toByteArray();
    }
}
