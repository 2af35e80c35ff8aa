/*
 * Checked-change listener for one router item: it fixes a handler, a label, a key and a value when
 * created. On each change, it passes them with the toggled button and its new state to the static
 * RouterActionHandler.onRouterItemChecked.
 */
package com.meituan.msc.dev.devtools;

import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;

public final class RouterItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCMMPRouterActivity.RouterActionHandler handler;
    /**
     * Captured per listener, so later changes to the caller's variables do not reach a listener
     * that already exists.
     */
    public final String label;
    public final String key;
    public final String value;

    private RouterItemCheckedListener(MSCMMPRouterActivity.RouterActionHandler routerActionHandler, String label, String key, String value) {
        this.handler = routerActionHandler;
        this.label = label;
        this.key = key;
        this.value = value;
    }

    public static CompoundButton.OnCheckedChangeListener create(MSCMMPRouterActivity.RouterActionHandler routerActionHandler, String label, String key, String value) {
        return new RouterItemCheckedListener(routerActionHandler, label, key, value);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MSCMMPRouterActivity.RouterActionHandler.onRouterItemChecked(this.handler, this.label, this.key, this.value, compoundButton, isChecked);
    }
}
