/*
 * Typed server reply whose data payload is a list of product SPU records, returned by
 * getGoodsSpuInTag.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.List;

public class GoodsSpuResponse extends WmBaseResponse<List<WmProductSpuVo>> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
