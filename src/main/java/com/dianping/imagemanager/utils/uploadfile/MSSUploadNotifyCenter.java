/*
 * Delivers upload lifecycle events (start, progress, success, failure and cancel) to the listener
 * held in each call's config, on the Android main thread when the config asks for it. One shared
 * instance owns a Handler bound to the main Looper. Every notify method follows the same path: it
 * returns if the config has no listener. If notifyOnUiThread is set and the caller is off the main
 * thread, it posts a Runnable that calls the listener later. Otherwise it calls the listener at
 * once on the current thread.
 */
package com.dianping.imagemanager.utils.uploadfile;

import android.os.Handler;
import android.os.Looper;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MSSUploadNotifyCenter {
    static {
        b.a("0a3c1572743a96c963736a38822a6855");
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Bound to the main Looper in the constructor, so every posted callback runs on the main
     * thread, in posting order for posts from one thread.
     */
    private Handler uiHandler;

    /**
     * The instance is created on first access through the holder class, which the JVM initializes
     * once and thread-safely.
     */
    public static MSSUploadNotifyCenter getInstance() {
        return MSSUploadNotifyCenterInnerClass.INSTANCE;
    }

    public static class MSSUploadNotifyCenterInnerClass {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final MSSUploadNotifyCenter INSTANCE = new MSSUploadNotifyCenter();
    }

    private MSSUploadNotifyCenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03008c5e375773dfe87a4e51e790b60e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03008c5e375773dfe87a4e51e790b60e");
            return;
        }
        // Looper.getMainLooper() does not depend on the calling thread, so the instance may first
        // be touched from a worker thread.
        uiHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * The config must be non-null, because it is dereferenced before any check.
     */
    public void notifyStarted(final MSSUploadTask task, final MSSUploadConfig mssUploadConfig) {
        if (PatchProxy.isSupport(new Object[]{task, mssUploadConfig}, this, changeQuickRedirect, false, "16d57dde57888a6d7bacb50beba9f408", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task, mssUploadConfig}, this, changeQuickRedirect, false, "16d57dde57888a6d7bacb50beba9f408");
            return;
        }
        if (mssUploadConfig.uploadListener == null) {
            return;
        }
        // Example: called on an upload worker with notifyOnUiThread true, the event is posted and
        // this method returns before the listener runs. Called on the main thread, or with the
        // flag false, the listener runs before this method returns.
        if (mssUploadConfig.notifyOnUiThread && Thread.currentThread() != Looper.getMainLooper().getThread()) {
            uiHandler.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9fc294c061c44978a99e189cf398cc90", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9fc294c061c44978a99e189cf398cc90");
                        return;
                    }
                    // Runs later on the main thread, and reads the listener field again here
                    // rather than when the Runnable was posted.
                    mssUploadConfig.uploadListener.onUploadStarted(task);
                }
            });
        } else {
            // A direct call, so any exception the listener throws propagates to this method's
            // caller.
            mssUploadConfig.uploadListener.onUploadStarted(task);
        }
    }

    /**
     * totalSize and uploadedSize reach the listener unchanged, since no ratio is computed here.
     * They are final so the posted Runnable can capture them.
     */
    public void notifyProgress(final MSSUploadTask task, final long totalSize, final long uploadedSize,
                                final MSSUploadConfig mssUploadConfig) {
        if (PatchProxy.isSupport(new Object[]{task, new Long(totalSize), new Long(uploadedSize), mssUploadConfig}, this, changeQuickRedirect, false, "98f7e0d83f7169a994cb68fd4c1e3459", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task, new Long(totalSize), new Long(uploadedSize), mssUploadConfig}, this, changeQuickRedirect, false, "98f7e0d83f7169a994cb68fd4c1e3459");
            return;
        }
        if (mssUploadConfig.uploadListener == null) {
            return;
        }
        // Each progress call made off the main thread becomes its own message, so frequent updates
        // queue up on the main thread rather than being merged.
        if (mssUploadConfig.notifyOnUiThread && Thread.currentThread() != Looper.getMainLooper().getThread()) {
            uiHandler.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b190749f1bf63d4af822d7fd7ec4c9f", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b190749f1bf63d4af822d7fd7ec4c9f");
                        return;
                    }
                    mssUploadConfig.uploadListener.onUploadProgress(task, totalSize, uploadedSize);
                }
            });
        } else {
            mssUploadConfig.uploadListener.onUploadProgress(task, totalSize, uploadedSize);
        }
    }

    /**
     * uploadResult is forwarded as given and nothing here checks isSuccess. The caller chooses
     * between this method and notifyFailed.
     */
    public void notifySucceed(final MSSUploadTask task, final MSSUploadResult uploadResult,
                              final MSSUploadConfig mssUploadConfig) {
        if (PatchProxy.isSupport(new Object[]{task, uploadResult, mssUploadConfig}, this, changeQuickRedirect, false, "edc17711bed8aff8e353a610a7c089b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task, uploadResult, mssUploadConfig}, this, changeQuickRedirect, false, "edc17711bed8aff8e353a610a7c089b4");
            return;
        }
        if (mssUploadConfig.uploadListener == null) {
            return;
        }
        if (mssUploadConfig.notifyOnUiThread && Thread.currentThread() != Looper.getMainLooper().getThread()) {
            uiHandler.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "781c397f19ee7f33a856394b91af2b77", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "781c397f19ee7f33a856394b91af2b77");
                        return;
                    }
                    mssUploadConfig.uploadListener.onUploadSucceed(task, uploadResult);
                }
            });
        } else {
            mssUploadConfig.uploadListener.onUploadSucceed(task, uploadResult);
        }
    }

    /**
     * Uses the same dispatch as notifySucceed but calls onUploadFailed.
     */
    public void notifyFailed(final MSSUploadTask task, final MSSUploadResult uploadResult,
                             final MSSUploadConfig mssUploadConfig) {
        if (PatchProxy.isSupport(new Object[]{task, uploadResult, mssUploadConfig}, this, changeQuickRedirect, false, "a1af67b80ed9f2a4af746031ca0eafe4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task, uploadResult, mssUploadConfig}, this, changeQuickRedirect, false, "a1af67b80ed9f2a4af746031ca0eafe4");
            return;
        }
        if (mssUploadConfig.uploadListener == null) {
            return;
        }
        if (mssUploadConfig.notifyOnUiThread && Thread.currentThread() != Looper.getMainLooper().getThread()) {
            uiHandler.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4326996c126ccd0a7ec19171a29c4fdc", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4326996c126ccd0a7ec19171a29c4fdc");
                        return;
                    }
                    mssUploadConfig.uploadListener.onUploadFailed(task, uploadResult);
                }
            });
        } else {
            mssUploadConfig.uploadListener.onUploadFailed(task, uploadResult);
        }
    }

    /**
     * Carries no result; only the task reaches onUploadCanceled.
     */
    public void notifyCanceled(final MSSUploadTask task, final MSSUploadConfig mssUploadConfig) {
        if (PatchProxy.isSupport(new Object[]{task, mssUploadConfig}, this, changeQuickRedirect, false, "7a073100011a97709d66c741edefc1ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task, mssUploadConfig}, this, changeQuickRedirect, false, "7a073100011a97709d66c741edefc1ba");
            return;
        }
        if (mssUploadConfig.uploadListener == null) {
            return;
        }
        if (mssUploadConfig.notifyOnUiThread && Thread.currentThread() != Looper.getMainLooper().getThread()) {
            uiHandler.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "362b444786a2ba947294a252a593667f", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "362b444786a2ba947294a252a593667f");
                        return;
                    }
                    mssUploadConfig.uploadListener.onUploadCanceled(task);
                }
            });
        } else {
            mssUploadConfig.uploadListener.onUploadCanceled(task);
        }
    }
}
