/*
 * Dialog button listener that holds a SettingFragment.PhoneCallClickListener and a phone number.
 * On click it passes that number to PhoneNumberUtil.makeCall, unless PatchProxy takes the call.
 */
package com.sankuai.wme.me.setting;

import android.content.DialogInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.PhoneNumberUtil;

public final class SettingFragment$CallHelper$1 implements DialogInterface.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SettingFragment.PhoneCallClickListener this$0;
    /**
     * Set at construction, so every click dials this same number.
     */
    public final String val$phoneNumber;

    public SettingFragment$CallHelper$1(SettingFragment.PhoneCallClickListener callHelper, String str) {
        this.this$0 = callHelper;
        this.val$phoneNumber = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // A true isSupport result routes the click to accessDispatch, and no call is made here.
        if (PatchProxy.isSupport(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "fd34584aa0b201cf9110e267c39f444d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{dialogInterface, Integer.valueOf(i)}, this, changeQuickRedirect, false, "fd34584aa0b201cf9110e267c39f444d");
        } else {
            // The button index is ignored. The call uses PhoneCallClickListener's activity.
            PhoneNumberUtil.makeCall(this.this$0.activity, this.val$phoneNumber);
        }
    }
}
