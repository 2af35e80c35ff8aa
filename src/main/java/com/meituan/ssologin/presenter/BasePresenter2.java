/*
 * Base for presenters that own a CompositeDisposable, into which their observers add subscriptions
 * from onStart; dispose() cancels all of them at once.
 */
package com.meituan.ssologin.presenter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared by subclasses and their observers. After dispose(), RxJava's CompositeDisposable
     * disposes any later added Disposable immediately, so new requests on the same presenter are
     * cancelled as soon as they start.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    static {
        Paladin.record(-4951854337456253940L);
    }

    public final void dispose() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0df4da3356ca933f4c1715961787ff43", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0df4da3356ca933f4c1715961787ff43");
            return;
        }
        CompositeDisposable compositeDisposable = this.disposables;
        // Guards against the public field having been set to null by a subclass or caller.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
