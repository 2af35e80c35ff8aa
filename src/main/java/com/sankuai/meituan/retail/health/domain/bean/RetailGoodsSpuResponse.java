/*
 * Response whose payload is a list of RetailWmProductSpuVo; it adds no fields and keeps the
 * inherited zero-code success test.
 */
package com.sankuai.meituan.retail.health.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.health.poster.model.RetailWmProductSpuVo;

import java.util.List;

public class RetailGoodsSpuResponse extends RetailBaseResponse<List<RetailWmProductSpuVo>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1532423441469066445L);
    }
}
