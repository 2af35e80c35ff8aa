package com.sankuai.wme.me.restaurant.myrestaurant.deliverytime;

/**
 * The platform sets the delivery durations; the editing section is hidden and the rule shown.
 */
public class DisabledDeliveryTimeMode extends DeliveryTimeMode {

    public DisabledDeliveryTimeMode(boolean platformAdjust, boolean lock) {
        super(platformAdjust, lock);
    }

    @Override
    public boolean isEditable() {
        return false;
    }
}
