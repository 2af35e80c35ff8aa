/*
 * Extends the shared network response type with a success test.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class RetailBaseResponse<T> extends BaseResponse<T> {

    static {
        Paladin.record(-1540346328862657970L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Success means the inherited code is exactly 0; any other value, negative included, returns
     * false.
     */
    public boolean isSuccess() {
        return code == 0;
    }
}
