package com.meituan.msi.module;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.meituan.msi.bean.BroadcastEvent;
import com.meituan.msi.bean.EventType;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.dispather.EventDispatcher;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.util.MainThreadPoster;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends "onScreenCapture" when a screenshot is taken: it watches the media store's images and
 * reports the newest one when it is fresh and named like a screenshot (see ScreenshotUtils).
 */
public class OnScreenCaptureEvent implements ApiModule {

    public static final String EVENT_NAME = "onScreenCapture";

    private static final ExecutorService QUERY = Executors.newSingleThreadExecutor();

    /**
     * The media store row of a screenshot.
     */
    public static class ScreenshotInfo {
        public String displayName;
        public String filePath;
        public String mimeType;
        /** Seconds, as the media store keeps it. */
        public long dateModified;
        public String bucketDisplayName;
    }

    /**
     * The event's data: where the screenshot is.
     */
    public static class ScreenCaptureData {
        public String path;
    }

    private volatile boolean active;
    private volatile String lastPath;
    private EventDispatcher dispatcher;
    private ContentObserver observer;

    /**
     * Whether the module is subscribed; queries stop once it is destroyed.
     */
    public boolean isActive() {
        return active;
    }

    @Override
    public void subscribe(final Context context, EventDispatcher eventDispatcher) {
        dispatcher = eventDispatcher;
        active = true;
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                check(context);
            }

            @Override
            public void onChange(boolean selfChange) {
                check(context);
            }
        };
        try {
            context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
        } catch (RuntimeException e) {
            MsiLogger.log("onScreenCapture register failed: " + e.getMessage());
        }
    }

    private void check(final Context context) {
        if (!active || !ScreenshotUtils.hasStoragePermission(context)) {
            return;
        }
        final long triggerTime = System.currentTimeMillis() / 1000;
        QUERY.execute(new Runnable() {
            @Override
            public void run() {
                ScreenshotInfo info = ScreenshotUtils.queryLatestScreenshot(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, OnScreenCaptureEvent.this, triggerTime);
                if (info == null) {
                    return;
                }
                String path = ScreenshotUtils.buildPath(info);
                if (TextUtils.isEmpty(path)) {
                    path = info.filePath;
                }
                // The media store reports one screenshot several times.
                if (path != null && path.equals(lastPath)) {
                    return;
                }
                lastPath = path;
                ScreenCaptureData data = new ScreenCaptureData();
                data.path = path;
                final BroadcastEvent event = new BroadcastEvent(EVENT_NAME, null, data);
                event.setEventType(EventType.COMMON_EVENT);
                MainThreadPoster.post(new Runnable() {
                    @Override
                    public void run() {
                        if (active && dispatcher != null) {
                            dispatcher.dispatch(event);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void destroy(Context context) {
        active = false;
        if (observer != null && context != null) {
            context.getContentResolver().unregisterContentObserver(observer);
        }
        observer = null;
    }

    @Override
    public void handle(MsiCallback callback) {
    }
}
