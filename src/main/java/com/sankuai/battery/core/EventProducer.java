/*
 * Contract for objects that produce battery events of type T.
 */
package com.sankuai.battery.core;

import com.sankuai.battery.event.BatteryEvent;

public interface EventProducer<T extends BatteryEvent> {
    interface ProcessInfo {
        String getName();

        String getTag();
    }

    T produceEvent();
}
