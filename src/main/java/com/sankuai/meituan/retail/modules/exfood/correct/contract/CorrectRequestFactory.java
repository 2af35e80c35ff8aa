/*
 * Builds form-field maps from request objects and sends them through services created by
 * WMNetwork, returning the Observables without subscribing to them. saveCorrect targets
 * CorrectErrorService, getChangeInfoById targets GetChangeInfoByIdService, and getSpuById passes
 * three parsed ids to ApiService. Aside from the patch hook the class keeps no state, so one
 * instance can serve any number of calls.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.contract;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.correct.data.GetChangeInfoByIdReqData;
import com.sankuai.meituan.retail.modules.exfood.data.CorrectData;
import com.sankuai.meituan.retail.modules.exfood.data.request.SaveCorrectReqData;
import com.sankuai.meituan.retail.response.GetSpuByIdResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.utils.text.StringUtils2;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

public final class CorrectRequestFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(696504216307818398L);
    }

    /**
     * Copies eight getters into form fields of the same names; a null request sends an empty form
     * rather than failing. Values are stored as returned, so a null getter result enters the map
     * as a null value.
     */
    public Observable<BaseResponse<CorrectData>> saveCorrect(SaveCorrectReqData saveCorrectReqData) {
        Object[] objArr = {saveCorrectReqData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "acd7715bcc69193732e36895f5bcc8b7", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "acd7715bcc69193732e36895f5bcc8b7");
        }
        Map<String, String> hashMap = new HashMap<>();
        if (saveCorrectReqData != null) {
            hashMap.put("correctSpu", saveCorrectReqData.getCorrectSpu());
            hashMap.put("skuId", saveCorrectReqData.getSkuId());
            hashMap.put("spuId", saveCorrectReqData.getSpuId());
            hashMap.put("upcCode", saveCorrectReqData.getUpcCode());
            hashMap.put("wmPoiId", saveCorrectReqData.getWmPoiId());
            hashMap.put("token", saveCorrectReqData.getToken());
            hashMap.put("appType", saveCorrectReqData.getAppType());
            hashMap.put("acctId", saveCorrectReqData.getAcctId());
        }
        return WMNetwork.getService(CorrectErrorService.class).saveCorrect(hashMap);
    }

    /**
     * Unlike saveCorrect, reads the request without a null check, so the argument must be
     * non-null.
     */
    public Observable<GetChangeInfoByIdResponse> getChangeInfoById(GetChangeInfoByIdReqData getChangeInfoByIdReqData) {
        Object[] objArr = {getChangeInfoByIdReqData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2a5627fb980da8b74b8712a40c6c1481", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2a5627fb980da8b74b8712a40c6c1481");
        }
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("spId", getChangeInfoByIdReqData.getCurrentSpId());
        hashMap.put("spuId", getChangeInfoByIdReqData.getCurrentSpuId());
        // Converted with String.valueOf, so a type of 2 is sent as "2".
        hashMap.put("type", String.valueOf(getChangeInfoByIdReqData.getType()));
        if (TextStyleUtils.isEmptyOrNull(getChangeInfoByIdReqData.getCurrentUpcCode())) {
            // Writes the substitute back into the caller's request object, so the caller also sees
            // the replaced UPC afterwards.
            getChangeInfoByIdReqData.setCurrentUpcCode("");
        }
        hashMap.put("upcCode", getChangeInfoByIdReqData.getCurrentUpcCode());
        return WMNetwork.getService(GetChangeInfoByIdService.class).doPost(hashMap);
    }

    public Observable<GetSpuByIdResponse> getSpuById(GetChangeInfoByIdReqData getChangeInfoByIdReqData) {
        Object[] objArr = {getChangeInfoByIdReqData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bafcd896fce3cc167111f2e5c035d402", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bafcd896fce3cc167111f2e5c035d402");
        }
        // Arguments go in the order spu id, current sp id, new sp id, and that order must match
        // ApiService.doPost's parameters; each id string is converted by StringUtils2.parseLong
        // first.
        return WMNetwork.getService(ApiService.class).doPost(StringUtils2.parseLong(getChangeInfoByIdReqData.getCurrentSpuId()), StringUtils2.parseLong(getChangeInfoByIdReqData.getCurrentSpId()), StringUtils2.parseLong(getChangeInfoByIdReqData.getNewSpId()));
    }
}
