/*
 * Supplies an error-recovery step for an rx chain: call takes a Throwable and returns whatever
 * recoverOldPhoneSmsError produces for it. Two values are fixed at construction and reused on each
 * call, so one instance can handle repeated errors against the same map. PatchProxy may replace
 * either factory or call.
 */
package com.meituan.epassport.libcore.modules.bindphone;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import rx.functions.Func1;

/**
 * Func1 that turns an error into the result of the presenter's
 * recoverOldPhoneSmsError. The map supplied at creation is also passed along.
 */
public final class EPassportBindPhonePresenter$$Lambda$3 implements Func1 {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final EPassportBindPhonePresenter presenter;
    /**
     * Stored as given, not copied, so later changes the caller makes to this map are seen by call.
     */
    private final Map map;

    public EPassportBindPhonePresenter$$Lambda$3(EPassportBindPhonePresenter lambdaPresenter, Map map) {
        this.presenter = lambdaPresenter;
        this.map = map;
    }

    private static Func1 get$Lambda(EPassportBindPhonePresenter presenter, Map map) {
        return PatchProxy.isSupport(new Object[]{presenter, map}, (Object) null, changeQuickRedirect, true, "5e956d95dfb3bd2f646f842a45f4a8b4", 4611686018427387904L) ? (Func1) PatchProxy.accessDispatch(new Object[]{presenter, map}, (Object) null, changeQuickRedirect, true, "5e956d95dfb3bd2f646f842a45f4a8b4") : new EPassportBindPhonePresenter$$Lambda$3(presenter, map);
    }

    public static Func1 lambdaFactory$(EPassportBindPhonePresenter presenter, Map map) {
        // Takes both captured values at once; a new instance is returned per call unless
        // PatchProxy provides a result, which is cast to Func1.
        return PatchProxy.isSupport(new Object[]{presenter, map}, (Object) null, changeQuickRedirect, true, "559ca9c959ea3d3c44f4090dbfb5ee2c", 4611686018427387904L) ? (Func1) PatchProxy.accessDispatch(new Object[]{presenter, map}, (Object) null, changeQuickRedirect, true, "559ca9c959ea3d3c44f4090dbfb5ee2c") : new EPassportBindPhonePresenter$$Lambda$3(presenter, map);
    }

    @Override
    public final Object call(Object obj) {
        // A patch result is returned unchanged; otherwise the error is cast and the presenter's
        // result is returned as is, and a non-Throwable argument throws ClassCastException.
        return PatchProxy.isSupport(new Object[]{obj}, this, changeQuickRedirect, false, "faf73287179ac9d0695e4089b534bebd", 4611686018427387904L) ? PatchProxy.accessDispatch(new Object[]{obj}, this, changeQuickRedirect, false, "faf73287179ac9d0695e4089b534bebd") : this.presenter.recoverOldPhoneSmsError(this.map, (Throwable) obj);
    }
}
