/*
 * Request carrying one long value, which stays 0 when the no-argument constructor is used.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class LongRequest implements BasePresenter3.Request2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long value;

    static {
        Paladin.record(4976543838448897224L);
    }

    public LongRequest() {
    }

    public LongRequest(long value) {
        this.value = value;
    }

    /**
     * Gives the decimal text of value, e.g. 42 gives "42" and -7 gives "-7".
     */
    private String valueAsString() {
        return String.valueOf(this.value);
    }
}
