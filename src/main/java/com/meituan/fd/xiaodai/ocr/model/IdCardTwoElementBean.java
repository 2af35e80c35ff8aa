/*
 * Holds a single boolean result behind a getter and setter; @Keep keeps it from being removed or
 * renamed when code is shrunk.
 */
package com.meituan.fd.xiaodai.ocr.model;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

@Keep
public class IdCardTwoElementBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * False on a new instance until setResult is called.
     */
    private boolean result;

    /**
     * Whether or not the call is dispatched, nothing else runs, since the body holds only the
     * patch check.
     */
    public IdCardTwoElementBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d412f928eeecd64fc4c05dad778db3c5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d412f928eeecd64fc4c05dad778db3c5", new Class[0], Void.TYPE);
        }
    }

    public boolean getResult() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
