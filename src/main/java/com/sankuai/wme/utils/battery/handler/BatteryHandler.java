/*
 * Base for the keep-alive decision steps: each subclass's handle() decides whether to forward to
 * nextHandler, which may be null.
 */
package com.sankuai.wme.utils.battery.handler;

public abstract class BatteryHandler {
    public static final String TAG = "KeepAliveSwitch";
    public BatteryHandler nextHandler;
    private void setNextHandler(BatteryHandler next){
        this.nextHandler = next;
    }
    public abstract void handle();
}
