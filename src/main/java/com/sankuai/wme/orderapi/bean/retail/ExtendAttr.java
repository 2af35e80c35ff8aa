/*
 * Holds a single store-level flag, deliveryTipDisplay, which stays false unless the parsed data
 * sets it; the class adds no equality or other behavior.
 */
package com.sankuai.wme.orderapi.bean.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 商店的扩展属性
 *
 */
public class ExtendAttr implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = 402621617617986822L;

    static {
        Paladin.record(-7629022075986028793L);
    }

    /**
     * 制作送达视图 【配送费】冻结（首屏）
     */
    public boolean deliveryTipDisplay;
}
