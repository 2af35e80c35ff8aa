/*
 * Holds a promised pick-goods time in minutes with its bounds, and converts it into a
 * RetailPickGoodsTimeInfo response in seconds with isQiKe set to true.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.model;

import android.support.annotation.Keep;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;

@Keep
public class RetailEnterprisePickGoodsTimeInfo {
    public int promiseReadyTime = 0;
    public int maxPromiseReadyTime;
    public int minPromiseReadyTime;
    public boolean deliveryAfferPick;

    public static class EnterprisePickGoodsTimeResponse extends BaseResponse<RetailEnterprisePickGoodsTimeInfo> {
    }

    public static RetailPickGoodsTimeInfo.PickGoodsTimeResponse convertToPickGoodsInfoResponse(RetailEnterprisePickGoodsTimeInfo enterpriseTimeInfo) {
        RetailPickGoodsTimeInfo.PickGoodsTimeResponse resp = new RetailPickGoodsTimeInfo.PickGoodsTimeResponse();
        RetailPickGoodsTimeInfo data = new RetailPickGoodsTimeInfo();
        data.isQiKe = true;
        data.isDeliveryAfferPick = enterpriseTimeInfo.deliveryAfferPick;
        // 分钟转换为秒
        data.currentPickTime = enterpriseTimeInfo.promiseReadyTime * 60;
        data.minPickTime = enterpriseTimeInfo.minPromiseReadyTime * 60;
        data.maxPickTime = enterpriseTimeInfo.maxPromiseReadyTime * 60;
        resp.data = data;
        return resp;
    }
}
