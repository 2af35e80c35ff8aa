/*
 * Builds an amapuri route-planning URL from a DirectInfo and reports the package that must be
 * installed to open it; MapNavigator checks that package first, then launches the URL.
 */
package com.sankuai.wme.map.mapjumper;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class AmapDirector implements MapDirector {

    public static final String PACKAGE_NAME = "com.autonavi.minimap";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4291672760505439487L);
    }

    @Override
    public final String buildNavigationUrl(@NonNull DirectInfo directInfo) {
        // A coordinate of exactly 0 is treated as unset, so null is returned;
        // MapNavigator.navigate logs that as an empty URL and answers false.
        if (directInfo.fromLat == 0 || directInfo.fromLng == 0 || directInfo.toLat == 0 || directInfo.toLng == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder(100);
        sb.append("amapuri://route/plan/?");
        // 起点纬度
        sb.append("slat=").append(directInfo.fromLat);
        // 起点经度
        sb.append("&slon=").append(directInfo.fromLng);
        //起点名称
        if (!TextUtils.isEmpty(directInfo.fromName)) {
            // Names are percent-encoded so characters such as & or spaces cannot split the query,
            // and a null or empty name leaves the parameter out.
            sb.append("&sname=").append(Uri.encode(directInfo.fromName));
        }

        // 目的地纬度
        sb.append("&dlat=").append(directInfo.toLat);
        // 目的地经度
        sb.append("&dlon=").append(directInfo.toLng);
        if (!TextUtils.isEmpty(directInfo.toName)) {
            sb.append("&dname=").append(Uri.encode(directInfo.toName));
        }
        // 固定的坐标系、出行方式与路线偏好参数
        sb.append("&dev=0&t=3&m=0");
        return sb.toString();
    }

    @Override
    public final String getPackageName() {
        return PACKAGE_NAME;
    }
}
