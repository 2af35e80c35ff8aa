package com.sankuai.meituan.mtliveqos.common;

/** The live QoS settings the logging reads: whether debug output is on. */
public class QosConfig {
    public boolean debug;

    public boolean isDebug() {
        return debug;
    }
}
