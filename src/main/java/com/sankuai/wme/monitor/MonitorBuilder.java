/*
 * Builder contract that takes a key and a map of values, then commits them.
 */
package com.sankuai.wme.monitor;

import java.util.Map;

public interface MonitorBuilder {
    void commit();

    MonitorBuilder withKey(String key);

    void putAll(Map<String, Object> m);
}
