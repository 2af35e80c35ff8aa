/*
 * Forwards each non-null DNS event, after the parent listener has handled it, to
 * CatDnsReporter.reportDns with the event's host and addresses.
 */
package com.sankuai.meituan.wmnetwork.retrofit;

import com.meituan.android.httpdns.DnsEvent;
import com.meituan.android.httpdns.business.DefaultDnsListener;
import com.sankuai.meituan.wmnetwork.cat.CatDnsReporter;

public final class DnsEventReporter extends DefaultDnsListener {

    @Override
    public void onDnsEvent(DnsEvent dnsEvent) {
        super.onDnsEvent(dnsEvent);

        if (dnsEvent != null) {
            CatDnsReporter.reportDns(dnsEvent.host, dnsEvent.addresses);
        }
    }
}
