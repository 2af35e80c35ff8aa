/*
 * Watches the media store's external images collection and turns qualifying changes into
 * screenshot notifications. initialize stores the dispatcher and creates a StorageObserver bound
 * to a main-looper handler. registerObserver then registers that observer on a pool thread, and
 * unregisterObserver removes it. Both flags change under this object's monitor, so an unregister
 * made before the pool task runs stops the registration. On a change the observer checks the URI
 * and asks for storage read permission. Only when permission is granted does it call the
 * dispatcher's listener and then the registry callbacks.
 */
package com.sankuai.wme.errorcode.screenshot;

import android.app.Application;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.wme.errorcode.ErrorCodeConfig;
import com.sankuai.wme.utils.AppLogger;

import meituan.permission.PermissionCallback;
import meituan.permission.PermissionChecker2;

/**
 * 用来监听截屏事件
 *
 */

public final class ScreenShotManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "ScreenShotManager";

    static {
        Paladin.record(6347969216707198070L);
    }

    /**
     * Shared instance, created lazily by getInstance.
     */
    public static ScreenShotManager instance;

    public Application application;
    /**
     * Replaced on each initialize and read at every change rather than captured, so the latest
     * dispatcher is the one called.
     */
    public ScreenShotDispatcher listenerHolder;
    public StorageObserver observer;

    /**
     * True only between a completed registration and the next unregisterObserver; written under
     * this object's monitor.
     */
    public volatile boolean observerRegistered = false;

    /**
     * Set by unregisterObserver and cleared when a new registration starts, so a still-queued
     * registration sees the request and skips itself.
     */
    private boolean unregisterRequested = false;

    public static ScreenShotManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e4fddfedb7953427e256d1b6de866c08", 4611686018427387904L)) {
            return (ScreenShotManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e4fddfedb7953427e256d1b6de866c08");
        }
        if (instance == null) {
            instance = new ScreenShotManager();
        }
        return instance;
    }


    /**
     * 初始化，此时注册Content观察者
     * <p>
     * 注意： 监听时会注册 {@link MediaStore.Images.Media#EXTERNAL_CONTENT_URI} 的内容观察者
     */
    public void initialize(Application application, ScreenShotDispatcher listenerHolder) {
        // If a patch supports this call, it runs instead and nothing below executes.
        if (PatchProxy.isSupport(new Object[]{application, listenerHolder}, this, changeQuickRedirect, false, "d7ed8ff451945b32fd13abe225f3c052", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{application, listenerHolder}, this, changeQuickRedirect, false, "d7ed8ff451945b32fd13abe225f3c052");
            return;
        }
        this.listenerHolder = listenerHolder;
        this.application = application;
        // A new observer is built on every call, and unregisterObserver removes only the one held
        // here. The main-looper handler makes onChange run on the main thread.
        this.observer = new StorageObserver(application, new Handler(Looper.getMainLooper()));
        // 注册内容观察者
        registerObserver(application);
    }

    private void registerObserver(Application application) {
        synchronized (this) {
            // Cleared before the task is queued, so an unregister from an earlier cycle does not
            // cancel this registration.
            unregisterRequested = false;
        }
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Registration runs on a pool thread, so initialize returns before it
                    // finishes. From API 29 the media store reports an insert on the new image
                    // row, so changes below this URI are delivered too; older versions report the
                    // collection URI itself.
                    synchronized (ScreenShotManager.this) {
                        if (unregisterRequested) {
                            return;
                        }
                        application.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q, observer);
                        // Set only after a successful call. An unregisterObserver call made before
                        // this point stops the registration. A failure is logged and leaves the flag false.
                        observerRegistered = true;
                    }
                } catch (Exception e) {
                    AppLogger.logThrowableWithTag(e);
                }
            }
        });
    }

    public void unregisterObserver(Application application) {
        // Because this block holds the same monitor as the registering block, the pool task either
        // finishes before this check or sees the flag later and skips.
        synchronized (this) {
            unregisterRequested = true;
            if (observerRegistered) {
                // Reached only after a registration succeeded, so there is something to remove.
                application.getContentResolver().unregisterContentObserver(observer);
                observerRegistered = false;
            }
        }
    }

    private ScreenShotDispatcher getListenerHolder() {
        return listenerHolder;
    }


    public final class StorageObserver extends ContentObserver {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Application application;

        public StorageObserver(Application application, Handler handler) {
            super(handler);
            if (PatchProxy.isSupport(new Object[]{ScreenShotManager.this, application, handler}, this, changeQuickRedirect, false, "ffb216893ccdf7077d58aabacc9d64d9", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{ScreenShotManager.this, application, handler}, this, changeQuickRedirect, false, "ffb216893ccdf7077d58aabacc9d64d9");
                return;
            }
            // Kept for the permission check in onChange.
            this.application = application;
        }

        /**
         * 应用不在前台或截屏功能未开启时，不进行通知
         */
        @Override
        public void onChange(boolean selfChange, final Uri uri) {
            AppLogger.logInfo(TAG, "onChange uri: " + uri);
            if (!ActivityStackTracker.hasForegroundActivity() || !ErrorCodeConfig.isScreenShotEnabled()) {
                return;
            }
            // A null URI, or any URI outside the images collection, does not count as a
            // screenshot. Row URIs below the collection count only from API 29, matching the
            // registration above.
            final boolean isImages = uri != null && (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())));
            // For example, the collection URI followed by /42 passes the prefix check on API 29
            // and later, while older versions accept only the exact collection URI.
            if (isImages) {
                // The result arrives through the callback; when permission is refused nobody is
                // notified.
                PermissionChecker2.checkPermissionAsync(application, "Storage.read", "dj-970ebc21b2c1358f", new PermissionCallback() {
                    @Override
                    public void onResult(boolean isPermit, int errorCode) {
                        if (isPermit) {
                            // Without a dispatcher or listener this step is skipped, but the
                            // registry below is still notified.
                            if (getListenerHolder() != null && getListenerHolder().listener != null) {
                                // An empty name is passed when the tracker returns no current
                                // activity.
                                String activityName = ActivityStackTracker.getCurrentActivityIfIncluded() != null ? ActivityStackTracker.getCurrentActivityIfIncluded().getLocalClassName() : "";
                                getListenerHolder().listener.onScreenShotSuccess(activityName);
                            }

                            // 通知已注册的截屏回调
                            ScreenShotListenerRegistry.getInstance().notifyListeners();
                        }
                    }
                });
            }
        }
    }


}
