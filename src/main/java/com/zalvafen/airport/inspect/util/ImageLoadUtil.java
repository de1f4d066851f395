package com.zalvafen.airport.inspect.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

public class ImageLoadUtil {
    /**
     * 加载图片
     *
     * @param context  context
     * @param imageView imageView
     * @param path     图片路径
     */
    public static void loadImage(Context context, ImageView imageView, String path) {
        // Decodes at full size on the calling thread; an undecodable path yields null, which
        // clears the view.
        imageView.setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
