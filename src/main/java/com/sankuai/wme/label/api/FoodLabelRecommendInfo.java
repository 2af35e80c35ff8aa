package com.sankuai.wme.label.api;

import android.support.annotation.Keep;

/**
 * Response body of FoodLabelApi.recommendLabelInfo. No caller reads it yet, so it has no fields
 * (the server's field names are not known here).
 */
@Keep
public class FoodLabelRecommendInfo {
}
