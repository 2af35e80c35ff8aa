/*
 * Carries the arguments for a phone call request: phoneNumber is marked required through
 * MsiParamChecker, while _mt holds optional extras.
 */
package com.meituan.msi.api.phonecall;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class PhoneCallParam {
    public static ChangeQuickRedirect changeQuickRedirect;

    @MsiParamChecker(required = true)
    public String phoneNumber;

    /**
     * Stays null unless supplied; when present, its dealSpecialTel flag defaults to false.
     */
    public CallMtParam _mt;

    static {
        Paladin.record(4817739047688420572L);
    }

    @MsiSupport
    public static class CallMtParam {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean dealSpecialTel = false;
    }
}
