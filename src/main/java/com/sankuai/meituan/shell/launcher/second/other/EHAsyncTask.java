/*
 * Registers a provider object with com.sankuai.ehcore.c.a during startup. Each override reads
 * current state again on every call: the city from the MRN city provider, account id, access
 * token, POI id, session id, device fingerprint, and longitude and latitude from
 * PrivacyLocationManager. Lookups that can fail return "" or "unknown" instead of throwing.
 */
package com.sankuai.meituan.shell.launcher.second.other;

import android.app.Application;
import android.content.Context;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.mrn.config.MrnStandardConfig;
import com.meituan.android.mrn.config.city.CityInfo;
import com.meituan.android.mrn.config.city.CityProvider;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.locate.PrivacyLocationManager;
import com.sankuai.meituan.shell.launcher.WMTask;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.fingerprint.FingerPrintManager;
import com.sankuai.wme.knb.utils.UrlUtils2;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.share.utils.ShareConfig;
import com.sankuai.wme.utils.AppLogger;

public final class EHAsyncTask extends WMTask {

    static {
        Paladin.record(6541610555561727302L);
    }

    public EHAsyncTask(String taskName, boolean background, boolean onMainThread) {
        super(taskName, background, onMainThread);
    }

    @Override
    public void doExecute(Application application) {
        super.doExecute(application);
        //EH 初始化
        com.sankuai.ehcore.c.a(AppEnv.getAppContext(), new com.sankuai.eh.component.service.env.b() {
            // Resolves the city through getCityCode on each call, so a city change shows up on the
            // next call.
            @Override
            public String a() {
                return getCityCode(AppEnv.getAppContext());
            }

            @Override
            public String d() {
                // d() and j() both return the same account id from UserCenter2.
                return UserCenter2.getAcctId();
            }

            @Override
            public String c() {
                try {
                    // c() and b() read the last known location with the same token; c() yields
                    // longitude and b() yields latitude.
                    MtLocation mtLocation =
                            PrivacyLocationManager.instance().getLastLocation("dj-369e17e95965a110", AppEnv.getAppContext());
                    // A null location or a longitude of exactly 0 counts as missing and gives "".
                    // A longitude of 116.4 gives "116.4". Any exception from the lookup also falls
                    // through to "".
                    if (mtLocation != null && mtLocation.getLongitude() != 0) {
                        return String.valueOf(mtLocation.getLongitude());
                    }
                } catch (Exception e) {
                }
                return "";
            }

            @Override
            public String e() {
                return UserCenter2.getAccessToken();
            }

            @Override
            public String f() {
                return DeviceInfo2.getSessionId();
            }

            @Override
            public String b() {
                try {
                    MtLocation mtLocation =
                            PrivacyLocationManager.instance().getLastLocation("dj-369e17e95965a110", AppEnv.getAppContext());
                    // Same rule as c(): a latitude of 0, a null location or an exception all give
                    // "".
                    if (mtLocation != null && mtLocation.getLatitude() != 0) {
                        return String.valueOf(mtLocation.getLatitude());
                    }
                } catch (Exception e) {
                }
                return "";
            }

            @Override
            public String g() {
                return ShareConfig.wxAppIdOnline;
            }

            @Override
            public String a(String url) {
                // Each URL passed in is returned as rewritten by UrlUtils2.addKnbParams.
                return UrlUtils2.addKnbParams(url);
            }

            @Override
            public String j() {
                return UserCenter2.getAcctId();
            }

            @Override
            public String k() {
                return UserCenter2.getPoiId();
            }

            @Override
            public String h() {
                return FingerPrintManager.getInstance().getDeviceFingerprint();
            }
        });
    }

    // 读取当前城市 id，取不到时返回 "unknown"
    private String getCityCode(Context context) {
        // findCity runs twice with the current city id: once in the condition to test for a match
        // and again to fetch the result. The inner null check therefore covers a provider that
        // answers differently the second time.
        try {
            CityProvider theService = MrnStandardConfig.getInstance().cityProvider;
            if (theService != null && theService.findCity(theService.getCityId()) != null) {
                CityInfo cityInfo = theService.findCity(theService.getCityId());
                if (cityInfo != null) {
                    return String.valueOf(cityInfo.cityId);
                }
            }
        } catch (Exception e) {
            // Any failure is logged and reported with an empty tag, then the method falls back to
            // "unknown".
            AppLogger.logExceptionTagged("", e);
            MonitorManager2.getInstance().reportException(e, "");
        }
        return "unknown";
    }
}
