/*
 * Builds the per-channel interceptor map for the request module: every channel name in
 * PrefetchManager's channel list gets its own new PrefetchRequestInterceptor.
 */
package com.dianping.prenetwork.interceptors;

import android.support.annotation.Keep;

import com.dianping.prenetwork.PrefetchManager;
import com.meituan.android.mrn.network.IMRNRequestModuleInterceptors;
import com.meituan.android.mrn.network.projection;
import com.meituan.android.paladin.Paladin;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class PrefetchRequestInterceptors implements IMRNRequestModuleInterceptors {

    static {
        Paladin.record(-5939048203297212631L);
    }

    @Override
    public Map<String, projection> getRequestModuleInterceptorsByChannel() {
        Map<String, projection> map = new HashMap<>();
        List<String> list = PrefetchManager.getInstance().getChannelList();
        // A null or empty list yields an empty map, not null.
        if (list != null && list.size() != 0) {
            for (String channel : list) {
                // Duplicate channel names collapse to one entry.
                map.put(channel, new PrefetchRequestInterceptor());
            }
        }
        return map;
    }

    @Override
    public Collection<projection> getRequestModuleInterceptors() {
        // No channel-independent interceptors are supplied.
        return null;
    }
}
