package com.meituan.metrics.traffic.report;

import java.util.Collections;
import java.util.Map;

/**
 * Network-quality info (the "dolphin" block, e.g. netStatus) attached to cached net reports. The
 * network-quality SDK that fills it is not part of this build, so no info is given.
 */
public final class DolphinInfoProvider {

    private DolphinInfoProvider() {
    }

    public static Map getInfo() {
        return Collections.emptyMap();
    }
}
