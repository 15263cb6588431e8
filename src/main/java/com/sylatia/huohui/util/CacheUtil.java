/*
 * Measures and clears the app's cache directories. getCacheSize sums the internal cache and, when
 * external storage is mounted, the external cache, then formats the byte total. clearCache deletes
 * the same two locations under the same mount check. Sizes come from a recursive walk that adds
 * file lengths, and deletion recurses depth-first so each directory is emptied before it is
 * removed.
 */
package com.sylatia.huohui.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CacheUtil {

    // 取得文件夹大小
    public static long getDirSize(File dir) {
        long size = 0;
        try {
            // If listFiles returns null, as for a non-directory or unreadable path, the resulting
            // exception is caught and the size summed so far is returned.
            for (File file : dir.listFiles()) {
                if (file.isDirectory()) {
                    size += getDirSize(file);
                } else {
                    size += file.length();
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        return size;
    }

    /**
     * 单位转换
     */
    public static String formatFileSize(double size) {
        String fileSizeString = "";
        // Each step divides by 1024 and stops at the first unit whose value is below 1, then
        // rounds half-up to two places. For example, 1536 bytes gives K = 1.5 and M < 1, so the
        // result is "1.50 KB".
        double K = size / 1024;
        if (K < 1) {
            // Anything under 1024 bytes, including 0, is reported as "0 KB" without decimals.
            fileSizeString = "0 " + "KB";
        } else {
            double M = K / 1024;
            if (M < 1) {
                // Going through Double.toString gives BigDecimal the shortest decimal form of the
                // double before rounding.
                fileSizeString = new BigDecimal(Double.toString(K)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " " + "KB";
            } else {
                double G = M / 1024;
                if (G < 1) {
                    fileSizeString = new BigDecimal(Double.toString(M)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " " + "MB";
                } else {
                    double T = G / 1024;
                    if (T < 1) {
                        fileSizeString = new BigDecimal(Double.toString(G)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " " + "GB";
                    } else {
                        fileSizeString = new BigDecimal(T).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + " " + "TB";
                    }
                }
            }
        }
        return fileSizeString;
    }

    public static String getCacheSize(Context context) {
        long cache = 0;

        //内部存储里的缓存
        long size1 = getDirSize(context.getCacheDir());
        cache = cache + size1;

        // The external cache is counted only when the storage state is mounted, the same check
        // clearCache uses before deleting.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            //外部存储卡里的缓存
            long size2 = getDirSize(context.getExternalCacheDir());
            cache = cache + size2;
        }

        return formatFileSize(cache);
    }

    public static void clearCache(Context context) {
        //对应以上Cache的目录进行清理

        //清除内部缓存
        deleteDir(context.getCacheDir());

        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static boolean deleteDir(File dir) {
        // A plain file or null skips the recursion. The first child that cannot be deleted stops
        // the walk and returns false, leaving the remaining entries in place.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            //递归删除目录中的子目录下
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        // 目录此时为空，可以删除
        return dir != null && dir.delete();
    }
}
