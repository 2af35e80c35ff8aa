/*
 * Reports how images load on app screens to QualityMonitor, gated by two switches that are read
 * from SwitchConfig once and then cached in static fields. recordLoadSuccess and recordLoadFailure
 * send each load as a 1 or 0 value event on a computation thread, and a failure also sends log
 * text with its URL and stack trace. recordLoadFailureByPage instead counts failures per page in
 * pageRecords and, when a page reaches FAIL_THRESHOLD, sends one summary event plus a JSON log of
 * what it collected. An activity-destroyed callback removes a page's record, and every access to
 * that map is synchronized on it.
 */
package com.sankuai.meituan.retail.common.quality;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.retail.common.control.SwitchConfig;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

@SuppressWarnings("WeakerAccess")
public final class ImageLoadMonitor {
    public static final String TAG = "RetailImageLoadMonitor";
    /**
     * Event names for QualityMonitor: RESULT_EVENT for each single load, FAIL_EXCEED_EVENT once
     * per page when its failures reach FAIL_THRESHOLD.
     */
    public static final String RESULT_EVENT = "retail_pic_load_result";
    public static final String FAIL_EXCEED_EVENT = "retail_pic_load_fail_exceed";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Compared with >= in FailureRecord.isOverThreshold, so the 10th failure on a page triggers
     * the report and no later failure does.
     */
    public static final int FAIL_THRESHOLD = 10; // 每个页面失败达到该次数后上报

    /**
     * Keyed by the hash code of the context passed to recordLoadFailureByPage. Entries are removed
     * only by the activity-destroyed callback. Updates run on computation threads and removal runs
     * in the lifecycle callback, so every read and write must hold synchronized (pageRecords).
     */
    public static final HashMap<Integer, FailureRecord> pageRecords = new HashMap<>(); // 按照页面记录图片失败的信息，只记录10次
    /**
     * Null means not read yet. Each field is filled on the first call to its isXxxEnabled method,
     * and nothing in this class resets it afterwards.
     */
    public static Boolean imageLoadResultSwitch = null;
    public static Boolean recordPageFailSwitch = null;
    /**
     * Set on the first enabled call to recordLoadFailureByPage and then reused; the null check
     * keeps later calls from registering another callback.
     */
    public static ActivityStackTracker.LifecycleCallbackAdapter activityCallback = null;

    static {
        Paladin.record(-1611441100782459669L);
    }

    /**
     * Short form used in event params and in FailureRecord.errMsgs. For code 404 and a null error
     * it gives "errCode:404 ==== " with an empty tail; with an error it appends getMessage(),
     * which prints as "null" when the message is absent.
     */
    private static String formatErrorMessage(@Nullable Throwable error, int errorCode) {
        Object[] objArr = {error, new Integer(errorCode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4403560feed1d183cba061c728eac019", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4403560feed1d183cba061c728eac019");
        }
        return String.format("errCode:%s ==== %s", errorCode, error == null ? "" : error.getMessage());
    }

    /**
     * Same prefix as formatErrorMessage but with the full trace from Log.getStackTraceString. It
     * is used only in the failure log text, never in event params.
     */
    private static String formatErrorStack(@Nullable Throwable error, int errorCode) {
        Object[] objArr = {error, new Integer(errorCode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6bc7103abd4ef2da69859979a0f90101", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6bc7103abd4ef2da69859979a0f90101");
        }
        return String.format("errCode:%s ==== %s", errorCode, error == null ? "" : Log.getStackTraceString(error));
    }

    public static void recordLoadSuccess(@NonNull final Context context, @NonNull final String url) {
        Object[] objArr = {context, url};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4c3b433f42a213d0a64bae0167183e46", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4c3b433f42a213d0a64bae0167183e46");
        } else if (!isImageLoadResultEnabled()) { // 开关打开时不上报
            reportImageLoadResult(context, true, url, null, -1);
        }
    }

    public static void recordLoadFailure(@NonNull final Context context, @NonNull final String url, @Nullable final Throwable error, final int errorCode) {
        Object[] objArr = {context, url, error, new Integer(errorCode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3907bbac5decca79fda9a94ce29b0aa1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3907bbac5decca79fda9a94ce29b0aa1");
        } else if (!isImageLoadResultEnabled()) { // 开关打开时不上报
            reportImageLoadResult(context, false, url, error, errorCode);
        }
    }

    @SuppressWarnings("unused")
    public static void recordLoadFailureByPage(@NonNull final Context context, @NonNull final String url, @Nullable final Throwable error, final int errorCode) {
        Object[] objArr = {context, url, error, new Integer(errorCode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0eeaee842722037c391fde55a7ed6c83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0eeaee842722037c391fde55a7ed6c83");
            return;
        }
        // Per-page counting runs only while the record-page switch reads false; otherwise this
        // call does nothing.
        if (!isRecordPageFailEnabled()) {
            if (activityCallback == null) {
                activityCallback = new ActivityStackTracker.LifecycleCallbackAdapter() {
                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        super.onActivityDestroyed(activity);
                        // Removal uses the activity's hash code, so it matches the key written in
                        // run() only when the context that was recorded is this same Activity
                        // instance.
                        final int key = activity.hashCode();
                        synchronized (pageRecords) {
                            pageRecords.remove(key);
                        }
                    }
                };
                ActivityStackTracker.addLifecycleCallback(activityCallback);
            }
            // The get-or-create step, the reported check and the update all sit in one
            // synchronized block, so two failures for one page cannot both create a record or both
            // cross the threshold.
            runAsync(new Runnable() {
                @Override
                public void run() {
                    final int key = context.hashCode();
                    synchronized (pageRecords) {
                        FailureRecord record = pageRecords.get(key);
                        if (record == null) {
                            record = new FailureRecord(FAIL_THRESHOLD);
                            pageRecords.put(key, record);
                        }
                        // Once a page has been reported, later failures are only logged, so urls
                        // stops growing at FAIL_THRESHOLD entries.
                        if (record.reported) {
                            AppLogger.logInfo(TAG, "recordLoadFailByPage key:", key, "hasReported");
                            return;
                        }
                        // Counting happens before the threshold check. With threshold 10, failures
                        // one to nine only accumulate; the tenth makes failCount 10, passes
                        // isOverThreshold and triggers reportFailOverThreshold.
                        record.incrementFailCount();
                        record.addRecord(url, error, errorCode);
                        AppLogger.logInfo(TAG, "recordLoadFailByPage update record and write logan");
                        if (record.isOverThreshold()) {
                            reportFailOverThreshold(context, record);
                            // Set after the report while the lock is still held.
                            // reportFailOverThreshold runs synchronously here, so pageRecords
                            // stays locked until it returns.
                            record.reported = true;
                            AppLogger.logInfo(TAG, "reportLoadFailOverThreshold finish", record);
                        }
                    }
                }
            });
        }
    }

    /**
     * 页面图片加载失败记录的开关，开关打开时不按页面记录图片加载失败
     */
    private static boolean isRecordPageFailEnabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d6a9c46d89f47bfc9f7a865d335abde5", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d6a9c46d89f47bfc9f7a865d335abde5");
        } else {
            // Reads SwitchConfig once, passing false as the default, and caches the Boolean; later
            // calls return the cached value without another lookup.
            if (recordPageFailSwitch == null) {
                recordPageFailSwitch = SwitchConfig.getSwitch("switch_retail_record_page_image_load_fail", false);
            }
            return recordPageFailSwitch;
        }
    }

    public static boolean isImageLoadResultEnabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "68815eecb18ccd60c0e03d52d5914956", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "68815eecb18ccd60c0e03d52d5914956");
        } else {
            // Same lazy caching as isRecordPageFailEnabled, for the per-load result switch.
            if (imageLoadResultSwitch == null) {
                imageLoadResultSwitch = SwitchConfig.getSwitch("switch_retail_image_load_result", false);
            }
            return imageLoadResultSwitch;
        }
    }

    /**
     * Sends one RESULT_EVENT off the caller's thread with value 1.0 for success and 0.0 for
     * failure. errMsg is filled in both cases, so a success carries "errCode:-1 ==== ".
     */
    private static void reportImageLoadResult(@NonNull final Context context, final boolean isSuccess, @NonNull final String url, @Nullable final Throwable error, final int errorCode) {
        Object[] objArr = {context, new Byte(isSuccess ? (byte) 1 : 0), url, error, new Integer(errorCode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "df4f83030b3c4819eea3b52e791ba88e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "df4f83030b3c4819eea3b52e791ba88e");
            return;
        }
        runAsync(new Runnable() {
            public void run() {
                // Built inside the task, so poiId is read when the task runs rather than when the
                // load was recorded.
                HashMap<String, String> params = buildBaseParams(context);
                params.put("url", url);
                params.put("errMsg", formatErrorMessage(error, errorCode));
                QualityMonitor.reportValue(RESULT_EVENT, isSuccess ? 1.0F : 0.0F, params);
                AppLogger.logInfo(TAG, "reportImageLoadResult isSuccess:", isSuccess, "url:", url);
                // Only failures add a log entry: "IMAGE_URL:" plus the URL, a newline, then the
                // error code and stack trace.
                if (!isSuccess) {
                    String log = "IMAGE_URL:" + url;
                    log += '\n' + formatErrorStack(error, errorCode);
                    sendMonitorLog("reportImageLoadFail", log);
                }

            }
        });
    }

    /**
     * Sends FAIL_EXCEED_EVENT with value 0.0, tagged with the first URL and first message. It then
     * sends a log whose JSON holds the base params plus comma-joined urls and errMsg strings.
     */
    private static void reportFailOverThreshold(@NonNull final Context context, @NonNull final FailureRecord record) {
        Object[] objArr = {context, record};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4c340504d5211b3e4751344c63a1380c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4c340504d5211b3e4751344c63a1380c");
            return;
        }
        HashMap<String, String> params = buildBaseParams(context);
        params.put("first_url", record.getFirstUrl());
        // errMsgs gains entries only for non-null errors, so first_errMsg can belong to a later
        // URL than first_url, or be empty when no failure carried a Throwable.
        params.put("first_errMsg", record.getFirstErrMsg());
        QualityMonitor.reportValue(FAIL_EXCEED_EVENT, 0.0F, params);
        String extra = "";
        // If building the JSON throws, the exception is logged and extra stays empty, but the log
        // line below is still sent with only its message.
        try {
            JSONObject json = new JSONObject(params);
            json.put("urls", record.joinList(record.urls));
            json.put("errMsg", record.joinList(record.errMsgs));
            extra = json.toString();
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
        }
        sendMonitorLog("reportLoadFailOverThreshold", extra);
    }

    /**
     * Joins message and extra with a newline into one QualityMonitor info entry, under a fixed tag
     * shared by both report paths.
     */
    private static void sendMonitorLog(String message, String extra) {
        Object[] objArr = {message, extra};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "62957e7e33b512a0e023317d0dba4af3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "62957e7e33b512a0e023317d0dba4af3");
            return;
        }
        QualityMonitor.logInfo("retail_image_load_monitor", message + '\n' + extra);
    }


    /**
     * Common fields for every event: platform, page class name, current poiId and app version. A
     * missing poi or version becomes an empty string.
     */
    private static HashMap<String, String> buildBaseParams(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "21447699fab9fde4798dea9779d016ab", 4611686018427387904L)) {
            return (HashMap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "21447699fab9fde4798dea9779d016ab");
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("platform", "android");
        params.put("page", getPageName(context));
        params.put("poiId", getPoiId());
        params.put("appVersion", DeviceInfo2.appVersion == null ? "" : DeviceInfo2.appVersion);
        return params;
    }

    private static String getPageName(@NonNull Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5c8809c5d5c6bb0b873770c32b26e390", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5c8809c5d5c6bb0b873770c32b26e390");
        }
        // Uses the runtime class of the context, so an Activity context yields that activity's
        // fully qualified class name.
        return context.getClass().getName();
    }

    /**
     * Returns an empty string when PoiManager holds no poi.
     */
    private static String getPoiId() {
        PoiInfo poi = PoiManager.getInstance().getPoiInfo();
        if (poi != null) {
            return poi.wmPoiId;
        }
        return "";
    }

    /**
     * The caller returns at once. The Observable emits nothing; subscribing on
     * Schedulers.computation() only moves runnable.run() onto that scheduler's thread.
     */
    private static void runAsync(Runnable runnable) {
        Object[] objArr = {runnable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a53522f387cbfd2a46d0e173d6f71deb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a53522f387cbfd2a46d0e173d6f71deb");
        } else {
            Observable.create(new Observable.OnSubscribe<Object>() {
                public void call(Subscriber subscriber) {
                    runnable.run();
                }
            }).subscribeOn(Schedulers.computation()).subscribe();
        }
    }

    /**
     * 记录图片加载失败信息
     */
    static final class FailureRecord {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * In the shown code these fields are changed only while the pageRecords lock is held.
         * failCount counts every failure seen until reported turns true.
         */
        public int failCount = 0;
        public boolean reported = false;
        /**
         * Set from FAIL_THRESHOLD when the record is created.
         */
        public int threshold;
        /**
         * One URL per counted failure. errMsgs gets an entry only for failures with a non-null
         * Throwable, so it can be shorter than urls.
         */
        public ArrayList<String> urls = new ArrayList<>();
        public ArrayList<String> errMsgs = new ArrayList<>();

        public FailureRecord(int threshold) {
            this.threshold = threshold;
        }

        private void incrementFailCount() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "610a85548511f78a32b37d2896909c9f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "610a85548511f78a32b37d2896909c9f");
                return;
            }
            failCount++;
        }

        /**
         * Also checks reported, so a record that has already fired never qualifies again, even
         * though failCount stays at or above the threshold.
         */
        private boolean isOverThreshold() {
            return failCount >= threshold && !reported;
        }

        /**
         * Called right after incrementFailCount inside the same locked block.
         */
        private void addRecord(String url, @Nullable Throwable error, int errorCode) {
            Object[] objArr = {url, error, new Integer(errorCode)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "540518bcf6245d024cfaca1dd99e124e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "540518bcf6245d024cfaca1dd99e124e");
                return;
            }
            urls.add(url);
            if (error != null) {
                errMsgs.add(formatErrorMessage(error, errorCode));
            }
        }

        /**
         * Returns a comma-joined string, such as "a,b" for two entries. An empty list, or an
         * exception from TextUtils.join, gives an empty string.
         */
        public final String joinList(List<String> list) {
            Object[] objArr = {list};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ba5d9d92432b9c3c4203e3bd36ca6cad", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ba5d9d92432b9c3c4203e3bd36ca6cad");
            }
            if (CollectionUtils2.isEmpty(list)) {
                return "";
            } else {
                try {
                    return TextUtils.join(",", list);
                } catch (Exception e) {
                    AppLogger.logExceptionWithTag(TAG, e);
                }
            }
            return "";
        }

        /**
         * Falls back to an empty string when urls has no entries.
         */
        private String getFirstUrl() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d055b47bf30d0b4d9b0ce74ad600c37b", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d055b47bf30d0b4d9b0ce74ad600c37b");
            }
            return CollectionUtils2.isEmpty(urls) ? "" : urls.get(0);
        }

        /**
         * Falls back to an empty string when no failure so far carried a Throwable.
         */
        private String getFirstErrMsg() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "35ab2d5a17e4e619268a70a1b97f0164", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "35ab2d5a17e4e619268a70a1b97f0164");
            }
            return CollectionUtils2.isEmpty(errMsgs) ? "" : errMsgs.get(0);
        }
    }
}
