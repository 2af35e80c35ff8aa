package com.sankuai.meituan.location.collector.locator.gps.algo;

/**
 * Judges GPS usability from the satellite signal and the latest fix: GOOD when at least
 * MIN_GOOD_SATELLITES satellites exceed 25 dB and the average SNR reaches MIN_AVG_SNR, or when a
 * fix arrived within FRESH_FIX_MS; WEAK when satellites are heard but too weakly; NONE without any.
 */
public class GpsQualityJudge {

    public static final int GOOD = 0;
    public static final int WEAK = 1;
    public static final int NONE = 2;

    private static final int MIN_GOOD_SATELLITES = 4;
    private static final int MIN_AVG_SNR = 20;
    private static final long FRESH_FIX_MS = 5000;

    public static int judge(int avgSnr, int goodSnrCount, GpsSpeedSample lastFix) {
        if (goodSnrCount >= MIN_GOOD_SATELLITES && avgSnr >= MIN_AVG_SNR) {
            return GOOD;
        }
        if (lastFix != null && lastFix.time > 0 && System.currentTimeMillis() - lastFix.time <= FRESH_FIX_MS) {
            return GOOD;
        }
        return avgSnr > 0 ? WEAK : NONE;
    }
}
