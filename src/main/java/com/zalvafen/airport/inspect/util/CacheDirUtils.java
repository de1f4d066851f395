/*
 * Creates and empties the photo directory whose path comes from StoragePaths.getPhotoDir.
 */
package com.zalvafen.airport.inspect.util;

import android.content.Context;

import com.zalvafen.airport.inspect.StoragePaths;

import java.io.File;

public class CacheDirUtils {
    /**
     * 创建缓存目录
     *
     * @param context
     */
    public static boolean createDir(Context context) {
        // mkdirs returns false when the directory already exists, so false here does not by itself
        // mean failure.
        return new File(StoragePaths.getPhotoDir(context)).mkdirs();
    }

    /**
     * 清空缓存目录
     *
     * @param context
     */
    public static boolean clearDir(Context context) {
        try {
            // If the directory is missing, listFiles returns null, the loop throws, and the catch
            // makes the method return false. The result of each delete is ignored.
            File[] files = new File(StoragePaths.getPhotoDir(context)).listFiles();
            for (File file : files) {
                file.delete();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
