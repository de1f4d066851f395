// Stand-in for the QR code scanner library (qrcode.scan.lib, not served by Maven Central). This
// host has no camera, so the stand-in reads the code from a picture file instead: decodeImage
// decodes the QR code in the given image with ZXing and hands its text to
// ScanCallback.onScanResult on the main thread. When the picture holds no readable QR code, it
// shows a toast saying so and the callback is not called.
package qrcode.scan.lib.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class QrScanner {

    public interface ScanCallback {
        void onScanResult(String result);
    }

    public static void decodeImage(final Context context, String imagePath, final ScanCallback callback) {
        final String text = decode(imagePath);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (text != null) {
                    if (callback != null) callback.onScanResult(text);
                } else {
                    Toast.makeText(context, "未识别到二维码", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private static String decode(String imagePath) {
        Bitmap bitmap;
        try {
            byte[] bytes = java.nio.file.Files.readAllBytes(new java.io.File(imagePath).toPath());
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            return null;
        }
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
