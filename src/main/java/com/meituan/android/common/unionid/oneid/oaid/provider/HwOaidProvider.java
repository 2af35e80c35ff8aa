/*
 * Reads the OAID on Huawei devices through the HMS AdvertisingIdClient and wraps it in a
 * BaseResponse; callers share one lazily created instance. isOaidSupported asks HMS whether the
 * identifier is available. getOaid fetches the advertising info and maps it to one of three
 * response shapes. A successful fetch also gets the "hwouc.hwpatch.version" system property
 * attached. Any failure is turned into a false or failure response rather than thrown.
 */
package com.meituan.android.common.unionid.oneid.oaid.provider;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.ads.identifier.AdvertisingIdClient;
import com.meituan.android.common.unionid.oneid.util.CoreUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 华为获取oaid
 *
 */
public class HwOaidProvider extends AbstractProvider {
    public static final String TAG = "HwOaidProvider";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static volatile HwOaidProvider singleton;

    static {
        Paladin.record(-5674184805013615395L);
    }

    public HwOaidProvider() {
    }

    /**
     * Same double-checked pattern as the other providers, locking on this class; the PatchProxy
     * hook may return its own object first.
     */
    public static HwOaidProvider getSingleton() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = HwOaidProvider.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "61f79cd6b3030cb39bb70bbdd99e8937",
                4611686018427387904L)) {
            return (HwOaidProvider) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "61f79cd6b3030cb39bb70bbdd99e8937");
        }
        if (singleton == null) {
            synchronized (HwOaidProvider.class) {
                if (singleton == null) {
                    singleton = new HwOaidProvider();
                }
            }
        }
        return singleton;
    }

    @Override
    public boolean isOaidSupported(Context context) {
        try {
            // Any Throwable from the HMS call, errors included, is reported as unsupported rather
            // than propagated.
            return AdvertisingIdClient.isAdvertisingIdAvailable(context);
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public BaseResponse getOaid(Context context) {
        // A null context yields null instead of a BaseResponse, so callers must check for null as
        // well as for failure responses.
        if (context == null) {
            Log.e(TAG, "invalid input param");
            return null;
        }
        BaseResponse oaidResponse;
        try {
            AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
            // Three outcomes: null info gives a false first flag; an empty id gives a true flag
            // with an empty id and "oaid is null"; otherwise the id and the limit-ad-tracking
            // setting are kept.
            if (info == null) {
                oaidResponse = new BaseResponse(false, "", false, "oaid is null");
            } else {
                if (!TextUtils.isEmpty(info.getId())) {
                    oaidResponse = new BaseResponse(true, info.getId(),
                            info.isLimitAdTrackingEnabled(), "");
                } else {
                    oaidResponse = new BaseResponse(true, "",
                            info.isLimitAdTrackingEnabled(), "oaid is null");
                }
            }
        } catch (Throwable e) {
            // Returns straight away, so the system property step below is skipped on this path;
            // the message is the same whatever Throwable was caught.
            return new BaseResponse(false, "", false, "getAdvertisingIdInfo IOException");
        }
        // Kept in its own try so a failed property lookup leaves the OAID result intact with
        // harmonyOSVersion unset.
        try {
            String harmonyOSVersion = CoreUtils.getProp("hwouc.hwpatch.version");
            oaidResponse.harmonyOSVersion = harmonyOSVersion;
        } catch (Throwable ignored) {
        }
        return oaidResponse;
    }
}
