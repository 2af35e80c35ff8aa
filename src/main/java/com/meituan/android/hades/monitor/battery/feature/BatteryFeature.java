package com.meituan.android.hades.monitor.battery.feature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Snapshot model shared by battery features: a feature takes snapshots of its counters, and two snapshots combine into one through a Merger.
public interface BatteryFeature {

    abstract class Snapshot<S extends Snapshot<S>> {

        public abstract Merger<S> combine(S another);

        // Combines two snapshots; merge() builds the result from first and second.
        public abstract static class Merger<S extends Snapshot> {
            public final S first;
            public final S second;

            public Merger(S first, S second) {
                this.first = first;
                this.second = second;
            }

            public abstract S merge();
        }

        public static final class Values {

            // A single snapshot value.
            public static final class Value2<T> {
                public final T value;

                private Value2(T value) {
                    this.value = value;
                }

                public static <T> Value2<T> of(T value) {
                    return new Value2<>(value);
                }
            }

            // One item of a list value.
            public static final class Result2<T> {
                public final T item;

                private Result2(T item) {
                    this.item = item;
                }

                public static <T> Result2<T> of(T item) {
                    return new Result2<>(item);
                }
            }

            // A list value.
            public static final class Holder<E> {
                public final List<E> list;

                private Holder(List<E> list) {
                    this.list = list;
                }

                public static <E> Holder<E> of(List<E> list) {
                    return new Holder<>(list == null ? Collections.<E>emptyList() : list);
                }

                public static <E> Holder<E> empty() {
                    return new Holder<>(Collections.<E>emptyList());
                }
            }
        }

        public static final class Merging {

            // Adds two counts; a missing value counts as 0.
            public static final class SumMerger {
                public static Values.Value2<Integer> merge(Values.Value2<Integer> first, Values.Value2<Integer> second) {
                    int sum = 0;
                    if (first != null && first.value != null) {
                        sum += first.value;
                    }
                    if (second != null && second.value != null) {
                        sum += second.value;
                    }
                    return Values.Value2.of(sum);
                }
            }

            // Joins two lists, first's items before second's.
            public static final class ListMerger {
                public static <E> Values.Holder<E> merge(Values.Holder<E> first, Values.Holder<E> second) {
                    List<E> list = new ArrayList<>();
                    if (first != null) {
                        list.addAll(first.list);
                    }
                    if (second != null) {
                        list.addAll(second.list);
                    }
                    return Values.Holder.of(list);
                }
            }
        }
    }
}
