// Stand-in for GDAL's Java bindings (org.gdal:gdal, whose native library is not available here):
// the config options and last error message of the OGR stand-in (see org.gdal.ogr.ogr).
package org.gdal.gdal;

import java.util.HashMap;
import java.util.Map;

public class gdal {
    private static final Map<String, String> options = new HashMap<>();
    private static String lastError = "";

    public static synchronized void SetConfigOption(String key, String value) {
        options.put(key, value);
    }

    public static synchronized String GetConfigOption(String key, String defaultValue) {
        String v = options.get(key);
        return v == null ? defaultValue : v;
    }

    public static synchronized String GetLastErrorMsg() {
        return lastError;
    }

    public static synchronized void setLastError(String message) {
        lastError = message;
    }
}
