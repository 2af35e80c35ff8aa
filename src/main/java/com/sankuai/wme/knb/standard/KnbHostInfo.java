/*
 * Supplies host-app values to the KNB library through its KnbProtocol interface. Account id,
 * token, coordinates and city id come from UserCenter2 on each call, and the uuid comes from
 * DeviceInfo2. Page data, app name and mobile app id are fixed. Numeric values are converted to
 * text, because the protocol's getters return strings.
 */
package com.sankuai.wme.knb.standard;

import android.content.Context;

import com.meituan.android.knb.protocol.KnbPageData;
import com.meituan.android.knb.protocol.KnbProtocol;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;

import java.util.Map;

public final class KnbHostInfo implements KnbProtocol {

    static {
        Paladin.record(-7122914612550446049L);
    }

    /**
     * Business id stamped into every KnbPageData that getPageData builds.
     */
    public static final String BUSINESS_ID = "itakeawaybiz";

    public final Context context;

    public KnbHostInfo(Context context) {
        this.context = context;
    }

    @Override
    public final String getCityId() {
        return String.valueOf(UserCenter2.getCityId());
    }

    @Override
    public final String getUserId() {
        return UserCenter2.getAcctId();
    }

    @Override
    public final String getUuid() {
        // The uuid reported to KNB is the device session id, not a separately generated
        // identifier.
        return DeviceInfo2.getSessionId();
    }

    @Override
    public final String getLatitude() {
        // String.valueOf turns the coordinate into its decimal text; the longitude getter below
        // does the same.
        return String.valueOf(UserCenter2.getLatitude());
    }

    @Override
    public final String getLongitude() {
        return String.valueOf(UserCenter2.getLongitude());
    }

    @Override
    public final String getToken() {
        return UserCenter2.getAccessToken();
    }

    public final Map<String, String> i() {
        return null;
    }

    @Override
    public final KnbPageData getPageData() {
        // A new KnbPageData is built on each call rather than shared between callers.
        return new KnbPageData(BUSINESS_ID);
    }

    @Override
    public final boolean isDevMode() {
        // Dev mode follows the app's own debug flag, so it switches on in debug builds.
        return AppEnv.isDebugMode();
    }

    @Override
    public final String getLocCityId() {
        return "";
    }

    @Override
    public final String getAppName() {
        return "waimai_e_android";
    }

    @Override
    public final String getMobileAppId() {
        return "15";
    }
}
