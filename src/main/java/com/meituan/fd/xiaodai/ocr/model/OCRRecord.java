/*
 * Gathers the state of one ID capture: front and back photo URLs, a local back photo path, the
 * name and number read, holdUrl, goH5, and the user's initial data. Fields are public and written
 * directly. clear resets the captured values but leaves the userInitData fields alone.
 */
package com.meituan.fd.xiaodai.ocr.model;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

@Keep
public class OCRRecord {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * No field is checked on write; strings default to null and userInitDataneedHold to false.
     */
    public String fdIdCardBackPhotoUrl;
    public String fdIdCardFrontPhotoUrl;
    public String fdIdCard;
    public String fdName;
    public String goH5;
    public String holdUrl;
    public String localFdIdCardBackPhotoPath;
    public String userInitDatafdIdCard;
    public String userInitDatafdName;
    public boolean userInitDataneedHold;
    public OCRRecord() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca7d47b91a3635eb9bf7287fc483070d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca7d47b91a3635eb9bf7287fc483070d", new Class[0], Void.TYPE);
        }
    }

    /**
     * When PatchProxy reports a redirect, the patched code runs instead of the resets below.
     */
    public void clear() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d2b6e974b01d8f70b97cd61929c74b73", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d2b6e974b01d8f70b97cd61929c74b73", new Class[0], Void.TYPE);
            return;
        }
        // Seven captured fields go to null; userInitDatafdIdCard, userInitDatafdName and
        // userInitDataneedHold keep their values across a clear.
        this.fdIdCardFrontPhotoUrl = null;
        this.fdIdCardBackPhotoUrl = null;
        this.localFdIdCardBackPhotoPath = null;
        this.holdUrl = null;
        this.fdName = null;
        this.fdIdCard = null;
        this.goH5 = null;
    }
}
