/*
 * Listener taking one int, dispatchable through EventBus2.createProxy.
 */
package com.sankuai.meituan.sla.mealtime.event;

public interface IntEventListener extends EventListener {
    public void onEvent(int msg);
}
