/*
 * Loads one still image into a GL texture and hands it to the template renderer as a frame source.
 * init checks the file exists and asks the shared TextureImageUtils to decode it at the canvas
 * size, with this object as the listener. decodeSuc or decodeError later stores the result and
 * wakes the render thread. stepPipeline blocks until then, uploads the bitmap to a texture on its
 * first call, and on every call asks the listener to render that texture at timestamp 0.
 * setCanvasSize and setTextureImageUtils must be called before init.
 */
package com.dianping.video.template.decoder;

import android.graphics.Bitmap;

import com.dianping.video.template.constant.TemplateProcessException;
import com.dianping.video.template.utils.TemplateRenderUtils;
import com.dianping.video.template.utils.TextureImageUtils;
import com.dianping.video.util.Log;
import com.dianping.video.util.MediaUtils;
import com.dianping.video.videofilter.gpuimage.OpenGlUtils;
import com.meituan.android.paladin.Paladin;

public class ImageDecoder extends MediaDecoder implements TextureImageUtils.DecodeListener {

    public static final String TAG = "ImageDecoder";

    public TextureImageUtils textureImageUtils;

    public int targetWidth;
    public int targetHeight;
    /**
     * Set under imageSync by either callback, so a failed decode also releases a thread blocked in
     * stepPipeline.
     */
    public volatile boolean decodeFinish;
    public final Object imageSync = new Object();
    public Bitmap bitmap;

    static {
        Paladin.record(-7426038427970792961L);
    }

    public ImageDecoder(String path, String id) {
        super(path, id);
    }

    public void setCanvasSize(int targetWidth, int targetHeight) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    public void setTextureImageUtils(TextureImageUtils textureImageUtils) {
        this.textureImageUtils = textureImageUtils;
    }

    @Override
    public void init() {
        if (!MediaUtils.isFileExists(mPath, TemplateRenderUtils.mContext, TemplateRenderUtils.privacyToken)) {
            throw new TemplateProcessException(-20001, "image file is not exist, path = " + mPath);
        }
        // Uses the sizes from setCanvasSize, which stay 0 until it is called; the result arrives
        // later through decodeSuc or decodeError.
        textureImageUtils.getImage(mPath, targetWidth, targetHeight, this);
    }

    @Override
    public void stepPipeline() {
        // The flag is checked while holding the lock the callbacks take to set it, so their notify
        // cannot land between the check and the wait.
        synchronized (imageSync) {
            if (!decodeFinish) {
                try {
                    imageSync.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    Thread.currentThread().interrupt();
                    throw new TemplateProcessException(-20033, "image decode interrupted");
                }
            }
        }
        // A null bitmap here means decodeError ran, or decodeSuc delivered null.
        if (bitmap == null) {
            throw new TemplateProcessException(-20033, "bitmap create error");
        }
        // -1 means no texture yet, so the upload and onRenderInfo happen only on the first step;
        // later steps reuse the texture with rotation 0, frame rate 30 and zero durations.
        if (mDecodeTargetTextureId == -1) {
            if (mListener != null) {
                mListener.onRenderInfo(mId, bitmap.getWidth(), bitmap.getHeight(), 0, 30, 0, 0);
            }
            long start = System.currentTimeMillis();
            mDecodeTargetTextureId = OpenGlUtils.loadTexture(bitmap, mDecodeTargetTextureId, false);
            Log.i(TAG, "loadTexture cost time = " + (System.currentTimeMillis() - start));
        }
        if (mListener != null) {
            mListener.doRender(mId, mDecodeTargetTextureId, 0);
        }
    }

    @Override
    public void seekTo(long timeStampUs) {
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public void decodeSuc(String path, Bitmap bitmap) {
        // The shared TextureImageUtils may report other paths; only a result for this decoder's
        // path is taken.
        if (path.equals(mPath)) {
            // The bitmap is stored before the locked block that sets the flag, so the thread woken
            // in stepPipeline sees it.
            this.bitmap = bitmap;
            synchronized (imageSync) {
                decodeFinish = true;
                imageSync.notify();
            }
        }
    }

    @Override
    public void decodeError(String path) {
        if (path.equals(mPath)) {
            this.bitmap = null;
            synchronized (imageSync) {
                decodeFinish = true;
                imageSync.notify();
            }
        }
    }
}
