/*
 * Registers a host OfflineCreator with the offline_rs bindings and builds loader instances when
 * they are requested. setUniFFIOfflineCreator installs an OfflineCreatorAdapter, or clears the
 * registration when given null. The adapter later calls createLoader, which asks the host creator
 * for an OfflineLoader and wraps it with OfflineLoaderFactory. Metrics emitted by the host loader
 * flow back through MetricsReporter to the optional binding-side OfflineReporter.
 */
package com.meituan.android.mtb.container.offline;

import android.util.Log;

import com.meituan.android.mtb.offline.OfflineCreator;
import com.meituan.android.mtb.offline.UniFFIOfflinePlugin;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.belnonex.lib.SimpleOptional;

import java.util.Map;

import uniffi.offline_rs.IRecceOfflineInstance;
import uniffi.offline_rs.OfflineException;
import uniffi.offline_rs.OfflineFunctionsKt;
import uniffi.offline_rs.OfflineReporter;

public class UniFFIOfflinePluginImpl implements UniFFIOfflinePlugin {
    public static final String TAG = "UniFFIOfflinePluginImpl";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3854211545296382814L);
    }

    /**
     * Bridges the host metrics interface to an optional OfflineReporter. Events go to reportLx and
     * values go to reportRaptor, each with the float wrapped in a present optional.
     */
    static final class MetricsReporter implements com.meituan.android.mtb.offline.MetricsReporter {
        public static ChangeQuickRedirect changeQuickRedirect;
        public SimpleOptional<OfflineReporter> delegate;

        public MetricsReporter(SimpleOptional<OfflineReporter> r) {
            Object[] objArr = {r};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2aa8a5c2091cd246c97d22084bed728e", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2aa8a5c2091cd246c97d22084bed728e");
                return;
            }
            delegate = r;
        }

        @Override
        public final void recordEvent(String name, Map<String, String> tags, float value) {
            // When no reporter is present, the metric is dropped silently instead of failing.
            if (!delegate.isEmpty()) {
                delegate.get().reportLx(name, tags, SimpleOptional.of(Float.valueOf(value)));
            }
        }

        @Override
        public final void recordValue(String name, Map<String, String> tags, float value) {
            if (!delegate.isEmpty()) {
                delegate.get().reportRaptor(name, tags, SimpleOptional.of(Float.valueOf(value)));
            }
        }
    }

    @Override
    public void setUniFFIOfflineCreator(OfflineCreator creator) {
        Object[] objArr = {creator};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "879f5a60d7da5d5d626363228101e5e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "879f5a60d7da5d5d626363228101e5e1");
            return;
        }
        Log.d(TAG, "setCreateOfflineCreator");
        // A null creator registers an empty optional, which replaces any creator set before.
        // Otherwise each call installs a new adapter around the given creator.
        if (creator == null) {
            OfflineFunctionsKt.setCreateOfflineCreator(SimpleOptional.empty());
        } else {
            OfflineFunctionsKt.setCreateOfflineCreator(SimpleOptional.of(new OfflineCreatorAdapter(creator)));
        }
    }

    /**
     * OfflineCreatorAdapter calls this for every instance the bindings request, so each call
     * yields a separate loader with its own MetricsReporter.
     */
    public static IRecceOfflineInstance createLoader(OfflineCreator innerCreator, SimpleOptional<OfflineReporter> reporter) throws OfflineException {
        Object[] objArr = {innerCreator, reporter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "de73c10c2aec4e09d225424c13d2d834", 4611686018427387904L)) {
            return (IRecceOfflineInstance) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "de73c10c2aec4e09d225424c13d2d834");
        }
        try {
            return OfflineLoaderFactory.create(innerCreator.createOffline(new MetricsReporter(reporter)));
        } catch (Exception e) {
            Log.e(TAG, "initUniFFIOfflineCreator " + e.getMessage(), e);
            throw new OfflineException.UnKnown(e.getMessage());
        }
    }
}
