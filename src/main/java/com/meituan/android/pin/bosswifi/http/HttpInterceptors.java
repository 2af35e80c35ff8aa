/*
 * Builds the interceptor list that RetrofitManager2 passes to each Retrofit it creates. Outside
 * debug builds the list is empty.
 */
package com.meituan.android.pin.bosswifi.http;

import com.meituan.android.pin.bosswifi.utils.ActivityUtils2;
import com.meituan.android.pin.bosswifi.utils.RomUtils;
import com.meituan.android.pin.bosswifi.utils.UuidUtils;
import com.sankuai.meituan.retrofit2.w;
import com.sankuai.meituan.retrofit2.y;

import java.util.ArrayList;
import java.util.List;

public final class HttpInterceptors {

    public static List<w> getInterceptors() {
        List<w> interceptors = new ArrayList<>();
        // Debug builds add two entries in this order; the second receives the app context and a
        // method reference that reads the uuid each time it is invoked.
        if (RomUtils.isDebugBuild()) {
            interceptors.add(new y("wifi", true));
            interceptors.add(new com.sankuai.meituan.retrofit2.mock.a(ActivityUtils2.getAppContext(), UuidUtils::getUuid));
        }
        return interceptors;
    }
}
