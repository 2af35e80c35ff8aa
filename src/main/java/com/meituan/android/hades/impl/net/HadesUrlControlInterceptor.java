/*
 * Decides for each outgoing request whether to let it proceed or to fail it with
 * HPCInterceptException, using state that setState installs on the shared INSTANCE. The checks run
 * in a fixed order: the intercept flag, whether monitoring is enabled, the screen-off grace
 * interval, and a canMonitor test throttled to once a second. Any of these can let the request
 * through, and most of them first tell the listener that interception is off. After these checks,
 * only URLs containing an entry of the permitUrls config proceed. Every other request, and every
 * request when that config or list is missing, is reported to HpcStatistics and then thrown.
 */
package com.meituan.android.hades.impl.net;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dianping.networklog.Logan;
import com.meituan.android.hades.config.ConfigStorageHelper;
import com.meituan.android.hades.helper.LazyValue;
import com.meituan.android.hades.impl.model.PinBaseCommonConfigData;
import com.meituan.android.hades.impl.utils.DeviceProcessUtils;
import com.meituan.android.hades.impl.utils.UriUtils2;
import com.meituan.android.hades.impl.windcontrol.RiskControlHpcConfig;
import com.meituan.android.hades.impl.windcontrol.RiskControlHpcManager;
import com.meituan.android.hades.monitor.hpc.HpcDeviceState;
import com.meituan.android.hades.monitor.hpc.HpcMonitor;
import com.meituan.android.hades.monitor.hpc.HpcStateListener;
import com.meituan.android.hades.monitor.hpc.HpcStatistics;
import com.meituan.android.hades.monitor.hpc.HpcConstants;
import com.meituan.android.hades.monitor.traffic.HadesTrafficManager;
import com.meituan.android.paladin.Paladin;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.meituan.retrofit2.Interceptor2;
import com.sankuai.meituan.retrofit2.raw.Response2;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
public class HadesUrlControlInterceptor implements Interceptor2 {

    static {
        Paladin.record(5672887023498410362L);
    }

    public static final HadesUrlControlInterceptor INSTANCE = new HadesUrlControlInterceptor();
    public static final String TAG = "HpcHadesUrlControlInterceptor";

    /**
     * Holds the elapsedRealtime of the last passing canMonitor test; a value of 0 forces a
     * re-check on the next request.
     */
    public long lastCheckDeviceStateTime = 0;
    /**
     * setState assigns these four volatile fields together, and intercept treats any of them being
     * null as not yet initialised.
     */
    public volatile HpcDeviceState deviceState;
    public volatile Context context;
    /**
     * Kept by reference and read on each request, so its owner can switch blocking on or off
     * without calling setState again.
     */
    public volatile AtomicBoolean interceptRequest;
    public volatile HpcStateListener interceptCallBack;

    /**
     * Registers traffic metrics unless running in the pin process; for INSTANCE this happens when
     * the class is first initialised.
     */
    public HadesUrlControlInterceptor() {
        if (!DeviceProcessUtils.isPinProcess(DeviceProcessUtils.getAppContext())) {
            HadesTrafficManager.getInstance().registerMetrics();
        }
    }

    public static HadesUrlControlInterceptor getInstance() {
        return INSTANCE;
    }

    public void setState(@NonNull final Context context, @NonNull final AtomicBoolean interceptRequest, @NonNull HpcDeviceState deviceState,
                         @NonNull HpcStateListener interceptCallBack) {
        HpcConstants.HpcLog.info(TAG, "setDeviceState intercept:" + interceptRequest.get());
        this.context = context;
        this.deviceState = deviceState;
        this.interceptCallBack = interceptCallBack;
        // Reset so the first request after a state change runs canMonitor instead of reusing an
        // earlier pass.
        lastCheckDeviceStateTime = 0L;
        this.interceptRequest = interceptRequest;
    }

    public void resetLastCheckDeviceStateTime() {
        HpcConstants.HpcLog.info(TAG, "resetLastCheckDeviceStateTime");
        lastCheckDeviceStateTime = 0L;
    }

    @Override
    public Response2 intercept(final Chain chain) throws IOException {
        // Defers UriUtils2.cleanUrl until a log or report needs the URL; string concatenation in
        // the log calls goes through toString, which also triggers it.
        LazyValue<String> lazyUrl = new LazyValue<String>() {
            @NonNull
            @Override
            public String create() {
                return UriUtils2.cleanUrl(chain.request().url());
            }
        };
        if (context == null || interceptRequest == null || deviceState == null || interceptCallBack == null) {
            String cpn = ProcessUtils.getCurrentProcessName();
            HpcConstants.HpcLog.info(TAG, "intercept not init cpn:" + cpn);
            Logan.w("intercept not init cpn:" + cpn + " url:" + lazyUrl, 3, new String[]{TAG});
            // 未初始化时，亮屏状态下不拦截，否则会拦截所有请求
            if (DeviceProcessUtils.isScreenOn(DeviceProcessUtils.getAppContext())) {
                return chain.proceed(chain.request());
            }

            // With the screen off, the monitor is initialised here and the checks below still run.
            HpcMonitor.getInstance().init(DeviceProcessUtils.getAppContext());
        }

        // When blocking is off, the request passes through without notifying the listener.
        if (!interceptRequest.get()) {
            return chain.proceed(chain.request());
        }


        if (!deviceState.isMonitorEnable()) {
            HpcConstants.HpcLog.info(TAG, "deviceState hpcConfig disable ");
            if (interceptCallBack != null) {
                interceptCallBack.onStateUpdate(false);
            }
            return chain.proceed(chain.request());
        }

        if (deviceState.isInScreenOffPermitInterval()) {    // 息屏后一段时间内继续允许请求
            HpcConstants.HpcLog.info(TAG, "deviceState screen off interval permitting");
            if (interceptCallBack != null) {
                interceptCallBack.onStateUpdate(false);
            }
            return chain.proceed(chain.request());
        }

        long now = SystemClock.elapsedRealtime();
        // 检测频率限制为1s
        if (now - lastCheckDeviceStateTime > 1000) {
            // Example: a pass at 5000 ms stores 5000, so a request at 5800 skips this test and one
            // at 6001 runs it again; a failing test leaves the time unchanged, so the next request
            // checks again.
            if (!deviceState.canMonitor()) {
                HpcConstants.HpcLog.info(TAG, "deviceState NetMonitorEnable false ");
                if (interceptCallBack != null) {
                    interceptCallBack.onStateUpdate(false);
                }
                return chain.proceed(chain.request());
            } else {
                lastCheckDeviceStateTime = now;
            }
        }

        // screen or offtime
        boolean isScreenOff = true;
        long offTime = -1;

        try {
            isScreenOff = deviceState.isScreenOff();
            offTime = deviceState.getScreenOffPassTimeMills();
        } catch (Exception e) {
            HpcConstants.HpcLog.error(TAG, "read value , deviceState = null ");
        }

        PinBaseCommonConfigData pinBaseCommonConfigData = ConfigStorageHelper.getPinBaseBatchPullConfig(context);
        RiskControlHpcConfig config = RiskControlHpcManager.getInstance().getRiskControlConfig(context);
        // config.enable and the same-day result only go into the statistics calls; they don't
        // affect whether the request passes.
        boolean hasReachLimit = config.enable;
        long timeStampStr = config.timestamp;
        boolean isSameDay = RiskControlHpcManager.isSameDay(timeStampStr);
        // With no stored config there is no permit list, so the request is blocked.
        if (pinBaseCommonConfigData == null) {
            HpcConstants.HpcLog.info(TAG, "cache is null, intercept url = " + lazyUrl);
            HpcStatistics.reportIntercept(lazyUrl.getValue(), "HadesUrl intercept: cache is null", isScreenOff, offTime, isSameDay, hasReachLimit, "");
            throw new HPCInterceptException("为防止后台高耗电，需管控请求");
        }
        String permitUrlString = pinBaseCommonConfigData.permitUrls;
        String hpcConfig = pinBaseCommonConfigData.hpcConfig;
        if (TextUtils.isEmpty(permitUrlString)) {
            HpcConstants.HpcLog.info(TAG, "permitUrl string is empty, intercept url = " + lazyUrl);
            HpcStatistics.reportIntercept(lazyUrl.getValue(), "HadesUrl intercept: permit urls is empty", isScreenOff, offTime, isSameDay, hasReachLimit, hpcConfig);
            throw new HPCInterceptException("为防止后台高耗电，需管控请求");
        }

        // Example: permitUrls "a.com/x,,b.com" splits into "a.com/x", "" and "b.com"; the empty
        // entry is skipped, and a cleaned URL containing b.com proceeds on the first match.
        String[] permitUrlArray = permitUrlString.split(",");
        for (String permitUrl : permitUrlArray) {
            if (!TextUtils.isEmpty(permitUrl) && lazyUrl.getValue().contains(permitUrl)) {
                HpcConstants.HpcLog.info(TAG, "permitUrl request url = " + lazyUrl);
                HpcStatistics.reportPermit(lazyUrl.getValue(), "HadesUrl permit:white list url", isScreenOff, offTime, isSameDay, hasReachLimit, hpcConfig);
                return chain.proceed(chain.request());
            }
        }
        // No entry matched, so the request is reported and blocked.
        HpcConstants.HpcLog.info(TAG, "not permitUrl, url = " + lazyUrl);
        HpcStatistics.reportIntercept(lazyUrl.getValue(), "HadesUrl intercept: not permit url", isScreenOff, offTime, isSameDay, hasReachLimit, hpcConfig);
        throw new HPCInterceptException("为防止后台高耗电，需管控请求");
    }
}
