/*
 * Turns strings like "07:00:00-09:00:00" into second-of-day ranges sorted by start. For each log,
 * sampleFilterLog checks whether the current time falls in one of them. If it does, it scales the
 * log's "$sample_rate" option by the normal or thermal rate and returns the matching filter flag.
 * findMatchingTimePeriod keeps its last answer in an immutable PeriodState that is swapped whole,
 * so the range list is scanned again only when the matched period ends or the next one starts. Any
 * malformed entry, or one whose end comes before its start, sets alwaysSample, and then every log
 * passes through untouched.
 */
package com.meituan.android.common.kitefly;

import android.util.Pair;

import com.meituan.metrics.util.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 时段采样器
 * 支持在特定时间段内应用埋点日志周期采样率
 * 格式: "HH:MM:SS-HH:MM:SS"
 * 示例: "07:00:00-09:00:00"
 */
public class PeriodSampler {
    public static final String TAG = "PeriodSampler";
    /**
     * Once true, sampleFilterLog returns false at once for every log. Only addTimePeriodInternal
     * sets it in this class, and nothing here clears it.
     */
    public volatile boolean alwaysSample;
    /**
     * Multiplier used outside thermal throttling; thermalSampleRate replaces it while the device
     * is throttling.
     */
    public double normalizedSampleRate;
    public double thermalSampleRate;
    /**
     * Value sampleFilterLog returns for an in-period log; isFilterThermalPeriod is the one used
     * under throttling.
     */
    public boolean isFilterNormalPeriod;
    public boolean isFilterThermalPeriod;

    // 使用不可变的数据结构一次性更新
    public AtomicReference<PeriodState> state;
    /**
     * Pairs of start and end second of day, both inclusive, filled only in the constructor and
     * sorted by start.
     */
    public List<Pair<Integer, Integer>> timePeriods;

    /**
     * Millisecond timestamp for which cachedSecondOfDay was last computed; 0 forces the first
     * computation.
     */
    public volatile long lastSecondOfDayCalculationTime = 0L;
    public volatile int cachedSecondOfDay = 0;
    public Object timeCacheLock = new Object();
    public static final long MILLIS_PER_SECOND = 1000L;
    public static final int SECONDS_PER_DAY = 86400;

    public PeriodSampler(List<String> periods, double normalizedSampleRate, double thermalSampleRate, boolean isFilterNormalPeriod, boolean isFilterThermalPeriod) {
        this.lastSecondOfDayCalculationTime = 0L;
        this.cachedSecondOfDay = 0;
        this.timeCacheLock = new Object();
        // Both times are 0, so the first lookup can take neither fast path and always scans the
        // list.
        this.state = new AtomicReference<>(new PeriodState(null, 0L, null, 0L));
        this.timePeriods = new ArrayList<>();
        this.normalizedSampleRate = normalizedSampleRate;
        this.thermalSampleRate = thermalSampleRate;
        this.isFilterNormalPeriod = isFilterNormalPeriod;
        this.isFilterThermalPeriod = isFilterThermalPeriod;
        if (periods != null && !periods.isEmpty()) {
            for (String period : periods) {
                this.addTimePeriodInternal(period);
            }

            // Sorted by start because the scan stops at the first containing period, so among
            // overlapping periods the earliest-starting one is reported.
            if (this.timePeriods.size() > 1) {
                Collections.sort(this.timePeriods, (a, b) -> Integer.compare((Integer)a.first, (Integer)b.first));
            }
        }

        Logger.getBabelLogger().d("PeriodSampler", "PeriodSampler: normalizedSampleRate:" + normalizedSampleRate + ",thermalSampleRate:" + thermalSampleRate + ",isFilterNormalPeriod:" + isFilterNormalPeriod + ",isFilterThermalPeriod:" + isFilterThermalPeriod);
    }

    private void addTimePeriodInternal(String timePeriod) {
        if (timePeriod != null && !timePeriod.isEmpty()) {
            // "07:00:00-09:00:00" yields two parts; a bare "07:00:00" or one with an extra dash
            // does not, and sampling is turned off.
            String[] parts = timePeriod.split("-");
            if (parts.length != 2) {
                this.alwaysSample = true;
            } else {
                try {
                    String startTime = parts[0].trim();
                    String endTime = parts[1].trim();
                    int startSecond = this.parseTime(startTime);
                    int endSecond = this.parseTime(endTime);
                    // Equal start and end gives a one-second period; a range across midnight such
                    // as "23:00:00-01:00:00" is rejected here.
                    if (endSecond < startSecond) {
                        this.alwaysSample = true;
                    } else {
                        this.timePeriods.add(new Pair(startSecond, endSecond));
                        Logger.getBabelLogger().d("PeriodSampler", "Added time period: " + startSecond + "-" + endSecond);
                    }
                } catch (IllegalArgumentException e) {
                    this.alwaysSample = true;
                }

            }
        } else {
            this.alwaysSample = true;
        }
    }

    /**
     * Returns the configured filter flag for the active thermal state when the log is in a period
     * and its tag is subject to period sampling; returns false in all other cases.
     */
    public boolean sampleFilterLog(Log log) {
        if (this.alwaysSample) {
            return false;
        } else {
            boolean result = false;
            try {
                // White-listed tags are never marked or rescaled.
                if (TypeConfig.getsInstance().isWhiteListPeriodSample(log.tag)) {
                    Logger.getBabelLogger().d("PeriodSampler", "sampleFilterLog: isWhiteListPeriodSample tag:" + log.tag);
                    return result;
                }

                if (!TypeConfig.getsInstance().shouldApplyPeriodSampling(log.tag)) {
                    return result;
                }

                Pair<Integer, Integer> matchingPeriod = this.findMatchingTimePeriod();
                if (null == matchingPeriod) {
                    return result;
                }

                // Throttling counts only when the feature is enabled and the device reports
                // throttling.
                boolean isThermalActive = TypeConfig.getsInstance().getEnableThermalThrottling() && TypeConfig.getsInstance().isDeviceThermalThrottling();
                // Marked before the option check, so a log without options is still flagged as
                // sampled.
                log.innerProperty.afterSample = true;
                if (log.option != null) {
                    Object sampleRateObj = log.option.get("$sample_rate");
                    // Example: an existing Double rate of 0.5 with a period rate of 0.2 becomes
                    // 0.1. A missing or non-Double value is overwritten with the period rate
                    // alone.
                    double finalPeriodSampleRate = isThermalActive ? this.thermalSampleRate : this.normalizedSampleRate;
                    if (sampleRateObj instanceof Double) {
                        double finalSampleRate = (Double)sampleRateObj * finalPeriodSampleRate;
                        log.option.put("$sample_rate", finalSampleRate);
                    } else {
                        log.option.put("$sample_rate", finalPeriodSampleRate);
                    }
                }

                return isThermalActive ? this.isFilterThermalPeriod : this.isFilterNormalPeriod;
            } catch (Exception e) {
                return result;
            }
        }
    }

    /**
     * Returns the period containing now, or null, and rescans only when the cached state has
     * expired.
     */
    private Pair<Integer, Integer> findMatchingTimePeriod() {
        if (this.timePeriods.isEmpty()) {
            return null;
        } else {
            long currentMillis = TimeUtil.currentTimeMillisSNTP();
            PeriodState currentState = (PeriodState)this.state.get();
            // Inside a matched period the cached pair is valid until endTimeMs.
            if (currentState.period != null && currentMillis < currentState.endTimeMs) {
                return currentState.period;
            } else if (currentMillis < currentState.nextCheckMs) {
                return currentState.lastMatched;
            } else {
                int currentSecond = this.getCurrentSecondOfDay(currentMillis);
                // Starts at one full day, so with no upcoming start the next rescan happens in 24
                // hours.
                int minDelaySeconds = 86400;
                Pair<Integer, Integer> foundPeriod = null;
                long endTimeMs = 0L;
                Iterator<Pair<Integer, Integer>> iterator = timePeriods.iterator();
                while (iterator.hasNext()) {
                    Pair<Integer, Integer> period = iterator.next();
                    if (this.isInPeriod(currentSecond, period)) {
                        foundPeriod = period;
                        // Adds 1 because the end is inclusive. For 07:00:00-09:00:00 (25200–32400)
                        // at second 32000, this is 401 s, valid until 09:00:01.
                        minDelaySeconds = (Integer)period.second - currentSecond + 1;
                        endTimeMs = currentMillis + (long)minDelaySeconds * MILLIS_PER_SECOND;
                        break;
                    }
                    // Reached only for periods not containing now; it tracks the nearest upcoming
                    // start.
                    int delaySeconds = this.calculateSecondsToStart(currentSecond, period);
                    if (delaySeconds < minDelaySeconds) {
                        minDelaySeconds = delaySeconds;
                    }
                }

                // On a match minDelaySeconds holds the remaining time, so nextCheckMs equals
                // endTimeMs.
                long newNextCheckMs = currentMillis + (long)minDelaySeconds * MILLIS_PER_SECOND;
                PeriodState newState = new PeriodState(foundPeriod, endTimeMs, foundPeriod, newNextCheckMs);
                // Plain set, not compare-and-set: concurrent rescans store equivalent states and
                // the last write stands.
                this.state.set(newState);
                Logger.getBabelLogger().d("PeriodSampler", "findMatchingTimePeriod:end: newNextCheckMs:" + newNextCheckMs + ",matched:" + foundPeriod);
                return foundPeriod;
            }
        }
    }

    /**
     * Converts a timestamp to local second of day and reuses the value for calls under 1000 ms
     * after the last one. The check is repeated inside the lock so only one thread recomputes.
     */
    private int getCurrentSecondOfDay(long currentTimestamp) {
        if (currentTimestamp - this.lastSecondOfDayCalculationTime < 1000L) {
            return this.cachedSecondOfDay;
        } else {
            synchronized(this.timeCacheLock) {
                if (currentTimestamp - this.lastSecondOfDayCalculationTime < 1000L) {
                    return this.cachedSecondOfDay;
                } else {
                    // Uses the default time zone, so periods follow local wall-clock time. Fields
                    // 11, 12 and 13 are HOUR_OF_DAY, MINUTE and SECOND, so 07:30:15 gives 27015.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(currentTimestamp);
                    int seconds = calendar.get(11) * 3600 + calendar.get(12) * 60 + calendar.get(13);
                    this.cachedSecondOfDay = seconds;
                    this.lastSecondOfDayCalculationTime = currentTimestamp;
                    return this.cachedSecondOfDay;
                }
            }
        }
    }

    /**
     * Both bounds are inclusive.
     */
    private boolean isInPeriod(int currentSecond, Pair<Integer, Integer> period) {
        return currentSecond >= (Integer)period.first && currentSecond <= (Integer)period.second;
    }

    /**
     * Seconds until the period's next start, wrapping to tomorrow once today's start has passed:
     * at 32401 with start 25200 it gives 86400 − 32401 + 25200 = 79199.
     */
    private int calculateSecondsToStart(int currentSecond, Pair<Integer, Integer> period) {
        if (currentSecond < (Integer)period.first) {
            return (Integer)period.first - currentSecond;
        } else {
            int secondsUntilMidnight = 86400 - currentSecond;
            int secondsFromMidnightToStart = (Integer)period.first;
            return secondsUntilMidnight + secondsFromMidnightToStart;
        }
    }

    /**
     * "09:00:00" gives 32400. Single digits such as "9:0:0" are accepted; "24:00:00" and
     * "12:60:00" throw IllegalArgumentException.
     */
    private int parseTime(String timeStr) {
        if (timeStr != null && !timeStr.isEmpty()) {
            String[] parts = timeStr.split(":");
            if (parts.length != 3) {
                throw new IllegalArgumentException("Invalid time format. Expected HH:MM:SS");
            } else {
                try {
                    int hours = Integer.parseInt(parts[0]);
                    int minutes = Integer.parseInt(parts[1]);
                    int seconds = Integer.parseInt(parts[2]);
                    if (hours >= 0 && hours <= 23 && minutes >= 0 && minutes <= 59 && seconds >= 0 && seconds <= 59) {
                        return hours * 3600 + minutes * 60 + seconds;
                    } else {
                        throw new IllegalArgumentException(String.format("Invalid time values: %d:%d:%d", hours, minutes, seconds));
                    }
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("Time contains non-numeric characters", e);
                }
            }
        } else {
            throw new IllegalArgumentException("Time cannot be null or empty");
        }
    }

    // 内部数据类，确保线程安全的状态
    private static class PeriodState {
        /**
         * A null period means no match; the fields are never changed after construction, only the
         * whole object is replaced.
         */
        public Pair<Integer, Integer> period;
        public long endTimeMs;
        public Pair<Integer, Integer> lastMatched;
        public long nextCheckMs;

        public PeriodState(Pair<Integer, Integer> period,
                    long endTimeMs,
                    Pair<Integer, Integer> lastMatched,
                    long nextCheckMs) {
            this.period = period;
            this.endTimeMs = endTimeMs;
            this.lastMatched = lastMatched;
            this.nextCheckMs = nextCheckMs;
        }
    }
}
