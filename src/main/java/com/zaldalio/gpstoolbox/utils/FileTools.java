/*
 * Static helpers for file work on external storage: copying single files and whole folder trees,
 * deleting folders recursively, saving bitmaps as PNG, finding images under the GPSToolBox site,
 * trace and line folders, and turning strings into usable path or file names. copy and copys first
 * collapse doubled slashes through replace. copys calls copy for each plain file and calls itself
 * for every entry. Many failures are logged and become false, null or zero results instead of
 * being thrown. The one instance method, exists, is reached through the shared instance field.
 */
package com.zaldalio.gpstoolbox.utils;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.lib.commui.nova.util.FileUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileTools {

    private static final String TAG = "FileTools";
    /**
     * Shared object through which callers reach exists, the only non-static method here.
     */
    public static FileTools instance = new FileTools();

    /**
     * 复制文件
     */
    public static boolean copy(String oldPathFile, String newPathFile) {
        try {
            Log.d(TAG, "copy from=" + oldPathFile + ", to=" + newPathFile);
            // Doubled slashes are collapsed before the parent folder is cut off at the last slash;
            // a path with no slash makes substring throw, and the catch turns that into false.
            String path = FileTools.replace(newPathFile, "//", "/");
            String folder = path.substring(0, path.lastIndexOf("/"));
            File directory = new File(folder);
            if (!directory.exists()) {
                // Missing parent folders are created so the output stream can open; an existing
                // destination file is truncated and overwritten.
                directory.mkdirs();
            }
            BufferedInputStream bin = new BufferedInputStream(new FileInputStream(oldPathFile));
            BufferedOutputStream bout = new BufferedOutputStream(new FileOutputStream(path));
            int b;
            // Copies one byte per read call; the buffered streams keep this from reaching the file
            // system for every byte.
            while ((b = bin.read()) != -1) {
                bout.write(b);
            }
            bin.close();
            bout.close();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "复制文件异常.", e);
            return false;
        }
    }

    /**
     * 清理缓存的菜单图片
     */
    public static void removeMenuImage() {
        // The deletions run on a new background thread, so the method returns before they finish;
        // this catch covers only creating and starting the thread, not the work inside run.
        try {
            new Thread() {
                public void run() {
                    String dir = Environment.getExternalStorageDirectory().getPath();
                    String dst = dir + "/.gps/imageCache/";
                    // The delete results are ignored, so cache files that are already gone cause
                    // no error.
                    new File(dst + "img_btn0.tmp").delete();
                    new File(dst + "img_btn1.tmp").delete();
                    Log.d(TAG, "菜单图片清理完毕.");
                };
            }.start();
        } catch (Exception e) {
            Log.e(TAG, "清理菜单图片异常.", e);
        }
    }

    /**
     * 文件是否存在
     */
    public boolean exists(String fileName) {
        try {
            // Opening a reader is the test: a missing path, a directory or a file that cannot be
            // opened for reading all raise FileNotFoundException and give false.
            FileReader reader = new FileReader(new File(fileName));
            try {
                reader.close();
            } catch (IOException e) {
                Log.e(TAG, "关闭文件异常.", e);
            }
            return true;
        } catch (FileNotFoundException ex) {
            return false;
        }
    }

    /**
     * 字符串的替换
     */
    public static String replace(String from, String src, String des) {
        StringBuffer dest = new StringBuffer();
        // Replaces every non-overlapping occurrence from left to right by recursing on the text
        // after each match, so src must be non-empty. Example: replace("a//b//c", "//", "/") gives
        // "a/b/c", while "///" gives "//" because the scan resumes after the first match.
        int index = from.indexOf(src);
        if (index == -1) {
            return from;
        }
        String strBuf = from.substring(0, index) + des;
        dest.append(strBuf);
        // When the match ends the string there is nothing left to recurse on.
        if ((index + src.length()) < from.length()) {
            String strBuf1 = from.substring(index + src.length(), from.length());
            String temp = replace(strBuf1, src, des);
            dest.append(temp);
        }
        return dest.toString();
    }


    /**
     * 复制目录
     */
    public static boolean copys(String oldPath, String newPath) {
        Log.d(TAG, "copys from=" + oldPath + ", to=" + newPath);
        // Both paths get collapsed slashes and a trailing slash so child names can be appended
        // directly.
        String oldPath1 = replace(oldPath, "//", "/");
        String newPath1 = replace(newPath, "//", "/");
        if ( !oldPath1.endsWith("/") ) {
            oldPath1 += "/";
        }
        if ( !newPath1.endsWith("/") ) {
            newPath1 += "/";
        }
        File dir = new File(newPath1);
        if ( !dir.exists() ) {
            dir.mkdirs();
        }
        boolean res = true;
        File ourDir = new File(oldPath1);
        // A source that is not a directory copies nothing and returns true, which is also how the
        // recursive call below ends for plain files.
        if (ourDir.isDirectory()) {
			/* 返回文件夹中有的数据 */
            File[] files = ourDir.listFiles();
            for (int i = 0; i < files.length; i++) {
                String s = files[i].getName();
                if (files[i].isDirectory()) {// 如果是子文件夹
                    File dirw = new File(newPath1 + s);
                    if (!dirw.exists()) {
                        dirw.mkdirs();
                    }
                } else {
                    res &= copy(oldPath1 + s, newPath1 + s);
                }
                // Every entry is recursed into: for a subfolder this copies its contents, and for
                // a plain file the call finds no directory to list and returns true.
                res &= copys(oldPath1 + s, newPath1 + s);
            }
        }
        // Returns false when any single file copy fails; the other entries are still copied.
        return res;
    }

    /**
     * Deletes depth-first because File.delete cannot remove a non-empty folder; the first child
     * that fails stops the walk and returns false, leaving the rest in place. A null listing skips
     * straight to deleting dir itself.
     */
    public static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if ( children != null ) {
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteDir(new File(dir, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        return dir.delete();
    }


    /**
     * Writes the bitmap as PNG to the given path; PNG is lossless, so the quality of 100 has no
     * effect. Each step catches and logs its own error, so the later steps still run after an
     * earlier one fails.
     */
    public static void saveMyBitmap(String bitName, Bitmap mBitmap) {
        File f = new File(bitName);
        try {
            f.createNewFile();
        } catch (IOException e) {
            Log.e(TAG, "在保存图片时出错：" + e.toString(), e);
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            Log.e(TAG, "在保存图片时出错：" + e.toString(), e);
        }
        try {
            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
        } catch (Exception e) {
            Log.e(TAG, "在保存图片时出错：" + e.toString(), e);
        }
        try {
            fOut.close();
        } catch (Exception e) {
            Log.e(TAG, "在保存图片时出错：" + e.toString(), e);
        }
    }


    /**
     * 获取遗址图片路径
     *
     * @param imgName  图片路径
     * @return         图片的绝对路径
     */
    public static String getSiteImgPath( String imgName ) {
        // 图片是否存在
        if ( TextUtils.isEmpty(imgName) ) {
            return null;
        }
        // 绝对路径的图片是否存在
        File file = new File(imgName);
        // Candidates are tried in a fixed order: the name as a path of its own, then the site,
        // trace and line folders under external storage. The first file that exists wins, and its
        // absolute path is returned.
        if ( file.exists() ) {
            return file.getAbsolutePath();
        }
        // 遗址文件夹下的该图片是否存在
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
        file = new File(path, imgName);
        if ( file.exists() ) {
            return file.getAbsolutePath();
        }
        // 轨迹图片是否存在
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/trace";
        file = new File(path, imgName);
        if ( file.exists() ) {
            return file.getAbsolutePath();
        }
        // 线图片是否存在
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/line";
        file = new File(path, imgName);
        if ( file.exists() ) {
            return file.getAbsolutePath();
        }
        // Null when none of the four candidates exists.
        return null;
    }

    /**
     * 判断本地图片是否存在
     * @param imageName 图片名称
     * @return  如果本地不存在则返回false, 反之返回true
     */
    public static boolean existLocalImage(String imageName) {
        boolean isExists = false;
        if ( !TextUtils.isEmpty(imageName) ) {
            // Only the site folder is checked, unlike getSiteImgPath, which also tries the trace
            // and line folders; a null or empty name gives false.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
            File file = new File(path, imageName);
            isExists = file.exists();
        }

        Log.d(TAG, "isExistImage imageName = " + imageName + " isExists = " + isExists);
        return isExists;
    }

    /**
     * 图片的大小
     * @param imageName 图片名称
     */
    public static double calcLocalImageSize(String imageName) {
        // Stays 0 for an empty name, for a file that is not in the site folder, or when the
        // library call throws one of the caught exceptions; otherwise it holds whatever
        // FileUtils.getFileLength returns for the path.
        double sizeKb = 0;
        if ( !TextUtils.isEmpty(imageName) ) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
            File file = new File(path, imageName);
            if ( file.exists() ) {
                try {
                    sizeKb = FileUtils.getFileLength(file.getAbsolutePath());
                } catch (NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                }
            }
        }

        return sizeKb;
    }

    /**
     * 获取遗址图片文件夹路径
     */
    public static String getSiteImageDir() {
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
        File file = new File(filePath);
        if (!file.exists()) {
            // The folder is created on demand so callers can write into the returned path, which
            // has no trailing slash.
            file.mkdirs();
        }
        return filePath;
    }

    /**
     * 转换成合法的路径名
     * 路径分隔符 / 和 \ 保留不转换
     */
    public static String transformPath(String path) {
        if(!TextUtils.isEmpty(path)){
            path = path.trim();
            // Backtick, asterisk, pipe, apostrophe, colon, double quote, angle brackets, question
            // mark and the ellipsis character each become an underscore. One pass of replace then
            // merges pairs, so "a:*b" becomes "a__b" and then "a_b", but three in a row still
            // leave two. Newlines, carriage returns and tabs are then dropped; trim has already
            // removed them at the ends.
            String regEx = "[`*|':\"<>?……]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(path);
            return m.replaceAll("_").replace("__","_").replace("\n", "").replace("\r", "").replace("\t","");
        }else{
            return path;
        }
    }

    /**
     * 转换成合法的文件名
     * 与 transformPath 相同，另外 / 也转换掉
     */
    public static String transformName(String path) {
        if(!TextUtils.isEmpty(path)){
            path = path.trim();
            // Same as transformPath, but the class also holds the forward slash, escaped as \/;
            // the backslash is not in the class and is kept.
            String regEx = "[`*|':\\/\"<>?……]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(path);
            return m.replaceAll("_").replace("__","_").replace("\n", "").replace("\r", "").replace("\t","");
        }else{
            return path;
        }
    }

    /**
     * 获得云图片完全路径
     */
    public static String getCloudImgUrl(List<String> imgs){
        // An empty list gives an empty string rather than null.
        if(imgs.isEmpty()){
            return "";
        }
        String retStr = null;
        for(String img:imgs){
            if(!img.startsWith("http://")){
                img = "http://cloud-images.example/" + img;
            }
            if(TextUtils.isEmpty(retStr))
                retStr = img;
            else
                retStr = retStr + ";" + img;
        }
        return retStr;
    }
}
