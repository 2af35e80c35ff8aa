/*
 * Response base that adds a success test: isSuccess is true only when the inherited code equals
 * SUCCESS (0), and any other code counts as failure.
 */
package com.sankuai.wme.decoration.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class WmBaseResponse<T> extends BaseResponse<T> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int SUCCESS = 0;
    static {
        Paladin.record(7526199382433499023L);
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}
