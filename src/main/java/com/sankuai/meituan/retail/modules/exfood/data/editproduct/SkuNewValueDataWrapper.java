/*
 * Pairs one SkuNewValueData with a picture URL so both can be handed around as one object. The
 * constructor stores the two references, and the getters return them unchanged.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class SkuNewValueDataWrapper {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(369991827404832025L);
    }

    public SkuNewValueData skuNewValueData;
    public String pictureUrl;

    public SkuNewValueDataWrapper(SkuNewValueData skuNewValueData, String pictureUrl) {
        Object[] objArr = {skuNewValueData, pictureUrl};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch is registered for this constructor, PatchProxy runs it instead and the
        // method returns early, so neither field is assigned here.
        if (PatchProxy.isSupport(objArr, this, redirect, false, "9654b65e1b79c50ac60580ce468fca6b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "9654b65e1b79c50ac60580ce468fca6b");
            return;
        }
        this.skuNewValueData = skuNewValueData;
        this.pictureUrl = pictureUrl;
    }

    public SkuNewValueData getSkuNewValueData() {
        return skuNewValueData;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

}
