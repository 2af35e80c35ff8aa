/*
 * Models named moments for timing reports. Each TimePoint carries a name and a millisecond time.
 * TimestampPoint stamps the current clock when it is created. DurationPoint treats time as the
 * moment an activity ended and adds how long it lasted. Its overrides make getTime return the
 * start (time minus duration), elapsedSince return the duration itself, and describe append the
 * duration to the base text. mergeSorted joins two collections into one new list ordered by the
 * raw time field. The name, time and duration fields are public and mutable.
 */
package com.meituan.msc.modules.reporter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 描述一个时间上的点
 */
public abstract class TimePoint {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    /**
     * For DurationPoint this holds the end moment, not the start. Read getTime when the start is
     * needed.
     */
    public long time;

    public TimePoint(String name, long time) {
        this.name = name;
        this.time = time;
    }

    /**
     * This is overridden in DurationPoint, so the result depends on the runtime type. Code that
     * needs the stored value regardless of subclass must read the field directly.
     */
    public long getTime() {
        return time;
    }

    /**
     * 相对于{@code startTime}已经流逝的时间，所以也有可能是负数
     *
     * @param startTime 开始时间
     * @return 相对于{@code startTime}已经流逝的时间
     */
    public long elapsedSince(long startTime) {
        return time - startTime;
    }

    /**
     * This reads the field rather than getTime. A DurationPoint is therefore described relative to
     * its end moment, not its start.
     */
    public String describe(long startTime) {
        // 始终使用时间点自身相对于startTime的差值，不受子类覆盖影响
        long elapsedTime = time - startTime;
        // A plus sign is added only for positive values, and negative values already carry their
        // own minus. With time 1500: start 1000 gives "a: +500ms", start 1500 gives "a: 0ms", and
        // start 1520 gives "a: -20ms".
        return name + ": " + (elapsedTime > 0 ? "+" : "") + elapsedTime + "ms";
    }

    /**
     * A null argument fails with NullPointerException at size(). Neither input is changed, and the
     * returned list is a new ArrayList.
     */
    private static List<TimePoint> mergeSorted(Collection<TimePoint> collection1,
                                               Collection<TimePoint> collection2) {
        // When a patch redirect is installed, the call goes to it and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{collection1, collection2}, null,
                changeQuickRedirect,
                true, "6f6282ba3f65ccbff24fc9df0f700d24", 4611686018427387904L)) {
            return (List<TimePoint>) PatchProxy.accessDispatch(new Object[]{collection1, collection2},
                    null, changeQuickRedirect, true, "6f6282ba3f65ccbff24fc9df0f700d24");
        }
        List<TimePoint> timePoints = new ArrayList<>(collection1.size() + collection2.size());
        timePoints.addAll(collection1);
        timePoints.addAll(collection2);
        // Collections.sort is stable, so points with equal time keep their order: all of
        // collection1's come before collection2's. Sorting uses the time field, which for a
        // DurationPoint is its end, not getTime().
        Collections.sort(timePoints, new Comparator<TimePoint>() {
            @Override
            public int compare(TimePoint p1, TimePoint p2) {
                if (PatchProxy.isSupport(new Object[]{p1, p2}, this, changeQuickRedirect,
                        false, "03c713ad5ffb5c3077dad84e9af56b5c", 4611686018427387904L)) {
                    return (int) PatchProxy.accessDispatch(new Object[]{p1, p2}, this,
                            changeQuickRedirect, false, "03c713ad5ffb5c3077dad84e9af56b5c");
                }
                // Long.compare avoids the overflow that subtracting two longs and casting to int
                // could cause.
                return Long.compare(p1.time, p2.time);
            }
        });
        return timePoints;
    }

    public static final class TimestampPoint extends TimePoint {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * This is private, so outside code can only use the one-argument constructor and cannot
         * choose the time.
         */
        private TimestampPoint(String name, long time) {
            super(name, time);
        }

        public TimestampPoint(String name) {
            this(name, System.currentTimeMillis());
        }
    }

    /**
     * 描述一个发生在过去一段时间的行为。
     * <p>
     * 一般用行为结束时间代表打点时间点
     */
    public static class DurationPoint extends TimePoint {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * This is the length of the activity ending at time. A value larger than time makes
         * getTime negative.
         */
        public long duration;

        public DurationPoint(String name, long time, long duration) {
            super(name, time);
            this.duration = duration;
        }

        /**
         * This uses the current clock as the end moment. Create the point right when the activity
         * finishes, or the start computed by getTime shifts by the delay.
         */
        public DurationPoint(String name, long duration) {
            this(name, System.currentTimeMillis(), duration);
        }

        /**
         * This is final, like the other overrides here, so PrivateDurationPoint cannot change it.
         * With time 1000 and duration 300, it returns 700.
         */
        @Override
        public final long getTime() {
            return time - duration;
        }

        /**
         * startTime is ignored. With duration 300, any argument returns 300, unlike the base
         * class, which subtracts.
         */
        @Override
        public final long elapsedSince(long startTime) {
            return duration;
        }

        @Override
        public final String describe(long startTime) {
            if (PatchProxy.isSupport(new Object[]{new Long(startTime)}, this, changeQuickRedirect,
                    false, "ad9f491ec4f926489098985adc51b9e2", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[]{new Long(startTime)}, this,
                        changeQuickRedirect, false, "ad9f491ec4f926489098985adc51b9e2");
            }
            // With time 1500, duration 300 and start 1000, this gives "a: +500ms, duration 300ms".
            return super.describe(startTime) + ", duration " + duration + "ms";
        }

        /**
         * Both constructors are private, so only code within the top-level TimePoint class can
         * create one. It inherits every DurationPoint behaviour unchanged.
         */
        public static final class PrivateDurationPoint extends DurationPoint {
            public static ChangeQuickRedirect changeQuickRedirect;

            private PrivateDurationPoint(String name, long time, long totalTime) {
                super(name, time, totalTime);
            }

            private PrivateDurationPoint(String name, long duration) {
                super(name, duration);
            }
        }
    }
}
