/*
 * Exposes the ELink interceptor to the request module only through the channel map, keyed by
 * "elinkToLog".
 */
package com.dianping.ELinkToLog;

import com.meituan.android.mrn.network.IMRNRequestModuleInterceptors;
import com.meituan.android.mrn.network.projection;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ELinkToLogMRNRequestInterceptors implements IMRNRequestModuleInterceptors {
    @Override
    public Collection<projection> getRequestModuleInterceptors() {
        // The unnamed interceptor collection is returned as null.
        return null;
    }

    @Override
    public Map<String, projection> getRequestModuleInterceptorsByChannel() {
        Map<String, projection> results = new HashMap<>();
        // A new interceptor is created on every call. It holds no state, so instances are
        // interchangeable.
        results.put(ELinkUtils.ELINK_TO_LOG, new ELinkToLogMRNRequestInterceptor());
        return results;
    }
}
