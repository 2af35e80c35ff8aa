package com.sankuai.wme.me.restaurant.myrestaurant.deliverytime;

import android.view.View;

/**
 * Shows SettingDeliveryTimeActivity's sections for the current mode. Until a mode is assigned,
 * refresh leaves the screen as its layout has it.
 */
public class DeliveryTimeController {
    private final SettingDeliveryTimeActivity activity;
    public DeliveryTimeMode mode;

    public DeliveryTimeController(SettingDeliveryTimeActivity activity) {
        this.activity = activity;
    }

    public void refresh() {
        if (mode == null) {
            return;
        }
        boolean editable = mode.isEditable();
        activity.mDeliveryTimeEditLinearLayout.setVisibility(editable ? View.VISIBLE : View.GONE);
        activity.mDeliveryTimeRuleLinearLayout.setVisibility(editable ? View.GONE : View.VISIBLE);
        activity.mAdjustReason.setVisibility(mode.platformAdjust ? View.VISIBLE : View.GONE);
        // A locked setting can be looked at but not changed.
        activity.mSwitch.setEnabled(!mode.lock);
        activity.mSave.setEnabled(!mode.lock);
    }
}
