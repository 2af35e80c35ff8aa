/*
 * Builds the endpoint URLs the location code calls and holds region and city strings in a lazily
 * created singleton. getLocateUrl appends a v4 or v3 path to the locate host according to
 * TestConfig, and getRegeoUrl appends a path to the API host. The four string fields start empty;
 * this class only reads them, in getters and toString.
 */
package com.meituan.android.common.locate.provider;

import com.meituan.android.common.locate.reporter.TestConfig;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RegionProvider {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static volatile RegionProvider instance;
    public String region = "";
    public String cityId = "";
    public String locateUrl = "";
    public String locateGeo = "";

    static {
        Paladin.record(-8120193472285777205L);
        instance = null;
    }

    public final String getApiBaseUrl() {
        return "https://api-mobile.example";
    }

    public final String getCityId() {
        return this.cityId;
    }

    private String getMarsBaseUrl() {
        return "https://locate-service.example";
    }

    public final String getRegion() {
        return this.region;
    }

    public static RegionProvider getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The same PatchProxy redirect check opens getLocateUrl and getRegeoUrl.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "72d59f0f64138af29a9010843a2ed223", 4611686018427387904L)) {
            return (RegionProvider) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "72d59f0f64138af29a9010843a2ed223");
        }
        if (instance == null) {
            synchronized (RegionProvider.class) {
                if (instance == null) {
                    instance = new RegionProvider();
                }
            }
        }
        return instance;
    }

    public final String getLocateUrl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "02d3f69a0f6827601a9522db89cac32f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "02d3f69a0f6827601a9522db89cac32f");
        }
        StringBuilder sb = new StringBuilder();
        sb.append(getMarsBaseUrl());
        // Test configuration switches between the v4 and v3 locate endpoints
        sb.append(TestConfig.getInstance().isLocateV4Enabled() ? "/locate/v4/sdk/loc" : "/locate/v3/sdk/loc");
        return sb.toString();
    }

    /**
     * Returns "" whatever locateGeo holds.
     */
    public final String getDefaultGeoUrl() {
        return "";
    }

    public final String getRegeoUrl() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4d3983bde5d3585f9b22b465d7a5f11b", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4d3983bde5d3585f9b22b465d7a5f11b");
        }
        return getApiBaseUrl() + "/v1/location/regeo";
    }

    public final String getLocationReportUrl() {
        // The host is written out here rather than taken from getMarsBaseUrl, so changing that
        // method leaves this URL as it is.
        return "https://locate-service.example/locate/v2/sdk/locationreport";
    }

    @Override
    public final String toString() {
        // Shows only the stored fields, not the URLs the getters compute.
        return "RegionProvider{region='" + this.region + "', cityId='" + this.cityId + "', locateUrl='" + this.locateUrl + "', locateGeo='" + this.locateGeo + "'}";
    }
}
