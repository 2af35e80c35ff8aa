/*
 * Holds two process-wide analytics objects, a SessionTracker and a SessionManager built on top of
 * it, each created on the first get() of its LazySingleton and reused afterwards. Building the
 * SessionManager calls get() on analyseParams. That creates the tracker if it does not exist yet,
 * and it means the manager receives the same tracker instance that analyseParams hands out to
 * everyone else.
 */
package com.meituan.android.singleton;

import com.meituan.android.base.analyse.SessionManager;
import com.meituan.android.base.analyse.SessionManager.SessionTracker;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AnalyseSingletons {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5043993398210593640L);
    }

    /**
     * The tracker is built from Singletons.get(), the context in ContextHolder and
     * AnalyseSingleton.get(), and these are read at the moment of the first get() call.
     */
    public static final LazySingleton<SessionTracker> analyseParams = new LazySingleton<SessionTracker>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SessionTracker create() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When PatchProxy.isSupport reports a redirect for this method, the instance comes
            // from PatchProxy.accessDispatch and the constructor below is skipped; the same guard
            // opens the other methods below.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "29bd60052363bfc21868ccc7012f8110", 4611686018427387904L)) {
                return (SessionTracker) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "29bd60052363bfc21868ccc7012f8110");
            }
            return new SessionTracker(Singletons.get(), ContextHolder.getContext(), AnalyseSingleton.get());
        }
    };
    public static final LazySingleton<SessionManager> analyseTracker = new LazySingleton<SessionManager>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final SessionManager create() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "762748d9473eef28bf5d3fb3a242c125", 4611686018427387904L)) {
                return (SessionManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "762748d9473eef28bf5d3fb3a242c125");
            }
            // getAnalyseParams returns a raw LazySingleton, hence the cast. This get() runs while
            // analyseTracker's own lock is held, so the first manager build can also take
            // analyseParams' lock to create the tracker.
            return new SessionManager(AnalyseSingleton.get(), (SessionTracker) getAnalyseParams().get());
        }
    };

    /**
     * Exposes the holder rather than its value, so the caller's get() decides when creation
     * happens.
     */
    public static LazySingleton getAnalyseParams() {
        return analyseParams;
    }

    private static SessionTracker getAnalyseParamsInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fea9740939f2a08ac7f2555fe0b93334", 4611686018427387904L)) {
            return (SessionTracker) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fea9740939f2a08ac7f2555fe0b93334");
        }
        return analyseParams.get();
    }

    private static SessionManager getAnalyseTrackerInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "d858f105f3130e1b149d34f51c77cef9", 4611686018427387904L)) {
            return (SessionManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "d858f105f3130e1b149d34f51c77cef9");
        }
        return analyseTracker.get();
    }
}
