package com.meituan.android.httpdns;

import android.content.Context;

import com.meituan.android.httpdns.business.DefaultDnsListener;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;

/**
 * The IDnsListener registered with ServiceLoader under "DnsListener", else a DefaultDnsListener.
 */
public final class DnsListenerFactory {

    public static IDnsListener create(Context context) {
        if (context != null && !ServiceLoader.isInitialized()) {
            ServiceLoader.setContext(context);
        }
        List<IDnsListener> listeners = ServiceLoader.getServices(IDnsListener.class, "DnsListener");
        if (listeners != null && !listeners.isEmpty() && listeners.get(0) != null) {
            return listeners.get(0);
        }
        return new DefaultDnsListener();
    }
}
