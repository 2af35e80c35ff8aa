/*
 * Holds a single Order in the public field orderVo; @Keep stops code shrinking from removing or
 * renaming the class.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.Order;

@Keep
public class ResponsibilityReasonBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Order orderVo;

    static {
        Paladin.record(-3901552649719041977L);
    }
}
