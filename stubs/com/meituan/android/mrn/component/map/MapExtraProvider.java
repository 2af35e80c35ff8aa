// Stand-in for the MRN map component's MapExtraProvider (com.meituan.android.mrn.component.map, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.component.map;

import android.content.Context;

import com.sankuai.meituan.mapsdk.maps.MTMap;
import com.sankuai.meituan.mapsdk.maps.interfaces.LocationCallbacks;

import java.io.File;

/**
 * What a business adds to the MRN map views: the map key, a location source and a cache file,
 * and a hook when a map is created.
 */
public interface MapExtraProvider {

    void onMapCreated(String mapName, Context context, MTMap mtMap);

    String getProviderId();

    LocationCallbacks createLocationSource(String mapName);

    File getCacheFile();
}
