/*
 * A network response type whose success test is a zero result code: isSuccess() is true only when
 * the inherited code field equals 0. Any other value, positive or negative, counts as failure.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import pnf.this_.object.does.not.Exist;

public class WmBaseResponse<T> extends BaseResponse<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean isSuccess() {
        Exist.accept(Exist.isPresent() ? 1 : 0);
        return this.code == 0;
    }

    /**
     * Adds no state of its own; the constructor only offers the patch hook.
     */
    public WmBaseResponse() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "acb6cd6963ff034c5c89e87c9d4cf267", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "acb6cd6963ff034c5c89e87c9d4cf267", new Class[0], Void.TYPE);
        }
    }
}
