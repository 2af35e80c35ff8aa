/*
 * Answers the KNB web container's environment queries by reading identity and app values from the
 * AppEnvironmentBase and KnbAppEnvironment singletons, device identifiers from AppUtil and
 * NetworkUtil2, and switches from KNBConfig. It keeps no state of its own, so each call reflects
 * whatever those sources hold at that moment. The location, city and user token getters return
 * fixed constants instead of reading any source.
 */
package com.sankuai.wme.knb.config;

import com.meituan.android.common.unionid.oneid.util.AppUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.util.DeviceUtil;
import com.sankuai.meituan.android.knb.KNBConfig;
import com.sankuai.meituan.android.knb.KNBWebManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.environment.app.AppEnvironmentBase;
import com.sankuai.wme.environment.sdk.knb.KnbAppEnvironment;
import com.sankuai.wme.utils.NetworkUtil2;

import java.util.Map;

/**
 * 与KNB相关的环境配置，提供通用的参数，例如cityId,userToken
 */
public final class KnbEnvironment implements KNBWebManager.IEnvironment {
    static {
        Paladin.record(-2297654760107397706L);
    }

    @Override
    public String getUserId() {
        return AppEnvironmentBase.getInstance().getUserId();
    }

    @Override
    public String getUUID() {
        return AppEnvironmentBase.getInstance().getUuid();
    }

    @Override
    public String getFingerprint() {
        return AppEnvironmentBase.getInstance().getFingerprint();
    }

    @Override
    public String getDeviceId() {
        return AppEnvironmentBase.getInstance().getDeviceId();
    }

    @Override
    public String getWebviewUri() {
        return KnbAppEnvironment.getInstance().getAppKey();
    }

    @Override
    public String getKNBAppId() {
        return KnbAppEnvironment.getInstance().getAppKey();
    }

    @Override
    public Map<String, String> getAppInfoExtras() {
        // The header map from KnbAppEnvironment is handed back directly; this method makes no copy
        // of it.
        return KnbAppEnvironment.getInstance().getHeaders();
    }

    @Override
    public String getIMEI() {
        // Reads the id through AppUtil with the application context, a separate source from
        // getDeviceId, which asks AppEnvironmentBase.
        return AppUtil.getDeviceId(AppEnv.getAppContext());
    }

    @Override
    public String getMac() {
        return NetworkUtil2.getWifiMacAddress();
    }

    @Override
    public String getChannel() {
        return KnbAppEnvironment.getInstance().getCityId();
    }

    @Override
    public boolean geolocationEnable() {
        // A missing config entry yields false, so pages get no geolocation unless the switch is
        // set to true.
        return KNBConfig.getBooleanConfig("switch_allow_geolocation", false);
    }

    @Override
    public String getDeviceLevel() {
        DeviceUtil.LEVEL level = DeviceUtil.a(AppEnv.getAppContext());
        // A null level is reported as the UN_KNOW name, so callers always receive a non-null enum
        // name.
        if (level == null) {
            return DeviceUtil.LEVEL.UN_KNOW.name();
        }
        return level.name();
    }

    @Override
    public String getCityId() {
        return "";
    }

    @Override
    public String getCityName() {
        return "";
    }

    @Override
    public String getLat() {
        return "";
    }

    @Override
    public String getLng() {
        return "";
    }

    @Override
    public String getLocateCityId() {
        return "";
    }

    @Override
    public String getLocateCityName() {
        return "";
    }

    @Override
    public String getUserToken() {
        return "";
    }
}
