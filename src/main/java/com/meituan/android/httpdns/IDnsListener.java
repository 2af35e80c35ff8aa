package com.meituan.android.httpdns;

/**
 * Receives one DnsEvent for every host lookup made through a BaseDnsResolver.
 */
public interface IDnsListener {

    void onDnsEvent(DnsEvent dnsEvent);

}
