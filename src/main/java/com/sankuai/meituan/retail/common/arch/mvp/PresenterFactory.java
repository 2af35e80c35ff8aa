/*
 * Creates presenters by reflection from a class named in a PresenterProvider annotation.
 * fromAnnotatedClass reads the annotation off a host class and keeps the presenter class it names.
 * getPresenter then builds a new instance from that class on every non-redirected call, so a
 * caller that wants one presenter per host must keep the result itself.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

public final class PresenterFactory<P extends BasePresenter2> implements PresenterProvider2<P> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5611140175304201151L);
    }

    /**
     * This is the presenter class to instantiate; Class.newInstance needs it to have an accessible
     * no-argument constructor.
     */
    public Class<P> createPresenter;

    private PresenterFactory(Class<P> createPresenter) {
        Object[] objArr = {createPresenter};
        ChangeQuickRedirect changeQuickRedirect = PresenterFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e3ecb4d9d54ba6ee0b0c888782058c7f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e3ecb4d9d54ba6ee0b0c888782058c7f");
        } else {
            this.createPresenter = createPresenter;
        }
    }

    @Nullable
    public static <P extends BasePresenter2> PresenterFactory<P> fromAnnotatedClass(@NonNull Class<?> clazz) {
        Object[] objArr = {clazz};
        ChangeQuickRedirect changeQuickRedirect = PresenterFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "d080c6f7fe159aa2782ff71c8b07941c", 4611686018427387904L)) {
            return (PresenterFactory) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "d080c6f7fe159aa2782ff71c8b07941c");
        }
        PresenterProvider annotation = clazz.getAnnotation(PresenterProvider.class);
        // Returns null when the class has no PresenterProvider annotation, so callers must handle
        // a host without a presenter. The cast to Class<P> is unchecked, so a mismatched value
        // only fails where the presenter is later used as P.
        return annotation == null ? null : new PresenterFactory<>((Class<P>) annotation.value());
    }


    @Override
    public final P getPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PresenterFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cc4017f22258211e67be0ac7cc113a1b", 4611686018427387904L)) {
            return (P) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cc4017f22258211e67be0ac7cc113a1b");
        }
        // A null class yields null rather than an exception.
        if (this.createPresenter == null) {
            return null;
        }
        try {
            return this.createPresenter.newInstance();
        } catch (Exception e) {
            // Reflection failures, such as an abstract class or a missing no-argument constructor,
            // go to failFastException; if that returns, the caller gets null.
            AppLogger.failFastException(e);
            return null;
        }
    }
}
