/*
 * Serves as the base for recognition jobs run as a Runnable. Callers construct a task with a type
 * and callback and fill the public image and rect fields. The task is then run, typically on a
 * worker thread. run brackets the subclass's process with the running flag. The private helpers
 * turn a camera frame (NV21 bytes plus orientation) into an upright Bitmap stored in image.
 */
package com.meituan.android.edfu.cardscanner.recognize;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.meituan.android.edfu.edfucamera.argorithm.RawImage;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.ByteArrayOutputStream;

public abstract class RecognizeTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Bitmap image;
    public Rect rect;
    public RecognizeCallback callback;
    public int type;
    /**
     * Volatile so another thread polling the flag sees changes made by the thread executing run.
     */
    public volatile boolean running;

    public RecognizeTask(int type, RecognizeCallback callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The flag is cleared only if process returns normally; an exception thrown from process
        // leaves it true.
        running = true;
        process();
        running = false;
    }

    public abstract void process();

    public abstract void cancel();

    public abstract void prepare();

    private void setImage(Bitmap image) {
        this.image = image;
    }
    private void decodeRawImage(RawImage rawImage) {
        // The frame is treated as NV21 with no row strides. It is compressed to JPEG at quality
        // 100 and decoded back, because Bitmap has no direct NV21 decoder.
        YuvImage yuvImage = new YuvImage(rawImage.m_jDataObj, ImageFormat.NV21, rawImage.m_nImgWidth, rawImage.m_nImgHeight, null);
        ByteArrayOutputStream outputstream = new ByteArrayOutputStream();
        yuvImage.compressToJpeg(new Rect(0, 0, rawImage.m_nImgWidth, rawImage.m_nImgHeight), 100, outputstream);
        image = BitmapFactory.decodeByteArray(outputstream.toByteArray(), 0, outputstream.size());
        // Rotation runs after decoding because it needs the bitmap dimensions and replaces image
        // in place.
        rotateImage(rawImage.m_nOrientation);
    }

    private void rotateImage(int rotate) {
        if (rotate != 0) {
            // 根据旋转角度，生成旋转矩阵
            Matrix matrix = new Matrix();
            // Rotates by the complement of the orientation. For example, orientation 90 gives
            // setRotate(270), which undoes a 90° clockwise sensor offset.
            matrix.setRotate(360 - rotate);
            // 将原始图像绘制到Bitmap中
            Bitmap tempBitmap = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);

            // The old bitmap is recycled only after a replacement exists, so image never points at
            // a recycled bitmap.
            if (tempBitmap != null) {
                image.recycle();
                image = tempBitmap;
            }
        }
    }

    private void setRect(Rect rect) {
        this.rect = rect;
    }

    private boolean isRunning() {
        return running;
    }
}
