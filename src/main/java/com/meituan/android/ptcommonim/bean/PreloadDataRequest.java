/*
 * Carries a single string, preloadIdentityId, as an MsiSupport-annotated bean; it has no logic
 * beyond the static Paladin.record call.
 */
package com.meituan.android.ptcommonim.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class PreloadDataRequest {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6457020968197441121L);
    }

    public String preloadIdentityId;
}
