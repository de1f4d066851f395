/*
 * Runtime permission flow. On API 23 and up, requestPermissions checks each permission. If none
 * are missing it calls onGranted at once. Otherwise it stores the callback under requestCode and
 * asks the system for only the missing ones. The host Activity must pass its
 * onRequestPermissionsResult to onPermissionsResult. That method takes the callback out and
 * reports granted only when every result is granted.
 */
package com.zalvafen.airport.inspect.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限申请
 */
public class PermissionHelper {

    /**
     * 权限申请结果回调
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * Static and keyed by request code, so a second request with the same code replaces the first
     * callback.
     */
    private static final SparseArray<PermissionCallback> callbacks = new SparseArray<>();

    /**
     * 申请权限：已全部授予时直接回调onGranted，否则向系统申请，
     * 结果由Activity的onRequestPermissionsResult转给onPermissionsResult
     */
    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, PermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        // Below API 23 nothing is checked, so denied stays empty and onGranted fires immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
        }
        if (denied.isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        // A null callback is stored as well, and onPermissionsResult then finds nothing to call.
        callbacks.put(requestCode, callback);
        // Only the missing permissions are requested, so grantResults covers just those.
        activity.requestPermissions(denied.toArray(new String[denied.size()]), requestCode);
    }

    /**
     * 权限申请结果：全部授予回调onGranted，否则onDenied
     */
    public static void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionCallback callback = callbacks.get(requestCode);
        if (callback == null) {
            return;
        }
        // Removed before reporting, so a repeated result for the same code is ignored.
        callbacks.remove(requestCode);
        // An empty or null result array, as from an interrupted request, counts as denied.
        boolean granted = grantResults != null && grantResults.length > 0;
        if (grantResults != null) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    /**
     * 打开本应用的系统设置页（手动授予权限）
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package-scheme Uri makes the settings screen open on this app's own details page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
