/*
 * Owns one presenter for a view host and ties it to the host's attach and detach cycle. The
 * presenter is created lazily from a PresenterProvider2. That is the one given to the constructor
 * or, if none, one obtained from PresenterFactory for the view's class on first attach. attach
 * creates and binds the presenter, restoreState forwards saved state to it, and detach unbinds and
 * drops it so the next attach asks the provider again.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Presenter持有者
 */
public final class PresenterHolder<P extends BasePresenter2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    public P presenter;
    @Nullable
    public PresenterProvider2<P> presenterProvider;

    static {
        Paladin.record(2672594520036813918L);
    }

    public PresenterHolder(@Nullable PresenterProvider2<P> presenterProvider) {
        Object[] objArr = {presenterProvider};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "84bb1109cea841aa70118211fc087e33", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "84bb1109cea841aa70118211fc087e33");
            return;
        }
        this.presenterProvider = presenterProvider;
    }

    public final <V extends ViewHost> void attach(V v, Bundle bundle) {
        Object[] objArr = {v, bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "69fdfc8e1b61932f94e3cc58ee14a229", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "69fdfc8e1b61932f94e3cc58ee14a229");
            return;
        }
        // With no provider, v must be non-null, because its class is used to pick the provider.
        if (this.presenterProvider == null) {
            this.presenterProvider = PresenterFactory.fromAnnotatedClass(v.getClass());
        }
        // Creates the presenter if needed; a provider that returns null leaves presenter null, and
        // attach does nothing more.
        getPresenter();
        if (this.presenter != null) {
            this.presenter.attachView(v, bundle);
        }
    }

    @Nullable
    public final P getPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "a28fb72d19bbe97588d7dc964b8c1c43", 4611686018427387904L)) {
            return (P) PatchProxy.accessDispatch(objArr, this, redirect, false, "a28fb72d19bbe97588d7dc964b8c1c43");
        }
        // The provider is consulted only while no presenter is cached, so repeated calls return
        // the same instance until detach clears it.
        if (this.presenterProvider != null && this.presenter == null) {
            this.presenter = this.presenterProvider.getPresenter();
        }
        return this.presenter;
    }

    public final void restoreState(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "c34b69c09fcbb250547a1733e12bc9fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "c34b69c09fcbb250547a1733e12bc9fd");
        } else if (this.presenter != null) {
            this.presenter.onRestoreState(bundle);
        }
    }

    public final void detach() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "2a3b4cb162b33da4fd01e397702bf208", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "2a3b4cb162b33da4fd01e397702bf208");
        } else if (this.presenter != null) {
            this.presenter.detachView();
            // Clearing the reference makes a later attach build a fresh presenter from the
            // provider.
            this.presenter = null;
        }
    }
}
