/*
 * Loads the heif-jni native library on demand and exposes its decode entry point. init waits for
 * DynLoader to finish initializing, then loads the library if it is already available and
 * otherwise asks DynLoader to download it. A successful load sets HEIFHelper.nativeLoaded, so
 * later init calls return at once.
 */
package com.meituan.android.libheif;

import android.support.annotation.Keep;

import com.meituan.android.loader.DynDownloadCallback;
import com.meituan.android.loader.DownloadRequestBuilder;
import com.meituan.android.loader.DynLoader;
import com.meituan.android.loader.InitFinishCallback;

import java.util.ArrayList;
import java.util.List;

@Keep
public class HEIFDec {
    public static final String HEIF_SO_NAME = "heif-jni";

    public static void init() {
        if (HEIFHelper.nativeLoaded) {
            return; //so 库已加载，不再重复加载
        }
        // The load attempt runs only inside this callback, so nativeLoaded stays false until
        // DynLoader reports that initialization has finished.
        DynLoader.registerInitListener("Glide", new InitFinishCallback() {
            @Override
            public void onInitFinish() {
                if (DynLoader.available(HEIF_SO_NAME, 1)) {
                    try {
                        if (DynLoader.load(HEIF_SO_NAME)) {
                            HEIFHelper.nativeLoaded = true;
                        }
                        // Returning here skips the download whether load returned true or false;
                        // only an exception or an unavailable library falls through to the
                        // download request.
                        return;
                    } catch (Throwable ignored) {
                        //so 库虽可用但加载失败
                    }
                }
                List<String> list = new ArrayList<>();
                list.add(HEIF_SO_NAME);


                DownloadRequestBuilder downloadOptions =
                        new DownloadRequestBuilder.DownloadRequestOptions()
                                .soList(list)
                                .request;
                // Both callbacks are empty, so a finished download does not set nativeLoaded;
                // loading then depends on a later init call.
                DynLoader.toggleDownload(new DynDownloadCallback() {
                    @Override
                    public void onDynDownloadSuccess() {

                    }

                    @Override
                    public void onDynDownloadFailure() {

                    }
                }, downloadOptions, false);
            }
        });
    }

    /**
     * Native entry point in heif-jni; calling it before the library is loaded fails with
     * UnsatisfiedLinkError.
     */
    public static native HEIFItem decode(byte [] buff, int len);
}
