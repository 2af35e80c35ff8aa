/*
 * Single static entry point that turns paging and filter arguments into a picture-list request.
 * queryPictures passes its five arguments unchanged to ShopDecorationService.getPictures, which
 * sends them as the form fields type, tagId, keyword, pageNum and pageSize.
 */
package com.sankuai.wme.decoration.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import rx.Observable;

public final class PictureChoiceRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-7433874987839874227L);
    }
    public static Observable<PictureChoiceResponse> queryPictures(int showType, long tagId, String keyword, int startPage, int pageSize) {
        Object[] objArr = new Object[] {showType, tagId, keyword, startPage, pageSize};
        ChangeQuickRedirect changeQuickRedirect = PictureChoiceRequest.changeQuickRedirect;
        // This method is static, so the patch check is made with a null receiver and the static
        // flag set to true.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "e617d7da9eba56eadabe303dc12dd675", 4611686018427387904L)) {
            return (Observable<PictureChoiceResponse>) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "e617d7da9eba56eadabe303dc12dd675");
        } else {
            return WMNetwork.getService(ShopDecorationService.class).getPictures(showType, tagId, keyword, startPage, pageSize);
        }
    }
}
