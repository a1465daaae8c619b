/*
 * File-system helpers over java.io.File that report problems as false, -1 or an empty list instead
 * of throwing. delete and deleteAllInDir call each other to walk a directory tree depth first.
 * copy recurses over a tree the same way and hands each plain file to FileIOUtils.writeFileFromIS.
 */
package com.lib.commui.nova.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class FileUtils {

    private FileUtils() {
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    public static boolean delete(String path) {
        return path != null && delete(new File(path));
    }

    /**
     * Deletes a file, or a directory with everything in it. True when nothing is left.
     */
    public static boolean delete(File file) {
        if (file == null) {
            return false;
        }
        // A path that is already gone counts as success, so deleting the same path twice returns
        // true both times.
        if (!file.exists()) {
            return true;
        }
        // The directory is emptied first because File.delete only removes empty directories.
        if (file.isDirectory() && !deleteAllInDir(file)) {
            return false;
        }
        return file.delete();
    }

    public static boolean deleteAllInDir(String dirPath) {
        return dirPath != null && deleteAllInDir(new File(dirPath));
    }

    private static boolean deleteAllInDir(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Stops at the first failure, so some entries may already be deleted when false
                // comes back.
                if (!delete(f)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Copies a file, or a directory tree into destPath (merged with what is there). Parent
     * directories are created.
     */
    public static boolean copy(String srcPath, String destPath) {
        if (srcPath == null || destPath == null) {
            return false;
        }
        File src = new File(srcPath);
        File dest = new File(destPath);
        // Copying a path onto itself is refused. File.equals compares the paths as given, so "a"
        // and "./a" are not equal.
        if (!src.exists() || src.equals(dest)) {
            return false;
        }
        if (src.isDirectory()) {
            if (!dest.exists() && !dest.mkdirs()) {
                return false;
            }
            File[] children = src.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Each child keeps its name under dest. A failure stops the copy and leaves
                    // the files copied so far.
                    if (!copy(child.getPath(), new File(dest, child.getName()).getPath())) {
                        return false;
                    }
                }
            }
            return true;
        }
        // writeFileFromIS does not close the stream it reads, so it is closed here.
        try (InputStream is = new FileInputStream(src)) {
            return FileIOUtils.writeFileFromIS(destPath, is);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Files directly in dirPath, none from subdirectories. Empty for a missing directory.
     */
    public static List<File> listFilesInDir(String dirPath) {
        List<File> list = new ArrayList<>();
        File[] files = dirPath == null ? null : new File(dirPath).listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile()) {
                    list.add(f);
                }
            }
        }
        return list;
    }

    /**
     * Length in bytes, -1 when the file does not exist.
     */
    public static long getFileLength(String path) {
        File file = path == null ? null : new File(path);
        return file != null && file.isFile() ? file.length() : -1;
    }
}
