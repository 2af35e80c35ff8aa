/*
 * Builds a flat report record from one location fix. Coordinates, accuracy, request code and
 * source come from a LocationInfo, while the poi id and the location-permission flag are read from
 * the Matrix2 singleton when create runs. create tolerates a missing fix by writing -1
 * placeholders.
 */
package com.meituan.banma.matrix.location;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.matrix.Matrix2;
import com.meituan.banma.matrix.config.ReportConfig2;
import com.meituan.banma.matrix.utils.SystemUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class LocationCollectBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(495588445305280132L);
    }

    public double accuracy;
    public double latitude;
    public String locationFrom;
    public double longitude;

    /**
     * Stays 1 when create receives null, since only a non-null LocationInfo overwrites it.
     */
    public int requestCode = 1;

    public long poiId;

    public int isLocationEnable;

    // 是否有poiId，1 有 0 没有
    public int hasPoiInfo;

    public static LocationCollectBean create(LocationInfo locationInfo) {
        Object[] objArr = {locationInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6ed2c775e66a8075613297c72b7b61b3", 4611686018427387904L)) {
            return (LocationCollectBean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6ed2c775e66a8075613297c72b7b61b3");
        }
        LocationCollectBean locationCollect = new LocationCollectBean();
        // A null fix yields -1.0 for longitude, latitude and accuracy, and locationFrom then stays
        // null.
        locationCollect.longitude = locationInfo == null ? -1.0d : locationInfo.longitude;
        locationCollect.latitude = locationInfo == null ? -1.0d : locationInfo.latitude;
        locationCollect.accuracy = locationInfo == null ? -1.0d : (double) locationInfo.accuracy;
        if (locationInfo != null) {
            locationCollect.requestCode = locationInfo.requestCode;
            // An empty or null source string leaves locationFrom null rather than copying an empty
            // value.
            if (!TextUtils.isEmpty(locationInfo.locationFrom)) {
                locationCollect.locationFrom = locationInfo.locationFrom;
            }
        }
        locationCollect.poiId = Matrix2.getInstance().getMatrixId();
        locationCollect.isLocationEnable = SystemUtils.hasPermission(Matrix2.getInstance().context, "Locate.once", ReportConfig2.PERMISSION_TOKEN) ? 1 : 0;
        // Derived from the poi id just read: a poiId of -1 gives hasPoiInfo 0, and any other value
        // gives 1.
        locationCollect.hasPoiInfo = locationCollect.poiId == -1 ? 0 : 1;
        return locationCollect;
    }
}
