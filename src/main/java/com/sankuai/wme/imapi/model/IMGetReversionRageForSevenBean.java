/*
 * Payload of the chat conversion-rate endpoint: a view flag, shop and order counts, and the rate
 * as a double.
 */
package com.sankuai.wme.imapi.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class IMGetReversionRageForSevenBean extends BaseBean<IMGetReversionRageForSevenBean> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int isView;
    public long poiCount;
    public long orderCount;
    public double reversionRate;
}
