/*
 * Callback base whose final dispatch hands each event id and payload to the subclass's onDispatch.
 */
package com.meituan.msc.modules.manager;

public abstract class EventDispatcher {
    public final void dispatch(int event, Object params) {
        onDispatch(event, params);
    }

    public abstract void onDispatch(int event, Object params);

    public RenewalCallback getProvider() {
        return null;
    }
}
