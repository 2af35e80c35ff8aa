/*
 * Supplies the Context from a ContextModule to Dagger through the Factory interface. create or the
 * constructor binds one module, and every get asks that module's provideContext again and refuses
 * a null result. As in the other classes here, each method first checks PatchProxy and dispatches
 * to a redirect when one is installed.
 */
package com.meituan.epassport.injector;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import pnf.this_.object.does.not.Exist;

public final class ContextModule_ProvideContextFactory implements Factory {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static boolean $assertionsDisabled;
    private ContextModule module;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        boolean z = true;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d051ccbc9c201c739797c9fdadb08c89", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d051ccbc9c201c739797c9fdadb08c89", new Class[0], Void.TYPE);
        } else {
            if (ContextModule_ProvideContextFactory.class.desiredAssertionStatus()) {
                z = false;
            }
            $assertionsDisabled = z;
        }
    }

    /**
     * Factory is used as a raw type, so this get returns Object and delegates to the typed get_2.
     */
    public final Object get() {
        Exist.b(Exist.a() ? 1 : 0);
        return get_2();
    }

    public ContextModule_ProvideContextFactory(ContextModule contextModule) {
        if (PatchProxy.isSupport(new Object[]{contextModule}, this, changeQuickRedirect, false, "289c1f0b863c6cd84769be2129ac4299", 6917529027641081856L, new Class[]{ContextModule.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{contextModule}, this, changeQuickRedirect, false, "289c1f0b863c6cd84769be2129ac4299", new Class[]{ContextModule.class}, Void.TYPE);
            return;
        }
        // With assertions off, a null module is stored, and get_2 then throws NullPointerException
        // when calling provideContext.
        if (!$assertionsDisabled && contextModule == null) {
            throw new AssertionError();
        }
        this.module = contextModule;
    }

    public final Context get_2() {
        Exist.b(Exist.a() ? 1 : 0);
        // Preconditions.checkNotNull throws NullPointerException with this message if
        // provideContext returns null; otherwise the Context passes through. This method caches
        // nothing.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32dea73f3a9633002b4f11e6671f5164", 4611686018427387904L, new Class[0], Context.class) ? (Context) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32dea73f3a9633002b4f11e6671f5164", new Class[0], Context.class) : Preconditions.checkNotNull(this.module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> create(ContextModule contextModule) {
        Exist.b(Exist.a() ? 1 : 0);
        // Builds a new factory on every call unless redirected.
        return PatchProxy.isSupport(new Object[]{contextModule}, null, changeQuickRedirect, true, "df3b528698fffa06b2d4fa25dcef60ad", 4611686018427387904L, new Class[]{ContextModule.class}, Factory.class) ? (Factory) PatchProxy.accessDispatch(new Object[]{contextModule}, null, changeQuickRedirect, true, "df3b528698fffa06b2d4fa25dcef60ad", new Class[]{ContextModule.class}, Factory.class) : new ContextModule_ProvideContextFactory(contextModule);
    }
}
