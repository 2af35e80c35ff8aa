/*
 * Abstract map base that forwards text creation to an AccountListCallback delegate given at
 * construction, while itself implementing that interface. Each method first asks PatchProxy
 * whether a patch handles the call and, if so, returns the patch's result instead of running its
 * own body.
 */
package com.sankuai.meituan.mapsdk.maps;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.interfaces.AccountListCallback;
import com.sankuai.meituan.mapsdk.maps.model.Text;
import com.sankuai.meituan.mapsdk.maps.model.TextOptions;

public abstract class BaseAbsMTMap implements AccountListCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Delegate for forwarded calls; it may be null.
     */
    public AccountListCallback mIMTMapExt;

    public BaseAbsMTMap(final AccountListCallback iMTMapExt) {
        Object[] objArr = {iMTMapExt};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        // When a patch takes over the constructor, the delegate field is never assigned and stays
        // null.
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "568193c89d23f91ccb7fbd560c85d88f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "568193c89d23f91ccb7fbd560c85d88f");
            return;
        }
        this.mIMTMapExt = iMTMapExt;
    }

    @Override // com.sankuai.meituan.mapsdk.maps.interfaces.AccountListCallback
    public Text addText(TextOptions textOptions) {
        Object[] objArr = {textOptions};
        ChangeQuickRedirect patchRedirect = changeQuickRedirect;
        // A patched call returns the patch's Text and never reaches the delegate.
        if (PatchProxy.isSupport(objArr, this, patchRedirect, false, "6ad43be3319e14c00d0c7d2ba6bd4451", 4611686018427387904L)) {
            return (Text) PatchProxy.accessDispatch(objArr, this, patchRedirect, false, "6ad43be3319e14c00d0c7d2ba6bd4451");
        }
        AccountListCallback accountListCallback = this.mIMTMapExt;
        // With no delegate, addText yields null instead of throwing, so callers must handle a
        // missing Text.
        if (accountListCallback != null) {
            return accountListCallback.addText(textOptions);
        }
        return null;
    }
}
