/*
 * Returns, as a string, the city id reported by the shared city-location service. It falls back to
 * "-1" when the service is absent or any call throws, and an installed PatchProxy patch may supply
 * the value instead.
 */
package com.meituan.android.hades.utils;

import com.meituan.android.base.CityLocationService;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.CityLocationServiceSingleton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class UserIdUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8297342820637940330L);
    }
    private static String getUserId() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "327727d76f732e959bd12cf56d1839d4",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "327727d76f732e959bd12cf56d1839d4");
        }
        String userId = "-1";
        try {
            CityLocationService cityLocationService = CityLocationServiceSingleton.getInstance();
            if (cityLocationService != null) {
                // The value is getLocatedCityId passed through String.valueOf, so a city id of 10
                // becomes "10".
                userId = String.valueOf(cityLocationService.getLocatedCityId());
            }
        } catch (Throwable ignore) {
        }
        return userId;
    }
}
