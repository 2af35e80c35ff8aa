/*
 * Declares the locator name and type that the host app must supply. getInstance finds the one
 * implementation registered under SERVICE_NAME through the service loader and caches it with
 * double-checked locking on a volatile field.
 */
package com.sankuai.wme.environment.sdk.locator;

import com.sankuai.meituan.serviceloader.d;

import java.util.List;

public abstract class MTLocatorEnvironment {
    public static final String SERVICE_NAME = "MTLocatorEnvironment";

    public static volatile MTLocatorEnvironment instance;

    public static MTLocatorEnvironment getInstance() {
        if (instance == null) {
            synchronized (MTLocatorEnvironment.class) {
                if (instance == null) {
                    // If no implementation or more than one is registered, a RuntimeException is
                    // thrown and instance stays null, so each later call repeats the lookup until
                    // exactly one implementation is found.
                    List<MTLocatorEnvironment> list = d.b(MTLocatorEnvironment.class, SERVICE_NAME);

                    if (list.isEmpty()) {
                        throw new RuntimeException("MTLocatorEnvironment 没有设置正确,请检查....");
                    }

                    if (list.size() > 1) {
                        throw new RuntimeException("MTLocatorEnvironment 实现存在多个，请检查....");
                    }

                    instance = list.get(0);
                }
            }
        }

        return instance;
    }

    /**
     * 返回获取 locator 的名称
     *
     * @return locator 名称
     */
    public abstract String getLocatorName();

    /**
     * 返回获取 locator 的类型
     *
     * @return locator 类型
     */
    public abstract String getLocatorType();
}
