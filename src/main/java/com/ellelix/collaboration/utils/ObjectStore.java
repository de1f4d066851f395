/*
 * Stores Java-serialized objects as files in an "obj" folder under the app's files directory, one
 * file per key, adding a ".rim" suffix when it is missing. The save path writes the object; when
 * the failure text mentions "Permission", it may show a dialog that leads to the app's settings.
 * loadObject reads the same file and returns null on any failure. Both create the folder when
 * needed. The paths are set once when the class loads, from BaseApplication.context, which must
 * already be set.
 */
package com.ellelix.collaboration.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.hanweite.rimcould.R;
import com.ellelix.collaboration.activity.LoginActivity;
import com.ellelix.collaboration.activity.SetUrlActivity;
import com.ellelix.collaboration.application.BaseApplication;
import com.ellelix.collaboration.weight.ConfirmDialog;

import app.common.AppConstants;
import app.common.ObjectValueListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectStore {
    //对象缓存目录（应用私有目录，其它应用不能读写）
    public static String storageDir = BaseApplication.context.getFilesDir() + "/obj";
    public static File storageFolder = new File(storageDir);

    //save
    public static void saveObject(Object obj, String key) {
        // With a null activity, a failure is only printed and no dialog is shown.
        saveObjectWithPermissionCheck(null, obj, key);
    }

    public static void saveObjectWithPermissionCheck(final Activity activity, Object obj, String key) {
        ObjectOutputStream fileOut = null;
        try {
            if (!storageFolder.exists()) {
                storageFolder.mkdirs();
            }
            // "user" and "user.rim" name the same file, so save and load agree whichever form is
            // passed.
            String fileNameWithExt = key.endsWith(".rim") ? key : key + ".rim";
            File file = new File(storageFolder, fileNameWithExt);
            // FileOutputStream truncates an existing file, so a save replaces the previous object
            // for the key. A non-Serializable obj makes writeObject throw after the stream header
            // is written, leaving the file with incomplete content.
            fileOut = new ObjectOutputStream(new FileOutputStream(file));
            fileOut.writeObject(obj);
            fileOut.flush();
        } catch (Exception e) {
            e.printStackTrace();
            // No dialog appears for a null activity or on the login and URL-setting screens.
            if (activity != null && !((activity instanceof LoginActivity) || (activity instanceof SetUrlActivity))) {
                try {
                    String str = e.toString();
                    // A permission failure is detected only by the word "Permission" in the
                    // exception text.
                    if (str.contains("Permission")) {
                        ConfirmDialog dialog = new ConfirmDialog(activity, "权限管理->读写手机存储->设置允许!", "设置", "取消");
                        dialog.setOnValueListener(new ObjectValueListener() {
                            @Override
                            public void onItemValue(int id, Object value) {
                                // The confirm button opens the system details page for this
                                // package and finishes the activity; any other choice calls
                                // restartPackage with AppConstants.appPackage.
                                if (id == R.id.dialog_clear_sure) {
                                    Intent localIntent = new Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                                    activity.startActivity(localIntent);
                                    activity.finish();
                                    Toast.makeText(activity, "权限管理->读写手机存储->设置允许!", Toast.LENGTH_SHORT).show();
                                } else {
                                    ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                                    manager.restartPackage(AppConstants.appPackage);
                                }
                            }
                        });
                        dialog.show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } finally {
            // Closing in finally releases the file even when the write failed.
            if (fileOut != null) {
                try {
                    fileOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    //load
    public static Object loadObject(String key) {
        Object obj = null;
        ObjectInputStream objectIn = null;
        FileInputStream fileIn = null;
        try {

            // On a first load the folder is created empty, so FileInputStream throws
            // FileNotFoundException, which is caught, and null is returned.
            if (!storageFolder.exists()) {
                storageFolder.mkdirs();
            }
            String fileNameWithExt = key.endsWith(".rim") ? key : key + ".rim";
            File file = new File(storageFolder, fileNameWithExt);
            fileIn = new FileInputStream(file);
            objectIn = new ObjectInputStream(fileIn);
            // The caller must cast the result. A file that cannot be deserialized, for example a
            // class that changed since saving, makes readObject throw, and null is returned.
            obj = objectIn.readObject();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing objectIn also closes fileIn. fileIn is closed on its own only when the
            // ObjectInputStream constructor failed, for example on an empty or corrupt file.
            if (objectIn != null) {
                try {
                    objectIn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (fileIn != null) {
                try {
                    fileIn.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }


        return obj;
    }
}
