/*
 * Response type with no fields, used where a Response2 is required but no payload comes back.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class EmptyResponse2 implements BasePresenter3.Response2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7962118393912756033L);
    }
}
