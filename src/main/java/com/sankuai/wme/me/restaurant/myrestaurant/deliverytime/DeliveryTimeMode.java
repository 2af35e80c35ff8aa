package com.sankuai.wme.me.restaurant.myrestaurant.deliverytime;

/**
 * How the delivery time screen is shown: whether the merchant sets the durations itself
 * (isEditable), whether the platform has adjusted them, and whether the setting is locked.
 */
public abstract class DeliveryTimeMode {
    public final boolean platformAdjust;
    public final boolean lock;

    protected DeliveryTimeMode(boolean platformAdjust, boolean lock) {
        this.platformAdjust = platformAdjust;
        this.lock = lock;
    }

    public abstract boolean isEditable();
}
