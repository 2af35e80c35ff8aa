/*
 * Subclasses Gson's TypeToken so the full generic type List<OrderBaseInfo> is kept despite erasure
 * and getType() can drive JSON list parsing.
 */
package com.sankuai.wme.push.vo;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public final class OrderBaseInfoListType extends TypeToken<List<OrderBaseInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final OrderBaseInfoOnSubscribe parent;

    public OrderBaseInfoListType(OrderBaseInfoOnSubscribe parent) {
        super();
        this.parent = parent;
    }
}
