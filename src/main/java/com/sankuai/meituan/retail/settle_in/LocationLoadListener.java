/*
 * Receives the result of the loader started in CurrentLocationWrapper, stops that loader, and
 * answers the Flutter call with a JSON CurrentLocationBean of scaled coordinates, or with null
 * when the location is missing or has a zero coordinate.
 */
package com.sankuai.meituan.retail.settle_in;

import android.support.annotation.NonNull;
import android.support.v4.content.Loader;

import com.meituan.android.common.locate.MtLocation;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.quality.QualityMonitor;
import com.sankuai.meituan.retail.settle_in.model.CurrentLocationBean;
import com.sankuai.wme.json.GsonProvider2;

import io.flutter.plugin.common.MethodChannel;

/**
 * 定位的后续处理逻辑
 */
class LocationLoadListener implements Loader.OnLoadCompleteListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    private final MethodChannel.Result result;
    private final Loader loader;

    LocationLoadListener(Loader loader, MethodChannel.Result result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public void onLoadComplete(@NonNull Loader loader, Object data) {

        MtLocation location = (MtLocation) data;
        if (location == null) {
            QualityMonitor.reportCurrentLocation("1002 - 返回数据为空");
        } else if (location.getLongitude() <= 0 || location.getLatitude() <= 0) {
            QualityMonitor.reportCurrentLocation("1003 - 返回经纬度坐标异常，经或纬度<=0");
        }

        if (location != null && location.getLongitude() != 0 && location.getLatitude() != 0) {
            // success
        } else {
            location = null;
        }

        // Loading stops on both paths before the reply is sent.
        this.loader.stopLoading();

        if (location != null && location.getLongitude() != 0 && location.getLatitude() != 0) {
            CurrentLocationBean bean = new CurrentLocationBean();
            // Degrees times 10^6, truncated toward zero by the int cast: 22.25 gives 22250000 and
            // 113.875 gives 113875000; 180 gives 180000000, well inside int range.
            bean.latitude = (int) (location.getLatitude() * Math.pow(10, 6));
            bean.longitude = (int) (location.getLongitude() * Math.pow(10, 6));
            QualityMonitor.reportCurrentLocation("0 - 成功返回经纬度坐标");
            result.success(GsonProvider2.getGson().toJson(bean));
        } else {
            result.success(null);
        }

    }
}
