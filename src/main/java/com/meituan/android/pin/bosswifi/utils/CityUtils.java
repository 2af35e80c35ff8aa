/*
 * Resolves the current city ID as a string by trying sources in order: a fixed debug-only value,
 * the city ID from the external Extras, the city location service, and then the ID last stored by
 * saveCityId. The string "-1" marks an unknown ID at each step and sends the search on to the next
 * source. getCityName reads only the location service. saveCityId is the only writer in this class
 * of the cache that getCityId falls back on.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.text.TextUtils;

import com.meituan.android.base.CityLocationService;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.provider.ExtraProviderManager;
import com.meituan.android.pin.bosswifi.provider.Extras;
import com.meituan.android.singleton.CityLocationServiceSingleton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CityUtils {

    public static final String TAG = "CityUtils";

    public static final String CITY_ID_CACHE_KEY = "wifi_cid_cache_key";
    /**
     * In debug builds, a true value under this ChannelStorage key makes getCityId return the fixed
     * ID "91" before any other source is consulted.
     */
    public static final String MOCK_DONGGUAN_KEY = "mock_dongguan_key";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5359488857953826901L);
    }

    public static String getCityId() {
        String cityId = "-1";
        try {
            if (RomUtils.isDebugBuild() && ChannelStorage.getBoolean3(MOCK_DONGGUAN_KEY, false)) {
                return "91";
            }
            // 优先使用外部传入参数的城市ID
            Extras extras = ExtraProviderManager.getInstance().getExtras();
            // An Extras city ID that is empty or "-1" counts as absent, so control moves on to the
            // location service.
            if (extras != null && !TextUtils.isEmpty(extras.getCityId())
                    && !TextUtils.equals("-1", extras.getCityId())) {
                return extras.getCityId();
            } else {
                CityLocationService cityLocationService = CityLocationServiceSingleton.getInstance();
                if (cityLocationService != null) {
                    long cid = cityLocationService.getCityId();
                    // A location service that reports -1 leaves cityId at "-1", which sends the
                    // lookup on to the cache below.
                    if (cid != -1L) {
                        cityId = String.valueOf(cid);
                    }
                }
            }
        } catch (Throwable t) {
            // A throwable from any source above is logged and swallowed. cityId is then still
            // "-1", so the cache is still read.
            LogUtils2.error("PinWifiManager", TAG + "getCityId error", t);
        }

        // 读取本地缓存的城市ID
        if (TextUtils.equals("-1", cityId)) {
            // With nothing cached, the default -1L comes back and the method returns "-1". If
            // saveCityId(10) ran earlier, it returns "10".
            long cityIdLong = ChannelStorage.getLong3(CITY_ID_CACHE_KEY, -1L);
            cityId = String.valueOf(cityIdLong);
        }
        return cityId;
    }

    public static String getCityName() {
        try {
            CityLocationService cityLocationService = CityLocationServiceSingleton.getInstance();
            if (cityLocationService != null) {
                return cityLocationService.getCityName();
            }
        } catch (Throwable t) {
            LogUtils2.error("PinWifiManager", TAG + "getCityName error", t);
        }
        // An empty string is returned when the service is unavailable or throws.
        return "";
    }

    public static void saveCityId(long cityId) {
        // When PatchProxy.isSupport answers true for this call, accessDispatch handles it and the
        // body below is skipped.
        if (PatchProxy.isSupport(
                new Object[] {new Long(cityId)},
                null,
                CityUtils.changeQuickRedirect,
                true,
                "7a2747d145e57e6d98ab697c8c465657",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(
                    new Object[] {new Long(cityId)},
                    null,
                    CityUtils.changeQuickRedirect,
                    true,
                    "7a2747d145e57e6d98ab697c8c465657");
            return;
        }
        ChannelStorage.putLong(CITY_ID_CACHE_KEY, cityId);
    }
}
