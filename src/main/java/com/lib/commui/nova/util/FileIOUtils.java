/*
 * Every writer goes through open, which creates the missing parent directories and truncates an
 * existing file. readFile2String joins the lines read by readFile2List. Each method reports
 * failure as false or null and prints the IOException rather than throwing it.
 */
package com.lib.commui.nova.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes whole files as UTF-8 text or bytes. Parent directories are created on write.
 */
public final class FileIOUtils {

    private FileIOUtils() {
    }

    public static boolean writeFileFromString(String filePath, String content) {
        if (filePath == null || content == null) {
            return false;
        }
        // try-with-resources closes the stream on success and on failure, and an existing file is
        // overwritten, not appended to.
        try (OutputStream os = open(filePath)) {
            os.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean writeFileFromIS(String filePath, InputStream is) {
        if (filePath == null || is == null) {
            return false;
        }
        try (OutputStream os = open(filePath)) {
            // Copies in 8 KB chunks until read returns -1. The input stream stays open, since the
            // caller owns it.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Null when the file cannot be read.
     */
    public static String readFile2String(String filePath) {
        List<String> lines = readFile2List(filePath);
        // Joining with "\n" drops a final line break, and "\r\n" endings come back as "\n".
        return lines == null ? null : android.text.TextUtils.join("\n", lines);
    }

    /**
     * The lines without their line breaks, or null when the file cannot be read.
     */
    public static List<String> readFile2List(String filePath) {
        // A directory or a missing path gives null before any stream is opened.
        if (filePath == null || !new File(filePath).isFile()) {
            return null;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), StandardCharsets.UTF_8))) {
            List<String> list = new ArrayList<>();
            String line;
            while ((line = reader.readLine()) != null) {
                list.add(line);
            }
            return list;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static OutputStream open(String filePath) throws IOException {
        File file = new File(filePath);
        File parent = file.getParentFile();
        // A parent that cannot be created becomes an IOException, which the callers catch and
        // report as false.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        return new FileOutputStream(file);
    }
}
