/*
 * Single-method callback that receives a WMLocation result, which may be null.
 */
package com.sankuai.waimai.foundation.location.v2.callback;

import android.support.annotation.Nullable;

import com.sankuai.waimai.foundation.location.v2.WMLocation;

public interface LocationCallback {

    void onLocation(@Nullable final WMLocation location);
}
