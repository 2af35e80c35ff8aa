/*
 * A RequestBase subclass with no fields or overrides of its own, so it carries only what
 * RequestBase supplies.
 */
package com.meituan.passport.pojo.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PlainParamsRequest extends RequestBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1817596291663612052L);
    }

}
