/*
 * Holds one process-wide AccountComponent plus the ComponentReflectionInjector built over it, and
 * exposes injection through the Injector interface. getInstance builds both on its first call from
 * that call's Context. Later calls return the same instance and ignore their argument. inject
 * forwards targets to the reflection injector, and getAccountComponent hands out the component for
 * direct use.
 */
package com.meituan.epassport.injector;

import android.content.Context;

import com.meituan.epassport.network.RestfulApiModule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

public class InjectManager implements Injector {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static AccountComponent sAccComponent;
    private static volatile InjectManager sInjectManager;
    private static ComponentReflectionInjector<AccountComponent> sInjector;

    public InjectManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3f3109dc698c43a211199ff0a98ce36f", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3f3109dc698c43a211199ff0a98ce36f", new Class[0], Void.TYPE);
        }
    }

    public static InjectManager getInstance(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "49e39b9f054be1e0db76d4d154395cde", 4611686018427387904L, new Class[]{Context.class}, InjectManager.class)) {
            return (InjectManager) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "49e39b9f054be1e0db76d4d154395cde", new Class[]{Context.class}, InjectManager.class);
        }
        if (sInjectManager == null) {
            synchronized (InjectManager.class) {
                if (sInjectManager == null) {
                    // The component and the injector are written before the volatile
                    // sInjectManager, so a thread that reads a non-null instance also sees both.
                    // The inner null check stops a thread that waited on the lock from building a
                    // second set.
                    sAccComponent = DaggerAccountComponent.builder().contextModule(new ContextModule(context)).restfulApiModule(new RestfulApiModule()).build();
                    sInjector = new ComponentReflectionInjector<>(AccountComponent.class, sAccComponent);
                    sInjectManager = new InjectManager();
                }
            }
        }
        return sInjectManager;
    }

    public AccountComponent getAccountComponent() {
        Exist.b(Exist.a() ? 1 : 0);
        return sAccComponent;
    }

    public void inject(Object target) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{target}, this, changeQuickRedirect, false, "cad99248857ba7277b73410577f18cfd", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, changeQuickRedirect, false, "cad99248857ba7277b73410577f18cfd", new Class[]{Object.class}, Void.TYPE);
        } else if (sInjector != null) {
            sInjector.inject(target);
        }
    }
}
