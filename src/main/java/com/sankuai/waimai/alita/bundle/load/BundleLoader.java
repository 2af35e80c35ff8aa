/*
 * Wraps AlitaBundle's load and remove calls for one bundle id. It turns the cache-layer callback
 * into a LoadCallback and writes a download record for each outcome. loadBundle creates one
 * DownloadRecorder per call, and both callback branches share it: each branch records an entry
 * with empty url and path, reports to the caller, then marks the recorder as failed or succeeded.
 * Cache failures reach the caller wrapped in LoadException. Each method first checks for an
 * installed patch redirect; if there is one, the call goes to it and the body is skipped.
 */
package com.sankuai.waimai.alita.bundle.load;

import android.os.SystemClock;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.alita.bundle.AlitaBundle;
import com.sankuai.waimai.alita.bundle.cache.BundleCache;
import com.sankuai.waimai.alita.bundle.cache.CacheException;
import com.sankuai.waimai.alita.bundle.download.record.DownloadRecord;
import com.sankuai.waimai.alita.bundle.download.record.DownloadRecorder;
import com.sankuai.waimai.alita.bundle.model.BundleModel;

public final class BundleLoader {
    public static final String EMPTY_STRING = "";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5064263206498905764L);
    }

    public static void removeBundle(String bundleId) {
        Object[] args = {bundleId};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "");
            return;
        }
        // Any exception from the removal is swallowed, so the caller never learns whether the
        // bundle was actually removed.
        try {
            AlitaBundle.getInstance().removeBundle(bundleId);
        } catch (Exception ignored) {
        }
    }

    /**
     * bundleVersion is passed to AlitaBundle unchanged, and loadCallback may be null.
     */
    public static void loadBundle(String bundleId, String bundleVersion, final LoadCallback loadCallback) {
        Object[] args = {bundleId, bundleVersion, loadCallback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "");
            return;
        }
        SystemClock.uptimeMillis();
        final DownloadRecorder downloadRecorder = new DownloadRecorder();
        AlitaBundle.getInstance().loadBundle(bundleId, bundleVersion, new BundleCache.Callback() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFailure(@NonNull CacheException cacheException) {
                Object[] args = {cacheException};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, redirect, false, "");
                    return;
                }
                DownloadRecord.Builder builder = new DownloadRecord.Builder();
                builder.url = "";
                builder.path = "";
                // A fixed error code marks this record as a cache failure; url and path are left
                // empty.
                builder.errorCode = 17720;
                DownloadRecord build = builder.build();
                downloadRecorder.record(build);
                // The record is written and the recorder is marked failed even when no callback
                // was passed; only the caller notification is skipped.
                if (loadCallback != null) {
                    loadCallback.onFailure(new LoadException(cacheException));
                }
                downloadRecorder.failure();
            }

            @Override
            public final void onSuccess(@NonNull BundleModel bundleModel) {
                // Unlike onFailure, a null callback here skips the record and the success mark
                // too, so a load with no callback leaves the recorder untouched on success.
                if (loadCallback != null) {
                    DownloadRecord.Builder builder = new DownloadRecord.Builder();
                    builder.url = "";
                    builder.path = "";
                    DownloadRecord build = builder.build();
                    downloadRecorder.record(build);
                    loadCallback.onSuccess(bundleModel);
                    downloadRecorder.success();
                }
            }
        });
    }

    public interface LoadCallback {
        @MainThread
        void onFailure(LoadException loadException);

        @MainThread
        void onSuccess(BundleModel bundleModel);
    }
}
