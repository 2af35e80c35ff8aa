package com.sankuai.meituan.retail.card.logistics.map;

import com.sankuai.meituan.retail.card.logistics.map.markview.RiderLocationMarkView;
import com.sankuai.meituan.retail.card.logistics.map.markview.ShopLocationMarkView;
import com.sankuai.wme.map.BaseMapActvity;

/**
 * Base of the retail logistics map screens: the shared map screen, with the retail rider and shop
 * mark views in place of the generic ones. Subclasses assign mMapView before init().
 */
public class RetailBaseMapActvity extends BaseMapActvity {
    public RiderLocationMarkView mRiderLocationMarkView;
    public ShopLocationMarkView mShopLocationMarkView;

    @Override
    public void init() {
        super.init();
        if (mShopLocationMarkView == null) {
            mShopLocationMarkView = new ShopLocationMarkView(mtMap);
        }
        if (mRiderLocationMarkView == null) {
            mRiderLocationMarkView = new RiderLocationMarkView(this, mtMap);
        }
    }
}
