/*
 * Box fee settings under this module's package, with all data inherited from the wmproduct
 * BoxFeeConfig, so code holding either type sees the same fields. @Keep stops shrinking tools from
 * removing or renaming the class. toString is the only behavior it adds.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.boxfee.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

@Keep
public class BoxFeeConfig extends com.sankuai.wme.wmproduct.boxfee.model.BoxFeeConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    // The fields (normalBoxPrice, canSetHighBoxPrice, highBoxPriceLimit, highBoxPriceCount,
    // canSetHighBoxCount) are inherited from the newer wmproduct BoxFeeConfig.

    public BoxFeeConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18a70d8ce9b6d3eb1c374eb2e06883cb", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18a70d8ce9b6d3eb1c374eb2e06883cb", new Class[0], Void.TYPE);
        }
    }

    /**
     * Lists the five inherited fields in a fixed order inside BoxFeeConfig{...}, built by string
     * concatenation, so a null object field prints as the word null. A patch dispatched through
     * PatchProxy replaces the whole string.
     */
    @Override
    public String toString() {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f3b274ad601e404054e172ff81e61ae", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f3b274ad601e404054e172ff81e61ae", new Class[0], String.class) : "BoxFeeConfig{normalBoxPrice=" + this.normalBoxPrice + ", canSetHighBoxPrice=" + this.canSetHighBoxPrice + ", highBoxPriceLimit=" + this.highBoxPriceLimit + ", highBoxPriceCount=" + this.highBoxPriceCount + ", canSetHighBoxCount=" + this.canSetHighBoxCount + '}';
    }
}
