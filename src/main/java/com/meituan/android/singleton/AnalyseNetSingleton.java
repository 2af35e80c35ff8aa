/*
 * Supplies an AnalyseHostResolver that passes an analyse host name to the INetFactory from
 * NetFactorySingleton and returns that factory's resolveHost answer. The resolver lives in a
 * nested holder class whose static initializer runs only when the holder is first touched, so
 * NetFactorySingleton.get() is not called until getAnalyse() first needs the resolver. The factory
 * is captured once at that moment and reused for every later lookup.
 */
package com.meituan.android.singleton;

import com.meituan.android.base.analyse.AnalyseHostResolver;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.kernel.net.INetFactory;

public final class AnalyseNetSingleton {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4741003019373567962L);
    }

    private static AnalyseHostResolver getAnalyse() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7c5693139ea570438ab8b3652f435d00", 4611686018427387904L)) {
            return (AnalyseHostResolver) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7c5693139ea570438ab8b3652f435d00");
        } else {
            // The first reference to AnalyseNetHolder triggers its class initialization, which the
            // JVM runs once, so concurrent first callers all see the same instance.
            return AnalyseNetSingleton.AnalyseNetHolder.get();
        }
    }

    private static final class AnalyseNetHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Filled only by the static block below, with either the patched value or a resolver bound
         * to the captured factory.
         */
        public static AnalyseHostResolver instance;

        static {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a469adb8f310fa1d7fae01e19103c674", 4611686018427387904L)) {
                instance = (AnalyseHostResolver) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a469adb8f310fa1d7fae01e19103c674");
            } else {
                // Fetched once here rather than on each lookup, so a later change in what
                // NetFactorySingleton returns does not reach this resolver.
                final INetFactory factory = NetFactorySingleton.get();
                instance = new AnalyseHostResolver() {

                    @Override
                    public String resolveAnalyseHost(String analyseHost) {
                        return resolve(factory, analyseHost);
                    }
                };
            }
        }

        public AnalyseNetHolder() {
        }

        public static AnalyseHostResolver get() {
            return instance;
        }

        /**
         * Builds a fresh resolver the same way as the static block, bound to whatever
         * NetFactorySingleton returns at call time; it does not touch instance.
         */
        private static AnalyseHostResolver create() {
            if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a469adb8f310fa1d7fae01e19103c674", 4611686018427387904L)) {
                return (AnalyseHostResolver) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a469adb8f310fa1d7fae01e19103c674");
            } else {
                final INetFactory factory = NetFactorySingleton.get();
                return new AnalyseHostResolver() {

                    @Override
                    public String resolveAnalyseHost(String analyseHost) {
                        return resolve(factory, analyseHost);
                    }
                };
            }
        }

        private static String resolve(INetFactory factory, String analyseHost) {
            if (PatchProxy.isSupport(new Object[]{factory, analyseHost}, null, changeQuickRedirect, true, "0252940694029e4b9f4d6136c943a927", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[]{factory, analyseHost}, null, changeQuickRedirect, true, "0252940694029e4b9f4d6136c943a927");
            } else {
                // The host string is passed through unchanged, and whatever resolveHost returns
                // goes straight back to the caller.
                return factory.resolveHost(analyseHost);
            }
        }
    }

}
