/*
 * Typed response for the paged item request, whose payload is a list of WmProductSpuVo; success
 * uses the inherited check on the code alone.
 */
package com.sankuai.wme.im.chat.goods.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.im.chat.goods.bean.WmProductSpuVo;

import java.util.List;

public class GoodsSpuResponse extends WmBaseResponse<List<WmProductSpuVo>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2952265455684530079L);
    }
}
