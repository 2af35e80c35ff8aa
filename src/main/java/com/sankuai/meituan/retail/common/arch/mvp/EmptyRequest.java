/*
 * Request type with no fields, passed where a presenter needs a Request2 but no parameters.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class EmptyRequest implements BasePresenter3.Request2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1931512291394799144L);
    }
}
