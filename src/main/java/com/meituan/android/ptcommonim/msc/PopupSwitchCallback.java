/*
 * A single shared Horn callback passes every change, with its success flag and payload, to
 * MscPopupSwitch.updateSwitch.
 */
package com.meituan.android.ptcommonim.msc;

import com.meituan.android.common.horn.HornCallback;
import com.meituan.robust.ChangeQuickRedirect;

public final class PopupSwitchCallback implements HornCallback {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PopupSwitchCallback INSTANCE = new PopupSwitchCallback();

    public static HornCallback getInstance() {
        return INSTANCE;
    }

    @Override
    public final void onChanged(boolean success, String result) {
        MscPopupSwitch.updateSwitch(success, result);
    }
}
