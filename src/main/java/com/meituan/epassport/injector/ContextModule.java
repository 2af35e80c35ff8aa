/*
 * Dagger module holding the Context given at construction and offering it as the component's
 * singleton-scoped Context binding.
 */
package com.meituan.epassport.injector;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dagger.Provides;

import javax.inject.Singleton;

import pnf.this_.object.does.not.Exist;

@dagger.Module
public class ContextModule {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;

    public ContextModule(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "259566b592bc0dd17cc07038e414362e", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "259566b592bc0dd17cc07038e414362e", new Class[]{Context.class}, Void.TYPE);
        } else {
            this.mContext = context;
        }
    }

    @Provides
    @Singleton
    public Context provideContext() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mContext;
    }
}
