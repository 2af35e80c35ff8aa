/*
 * Declares order submission with a ChangeAccountCallback, plus a check that decides from a
 * context, shop id and LoginFrom value whether an order can be submitted.
 */
package com.sankuai.waimai.foundation.core.service.order;

import android.content.Context;

import com.sankuai.waimai.foundation.core.service.user.LoginFromHelper;

public interface OrderSubmitService {
    String SERVICE_NAME = "IOrderSubmitService";
    void submit(ChangeAccountCallback callback);
    boolean canSubmitOrder(Context context, long poiId, LoginFromHelper.LoginFrom from);
}
