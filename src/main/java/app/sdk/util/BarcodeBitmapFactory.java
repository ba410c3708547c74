/*
 * Encodes text as a barcode with ZXing and paints it into an ARGB bitmap, requested at 600×120.
 * Each matrix cell becomes one pixel, black where set and white elsewhere. Empty or null contents
 * return null, and so does any exception thrown while encoding.
 */
package app.sdk.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

/**
 * 條碼圖片 (超商條碼繳費單)
 */
public class BarcodeBitmapFactory {
    public static final int WIDTH = 600;
    public static final int HEIGHT = 120;

    public static Bitmap createBitmap(BarcodeFormat format, String contents) {
        if (TextUtils.isEmpty(contents)) {
            return null;
        }
        try {
            // ZXing may return a matrix of a different size than requested, for example wider when
            // the code needs more modules. That is why the bitmap is sized from the matrix, not
            // from WIDTH and HEIGHT.
            BitMatrix matrix = new MultiFormatWriter().encode(contents, format, WIDTH, HEIGHT);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Row-major index: cell (x, y) lands at y * width + x, which matches setPixels
                    // with stride width.
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            Log.getStackTraceString(e);
            return null;
        }
    }
}
