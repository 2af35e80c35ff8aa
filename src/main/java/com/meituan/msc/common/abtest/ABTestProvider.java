package com.meituan.msc.common.abtest;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.abtestv2.mode.AbTestResult;

/**
 * A/B test answers as one mini program run sees them.
 */
public interface ABTestProvider {

    @Nullable
    String getStrategy(@NonNull String key);

    @Nullable
    AbTestResult getResult(@NonNull String key);
}
