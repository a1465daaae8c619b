/*
 * Writes a CSV export of high-voltage points on the main thread when the activity is created.
 * onCreate picks a timestamped file and export creates the folder if needed. export then writes a
 * header and one row per point looked up by id, and the result text becomes the whole screen. csv
 * quotes the text fields and is also used by ProductExportActivity.
 */
package com.lib.railway.activitys;

import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import com.lib.railway.db.HighvoltageDatabase;
import com.lib.railway.db.Point;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Writes the points whose ids come in the "ids" extra to a CSV file under GPSToolBox/export and
 * shows where it went.
 */
public class HighvoltageExportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvResult = new TextView(this);
        setContentView(tvResult);
        ArrayList<Integer> ids = getIntent().getIntegerArrayListExtra("ids");
        // The folder sits under the external storage root, and the file name carries the current
        // milliseconds, so each run writes a new file.
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/export");
        File file = new File(dir, "highvoltage_" + System.currentTimeMillis() + ".csv");
        try {
            export(ids, dir, file);
            tvResult.setText("导出成功: " + file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            tvResult.setText("导出失败: " + e.getMessage());
        }
    }

    private void export(ArrayList<Integer> ids, File dir, File file) throws IOException {
        // mkdirs runs only when the folder is missing, and a false result becomes an IOException
        // so onCreate shows the failure text.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // try-with-resources closes the writer, and with it the file, on every path, including the
        // early return and any write error.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write("id,name,lat,lon,alt,time,desc\n");
            // With no ids extra the file still gets its header line and nothing else.
            if (ids == null) {
                return;
            }
            for (Integer id : ids) {
                Point point = HighvoltageDatabase.getInstance(this).pointDao().selectById(id);
                // Ids with no matching row are skipped, so the file can have fewer rows than there
                // are ids.
                if (point == null) {
                    continue;
                }
                writer.write(point.getId() + "," + csv(point.getName()) + "," + point.getLat() + ","
                        + point.getLon() + "," + point.getAlt() + "," + csv(point.getTime()) + ","
                        + csv(point.getDesc()) + "\n");
            }
        }
    }

    /**
     * Wraps a value in double quotes and doubles any inner quote, so commas and quotes stay inside
     * one field: a"b becomes "a""b". Null gives an empty, unquoted field.
     */
    static String csv(String value) {
        if (value == null) {
            return "";
        }
        return "\"" + value.replace("\"", "\"\"") + "\"";
    }
}
