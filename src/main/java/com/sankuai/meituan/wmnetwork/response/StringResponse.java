/*
 * Fixes BaseResponse's type argument to String and adds no fields or behavior of its own.
 */
package com.sankuai.meituan.wmnetwork.response;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class StringResponse extends BaseResponse<String> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4777966577368948115L);
    }
}
