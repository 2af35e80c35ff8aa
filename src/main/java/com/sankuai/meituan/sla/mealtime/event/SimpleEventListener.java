/*
 * Argument-less listener, dispatchable through EventBus2.createProxy.
 */
package com.sankuai.meituan.sla.mealtime.event;

public interface SimpleEventListener extends EventListener{
    public void onEvent();
}
