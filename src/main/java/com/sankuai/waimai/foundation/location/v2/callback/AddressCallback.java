/*
 * Single-method callback that receives a WmAddress result, which may be null.
 */
package com.sankuai.waimai.foundation.location.v2.callback;

import android.support.annotation.Nullable;

import com.sankuai.waimai.foundation.location.v2.WmAddress;

public interface AddressCallback {

    void onAddress(@Nullable final WmAddress address);

}
