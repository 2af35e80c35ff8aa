package com.sankuai.meituan.location.core.interfaces;

import android.content.Context;
import android.os.Looper;

import com.sankuai.meituan.location.api.Coordinate;
import com.sankuai.meituan.location.api.LocationConstants;
import com.sankuai.meituan.location.api.MTLocation;
import com.sankuai.meituan.location.api.MTLocationListener;
import com.sankuai.meituan.location.api.MTLocationRequest;

import java.util.Map;

/** What MTLocationManager asks of a location engine; the old and the new engine implement it. */
public interface IMTLocationManager {

    void init(Context context);

    void setAuthKey(String authKey);

    void setUUID(LocationConstants.CHANNEL channel, String uuid);

    void setUserID(LocationConstants.CHANNEL channel, String userId);

    void setLanguage(String language);

    MTLocation getMTLocation(String privacyToken);

    MTLocation getLastMTorSystemLocation(String privacyToken);

    void requestSingleMTLocationUpdate(MTLocationRequest request, MTLocationListener listener, Looper looper);

    void requestMTLocationUpdates(MTLocationRequest request, MTLocationListener listener, Looper looper);

    void removeMTLocationUpdates(MTLocationListener listener);

    String locationFingerprint(String privacyToken, boolean fromCache);

    String locationFingerprint(String privacyToken, boolean fromCache, Map<String, String> header);

    Coordinate coordinateConvert(double lat, double lng, MTLocation.CoordinateType type);

    long distance(double latA, double lngA, double latB, double lngB);
}
