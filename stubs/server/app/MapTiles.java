// Plain stand-in for the map tile servers, on the replacement of the app's backend (the JVM's HTTP
// proxy in tests and the start, so every http:// host reaches it, and through its HTTPS front
// server.HttpsFront the https:// tile hosts too): what no route and no uploaded
// file answers and whose path or query names a tile (three numbers in the path, z/x/y or z/y/x,
// or a z or TILEMATRIX number) gets one 256x256 PNG of a single colour, whatever host, map or tile
// it asks for. That covers Google's and the goTele servers' /vt/ tiles, Tianditu's WMTS, ArcGIS,
// OpenCycleMap and z/x/y custom maps, and over https:// AMap's maps, Mapbox, XingTu and
// Thunderforest. Nothing is drawn and nothing fetched.
package server.app;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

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

    /** A PNG of size by size pixels, every one of the colour (8-bit RGB, each row unfiltered). */
    private static byte[] png(int size, int rgb) {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        byte[] row = new byte[1 + 3 * size];
        for (int x = 0; x < size; x++) {
            row[1 + 3 * x] = (byte) (rgb >> 16);
            row[2 + 3 * x] = (byte) (rgb >> 8);
            row[3 + 3 * x] = (byte) rgb;
        }
        try (DeflaterOutputStream rows = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                rows.write(row);
            }
        } catch (IOException inMemory) {
            throw new IllegalStateException(inMemory);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    /** Appends a chunk: its length, type, data and the CRC of type and data. */
    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        png.writeBytes(type.getBytes(StandardCharsets.US_ASCII));
        png.writeBytes(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
