/*
 * Packs files and folders into a zip archive and unpacks one, using java.util.zip. zipFiles walks
 * each source through the recursive zipFile, which builds entry names from the path so far.
 * unzipFile checks every entry's canonical path against the target folder before it writes
 * anything, and passes file contents to FileIOUtils.
 */
package com.lib.commui.nova.util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public final class ZipUtils {

    private ZipUtils() {
    }

    /**
     * Zips the files (directories with their content) into zipFile, each at the top level under
     * its own name.
     */
    public static boolean zipFiles(Collection<File> srcFiles, File zipFile) throws IOException {
        // A null list or target gives false without creating the zip file.
        if (srcFiles == null || zipFile == null) {
            return false;
        }
        // Try-with-resources closes the stream on every path out of the method, including the
        // early false and any IOException.
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(zipFile))) {
            for (File src : srcFiles) {
                if (!zipFile(src, "", zos)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * rootPath is either empty or ends in "/". For example, the folder "logs" holding "a.txt"
     * yields the entry "logs/a.txt".
     */
    private static boolean zipFile(File src, String rootPath, ZipOutputStream zos) throws IOException {
        String name = rootPath + src.getName();
        if (src.isDirectory()) {
            File[] children = src.listFiles();
            // listFiles gives null when the folder cannot be read, and that case is treated like
            // an empty folder. The entry ends in "/" so the zip keeps the folder as a folder.
            if (children == null || children.length == 0) {
                zos.putNextEntry(new ZipEntry(name + "/"));
                zos.closeEntry();
                return true;
            }
            for (File child : children) {
                if (!zipFile(child, name + "/", zos)) {
                    return false;
                }
            }
            return true;
        }
        // Anything that is neither a folder nor a regular file, such as a missing path, stops the
        // whole zip with false.
        if (!src.isFile()) {
            return false;
        }
        // The entry has to be opened before its bytes are written and closed afterwards, or the
        // data would go to the wrong entry.
        zos.putNextEntry(new ZipEntry(name));
        try (InputStream is = new BufferedInputStream(new FileInputStream(src))) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                zos.write(buffer, 0, len);
            }
        }
        zos.closeEntry();
        return true;
    }

    /**
     * Extracts every entry under destDirPath and returns the files written. Entries that would
     * land outside destDirPath are refused.
     */
    public static List<File> unzipFile(String zipFilePath, String destDirPath) throws IOException {
        List<File> files = new ArrayList<>();
        File destDir = new File(destDirPath);
        // The trailing separator stops a sibling folder from passing the prefix test. For example,
        // "/data/out2/x" does not start with "/data/out/". An entry that resolves to the target
        // folder itself is rejected for the same reason.
        String destCanonical = destDir.getCanonicalPath() + File.separator;
        try (ZipFile zip = new ZipFile(zipFilePath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File out = new File(destDir, entry.getName());
                // An entry such as "../x" resolves to "/data/x", which fails this test and aborts
                // the unzip. Files written before it stay on disk.
                if (!out.getCanonicalPath().startsWith(destCanonical)) {
                    throw new IOException("zip entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    // A folder that already exists is accepted. mkdirs also creates any missing
                    // parents.
                    if (!out.exists() && !out.mkdirs()) {
                        throw new IOException("cannot create " + out);
                    }
                    continue;
                }
                try (InputStream is = zip.getInputStream(entry)) {
                    // A false result from FileIOUtils is turned into an IOException, so the caller
                    // only has to handle one kind of failure.
                    if (!FileIOUtils.writeFileFromIS(out.getPath(), is)) {
                        throw new IOException("cannot write " + out);
                    }
                }
                // Only files are collected; folder entries are left out of the list.
                files.add(out);
            }
        }
        return files;
    }
}
