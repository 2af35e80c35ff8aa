package com.sankuai.xm.integration.map;

import android.content.Context;

import com.sankuai.xm.base.service.IIntegrable;

/**
 * Map the app integrates (registered as an SDK service): shows a location.
 */
public interface IMap extends IIntegrable {
    void showLocation(Context context, MapParams mapParams);
}
