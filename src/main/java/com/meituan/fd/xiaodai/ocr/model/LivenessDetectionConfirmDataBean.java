/*
 * Carries one boolean, the real-name result, read by isRealNameResult and written by
 * setRealNameResult; @Keep stops shrinking tools from removing or renaming it.
 */
package com.meituan.fd.xiaodai.ocr.model;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

@Keep
public class LivenessDetectionConfirmDataBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts as false, so an instance that was never set reads as a negative result.
     */
    private boolean realNameResult;

    public LivenessDetectionConfirmDataBean() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f12c67e132b6d9f810d218dd9a90b3f6", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f12c67e132b6d9f810d218dd9a90b3f6", new Class[0], Void.TYPE);
        }
    }

    public boolean isRealNameResult() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.realNameResult;
    }

    public void setRealNameResult(boolean realNameResult) {
        this.realNameResult = realNameResult;
    }
}
