/*
 * Lookup contract returning a preloaded MApiResponse for an MApiRequest, or null when none exists.
 */
package com.dianping.dataservice.buff;

import android.support.annotation.Nullable;

import com.dianping.dataservice.mapi.MApiRequest;
import com.dianping.dataservice.mapi.MApiResponse;

public interface IBuffPreloadDataProvider {

    @Nullable
    MApiResponse getBuffPreloadedResponse(MApiRequest request);
}
