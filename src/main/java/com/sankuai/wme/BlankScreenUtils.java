/*
 * Detects blank screens by taking a screenshot of the current activity, shrinking it and scanning
 * its pixels. It reports the result as metrics and, when AppConfig2 enables it, as an uploaded
 * image. checkBlankScreen validates the activity, captures the bitmap and reads the page name on
 * the calling thread, then hands the bitmap to a background thread for analyzeBitmap.
 * analyzeBitmap classifies the shot as pure (one colour everywhere) or single (white share above
 * the tech stack's threshold) and passes the result to reportResult, which shortens page URLs with
 * toHostPath. Every method except isValidActivity and getPageName can be replaced by a PatchProxy
 * hot patch.
 */
package com.sankuai.wme;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.annotation.MainThread;
import android.text.TextUtils;
import android.view.View;

import com.dianping.monitor.impl.MetricMonitorService;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.PhoneLevelHelper;
import com.sankuai.meituan.meituanwaimaibusiness.util.VersionUtils;
import com.sankuai.meituan.print.common.ActivityTracker;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterPageContainer;
import com.sankuai.mtflutter.mt_flutter_route.container.RouteManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.PictureUploader;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.ImageUploadTask;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUtil2;

import java.io.File;
import java.net.URI;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public final class BlankScreenUtils {

    public static final String TAG = "BlankScreenUtils";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3129598927000674578L);
    }

    /**
     * Returns early, sending no metric, when the activity is not the live current one or the
     * capture yields null. Capture time goes to both the local log and Babel, tagged with the
     * phone level.
     */
    public static void checkBlankScreen(final Activity activity, BlankScreenBean.TechStack techStack) {
        if (PatchProxy.isSupport(new Object[]{activity, techStack}, null, changeQuickRedirect, true, "6d12f55106c64d265b5c9f95e621ae15", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, techStack}, null, changeQuickRedirect, true, "6d12f55106c64d265b5c9f95e621ae15");
            return;
        }
        AppLogger.logInfo(TAG, "start judge");
        if (!isValidActivity(activity)) {
            return;
        }
        long captureViewTime = System.currentTimeMillis();
        // Capture runs here on the calling thread, while the activity is still current; only the
        // pixel scan moves to the background.
        Bitmap bitmap = captureActivity(activity);
        AppLogger.logInfo(TAG, "captureViewTime takes" + (System.currentTimeMillis() - captureViewTime));
        if (bitmap == null) {
            return;
        }

        Map<String, Object> tags = new HashMap<>();
        tags.put("phoneLevel", String.valueOf(PhoneLevelHelper.getInstance().getPhoneLevel()));
        Babel.log(new Log.Builder("")
                .tag("captureViewTime")
                .value(System.currentTimeMillis() - captureViewTime)
                .optional(tags)
                .generalChannelStatus(true)
                .build());
        // The page name is read before posting because getPageName returns "sub_thread" when
        // called off the main looper, which is where the runnable runs.
        String pageName = getPageName(activity);
        ThreadManager.getInstance().post(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public void run() {
                long time = System.currentTimeMillis();
                analyzeBitmap(bitmap, techStack, pageName);
                AppLogger.logInfo(TAG, "analyzeTime takes" + (System.currentTimeMillis() - time));
                Map<String, Object> tags = new HashMap<>();
                tags.put("phoneLevel", String.valueOf(PhoneLevelHelper.getInstance().getPhoneLevel()));
                Babel.log(new Log.Builder("")
                        .tag("analyzeTime")
                        .value(System.currentTimeMillis() - time)
                        .optional(tags)
                        .generalChannelStatus(true)
                        .build());
            }
        });
    }

    /**
     * Each condition short-circuits, so the later checks never see a null activity; the activity
     * must also be the one ActivityTracker reports as current.
     */
    private static boolean isValidActivity(Activity activity) {
        return activity != null
                && !activity.isFinishing()
                && !activity.isDestroyed()
                && activity == ActivityTracker.getCurrentActivity()
                && ActivityTracker.isNormalActivity();
    }

    /**
     * Checks run in order: main thread, foreground, then valid activity, so an off-main call
     * returns "sub_thread" even for a valid activity. PageCaptureSource pages supply their own
     * URL, other pages fall back to the class simple name, and any exception yields "unknown".
     */
    @MainThread
    public static String getPageName(Activity activity) {
        String unknown = "unknown";
        try {
            boolean isMainThread = Looper.getMainLooper() == Looper.myLooper();
            if (!isMainThread) {
                return "sub_thread";
            }
            boolean isForeground = ActivityTracker.isNormalActivity();
            if (!isForeground) {
                return "backGround";
            }
            if (!isValidActivity(activity)) {
                return "unknown_activity";
            }
            if (activity instanceof PageCaptureSource) {
                return ((PageCaptureSource) activity).getPageUrl();
            }
            return activity.getClass().getSimpleName();
        } catch (Exception e) {
            e.printStackTrace();
            return unknown;
        }
    }

    /**
     * Precondition: pixels is non-empty, because pixels[0] is read unconditionally; analyzeBitmap
     * checks this before the call. The scan stops at the first pixel that differs from the first
     * one.
     */
    private static boolean isUniformColor(int[] pixels) {
        if (PatchProxy.isSupport(new Object[]{pixels}, null, changeQuickRedirect, true, "108dc3def194c092f7924420321defaf", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[]{pixels}, null, changeQuickRedirect, true, "108dc3def194c092f7924420321defaf");
        }
        int first = pixels[0];
        for (int i = 1; i < pixels.length; i++) {
            if (first != pixels[i]) {
                return false;
            }
        }
        return true;
    }

    private static float getWhiteRatio(int[] pixels) {
        if (PatchProxy.isSupport(new Object[]{pixels}, null, changeQuickRedirect, true, "7ea47c6e790014c0a486f3d57dc6c724", 4611686018427387904L)) {
            return (float)PatchProxy.accessDispatch(new Object[]{pixels}, null, changeQuickRedirect, true, "7ea47c6e790014c0a486f3d57dc6c724");
        }
        int count = 0;
        for (int i = 0; i < pixels.length; i++) {
            // Only exact Color.WHITE counts; near-white greys do not.
            if (pixels[i] == Color.WHITE) {
                count += 1;
            }
        }
        // The 1.0f factor forces float division, e.g. 850 white of 1000 pixels gives 0.85 rather
        // than integer 0.
        float whiteRatio = 1.0f * count / pixels.length;

        AppLogger.logInfo(TAG, "white " + whiteRatio);
        return whiteRatio;
    }


    /**
     * Returns null for an invalid activity or when capture throws; the exception is logged and not
     * rethrown.
     */
    private static Bitmap captureActivity(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "e8244815dd0d26ea7e2314adabee28ca", 4611686018427387904L)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "e8244815dd0d26ea7e2314adabee28ca");
        }
        Bitmap bitmap = null;
        if (isValidActivity(activity)) {
            AppLogger.logInfo(TAG, "getSimpleName: " + activity.getClass().getSimpleName());
            try {
                // PageCaptureSource pages supply their own bitmap through getCaptureView, and
                // Flutter containers supply theirs through the engine's bitmap.
                if (activity instanceof PageCaptureSource) {
                    bitmap = ((PageCaptureSource) activity).getCaptureView();
                } else if (activity instanceof FlutterPageContainer) {
                    bitmap = RouteManager.getInstance().flutterJni.getBitmap();
                } else {
                    View view = (activity.getWindow().getDecorView());
                    // RGB_565 uses half the memory of ARGB_8888. A zero-sized decor view makes
                    // createBitmap throw IllegalArgumentException, which the catch turns into a
                    // null result.
                    bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
                    view.draw(new Canvas(bitmap));
                }
            } catch (Exception e) {
                AppLogger.logExceptionTagged(TAG, e);
            }
        }
        return bitmap;
    }

    /**
     * Returns true when the shot is pure or single blank, and false for a normal shot, a null or
     * recycled bitmap, or any exception.
     */
    public static boolean analyzeBitmap(Bitmap bitmap, BlankScreenBean.TechStack techStack, String pageUrl) {
        if (PatchProxy.isSupport(new Object[]{bitmap, techStack, pageUrl}, null, changeQuickRedirect, true, "dd814ef98f16eae0b9079d744fc50cfc", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[]{bitmap, techStack, pageUrl}, null, changeQuickRedirect, true, "dd814ef98f16eae0b9079d744fc50cfc");
        }
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        try {
            // Integer division by 6 on each side turns 1080x2340 into 180x390, which is 70200
            // pixels instead of 2527200. The scaled copy replaces the local reference, so
            // reportResult receives and uploads the small image. A side under 6 pixels scales to
            // 0, which makes createScaledBitmap throw into the catch below.
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 6, bitmap.getHeight() / 6, false);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // 抓取bitmap每个像素点的颜色值
            int[] pixels = new int[width * height];
            // This guard protects the pixels[0] read in isUniformColor.
            if (pixels.length == 0) {
                return false;
            }
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // Uniform colour is checked first, so an all-white shot is reported as pure and never
            // as single.
            if (isUniformColor(pixels)) {
                reportResult(true, false, pageUrl, bitmap);
                return true;
            }
            // The comparison is strict, so a ratio exactly equal to the tech stack's threshold
            // does not count as blank.
            if (getWhiteRatio(pixels) > techStack.getSinglePixel()) {
                reportResult(false, true, pageUrl, bitmap);
                return true;
            }
            reportResult(false, false, pageUrl, bitmap);
            return false;
        } catch (Exception e) {
            AppLogger.logExceptionTagged(TAG, e);
            return false;
        }
    }

    /**
     * A blank shot has exactly one of isPure and isSingle true; both false means a healthy page.
     * Nothing is sent when pageUrl is null or empty.
     */
    private static void reportResult(boolean isPure, boolean isSingle, String pageUrl, Bitmap bitmap) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isPure ? (byte)1 : (byte)0), new Byte(isSingle ? (byte)1 : (byte)0), pageUrl, bitmap}, null, changeQuickRedirect, true, "afc8a9e7737e30c5de6c14a98ad3d862", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isPure ? (byte)1 : (byte)0), new Byte(isSingle ? (byte)1 : (byte)0), pageUrl, bitmap}, null, changeQuickRedirect, true, "afc8a9e7737e30c5de6c14a98ad3d862");
            return;
        }
        if (TextUtils.isEmpty(pageUrl)) {
            return;
        }
        String raptorUrl = toHostPath(pageUrl);
        AppLogger.logInfo(TAG, "report raptorUrl " + raptorUrl + " pageUrl " + pageUrl + " isBlank " + (isPure || isSingle));

        // Each call adds one sample, 1 or 0, to both bsa_pure and bsa_single, under the same
        // appVersion and pageUrl tags.
        MetricMonitorService pureMetricMonitorService = new MetricMonitorService(AppEnv.APP_ID, AppEnv.getAppContext(), WMNetwork.getInstance().getUnionId());
        float pureBlankval = isPure ? 1 : 0;
        pureMetricMonitorService.addValues("bsa_pure", Arrays.asList(pureBlankval));
        pureMetricMonitorService.addTags("appVersion", VersionUtils.getVersionName(AppEnv.getAppContext()));
        pureMetricMonitorService.addTags("pageUrl", raptorUrl);
        pureMetricMonitorService.send();

        MetricMonitorService singleMonitorService = new MetricMonitorService(AppEnv.APP_ID, AppEnv.getAppContext(), WMNetwork.getInstance().getUnionId());
        float singleBlankVal = isSingle ? 1 : 0;
        singleMonitorService.addValues("bsa_single", Arrays.asList(singleBlankVal));
        singleMonitorService.addTags("appVersion", VersionUtils.getVersionName(AppEnv.getAppContext()));
        singleMonitorService.addTags("pageUrl", raptorUrl);
        singleMonitorService.send();


        if (isPure && AppConfig2.getInstance().isPureBlankReportEnabled()) {
            // Both callbacks delete the cache file, so the file belongs to the upload once it
            // starts. The size argument is 2 * 1024 * 1024 = 2097152.
            final File file = ImageUtil2.compressToCacheFile(bitmap, 2 * 1024 * 1024);
            ImageUploadTask.uploadImage(TAG, file, new PictureUploader.UploadCallback() {
                @Override
                public void onProgress(float progress, long speed) {
                }

                @Override
                public void onSuccess(String imgUrl) {
                    FileUtil2.deleteRecursively(file);
                    AppLogger.logInfo(TAG, imgUrl);
                    String msg = ("白屏 pageurl" + pageUrl + " raptorUrl " + raptorUrl + "imgurl " + imgUrl + " isRelease:" + AppEnv.isCurrentEnv());
                    // Only the pure case also raises an exception through MonitorManager2, keyed
                    // by the host path; the single case below only logs to Babel.
                    MonitorManager2.getInstance().reportException(new Exception(msg), raptorUrl);
                    Babel.logRT(new Log.Builder("")
                            .raw(msg)
                            .generalChannelStatus(true)
                            .tag("mobile.waimaie.pure.exception")
                            .build());
                }

                @Override
                public void onError(String msg, long speed) {
                    FileUtil2.deleteRecursively(file);
                    // On failure, the upload's error message takes the place of the image URL in
                    // the report.
                    String report = "白屏 pageurl" + pageUrl + " raptorUrl " + raptorUrl + "imgurl " + "msg " + msg + " isRelease:" + AppEnv.isCurrentEnv();
                    Babel.logRT(new Log.Builder("")
                            .raw(report)
                            .generalChannelStatus(true)
                            .tag("mobile.waimaie.pure.exception")
                            .build());
                    AppLogger.logInfo(TAG, msg);
                }
            });

        }

        if (isSingle && AppConfig2.getInstance().isSingleBlankReportEnabled()) {
            final File file = ImageUtil2.compressToCacheFile(bitmap, 2 * 1024 * 1024);
            ImageUploadTask.uploadImage(TAG, file, new PictureUploader.UploadCallback() {
                @Override
                public void onProgress(float progress, long speed) {
                }

                @Override
                public void onSuccess(String imgUrl) {
                    FileUtil2.deleteRecursively(file);
                    AppLogger.logInfo(TAG, imgUrl);
                    String msg = ("单一像素 pageurl" + pageUrl + " raptorUrl " + raptorUrl + "imgurl " + imgUrl + " isRelease:" + AppEnv.isCurrentEnv());
                    Babel.logRT(new Log.Builder("")
                            .raw(msg)
                            .generalChannelStatus(true)
                            .tag("mobile.waimaie.single.exception")
                            .build());
                }

                @Override
                public void onError(String msg, long speed) {
                    FileUtil2.deleteRecursively(file);
                    String report = ("单一像素 pageurl" + pageUrl + " raptorUrl " + raptorUrl + "imgurl " + "msg " + msg + " isRelease:" + AppEnv.isCurrentEnv());
                    Babel.logRT(new Log.Builder("")
                            .raw(report)
                            .generalChannelStatus(true)
                            .tag("mobile.waimaie.single.exception")
                            .build());
                    AppLogger.logInfo(TAG, msg);
                }
            });
        }
    }

    private static String toHostPath(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "8e04674cba877f582ed1bda15097592e", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "8e04674cba877f582ed1bda15097592e");
        }
        try {
            URI uri = new URI(url);
            if (uri.getHost() == null) {  // url has no host
                return url;
            }
            if (!uri.getScheme().equalsIgnoreCase("http") && !uri.getScheme().equalsIgnoreCase("https")) {
                return url;
            }
            return uri.getHost() + uri.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
}
