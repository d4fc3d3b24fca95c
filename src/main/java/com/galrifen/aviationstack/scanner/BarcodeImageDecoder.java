/*
 * Turns a Bitmap into text by copying its pixels into a ZXing RGB luminance source, binarizing it
 * with HybridBinarizer and running MultiFormatReader limited to four two-dimensional formats.
 */
package com.galrifen.aviationstack.scanner;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * Reads the text of a boarding pass bar code (PDF417, Aztec, QR or Data Matrix) from a picture.
 */
public final class BarcodeImageDecoder {

    private BarcodeImageDecoder() {
    }

    /** The bar code's text, or null when the picture shows none that can be read. */
    public static String decode(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        // One int per pixel, row after row; a 1000 by 800 image needs 800000 entries.
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.PDF_417,
                BarcodeFormat.AZTEC, BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX));
        // TRY_HARDER makes ZXing spend more time searching, trading speed for a better chance of
        // reading a poor picture.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                    hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
