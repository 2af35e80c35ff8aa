package com.meituan.android.fmp.bean;

/**
 * Data FmpJudge reads for one page: width and height fill rates in percent, how often the fill
 * check passed (fillWeight), the number of layouts and the time of the last layout that raised
 * the fill rate (0 while none).
 */
public class FillRateJudgeBean {

    public int widthFillRate;
    public int heightFillRate;
    public int fillWeight;
    public int layoutCount;
    public long lastLayoutTime;
}
