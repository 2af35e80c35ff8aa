/*
 * Shrinks an image file toward a byte-size threshold and reports progress through a
 * CompressCallback. compress first reports onStart. If the source file is already under the
 * threshold, it reports the source path unchanged; if a target file already exists, it reuses it
 * as is. Otherwise it reads the image's bounds, and computeSampleSize picks a downsampling factor
 * from the long edge and the aspect ratio. The image is decoded at that factor and re-encoded as
 * JPEG at falling quality, then written to targetPath and reported via onSuccess, while failures
 * are logged as analytics events and reported via onError.
 */
package com.meituan.android.identifycardrecognizer.compress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.paybase.common.analyse.AnalyseUtils;
import com.meituan.fd.xiaodai.ocr.compress.CompressCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageCompressor {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Size limit in bytes, compared both with the source file's available() count and with the
     * encoded JPEG length; it is never below 10240.
     */
    public final long sizeThreshold;
    public final String targetPath;
    public final String sourcePath;

    static {
        Paladin.record(8549688024797149233L);
    }

    /**
     * A threshold under 10240 bytes is raised to 10 KB, so 5000 becomes 10240, while 20000 is kept
     * as given.
     */
    public ImageCompressor(String sourcePath, String targetPath, long sizeThreshold) {
        if (sizeThreshold < 10240) {
            this.sizeThreshold = 10 * 1024;
        } else {
            this.sizeThreshold = sizeThreshold;
        }
        this.targetPath = targetPath;
        this.sourcePath = sourcePath;
    }

    /**
     * Chooses inSampleSize from a bounds-only decode; for example, 3000x4000 has ratio 0.75 and
     * long edge 4000, so it returns 2.
     */
    private int computeSampleSize(BitmapFactory.Options options) {
        if (PatchProxy.isSupport(new Object[]{options}, this, changeQuickRedirect, false, "731d342f76ade3e2fa02a894bb1d8f2b", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{options}, this, changeQuickRedirect, false, "731d342f76ade3e2fa02a894bb1d8f2b");
        }
        double pixel;
        double targetPixel = 1280;
        double longPixel;
        double shortPixel;
        int out_w = options.outWidth;
        int out_h = options.outHeight;

        // Odd dimensions are rounded up to even before comparing, so a width of 3001 counts as
        // 3002.
        if ((out_w & 1) == 1) {
            out_w += 1;
        }
        if ((out_h & 1) == 1) {
            out_h += 1;
        }

        if (out_w > out_h) {
            longPixel = out_w;
            shortPixel = out_h;
        } else {
            shortPixel = out_w;
            longPixel = out_h;
        }

        // Short edge over long edge, so the ratio is at most 1, and lower values mean a more
        // elongated image.
        double imageRate = shortPixel / longPixel;
        int result_size;
        if (imageRate <= 1 && imageRate > 9.0 / 16.0) {
            // 按最长边分档决定采样率
            if (longPixel < 1664) {
                result_size = 1;
            } else if (longPixel < 4990) {
                result_size = 2;
            } else if (longPixel < 10240) {
                result_size = 4;
            } else {
                // Very large near-square images divide the long edge by 1280, so a long edge of
                // 12800 gives 10.
                pixel = 1280;
                result_size = (int) (longPixel / pixel);
                if (result_size == 0) {
                    result_size = 1;
                }
            }
        } else if (imageRate <= 9.0 / 16.0 && imageRate > 0.5) {
            // Ratios in (0.5, 9/16] divide the long edge by 1280 and round down, so 1080x1920
            // gives 1; a result of 0 is raised to 1.
            pixel = 1280;
            result_size = (int) (longPixel / pixel);
            if (result_size == 0) {
                result_size = 1;
            }
        } else {
            // For ratios of 0.5 or less this works out to ceil(shortPixel / 1280); for example,
            // 1000x3000 gives ceil(3000 / 3840) = 1.
            result_size = (int) Math.ceil(longPixel / (targetPixel / imageRate));
        }
        Log.d("aaa", "computeSize:" + result_size);

        return result_size;
    }

    public final void compress(CompressCallback callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "527391b146985eb7928e8e2034ea94b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "527391b146985eb7928e8e2034ea94b6");
            return;
        }
        // With a null callback the work still runs, but nothing is reported.
        if (null != callback) {
            callback.onStart(sourcePath);
        }
        File srcFile = new File(sourcePath);
        FileInputStream stream = null;
        try {
            stream = new FileInputStream(srcFile);
            // available() on a fresh stream serves as the file size; a smaller file is reported as
            // its own result and nothing is written. An error here is only logged, and the code
            // goes on to compress.
            if (stream.available() < sizeThreshold) {
                if (null != callback) {
                    callback.onSuccess(sourcePath, sourcePath);
                }
                return;
            }
        } catch (Exception e) {
            AnalyseUtils.logEvent("b_an74lgy8", new AnalyseUtils.MapBuilder().add("scene", "Engine_compress").add("message", e.getMessage()).map);
        } finally {
            if (null != stream) {
                try {
                    stream.close();
                } catch (IOException e) {
                    AnalyseUtils.logEvent("b_an74lgy8", new AnalyseUtils.MapBuilder().add("scene", "Engine_compress").add("message", e.getMessage()).map);
                }
            }
        }

        ByteArrayOutputStream outputStream = null;
        FileOutputStream fileOutputStream = null;
        int quality;
        try {
            // An existing target file is reported as the result without decoding or checking its
            // contents.
            if (new File(targetPath).isFile() && new File(targetPath).exists()) {
                if (null != callback) {
                    callback.onSuccess(sourcePath, targetPath);
                }
                return;
            }
            Bitmap bitmap;
            // 此处梯度压缩有分支。大图用大压缩比例。小图小压缩。
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode only fills outWidth and outHeight, which computeSampleSize needs
            // before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(sourcePath, options);
            options.inSampleSize = computeSampleSize(options);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(sourcePath, options);
            // 注意此处的bitmap可以为空
            // 压缩好比例大小后再进行质量压缩
            outputStream = new ByteArrayOutputStream();
            // Quality steps through 90, 80, 70, 60 and 50: at most five encodes, stopping at the
            // first that fits the threshold, or at 50 even if still larger.
            quality = 90;
            while (true) {
                // reset discards the previous attempt, so each length check measures a single
                // encode.
                outputStream.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                Log.d("aaa", quality + "压缩等级(KB):" + (outputStream.toByteArray().length / 1024));
                if (outputStream.toByteArray().length <= sizeThreshold || quality <= 50) {
                    break;
                }
                quality -= 10;
            }
            bitmap.recycle();
            // The last encoded bytes are written whether or not they fit the threshold.
            fileOutputStream = new FileOutputStream(targetPath);
            fileOutputStream.write(outputStream.toByteArray());
            fileOutputStream.flush();
            if (null != callback) {
                callback.onSuccess(sourcePath, targetPath);
            }
        } catch (Exception e) {
            // Any exception in the decode, encode or write steps is logged with its message and
            // passed to onError along with the source path.
            AnalyseUtils.logEvent("b_an74lgy8", new AnalyseUtils.MapBuilder().add("scene", "Engine_compress").add("message", e.getMessage()).map);
            if (null != callback) {
                callback.onError(sourcePath, e);
            }
        } finally {
            // Both streams are closed here on every exit path, including the early return for an
            // existing target; close errors are only logged.
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    AnalyseUtils.logEvent("b_an74lgy8", new AnalyseUtils.MapBuilder().add("scene", "Engine_compress").add("message", e.getMessage()).map);
                }
            }
            if (null != fileOutputStream) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    AnalyseUtils.logEvent("b_an74lgy8", new AnalyseUtils.MapBuilder().add("scene", "Engine_compress").add("message", e.getMessage()).map);
                }
            }
        }
    }
}
