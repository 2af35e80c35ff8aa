package com.sankuai.meituan.abtestv2.mode;

import java.util.List;

/**
 * Strategy data of one fetch.
 */
public class ABTestServerData {
    public List<ABTestStrategyBean> tasks;
}
