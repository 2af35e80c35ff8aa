// Stand-in for the map SDK's search GeocodeResult: the forward-geocode answer, the counterpart of ReGeocodeResult (not the original).
package com.sankuai.meituan.mapsdk.search.geocode;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class GeocodeResult {

    public String source;
    @SerializedName("geocode")
    public List<Geocode> geocodes;

    public String getSource() {
        return source;
    }

    public List<Geocode> getGeocodes() {
        return geocodes;
    }
}
