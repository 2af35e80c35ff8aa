/*
 * Hands a list's view updates, child changes and layout-only-node conversions to a
 * LayoutChangeListener. Its superclass is built with two nulls, so it keeps no hierarchy state of
 * its own. Each of those three paths checks for a patch first and only calls the listener when
 * none applies. The other overrides throw IllegalStateException, some after a patch check and one
 * with none.
 */
package com.meituan.android.mrn.component.list.turbo.uimanager;

import android.support.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.ae;
import com.facebook.react.uimanager.af;
import com.facebook.react.uimanager.an;
import com.facebook.react.uimanager.aw;
import com.facebook.react.uimanager.s;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Forwards view updates and child changes to a {@link LayoutChangeListener};
 * the remaining callbacks are unsupported unless handled by a patch.
 */
public final class TurboListViewGroupManager extends s {
    /**
     * Static and shared by all instances; every patch check reads it through a local copy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives every forwarded call; it is public and not final, and a null value would make those
     * forwards throw a NullPointerException.
     */
    public LayoutChangeListener delegate;

    static {
        Paladin.record(6584692615759215671L);
    }

    public TurboListViewGroupManager(LayoutChangeListener layoutChangeListener) {
        // Both superclass arguments are null, which is why the handled operations go to delegate
        // rather than to superclass state.
        super(null, null);
        Object[] objArr = {layoutChangeListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a patch handles the constructor, the early return leaves delegate unassigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "23ac018ad42e2de5288359a65d647d94", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "23ac018ad42e2de5288359a65d647d94");
            return;
        }
        this.delegate = layoutChangeListener;
    }

    @Override
    public final void a() {
        // No patch check here, so this override always throws.
        throw new IllegalStateException("Stub!!!");
    }

    @Override
    public final void a(ae aeVar, an anVar, @Nullable af afVar) {
        Object[] objArr = {aeVar, anVar, afVar};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "509ff614915680fd433cbc83e6ead556", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "509ff614915680fd433cbc83e6ead556");
            return;
        }
        throw new IllegalStateException("Stub!!!");
    }

    @Override
    public final void a(ae aeVar, String str, af afVar) {
        Object[] objArr = {aeVar, str, afVar};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "58b4e6094c4917931a67a0e50bdab8a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "58b4e6094c4917931a67a0e50bdab8a5");
        } else {
            // The str argument is dropped; only aeVar and afVar reach the listener.
            this.delegate.updateView(aeVar, afVar);
        }
    }

    @Override
    public final void a(ae aeVar, int[] iArr, int[] iArr2, aw[] awVarArr, int[] iArr3) {
        Object[] objArr = {aeVar, iArr, iArr2, awVarArr, iArr3};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f3f5eeb6433d132197510141c2d58cc0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f3f5eeb6433d132197510141c2d58cc0");
        } else {
            // All four arrays are passed through unchanged and in the same order, so the listener
            // must accept the same null or empty arrays as this method.
            this.delegate.manageChildren(aeVar, iArr, iArr2, awVarArr, iArr3);
        }
    }

    @Override
    public final void a(ae aeVar, ReadableArray readableArray) {
        Object[] objArr = {aeVar, readableArray};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b342f42fe09469af13e6ad3da1ee9854", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b342f42fe09469af13e6ad3da1ee9854");
            return;
        }
        throw new IllegalStateException("Stub!!!");
    }

    @Override
    public final void b(ae aeVar) {
        Object[] objArr = {aeVar};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b333e38eba786ba955cca71bb91167ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b333e38eba786ba955cca71bb91167ec");
            return;
        }
        throw new IllegalStateException("Stub!!!");
    }

    @Override
    public final void c(ae aeVar) {
        Object[] objArr = {aeVar};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4b3993c4d3023f0ab5737ab22eeaa73c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4b3993c4d3023f0ab5737ab22eeaa73c");
        } else if (aeVar.isLayoutOnly()) {
            // No props are passed, so the listener gets an explicit null in place of an af value.
            this.delegate.convertToNativeView(aeVar, (af) null);
        }
    }
}
