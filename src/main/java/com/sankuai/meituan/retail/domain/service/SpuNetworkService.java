/*
 * Wraps spu network calls behind two service interfaces from WMNetwork.getService: SortService for
 * tags, ordering and top counts, and ApiService for sell state and deletion. Six methods return an
 * rx Observable for the caller to subscribe to and compose. The four that take a
 * ResponseSubscriber build the same kind of request and hand it to WMNetwork.sendRequest instead.
 * Each method first boxes its arguments and asks PatchProxy whether an installed patch takes over;
 * if so, the network call is skipped. The only shared state is the static changeQuickRedirect;
 * instances hold nothing.
 */
package com.sankuai.meituan.retail.domain.service;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.BatchUpdateTagBean;
import com.sankuai.meituan.retail.domain.bean.GetSpuAndTopCountResponse;
import com.sankuai.meituan.retail.domain.bean.TopCountBean;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.api.response.SetSpuSellResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import rx.Observable;

public final class SpuNetworkService {
    // Hot-patch hook; when a patch is installed, calls are dispatched to it instead
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4817582381761926610L);
    }

    /**
     * Sends the spu ids as one string together with the tag they are moved to; the method does not
     * check or split either value.
     */
    public final Observable<BaseResponse<BatchUpdateTagBean>> batchUpdateTag(String spuIds, String targetTag) {
        // The array order matches the parameter order, and the patch receives exactly this array,
        // so adding or reordering parameters means updating it here as well.
        Object[] objArr = {spuIds, targetTag};
        // Reading the static field once into a local makes the support check and the dispatch use
        // the same reference, even if the field is replaced between them.
        ChangeQuickRedirect changeQuickRedirect = SpuNetworkService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4f8c3cef9903acacaef56747c6ff802f", 4611686018427387904L)) {
            // A patched result is cast to a raw Observable, so a patch returning any other type
            // fails here with ClassCastException rather than reaching the caller.
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4f8c3cef9903acacaef56747c6ff802f");
        }
        return WMNetwork.getService(SortService.class).batchUpdateTag(spuIds, targetTag);
    }

    public final Observable<SetSpuSellResponse> sellProductSpuForList(String spuId, int isSoldout, String outSpuId, String sceneName, boolean isFromInit) {
        // The boolean is boxed as a Byte, so a patch sees 1 for true and 0 for false rather than a
        // Boolean.
        Object[] objArr = {spuId, new Integer(isSoldout), outSpuId, sceneName, new Byte(isFromInit ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = SpuNetworkService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c682e60a6070ab0e6d12768c8002e124", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c682e60a6070ab0e6d12768c8002e124");
        }
        // Unlike setSpuSell, this forwards the caller's outSpuId, sceneName and isFromInit
        // unchanged.
        return WMNetwork.getService(ApiService.class).setSpuSellForProductList(spuId, isSoldout, outSpuId, sceneName, isFromInit);
    }

    /**
     * Builds the same request as getSpuAndTopCount but returns it instead of sending it, and takes
     * no member code.
     */
    public final Observable<GetSpuAndTopCountResponse> observeSpuAndTopCount(long laCategoryId, int offset2, int limit, int mode, int showLimited) {
        // Primitive arguments are boxed through their wrapper constructors, so the patch receives
        // Long and Integer objects in the order of the parameters.
        Object[] objArr = {new Long(laCategoryId), new Integer(offset2), new Integer(limit), new Integer(mode), new Integer(showLimited)};
        ChangeQuickRedirect changeQuickRedirect = SpuNetworkService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7b74b56d385f7f4e9f6e06e36e96c842", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7b74b56d385f7f4e9f6e06e36e96c842");
        }
        return WMNetwork.getService(SortService.class).getSpuAndTopCount(laCategoryId, offset2, limit, mode, showLimited);
    }

    /**
     * Observable form of the intelligent-sort lookup for one category.
     */
    public final Observable<BaseResponse<TopCountBean>> observeIntelligentSeq(long laCategoryId) {
        Object[] objArr = {new Long(laCategoryId)};
        ChangeQuickRedirect changeQuickRedirect = SpuNetworkService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b9afbe0caa21b7ca605019fe0c80a65f", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b9afbe0caa21b7ca605019fe0c80a65f");
        }
        // Only the category id is sent; the response body is a TopCountBean wrapped in
        // BaseResponse.
        return WMNetwork.getService(SortService.class).searchIntelligentSeq(laCategoryId);
    }

    /**
     * Same ApiService call that requestBatchDeleteSpu sends, returned here so the caller chooses
     * how to subscribe.
     */
    public final Observable<StringResponse> batchDeleteSpu(String spuIds) {
        Object[] objArr = {spuIds};
        ChangeQuickRedirect changeQuickRedirect = SpuNetworkService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "01ee74ac74d69980babd7ca562a05def", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "01ee74ac74d69980babd7ca562a05def");
        }
        return WMNetwork.getService(ApiService.class).batchDeleteSpu(spuIds);
    }

    /**
     * This calls saveSpuSeq2 and yields BaseResponse<String>. The subscriber form saveSpuSeq calls saveSpuSeq
     * and delivers a StringResponse, so the two are not interchangeable.
     */
    public final Observable<BaseResponse<String>> observeSaveSpuSeq(String longList, int laCategoryId, int rowCursor, String rowSort) {
        Object[] objArr = {longList, new Integer(laCategoryId), new Integer(rowCursor), rowSort};
        ChangeQuickRedirect changeQuickRedirect = SpuNetworkService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f3670f66038da4be28266ef41eeb5c7a", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f3670f66038da4be28266ef41eeb5c7a");
        }
        // The four arguments are forwarded in the same order that saveSpuSeq uses for saveSpuSeq.
        return WMNetwork.getService(SortService.class).saveSpuSeq2(longList, laCategoryId, rowCursor, rowSort);
    }

    /**
     * The methods taking a ResponseSubscriber return nothing. Results, including any from a patch, reach callers only
     * through rs, and memberCode is handed to WMNetwork.sendRequest with the call.
     */
    private void requestBatchDeleteSpu(String memberCode, String longList, ResponseSubscriber<StringResponse> rs) {
        Object[] objArr = {memberCode, longList, rs};
        ChangeQuickRedirect changeQuickRedirect = SpuNetworkService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "249feead462fccf77e5c240d1a13dc31", 4611686018427387904L)) {
            // The value returned by the dispatch is discarded, so a patch that replaces this
            // method must notify rs itself.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "249feead462fccf77e5c240d1a13dc31");
        } else {
            // The request is built first and then passed to sendRequest together with rs and
            // memberCode, which carries out the call.
            WMNetwork.sendRequest(WMNetwork.getService(ApiService.class).batchDeleteSpu(longList), rs, memberCode);
        }
    }

    /**
     * Subscriber form of observeSpuAndTopCount; offset2 and limit are passed through with no range
     * check.
     */
    public final void getSpuAndTopCount(String memberCode, long laCategoryId, int offset2, int limit, int mode, int showLimited, ResponseSubscriber<GetSpuAndTopCountResponse> rs) {
        Object[] objArr = {memberCode, new Long(laCategoryId), new Integer(offset2), new Integer(limit), new Integer(mode), new Integer(showLimited), rs};
        ChangeQuickRedirect changeQuickRedirect = SpuNetworkService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "00c18c8d92c780bc8d72315c106fb34b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "00c18c8d92c780bc8d72315c106fb34b");
        } else {
            // SortService is used here, whereas setSpuSell and requestBatchDeleteSpu go through
            // ApiService.
            WMNetwork.sendRequest(WMNetwork.getService(SortService.class).getSpuAndTopCount(laCategoryId, offset2, limit, mode, showLimited), rs, memberCode);
        }
    }

    /**
     * Only spuId and isSoldout come from the caller; with no isFromInit flag this cannot express
     * the initial-load case that sellProductSpuForList can.
     */
    public final void setSpuSell(String memberCode, String spuId, int isSoldout, ResponseSubscriber<SetSpuSellResponse> rs) {
        Object[] objArr = {memberCode, spuId, new Integer(isSoldout), rs};
        ChangeQuickRedirect changeQuickRedirect = SpuNetworkService.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "96c23b64ad9459210223c9d7a125fa0c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "96c23b64ad9459210223c9d7a125fa0c");
        } else {
            // Unlike sellProductSpuForList, this always sends empty strings for the two
            // trailing arguments and has no isFromInit flag.
            WMNetwork.sendRequest(WMNetwork.getService(ApiService.class).setSpuSell(spuId, isSoldout, "", ""), rs, memberCode);
        }
    }

    public final void saveSpuSeq(String memberCode, String longList, int laCategoryId, int rowCursor, String rowSort, ResponseSubscriber<StringResponse> rs) {
        Object[] objArr = {memberCode, longList, new Integer(laCategoryId), new Integer(rowCursor), rowSort, rs};
        ChangeQuickRedirect changeQuickRedirect = SpuNetworkService.changeQuickRedirect;
        // If a patch handles the call, the saveSpuSeq request below is never sent, and rs hears
        // only what the patch delivers.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "58aa1936c59bfe92420d37a289b5a2fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "58aa1936c59bfe92420d37a289b5a2fe");
        } else {
            // The response is typed as StringResponse, so callers of this form and of
            // observeSaveSpuSeq must handle different result types.
            WMNetwork.sendRequest(WMNetwork.getService(SortService.class).saveSpuSeq(longList, laCategoryId, rowCursor, rowSort), rs, memberCode);
        }
    }
}
