package com.meituan.android.httpdns;

/**
 * Decides which hosts go through the DnsResolver; the others use the plain system lookup.
 */
public interface DnsFilter {

    boolean accept(String host);

}
