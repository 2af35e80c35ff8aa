/*
 * Watches the external image store for new entries and, when one looks like a fresh screenshot
 * taken while an activity is in the foreground, shows a floating suggestion popup that opens a
 * route on click and hides itself after a delay. A singleton registers a ContentObserver on a pool
 * thread. Each change, handled on the main thread, asks for storage read permission, queries the
 * newest image on an IO thread, and filters it by age, size and path keywords. A match is posted
 * to the UI thread and passed through the callback wrapper to RouteChangeListener, which skips
 * repeats of the last path and users who are not logged in. The popup state (suggestFloatView,
 * timer, timerTask, lastPath) lives on the one instance and is cleared by a timer task that
 * dismisses the view on the UI thread.
 */
package com.sankuai.meituan.meituanwaimaibusiness.ui.view;

import android.app.Application;
import android.content.ContentResolver;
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
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.wme.utils.DisplayUtil2;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PrivacyContentResolver;
import com.sankuai.meituan.android.knb.KNBRuntime;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteManager;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import meituan.permission.PermissionCallback;
import meituan.permission.PermissionChecker2;

public final class ScreenShotManager {
    private static final String TAG = "WMScreenShotManager";

    /**
     * Token handed to both the privacy-wrapped content resolver and the storage permission check.
     */
    private static final String PRIVACY_TOKEN = "dj-970ebc21b2c1358f";

    private static final int DEFAULT_FLAG = 0;
    private static ScreenShotManager instance;
    /**
     * Static guard shared by init and unregisterObserver; init does nothing while it is true.
     */
    private static boolean initialized = false;
    /**
     * Matched as substrings of the lowercased file path, so
     * "/Pictures/Screenshots/Screenshot_1.png" matches through "screenshot".
     */
    private static final String[] SCREENSHOT_KEYWORDS = {
            "screenshot", "screen_shot", "screen-shot", "screen shot",
            "screencapture", "screen_capture", "screen-capture", "screen capture",
            "screencap", "screen_cap", "screen-cap", "screen cap"
    };

    /**
     * Only the file path and capture time are projected, so WIDTH and HEIGHT are not part of the
     * query result.
     */
    private static final String[] MEDIA_COLUMNS = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_TAKEN
    };

    /**
     * Path of the last screenshot that produced a popup, used to suppress a second popup for the
     * same file.
     */
    private String lastPath;
    private Timer timer;
    private TimerTask timerTask;
    private WMFloatingView floatingView;
    private CallbackWrapper floatPresenter;
    private ScreenshotObserver screenshotObserver;
    private SuggestFloatView suggestFloatView;
    /**
     * Set only after registerContentObserver succeeds on the pool thread, so it stays false if
     * registration threw or the resolver was null.
     */
    private boolean registered = false;
    /**
     * Both the first delay and the repeat period of the hide timer, in milliseconds.
     */
    public int intervalMillis = 3000;

    private static String suggestUrl = "itakeawaybiz://waimaieapi.meituan.com/mtf?mtf_page=flap&flap_id=capture_suggest&flap_entry=CaptureSuggestPage&moduleName=waimai_e_flutter_operation&suggestFrom=1";

    private ScreenShotManager() {
    }

    /**
     * Creates the instance on the first call and runs init on it; later calls return the same
     * object.
     */
    public static ScreenShotManager getInstance() {
        if (instance == null) {
            instance = new ScreenShotManager();
            instance.init();
        }
        return instance;
    }

    /**
     * Builds the floating view, wires the callback wrapper to RouteChangeListener, and creates the
     * observer on a main-looper handler so onChange runs on the main thread before the observer is
     * registered.
     */
    private void init() {
        Application application = AppEnv.getApplication();
        if (initialized) return;
        floatingView = new WMFloatingView(application);
        floatPresenter = new CallbackWrapper.Builder()
                .setCallback(new RouteChangeListener(this))
                .build();
        Handler handler = new Handler(Looper.getMainLooper());
        screenshotObserver = new ScreenshotObserver(application, handler);
        // 异步注册ContentObserver
        registerObserver(application);
        initialized = true;
    }

    /**
     * Registration runs on AsyncTask's shared pool, so the observer may not be active yet when
     * init returns.
     */
    private void registerObserver(@NonNull Application application) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new ObserverRegistrationTask(this, application));
    }

    /**
     * 注销监听器
     */
    private void unregisterObserver() {
        // Needs both a finished init and a successful registration; both flags are cleared before
        // the resolver call.
        if (!initialized || !registered) return;
        this.registered = false;
        this.initialized = false;
        PrivacyContentResolver resolver =
                Privacy.createContentResolver(
                        AppEnv.getApplication(), PRIVACY_TOKEN);
        if (null != resolver) {
            resolver.unregisterContentObserver(screenshotObserver);
        }
    }

    /**
     * Holds the manager and application so registration can run off the calling thread.
     */
    private static final class ObserverRegistrationTask implements Runnable {
        private final ScreenShotManager manager;
        private final Application application;

        private ObserverRegistrationTask(final ScreenShotManager manager,
                                         final Application application) {
            this.manager = manager;
            this.application = application;
        }

        @Override
        public final void run() {
            try {
                PrivacyContentResolver resolver = Privacy.createContentResolver(application,
                        PRIVACY_TOKEN);
                if (null == resolver) return;
                // On Android Q and above, descendant URIs are also reported, which is why onChange
                // then accepts any URI under the external images URI.
                resolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q,
                        ScreenShotManager.getScreenshotObserver(manager));
                // Reached only if registration did not throw; an exception is logged and leaves
                // registered false.
                ScreenShotManager.setRegistered(manager, true);
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
        }
    }

    private final class ScreenshotObserver extends ContentObserver {

        private Application application;

        public ScreenshotObserver(Application application, Handler handler) {
            super(handler);
            this.application = application;
        }

        @Override
        public final void onChange(boolean selfChange, @Nullable Uri uri) {
            // Changes are ignored while no activity is in the foreground, and also when the URI is
            // null.
            if (!ActivityStackTracker.hasForegroundActivity()) return;
            if (uri == null) return;
            // On Q and above an item URI such as ".../images/media/42" passes the prefix test;
            // below Q only the exact collection URI passes.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && uri.toString().startsWith(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))
                    || uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                // The query runs only after the permission callback reports granted, and then on
                // an IO thread, keeping the content query off the main thread.
                PermissionChecker2.checkPermissionAsync(ActivityStackTracker.getCurrentActivityIfIncluded(),
                        "Storage.read", PRIVACY_TOKEN, new PermissionCallback() {
                            @Override
                            public final void onResult(boolean granted, int error) {
                                if (granted) {
                                    ThreadManager.getInstance().execute(ThreadManager.ThreadType.IO
                                            , new Runnable() {
                                                @Override
                                                public void run() {
                                                    queryLatestScreenshot(uri);
                                                }
                                            });
                                }
                            }
                        }
                );
            }
        }

        /**
         * Reads the newest image by DATE_ADDED, one row only, and forwards its path, time and
         * size. Any exception is logged, and a failed query reports nothing.
         */
        private void queryLatestScreenshot(Uri uri) {
            Cursor cursor = null;
            try {
                // Above Q the sort order and the one-row limit go in a query-args Bundle; at Q and
                // below " limit 1" is appended to the sort order string instead.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    final Bundle queryArgs = new Bundle();
                    queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER,
                            MediaStore.Images.Media.DATE_ADDED + " DESC");
                    queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 1);
                    cursor = application.getContentResolver().query(uri,
                            MEDIA_COLUMNS, queryArgs, null);
                } else {
                    StringBuilder orderBy = new StringBuilder();
                    orderBy.append(MediaStore.Images.Media.DATE_ADDED).append(" DESC");
                    orderBy.append(" limit 1");
                    cursor = application.getContentResolver().query(uri,
                            MEDIA_COLUMNS, null, null, orderBy.toString());
                }

                // An empty or null cursor reports nothing.
                if (cursor != null && cursor.moveToFirst()) {
                    int dataIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    int dateTakenIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
                    int widthIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH);
                    int heightIdx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT);
                    String data = cursor.getString(dataIdx);
                    // A row without a file path is dropped, since the keyword test needs the path.
                    if (data == null) return;
                    long dateTaken = cursor.getLong(dateTakenIdx);
                    int width, height;
                    // With the projection in MEDIA_COLUMNS, getColumnIndex returns -1 for WIDTH
                    // and HEIGHT, so the size is read from the file header instead.
                    if (widthIdx >= 0 && heightIdx >= 0) {
                        width = cursor.getInt(widthIdx);
                        height = cursor.getInt(heightIdx);
                    } else {
                        Point size = decodeImageSize(data);
                        width = size.x;
                        height = size.y;
                    }
                    handleScreenshotEvent(data, dateTaken, width, height);
                }
            } catch (Exception e) {
                AppLogger.logExceptionTagged(TAG, e);
            } finally {
                // Closed in finally so the cursor is released whether the row was handled, skipped
                // or the query threw.
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }

        /**
         * Reads only the image header (inJustDecodeBounds), so no bitmap memory is allocated; if
         * the file cannot be opened, the bounds keep their unset values and are returned as they
         * are.
         */
        private Point decodeImageSize(String filePath) {
            Uri fileUri = Uri.fromFile(new File(filePath));
            InputStream inputStream = null;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            try {
                inputStream = application.getContentResolver().openInputStream(fileUri);
                BitmapFactory.decodeStream(inputStream, null, options);
            } catch (FileNotFoundException ignored) {
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
            Point size = new Point();
            size.x = options.outWidth;
            size.y = options.outHeight;
            return size;
        }

        /**
         * Runs on the IO thread; a match is handed to the UI thread because the popup is shown
         * from there.
         */
        private void handleScreenshotEvent(String path, long takenDate, int width, int height) {
            if (isScreenshot(path, takenDate, width, height)) {
                ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new ScreenshotEventRunnable(ScreenShotManager.this, path));
            } else {
                AppLogger.logInfo(TAG, "Not screenshot event");
            }
        }

        /**
         * A candidate must be taken within 10 seconds of now, not wider than the screen in the
         * ways checked below, and have a path containing a keyword.
         */
        private boolean isScreenshot(String path, long dateTaken, int width, int height) {
            // Uses the absolute difference, so a capture time up to 10 seconds in the future also
            // passes; a missing time of 0 fails.
            if (Math.abs(System.currentTimeMillis() - dateTaken) > 10 * 1000) {
                return false;
            }

            Application application = this.application;
            int screenWidth = DisplayUtil2.getScreenWidth(application);
            int screenHeight = DisplayUtil2.getScreenHeight(application);
            // Rejects images wider than the screen that are also taller than it or wider than its
            // height; with a 1080x2340 screen, 3000x4000 is rejected while 2000x1000 passes.
            if (width > screenWidth && height > screenHeight || width > screenWidth && width > screenHeight) {
                return false;
            }

            if (TextUtils.isEmpty(path)) {
                return false;
            }

            // Lowercasing lets "Screenshot_1.png" or "SCREEN_CAPTURE" match the lowercase
            // keywords.
            String lowcasePath = path.toLowerCase(Locale.getDefault());
            for (String screenshotKeyword : getScreenshotKeywords()) {
                if (lowcasePath.contains(screenshotKeyword)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Runs on the Timer's own thread, which is why hideSuggestFloatView hands the view removal to
     * the UI thread.
     */
    private final class SuggestTimerTask extends TimerTask {

        @Override
        public final void run() {
            hideSuggestFloatView();
        }
    }

    /**
     * Only one popup at a time: while suggestFloatView is set, new screenshots are ignored until
     * the dismiss task clears it.
     */
    private void showSuggestFloatView() {
        if (suggestFloatView != null) {
            return;
        }
        SuggestFloatView floatView =
                new SuggestFloatView(ActivityStackTracker.getCurrentActivityIfIncluded());
        suggestFloatView = floatView;
        // Any earlier timer is cancelled first so an older hide schedule cannot remove this new
        // popup early.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask = null;
        }
        timerTask = new SuggestTimerTask();
        floatingView.attachToWindow(suggestFloatView);
        floatingView.setOnPopupItemClickListener(new PopupItemClickListener(this));
        timer = new Timer();
        // Scheduled with a repeat period, but the first run cancels the timer in
        // hideSuggestFloatView, so in practice it fires once after intervalMillis.
        timer.schedule(timerTask, intervalMillis, intervalMillis);
    }

    /**
     * Hide floating view when the timer emits a signal
     */
    private void hideSuggestFloatView() {
        // Cancelling from inside the timer's own task stops further runs; the fields are cleared
        // so showSuggestFloatView starts from a fresh timer.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask = null;
        }

        // View removal and clearing suggestFloatView happen together on the UI thread, after which
        // a new popup may be shown.
        KNBRuntime.getRuntime().executeOnUIThread(new FloatViewDismissTask(this));
    }

    private static final class FloatViewDismissTask implements Runnable {
        private final ScreenShotManager manager;

        private FloatViewDismissTask(final ScreenShotManager manager) {
            this.manager = manager;
        }

        @Override
        public final void run() {
            // Clearing suggestFloatView after removal re-enables showSuggestFloatView for the next
            // screenshot.
            getFloatingView(manager).removeFromWindow();
            setSuggestFloatView(manager, null);
        }
    }

    private static final class PopupItemClickListener
            implements android.view.View.OnClickListener {
        private final ScreenShotManager manager;

        private PopupItemClickListener(final ScreenShotManager manager) {
            this.manager = manager;
        }

        @Override
        public final void onClick(View v) {
            // Opens the fixed suggestUrl route with the application context; the clicked view is
            // not used.
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), getSuggestUrl()).open(AppEnv.getAppContext());
        }
    }

    private static final class ScreenshotEventRunnable implements Runnable {
        private final ScreenShotManager manager;
        private final String path;

        private ScreenshotEventRunnable(final ScreenShotManager manager, final String path) {
            this.manager = manager;
            this.path = path;
        }

        @Override
        public final void run() {
            // The callback is reached through the wrapper each time, and nothing happens if the
            // wrapper or its callback is null.
            if (ScreenShotManager.getFloatPresenter(manager) != null
                    && ScreenShotManager.getFloatPresenter(manager).callback != null) {
                ScreenShotManager.getFloatPresenter(manager).callback.onResult(path);
            }
        }
    }

    private static final class RouteChangeListener implements ResultCallback {
        private final ScreenShotManager manager;

        private RouteChangeListener(final ScreenShotManager manager) {
            this.manager = manager;
        }

        @Override
        public final void onResult(String path) {
            // Skips an empty path, or a path equal to a non-empty lastPath, since && binds tighter
            // than ||; with lastPath "/a.png", a second event for "/a.png" returns here.
            if (TextUtils.isEmpty(path) || path.equals(ScreenShotManager.getLastPath(manager))
                    && !TextUtils.isEmpty(ScreenShotManager.getLastPath(manager))) {
                return;
            }
            // 检查当前container状态
            dumpDiagnostics(manager);
            // 判断是否登录
            if (!UserCenter2.isLogin()) return;
            // Only show the suggest float view if there is new path
            manager.showSuggestFloatView();
            // Update last path
            setLastPath(manager, path);
        }
    }

    /**
     * Only logs the diagnostics text under TAG; the stored manager is not read.
     */
    private static final class DiagnosticsLogger implements RouteManager.DiagnosticsCallback {
        private final ScreenShotManager manager;

        private DiagnosticsLogger(final ScreenShotManager manager) {
            this.manager = manager;
        }

        @Override
        public final void onResult(@NonNull String diagnostics) {
            AppLogger.logInfo(TAG, "Route Diagnostics: " + diagnostics);
        }
    }

    /**
     * Any exception from the route manager is logged and swallowed so screenshot handling
     * continues.
     */
    private static void dumpDiagnostics(final ScreenShotManager manager) {
        try {
            RouteManager routeManager = RouteManager.getInstance();
            routeManager.dumpDiagnostics(new DiagnosticsLogger(manager));
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
        }
    }

    private static String getLastPath(final ScreenShotManager manager) {
        return manager.lastPath;
    }

    /**
     * Returns the value just assigned; callers here ignore it.
     */
    private static String setLastPath(final ScreenShotManager manager, final String path) {
        return manager.lastPath = path;
    }

    private static boolean setRegistered(final ScreenShotManager manager, final boolean flag) {
        return manager.registered = flag;
    }

    private static ScreenShotManager.ScreenshotObserver getScreenshotObserver(final ScreenShotManager manager) {
        return manager.screenshotObserver;
    }

    private static String getSuggestUrl() {
        return suggestUrl;
    }

    /**
     * Passing null marks that no popup is showing, which lets showSuggestFloatView create a new
     * one.
     */
    private static SuggestFloatView setSuggestFloatView(final ScreenShotManager manager,
                                                        final SuggestFloatView floatView) {
        return manager.suggestFloatView = floatView;
    }

    private static WMFloatingView getFloatingView(final ScreenShotManager manager) {
        return manager.floatingView;
    }

    private static String[] getScreenshotKeywords() {
        return SCREENSHOT_KEYWORDS;
    }

    private static CallbackWrapper getFloatPresenter(final ScreenShotManager manager) {
        return manager.floatPresenter;
    }
}
