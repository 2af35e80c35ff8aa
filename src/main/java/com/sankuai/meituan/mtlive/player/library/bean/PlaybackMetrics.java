/*
 * Collects playback-start and stall statistics for one playback and flattens them into two report
 * maps. Callers record a start result with optional first-frame timings, a duration, and start/end
 * spans for buffering and missing frames. fillReport then writes numeric values into the items map
 * and JSON or string-encoded values into the details map. reset clears everything between
 * playbacks. Subclasses reuse the span lists and override fillReport and reset to add their own
 * keys.
 */
package com.sankuai.meituan.mtlive.player.library.bean;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaybackMetrics {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Report keys used by fillReport; PLAY_START_RESULT, PLAY_DURATION and FIRST_VIDEO_FRAME go
     * into items, and the others go into details.
     */
    public static final String PLAY_START_RESULT = "MT_LIVE_PLAY_START_RESULT";
    public static final String PLAY_DURATION = "MT_LIVE_PLAY_DURATION";
    public static final String BUFFERING = "MT_LIVE_BUFFERING";
    public static final String FRAME_MISSING = "MT_LIVE_FRAME_MISSING";
    public static final String FIRST_VIDEO_FRAME = "MT_LIVE_FIRST_VIDEO_FRAME";
    public static final String FIRST_FRAME_DNS_COST = "MT_LIVE_FIRST_FRAME_DNS_COST";
    public static final String OPEN_INPUT = "MT_LIVE_OPEN_INPUT";
    public static final String FIND_STREAM_INFO = "MT_LIVE_FIND_STREAM_INFO";
    public static final String COMPONENT_OPEN = "MT_LIVE_COMPONENT_OPEN";
    public static final String FIRST_FRAME_READ = "MT_LIVE_FIRST_FRAME_READ";
    public static final String FIRST_FRAME_DECODE = "MT_LIVE_FIRST_FRAME_DECODE";
    public static final String FIRST_FRAME_BEFORE_RENDER = "MT_LIVE_FIRST_FRAME_BEFORE_RENDER";

    /**
     * Values of playStartResult; it stays STATE_UNKNOWN until onPlayStartResult runs, and reset
     * returns it there.
     */
    public static final int STATE_STARTED = 1;
    public static final int STATE_FAILED = -1;
    public static final int STATE_UNKNOWN = 0;

    /**
     * One shared Gson instance serializes every span list; the annotations on TimeSpan rename its
     * fields to "start" and "end".
     */
    public static final Gson GSON = new Gson();

    public int playStartResult = STATE_UNKNOWN;
    public long playDuration = 0L;
    public List<TimeSpan> bufferingRanges = new ArrayList<>();
    public List<TimeSpan> frameMissingRanges = new ArrayList<>();
    /**
     * Keyed by "MTLIVE_" names supplied by the caller; reset sets it to null, so any code reading
     * it must check for null.
     */
    public Map<String, Float> firstFrameTimings = new HashMap<>();

    /**
     * A start/end pair; nothing here checks the order of the two values.
     */
    static final class TimeSpan {

        @SerializedName("start")
        public long startTime;

        @SerializedName("end")
        public long endTime;

        public TimeSpan(long start, long end) {
            startTime = start;
            endTime = end;
        }
    }

    public final void addFrameMissing(long start, long end) {
        frameMissingRanges.add(new TimeSpan(start, end));
    }

    /**
     * Marks the result without timings, so any earlier timings stay in the map.
     */
    private void markPlayStarted(boolean isSuccess) {
        onPlayStartResult(isSuccess, null);
    }

    /**
     * A failed start leaves firstFrameTimings untouched. A successful one merges the given
     * timings, overwriting equal keys, and recreates the map if reset had nulled it.
     */
    public final void onPlayStartResult(boolean isSuccess, Map<String, Float> timings) {
        if (isSuccess) {
            playStartResult = STATE_STARTED;
            if (timings != null) {
                if (firstFrameTimings == null) {
                    firstFrameTimings = new HashMap<>();
                }
                firstFrameTimings.putAll(timings);
            }
        } else {
            playStartResult = STATE_FAILED;
        }
    }


    /**
     * The cast drops the fraction, so 1234.9 becomes 1234.
     */
    private void setPlayDuration(float duration) {
        playDuration = (long) duration;
    }

    public final void addBuffering(long start, long end) {
        bufferingRanges.add(new TimeSpan(start, end));
    }

    /**
     * Only adds keys, so other existing entries in items and details are kept and equal keys are
     * overwritten. Empty span lists add no key, and the report then has no BUFFERING or
     * FRAME_MISSING entry.
     */
    public void fillReport(HashMap<String, Object> items, HashMap<String, String> details) {
        items.put(PLAY_START_RESULT, playStartResult);
        items.put(PLAY_DURATION, playDuration);

        if (bufferingRanges.size() > 0) {
            // For spans (100, 250) and (400, 420) this stores
            // [{"start":100,"end":250},{"start":400,"end":420}].
            details.put(BUFFERING, toJson(bufferingRanges));
        }

        if (frameMissingRanges.size() > 0) {
            details.put(FRAME_MISSING, toJson(frameMissingRanges));
        }
        // the timing map uses "MTLIVE_" keys, the report uses "MT_LIVE_" keys
        if (firstFrameTimings != null) {
            if (firstFrameTimings.containsKey("MTLIVE_FIRST_VIDEO_FRAME")) {
                // Only this timing goes into items, as the Float itself; the timings below go into
                // details as strings.
                items.put(FIRST_VIDEO_FRAME, firstFrameTimings.get("MTLIVE_FIRST_VIDEO_FRAME"));
            }
            if (firstFrameTimings.containsKey("MTLIVE_FIRST_FRAME_DNS_COST")) {
                // String.valueOf on a Float gives text such as "12.5"; a key mapped to null gives
                // "null".
                details.put(FIRST_FRAME_DNS_COST, String.valueOf(firstFrameTimings.get("MTLIVE_FIRST_FRAME_DNS_COST")));
            }
            if (firstFrameTimings.containsKey("MTLIVE_OPEN_INPUT")) {
                details.put(OPEN_INPUT, String.valueOf(firstFrameTimings.get("MTLIVE_OPEN_INPUT")));
            }
            if (firstFrameTimings.containsKey("MTLIVE_FIND_STREAM_INFO")) {
                details.put(FIND_STREAM_INFO, String.valueOf(firstFrameTimings.get("MTLIVE_FIND_STREAM_INFO")));
            }
            if (firstFrameTimings.containsKey("MTLIVE_COMPONENT_OPEN")) {
                details.put(COMPONENT_OPEN, String.valueOf(firstFrameTimings.get("MTLIVE_COMPONENT_OPEN")));
            }
            if (firstFrameTimings.containsKey("MTLIVE_FIRST_FRAME_READ")) {
                details.put(FIRST_FRAME_READ, String.valueOf(firstFrameTimings.get("MTLIVE_FIRST_FRAME_READ")));
            }
            if (firstFrameTimings.containsKey("MTLIVE_FIRST_FRAME_DECODE")) {
                details.put(FIRST_FRAME_DECODE, String.valueOf(firstFrameTimings.get("MTLIVE_FIRST_FRAME_DECODE")));
            }

            if (firstFrameTimings.containsKey("MTLIVE_FIRST_FRAME_BEFORE_RENDER")) {
                details.put(FIRST_FRAME_BEFORE_RENDER, String.valueOf(firstFrameTimings.get("MTLIVE_FIRST_FRAME_BEFORE_RENDER")));
            }
        }
    }

    public final String toJson(Object obj) {
        // Null gives an empty string instead of Gson's "null" literal.
        if (obj == null) return "";
        return GSON.toJson(obj);
    }

    private List<TimeSpan> getBufferingRanges() {
        return bufferingRanges;
    }

    private List<TimeSpan> getFrameMissingRanges() {
        return frameMissingRanges;
    }

    /**
     * The lists are cleared in place rather than replaced, so any outside reference to them also
     * sees them empty.
     */
    public void reset() {
        frameMissingRanges.clear();
        bufferingRanges.clear();
        playDuration = 0L;
        playStartResult = STATE_UNKNOWN;
        firstFrameTimings = null;
    }
}
