/*
 * Listener that receives a WMLocation, with no nullability annotation on the argument.
 */
package com.sankuai.waimai.foundation.location.v2.listener;

import com.sankuai.waimai.foundation.location.v2.WMLocation;

public interface LocationListener {
    void onLocation(WMLocation location);
}
