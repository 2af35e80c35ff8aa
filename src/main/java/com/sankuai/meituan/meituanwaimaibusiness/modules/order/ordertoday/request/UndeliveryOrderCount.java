/*
 * Bean with a single count field, carried as the payload of OrderUndeliveryCountResponse.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class UndeliveryOrderCount extends BaseBean<UndeliveryOrderCount> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int count;
}
