/*
 * Holds one service-area record as public fields: two area strings, a fee and a minimum price as
 * doubles, and integer type, status and id.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class WmPoiSpAreaVoV2 extends BaseBean<WmPoiSpAreaVoV2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String area;
    public String auditArea;
    public double shoppingFee;
    public double minPrice;
    public int type;
    public int status;
    public int id;

}
