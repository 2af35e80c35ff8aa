/*
 * Carries IM reply statistics as public fields: an isView int, an order count and a poi count as
 * longs, and two doubles.
 */
package com.sankuai.wme.im.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class IMGetReversionRageForSevenBean extends BaseBean<IMGetReversionRageForSevenBean> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int isView;
    public long orderCount;
    public long poiCount;
    public double reversionRate;
    public double yesterdayReplyPercentage;

}
