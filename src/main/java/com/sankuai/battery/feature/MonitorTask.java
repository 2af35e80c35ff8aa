package com.sankuai.battery.feature;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * A battery monitor feature that BatteryExceptionMonitorInstance runs on its schedule, with the
 * snapshot model the features use to compare two samples.
 */
public interface MonitorTask {

    boolean isEnabled();

    void onData(HashMap<String, Object> data);

    void onSample(int count);

    void onTurnOff();

    void turnOnHook();

    /**
     * Whether execute wants the current page params (execute(HashMap)) rather than none.
     */
    default boolean needsPageParams() {
        return false;
    }

    default void execute() {
        execute(new HashMap<String, Object>());
    }

    /**
     * An enabled task gets the params as its data.
     */
    default void execute(HashMap<String, Object> params) {
        if (isEnabled()) {
            onData(params);
        }
    }

    /**
     * One sample of a feature's state. newer.diff(older) gives the change between two samples.
     */
    abstract class Snapshot<T extends Snapshot<T>> {
        /**
         * False when part of the sample could not be read.
         */
        public boolean valid = true;
        public final long time = System.currentTimeMillis();

        public abstract Diff<T> diff(T other);

        /**
         * The change from previous to current; result is computed at construction.
         */
        public abstract static class Diff<T extends Snapshot<T>> {
            public final T previous;
            public final T current;
            public final long diffTime;
            public final T result;

            @SuppressWarnings("unchecked")
            public Diff(T previous, T current) {
                this.previous = previous;
                this.current = current;
                this.diffTime = current.time - previous.time;
                this.result = (T) compute();
            }

            public abstract Snapshot compute();
        }

        public abstract static class Entry {

            /**
             * A single sampled value.
             */
            public static class Value<V> extends Entry {
                public final V value;

                public Value(V value) {
                    this.value = value;
                }

                public static <V> Value<V> of(V value) {
                    return new Value<>(value);
                }

                /**
                 * value - other for the boxed number types.
                 */
                @SuppressWarnings("unchecked")
                public V subtract(V other) {
                    if (value instanceof Integer) {
                        return (V) Integer.valueOf((Integer) value - (Integer) other);
                    } else if (value instanceof Long) {
                        return (V) Long.valueOf((Long) value - (Long) other);
                    } else if (value instanceof Float) {
                        return (V) Float.valueOf((Float) value - (Float) other);
                    } else if (value instanceof Double) {
                        return (V) Double.valueOf((Double) value - (Double) other);
                    }
                    throw new UnsupportedOperationException("cannot subtract " + value);
                }
            }

            /**
             * A sampled list, e.g. one value per thread.
             */
            public static class ValueList<I> extends Entry {
                public final List<I> items;

                public ValueList(@NonNull List<I> items) {
                    this.items = items;
                }

                public static <I> ValueList<I> of(List<I> items) {
                    return new ValueList<>(items == null ? Collections.<I>emptyList() : new ArrayList<>(items));
                }

                public static <I> ValueList<I> empty() {
                    return new ValueList<>(Collections.<I>emptyList());
                }
            }
        }

        public static final class Differ {

            private Differ() {
            }

            public static final class Subtraction {

                private Subtraction() {
                }

                /**
                 * current - previous of one value.
                 */
                public static <V> Entry.Value<V> diff(Entry.Value<V> current, Entry.Value<V> previous) {
                    return Entry.Value.of(current.subtract(previous.value));
                }
            }
        }
    }
}
