// Stand-in for the map SDK's search IGeocodeSearch: the forward and reverse geocoding calls GeocodeSearch forwards (not the original).
package com.sankuai.meituan.mapsdk.search.interfaces;

import android.support.annotation.NonNull;

import com.sankuai.meituan.mapsdk.search.core.MTMapException;
import com.sankuai.meituan.mapsdk.search.geocode.GeocodeQuery;
import com.sankuai.meituan.mapsdk.search.geocode.GeocodeResult;
import com.sankuai.meituan.mapsdk.search.geocode.GeocodeSearch;
import com.sankuai.meituan.mapsdk.search.geocode.ReGeocodeQuery;
import com.sankuai.meituan.mapsdk.search.geocode.ReGeocodeResult;

public interface IGeocodeSearch {

    GeocodeResult getGeocode(@NonNull GeocodeQuery query) throws MTMapException;

    void getGeocodeAsync(@NonNull GeocodeQuery query);

    ReGeocodeResult getReGeocode(@NonNull ReGeocodeQuery query) throws MTMapException;

    void getReGeocodeAsync(@NonNull ReGeocodeQuery query);

    void setOnSearchListener(GeocodeSearch.OnSearchListener listener);

    void setOnSearchForJSONListener(GeocodeSearch.OnSearchForJSONListener listener);
}
