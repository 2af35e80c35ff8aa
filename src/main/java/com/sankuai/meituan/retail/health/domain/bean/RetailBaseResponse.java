/*
 * Base for this module's typed responses: success means the inherited result code equals zero, and
 * subclasses choose the payload type.
 */
package com.sankuai.meituan.retail.health.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class RetailBaseResponse<T> extends BaseResponse<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1565546420305890804L);
    }

    public boolean isSuccess() {
        return code == 0;
    }

}
