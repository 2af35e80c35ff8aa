package com.sankuai.battery.event;

/**
 * Base type of the events battery monitoring produces (see EventProducer).
 */
public abstract class BatteryEvent {
}
