/*
 * Lets code that can only carry a long id get back a ConnectCallback later. A ConcurrentHashMap
 * and an AtomicLong mean registrations from several threads never share an id.
 */
package com.meituan.android.pin.bosswifi.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.connector.inner.ConnectCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 以自增 id 登记 ConnectCallback，取出时同时移除
 */
public final class ConnectorRegistry {

    static {
        Paladin.record(2646380339975861642L);
    }

    public static final Map<Long, ConnectCallback> connectorMap = new ConcurrentHashMap<>();
    public static final AtomicLong idCounter = new AtomicLong();

    public static long registerConnector(ConnectCallback callback) {
        // The first id is 1, so 0 is never issued.
        long id = idCounter.incrementAndGet();
        connectorMap.put(id, callback);
        return id;
    }

    public static ConnectCallback unregisterConnector(long id) {
        // Gives null for an id never issued or already removed, so each callback is handed out at
        // most once.
        return connectorMap.remove(id);
    }
}
