/*
 * Turns a detector result into a MultiInspectResult. A null input gives code -1. Otherwise the
 * code is 0, with one CERT entry that carries the detector's result code at score 1, plus an
 * ARGB_8888 bitmap built from the crop bytes when detection returned 0.
 */
package com.meituan.android.edfu.cardscanner.inspect;

import android.graphics.Bitmap;

import com.meituan.android.edfu.cardscanner.detector.DetectResult;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.LocalAlgorithm;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.MultiInspectResult;

import java.nio.ByteBuffer;

public final class DetectResultTransformer implements ResultTransformer {
    @Override
    public MultiInspectResult onInspectSuccess(Object o) {
        // The cast expects a DetectResult; any other type throws ClassCastException before the
        // null check is reached.
        DetectResult input = (DetectResult) o;
        MultiInspectResult multiInspectResult = new MultiInspectResult();
        if (input == null) {
            multiInspectResult.code = -1;
            return multiInspectResult;
        }
        multiInspectResult.code = 0;
        multiInspectResult.appendResult(LocalAlgorithm.CERT.getValue(), input.resultCode, 1f);
        if (input.resultCode == 0 && input.crop != null) {
            ByteBuffer s = ByteBuffer.wrap(input.crop);
            // Rewinding sets the position to zero so the copy starts at the first byte; crop must
            // hold at least width*height*4 bytes, e.g. 640x400 needs 1,024,000, or the copy fails.
            s.rewind();
            Bitmap bitmap = Bitmap.createBitmap(input.width, input.height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(s);
            multiInspectResult.image = bitmap;
        }
        return multiInspectResult;
    }

    /**
     * Does the same conversion as onInspectSuccess but takes an already typed DetectResult.
     */
    private MultiInspectResult convert(DetectResult input) {
        MultiInspectResult multiInspectResult = new MultiInspectResult();
        if (input == null) {
            multiInspectResult.code = -1;
            return multiInspectResult;
        }
        multiInspectResult.code = 0;
        multiInspectResult.appendResult(LocalAlgorithm.CERT.getValue(), input.resultCode, 1f);
        if (input.resultCode == 0 && input.crop != null) {
            ByteBuffer s = ByteBuffer.wrap(input.crop);
            s.rewind();
            Bitmap bitmap = Bitmap.createBitmap(input.width, input.height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(s);
            multiInspectResult.image = bitmap;
        }
        return multiInspectResult;
    }

}
