package com.sankuai.waimai.router.service;

/**
 * Registration with the ServiceLoader as generated/a names it: a(interface name, key,
 * implementation class name, singleton).
 */
public final class g {

    private g() {
    }

    public static void a(String interfaceName, String key, String implementationName, boolean singleton) {
        ServiceLoader.put(interfaceName, key, implementationName, singleton);
    }
}
