/*
 * Request model for bizLogin, holding one flag for the implementation to read.
 */
package com.meituan.msi.api.bizaccount.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public final class BizLoginReq {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A primitive boolean, so it is false when left unset.
     */
    public boolean fromEPMultiLogin;

    static {
        Paladin.record(8589540351540824568L);
    }
}
