/*
 * Decides whether MTWebView startup should be throttled. It parses the configured JSON list of
 * peak periods, matches the current time of day against them, and compares a per-process random
 * roll with the matching period's pass ratio. A consecutive-throttle count limits this: throttling
 * is considered only while the count from O() is below N(), and e() receives the count plus one
 * after a throttle or 0 otherwise. fixedTimeMillis and randomRoll are shared static state that
 * overrideState can pin.
 */
package com.meituan.mtwebkit.internal;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MTWebViewTrafficShaper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static long fixedTimeMillis = -1;//只使用一天中小时、分钟、秒计算（毫秒转换的时间），时区为零时区
    /**
     * Drawn once per class load in [0, 1), so one process gets the same answer for a given period
     * every time it asks.
     */
    public static double  randomRoll;
    public static SimpleDateFormat dateFormat;

    static {
        Paladin.record(-4245786528956261959L);
        randomRoll = new Random().nextDouble();
    }

    public static final class PeakPeriod {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Bounds in milliseconds; a time matches when startMillis <= now < endMillis, so a period
         * whose start is after its end never matches.
         */
        public long startMillis;
        public long endMillis;
        public double passRatio;
    }

    private static class ParsePeakPeriodException extends Exception {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ParsePeakPeriodException(Throwable throwable) {
            super(throwable);
        }
    }

    /**
     * 判断是否需要对MTWebView启动进行限流
     *
     * @return true: 对MTWebView启动限流；false: 不对MTWebView启动限流
     */
    public static boolean shouldThrottle() {
        if (PatchProxy.isSupport(new Object[0], (Object) null, changeQuickRedirect, true,
                "1aa7c560866244b869758b2050613715", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], (Object) null, changeQuickRedirect, true,
                    "1aa7c560866244b869758b2050613715")).booleanValue();
        }

        boolean shouldThrottle = false;
        long nowMillis = (fixedTimeMillis == -1) ? System.currentTimeMillis() : fixedTimeMillis;
        // Milliseconds since midnight UTC, e.g. 01:30:00 UTC gives 5,400,000.
        long nowDayMillis = nowMillis % (24 * 3600 * 1000);
        int throttleCount = MTWebViewConfigManager.O();
        if (throttleCount < MTWebViewConfigManager.N()) {
            try {
                List<PeakPeriod> tts = parsePeakPeriods();
                if (tts != null) {
                    for (PeakPeriod period : tts) {
                        // Every matching period is checked in order and the last one wins.
                        // Example: passRatio 0.3 with roll 0.5 throttles; passRatio 1.0 never
                        // throttles.
                        if (period.startMillis <= nowDayMillis && period.endMillis > nowDayMillis) {
                            if (randomRoll > period.passRatio) {
                                shouldThrottle = true;
                            } else {
                                shouldThrottle = false;
                            }
                        }
                    }
                }
            } catch (ParsePeakPeriodException e) {
                e.printStackTrace();
                // A config that cannot be parsed throttles rather than letting startup through.
                shouldThrottle = true;
            }
        }
        // 限流时累加计数，否则清零
        MTWebViewConfigManager.e(shouldThrottle ? throttleCount + 1 : 0);
        return shouldThrottle;
    }

    private static void overrideState(long nowMillis, double randomValue) {
        fixedTimeMillis = nowMillis;
        randomRoll = randomValue;
    }

    private static List<PeakPeriod> parsePeakPeriods() throws ParsePeakPeriodException {
        if (PatchProxy.isSupport(new Object[0], (Object) null, changeQuickRedirect, true, "0e8d8e797b32bed9fc0032ccd81d8006", 4611686018427387904L)) {
            return (List<PeakPeriod>) PatchProxy.accessDispatch(new Object[0], (Object) null, changeQuickRedirect, true, "0e8d8e797b32bed9fc0032ccd81d8006");
        }

        String jsonPeakPeriods = MTWebViewConfigManager.M();
        if (TextUtils.isEmpty(jsonPeakPeriods)) {
            // No config means no periods, so shouldThrottle does not throttle; an empty JSON array
            // has the same effect.
            return null;
        }
        try {
            // Created lazily and kept in a static field that all calls share.
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
            }
            JSONArray arr = new JSONArray(jsonPeakPeriods);
            List<PeakPeriod> tts = new ArrayList<PeakPeriod>();
            for (int i = 0; i < arr.length(); i++) {
                JSONObject js_tt = arr.getJSONObject(i);
                PeakPeriod tt = new PeakPeriod();
                // Each element must hold start_time, end_time and pass_ratio; a missing key or a
                // time not in HH:mm:ss form aborts the whole parse.
                tt.startMillis = dateFormat.parse(js_tt.getString("start_time")).getTime();
                tt.endMillis = dateFormat.parse(js_tt.getString("end_time")).getTime();
                tt.passRatio = js_tt.getDouble("pass_ratio");
                tts.add(tt);
            }
            return tts;
        } catch (Throwable tr) {
            throw new ParsePeakPeriodException(tr);
        }
    }
}
