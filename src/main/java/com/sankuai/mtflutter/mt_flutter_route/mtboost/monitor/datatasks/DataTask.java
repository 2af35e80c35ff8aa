/*
 * Holds a metric payload, which is named lists of float values plus string tags, and hands itself
 * to the MetricReporter singleton when report() is called. An instance is made either from two
 * maps directly or through DataTaskBuilder. The builder starts with empty HashMaps, collects
 * entries through chained putValue and putTag calls, and passes itself to the builder constructor
 * in build(). Each method first asks PatchProxy.isSupport whether a redirect applies; if so, the
 * call goes to PatchProxy.accessDispatch and the body below it does not run.
 */
package com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.datatasks;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.reporters.MetricReporter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataTask {
    static {
        Paladin.record(1923219177605633359L);
    }

    /**
     * Redirect handle passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Maps a metric name to its samples and is held by reference, so the map given to a
     * constructor is the one that later putValue calls and TimedTask.stopTiming write into.
     */
    public Map<String, List<Float>> values;
    public Map<String, String> tags;

    /**
     * Stores both maps as given, without copying; null maps are accepted here, but a later put on
     * them throws NullPointerException.
     */
    public DataTask(Map<String, List<Float>> values, Map<String, String> tags) {
        // When a redirect is dispatched, the assignments below are skipped and both fields stay
        // null.
        if (PatchProxy.isSupport(new Object[]{values, tags}, this, changeQuickRedirect, false, "ed9d9488ffa127cf63e28be2b37a4e51", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{values, tags}, this, changeQuickRedirect, false, "ed9d9488ffa127cf63e28be2b37a4e51");
            return;
        }
        this.values = values;
        this.tags = tags;
    }

    /**
     * Takes over the builder's own maps, so entries the builder receives after build() also show
     * up in this task.
     */
    public DataTask(DataTaskBuilder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "cf3701267d2d352b558d04040cfe6fbd", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "cf3701267d2d352b558d04040cfe6fbd");
            return;
        }
        this.tags = builder.tags;
        this.values = builder.values;
    }

    private Map<String, String> getTags() {
        return this.tags;
    }

    private Map<String, List<Float>> getValues() {
        return this.values;
    }

    private void putValue(String key, List<Float> value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "ddf1a9f198325c60777f052e1d5abba9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "ddf1a9f198325c60777f052e1d5abba9");
            return;
        }
        // Map.put overwrites any earlier list stored under the same key.
        this.values.put(key, value);
    }

    private void putTag(String key, String value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "f182bd84cb403280115131be829942dc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "f182bd84cb403280115131be829942dc");
            return;
        }
        this.tags.put(key, value);
    }

    /**
     * Passes this task to the MetricReporter singleton; what happens to the values and tags after
     * that is decided by that reporter's dispatch.
     */
    public final void report() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f5b1bcf59f7da6f9c6c9411e1837597", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f5b1bcf59f7da6f9c6c9411e1837597");
            return;
        }
        MetricReporter.getInstance().dispatch(this);
    }

    /**
     * Mutable collector for a DataTask; each builder owns a fresh pair of maps created in its
     * constructor.
     */
    public static final class DataTaskBuilder {
        public Map<String, List<Float>> values;
        public Map<String, String> tags;
        public static ChangeQuickRedirect changeQuickRedirect;

        public DataTaskBuilder() {
            this.values = new HashMap<>();
            this.tags = new HashMap<>();
        }

        /**
         * Returns this builder so calls can chain; a repeated key replaces the earlier list.
         */
        public final DataTaskBuilder putValue(String key, List<Float> value) {
            if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "c6504310e86a9825aa53fac2e8adc73d", 4611686018427387904L)) {
                return (DataTaskBuilder) PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "c6504310e86a9825aa53fac2e8adc73d");
            }
            this.values.put(key, value);
            return this;
        }

        public final DataTaskBuilder putTag(String key, String value) {
            if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "32c5f923ae56bc16259af35dedead71e", 4611686018427387904L)) {
                return (DataTaskBuilder) PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "32c5f923ae56bc16259af35dedead71e");
            }
            this.tags.put(key, value);
            return this;
        }

        /**
         * Each call creates a new DataTask, but all tasks built this way share this builder's two
         * maps.
         */
        public final DataTask build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "194181caecc1a6853f54c3306ef94d1d", 4611686018427387904L)) {
                return (DataTask) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "194181caecc1a6853f54c3306ef94d1d");
            }
            return new DataTask(this);
        }
    }
}
