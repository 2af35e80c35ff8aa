/*
 * Builds a qqmap bike route-planning URL from a DirectInfo, adding encoded endpoint names when
 * present and an app-name referer when an application context is available, and reports the
 * package MapNavigator checks before launching.
 */
package com.sankuai.wme.map.mapjumper;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.AppEnv;

public final class TencentDirector implements MapDirector {

    public static final String PACKAGE_NAME = "com.tencent.map";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8860233335001074488L);
    }

    @Override
    public final String buildNavigationUrl(@NonNull DirectInfo directInfo) {
        // A 0 coordinate counts as missing and yields null, which makes MapNavigator.navigate
        // return false.
        if (directInfo.fromLat == 0 || directInfo.fromLng == 0 || directInfo.toLat == 0 || directInfo.toLng == 0) {
            return null;
        }
        StringBuilder sb = new StringBuilder(100);
        sb.append("qqmap://map/routeplan?type=bike");
        //起点名称
        if (!TextUtils.isEmpty(directInfo.fromName)) {
            sb.append("&from=").append(Uri.encode(directInfo.fromName));
        }
        //起点坐标
        sb.append("&fromcoord=").append(directInfo.fromLat).append(",").append(directInfo.fromLng);
        // 终点名称
        if (!TextUtils.isEmpty(directInfo.toName)) {
            sb.append("&to=").append(Uri.encode(directInfo.toName));
        }
        // 终点坐标
        sb.append("&tocoord=").append(directInfo.toLat).append(",").append(directInfo.toLng);


        // Without an application context the referer parameter is left out and the URL is still
        // built.
        Context context = AppEnv.getAppContext();
        if (context != null) {
            sb.append("&referer=").append(context.getString(R.string.app_name));
        }

        return sb.toString();
    }

    @Override
    public final String getPackageName() {
        return PACKAGE_NAME;
    }

}
