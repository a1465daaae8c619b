/*
 * Static helpers for local files: reading a whole file into a string, writing a string out,
 * checking whether a file exists, creating, copying or moving files, and turning a byte count into
 * readable text. Failures are caught and printed, and the caller gets null or false instead of an
 * exception. The String overload of copy only wraps paths in File objects and hands them to the
 * File overload.
 */
package com.lib.map.utils;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

/**
 * 文件操作工具类
 */

public class FileUtils {
    /**
     * Reads the whole file into memory in 1024-byte chunks, then decodes it once, so multi-byte
     * characters split across chunks still decode correctly.
     */
    public static String readStringFromFile(String path, String charSet) {
        FileInputStream in = null;
        ByteArrayOutputStream out = null;
        try {
            in = new FileInputStream(path);
            out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int len = in.read(buffer);
                if (len == -1) {
                    break;
                }

                out.write(buffer, 0, len);
            }

            out.flush();
            // A null or empty charSet falls back to UTF-8; an unknown charset name ends in the
            // UnsupportedEncodingException branch.
            return out.toString(TextUtils.isEmpty(charSet) ? "utf-8" : charSet);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached on a missing file, a read error or a bad charset, so null means the read failed.
        return null;
    }

    /**
     * 保存字符串文件
     *
     * @param info 字符串信息
     * @param path 文件路径
     * @return 保存成功返回true，否则返回false
     */
    public static boolean saveStringToFile(String info, String path) {
        try {
            File file = new File(path);
            // Parent directories and the file are created only when the file is missing; an
            // existing file is kept and overwritten below.
            if (!file.exists()) {
                File dir = file.getParentFile();
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                file.createNewFile();
            }
            // FileWriter truncates the file and encodes with the platform default charset, not the
            // charset given to readStringFromFile.
            FileWriter fw = new FileWriter(file);
            fw.write(info);
            fw.flush();
            fw.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 判断文件是否存在
     *
     * @param dir      文件路径
     * @param fileName 文件名称
     * @return 存在返回true,否则返回false
     */
    public static boolean exists(String dir, String fileName) {
        try {
            // Any exception while building or checking the path gives false, the same as a missing
            // file.
            return new File(dir, fileName).exists();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 判断文件是否存在
     *
     * @param path 文件路径
     * @return 存在返回true,否则返回false
     */
    public static boolean exists(String path) {
        try {
            return new File(path).exists();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 创建文件
     *
     * @param path    文件路径
     * @param replace 如果存在是否替换
     * @return 创建成功返回File对象，否则返回Null
     */
    public static File createFile(String path, boolean replace) {
        try {
            File file = new File(path);
            File pf = file.getParentFile();
            // Also calls mkdirs when the parent path exists but is not a directory.
            if (!pf.exists() || !pf.isDirectory()) {
                pf.mkdirs();
            }

            // With replace false and the file already there, createNewFile returns false and the
            // method returns null; with replace true the old file is deleted first and a new empty
            // one is created.
            if (file.exists() && replace) {
                file.delete();
            }

            if (file.createNewFile()) {
                return file;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 复制文件
     *
     * @param src          源文件
     * @param dest         目标文件
     * @param replace      存在是否替换，true表示替换，否则不替换
     * @param deleteSource 是否删除源文件
     * @return 文件复制成功返回true,否则返回false
     */
    public static boolean copy(File src, File dest, boolean replace, boolean deleteSource) {
        // Both checks run before any change, so a missing source, or an existing destination with
        // replace false, leaves both files untouched.
        if (src == null || !src.exists()) {
            return false;
        }

        if (dest.exists() && !replace) {
            return false;
        }

        try {
            // An existing destination is deleted and recreated empty before the copy.
            if (dest.exists()) {
                dest.delete();
            }

            if (dest.createNewFile()) {
                // With deleteSource set, a rename is tried first and moves the file in one step.
                // If the rename fails, the byte copy below runs and the source file is left in
                // place.
                if (deleteSource && src.renameTo(dest)) {
                    return true;
                }

                // Copies in 2048-byte chunks until read returns -1.
                FileInputStream in = new FileInputStream(src);
                FileOutputStream out = new FileOutputStream(dest);
                byte[] buffer = new byte[2048];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }

                in.close();
                out.flush();
                out.close();

                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 复制文件
     *
     * @param src          源文件
     * @param dest         目标文件
     * @param replace      存在是否替换，true表示替换，否则不替换
     * @param deleteSource 是否删除源文件
     * @return 文件复制成功返回true,否则返回false
     */
    public static boolean copy(String src, String dest, boolean replace, boolean deleteSource) {
        try {
            // Building the File objects inside the try turns a null path into false rather than an
            // exception.
            return copy(new File(src), new File(dest), replace, deleteSource);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Uses powers of 1000, not 1024, with two decimals: 999 gives "999 B", 1500 gives "1.50 KB",
     * 2500000 gives "2.50 MB". Locale.ROOT keeps the decimal point as "." in every device locale.
     */
    public static String byteWithUnit(long size) {
        if (size < 1000) {
            return String.format(Locale.ROOT, "%d B", size);
        }

        if (size < 1000000) {
            return String.format(Locale.ROOT, "%.2f KB", size / 1000.0);
        }

        if (size < 1000000000) {
            return String.format(Locale.ROOT, "%.2f MB", size / 1000.0 / 1000.0);
        }

        return String.format(Locale.ROOT, "%.2f GB", size / 1000.0 / 1000.0 / 1000.0);
    }
}
