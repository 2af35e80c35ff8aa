package com.sankuai.waimai.alita.core.feature.repo;

import android.support.annotation.Nullable;

import com.sankuai.waimai.alita.core.feature.FeatureCallback;
import com.sankuai.waimai.alita.core.feature.FeatureConfig;
import com.sankuai.waimai.alita.core.feature.FeatureListener;

/**
 * A source of feature tables, as TableRepo implements it.
 */
public interface DataRepo {
    void handleEvent(@Nullable FeatureListener listener);

    @Deprecated
    void loadWithoutConfig(boolean flag, @Nullable FeatureCallback callback);

    void loadTable(@Nullable FeatureConfig config, @Nullable FeatureCallback callback);

    String describe(@Nullable FeatureListener featureListener);

    void clear();
}
