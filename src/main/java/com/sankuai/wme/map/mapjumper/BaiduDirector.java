/*
 * Builds a baidumap direction URL for riding mode from a DirectInfo, writing each endpoint either
 * as bare coordinates or as coordinates plus an encoded name, and reports the package MapNavigator
 * must find installed before launching it.
 */
package com.sankuai.wme.map.mapjumper;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaiduDirector implements MapDirector {

    public static final String PACKAGE_NAME = "com.baidu.BaiduMap";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2651479267122157515L);
    }

    @Override
    public final String buildNavigationUrl(@NonNull DirectInfo directInfo) {
        Object[] args = {directInfo};
        // When PatchProxy reports support for this method, the call goes to accessDispatch and its
        // result is returned in place of the body below.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e95c27fb4171f7aa6e9cce4287296f83",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "e95c27fb4171f7aa6e9cce4287296f83");
        }
        // Any coordinate equal to 0 counts as missing, so null is returned and nothing is
        // launched.
        if (directInfo.fromLat == 0 || directInfo.fromLng == 0 || directInfo.toLat == 0 || directInfo.toLng == 0) {
            return null;
        }

        StringBuilder sb = new StringBuilder(100);
        sb.append("baidumap://map/direction?");
        // 设置起点
        sb.append("origin=");
        if (!TextUtils.isEmpty(directInfo.fromName)) {
            // With a name the endpoint becomes latlng:LAT,LNG|name:NAME, e.g. 39.9, 116.4 and name
            // A give latlng:39.9,116.4|name:A; without a name it is just 39.9,116.4.
            sb.append("latlng:").append(directInfo.fromLat)
                    .append(",").append(directInfo.fromLng)
                    .append("|name:").append(Uri.encode(directInfo.fromName));
        } else {
            sb.append(directInfo.fromLat).append(",").append(directInfo.fromLng);
        }

        // 设置终点
        sb.append("&destination=");
        if (!TextUtils.isEmpty(directInfo.toName)) {
            sb.append("latlng:").append(directInfo.toLat)
                    .append(",").append(directInfo.toLng)
                    .append("|name:").append(Uri.encode(directInfo.toName));
        } else {
            sb.append(directInfo.toLat).append(",").append(directInfo.toLng);
        }

        // Every coordinate in the URL is labelled gcj02.
        sb.append("&mode=riding&coord_type=gcj02");
        return sb.toString();
    }

    @Override
    public final String getPackageName() {
        return PACKAGE_NAME;
    }

}
