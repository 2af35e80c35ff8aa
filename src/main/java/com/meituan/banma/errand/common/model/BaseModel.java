package com.meituan.banma.errand.common.model;

import com.meituan.banma.errand.common.bus.BusManager;

/**
 * Base of the errand models: their results reach the screens as events on the module's bus.
 */
public class BaseModel {

    /** Posts the event to the screens registered on the bus (delivered on the main thread). */
    public void post(Object event) {
        BusManager.getInstance().post(event);
    }
}
