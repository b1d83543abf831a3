package com.obvodor.foreclosure.app.utils;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.File;

/**
 * The app's cache: the internal and the external cache directories.
 */
public class CacheUtils {

    /**
     * The size of both cache directories, as shown to the user (for example "1.25MB").
     */
    public static String getTotalCacheSize(Context context) {
        long size = FileUtils.getLength(context.getCacheDir());
        // The external cache is null while shared storage is unavailable; then only the internal
        // cache counts.
        File external = context.getExternalCacheDir();
        if (external != null) {
            size += FileUtils.getLength(external);
        }
        // A negative sum shows as zero. Two decimals, e.g. 1,310,720 bytes gives "1.25MB".
        return ConvertUtils.byte2FitMemorySize(Math.max(size, 0), 2);
    }

    /**
     * Deletes everything inside both cache directories; the directories themselves stay.
     */
    public static void clearAllCache(Context context) {
        FileUtils.deleteAllInDir(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            FileUtils.deleteAllInDir(external);
        }
    }
}
