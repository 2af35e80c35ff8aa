package com.sankuai.wme.im.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * IM 会话条件：在 {@link com.sankuai.wme.imapi.model.IMCondition} 的字段之外，
 * 还带有售后记录信息，有售后记录（hasAfterSalesRecord 为 1）且售后群 id 有效时打开售后群会话。
 */
@Keep
public class IMCondition extends com.sankuai.wme.imapi.model.IMCondition {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int hasAfterSalesRecord; // 是否有售后记录 1-有
    public long afterSalesGroupId; // 售后群 id
}
