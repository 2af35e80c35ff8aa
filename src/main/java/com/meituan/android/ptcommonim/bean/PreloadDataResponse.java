/*
 * Carries a single string, preloadData, as an MsiSupport-annotated bean; the constructor sets it,
 * though the public field can still be reassigned.
 */
package com.meituan.android.ptcommonim.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class PreloadDataResponse {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7403599028824001685L);
    }

    public String preloadData;

    public PreloadDataResponse(String preloadData) {
        this.preloadData = preloadData;
    }
}
