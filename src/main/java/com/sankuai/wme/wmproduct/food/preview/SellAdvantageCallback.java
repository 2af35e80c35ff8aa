/*
 * Reports updated photo data; the receiver in this package always passes 0 as from.
 */
package com.sankuai.wme.wmproduct.food.preview;

import com.sankuai.wme.wmproduct.food.data.MultiPhotoData;

/**
 * 大卖点相关回调接口
 */
public interface SellAdvantageCallback {
    void onPhotoDataUpdated(int from, MultiPhotoData photoData);
}
