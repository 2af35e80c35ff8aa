package com.sankuai.wme.me.restaurant.myrestaurant.deliverytime;

/**
 * The merchant sets its own delivery durations; the editing section is shown.
 */
public class EnabledDeliveryTimeMode extends DeliveryTimeMode {

    public EnabledDeliveryTimeMode(boolean platformAdjust, boolean lock) {
        super(platformAdjust, lock);
    }

    @Override
    public boolean isEditable() {
        return true;
    }
}
