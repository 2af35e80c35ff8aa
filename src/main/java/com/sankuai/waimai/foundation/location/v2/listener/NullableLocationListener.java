/*
 * Listener that receives a WMLocation, where the argument is annotated as possibly null.
 */
package com.sankuai.waimai.foundation.location.v2.listener;

import android.support.annotation.Nullable;

import com.sankuai.waimai.foundation.location.v2.WMLocation;

public interface NullableLocationListener {

    void onLocation(@Nullable WMLocation location);
}
