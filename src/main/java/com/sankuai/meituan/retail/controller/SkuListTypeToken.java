/*
 * Gives Gson the generic type List<SkuNewValueData>, so RevertConfirmListener can parse the copied
 * origin SKUs as a typed list. The listener passed in is only kept in a field.
 */
package com.sankuai.meituan.retail.controller;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;

import java.util.List;

public final class SkuListTypeToken extends TypeToken<List<SkuNewValueData>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final RevertConfirmListener listener;

    public SkuListTypeToken(RevertConfirmListener listener) {
        this.listener = listener;
    }
}
