/*
 * Carries an optional scan-box Rect alongside a frame.
 */
package com.meituan.android.edfu.cardscanner.inspect;

import android.graphics.Rect;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class ExtraInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4259484022294381277L);
    }

    /**
     * Holds the caller's Rect reference itself, so later changes made through that reference show
     * up here.
     */
    public Rect scanBox;

    public ExtraInfo(Rect scanBox) {
        if (PatchProxy.isSupport(new Object[]{scanBox}, this, changeQuickRedirect, false, "50e0f01448c31850a4b024c0be076b65", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{scanBox}, this, changeQuickRedirect, false, "50e0f01448c31850a4b024c0be076b65");
            return;
        }
        this.scanBox = scanBox;
    }
}
