/*
 * Listener that receives a possibly null WmAddress together with a boolean flag named present.
 */
package com.sankuai.waimai.foundation.location.v2.listener;

import android.support.annotation.Nullable;

import com.sankuai.waimai.foundation.location.v2.WmAddress;

public interface AddressListener {

    void onAddress(@Nullable final WmAddress address, boolean present);

}
