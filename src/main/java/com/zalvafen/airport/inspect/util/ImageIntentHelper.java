/*
 * Builds an ACTION_IMAGE_CAPTURE intent. Its EXTRA_OUTPUT tells the camera app which Uri to write
 * the photo to. The caller starts the intent and reads the file at that Uri afterwards.
 */
package com.zalvafen.airport.inspect.util;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 拍照Intent
 */
public class ImageIntentHelper {

    /**
     * 调用系统相机拍照，照片写入output
     *
     * @param output 照片保存位置
     */
    public static Intent createCameraIntent(Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        return intent;
    }
}
