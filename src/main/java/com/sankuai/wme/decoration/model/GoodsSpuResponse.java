/*
 * Response whose data is a list of product SPU records; its success checks and other handling come
 * unchanged from WmBaseResponse.
 */
package com.sankuai.wme.decoration.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.List;

public class GoodsSpuResponse extends WmBaseResponse<List<WmProductSpuVo>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("a99f1084fb3bafb96cb3430e772d0184");
    }
}
