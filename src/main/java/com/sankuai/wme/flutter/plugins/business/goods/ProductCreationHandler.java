/*
 * Starts manual or photo-based product creation for a chosen category, and resets its state when
 * GoodsPlugin's activity is destroyed.
 */
package com.sankuai.wme.flutter.plugins.business.goods;

import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

public interface ProductCreationHandler extends ActivityBoundHandler {
    void openManualNewGood(WmProductTagVo categorySelected,boolean showGuide);
    void createProductFromPhoto(long categoryId, String categoryName, int openBoxPrice);
    void resetState();
}
