/*
 * Keeps one process-wide map from host name to textual IP address. cacheAddress fills it from
 * resolved socket addresses and lookup reads it back. Because the map is concurrent, threads can
 * record and query without extra locking.
 */
package com.sankuai.meituan.wmnetwork.retrofit;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;

import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 *type:single
 */
public final class DnsCache {

    static {
        Paladin.record(3518219855999499461L);
    }

    //key:domain:, value:ip:
    public Map<String, String> hostCache = new ConcurrentHashMap<>();

    private static final class SingletonHolder {
        public static DnsCache INSTANCE = new DnsCache();
        public static DnsCache getInstance() {
            return INSTANCE;
        }
    }

    public static DnsCache getInstance() {
        return SingletonHolder.getInstance();
    }

    private void put(String domain, String ip) {
        // TextUtils.isEmpty covers both null and empty strings. Nulls therefore never reach
        // ConcurrentHashMap, which throws on them.
        if (TextUtils.isEmpty(domain) || TextUtils.isEmpty(ip)) {
            return;
        }

        hostCache.put(domain, ip);
    }

    public final void cacheAddress(SocketAddress socketAddress) {

        if (socketAddress instanceof InetSocketAddress) {
            InetSocketAddress inetAddress = (InetSocketAddress) socketAddress;
            // An unresolved address has no InetAddress, so nothing is stored for it.
            if (inetAddress.getAddress() != null) {
                put(inetAddress.getHostName(), inetAddress.getAddress().getHostAddress());
            }
        }
    }

    public final String lookup(String domain) {
        // The same guard keeps a null key away from ConcurrentHashMap.get.
        if (TextUtils.isEmpty(domain) || !hostCache.containsKey(domain)) {
            return null;
        }
        return hostCache.get(domain);
    }
}
