/*
 * Sends the new product order to the server as the last step of the sorting chain built in
 * SortSpuUseCase. Given the spu-id string from the previous step, call reads the shop id, start
 * index and end index from the use case's request field and returns the observable from
 * SortService.saveSpuSeq2. Each stage first asks PatchProxy.isSupport whether a replacement
 * handles the call, targeting in turn this object, the use case and a SpuNetworkService instance.
 * If one does, its dispatched result is returned instead. saveSeq repeats the same steps as call.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.service.SpuNetworkService;
import com.sankuai.meituan.retail.domain.service.SortService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;
import rx.functions.Func1;

/**
 * 保存商品排序
 */
public final class SaveSpuSeqFunc implements Func1<String, Observable<BaseResponse<String>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Use case whose request field supplies the shop and index values. It is set once in the
     * constructor and read on every call.
     */
    public final SortSpuUseCase useCase;

    public SaveSpuSeqFunc(SortSpuUseCase sortSpuUseCase) {
        this.useCase = sortSpuUseCase;
    }

    @Override // rx.functions.Func1
    public final Observable<BaseResponse<String>> call(String str) {
        // When a patch claims this method, its result replaces the whole body below.
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "2008838014d9cee500ca0796e6a5a343", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "2008838014d9cee500ca0796e6a5a343");
        }
        SortSpuUseCase sortSpuUseCase = this.useCase;
        // The request field must already hold a SortParams. Any other type throws
        // ClassCastException here, and null fails when shopId is read below.
        SortSpuUseCase.SortParams sortParams = (SortSpuUseCase.SortParams) sortSpuUseCase.request;
        if (PatchProxy.isSupport(new Object[]{sortParams, str}, sortSpuUseCase, SortSpuUseCase.changeQuickRedirect, false, "c5f8a955c6c8ebf300e6fe72cf9dba07", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{sortParams, str}, sortSpuUseCase, SortSpuUseCase.changeQuickRedirect, false, "c5f8a955c6c8ebf300e6fe72cf9dba07");
        }
        // The long shop id goes out as decimal text, so 1024L becomes "1024".
        String shopId = String.valueOf(sortParams.shopId);
        int fromIndex = sortParams.fromIndex;
        int toIndex = sortParams.toIndex;
        // Only serves as the target object for the patch check below. The default path never calls
        // a method on it.
        SpuNetworkService sortApi = new SpuNetworkService();
        // Same check as the SpuNetworkService save call, made before going to SortService directly.
        if (PatchProxy.isSupport(new Object[]{shopId, Integer.valueOf(fromIndex), Integer.valueOf(toIndex), str}, sortApi, SpuNetworkService.changeQuickRedirect, false, "f3670f66038da4be28266ef41eeb5c7a", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{shopId, Integer.valueOf(fromIndex), Integer.valueOf(toIndex), str}, sortApi, SpuNetworkService.changeQuickRedirect, false, "f3670f66038da4be28266ef41eeb5c7a");
        }
        // The returned observable goes back to flatMap in SortSpuUseCase, so its response reaches
        // SortSubscriber through that chain.
        return WMNetwork.getService(SortService.class).saveSpuSeq2(shopId, fromIndex, toIndex, str);
    }

    /**
     * Uses the same patch keys as call, so a patch registered for call is dispatched here too.
     */
    private Observable<BaseResponse<String>> saveSeq(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "2008838014d9cee500ca0796e6a5a343", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "2008838014d9cee500ca0796e6a5a343");
        }
        SortSpuUseCase sortSpuUseCase = this.useCase;
        SortSpuUseCase.SortParams sortParams = (SortSpuUseCase.SortParams) sortSpuUseCase.request;
        if (PatchProxy.isSupport(new Object[]{sortParams, str}, sortSpuUseCase, SortSpuUseCase.changeQuickRedirect, false, "c5f8a955c6c8ebf300e6fe72cf9dba07", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{sortParams, str}, sortSpuUseCase, SortSpuUseCase.changeQuickRedirect, false, "c5f8a955c6c8ebf300e6fe72cf9dba07");
        }
        String shopId = String.valueOf(sortParams.shopId);
        int fromIndex = sortParams.fromIndex;
        int toIndex = sortParams.toIndex;
        SpuNetworkService sortApi = new SpuNetworkService();
        if (PatchProxy.isSupport(new Object[]{shopId, Integer.valueOf(fromIndex), Integer.valueOf(toIndex), str}, sortApi, SpuNetworkService.changeQuickRedirect, false, "f3670f66038da4be28266ef41eeb5c7a", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{shopId, Integer.valueOf(fromIndex), Integer.valueOf(toIndex), str}, sortApi, SpuNetworkService.changeQuickRedirect, false, "f3670f66038da4be28266ef41eeb5c7a");
        }
        return WMNetwork.getService(SortService.class).saveSpuSeq2(shopId, fromIndex, toIndex, str);
    }
}
