package com.meituan.phoenix.core;

import com.meituan.phoenix.monitor.PhoenixMonitor;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

/**
 * A Phoenix session of one business (bizName): its config key, its options and the monitor told about its
 * requests. Created by PhoenixConfig.createSession and bound to a client with PhoenixClient.bindSession.
 */
public class Session2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /** Business name; also the key its options are registered under in ConfigStore. */
    public final String key;
    public final Map<String, Object> options = new HashMap<>();
    public PhoenixMonitor monitor;

    public Session2(String bizName) {
        this.key = bizName;
    }

    public Session2 setMonitor(PhoenixMonitor monitor) {
        this.monitor = monitor;
        return this;
    }
}
