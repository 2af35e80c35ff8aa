/*
 * Looks up RegionInfoLoader implementations registered under the region info service name and
 * returns the first one, or null.
 */
package com.meituan.android.regioninfo.serviceinterface.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.regioninfo.serviceinterface.RegionInfoLoader;
import com.meituan.android.regioninfo.serviceinterface.model.RegionInfoConstants;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;

public final class RegionInfoServiceLocator {

    static {
        Paladin.record(-5911019054634879223L);
    }

    public static RegionInfoLoader getRegionInfoService() {
        List<RegionInfoLoader> regionInfoLoaderList = ServiceLoader.getServices(RegionInfoLoader.class, RegionInfoConstants.SERVICE_NAME);
        if (regionInfoLoaderList != null && !regionInfoLoaderList.isEmpty()) {
            // With several registered loaders only the first in the returned list is used; a null
            // or empty list gives null, so callers must check the result.
            return regionInfoLoaderList.get(0);
        }
        return null;
    }
}
