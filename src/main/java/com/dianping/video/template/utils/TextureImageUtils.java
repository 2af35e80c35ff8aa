/*
 * Loads bitmaps by file path into an LruCache, decoding them either on the calling thread or on a
 * single background worker. The listener variant answers at once from the cache, or queues a
 * DecodeBitmap task that fills the cache and then calls the listener from the worker thread. Both
 * paths share one cache, so a bitmap decoded by one is returned by the other.
 */
package com.dianping.video.template.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.dianping.video.util.BitmapUtil;
import com.dianping.video.util.CommonUtil;
import com.dianping.video.util.Log;
import com.dianping.video.util.UnifyCodeLog;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TextureImageUtils {
    public static final String TAG = "TextureImageUtils";
    /**
     * Zero core threads and at most one thread with a 30 second keep-alive, so queued decodes run
     * one at a time in order, and the thread exits when idle. clear shuts this executor down and
     * nothing recreates it, so clear ends asynchronous decoding for this instance.
     */
    public final ThreadPoolExecutor mExecutor = Jarvis.newThreadPoolExecutor("peacock-getTexture", 0, 1, 30L,
            TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    /**
     * sizeOf is not overridden, so the limit counts bitmaps, not bytes.
     */
    public LruCache<String, Bitmap> imageCache;
    public TextureImageUtils(int imageCacheSize) {
        //不支持配0， 最低限度配1
        imageCache = new LruCache<>(Math.max(imageCacheSize, 1));
    }

    public void getImage(String path, int width, int height, DecodeListener listener) {
        // The key is the path alone, so a hit returns the cached bitmap whatever width and height
        // are asked for.
        Bitmap bitmap = imageCache.get(path);

        // A recycled bitmap can no longer be used, so its entry is dropped and the path is decoded
        // again. A path asked for twice before its decode finishes is queued twice, and the later
        // result replaces the earlier one in the cache.
        if (bitmap == null || bitmap.isRecycled()) {
            imageCache.remove(path);
            createImage(path, width, height, listener);
            Log.i(TAG, "bitmap == null");
            return;
        } else {
            listener.decodeSuc(path, bitmap);
        }
    }

    public Bitmap getImage(String path, int width, int height) {
        Bitmap bitmap = imageCache.get(path);

        if (bitmap == null || bitmap.isRecycled()) {
            imageCache.remove(path);
            try {
                // Decodes on the caller's thread, and an IOException comes back to the caller as
                // an unchecked RuntimeException.
                bitmap = BitmapUtil.decodeBitmap(path, width, height, TemplateRenderUtils.mContext, TemplateRenderUtils.privacyToken);
            } catch (java.io.IOException e) {
                throw new RuntimeException(e);
            }
            imageCache.put(path, bitmap);
        }
        return bitmap;
    }

    public void clear() {
        if (!mExecutor.isShutdown()) {
            mExecutor.shutdown();
        }
        imageCache.evictAll();
    }

    private void createImage(String path, int width, int height, DecodeListener listener) {
        mExecutor.execute(new DecodeBitmap(path, width, height, listener));
    }

    private class DecodeBitmap implements Runnable {
        public String path;
        public int width;
        public int height;
        public DecodeListener listener;

        public DecodeBitmap(String path, int width, int height, DecodeListener listener) {
            this.path = path;
            this.width = width;
            this.height = height;
            this.listener = listener;
        }

        @Override
        public void run() {
            try {
                long currentTime = System.currentTimeMillis();
                Bitmap bitmap = BitmapUtil.decodeBitmap(path, width, height, TemplateRenderUtils.mContext, TemplateRenderUtils.privacyToken);
                // LruCache rejects a null value with a NullPointerException, so a null decode
                // result falls into the catch below and is reported through decodeError. An
                // exception thrown by decodeSuc is reported there too.
                imageCache.put(path, bitmap);
                listener.decodeSuc(path, bitmap);
                if (Log.isDebug()) Log.i(TAG, "create bitmap : size = " + bitmap.getWidth() + " - " + bitmap.getHeight() +
                        " : cost time = " + (System.currentTimeMillis() - currentTime));
            } catch (Exception e) {
                UnifyCodeLog.e("TextureImageUtilsDecodeError", CommonUtil.throwable2string(e));
                listener.decodeError(path);
            }
        }
    }

    public interface DecodeListener {
        void decodeSuc(String path, Bitmap bitmap);

        void decodeError(String path);
    }
}
