/*
 * Serializable payload that ChangeToLogisticSelfResponse is typed with; its single public field
 * holds the Order object carried in the response data.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Order;

import java.io.Serializable;

public class ChangeToLogisticSelfData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-6537523163235570L);
    }

    public Order wmOrderVo;
}
