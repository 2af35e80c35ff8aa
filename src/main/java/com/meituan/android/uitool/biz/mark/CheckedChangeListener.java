/*
 * Switch listener that reports each checked-state change to PxeMarkFragment.onSwitchChanged,
 * together with the boolean array it was built with.
 */
package com.meituan.android.uitool.biz.mark;

import android.widget.CompoundButton;

import com.meituan.robust.ChangeQuickRedirect;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The array is stored by reference, so anything onSwitchChanged writes into it is visible to
     * the code that created this listener with the same array.
     */
    public final boolean[] checkedStates;

    private CheckedChangeListener(boolean[] checkedStates) {
        this.checkedStates = checkedStates;
    }

    public static CompoundButton.OnCheckedChangeListener create(boolean[] checkedStates) {
        return new CheckedChangeListener(checkedStates);
    }

    @Override
    public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
        PxeMarkFragment.onSwitchChanged(checkedStates,compoundButton, isChecked);
    }
}
