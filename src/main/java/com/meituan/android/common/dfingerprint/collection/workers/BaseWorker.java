/*
 * Base for collection tasks run as Runnables: the constructor binds the shared DataStore and the
 * application context, run does nothing unless a subclass overrides it, and report hands a
 * Throwable to MTGuardLog.error. Each body runs only when PatchProxy.isSupport declines the call;
 * otherwise accessDispatch handles it and the body is skipped.
 */
package com.meituan.android.common.dfingerprint.collection.workers;

import android.content.Context;

import com.meituan.android.common.dfingerprint.store.DataStore;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseWorker implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context mContext;
    public DataStore mStore;
    /**
     * Default text for values a worker cannot obtain; it is "unknown" after normal construction
     * and null if the constructor is redirected.
     */
    public String UNKNOWN;

    static {
        PaladinResolver.resolve("9376f66097c1c9a10824a30d691cacee");
    }

    public BaseWorker(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect = BaseWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "885d505bc667dd07c207471d5e0f795d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "885d505bc667dd07c207471d5e0f795d");
            return;
        }
        this.mStore = DataStore.getInstance();
        this.UNKNOWN = "unknown";
        // A null context leaves mContext null while mStore and UNKNOWN are still set, so
        // subclasses must check mContext before use.
        if (context == null) {
            return;
        }
        this.mContext = context.getApplicationContext();
    }

    @Override // java.lang.Runnable
    public void run() {
    }

    public void report(Throwable throwable) {
        Object[] args = {throwable};
        ChangeQuickRedirect changeQuickRedirect = BaseWorker.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a120c47b54902b37d62be73672de1987", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a120c47b54902b37d62be73672de1987");
        } else {
            MTGuardLog.error(throwable);
        }
    }
}
