/*
 * Wraps a caller's ResourceReadyCallback so that, across concurrent loader threads, it hears at
 * most one outcome. A ready result is forwarded on the first call, while errors are counted and
 * joined, and failure is forwarded only once the count reaches errorThreshold. Both paths run
 * under the instance lock and hand the result to the main thread, directly if already on it and
 * otherwise via MAIN_HANDLER. They then null out callback, so later calls only log and record
 * messages. When reportEnabled is true, start, success and failure are also sent to
 * RecceOfflineReport.
 */
package com.meituan.android.recce.offline;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 包装了一层公共逻辑（处理多线程，仅回调一次），对内提供。
 * {@link #reportEnabled} 用于控制是否开启上报逻辑。
 * {@link #errorThreshold} 用于控制出错次数达到多少时才回调失败并上报。
 */
public final class InternalResourceReadyCallback implements ResourceReadyCallback {
    public static final String TAG = "ResourceReadyCallback";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Handler bound to the main looper, created once when the class loads; results arriving on
     * other threads are posted through it.
     */
    public static final Handler MAIN_HANDLER;
    /**
     * Volatile and set to null after the first delivered outcome; a null value marks that the
     * wrapped callback has already been told.
     */
    public volatile ResourceReadyCallback callback;
    /**
     * Defaults to false, so report() and both outcome paths skip RecceOfflineReport unless it is
     * set.
     */
    public boolean reportEnabled;
    public String businessId;
    /**
     * Counts every onResourceError call, including those after an outcome was delivered, and is
     * compared against errorThreshold.
     */
    public AtomicInteger errorCount;
    /**
     * Accumulates error texts joined by "|"; with threshold 2, errors "a" then "b" are delivered
     * as "a|b".
     */
    public StringBuffer errorMessages;
    /**
     * Construction time, passed together with timeout to the success report.
     */
    public long startTime;
    /**
     * Number of errors needed before failure is forwarded; with the default of 2, the first error
     * is only recorded.
     */
    public int errorThreshold;
    public long timeout;
    public Context context;
    public RecceOfflineManagerType managerType;

    static {
        Paladin.record(7499835966292006719L);
        MAIN_HANDLER = new Handler(Looper.getMainLooper());
    }

    public InternalResourceReadyCallback(Context context, String businessId, ResourceReadyCallback callback, long timeout, RecceOfflineManagerType managerType) {
        Object[] objArr = {context, businessId, callback, new Long(timeout), managerType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect, accessDispatch handles construction and
        // the field setup below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1cb60f1e0989571c31450d50ee5eed15", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1cb60f1e0989571c31450d50ee5eed15");
            return;
        }
        this.errorCount = new AtomicInteger(0);
        this.errorMessages = new StringBuffer();
        this.startTime = System.currentTimeMillis();
        this.errorThreshold = 2;
        this.timeout = timeout;
        // Keeps the application context rather than the caller's; a null context throws
        // NullPointerException here.
        this.context = context.getApplicationContext();
        this.businessId = businessId;
        this.callback = callback;
        this.managerType = managerType;
    }

    private void setReportEnabled(boolean reportEnabled) {
        this.reportEnabled = reportEnabled;
    }

    /**
     * Sends the prepare-start report only when reportEnabled is true, regardless of whether an
     * outcome was already delivered.
     */
    public final void report() {
        if (this.reportEnabled) {
            RecceOfflineReport.reportPrepareStart(this.context, this.businessId, this.managerType);
            if (RecceOfflineManager3.getListener() != null) {
                String businessId = this.businessId;
            }
        }
    }

    @Override
    public final void onResourceReady(String str, String str2, ResourceReadyCallback.RecceOfflineSource recceOfflineSource) {
        // The lock serialises this with onResourceError, so the check-then-clear of callback
        // happens once: the first caller wins and later ones find callback null.
        synchronized (this) {
            Log.d(TAG, "InternalResourceReadyCallback: onResourceReady, businessId is " + this.businessId + ", path is " + str);
            synchronized (this) {
                if (this.callback != null) {
                    // Read into a local so the dispatch below still has its target once the field
                    // is cleared.
                    ResourceReadyCallback resourceReadyCallback = this.callback;
                    Object[] objArr = {resourceReadyCallback, str, str2, recceOfflineSource};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "729c9fb08c505f9b295359983da7c965", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "729c9fb08c505f9b295359983da7c965");
                    } else if (resourceReadyCallback != null) {
                        // Runs inline on the main thread, otherwise posts a ResourceReadyTask, so
                        // the wrapped onResourceReady runs on the main thread; when inline, it
                        // runs while this lock is held.
                        if (Looper.getMainLooper() == Looper.myLooper()) {
                            resourceReadyCallback.onResourceReady(str, str2, recceOfflineSource);
                        } else {
                            MAIN_HANDLER.post(ResourceReadyTask.create(resourceReadyCallback, str, str2, recceOfflineSource));
                        }
                    }
                    // Clearing after dispatch turns any later ready or error call into a no-op for
                    // the wrapped callback.
                    this.callback = null;
                    if (this.reportEnabled) {
                        // The success report receives the second argument along with timeout and
                        // startTime.
                        RecceOfflineReport.reportPrepareSuccess(this.context, this.businessId, str2, this.timeout, this.startTime, this.managerType);
                        if (RecceOfflineManager3.getListener() != null) {
                            String businessId = this.businessId;
                            ResourceReadyCallback.RecceOfflineSource presetSource = ResourceReadyCallback.RecceOfflineSource.PRESET;
                        }
                    }
                }
            }
        }
    }

    /**
     * Lower values fire sooner; at 1 or less the first error is forwarded, because the count is
     * already 1 when compared.
     */
    private void setErrorThreshold(int i) {
        this.errorThreshold = i;
    }

    @Override
    public final void onResourceError(String str) {
        synchronized (this) {
            // Incremented before the threshold test, so every call counts, even after callback is
            // null.
            int incrementAndGet = this.errorCount.incrementAndGet();
            Log.d(TAG, "InternalResourceReadyCallback: onResourceError, businessId is " + this.businessId + ", count is " + incrementAndGet + ", errorMessage is " + str);
            synchronized (this) {
                // Forwards failure only if nothing was delivered yet and enough errors accrued;
                // with threshold 2, the first call gets count 1 and takes the else branch, and the
                // second gets count 2 and is forwarded.
                if (this.callback != null && incrementAndGet >= this.errorThreshold) {
                    // This message is appended without a trailing "|", so the delivered text is
                    // the earlier messages, each followed by "|", then this one.
                    this.errorMessages.append(str);
                    ResourceReadyCallback resourceReadyCallback = this.callback;
                    String stringBuffer = this.errorMessages.toString();
                    Object[] objArr = {resourceReadyCallback, stringBuffer};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fc158a7cb9bbc40450d590bcdd2d75cc", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fc158a7cb9bbc40450d590bcdd2d75cc");
                    } else if (resourceReadyCallback != null) {
                        // Same thread rule as the ready path: inline on the main thread, otherwise
                        // posted as a ReadyCallbackRunnable.
                        if (Looper.getMainLooper() == Looper.myLooper()) {
                            resourceReadyCallback.onResourceError(stringBuffer);
                        } else {
                            MAIN_HANDLER.post(ReadyCallbackRunnable.create(resourceReadyCallback, stringBuffer));
                        }
                    }
                    // After failure is forwarded, a later onResourceReady finds callback null and
                    // is dropped.
                    this.callback = null;
                    if (this.reportEnabled) {
                        RecceOfflineReport.reportPrepareFail(this.context, this.businessId, this.errorMessages.toString(), this.managerType);
                        if (RecceOfflineManager3.getListener() != null) {
                            String businessId = this.businessId;
                            this.errorMessages.toString();
                        }
                    }
                } else {
                    // Below the threshold, or after delivery: the message is stored with its
                    // separator and nothing is forwarded.
                    this.errorMessages.append(str);
                    this.errorMessages.append("|");
                }
            }
        }
    }

    /**
     * The same main-thread dispatch used inside onResourceError, but without the lock, the
     * counting or the clearing of callback; a null target is ignored.
     */
    private void dispatchError(ResourceReadyCallback resourceReadyCallback, String str) {
        Object[] objArr = {resourceReadyCallback, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fc158a7cb9bbc40450d590bcdd2d75cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fc158a7cb9bbc40450d590bcdd2d75cc");
        } else if (resourceReadyCallback != null) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                resourceReadyCallback.onResourceError(str);
            } else {
                MAIN_HANDLER.post(ReadyCallbackRunnable.create(resourceReadyCallback, str));
            }
        }
    }

    /**
     * Calls onResourceError on the current thread with no main-thread hop and no once-only guard;
     * the callback must be non-null.
     */
    public static void notifyError(ResourceReadyCallback resourceReadyCallback, String str) {
        Object[] objArr = {resourceReadyCallback, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8f806c44ff0f894bbe5f783a893e57f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8f806c44ff0f894bbe5f783a893e57f4");
        } else {
            resourceReadyCallback.onResourceError(str);
        }
    }

    /**
     * Ready counterpart of dispatchError, with the same inline-or-post rule and null skip.
     */
    private void dispatchReady(ResourceReadyCallback resourceReadyCallback, String str, String str2, ResourceReadyCallback.RecceOfflineSource recceOfflineSource) {
        Object[] objArr = {resourceReadyCallback, str, str2, recceOfflineSource};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "729c9fb08c505f9b295359983da7c965", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "729c9fb08c505f9b295359983da7c965");
        } else if (resourceReadyCallback != null) {
            if (Looper.getMainLooper() == Looper.myLooper()) {
                resourceReadyCallback.onResourceReady(str, str2, recceOfflineSource);
            } else {
                MAIN_HANDLER.post(ResourceReadyTask.create(resourceReadyCallback, str, str2, recceOfflineSource));
            }
        }
    }

    /**
     * Ready counterpart of notifyError: it forwards on the calling thread, and the callback must
     * be non-null.
     */
    public static void notifyReady(ResourceReadyCallback resourceReadyCallback, String str, String str2, ResourceReadyCallback.RecceOfflineSource recceOfflineSource) {
        Object[] objArr = {resourceReadyCallback, str, str2, recceOfflineSource};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "09ed976ed3569ee5971c2c03c29a26f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "09ed976ed3569ee5971c2c03c29a26f6");
        } else {
            resourceReadyCallback.onResourceReady(str, str2, recceOfflineSource);
        }
    }

    /**
     * True only when the calling thread's looper is the main looper; a thread without a looper
     * gets null from myLooper and so yields false.
     */
    private boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
