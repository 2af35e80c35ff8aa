/*
 * Grades a page's recorded fill rates and layout timing into result codes, which the lifecycle
 * pause handler uses to decide whether to report an FMP time or a failure. judgeFillRate looks
 * only at fill rates and fill weight. judgeLayout also requires the last layout to be old enough,
 * and looser fill rates demand longer quiet periods.
 */
package com.meituan.android.fmp;

import android.util.Log;

import com.meituan.android.fmp.bean.FillRateJudgeBean;
import com.meituan.android.paladin.Paladin;

/**
 * 填充率与布局判断，判断 fmp 正确性
 */
public final class FmpJudge {
    public static final int RESULT_INVALID = -1;
    public static final int RESULT_PASS = 0;
    public static final int RESULT_WEAK = 1;
    public static final int RESULT_FAIL = 2;

    public static final int WIDTH_RATE_STRICT = 60;
    public static final int HEIGHT_RATE_STRICT = 90;

    public static final int WIDTHRATE_THRESHOLD = 60;
    public static final int HEIGHTRATE_THRESHOLD = 80;

    public static final int WIDTH_RATE_LOW = 50;
    public static final int HEIGHT_RATE_HIGH = 70;
    public static final int LAYOUT_DELAY_SHORT = 1000;

    public static final int WIDTH_RATE_MID = 50;
    public static final int HEIGHT_RATE_MID = 50;
    public static final int LAYOUT_DELAY_MID = 2000;

    public static final int WIDTH_RATE_MIN = 33;
    public static final int HEIGHT_RATE_MIN = 10;
    public static final int LAYOUT_DELAY_LONG = 3000;

    public static final int WIDTH_RATE_MIN_SECONDARY = 33;
    public static final int HEIGHT_RATE_TINY = 5;
    public static final int LAYOUT_DELAY_MAX = 5000;

    static {
        Paladin.record(-7938685768689114052L);
    }

    /**
     * 宽高填充率均达到严格标准为 Pass；达到次一级标准时 fillWeight > 2 为 Pass，其余为 Weak
     */
    public static int judgeFillRate(FillRateJudgeBean fillRateJudgeBean) {
        if (fillRateJudgeBean == null) {
            return RESULT_INVALID;
        }
        final int widthRate = fillRateJudgeBean.widthFillRate;
        final int heightRate = fillRateJudgeBean.heightFillRate;
        final int fillWeight = fillRateJudgeBean.fillWeight;
        Log.d("fmp_fill_rate", widthRate + " " + heightRate);

        // E.g. width 70 and height 85 miss the strict tier but meet the second, so a fillWeight of
        // 3 gives PASS and 2 gives WEAK; a width of 55 fails outright.
        if (widthRate >= WIDTH_RATE_STRICT && heightRate >= HEIGHT_RATE_STRICT) {
            return RESULT_PASS;
        } else if (widthRate >= WIDTHRATE_THRESHOLD && heightRate >= HEIGHTRATE_THRESHOLD) {
            if (fillWeight > 2) {
                return RESULT_PASS;
            } else {
                return RESULT_WEAK;
            }
        } else {
            return RESULT_FAIL;
        }
    }

    /**
     * 根据填充率，布局次数及填充时间，判断FMP是否有效。
     *
     * @param judgeBean 布局判断所需要的数据
     * @return FMP 有效返回 RESULT_PASS，无效返回 RESULT_FAIL，数据为空返回 RESULT_INVALID
     */
    public static int judgeLayout(FillRateJudgeBean judgeBean) {
        if (judgeBean == null) {
            return RESULT_INVALID;
        }
        final int widthRate = judgeBean.widthFillRate;
        final int heightRate = judgeBean.heightFillRate;
        final long lastLayoutTime = judgeBean.lastLayoutTime;
        final int layoutCount = judgeBean.layoutCount;

        // Tiers run from strict to loose: 50/70 with more than 1000 ms since the last layout,
        // 50/50 after 2000 ms, 33/10 after 3000 ms with exactly one layout, and 33/5 after 5000 ms
        // with more than one. E.g. width 40 and height 20 with the last layout 3500 ms ago pass
        // only through the third tier, and only if layoutCount is 1. A lastLayoutTime of 0 fails
        // every tier.
        if (widthRate >= WIDTH_RATE_LOW && heightRate >= HEIGHT_RATE_HIGH && lastLayoutTime != 0 && System.currentTimeMillis() - lastLayoutTime > LAYOUT_DELAY_SHORT) {
            return RESULT_PASS;
        } else if (widthRate >= WIDTH_RATE_MID && heightRate >= HEIGHT_RATE_MID && lastLayoutTime != 0 && System.currentTimeMillis() - lastLayoutTime > LAYOUT_DELAY_MID) {
            return RESULT_PASS;
        } else if (widthRate >= WIDTH_RATE_MIN && heightRate >= HEIGHT_RATE_MIN && lastLayoutTime != 0 && System.currentTimeMillis() - lastLayoutTime > LAYOUT_DELAY_LONG && layoutCount == 1) {
            return RESULT_PASS;
        } else if (widthRate >= WIDTH_RATE_MIN_SECONDARY && heightRate >= HEIGHT_RATE_TINY && lastLayoutTime != 0 && System.currentTimeMillis() - lastLayoutTime > LAYOUT_DELAY_MAX && layoutCount > 1) {
            return RESULT_PASS;
        }

        // Also reached when the rates are high but the last layout is too recent, and the pause
        // handler treats that as a failure.
        return RESULT_FAIL;
    }
}
