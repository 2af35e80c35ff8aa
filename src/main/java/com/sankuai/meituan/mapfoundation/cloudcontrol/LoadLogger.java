package com.sankuai.meituan.mapfoundation.cloudcontrol;

/** Receives the JSON of a cloud (Horn) config each time it is delivered. */
public interface LoadLogger {

    void cloudConfig(String config);
}
