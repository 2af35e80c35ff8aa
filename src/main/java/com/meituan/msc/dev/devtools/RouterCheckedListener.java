/*
 * Checked-change listener that stores an activity, a button and a click listener when created. It
 * forwards each change, with the toggled CompoundButton and its new state, to
 * MSCMMPRouterActivity.onCustomConfigChecked.
 */
package com.meituan.msc.dev.devtools;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;

public final class RouterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCMMPRouterActivity activity;
    public final Button button;
    /**
     * Passed on unchanged with the button on every change; this class never attaches it to the
     * button itself.
     */
    public final View.OnClickListener listener;

    private RouterCheckedListener(MSCMMPRouterActivity mSCMMPRouterActivity, Button button, View.OnClickListener onClickListener) {
        this.activity = mSCMMPRouterActivity;
        this.button = button;
        this.listener = onClickListener;
    }

    public static CompoundButton.OnCheckedChangeListener create(MSCMMPRouterActivity mSCMMPRouterActivity, Button button, View.OnClickListener onClickListener) {
        return new RouterCheckedListener(mSCMMPRouterActivity, button, onClickListener);
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        MSCMMPRouterActivity.onCustomConfigChecked(this.activity, this.button, this.listener, compoundButton, isChecked);
    }
}
