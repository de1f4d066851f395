/*
 * Builds the app's cache paths, placing a "photo" subfolder under the external cache directory
 * obtained from the given context.
 */
package com.zalvafen.airport.inspect;

import android.content.Context;

import java.io.File;

public class StoragePaths {

    public static String getExternalCachePath(Context context) {
        return context.getExternalCacheDir().getAbsolutePath();
    }

    public static final String getPhotoDir(Context context) {
        return getExternalCachePath(context) + File.separator + "photo";
    }
}
