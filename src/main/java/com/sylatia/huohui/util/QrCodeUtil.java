/*
 * Renders text as a square QR code bitmap with ZXing, using UTF-8, the highest error-correction
 * level and no quiet-zone margin. The bit matrix is copied into an opaque black-and-white ARGB
 * pixel array. An encoding failure returns null rather than throwing.
 */
package com.sylatia.huohui.util;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeUtil {

    public static Bitmap createQrCode(String content, int size) {
        Hashtable<EncodeHintType, Object> hints = new Hashtable();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 0);

        Bitmap bitmap;
        try {
            // size is the requested width and height. The bitmap dimensions are then read from the
            // matrix rather than taken from size.
            BitMatrix matrix = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            final int width = matrix.getWidth();
            final int height = matrix.getHeight();

            // Pixels are row-major, index y * width + x: black for set modules, white otherwise.
            // The matrix is wider than size when the code has more modules than size pixels.
            int[] pixels = new int[width * height];
            // Column-outer order still writes each slot exactly once, because the index is
            // computed from both y and x.
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    if (matrix.get(x, y))
                        pixels[y * width + x] = 0xFF000000;
                    else
                        pixels[y * width + x] = 0xFFFFFFFF;
                }
            }

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // A stride equal to width matches the row-major layout of the pixel array, copying the
            // whole matrix from offset 0.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (WriterException e) {
            bitmap = null;
            e.printStackTrace();
        }
        return bitmap;
    }

}
