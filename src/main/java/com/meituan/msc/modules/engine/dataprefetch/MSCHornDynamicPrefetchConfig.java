/*
 * Holds one process-wide dynamic configuration whose payload is a Config with a single prefetch
 * switch. The constructor passes the key "msc_dynamic_prefetch" and the Config class to Callback2,
 * which owns the inherited config field. getInstance lazily creates the single instance, and
 * isPrefetchEnabled reads the switch through it.
 */
package com.meituan.msc.modules.engine.dataprefetch;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.lib.interfaces.Callback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MSCHornDynamicPrefetchConfig extends Callback2<MSCHornDynamicPrefetchConfig.Config> {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(6557448198294390131L);
    }

    public static volatile MSCHornDynamicPrefetchConfig instance;

    public MSCHornDynamicPrefetchConfig() {
        super("msc_dynamic_prefetch", Config.class);
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "033a2a375c7b112138039710821d0342", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "033a2a375c7b112138039710821d0342");
            return;
        }
    }

    public static MSCHornDynamicPrefetchConfig getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "863ac5646beaa09c10d84bfe4238ecdd", 4611686018427387904L)) {
            return (MSCHornDynamicPrefetchConfig) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "863ac5646beaa09c10d84bfe4238ecdd");
        }
        // Double-checked locking: the volatile field lets the unlocked check see a fully built
        // instance, and the second check inside the lock stops two threads that both saw null from
        // creating two instances.
        if (instance == null) {
            synchronized (MSCHornDynamicPrefetchConfig.class) {
                if (instance == null) {
                    instance = new MSCHornDynamicPrefetchConfig();
                }
            }
        }
        return instance;
    }
    public static boolean isPrefetchEnabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ef53bab48f14917abbab0d9e48708049", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ef53bab48f14917abbab0d9e48708049")).booleanValue();
        }
        // Reads the flag from the config field that the shared instance inherits from Callback2.
        return getInstance().config.enablePrefetch;
    }
    @Keep
    public static class Config {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Defaults to true, so prefetch stays on unless something sets it false.
         */
        @SerializedName("enablePrefetch")
        public boolean enablePrefetch = true;
    }

}
