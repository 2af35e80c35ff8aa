/*
 * Adds one timed measurement to the metric payload. startTiming stores a wall-clock reading, and
 * stopTiming subtracts it from a second reading and writes the difference into the inherited
 * values map under the task's key, as a one-element float list. TimedTaskBuilder collects tags, a
 * key and initial values, and build() passes them to the constructor, which reuses the builder's
 * maps through the DataTask constructor. The report method inherited from DataTask then sends the
 * values and tags to the reporter.
 */
package com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor.datatasks;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.RouteLog;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TimedTask extends DataTask {
    static {
        Paladin.record(-6348834454153638632L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both are wall-clock milliseconds; startTime stays 0 until startTiming runs.
     */
    public long startTime;
    public long endTime;
    /**
     * Name under which the duration is stored in values; it is copied from the builder's key field
     * and may be null, which the builder's HashMap accepts as a key.
     */
    public String key;

    public TimedTask(final TimedTaskBuilder builder) {
        // The superclass stores the builder's maps without copying, so the task and the builder
        // share them.
        super(builder.values, builder.tags);
        if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "529ebe2b62d0dbf0de9290b0995d36a3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "529ebe2b62d0dbf0de9290b0995d36a3");
            return;
        }
        this.key = builder.key;
    }

    public final void startTiming() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cddaf01c3916e0204632608fb81a4206", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cddaf01c3916e0204632608fb81a4206");
            return;
        }
        startTime = System.currentTimeMillis();
    }

    // Stores the elapsed time since startTiming() under this task's key
    public final void stopTiming() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "038bb5b8e2e115775d0edc7af2a60fd7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "038bb5b8e2e115775d0edc7af2a60fd7");
            return;
        }
        endTime = System.currentTimeMillis();
        // Example: startTime 1000 and endTime 1250 give 250.0f. The long difference is widened to
        // float, which holds whole milliseconds exactly only up to 16,777,216; larger differences
        // are rounded.
        final float duration = endTime - startTime;
        // The immutable singleton list replaces any earlier entry for key, so only the latest stop
        // is kept and the report carries one sample for it.
        this.values.put(key, Collections.singletonList(duration));
        RouteLog.logKeyValue("MTFlutterMonitor", "report data key = " + key + " duration = " + duration);
    }

    /**
     * Stores a duration supplied by the caller instead of a measured one, with the same
     * single-sample replacement as stopTiming.
     */
    private void recordDuration(final long result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "e9d9c8462d8c46fca7b32f61613e2c4c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "e9d9c8462d8c46fca7b32f61613e2c4c");
            return;
        }
        final float duration = (float) result;
        this.values.put(key, Collections.singletonList(duration));
        RouteLog.logKeyValue("MTFlutterMonitor", "addValue data key = " + key + " duration = " + duration);
    }

    /**
     * The TimedTask constructor reads these fields directly; key stays null unless setKey runs or
     * the field is assigned.
     */
    public static final class TimedTaskBuilder {
        public Map<String, List<Float>> values;
        public Map<String, String> tags;
        public String key;
        public static ChangeQuickRedirect changeQuickRedirect;

        public TimedTaskBuilder() {
            this.values = new HashMap<>();
            this.tags = new HashMap<>();
        }

        /**
         * Chains like the other setters; because it is private, only code in TimedTask.java can
         * call it.
         */
        private TimedTaskBuilder setKey(String key) {
            this.key = key;
            return this;
        }

        private TimedTaskBuilder putValue(String key, List<Float> value) {
            if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "a17eccf66cc7412f2434680bf05c6eda", 4611686018427387904L)) {
                return (TimedTaskBuilder) PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "a17eccf66cc7412f2434680bf05c6eda");
            }
            this.values.put(key, value);
            return this;
        }

        public TimedTaskBuilder putTag(String key, String value) {
            if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "ff4b2e2aab3037ca40c1fd4fd24dca11", 4611686018427387904L)) {
                return (TimedTaskBuilder) PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "ff4b2e2aab3037ca40c1fd4fd24dca11");
            }
            // The tag is logged before it is stored, and an existing value for the same key is
            // overwritten.
            RouteLog.logKeyValue("MTFlutterMonitor", "[setCustomerTags] key：" + key + " - value: " + value);
            this.tags.put(key, value);
            return this;
        }

        /**
         * Each call builds a new task that shares this builder's maps, so two tasks from one
         * builder write their durations into the same values map.
         */
        public TimedTask build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0641726a1c6381fc66ad0c8e533eae49", 4611686018427387904L)) {
                return (TimedTask) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0641726a1c6381fc66ad0c8e533eae49");
            }
            return new TimedTask(this);
        }
    }
}
