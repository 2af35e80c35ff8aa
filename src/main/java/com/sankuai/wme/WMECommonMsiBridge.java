/*
 * Exposes a custom API named getPoiInfo in the wmb scope that returns the current store's details.
 * It checks input, login state and cached store data in that order, stopping at the first failure
 * with error status 500 and its own sub-code. On success it copies selected PoiInfo fields into a
 * PoiInfoResponse.
 */
package com.sankuai.wme;

import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiCustomApi;
import com.meituan.msi.api.h;
import com.meituan.msi.bean.g;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.model.GetPoiInfoDataParam;
import com.sankuai.wme.model.PoiInfoResponse;

public class WMECommonMsiBridge implements IMsiCustomApi {

    public static final int ERROR_CODE = 500;

    @MsiApiMethod(
            name = "getPoiInfo",
            response = PoiInfoResponse.class,
            request = GetPoiInfoDataParam.class,
            scope = "wmb")
    public void djEncryptRiskData(GetPoiInfoDataParam paramData, g request) {

        // A missing source is rejected before login is checked, so a bad request fails with 1001
        // even when logged out.
        if (paramData == null || paramData.source == null) {
            request.a(ERROR_CODE, "source参数不能为空", new h(2, 1001));
            return;
        }

        if (!UserCenter2.isLogin()) {
            request.a(ERROR_CODE, "没有登录", new h(2, 1002));
            return;
        }

        // The store info comes from the PoiManager singleton, and nothing here loads it, so it can
        // be null even after login.
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        if (poiInfo == null) {
            request.a(ERROR_CODE, "没有poiInfo信息", new h(2, 1003));
            return;
        }

        // Only these fields are copied; other PoiInfo data never reaches the caller.
        PoiInfoResponse response = new PoiInfoResponse();
        response.wmPoiId = poiInfo.wmPoiId;
        response.poiName = poiInfo.poiName;
        response.address = poiInfo.address;
        response.logo = poiInfo.logo;
        response.status = poiInfo.status;
        response.bdPhone = poiInfo.bdPhone;
        response.bdName = poiInfo.bdName;
        response.longitude = poiInfo.longitude;
        response.latitude = poiInfo.latitude;
        response.applyOnlineStatus = poiInfo.applyOnlineStatus;
        response.poiRetail = poiInfo.poiRetail;
        response.webHost = poiInfo.webHost;
        response.bdId = poiInfo.bdId;
        response.bdAvatarUrl = poiInfo.bdAvatarUrl;

        request.a(response);
    }
}
