package com.sankuai.meituan.abtestv2;

import com.sankuai.meituan.abtestv2.mode.ABTestServerData;

/**
 * Told when fetched strategies have been applied.
 */
public interface ABTestListener {
    void onDataUpdated(ABTestServerData data);
}
