package com.sankuai.wme.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;

/**
 * Draws a laid-out view into a bitmap and saves it as a JPEG in the app's cache directory.
 */
public final class ViewCaptureUtils {

    private ViewCaptureUtils() {
    }

    /** The saved file, or null when the view has no size yet or the file can't be written. */
    public static File captureToFile(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = ImageUtil2.compressToCacheFile(bitmap, Integer.MAX_VALUE);
        bitmap.recycle();
        return file;
    }
}
