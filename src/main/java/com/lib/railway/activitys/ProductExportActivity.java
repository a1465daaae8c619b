/*
 * Exports the product line points held by LargeDataExportHelper to a timestamped CSV, on the main
 * thread in onCreate, then shows the outcome as the only view. Each row takes its name from the
 * held entry. Its id, coordinates, altitude and time come from that entry's LinePoint, and the
 * text fields are quoted with HighvoltageExportActivity.csv.
 */
package com.lib.railway.activitys;

import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import com.lib.railway.adapters.ProductDataExpandListAdapter;
import com.lib.railway.db.LinePoint;
import com.lib.railway.utils.LargeDataExportHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

/**
 * Writes the product line points that ProductDataActivity left in LargeDataExportHelper to a CSV
 * file under GPSToolBox/export and shows where it went.
 */
public class ProductExportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvResult = new TextView(this);
        setContentView(tvResult);
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/export");
        File file = new File(dir, "product_" + System.currentTimeMillis() + ".csv");
        try {
            // A folder that cannot be created becomes an IOException, so the shared catch shows
            // the failure text.
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            // The writer is closed before the success text is set, so a failure while flushing on
            // close also lands in the catch.
            try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
                writer.write("id,name,lat,lon,alt,time\n");
                // An empty list still leaves a file that holds only the header line.
                for (ProductDataExpandListAdapter.SubData data : LargeDataExportHelper.getInstance(this).getPreExportProductDatas()) {
                    LinePoint point = data.getLinePoint();
                    writer.write(point.getId() + "," + HighvoltageExportActivity.csv(data.getName()) + ","
                            + point.getLat() + "," + point.getLon() + "," + point.getAlt() + ","
                            + HighvoltageExportActivity.csv(point.getTime()) + "\n");
                }
            }
            tvResult.setText("导出成功: " + file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            tvResult.setText("导出失败: " + e.getMessage());
        }
    }
}
