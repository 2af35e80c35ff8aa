/*
 * Serializable result of the special-supply listing request: a rule page URL, a total count, and
 * the spu IDs that succeeded and failed. It only holds these public fields and has no behavior.
 */
package com.sankuai.meituan.retail.modules.exfood.data;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

/**
 * 特供品上架-对接规则-返回值
 *
 */
public class SellStandardData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-752709800030026518L);
    }

    /**
     * 规则的 H5 url，点击时打开
     */
    public String url;

    /**
     * 已进行对接的特供品总数
     */
    public int total;

    /**
     * 请求上架时成功的特供品 Id
     */
    public List<Long> successfulSpuIds;

    /**
     * 请求上架时失败的特供品 Id
     */
    public List<Long> failedSpuIds;
}
