package com.zaldalio.gpstoolbox.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Packs a folder into a zip (or kmz) beside it, and unpacks an archive beside itself.
 */
public class ZipHelper {

    private static final String TAG = "ZipHelper";

    /**
     * Writes the folder at dirPath into the archive dirPath + suffix, replacing an older one.
     * With keepRoot the entries start with the folder's name, else they are relative to it (as
     * a kmz needs doc.kml at its top). Returns false when anything fails.
     */
    public boolean compress(String dirPath, String suffix, boolean keepRoot) {
        File dir = new File(dirPath);
        if (!dir.isDirectory()) {
            return false;
        }
        File zipFile = new File(dir.getPath() + suffix);
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile))) {
            addDir(out, dir, keepRoot ? dir.getName() + "/" : "");
            return true;
        } catch (IOException e) {
            Log.e(TAG, "compress " + dirPath, e);
            zipFile.delete();
            return false;
        }
    }

    private void addDir(ZipOutputStream out, File dir, String prefix) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                addDir(out, file, prefix + file.getName() + "/");
                continue;
            }
            out.putNextEntry(new ZipEntry(prefix + file.getName()));
            try (InputStream in = new FileInputStream(file)) {
                copy(in, out);
            }
            out.closeEntry();
        }
    }

    /**
     * Unpacks the archive at zipPath into the folder of the same name without its extension.
     * deleteSource removes the archive once it is unpacked. Returns false when anything fails.
     */
    public boolean uncompress(String zipPath, boolean deleteSource) {
        int dot = zipPath.lastIndexOf('.');
        File destDir = new File(dot > 0 ? zipPath.substring(0, dot) : zipPath + "_files");
        try (ZipFile zip = new ZipFile(zipPath)) {
            String destRoot = destDir.getCanonicalPath() + File.separator;
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(destDir, entry.getName());
                if (!target.getCanonicalPath().startsWith(destRoot)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                target.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(target)) {
                    copy(in, out);
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "uncompress " + zipPath, e);
            return false;
        }
        if (deleteSource) {
            new File(zipPath).delete();
        }
        return true;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }
}
