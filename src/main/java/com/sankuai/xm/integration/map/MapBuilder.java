/*
 * Gathers location and display options for a map screen into one MapParams through chained
 * setters, then passes them to the IMap service that ServiceManager returns. Callers get a builder
 * from create or the constructor, call setters in any order, and finish with show. Coordinates and
 * place name go into the location info from mParams, while title, button text and button
 * visibility are plain fields on it.
 */
package com.sankuai.xm.integration.map;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.xm.base.service.ServiceManager;
import com.sankuai.xm.base.util.ToastUtils;
import com.sankuai.xm.log.MLog;

public class MapBuilder {
    /**
     * When PatchProxy.isSupport accepts a call under this static redirect, create and the three
     * location setters return PatchProxy.accessDispatch's result instead of running their own
     * bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public Context mContext;
    /**
     * Each builder creates its own parameters object, every setter writes into it, and show hands
     * it to the map service.
     */
    public MapParams mParams = new MapParams();

    static {
        Paladin.record(332116987525106505L);
    }

    /**
     * 创建构建实例
     */
    public static MapBuilder create(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If no redirect takes the call, a new builder wrapping the given context is returned.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "797f28659ff2500d0c43b03ed39467c3", 6917529027641081856L) ? (MapBuilder) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "797f28659ff2500d0c43b03ed39467c3") : new MapBuilder(context);
    }

    public MapBuilder(Context context) {
        this.mContext = context;
    }

    public MapBuilder setLatitude(double latitude) {
        Object[] objArr = {new Double(latitude)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "79b146f39cd39e70d2036ae9d9613767", 6917529027641081856L)) {
            return (MapBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "79b146f39cd39e70d2036ae9d9613767");
        }
        // Latitude, longitude and name all go through obtainLocationInfo, so they are set on the
        // location info that mParams returns rather than directly on mParams.
        mParams.obtainLocationInfo().setLatitude(latitude);
        return this;
    }

    public MapBuilder setLongitude(double longitude) {
        Object[] objArr = {new Double(longitude)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8bb74129d709568460f40150dad3ee0b", 6917529027641081856L)) {
            return (MapBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8bb74129d709568460f40150dad3ee0b");
        }
        mParams.obtainLocationInfo().setLongitude(longitude);
        return this;
    }

    public MapBuilder setLocationName(String locationName) {
        Object[] objArr = {locationName};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4163405ca4ef39599b4a5c457b596f16", 6917529027641081856L)) {
            return (MapBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4163405ca4ef39599b4a5c457b596f16");
        }
        mParams.obtainLocationInfo().setLocationName(locationName);
        return this;
    }

    public MapBuilder setTitle(String title) {
        // These setters have no redirect check and always assign straight to mParams.
        mParams.title = title;
        return this;
    }

    public MapBuilder setButtonText(String buttonText) {
        mParams.buttonText = buttonText;
        return this;
    }

    public MapBuilder setSendButtonVisible(boolean visible) {
        mParams.showSendBtn = visible;
        return this;
    }

    public MapBuilder setForwardButtonVisible(boolean visible) {
        mParams.showForwardBtn = visible;
        return this;
    }

    public void show() {
        // The map service is looked up on each show call rather than stored in the builder.
        IMap mapProxy = ServiceManager.getService(IMap.class);
        if (mapProxy != null) {
            mapProxy.showLocation(mContext, mParams);
        } else {
            MLog.w("MapBuilder", "show:: map proxy is not available.");
            ToastUtils.showToast(mContext, R.string.xm_sdk_location_no_service);
        }
    }
}
