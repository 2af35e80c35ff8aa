package com.meituan.android.httpdns.business;

import com.meituan.android.httpdns.DnsEvent;
import com.meituan.android.httpdns.HttpDnsLogger;
import com.meituan.android.httpdns.IDnsListener;

/**
 * Default DNS event handling: logs each event (printed only in debug). Subclasses add reporting
 * and call super first.
 */
public class DefaultDnsListener implements IDnsListener {

    @Override
    public void onDnsEvent(DnsEvent dnsEvent) {
        if (dnsEvent != null) {
            HttpDnsLogger.DEFAULT.log("dns event: " + dnsEvent);
        }
    }
}
