package com.lib.comm.utils;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件操作工具类. Failures are reported by the return value, never thrown.
 */
public class FileUtils {

    /**
     * Whole file as text; a null or empty charSet means UTF-8. Returns null when it can't be read.
     */
    public static String readStringFromFile(String path, String charSet) {
        try (FileInputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            write(in, out);
            return out.toString(TextUtils.isEmpty(charSet) ? "utf-8" : charSet);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Writes info over the file, creating it and its folders as needed.
     */
    public static boolean saveStringToFile(String info, String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileWriter fw = new FileWriter(file)) {
            fw.write(info);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Creates an empty file and its folders. An existing file is replaced only if replace is
     * true; otherwise, and on failure, returns null.
     */
    public static File createFile(String path, boolean replace) {
        try {
            File file = new File(path);
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory()) {
                dir.mkdirs();
            }
            if (file.exists() && replace) {
                file.delete();
            }
            if (file.createNewFile()) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies src to dest. An existing dest is kept, and false returned, unless replace is true.
     * With deleteSource the file is moved: renamed if possible, else copied and then deleted.
     */
    public static boolean copy(File src, File dest, boolean replace, boolean deleteSource) {
        if (src == null || !src.isFile()) {
            return false;
        }
        if (dest.exists()) {
            if (!replace) {
                return false;
            }
            dest.delete();
        }
        if (deleteSource && src.renameTo(dest)) {
            return true;
        }
        try (InputStream in = new FileInputStream(src)) {
            if (!copy(in, dest.getPath(), replace)) {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        if (deleteSource) {
            src.delete();
        }
        return true;
    }

    public static boolean copy(String src, String dest, boolean replace, boolean deleteSource) {
        return copy(new File(src), new File(dest), replace, deleteSource);
    }

    /**
     * Writes the stream into the file at dest, creating its folders. The stream is left open for
     * the caller to close.
     */
    public static boolean copy(InputStream in, String dest, boolean replace) {
        File file = new File(dest);
        if (file.exists() && !replace) {
            return false;
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            write(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private static void write(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        out.flush();
    }
}
