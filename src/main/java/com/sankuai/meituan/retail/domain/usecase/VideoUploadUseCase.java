/*
 * Uploads a local video file and returns the server's video bean to the presenter callback.
 * onRequest casts the request to UploadParam, and resolveFile checks that the path is non-empty
 * and that the file exists. The host is picked by ProductConfig.isVideoLinkChangeEnabled: either a
 * stored "key_brook_host" value or the network base URL. The upload path is then appended.
 * UploadManager sends the file under the field name "upLoadFile". VideoUploadCallback passes on
 * progress, passes on a successful ProductVideoBean as an UploadResult, and turns every other
 * outcome into onComplete. Validation failures only log and return, so in those cases the listener
 * hears nothing.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.config.ProductConfig;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.upload.UploadBuilder;
import com.sankuai.wme.upload.UploadManager;
import com.sankuai.wme.utils.AppLogger;

import java.io.File;

public final class VideoUploadUseCase extends BasePresenter3 {
    
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * path is final and set once. A null or empty value is not rejected here; resolveFile rejects
     * it later.
     */
    public static final class UploadParam implements Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public final String path;

        /**
         * Returns the param's path directly and throws NullPointerException when the param is
         * null.
         */
        private static String getPath(UploadParam uploadParam) {
            return uploadParam.path;
        }

        public UploadParam(String path) {
            this.path = path;
        }
    }

    /**
     * Only a presenter callback that implements this interface receives results and progress. A
     * plain PresenterCallback gets no events from VideoUploadCallback.
     */
    public interface UploadListener2 extends PresenterCallback<UploadResult> {
        void onProgress(long current, long total);
    }

    public static final class UploadResult implements Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ProductVideoBean video;

        /**
         * In this file it is only constructed with non-null response data, so video is set
         * whenever a listener receives it.
         */
        public UploadResult(ProductVideoBean productVideoBean) {
            if (PatchProxy.isSupport(new Object[]{productVideoBean}, this, changeQuickRedirect, false, "7c76d12848ee870abea7a1f2e461d2f3", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{productVideoBean}, this, changeQuickRedirect, false, "7c76d12848ee870abea7a1f2e461d2f3");
            } else {
                this.video = productVideoBean;
            }
        }
    }

    static {
        Paladin.record(6810097101030705711L);
    }

    /**
     * Connects the upload library's callbacks to the listener. A fresh instance is made per
     * upload, so each upload reports to the callback that was current when it started.
     */
    private final class VideoUploadCallback extends com.sankuai.wme.upload.UploadCallback {

        public static ChangeQuickRedirect changeQuickRedirect;
        public UploadListener2 callback;

        @Override 
        public final void onSuccess(Object obj) {
            // Throws ClassCastException if the upload layer delivers an object that is not a
            // RetailBaseResponse.
            RetailBaseResponse retailBaseResponse = (RetailBaseResponse) obj;
            if (PatchProxy.isSupport(new Object[]{retailBaseResponse}, this, changeQuickRedirect, false, "2211d009f9f31423ad5f27214b952e7b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{retailBaseResponse}, this, changeQuickRedirect, false, "2211d009f9f31423ad5f27214b952e7b");
                return;
            }
            super.onSuccess(retailBaseResponse);
            if (this.callback == null) {
                return;
            }
            // Both a failed response and a null response end in onComplete, with nothing to tell
            // them apart.
            if (retailBaseResponse != null && retailBaseResponse.isSuccess()) {
                if (retailBaseResponse.data != null) {
                    this.callback.onResult(new UploadResult((ProductVideoBean) retailBaseResponse.data));
                } else {
                    this.callback.onComplete();
                }
            } else {
                this.callback.onComplete();
            }
        }

        @Override
        public final void onFailure(int i, String str) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), str}, this, changeQuickRedirect, false, "5f40bf15efc6f15a9eafb52b3b4afac2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), str}, this, changeQuickRedirect, false, "5f40bf15efc6f15a9eafb52b3b4afac2");
                return;
            }
            super.onFailure(i, str);
            if (this.callback != null) {
                this.callback.onComplete();
            }
        }

        @Override
        public final void onProgress(long current, long total) {
            if (PatchProxy.isSupport(new Object[]{Long.valueOf(current), Long.valueOf(total)}, this, changeQuickRedirect, false, "3a2534d16dca36a7aeac83c350aa0ec9", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{Long.valueOf(current), Long.valueOf(total)}, this, changeQuickRedirect, false, "3a2534d16dca36a7aeac83c350aa0ec9");
                return;
            }
            super.onProgress(current, total);
            if (this.callback != null) {
                this.callback.onProgress(current, total);
            }
        }

        public VideoUploadCallback() {
            if (PatchProxy.isSupport(new Object[]{VideoUploadUseCase.this}, this, changeQuickRedirect, false, "66d72073a846d97e6e32926179502b22", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{VideoUploadUseCase.this}, this, changeQuickRedirect, false, "66d72073a846d97e6e32926179502b22");
                return;
            }
            // A null callback fails instanceof, as does a non-UploadListener2 callback. Either way
            // this.callback stays null and every event stops at the superclass handling.
            if (VideoUploadUseCase.this.callback instanceof UploadListener2) {
                this.callback = (UploadListener2) VideoUploadUseCase.this.callback;
            }
        }

        /**
         * Uses the same branches as onSuccess, with generically typed data so no cast is needed:
         * result only when the response is non-null, successful and has data, otherwise
         * onComplete.
         */
        private void onResponse(RetailBaseResponse<ProductVideoBean> retailBaseResponse) {
            if (PatchProxy.isSupport(new Object[]{retailBaseResponse}, this, changeQuickRedirect, false, "2211d009f9f31423ad5f27214b952e7b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{retailBaseResponse}, this, changeQuickRedirect, false, "2211d009f9f31423ad5f27214b952e7b");
                return;
            }
            super.onSuccess(retailBaseResponse);
            if (this.callback == null) {
                return;
            }
            if (retailBaseResponse != null && retailBaseResponse.isSuccess()) {
                if (retailBaseResponse.data != null) {
                    this.callback.onResult(new UploadResult(retailBaseResponse.data));
                    return;
                } else {
                    this.callback.onComplete();
                    return;
                }
            }
            this.callback.onComplete();
        }
    }

    private void uploadFile(@Nullable UploadParam uploadParam) {
        if (PatchProxy.isSupport(new Object[]{uploadParam}, this, changeQuickRedirect, false, "298e5e35e0cc63c3ebe3acbe545483b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{uploadParam}, this, changeQuickRedirect, false, "298e5e35e0cc63c3ebe3acbe545483b3");
            return;
        }
        // resolveFile returns null for a null param, an empty path or a missing file, and each of
        // these is logged.
        File file = resolveFile(uploadParam);
        if (file == null) {
            AppLogger.logDebug("videoUpload file null");
            return;
        }
        // Host source and path separator both depend on the video link config
        String host = ProductConfig.isVideoLinkChangeEnabled() ? SpManager.clearObservers().getString("key_brook_host", (String) null) : WMNetwork.getInstance().getBaseUrl();
        // The stored host defaults to null when the key is absent. A null or empty host stops the
        // upload with only a log line.
        if (TextUtils.isEmpty(host)) {
            AppLogger.logDebug("videoUpload KEY_BROOK_HOST is empty");
            return;
        }
        // With the flag on, a host H becomes H + "/api/retail/video/upload". With it off, the base
        // URL is joined directly, so it must already end with a separator.
        String url = ProductConfig.isVideoLinkChangeEnabled() ? host + "/api/retail/video/upload" : host + "api/retail/video/upload";
        // The url and callback fields must be assigned before upload(), because the builder reads
        // them when the upload starts.
        UploadBuilder builder = UploadManager.getInstance().newBuilder().addFile("upLoadFile", file);
        builder.url = url;
        builder.callback = new VideoUploadCallback();
        builder.upload();
    }

    @Override 
    public final void onRequest(@Nullable Request2 request) {
        // Any other Request2 type throws ClassCastException. A null request passes the cast and is
        // then rejected by resolveFile.
        UploadParam uploadParam = (UploadParam) request;
        if (PatchProxy.isSupport(new Object[]{uploadParam}, this, changeQuickRedirect, false, "298e5e35e0cc63c3ebe3acbe545483b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{uploadParam}, this, changeQuickRedirect, false, "298e5e35e0cc63c3ebe3acbe545483b3");
            return;
        }
        // Uses the same validation as uploadFile. On failure it returns early without notifying
        // the listener.
        File file = resolveFile(uploadParam);
        if (file == null) {
            AppLogger.logDebug("videoUpload file null");
            return;
        }
        // Host source and path separator both depend on the video link config
        String host = ProductConfig.isVideoLinkChangeEnabled() ? SpManager.clearObservers().getString("key_brook_host", (String) null) : WMNetwork.getInstance().getBaseUrl();
        if (TextUtils.isEmpty(host)) {
            AppLogger.logDebug("videoUpload KEY_BROOK_HOST is empty");
            return;
        }
        // The leading slash is added only when the flag is on. See the host choice above for the
        // two forms.
        String url = ProductConfig.isVideoLinkChangeEnabled() ? host + "/api/retail/video/upload" : host + "api/retail/video/upload";
        UploadBuilder builder = UploadManager.getInstance().newBuilder().addFile("upLoadFile", file);
        builder.url = url;
        builder.callback = new VideoUploadCallback();
        builder.upload();
    }

    /**
     * The checks run in order: null param, empty path, then File.exists. Only existence is tested,
     * so a directory or an unreadable file still passes.
     */
    private File resolveFile(UploadParam uploadParam) {
        if (PatchProxy.isSupport(new Object[]{uploadParam}, this, changeQuickRedirect, false, "a91bcb7b548a17d2aa194031568629e9", 4611686018427387904L)) {
            return (File) PatchProxy.accessDispatch(new Object[]{uploadParam}, this, changeQuickRedirect, false, "a91bcb7b548a17d2aa194031568629e9");
        } else if (uploadParam == null) {
            return null;
        } else {
            String path = uploadParam.path;
            if (TextUtils.isEmpty(path)) {
                AppLogger.logDebug("videoUpload file path empty");
                return null;
            }
            File file = new File(path);
            if (!file.exists()) {
                AppLogger.logDebug("videoUpload file not exist");
                return null;
            }
            return file;
        }
    }

    /**
     * Calls cancel on the shared UploadManager instance. Nothing here notifies the listener.
     */
    public void getRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "76670108c479f4c1ae70a6f25b3d3220", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "76670108c479f4c1ae70a6f25b3d3220");
        } else {
            UploadManager.getInstance().cancel();
        }
    }
}
