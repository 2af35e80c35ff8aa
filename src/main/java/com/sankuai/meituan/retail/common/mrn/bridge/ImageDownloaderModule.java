/*
 * Downloads an image by URL for React Native and saves it where the system media scanner can index
 * it. downloadImage checks that the current activity is alive and the URL is non-empty, then
 * starts the bitmap load on the UI thread. On success the bitmap is written to the image cache
 * keyed by its URL, and saveToSystem hands that cached file to a MediaScannerConnection. Most
 * outcomes settle the promise through the reject and resolve helpers, which skip a null promise
 * and log rather than throw.
 */
package com.sankuai.meituan.retail.common.mrn.bridge;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.file.ImageFiles;

import java.io.File;

public class ImageDownloaderModule extends ReactContextBaseJavaModule {
    public static final String MODULE_NAME = "ImageDownloaderBridge";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * MIME type handed to the media scanner for every saved file, whatever the format of the
     * source image.
     */
    public final String MIME_TYPE = "image/jpeg";
    /**
     * Rejection texts and the success text, sent back to JavaScript as messages.
     */
    public final String ERROR_MESSAGE_PAGE_IS_CLOSED = "page is closed!";
    public final String ERROR_MESSAGE_URL_IS_EMPTY = "图片url为空";
    public final String ERROR_MESSAGE_IMG_DOWNLOAD_ERROR = "图片下载失败";
    public final String ERROR_MESSAGE_IMG_LOAD_ERROR = "图片加载失败";
    public final String ERROR_MESSAGE_IMG_NOT_FOUND = "未找到图片";
    public final String SUCCESS_MESSAGE = "保存成功!";
    static {
        Paladin.record(-6892452044816140119L);
    }

    public ImageDownloaderModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ImageDownloaderBridge";
    }

    @ReactMethod
    public void downloadImage(final String url, final Promise promise) {
        Object[] objArr = {url, promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "231d716efeed1303c644dc46b5382ad5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "231d716efeed1303c644dc46b5382ad5");
        } else if (getCurrentActivity() == null || getCurrentActivity().isFinishing()) {
            reject(promise, new Throwable(ERROR_MESSAGE_PAGE_IS_CLOSED));
        } else if (TextUtils.isEmpty(url)) {
            promise.reject(new Throwable(ERROR_MESSAGE_URL_IS_EMPTY));
        } else {
            getCurrentActivity().runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;
                @Override
                public final void run() {
                    ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
                    builder.context = getCurrentActivity();
                    ImageConfig.ImageRequestBuilder requestBuilder = builder.load(url);
                    // supportGif lets GIF URLs load as well; loadBitmap still delivers a single
                    // Bitmap, and that Bitmap is what gets saved.
                    requestBuilder.supportGif = true;
                    requestBuilder.loadBitmap(new ImageConfig.LoadCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                        @Override
                        public final void onLoadSuccess(Bitmap bitmap) {
                            // A success callback carrying a null bitmap counts as a download
                            // failure.
                            if (bitmap == null) {
                                reject(promise, new Throwable(ERROR_MESSAGE_IMG_DOWNLOAD_ERROR));
                                return;
                            }
                            // The URL is the cache key here and again in saveToSystem, so both
                            // calls must use the same url for the file to be found.
                            ImageFiles.saveBitmap(bitmap, ImageFiles.CACHE_DIR, url);
                            saveToSystem(url, promise);
                        }

                        @Override
                        public final void onLoadFailed() {
                            reject(promise, new Throwable(ERROR_MESSAGE_IMG_LOAD_ERROR));
                        }
                    });
                }
            });
        }
    }

    private void saveToSystem(final String url, final Promise promise) {
        Object[] objArr = {url, promise};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "014039bb8ee21acae09ff58020d502b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "014039bb8ee21acae09ff58020d502b5");
            return;
        }
        // Looks up the file saveBitmap wrote; if it isn't there, the promise rejects with the
        // not-found message.
        final File file = ImageFiles.getCacheFile(ImageFiles.CACHE_DIR, url);
        if (!file.exists()) {
            reject(promise, new Throwable(ERROR_MESSAGE_IMG_NOT_FOUND));
            return;
        }
        try {
            // The one-slot array lets the anonymous client reach the connection, which is created
            // after the client and has to be captured through an effectively final variable.
            final MediaScannerConnection[] conn = new MediaScannerConnection[1];
            // getCurrentActivity() may have become null since downloadImage checked it; the
            // resulting NullPointerException lands in the catch and rejects.
            conn[0] = new MediaScannerConnection(getCurrentActivity().getApplicationContext(), new MediaScannerConnection.MediaScannerConnectionClient() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onMediaScannerConnected() {
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "66c5ef53ec7e7ccb09603b32e340cac2", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "66c5ef53ec7e7ccb09603b32e340cac2");
                    } else if (conn[0] != null && conn[0].isConnected()) {
                        String path = file.getAbsolutePath();
                        conn[0].scanFile(path, ImageDownloaderModule.this.MIME_TYPE);
                        resolve(promise, SUCCESS_MESSAGE);
                    }
                }

                @Override
                public final void onScanCompleted(String path, Uri uri) {
                    Object[] objArr = {path, uri};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4b198c7833c58f4323231037ca8f4c80", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4b198c7833c58f4323231037ca8f4c80");
                        return;
                    }
                    // Disconnects this save's connection once its scan finishes.
                    if (conn[0] != null) {
                        conn[0].disconnect();
                    }
                }
            });
            // connect() returns at once; scanning starts only when onMediaScannerConnected fires.
            conn[0].connect();
        } catch (Exception e) {
            reject(promise, e);
        }
    }

    /**
     * Catches and logs any exception from the promise, because these helpers run inside loader and
     * scanner callbacks, where a throw would escape into that code.
     */
    private void reject(Promise promise, Throwable reason) {
        if (promise == null) {
            return;
        }
        try {
            promise.reject(reason);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    /**
     * Same guards as reject: a null promise is ignored, and a throwing resolve is logged.
     */
    private void resolve(Promise promise, String message) {
        if (promise == null) {
            return;
        }
        try {
            promise.resolve(message);
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }
}
