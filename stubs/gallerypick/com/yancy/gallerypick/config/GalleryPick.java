// Stand-in for GalleryPick (com.yancy.gallerypick, not served by Maven Central): the picture
// picker. This host has no photo gallery, so open() offers the picture files (jpg, jpeg, png,
// gif, bmp, webp) found in the configured folder (GalleryConfig.filePath, an absolute path here),
// newest first, in a plain list dialog: one tap picks one picture; with multiSelect each row
// has a check box and "确定" returns the checked ones (at most maxSize). "拍照" opens the app's
// camera screen (JCameraViewActivity, placed in this library's package) and picks the photo whose
// "path" it returns. The callback gets onStart, then onSuccess(paths) or onCancel, then onFinish,
// as with the real library. An empty or missing folder still offers the camera.
package com.yancy.gallerypick.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;

import com.yancy.gallerypick.activity.JCameraViewActivity;
import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class GalleryPick {

    private static GalleryPick galleryPick;

    private GalleryConfig galleryConfig;

    public static GalleryPick getInstance() {
        if (galleryPick == null) {
            galleryPick = new GalleryPick();
        }
        return galleryPick;
    }

    public GalleryPick setGalleryConfig(GalleryConfig galleryConfig) {
        this.galleryConfig = galleryConfig;
        return this;
    }

    public GalleryConfig getGalleryConfig() {
        return galleryConfig;
    }

    public void open(final Activity activity) {
        if (galleryConfig == null) {
            return;
        }
        final IHandlerCallBack callBack = galleryConfig.getIHandlerCallBack();
        final Listener listener = new Listener(callBack);
        listener.start();
        final List<File> images = listImages(galleryConfig.getFilePath());
        String[] names = new String[images.size()];
        for (int i = 0; i < images.size(); i++) {
            names[i] = images.get(i).getName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("选择图片");
        if (images.isEmpty()) {
            builder.setMessage("没有可选的图片");
        } else if (galleryConfig.isMultiSelect()) {
            final boolean[] checked = new boolean[images.size()];
            for (int i = 0; i < images.size(); i++) {
                checked[i] = galleryConfig.getPathList().contains(images.get(i).getAbsolutePath());
            }
            final int maxSize = galleryConfig.getMaxSize();
            builder.setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                    checked[which] = isChecked;
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    List<String> paths = new ArrayList<>();
                    // The maxSize cap is applied only when the choice is confirmed. Checked rows
                    // past maxSize, counted newest first, are dropped without notice, whereas the
                    // library's picker refuses further ticks once maxSize pictures are chosen.
                    for (int i = 0; i < images.size() && paths.size() < maxSize; i++) {
                        if (checked[i]) paths.add(images.get(i).getAbsolutePath());
                    }
                    if (paths.isEmpty()) {
                        listener.cancel();
                    } else {
                        listener.success(paths);
                    }
                }
            });
        } else {
            builder.setItems(names, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    List<String> paths = new ArrayList<>();
                    paths.add(images.get(which).getAbsolutePath());
                    listener.success(paths);
                }
            });
        }
        builder.setNeutralButton("拍照", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CameraFragment camera = new CameraFragment();
                camera.listener = listener;
                activity.getFragmentManager().beginTransaction().add(camera, "gallerypick.camera").commitNowAllowingStateLoss();
                camera.startActivityForResult(new Intent(activity, JCameraViewActivity.class), CameraFragment.REQUEST_CAMERA);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.cancel();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.cancel();
            }
        });
        builder.show();
    }

    private static List<File> listImages(String folder) {
        List<File> result = new ArrayList<>();
        if (folder == null) return result;
        File[] files = new File(folder).listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                String name = file.getName().toLowerCase();
                return file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                        || name.endsWith(".gif") || name.endsWith(".bmp") || name.endsWith(".webp"));
            }
        });
        if (files == null) return result;
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        result.addAll(Arrays.asList(files));
        return result;
    }

    /** Receives the camera screen's result for the activity that opened the picker. */
    public static class CameraFragment extends Fragment {
        static final int REQUEST_CAMERA = 1;
        Listener listener;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_CAMERA || listener == null) return;
            if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("path") != null) {
                List<String> paths = new ArrayList<>();
                paths.add(data.getStringExtra("path"));
                listener.success(paths);
            } else {
                listener.cancel();
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /** Delivers each pick once: onSuccess or onCancel, then onFinish. */
    private static class Listener {
        private final IHandlerCallBack callBack;
        private boolean done;

        Listener(IHandlerCallBack callBack) {
            this.callBack = callBack;
        }

        void start() {
            if (callBack != null) callBack.onStart();
        }

        void success(List<String> paths) {
            if (done) return;
            done = true;
            if (callBack != null) {
                callBack.onSuccess(paths);
                callBack.onFinish();
            }
        }

        void cancel() {
            if (done) return;
            done = true;
            if (callBack != null) {
                callBack.onCancel();
                callBack.onFinish();
            }
        }
    }
}
