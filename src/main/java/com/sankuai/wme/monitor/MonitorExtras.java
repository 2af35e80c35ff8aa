package com.sankuai.wme.monitor;

import java.util.Map;

/**
 * Extras of monitor event.
 */
public interface MonitorExtras {

    /**
     * Key-value pairs to attach to one monitor event.
     */
    Map<String, Object> getExtras();

}
