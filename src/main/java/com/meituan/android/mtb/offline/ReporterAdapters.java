/*
 * Bridges two reporting interfaces in both directions. toFfiReporter wraps a MetricsReporter as an
 * OfflineReporter, routing reportLx to recordEvent and reportRaptor to recordValue.
 * toMetricsReporter wraps an optional OfflineReporter as a MetricsReporter with the reverse
 * mapping. The wrappers hold nothing but the captured reporter, and each call is forwarded
 * synchronously on the caller's thread.
 */
package com.meituan.android.mtb.offline;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.belnonex.lib.SimpleOptional;

import java.util.Map;

import uniffi.offline_rs_ffi.OfflineReporter;

/**
 * adapters between the metrics reporter and the ffi reporter
 */
public final class ReporterAdapters {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3492171616846045120L);
    }

    /**
     * The optional is captured once, but whether it holds a reporter is checked on every call
     * rather than at wrap time. While it is empty, every record call silently does nothing.
     */
    private static MetricsReporter toMetricsReporter(final SimpleOptional<OfflineReporter> optionalReporter) {
        Object[] args = {optionalReporter};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "80e5b89d594d040d98c4c3799282c06d",
                4611686018427387904L)) {
            return (MetricsReporter) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "80e5b89d594d040d98c4c3799282c06d");
        }
        return new MetricsReporter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void recordEvent(String eventName, Map<String, String> tags, float value) {
                // The float is boxed only to fill the argument array given to PatchProxy.
                Object[] args = {eventName, tags, new Float(value)};
                if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "21391e82a82e694555d5774afec8ad08",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                            "21391e82a82e694555d5774afec8ad08");
                    return;
                }
                if (!optionalReporter.isEmpty()) {
                    // The value is always wrapped as present, so a recorded 0.0F reaches reportLx
                    // as a real zero, not as an absent value.
                    optionalReporter.get().reportLx(eventName, tags, SimpleOptional.of(value));
                }

            }

            @Override
            public void recordValue(String valueName, Map<String, String> tags, float value) {
                Object[] args = {valueName, tags, new Float(value)};
                if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "877485580223c6654eda4f75e01b61f9",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                            "877485580223c6654eda4f75e01b61f9");
                    return;
                }
                if (!optionalReporter.isEmpty()) {
                    // Same forwarding as recordEvent, but to reportRaptor.
                    optionalReporter.get().reportRaptor(valueName, tags, SimpleOptional.of(value));
                }
            }
        };
    }

    /**
     * A null metricsReporter is not rejected here; it fails only when one of the report methods is
     * called.
     */
    public static OfflineReporter toFfiReporter(final MetricsReporter metricsReporter) {
        Object[] args = {metricsReporter};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "ced0b6ba5447f565ed3db4caccb2c70c",
                4611686018427387904L)) {
            return (OfflineReporter) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "ced0b6ba5447f565ed3db4caccb2c70c");
        }
        return new OfflineReporter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void reportLx(String name, Map<String, String> tags, SimpleOptional<Float> optionalValue) {
                Object[] args = {name, tags, optionalValue};
                if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "311d9c2facc7c2427f87e6d92b49f6fe",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                            "311d9c2facc7c2427f87e6d92b49f6fe");
                    return;
                }
                // An absent value becomes 0.0F, so reportLx("load", tags, empty) reaches
                // recordEvent("load", tags, 0.0F) and looks the same as an explicit zero. The tags
                // map reference is passed on as given.
                metricsReporter.recordEvent(name, tags, optionalValue.isEmpty() ? 0.0F : optionalValue.get());
            }

            @Override
            public void reportRaptor(String name, Map<String, String> tags, SimpleOptional<Float> optionalValue) {
                Object[] args = {name, tags, optionalValue};
                if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "39928354f417a1e1dac3049cd7aac27e",
                        4611686018427387904L)) {
                    PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                            "39928354f417a1e1dac3049cd7aac27e");
                    return;
                }
                // Same defaulting as reportLx: an empty optional is recorded as 0.0F through
                // recordValue.
                metricsReporter.recordValue(name, tags, optionalValue.isEmpty() ? 0.0F : optionalValue.get());
            }
        };
    }

}
