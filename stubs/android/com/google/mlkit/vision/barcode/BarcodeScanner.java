// Stand-in for ML Kit's barcode scanner: decodes the picture with ZXing instead of ML Kit's model.
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class BarcodeScanner {
    BarcodeScanner() {
    }

    /** The barcode in the picture, or an empty list when there is none. */
    public Task<List<Barcode>> process(InputImage image) {
        // Decodes on the calling thread, while ML Kit runs detection in the background.
        Bitmap bitmap = image.bitmap;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            // ZXing reports at most one barcode, while ML Kit lists every barcode it finds.
            String text = new MultiFormatReader().decode(binary, Map.of(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
            return Tasks.forResult(Collections.singletonList(new Barcode(text)));
        } catch (NotFoundException e) {
            return Tasks.forResult(Collections.emptyList());
        }
    }

    /** Frees the scanner; this stand-in holds nothing between calls. */
    public void close() {
    }
}
