/*
 * Writes polylines as an OziExplorer track point file and reads such files back into lists of
 * points. Callers add polylines with addPolyline, then savePLT(String) records the path and writes
 * a six-line header followed by one tab-prefixed row per point. parsePlt skips those six header
 * rows and rebuilds polylines, starting a new one at each row whose third field equals the start
 * flag.
 */
package com.lib.commui.nova.export.plt.model;

import android.text.TextUtils;

import com.lib.commui.nova.util.FileIOUtils;
import com.lib.commui.nova.util.XLog;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * PLT 文件
 */
public class FilePLT {
    private static final String TAG = FilePLT.class.getSimpleName();

    /**
     * The third field of each point row: "1" marks the first point of a polyline and "0" every
     * later point, which is how parsePlt splits rows back into polylines.
     */
    private static final String FLAG_LINE_START_POINT = "1";
    private static final String FLAG_LINE_POINT = "0";

    /**
     * Each entry is one polyline; each row is one point, and only columns 0 and 1 are written.
     */
    private List<double[][]> linePointList = new ArrayList<>();

    private String pltFilename;

    public void addPolyline(double[][] location) {
        linePointList.add(location);
    }

    /**
     * plt内包含的数据
     *
     * @return
     */
    private List<String> getPLTData() {
        List<String> data = new ArrayList<>();

        data.add("OziExplorer Track Point File Version 2.0");
        data.add("WGS 84");
        data.add("Altitude is in Feet");
        data.add("Reserved 3");
        data.add("0,2,255,Track Log File,1");
        data.add("0");
        for (double[][] point : linePointList) {

            StringBuilder line = new StringBuilder();
            // Example: {{1.5,2.5},{3.0,4.0}} gives "\t1.5,2.5,1,0.000000,25569.000000,0,0" and
            // then "\t3.0,4.0,0,0.000000,25569.000000,0,0".
            for (int i = 0; i < point.length; i++) {
                String flag = (i == 0) ? FLAG_LINE_START_POINT : FLAG_LINE_POINT;
                line.append(point[i][0]).append(",")
                        .append(point[i][1]).append(",")
                        .append(flag).append(",")
                        .append("0.000000")
                        .append(",")
                        .append("25569.000000")
                        .append(",").append("0").append(",").append("0");
                data.add("\t" + line.toString());
                // Clears the builder so the next point starts its own row instead of being
                // appended to this one.
                line.setLength(0);
            }
        }

        return data;

    }

    /**
     * 保存到plt文件
     *
     * @throws Exception
     */
    public void savePLT() throws Exception {
        // pltFilename must already be set, for example by savePLT(String); new File(null) throws
        // NullPointerException.
        File file = new File(pltFilename);
        // Any existing file is removed first, so the output holds only the current polylines.
        if (file.exists()) {
            file.delete();
        }
        file.createNewFile();

        Writer writer = new FileWriter(file);
        List<String> Data = getPLTData();

        for (int i = 0; i < Data.size(); i++) {
            String info = Data.get(i);
            writer.write(info + System.getProperty("line.separator"));
        }
        writer.flush();
        writer.close();
    }

    /**
     * 保存到outPutPLT文件
     *
     * @throws Exception
     */
    public void savePLT(String outPutPLT) throws Exception {
        pltFilename = outPutPLT;
        savePLT();
    }

    /**
     * Null until a parsePlt call reads a file with more than six lines.
     */
    private List<List<double[]>> parsePltLinePointList;

    public List<List<double[]>> getParsePltLinePointList(){
        return parsePltLinePointList;
    }

    /**
     * 解析plt文件
     *
     * @return
     */
    public boolean parsePlt(String pltFilePath) {
        XLog.d(TAG, "parsePlt " + pltFilePath);
        if (TextUtils.isEmpty(pltFilePath)) {
            return false;
        }
        List<String> plt = FileIOUtils.readFile2List(pltFilePath);

        if (plt != null && plt.size() > 6) {
            //前面6条数据
            parsePltLinePointList = new ArrayList<>();
            List<double[]> lineList = null;
            // Index 6 skips the six header lines that getPLTData writes.
            for (int i = 6, len = plt.size(); i < len; i++) {
                String strData = plt.get(i);
                XLog.d(TAG, "parsePlt index = " + i + " strData = " + strData);
                strData = strData.replace("\t", "");
                String[] arr = strData.split(",");
                // Rows with fewer than three comma-separated fields are skipped, since the flag
                // sits in the third field.
                if (arr == null || arr.length < 3) {
                    continue;
                }

                if (TextUtils.equals(arr[2], FLAG_LINE_START_POINT)) {
                    if (lineList != null && lineList.size() > 0) {
                        parsePltLinePointList.add(lineList);
                    }
                    lineList = new ArrayList<>();
                }

                // Rows that come before the first start flag are dropped, because no polyline is
                // open yet.
                if (lineList != null) {
                    double[] point = new double[3];
                    point[0] = Double.parseDouble(arr[0]);
                    point[1] = Double.parseDouble(arr[1]);
                    lineList.add(point);
                }

            }

            // The last polyline has no later start flag to close it, so it is added here.
            if (lineList != null && lineList.size() > 0) {
                parsePltLinePointList.add(lineList);
            }

        }
        return parsePltLinePointList != null && parsePltLinePointList.size() > 0;
    }
}
