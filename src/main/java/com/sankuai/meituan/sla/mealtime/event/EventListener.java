/*
 * Marker type; createProxy and findListeners accept only its subtypes.
 */
package com.sankuai.meituan.sla.mealtime.event;

public interface EventListener {
}
