/*
 * Bridges an rx stream of Maps to the presenter's verifyOldPhoneBySms, one presenter per instance.
 * Both static factories return a new instance unless PatchProxy, keyed by changeQuickRedirect,
 * supplies a replacement result.
 */
package com.meituan.epassport.libcore.modules.bindphone;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Action1;

public final class EPassportBindPhonePresenter$$Lambda$21 implements Action1 {
    /**
     * Static, so one assignment affects the PatchProxy checks of all instances at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Never reassigned after the constructor, so every call on this instance reaches the same
     * presenter.
     */
    private final EPassportBindPhonePresenter presenter;

    public EPassportBindPhonePresenter$$Lambda$21(EPassportBindPhonePresenter lambdaPresenter) {
        this.presenter = lambdaPresenter;
    }

    private static Action1 get$Lambda(EPassportBindPhonePresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "efda49e2e95df07757fd1498d6f540b6", 4611686018427387904L) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "efda49e2e95df07757fd1498d6f540b6") : new EPassportBindPhonePresenter$$Lambda$21(presenter);
    }

    public static Action1 lambdaFactory$(EPassportBindPhonePresenter presenter) {
        return PatchProxy.isSupport(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "06464283c74ac2fbda03a14eb8408af5", 4611686018427387904L) ? (Action1) PatchProxy.accessDispatch(new Object[]{presenter}, (Object) null, changeQuickRedirect, true, "06464283c74ac2fbda03a14eb8408af5") : new EPassportBindPhonePresenter$$Lambda$21(presenter);
    }

    @Override
    public final void call(Object obj) {
        // This check runs on every call before the cast, so a patched call never reaches the cast.
        if (PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "a6f38605b4143b05bb35b05fb3ef060d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "a6f38605b4143b05bb35b05fb3ef060d");
            return;
        }
        // The Map reaches the presenter as it arrived; the cast throws ClassCastException for
        // other types.
        this.presenter.verifyOldPhoneBySms((Map) obj);
    }
}
