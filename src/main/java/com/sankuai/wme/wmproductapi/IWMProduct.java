/*
 * Declares the product service that other modules look up through the adapter mechanism. Callers
 * page through a store's products with queryProductSpuList, and the result arrives asynchronously
 * in the supplied subscriber rather than as a return value. The interface also holds shared string
 * keys and type codes.
 */
package com.sankuai.wme.wmproductapi;

import android.content.Context;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.adapter.Adapter;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;

public interface IWMProduct extends Adapter {

    String showProductGuideKey = "showProductGuide";
    String guideStateKey = "GuideState";
    String auditProductScanMenuShowedKey = "aduit_product_scan_menu_showed";
    String fromNewKey = "fromNew";
    String sourceKey = "source";
    String visitSourceNewKey = "visit_source_new";
    String typeOne = "1";
    String typeTwo = "2";
    String typeThree = "3";
    /**
     * typeTwoAlias holds the same value as typeTwo, so comparing a string against either one gives
     * the same result.
     */
    String typeTwoAlias = "2";
    String typeFive = "5";

    void queryProductSpuList(String tag, Context context, long wmPoiId, int page, int size, int type, ResponseSubscriber<BaseResponse<ArrayList<WmProductSpuVo>>> resultHandler);

    void init();
}
