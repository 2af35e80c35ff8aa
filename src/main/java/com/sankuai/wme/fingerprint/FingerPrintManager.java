/*
 * Holds the process-wide fingerprint state and sends a risk report carrying the fingerprint. init
 * syncs the clock, starts a UuidSyncTask on a new thread and creates the FingerPrintInfoProvider
 * that getDeviceFingerprint later passes to MTGuard. RiskReportRequest reads the fingerprint
 * through getInstance, so init should run on that instance before any report is sent.
 * reportFingerprint limits reports to one per calendar day, except for store switches, and sends
 * them from a background thread after a delay.
 */
package com.sankuai.wme.fingerprint;

import android.app.Application;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.common.dfingerprint.DFPInfoProvider;
import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.time.SntpClock;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * <p>
 * 设备指纹管理。初始化时同步授时，并在后台线程提前同步获取uuid。
 * </p>
 */
public class FingerPrintManager {
    public static final String TAG = "FingerPrintSDK";

    /**
     * Volatile so that the double-checked read in getInstance sees a fully built object.
     */
    public static volatile FingerPrintManager instance;
    /**
     * Null until init runs; getDeviceFingerprint passes whatever it holds at call time.
     */
    public DFPInfoProvider dfpInfoProvider;

    static {
        Paladin.record(-5193453964867673408L);
    }

    public FingerPrintManager() {
        // Throws if an instance already exists, so only the first construction, normally from
        // getInstance, succeeds.
        synchronized (FingerPrintManager.class) {
            if (instance != null) {
                throw new RuntimeException("use getInstance to get Object please!");
            }
        }
    }

    public static FingerPrintManager getInstance() {
        if (instance == null) {
            synchronized (FingerPrintManager.class) {
                if (instance == null) {
                    instance = new FingerPrintManager();
                }
            }
        }
        return instance;
    }


    /**
     * 除切换门店外，每天只上报一次
     */
    public static void reportFingerprint(String type) {
        // The calendar day in yyyyMMdd form, compared as a plain string with the day stored after
        // the last successful report.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());

        // A switchpoi event skips the once-a-day check and is always scheduled; any other type
        // returns early when the stored day equals today.
        if (!RiskReportRequest.EVENT_SWITCH_POI.equals(type)) {
            String lastDay = SpManager.clearObservers().getString("key_last_fingerprint_report_day", (String) null);
            if (today.equals(lastDay)) {
                return;
            }
        }

        // Runs 3000 ms later on the background thread; a missing store id or an empty host drops
        // the report without retrying or marking the day.
        ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.BACKGROUND, () -> {
            String poiId = UserCenter2.getPoiId();
            if (poiId == null) {
                return;
            }

            String host = SpManager.clearObservers().getString("key_brook_host", (String) null);
            if (TextUtils.isEmpty(host)) {
                return;
            }

            RiskReportRequest.report(host, poiId, type, new ResponseSubscriber<StringResponse>(NetworkErrorAlertType.NONE) {

                @Override
                public void onSuccess(StringResponse response) {
                    logReportResult(response);
                }

                @Override
                public void handleError(@NonNull ResponseWrapper response) {
                    super.handleError(response);
                    AppLogger.logExceptionTagged(TAG, response.error);
                }
            });

        }, 3000);
    }

    private static void logReportResult(StringResponse data) {
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());

        // Only a non-null response marks today as reported, so a null one leaves the next call
        // free to report again.
        if(data!=null){
            SpManager.clearObservers().putString("key_last_fingerprint_report_day", today);
        }

        AppLogger.logDebug("ReportFingerRequestBuilder data:" + (data == null ? "response is null" : data.data));
    }

    /**
     * 提前获取uuid
     */
    public void init(Application application) {
        long start = System.currentTimeMillis();

        SntpClock.syncTime(application);

        Jarvis.newThread(TAG, new UuidSyncTask(this, application)).start();

        dfpInfoProvider = new FingerPrintInfoProvider(this, application);

        AppLogger.logDebug("init fingerPrintSDK time:" + (System.currentTimeMillis() - start));
    }

    private void releaseResources() {
    }

    /**
     * 获取生成的指纹，此方法为MTGuard.deviceFingerprintData的包装
     */
    public final String getDeviceFingerprint() {
        return MTGuard.deviceFingerprintData(dfpInfoProvider);
    }
}
