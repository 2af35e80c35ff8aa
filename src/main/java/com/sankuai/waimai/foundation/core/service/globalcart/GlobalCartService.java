/*
 * Declares a cart contract keyed by a long poiId. It covers adding, updating and replacing a
 * shop's products and tracking abnormal and ordered foods per shop. It also covers removing shops
 * and reporting per-shop and total counts.
 */
package com.sankuai.waimai.foundation.core.service.globalcart;

import com.sankuai.waimai.globalcart.model.CartProduct;
import com.sankuai.waimai.globalcart.model.GlobalCart;
import com.sankuai.waimai.globalcart.model.PoiShopcart;
import com.sankuai.waimai.platform.domain.core.order.AbnormalFood;
import com.sankuai.waimai.platform.domain.core.order.OrderedFood;
import com.sankuai.waimai.platform.domain.core.order.WmOrderedFood;

import java.util.List;
import java.util.Map;

public interface GlobalCartService {

    int getProductCount(long poiId);

    List<PoiShopcart> getPoiShopcarts();

    void addProduct(long poiId, CartProduct p);

    /**
     * This replaces a shop's products using GlobalCart.Product, a separate type from the
     * CartProduct taken by addProduct and updateProduct.
     */
    void setProducts(long poiId, List<GlobalCart.Product> productList);

    void setGlobalCart(GlobalCart c);

    int getAbnormalCount(long poiId);

    void clearAbnormal();

    void updateProduct(long poiId, CartProduct p);

    void setAbnormalFoods(long poiId, List<AbnormalFood> abnormalFoods);

    int getTotalCount();

    void removePoi(long poiId);

    void addAbnormalFoods(long poiId, List<AbnormalFood> abnormalFoods);

    void clearCart();

    void removePoiCart(long poiId);

    void setOrderedFoods(long poiId, List<OrderedFood> orderedFoods);

    /**
     * This returns WmOrderedFood values, a separate type from the OrderedFood list set by
     * setOrderedFoods and returned by getOrderedFoods.
     */
    List<WmOrderedFood> getWmOrderedFoods(long poiId);

    /**
     * Each map is keyed by String with untyped values, so callers must cast whatever they read
     * back.
     */
    void setOrderedExtras(long poiId, List<Map<String, Object>> orderedExtras);

    List<OrderedFood> getOrderedFoods(long poiId);
}
