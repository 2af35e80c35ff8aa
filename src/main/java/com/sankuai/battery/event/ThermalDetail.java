/*
 * Holds one power and resource-usage report as a plain data tree: report-wide CPU, GPU and memory
 * usage, request, traffic and location figures, per-category scores, a power level, a time string
 * and a list of time slices. Each TimeSlice holds its own start and end, a duration and a list of
 * Page records, and each Page repeats the usage, request, traffic and top-URI figures at page
 * level. Nothing here computes, derives or checks a value; every field is public and is set either
 * directly or through setters, some of which first pass through the PatchProxy redirect check.
 * Metric, TrafficSample and Usage are smaller holders for a named value, traffic bounds with a
 * total, and a count with a score.
 */
package com.sankuai.battery.event;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedHashMap;
import java.util.List;

@Keep
public class ThermalDetail {

    /**
     * Static redirect hook read by the PatchProxy checks in this class's setters; one value is
     * shared by every ThermalDetail, and each nested class declares its own, so this field affects
     * only ThermalDetail's own methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Average and peak CPU usage for the whole report, stored as given; no range is enforced and
     * nothing keeps the average at or below the maximum.
     */
    public double cpuUsageAverage;
    public double cpuUsageMax;
    /**
     * Starts at -1 rather than 0, so a report whose GPU figures were never set reads -1 and can be
     * told apart from a measured 0; Page uses the same default.
     */
    public double gpuUsageAverage = -1;
    public double gpuUsageMax = -1;
    public double memoryUsageAverage;
    public double memoryUsageMax;
    public int requestCount;
    /**
     * LinkedHashMap keeps entries in the order they were put, so any ranking a producer builds
     * comes back in that order on iteration; null until setTopRequestURIs is called.
     */
    public LinkedHashMap<String, Long> topRequestURIs;
    /**
     * The three traffic figures are stored independently: nothing here keeps trafficTotal equal to
     * trafficSend plus trafficReceive, so a change to one leaves the others as they were.
     */
    public long trafficReceive;
    public long trafficSend;
    public long trafficTotal;
    public int locationCount;
    public LinkedHashMap<String, Long> topTrafficURIs;
    public long babelCount;
    /**
     * Scores are stored exactly as passed to their setters; no scale or range is applied here.
     */
    public double cpuScore;
    public double memoryScore;
    public double requestCountScore;
    public double trafficScore;
    public double locationScore;
    public double powerLevel;
    /**
     * Kept as a string, so no format is parsed or checked.
     */
    public String time;
    /**
     * Null until setTimeSlices is called.
     */
    public List<TimeSlice> timeSlices;

    static {
        // Passes a fixed id to Paladin.record once, when the class is first initialized and before
        // any instance exists; no field here depends on it.
        Paladin.record(6635155782627536691L);
    }

    public double getCpuUsageAverage() {
        return cpuUsageAverage;
    }

    public double getCpuUsageMax() {
        return cpuUsageMax;
    }

    public double getMemoryUsageAverage() {
        return memoryUsageAverage;
    }

    public double getMemoryUsageMax() {
        return memoryUsageMax;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public long getTrafficReceive() {
        return trafficReceive;
    }

    public long getTrafficSend() {
        return trafficSend;
    }

    public long getTrafficTotal() {
        return trafficTotal;
    }

    public int getLocationCount() {
        return locationCount;
    }

    public long getBabelCount() {
        return babelCount;
    }

    public double getCpuScore() {
        return cpuScore;
    }

    public double getMemoryScore() {
        return memoryScore;
    }

    public double getRequestCountScore() {
        return requestCountScore;
    }

    public double getTrafficScore() {
        return trafficScore;
    }

    public double getLocationScore() {
        return locationScore;
    }

    public double getPowerLevel() {
        return powerLevel;
    }

    public String getTime() {
        return time;
    }

    /**
     * Returns the stored list itself, so changes made through the result change this report.
     */
    public List<TimeSlice> getTimeSlices() {
        return timeSlices;
    }

    /**
     * Stores the caller's list rather than a copy, so later changes to that list show up here.
     */
    public void setTimeSlices(List<TimeSlice> timeSlices) {
        this.timeSlices = timeSlices;
    }

    /**
     * Returns the live map; callers that edit it edit this report.
     */
    public LinkedHashMap<String, Long> getTopRequestURIs() {
        return topRequestURIs;
    }

    public LinkedHashMap<String, Long> getTopTrafficURIs() {
        return topTrafficURIs;
    }

    public void setCpuUsageAverage(double cpuUsageAverage) {
        this.cpuUsageAverage = cpuUsageAverage;
    }

    public void setCpuUsageMax(double cpuUsageMax) {
        this.cpuUsageMax = cpuUsageMax;
    }

    public void setMemoryUsageAverage(double memoryUsageAverage) {
        this.memoryUsageAverage = memoryUsageAverage;
    }

    public void setMemoryUsageMax(double memoryUsageMax) {
        this.memoryUsageMax = memoryUsageMax;
    }

    public void setRequestCount(int requestCount) {
        this.requestCount = requestCount;
    }

    public void setTrafficReceive(long trafficReceive) {
        this.trafficReceive = trafficReceive;
    }

    public void setTrafficSend(long trafficSend) {
        this.trafficSend = trafficSend;
    }

    public void setTrafficTotal(long trafficTotal) {
        this.trafficTotal = trafficTotal;
    }

    public void setLocationCount(int locationCount) {
        this.locationCount = locationCount;
    }

    public void setBabelCount(long babelCount) {
        // When PatchProxy.isSupport finds a redirect for this method in changeQuickRedirect, the
        // boxed argument goes to accessDispatch and this body leaves the field untouched;
        // otherwise the value is assigned directly. Each guarded setter below follows this pattern
        // under its own method key.
        if (PatchProxy.isSupport(new Object[]{new Long(babelCount)}, this, changeQuickRedirect, false, "c0318bdd495a5a819432d562191b72c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(babelCount)}, this, changeQuickRedirect, false, "c0318bdd495a5a819432d562191b72c5");
        } else {
            this.babelCount = babelCount;
        }
    }

    public void setCpuScore(double cpuScore) {
        // Same check-then-assign shape as setBabelCount, with the double boxed as a Double for the
        // argument array.
        if (PatchProxy.isSupport(new Object[]{new Double(cpuScore)}, this, changeQuickRedirect, false, "c47d4a3793235d6f15bb8172cfe0bcac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Double(cpuScore)}, this, changeQuickRedirect, false, "c47d4a3793235d6f15bb8172cfe0bcac");
        } else {
            this.cpuScore = cpuScore;
        }
    }

    public void setMemoryScore(double memoryScore) {
        if (PatchProxy.isSupport(new Object[]{new Double(memoryScore)}, this, changeQuickRedirect, false, "049162370723355dfd720da47e739bbb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Double(memoryScore)}, this, changeQuickRedirect, false, "049162370723355dfd720da47e739bbb");
        } else {
            this.memoryScore = memoryScore;
        }
    }

    public void setRequestCountScore(double requestCountScore) {
        if (PatchProxy.isSupport(new Object[]{new Double(requestCountScore)}, this, changeQuickRedirect, false, "4ba99d35856c8f03aa4fabba19d34c55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Double(requestCountScore)}, this, changeQuickRedirect, false, "4ba99d35856c8f03aa4fabba19d34c55");
        } else {
            this.requestCountScore = requestCountScore;
        }
    }

    public void setTrafficScore(double trafficScore) {
        if (PatchProxy.isSupport(new Object[]{new Double(trafficScore)}, this, changeQuickRedirect, false, "bf4572072e391604fea0f8e0632df9d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Double(trafficScore)}, this, changeQuickRedirect, false, "bf4572072e391604fea0f8e0632df9d1");
        } else {
            this.trafficScore = trafficScore;
        }
    }

    public void setLocationScore(double locationScore) {
        if (PatchProxy.isSupport(new Object[]{new Double(locationScore)}, this, changeQuickRedirect, false, "4a76f9c8e18a9571270784557abda921", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Double(locationScore)}, this, changeQuickRedirect, false, "4a76f9c8e18a9571270784557abda921");
        } else {
            this.locationScore = locationScore;
        }
    }

    /**
     * Same redirect guard; powerLevel is assigned only when no redirect takes the call.
     */
    public void setPowerLevel(double powerLevel) {
        if (PatchProxy.isSupport(new Object[]{new Double(powerLevel)}, this, changeQuickRedirect, false, "0efb138c16a26d659899dc1103171147", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Double(powerLevel)}, this, changeQuickRedirect, false, "0efb138c16a26d659899dc1103171147");
        } else {
            this.powerLevel = powerLevel;
        }
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Keeps a reference to the caller's map, not a copy.
     */
    public void setTopRequestURIs(LinkedHashMap<String, Long> topRequestURIs) {
        this.topRequestURIs = topRequestURIs;
    }

    public void setTopTrafficURIs(LinkedHashMap<String, Long> topTrafficURIs) {
        this.topTrafficURIs = topTrafficURIs;
    }

    /**
     * Returns -1 unless setGpuUsageAverage has been called.
     */
    public double getGpuUsageAverage() {
        return gpuUsageAverage;
    }

    public double getGpuUsageMax() {
        return gpuUsageMax;
    }

    public void setGpuUsageAverage(double gpuUsageAverage) {
        this.gpuUsageAverage = gpuUsageAverage;
    }

    public void setGpuUsageMax(double gpuUsageMax) {
        this.gpuUsageMax = gpuUsageMax;
    }

    /**
     * Name-and-value pair; the name accessors and the value getter are private, so code outside
     * ThermalDetail reads and writes these through the public fields, or sets value through
     * setValue.
     */
    public static class Metric {
        /**
         * Redirect hook for Metric's own setValue; because setValue lives in Metric, a
         * TrafficSample instance still consults this field, not TrafficSample's.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public long value;

        private String getName() {
            return name;
        }

        private void setName(String arg) {
            name = arg;
        }

        private long getValue() {
            return value;
        }

        /**
         * Final, so every subclass, TrafficSample included, runs this exact check-then-assign body
         * for value.
         */
        public final void setValue(long arg) {
            if (PatchProxy.isSupport(new Object[]{new Long(arg)}, this, changeQuickRedirect, false, "a7f243bdf7129da176492a8b93716f10", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Long(arg)}, this, changeQuickRedirect, false, "a7f243bdf7129da176492a8b93716f10");
            } else {
                value = arg;
            }
        }
    }

    /**
     * Adds minimum, maximum and total to Metric's name and value; no setter checks that minimum is
     * at most maximum or how total relates to value.
     */
    public static final class TrafficSample extends Metric {
        /**
         * Hides Metric.changeQuickRedirect inside this class, so setMinimum, setMaximum and
         * setTotal consult this field while the inherited setValue consults Metric's.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        public long minimum;
        public long maximum;
        public long total;

        private long getMinimum() {
            return minimum;
        }

        /**
         * Assigns minimum unless a redirect registered in this class's changeQuickRedirect takes
         * the call.
         */
        public void setMinimum(long arg) {
            if (PatchProxy.isSupport(new Object[]{new Long(arg)}, this, changeQuickRedirect, false, "62393bcdcd582636ba3cb8c9dc73ad9d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Long(arg)}, this, changeQuickRedirect, false, "62393bcdcd582636ba3cb8c9dc73ad9d");
            } else {
                minimum = arg;
            }
        }

        private long getMaximum() {
            return maximum;
        }

        /**
         * Same guard for maximum; the stored value is not compared with minimum.
         */
        public void setMaximum(long arg) {
            if (PatchProxy.isSupport(new Object[]{new Long(arg)}, this, changeQuickRedirect, false, "8a1dff79f99f18b46d8bf744c4471e6e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Long(arg)}, this, changeQuickRedirect, false, "8a1dff79f99f18b46d8bf744c4471e6e");
            } else {
                maximum = arg;
            }
        }

        private long getTotal() {
            return total;
        }

        /**
         * Same guard for total, stored without reference to value, minimum or maximum.
         */
        public void setTotal(long arg) {
            if (PatchProxy.isSupport(new Object[]{new Long(arg)}, this, changeQuickRedirect, false, "a4c90aac3f5f98f46dd891a449f10f31", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Long(arg)}, this, changeQuickRedirect, false, "a4c90aac3f5f98f46dd891a449f10f31");
            } else {
                total = arg;
            }
        }

    }

    /**
     * Count paired with a score; setCount is private, so outside ThermalDetail the count is set
     * through the public field, while the score has a public final setter with the redirect check.
     */
    public static final class Usage {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long count;
        public double score;

        private long getCount() {
            return count;
        }

        private void setCount(long arg) {
            count = arg;
        }

        private double getScore() {
            return score;
        }

        /**
         * Final, and guarded like the other scored setters; with no redirect the score is stored
         * as given.
         */
        public final void setScore(double arg) {
            if (PatchProxy.isSupport(new Object[]{new Double(arg)}, this, changeQuickRedirect, false, "442504d9ab1627c69e50ce14b3468c39", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Double(arg)}, this, changeQuickRedirect, false, "442504d9ab1627c69e50ce14b3468c39");
            } else {
                score = arg;
            }
        }

    }

    @Keep
    public static class TimeSlice {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Human-readable start and end; they sit beside the numeric timestamps, and no code here
         * converts between the two forms.
         */
        public String startTime;
        public String endTime;
        /**
         * transient keeps both timestamps out of Java serialization and out of serializers that
         * skip transient fields, so a copy rebuilt from serialized data has them at 0 while the
         * string forms survive.
         */
        public transient long startTimestamp;
        public transient long endTimestamp;
        /**
         * Stored as given; nothing derives it from the timestamps or checks it against them, and
         * unlike them it is not transient, so it survives serialization.
         */
        public long duration;
        /**
         * Null until setPages is called; getPages returns this same list.
         */
        public List<Page> pages;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public long getStartTimestamp() {
            return startTimestamp;
        }

        public void setStartTimestamp(long startTimestamp) {
            // Redirect check as in the outer class, using TimeSlice's own changeQuickRedirect.
            if (PatchProxy.isSupport(new Object[]{new Long(startTimestamp)}, this, changeQuickRedirect, false, "432bf71d3c30881a166227565f065c10", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Long(startTimestamp)}, this, changeQuickRedirect, false, "432bf71d3c30881a166227565f065c10");
            } else {
                this.startTimestamp = startTimestamp;
            }
        }

        public long getEndTimestamp() {
            return endTimestamp;
        }

        /**
         * Unlike setStartTimestamp, assigns without a redirect check.
         */
        public void setEndTimestamp(long endTimeStamp) {
            this.endTimestamp = endTimeStamp;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            // Guarded like setStartTimestamp; a duration that disagrees with the timestamps is
            // accepted as is.
            if (PatchProxy.isSupport(new Object[]{new Long(duration)}, this, changeQuickRedirect, false, "bb5ae152f35f7d4ee809adff9db84ea2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Long(duration)}, this, changeQuickRedirect, false, "bb5ae152f35f7d4ee809adff9db84ea2");
            } else {
                this.duration = duration;
            }
        }

        public List<Page> getPages() {
            return pages;
        }

        public void setPages(List<Page> pages) {
            this.pages = pages;
        }

        @Keep
        public static class Page {

            /**
             * Page's own redirect hook, separate from TimeSlice's and ThermalDetail's, read by the
             * guarded setters below.
             */
            public static ChangeQuickRedirect changeQuickRedirect;
            public String pageName;
            public String pageId;
            /**
             * Null unless set; nothing here ties it to pageName or pageId.
             */
            public String fragmentName;
            public String startTime;
            public String endTime;
            /**
             * Transient like the slice timestamps, so serialized copies keep only startTime and
             * endTime.
             */
            public transient long startTimestamp;
            public transient long endTimestamp;
            /**
             * Stored as given and not derived from the timestamps.
             */
            public long duration;
            public double cpuUsageAverage;
            public double cpuUsageMax;
            /**
             * Same -1 default as the report-level GPU fields, so an unset page value reads -1
             * instead of 0.
             */
            public double gpuUsageAverage = -1;
            public double gpuUsageMax = -1;
            public double memoryUsageAverage;
            public double memoryUsageMax;
            public int requestCount;
            /**
             * Independent of trafficSend and trafficReceive, just as at report level.
             */
            public long trafficTotal;
            public int locationCount;
            public long trafficReceive;
            public long trafficSend;
            /**
             * Insertion-ordered maps, null until set; their setters store the caller's map itself.
             */
            public LinkedHashMap<String, Long> topRequestURIs;
            public LinkedHashMap<String, Long> topTrafficURIs;

            public String getPageName() {
                return pageName;
            }

            public void setPageName(String pageName) {
                this.pageName = pageName;
            }

            public String getPageId() {
                return pageId;
            }

            public void setPageId(String pageId) {
                this.pageId = pageId;
            }

            public String getFragmentName() {
                return fragmentName;
            }

            public void setFragmentName(String fragmentName) {
                this.fragmentName = fragmentName;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public long getStartTimestamp() {
                return startTimestamp;
            }

            public void setStartTimestamp(long startTimestamp) {
                // Redirect check against Page.changeQuickRedirect before assigning, the same
                // pattern as the outer setters.
                if (PatchProxy.isSupport(new Object[]{new Long(startTimestamp)}, this, changeQuickRedirect, false, "f87852df3549ebb4d5d2d7cf859f4d40", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(startTimestamp)}, this, changeQuickRedirect, false, "f87852df3549ebb4d5d2d7cf859f4d40");
                } else {
                    this.startTimestamp = startTimestamp;
                }
            }

            public long getEndTimestamp() {
                return endTimestamp;
            }

            public void setEndTimestamp(long endTimestamp) {
                // Same guard for the end timestamp; no check that it is not before the start.
                if (PatchProxy.isSupport(new Object[]{new Long(endTimestamp)}, this, changeQuickRedirect, false, "37c4597a74be908972f09c012dbc433a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(endTimestamp)}, this, changeQuickRedirect, false, "37c4597a74be908972f09c012dbc433a");
                } else {
                    this.endTimestamp = endTimestamp;
                }
            }

            public long getDuration() {
                return duration;
            }

            public void setDuration(long duration) {
                // Plain assignment with no redirect check, unlike the timestamp setters above.
                this.duration = duration;
            }

            public double getCpuUsageAverage() {
                return cpuUsageAverage;
            }

            public void setCpuUsageAverage(double cpuUsageAverage) {
                // Guarded by the Page redirect hook; the value is stored unchanged when no
                // redirect applies.
                if (PatchProxy.isSupport(new Object[]{new Double(cpuUsageAverage)}, this, changeQuickRedirect, false, "8a145cf8e7b512af1ef34a6a58b666eb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Double(cpuUsageAverage)}, this, changeQuickRedirect, false, "8a145cf8e7b512af1ef34a6a58b666eb");
                } else {
                    this.cpuUsageAverage = cpuUsageAverage;
                }
            }

            public double getCpuUsageMax() {
                return cpuUsageMax;
            }

            public void setCpuUsageMax(double cpuUsageMax) {
                if (PatchProxy.isSupport(new Object[]{new Double(cpuUsageMax)}, this, changeQuickRedirect, false, "f3f8becc36148bec2d4e747133556710", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Double(cpuUsageMax)}, this, changeQuickRedirect, false, "f3f8becc36148bec2d4e747133556710");
                } else {
                    this.cpuUsageMax = cpuUsageMax;
                }
            }

            public double getGpuUsageAverage() {
                return gpuUsageAverage;
            }

            public void setGpuUsageAverage(double gpuUsageAverage) {
                // Guarded setter; once called with any value, including 0, the -1 default no
                // longer shows.
                if (PatchProxy.isSupport(new Object[]{new Double(gpuUsageAverage)}, this, changeQuickRedirect, false, "106cf4dd2a020d99dbe168aadc50e436", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Double(gpuUsageAverage)}, this, changeQuickRedirect, false, "106cf4dd2a020d99dbe168aadc50e436");
                } else {
                    this.gpuUsageAverage = gpuUsageAverage;
                }
            }

            public double getGpuUsageMax() {
                return gpuUsageMax;
            }

            public void setGpuUsageMax(double gpuUsageMax) {
                if (PatchProxy.isSupport(new Object[]{new Double(gpuUsageMax)}, this, changeQuickRedirect, false, "ebe7fe4e23f4d2a2388417eb017f4063", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Double(gpuUsageMax)}, this, changeQuickRedirect, false, "ebe7fe4e23f4d2a2388417eb017f4063");
                } else {
                    this.gpuUsageMax = gpuUsageMax;
                }
            }

            public double getMemoryUsageAverage() {
                return memoryUsageAverage;
            }

            public void setMemoryUsageAverage(double memoryUsageAverage) {
                // Same guard; memory figures are stored without range checks, and the average is
                // not compared with the maximum.
                if (PatchProxy.isSupport(new Object[]{new Double(memoryUsageAverage)}, this, changeQuickRedirect, false, "64f1c0277b361763fc744f3c519042ab", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Double(memoryUsageAverage)}, this, changeQuickRedirect, false, "64f1c0277b361763fc744f3c519042ab");
                } else {
                    this.memoryUsageAverage = memoryUsageAverage;
                }
            }

            public double getMemoryUsageMax() {
                return memoryUsageMax;
            }

            public void setMemoryUsageMax(double memoryUsageMax) {
                if (PatchProxy.isSupport(new Object[]{new Double(memoryUsageMax)}, this, changeQuickRedirect, false, "7babb4ce61ae7ad6ef9c07ec6b4f3e65", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Double(memoryUsageMax)}, this, changeQuickRedirect, false, "7babb4ce61ae7ad6ef9c07ec6b4f3e65");
                } else {
                    this.memoryUsageMax = memoryUsageMax;
                }
            }

            public int getRequestCount() {
                return requestCount;
            }

            /**
             * Plain assignment; negative counts are not rejected.
             */
            public void setRequestCount(int requestCount) {
                this.requestCount = requestCount;
            }

            public long getTrafficTotal() {
                return trafficTotal;
            }

            public void setTrafficTotal(long trafficTotal) {
                // Guarded like the usage setters; the total is not recomputed from send and
                // receive.
                if (PatchProxy.isSupport(new Object[]{new Long(trafficTotal)}, this, changeQuickRedirect, false, "6cc4ef39eb3058bfebda9202560680f0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(trafficTotal)}, this, changeQuickRedirect, false, "6cc4ef39eb3058bfebda9202560680f0");
                } else {
                    this.trafficTotal = trafficTotal;
                }
            }

            public int getLocationCount() {
                return locationCount;
            }

            public void setLocationCount(int locationCount) {
                this.locationCount = locationCount;
            }

            public long getTrafficReceive() {
                return trafficReceive;
            }

            public void setTrafficReceive(long trafficReceive) {
                // Guarded; a change here does not update trafficTotal.
                if (PatchProxy.isSupport(new Object[]{new Long(trafficReceive)}, this, changeQuickRedirect, false, "e7d36d295b1e4ff0d01911cde7eac81e", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(trafficReceive)}, this, changeQuickRedirect, false, "e7d36d295b1e4ff0d01911cde7eac81e");
                } else {
                    this.trafficReceive = trafficReceive;
                }
            }

            public long getTrafficSend() {
                return trafficSend;
            }

            public void setTrafficSend(long trafficSend) {
                // Guarded; a change here does not update trafficTotal either.
                if (PatchProxy.isSupport(new Object[]{new Long(trafficSend)}, this, changeQuickRedirect, false, "5bc1a6d77cc802f8247a625ef75d5892", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Long(trafficSend)}, this, changeQuickRedirect, false, "5bc1a6d77cc802f8247a625ef75d5892");
                } else {
                    this.trafficSend = trafficSend;
                }
            }

            /**
             * Returns the live map, so edits through it change this page.
             */
            public LinkedHashMap<String, Long> getTopRequestURIs() {
                return topRequestURIs;
            }

            public void setTopRequestURIs(LinkedHashMap<String, Long> topRequestURIs) {
                this.topRequestURIs = topRequestURIs;
            }

            public LinkedHashMap<String, Long> getTopTrafficURIs() {
                return topTrafficURIs;
            }

            /**
             * Keeps a reference to the caller's map rather than a copy.
             */
            public void setTopTrafficURIs(LinkedHashMap<String, Long> topTrafficURIs) {
                this.topTrafficURIs = topTrafficURIs;
            }
        }
    }
}
