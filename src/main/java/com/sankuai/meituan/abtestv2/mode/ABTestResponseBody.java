package com.sankuai.meituan.abtestv2.mode;

/**
 * Response of the strategy fetch; body holds the strategy data.
 */
public class ABTestResponseBody {
    public ABTestServerData body;
}
