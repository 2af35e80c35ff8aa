package com.sankuai.meituan.android.knb.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves images of the pages to the app's picture folder.
 */
public class ImageSaveUtil {

    /**
     * Writes the bitmap as "<name>_<time>.<jpg|png|webp>" in the app's external picture folder
     * (the cache folder without external storage).
     *
     * @return the file written, or a file with an empty path when nothing was written
     */
    public static File saveBitmap(Context context, String name, Bitmap.CompressFormat format, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return new File("");
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return new File("");
        }
        String extension = format == Bitmap.CompressFormat.PNG ? "png"
                : format == Bitmap.CompressFormat.JPEG ? "jpg" : "webp";
        File file = new File(dir, name + "_" + System.currentTimeMillis() + "." + extension);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            if (!bitmap.compress(format, 100, out)) {
                return new File("");
            }
            return file;
        } catch (IOException e) {
            return new File("");
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
