package com.sankuai.battery.core;

import com.sankuai.battery.event.ThermalStatus;

/**
 * A source of the device's live thermal status (e.g. a vendor thermal API); null when it has none.
 */
public interface ThermalStatusProducer {
    ThermalStatus produceEvent();
}
