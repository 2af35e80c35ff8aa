/*
 * Detects screenshots taken while the app has a foreground activity and opens a share page with
 * the image's file path. init checks a remote switch and the retail-store flag. If both pass, it
 * builds the callback that starts the share route, creates the image observer and queues its
 * registration on a background pool; otherwise it unregisters. The observer reacts to media-store
 * change notifications by querying the newest image on an IO thread. It filters that image by age,
 * size and file-name keywords, then posts the path to the UI thread, where the callback runs. The
 * static registered flag and the observing field, both guarded by the class lock, track whether
 * registration is pending or done.
 */
package com.sankuai.meituan.retail.common.screenshot;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dianping.util.ViewUtils;
import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.common.control.SwitchConfig;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.waimai.gallery.util.GalleryPermissionUtil;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public final class ScreenShotManager {

    /**
     * Created on the first getInstance call; it keeps the observer and callback between init
     * calls.
     */
    public static ScreenShotManager instance;

    public static final String TAG = "RetailScreenShotManager";

    public static final int DEFAULT_VALUE = 0;

    /**
     * Becomes true only after the content observer has been registered; read and written under the
     * class lock.
     */
    public boolean observing = false;

    /**
     * Static. init sets it before queuing registration. unregisterObserver or a failed
     * registration clears it, so init can register again.
     */
    public static boolean registered = false;

    public ImageObserver observer;

    /**
     * Holds the callback that DispatchRunnable invokes with the screenshot path.
     */
    public CallbackHolder sharer;

    /**
     * Matched as substrings of the lower-cased file path; any single hit marks the image as a
     * screenshot.
     */
    public static final String[] SCREENSHOT_KEYWORDS = new String[]{
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap"
    };

    /**
     * DATA is read as the file path and DATE_TAKEN as the capture time in milliseconds; both are
     * looked up by name, not position.
     */
    public static final String[] PROJECTION_COLUMNS = {
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN
    };

    public final void init() {
        final Application application = AppEnv.getApplication();
        // 是否命中开关
        boolean enable = SwitchConfig.isSwitchOn("switch_retail_screen_shot_share");
        boolean poi = RestaurantManager.isRetailPoi();

        // A repeated call while already registered returns early, so a second observer is not
        // created.
        if (enable && poi) {
            if (registered) {
                return;
            }
            final CallbackHolder.Builder builder = new CallbackHolder.Builder();
            CallbackHolder holder = builder
                    .setCallback(new ResultCallback() {
                        @Override
                        public void onResult(String path) {
                            // Routes only when a tracked current activity exists, because the
                            // route is started from that activity.
                            Activity activity = ActivityStackTracker.getCurrentActivityIfIncluded();
                            if (!TextUtils.isEmpty(path) && activity != null) {
                                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/business/share")
                                        .putExtra("pic_path_url", path)
                                        .start(activity);

                            }
                        }
                    })
                    .build();
            // With a main-looper handler, onChange is delivered on the main thread; the query is
            // moved to an IO thread from there.
            Handler handler = new Handler(Looper.getMainLooper());
            sharer = holder;
            observer = new ImageObserver(application, handler);
            // Set before scheduling so the background task, which checks this flag, will proceed;
            // unregisterObserver can clear it in between to cancel that task.
            registered = true;
            scheduleScan(application);
        } else {
            unregisterObserver(application);
        }
    }

    private void scheduleScan(final Application application) {
        // Registration runs on a background pool. If it throws, the exception is logged, observing
        // stays false and registered is reset so a later init can retry.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // The same class lock as unregisterObserver, so registering and unregistering
                // cannot interleave.
                synchronized (ScreenShotManager.class) {
                    // Skips when init was undone before this ran or when an observer is already
                    // registered.
                    if (!registered || observing) {
                        return;
                    }
                    try {
                        // Matches onChange: on Q and later, descendant URIs are observed and any
                        // URI under the images collection is accepted; before Q, only the exact
                        // collection URI is watched and accepted.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Privacy.createContentResolver(application, POI).registerContentObserver(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
                        } else {
                            Privacy.createContentResolver(application, POI).registerContentObserver(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, observer);
                        }
                        observing = true;
                    } catch (Exception exp) {
                        registered = false;
                        AppLogger.logThrowableWithTag(exp);
                    }
                }
            }
        });
    }

    /**
     * Creates the single instance on the first call and returns the same object afterwards.
     */
    public static ScreenShotManager getInstance() {
        if (instance == null) {
            instance = new ScreenShotManager();
        }
        return instance;
    }

    public final void unregisterObserver(Application application) {
        // observing only becomes true after the background registration succeeds. Clearing
        // registered before then stops the pending registration from running.
        synchronized (ScreenShotManager.class) {
            if (registered) {
                // The resolver is asked to unregister only if registration actually completed.
                if (observing) {
                    Privacy.createContentResolver(application, POI).unregisterContentObserver(observer);
                }
                registered = false;
                observing = false;
            }
        }
    }

    /**
     * Returns true only when a permission guard exists and reports storage-read above zero; a null
     * guard counts as not permitted.
     */
    private boolean isStoragePermitted(
            Context context) {
        IPermissionGuard guard = Privacy.createPermissionGuard();
        return guard != null &&
                guard.checkPermission(context, "Storage.read", POI) > DEFAULT_VALUE;
    }

    private static final String POI = "dj-8c5a6ad7f854a313";

    final class ImageObserver extends ContentObserver implements android.support.v4.app.ActivityCompat.OnRequestPermissionsResultCallback {

        public Application appContext;

        /**
         * Path of the last screenshot dispatched, guarded by this observer's lock; it drops repeat
         * notifications for the same file.
         */
        private String lastHandledPath;

        public ImageObserver(Application context, Handler handler) {
            super(handler);
            this.appContext = context;
        }

        @Override
        public void onChange(boolean selfChange, final Uri uri) {

            AppLogger.logInfo(TAG, "onChange uri: " + uri);

            // The switch is checked on every change, so turning it off stops dispatch even while
            // the observer stays registered.
            boolean enable = SwitchConfig.isSwitchOn("switch_retail_screen_shot_share");

            // 是否存在可交互的activity
            if (!ActivityStackTracker.hasForegroundActivity() || !enable) {
                return;
            }
            // By operator precedence, this accepts either a URI starting with the external images
            // URI on Q and later, or the exact collection URI on any version; all other URIs are
            // ignored.
            if (uri != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && uri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())
                    || uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI))) {
                if (!isStoragePermitted(appContext)) {
                    return;
                }
                // The query runs on an IO thread, off the main looper that delivers onChange.
                ThreadManager.getInstance().execute(ThreadManager.ThreadType.IO, new Runnable() {
                    @Override
                    public void run() {
                        queryLatestScreenshot(uri);
                    }
                });
            }
        }

        /**
         * Fetches only the most recently added row under the given URI and passes its path,
         * capture time and size to handleScreenshot. Any exception is reported via
         * failFastException, and the cursor is closed in finally.
         */
        private void queryLatestScreenshot(Uri uri) {
            Cursor cursor = null;
            try {
                // Android 11+ passes sort order and limit as query arguments
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Bundle queryArgs = new Bundle();
                    queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS,
                            new String[]{MediaStore.Images.ImageColumns.DATE_ADDED});
                    queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION,
                            ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                    queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 1);
                    cursor = Privacy.createContentResolver(appContext, POI).query(uri,
                            PROJECTION_COLUMNS, queryArgs, null);
                } else {
                    // Before R, the limit of one row is embedded in the sort-order string instead
                    // of passed as a query argument.
                    cursor = Privacy.createContentResolver(appContext, POI).query(uri,
                            PROJECTION_COLUMNS,
                            null,
                            null,
                            MediaStore.Images.ImageColumns.DATE_ADDED + " desc limit 1");
                }

                if (cursor != null && cursor.moveToFirst()) {
                    int pathIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    int timeIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
                    // Width and height are not in the projection, so these indexes may be -1; in
                    // that case the size is read from the file instead.
                    int widthIndex = cursor.getColumnIndex("width");
                    int heightIndex = cursor.getColumnIndex("height");

                    String screenshotPath = cursor.getString(pathIndex);
                    // A row without a file path is skipped.
                    if (screenshotPath == null) {
                        return;
                    }

                    long timeMillis = cursor.getLong(timeIndex);

                    int width;
                    int height;
                    if (widthIndex >= 0 && heightIndex >= 0) {
                        width = cursor.getInt(widthIndex);
                        height = cursor.getInt(heightIndex);
                    } else {
                        // Decodes only the image bounds. A file that cannot be opened yields 0x0,
                        // which passes the size check.
                        Point size = readImageSize(screenshotPath);
                        width = size.x;
                        height = size.y;
                    }

                    handleScreenshot(screenshotPath, timeMillis, width, height);
                }
            } catch (Exception e) {
                AppLogger.failFastException(e);
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        }

        /**
         * Runs on the UI thread and hands the path to the manager's callback, doing nothing if the
         * sharer or its callback is null.
         */
        final class DispatchRunnable implements Runnable {
            private final String path;

            DispatchRunnable(String path) {
                this.path = path;
            }

            @Override
            public void run() {
                if (sharer != null && sharer.callback != null) {
                    sharer.callback.onResult(path);
                }

            }
        }

        /**
         * Returns 0,0 when the file is not found, because the Point starts at zero and that
         * exception is swallowed.
         */
        private Point readImageSize(String screenshotPath) {
            Point size = new Point();
            final Uri imageUri =
                    Uri.fromFile(new File(screenshotPath));
            InputStream fis = null;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                fis = Privacy.createContentResolver(appContext, POI).openInputStream(imageUri);
                // Only decode width and height instead of all image content
                BitmapFactory.decodeStream(fis, null, options);
                size.x = options.outWidth;
                size.y = options.outHeight;
            } catch (FileNotFoundException e) {
                // ignored
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        //ignored
                    }
                }
            }
            return size;
        }

        private void handleScreenshot(String screenshotPath, long timeMillis, int width, int height) {
            // Example: two notifications for the same Screenshot_1.png. The first stores the path
            // and dispatches; the second returns at the equality check.
            if (isScreenshotEvent(screenshotPath, timeMillis, width, height)) {
                synchronized (this) {
                    if (screenshotPath.equals(lastHandledPath)) {
                        return;
                    }
                    lastHandledPath = screenshotPath;
                }
                ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new DispatchRunnable(screenshotPath));
            } else {
                AppLogger.logInfo(TAG, "Not screenshot event");
            }
        }

        /**
         * Accepts an image only if it was taken within 10 seconds of now, is not larger than the
         * screen, and has a screenshot keyword in its path.
         */
        private boolean isScreenshotEvent(String screenshotPath, long timeMillis, int width,
                                          int height) {
            // 10秒的误差范围
            if (Math.abs(java.lang.System.currentTimeMillis() - timeMillis) > 10 * 1000) {
                return false;
            }
            Application application = appContext;
            int maxWidth = ViewUtils.getScreenWidthPixels(application);
            int maxHeight = ViewUtils.getScreenHeightPixels(application);

            // With a 1080x2340 screen: 2000x3000 is rejected (both sides too large), and 2400x1080
            // is rejected (width exceeds both screen sides). 1080x2340, or a 2340x1080 landscape
            // capture, passes.
            if (width > maxWidth && height > maxHeight ||
                    width > maxWidth && width > maxHeight) {
                return false;
            }

            // 根据名称判断
            if (TextUtils.isEmpty(screenshotPath)) {
                return false;
            }
            // Lower-casing lets names such as Screenshot_ or SCREEN_CAPTURE match the lower-case
            // keywords.
            screenshotPath = screenshotPath.toLowerCase(Locale.getDefault());
            for (String keyWord : SCREENSHOT_KEYWORDS) {
                if (screenshotPath.contains(keyWord)) {
                    return true;
                }
            }
            return false;
        }
    }
}
