/*
 * Wraps the presenter's handleSmsCodeError as an RxJava Func1, turning an incoming Throwable into
 * whatever object that method returns. lambdaFactory$ ties the wrapper to one presenter, and call
 * casts its input and passes back the presenter's result. The factories and call each run a
 * PatchProxy.isSupport check first; on true, accessDispatch supplies the result and the rest of
 * that method is skipped.
 */
package com.meituan.epassport.modules.password.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.functions.Func1;

/**
 * Func1 that takes a Throwable and returns the presenter's handleSmsCodeError result
 * in its place.
 */
public final class FindPassWordPresenter$$Lambda$14 implements Func1 {
    /**
     * One static value, common to all instances, read by every check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Presenter queried by call for the replacement value; set only in the constructor.
     */
    private final FindPassWordPresenter arg$1;

    public FindPassWordPresenter$$Lambda$14(FindPassWordPresenter findPassWordPresenter) {
        this.arg$1 = findPassWordPresenter;
    }

    private static Func1 get$Lambda(FindPassWordPresenter findPassWordPresenter) {
        Object[] params = new Object[]{findPassWordPresenter};
        ChangeQuickRedirect changeQuickRedirect = FindPassWordPresenter$$Lambda$14.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "ffe998bb05e9ea5705828e6d2c1bf468", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "ffe998bb05e9ea5705828e6d2c1bf468");
        }
        return new FindPassWordPresenter$$Lambda$14(findPassWordPresenter);
    }

    public static Func1 lambdaFactory$(FindPassWordPresenter findPassWordPresenter) {
        Object[] params = new Object[]{findPassWordPresenter};
        ChangeQuickRedirect changeQuickRedirect = FindPassWordPresenter$$Lambda$14.changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, changeQuickRedirect, true, "f694e8bf056cc5593b6d873062622e86", 4611686018427387904L)) {
            return (Func1) PatchProxy.accessDispatch(params, null, changeQuickRedirect, true, "f694e8bf056cc5593b6d873062622e86");
        }
        // Without a dispatch, a new Func1 is made for each factory call.
        return new FindPassWordPresenter$$Lambda$14(findPassWordPresenter);
    }

    public final Object call(Object value) {
        Object[] params = new Object[]{value};
        ChangeQuickRedirect changeQuickRedirect = FindPassWordPresenter$$Lambda$14.changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "f25a8114708747e673ee156f4daa3f7e", 4611686018427387904L)) {
            // A dispatched call returns the dispatch's object rather than handleSmsCodeError's.
            return PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "f25a8114708747e673ee156f4daa3f7e");
        }
        // Input that is not a Throwable throws ClassCastException here; null is cast and handed to
        // handleSmsCodeError as null.
        return this.arg$1.handleSmsCodeError((Throwable) value);
    }
}
