/*
 * Hosts a full-screen JCameraView that takes a photo or records a video and hands the resulting
 * file path back to the activity that started it. Photos arrive as a Bitmap and are written to a
 * JPEG under the external "rim/cache" folder by bitmapToFile, while videos are saved by the view
 * itself into that same folder. Each success path puts the path under the "path" extra, sets
 * RESULT_OK and finishes; the left button simply closes the screen.
 */
package com.yancy.gallerypick.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.view.WindowManager;

import com.hanweite.rimcould.R;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class JCameraViewActivity extends Activity {

    /**
     * Stays null until onCreate has set the layout and called init, which looks it up by id.
     */
    public JCameraView jCameraView = null;

    /* This function performs the conversion from Bitmap to File */
    public static File bitmapToFile(Bitmap bitmap) {
        final String PIC_DIR = Environment.getExternalStorageDirectory() + "/rim/cache";
        // Names follow the capture time to the second, so a photo taken at 14:05:09 gets a name
        // ending in "_140509", then ".jpg".
        final String PIC_NAME = String.format("RIM_%s",
                new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()));
        final String PIC_SUFFIX = ".jpg";
        final int PIC_QUALITY = 100;

        // Initialize the directory
        File PIC_SAVE_DIR = new File(PIC_DIR);
        if (!PIC_SAVE_DIR.exists())
            PIC_SAVE_DIR.mkdirs();

        // Initialize the file
        File file = new File(PIC_SAVE_DIR, PIC_NAME + PIC_SUFFIX);
        // If a file with this name already exists, as with two captures in the same second, it is
        // returned as-is without writing the new bitmap.
        if (!file.exists()) {   // Create a new file
            try {
                file.createNewFile();

                // Write the Bitmap file
                FileOutputStream out = new FileOutputStream(file);
                // JPEG quality runs from 0 to 100, so 100 keeps the most detail and gives the
                // largest file.
                bitmap.compress(Bitmap.CompressFormat.JPEG, PIC_QUALITY, out);
                out.close();

            } catch (IOException e) {
                // On failure any partly written image is removed and null is returned.
                e.printStackTrace();
                file.delete();
                return null;
            }
        }

        // Returns the new or pre-existing file; only a failed write yields null.
        return file;
    }

    public void init(){
        jCameraView = (JCameraView)findViewById(R.id.jCameraView);
        // Builds the same "rim/cache" folder that bitmapToFile writes to, one level at a time, so
        // photos and videos end up side by side.
        File dir1 = new File(Environment.getExternalStorageDirectory() + "/rim");
        if(!dir1.exists()){
            dir1.mkdirs();
        }
        File dir2 = new File(dir1 , "cache");
        if(!dir2.exists()){
            dir2.mkdirs();
        }

        //设置视频保存路径
        jCameraView.setSaveVideoPath(dir2.getPath());

        //JCameraView功能设置
        jCameraView.setFeatures(259);

        //设置视频质量
        jCameraView.setMediaQuality(2000000);

        //JCameraView监听
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
            }

            @Override
            public void AudioPermissionError() {
            }
        });

        //JCameraView监听
        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                //获取图片bitmap
                File saved = bitmapToFile(bitmap);
                // Finishing without setResult leaves the caller with the default RESULT_CANCELED.
                if (saved == null) {
                    finish();
                    return;
                }
                String file = saved.getAbsolutePath();
                Intent intent = getIntent();
                // The intent that launched this activity is reused as the result, carrying the
                // absolute photo path.
                intent.putExtra("path", file);
                setResult(RESULT_OK, intent);
                finish();
            }
            @Override
            public void recordSuccess(String url, Bitmap bitmap) {
                //获取视频路径
                Intent intent = getIntent();
                // The video path is passed on exactly as the view reports it, under the same key
                // used for photos.
                intent.putExtra("path", url);
                setResult(RESULT_OK, intent);
                finish();
            }

        });

        //左边按钮点击事件
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                // Closes without setting a result, so the caller sees a cancellation.
                finish();
            }
        });
        //右边按钮点击事件
        jCameraView.setRightClickListener(new ClickListener() {
            @Override
            public void onClick() {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before the content view is set, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        super.onCreate(savedInstanceState);
        com.cjt2325.cameralibrary.h.b_2.b().a(this);
        setContentView(R.layout.activity_jcamera_view);
        // Must follow setContentView, since init looks up the camera view in the loaded layout.
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.cjt2325.cameralibrary.h.b_2.b().a(null);
    }
}
