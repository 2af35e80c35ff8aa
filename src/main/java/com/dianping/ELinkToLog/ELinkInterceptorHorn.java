/*
 * Keeps the remote Horn configuration for ELink in static volatile fields and answers whether a
 * request should be sampled. The first getInstance call registers three callbacks: sample rates,
 * the on/off switch and the prefetch route. Each callback overwrites its fields whenever Horn
 * pushes new data. isELinkSampleEnable combines the switch with a random draw against the
 * per-appKey rate. Callers read the fields through the instance, so getInstance must run before
 * any config can arrive.
 */
package com.dianping.ELinkToLog;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.mrn.config.AppInfo2;
import com.meituan.android.mrn.config.AppInfoProvider;
import com.meituan.android.mrn.network.projection;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ELinkInterceptorHorn {
    public final Random random = new Random();
    public  static volatile ELinkInterceptorHorn instance = null;

    /**
     * Starts at 0, so nothing is sampled until a Horn config with a "common.sample" value is
     * received.
     */
    public static volatile double commonSampleRate = 0;
    /**
     * Maps appKey to a sample rate. It is null until "custom" arrives, and null again if a later
     * config omits it.
     */
    public static volatile JSONObject mrnSampleRateMap;
    public static volatile  boolean isELinkOn = false;

    //rm prefetch  默认情况下走rm
    public static volatile boolean isPrefetchRMELink  = true;

    /**
     * Horn registration happens only when the instance is first created, so each callback is
     * registered once per process.
     */
    public static ELinkInterceptorHorn getInstance() {
        if (instance == null) {
            synchronized (ELinkInterceptorHorn.class) {
                if (instance == null) {
                    instance = new ELinkInterceptorHorn();

                    //Sample率heron
                    Horn.register("Elink_MRN", sampleCallback);

                    //elink日志回流开关horn
                    Horn.register("ELINK_MRN_SWITCH",switchCallback);

                    //prefetch走rm or mapi 的horn
                    Horn.register("Prefetch_Rm_ELink", prefetchCallback);
                }
            }
        }
        return instance;
    }

    public static final HornCallback sampleCallback = new HornCallback() {
        @Override
        public final void onChanged(boolean b, String s) {
            // A failed or empty update leaves the previous rates in place. Unlike the other two
            // callbacks, it does not reset to a default.
            if (b && !TextUtils.isEmpty(s)) {
                try {

                    JSONObject json = new JSONObject(s);
                    JSONObject commonConfig = json.optJSONObject("common");
                    //mrn采样率
                    if (commonConfig != null && !Double.isNaN(commonConfig.optDouble("sample"))) {
                        // optDouble yields NaN for a missing or non-numeric "sample", and then the
                        // old common rate is kept.
                        commonSampleRate = commonConfig.optDouble("sample");
                    }

                    //mrn单ELink bid采样率
                    mrnSampleRateMap = json.optJSONObject("custom");

                } catch (JSONException e) {
                    ELinkLog.e(e);
                }

            }
        }
    };


    //elink日志回流开关
    public static final HornCallback switchCallback = new HornCallback() {
        @Override
        public void onChanged(boolean isSuccess, String rawData) {
            if (isSuccess && !TextUtils.isEmpty(rawData)) {
                try {
                            JSONObject configJson = new JSONObject(rawData);
                            JSONArray rules = configJson.optJSONArray("rules");

                            // Reset before scanning so that a config with no matching rule turns
                            // ELink off. If a rule fails to parse mid-loop, it also stays off.
                            ELinkInterceptorHorn.isELinkOn = false;

                            if (rules != null && rules.length() > 0) {
                                for (int i = 0; i < rules.length(); ++i) {
                                 String  oneRule = rules.getString(i);
                                    ELinkSwitch eLinkSwitch =  new Gson().fromJson(oneRule, ELinkSwitch.class);
                                    AppInfo2 appInfo = AppInfoProvider.getAppInfo();
                                    // -1 when no app info is available, so no rule with a real
                                    // appID can match.
                                    int appId = appInfo != null ? appInfo.getAppId() : -1;
                                    // Only the first matching rule is used. For example, platform
                                    // "Android", the current appID and on=1 switches ELink on.
                                    if ("android".equalsIgnoreCase(eLinkSwitch.platform) && eLinkSwitch.appID == appId && eLinkSwitch.on != 0) {
                                        ELinkInterceptorHorn.isELinkOn = true;
                                        break;
                                    }
                                }
                            }
                } catch (JSONException | JsonSyntaxException e) {
                    ELinkLog.e(e);
                }
            } else {
                // A failed or empty fetch turns ELink off.
                ELinkInterceptorHorn.isELinkOn = false;
            }
        }
    };


    //prefetch走rm or mapi的开关horn
    public static final HornCallback prefetchCallback = new HornCallback() {
        @Override
        public void onChanged(boolean b, String s) {
            if (b && !TextUtils.isEmpty(s)) {
                try {
                    JSONObject json = new JSONObject(s);
                    // A missing or non-boolean "on" gives false, meaning prefetch does not take
                    // the RM path.
                    ELinkInterceptorHorn.isPrefetchRMELink = json.optBoolean("on");
                } catch (JSONException e) {
                    ELinkLog.e(e);
                }

            } else {
                // A failed or empty fetch restores the default of routing prefetch through RM.
                ELinkInterceptorHorn.isPrefetchRMELink = true;
            }
        }
    };


    /**
     * Example: with custom {"k1":0.5} and common 0.01, "k1" gives 0.5, while "k2", an empty key or
     * a null map all give 0.01.
     */
    public double getSampleRate(String appKey) {
        if (TextUtils.isEmpty(appKey) || mrnSampleRateMap == null) {
            return commonSampleRate;
        }
        double result = mrnSampleRateMap.optDouble(appKey);
        return Double.isNaN(result) ? commonSampleRate : result;
    }

    /**
     * Horn下发采集率后，判断是否开启采集
     */
    public boolean isELinkSampleEnable(projection.Chain chain) {
        if ( ELinkInterceptorHorn.isELinkOn && chain != null && chain.getOriginRequest() != null) {
            JSONObject elinkExtraInfo = chain.getOriginRequest().optJSONObject(ELinkBabelLog.ELINKEXREAINFO);
            String appKey = null;
            if (elinkExtraInfo != null) {
                appKey = elinkExtraInfo.optString("appKey");
            }
            double rate = getSampleRate(appKey);
            // The rate is scaled to parts per million and compared with a uniform draw in [0,
            // 1000000). For example, 0.05 becomes 50000, about 5% true. A rate of 0 or less is
            // never true, and 1 or more is always true.
            int sampleRate = (int) (rate * 1000000);
            int r = this.random.nextInt(1000000);
            return r < sampleRate ? true : false;
        } else {
            return false;
        }
    }

    public boolean getIsPrefetchRMELink(){
        return ELinkInterceptorHorn.isPrefetchRMELink;
    }


}
