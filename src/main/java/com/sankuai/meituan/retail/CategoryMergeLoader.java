/*
 * Loads one page of a tag's products together with the tag's per-category counts, and hands both
 * to one subscriber as a single GetCategoryMergeData. Callers reach the shared instance through
 * getInstance and call loadCategoryMerge. Depending on FeatureFlag, that method either runs the
 * two requests side by side with zip or chains the count request before the SPU request. In both
 * paths each request has its own success and error reporting to ProductListSniffer and its own
 * fallback, which turns a failure into an empty response with code 0, so a failure of either
 * request still lets the merged result reach the subscriber. The other request methods each send
 * one standalone request through WMNetwork. Most methods first ask Robust's PatchProxy whether a
 * redirect exists; if so they dispatch there instead of running their own body.
 */
package com.sankuai.meituan.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.api.ProductListService;
import com.sankuai.meituan.retail.ffp.FeatureFlag;
import com.sankuai.meituan.retail.model.DraftProductCountModel;
import com.sankuai.meituan.retail.model.ProductAuditCountBean;
import com.sankuai.meituan.retail.model.RetailCount;
import com.sankuai.meituan.retail.model.StorageStatus;
import com.sankuai.meituan.retail.model.WmAuditStatus;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.api.response.GetSpuInTagResponse;
import com.sankuai.meituan.retail.modules.exfood.data.GetCategoryMergeData;
import com.sankuai.meituan.retail.modules.exfood.data.GetCountByTagIdFormatEntity;
import com.sankuai.meituan.retail.modules.exfood.data.GetCountByTagIdRespEntity;
import com.sankuai.meituan.retail.modules.food.api.FoodTagResponse;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.ValidArg;
import com.sankuai.meituan.retail.util.sniffer.ProductListSniffer;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class CategoryMergeLoader {
    /**
     * Static redirect read by the PatchProxy checks of this class's own methods; the anonymous
     * stages that make such checks declare their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is loaded.
        Paladin.record(-1864463340779368955L);
    }

    /**
     * Private, so instances come only from InstanceHolder.
     */
    private CategoryMergeLoader() {
    }

    /**
     * Returns the one instance held by InstanceHolder. The JVM initialises that holder class on
     * its first use, so the instance is created lazily and only once, even when several threads
     * call this at the same time.
     */
    public static CategoryMergeLoader getInstance() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = CategoryMergeLoader.changeQuickRedirect;
        // When Robust reports a redirect for this method, the redirected result is returned and
        // the holder is never touched.
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "2f8b8b61019737b7a85be7463268419b", 4611686018427387904L)) {
            return (CategoryMergeLoader) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "2f8b8b61019737b7a85be7463268419b");
        }
        return InstanceHolder.getInstance();
    }

    /**
     * Sends the count request and the SPU-in-tag request for tagId and delivers one merged result
     * to responseSubscriber under tag; pageNum, pageSize and queryType go only to the SPU request.
     * With FeatureFlag enabled both requests run at once through zipCategoryMerge. Otherwise the
     * chain below waits for the count response before starting the SPU request. Either way a
     * failed request is replaced by its fallback, so the subscriber gets a merged result rather
     * than that request's error.
     */
    public final void loadCategoryMerge(String tag, long tagId, int pageNum, int pageSize, int queryType, ResponseSubscriber<GetCategoryMergeData> responseSubscriber) {
        Object[] args = {tag, new Long(tagId), new Integer(pageNum), new Integer(pageSize), new Integer(queryType), responseSubscriber};
        ChangeQuickRedirect changeQuickRedirect = CategoryMergeLoader.changeQuickRedirect;

        // When the redirect handles the call, neither path runs and nothing is sent from here.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "33dbefedfd4f2804ade396a834067f9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "33dbefedfd4f2804ade396a834067f9b");
        } else if (FeatureFlag.isEnabled()) {
            zipCategoryMerge(tag, tagId, pageNum, pageSize, queryType, responseSubscriber);
        } else {
            // Sequential path: the tag counts are loaded first, then the SPU list, both filled into one result.
            GetCategoryMergeData mergeData = new GetCategoryMergeData();
            mergeData.code = 0;
            // doOnNext and doOnError sit before onErrorReturn, so a real response or error is
            // reported first. The fallback item made after them passes through neither. If
            // onErrorReturn came first, the error would be swallowed before doOnError could see
            // it.
            WMNetwork.sendRequest(requestCountByTagId(tagId).doOnNext(new Action1<BaseResponse<GetCountByTagIdRespEntity>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                private void onCountResponse(BaseResponse<GetCountByTagIdRespEntity> baseResponse) {
                    Object[] args = {baseResponse};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "8306334eb897538de0d7f760b195b8f6", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, this, redirect, false, "8306334eb897538de0d7f760b195b8f6");
                    } else if (baseResponse.data != null) {
                        ProductListSniffer.reportSecondApiSuccess();
                    }
                }

                @Override
                public final void call(BaseResponse<GetCountByTagIdRespEntity> baseResponse) {
                    onCountResponse(baseResponse);
                }
            }).doOnError(new Action1<Throwable>() {
                private void onCountError(Throwable throwable) {
                    ProductListSniffer.reportSecondApiError();
                }

                @Override
                public final void call(Throwable throwable) {
                    onCountError(throwable);
                }
            }).onErrorReturn(new Func1<Throwable, BaseResponse<GetCountByTagIdRespEntity>>() {
                // Turns a failed count request into an empty response with code 0, so the chain
                // goes on to the SPU request instead of ending with an error.
                private BaseResponse<GetCountByTagIdRespEntity> fallbackCountResponse(Throwable throwable) {
                    BaseResponse<GetCountByTagIdRespEntity> baseResponse = new BaseResponse<>();
                    baseResponse.code = 0;
                    return baseResponse;
                }

                @Override
                public final BaseResponse<GetCountByTagIdRespEntity> call(Throwable throwable) {
                    return fallbackCountResponse(throwable);
                }
            }).flatMap(new Func1<BaseResponse<GetCountByTagIdRespEntity>, Observable<GetSpuInTagResponse>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Runs for the real count response and the fallback alike; with the fallback, the
                // category list is built from whatever data a freshly created BaseResponse holds.
                private Observable<GetSpuInTagResponse> toSpuInTagRequest(BaseResponse<GetCountByTagIdRespEntity> baseResponse) {
                    Object[] args = {baseResponse};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "1b84f6dd5dfadf2342e2e7765960cc61", 4611686018427387904L)) {
                        return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "1b84f6dd5dfadf2342e2e7765960cc61");
                    }
                    mergeData.concreteCategoryList = new GetCountByTagIdFormatEntity().getFormatEntityList(baseResponse.data);
                    // The SPU request is created only here, after the count response has arrived,
                    // which is what makes this path sequential; it goes through the static
                    // getSpuInTagFor bridge with the enclosing instance.
                    return CategoryMergeLoader.getSpuInTagFor(CategoryMergeLoader.this, tagId, pageNum, pageSize, queryType);
                }

                @Override
                public final Observable<GetSpuInTagResponse> call(BaseResponse<GetCountByTagIdRespEntity> baseResponse) {
                    return toSpuInTagRequest(baseResponse);
                }
            }).doOnNext(new Action1<GetSpuInTagResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Attached after the flatMap, so it sees only SPU responses; a response with null
                // data reports nothing.
                private void onSpuResponse(GetSpuInTagResponse getSpuInTagResponse) {
                    Object[] args = {getSpuInTagResponse};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "efef4d67a641a9ea1fcee25cb33c84ed", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, this, redirect, false, "efef4d67a641a9ea1fcee25cb33c84ed");
                    } else if (getSpuInTagResponse.data != null) {
                        ProductListSniffer.reportListApiSuccess();
                    }
                }

                @Override
                public final void call(GetSpuInTagResponse getSpuInTagResponse) {
                    onSpuResponse(getSpuInTagResponse);
                }
            }).doOnError(new Action1<Throwable>() {
                // Count errors were already replaced upstream, so an error reaching this point
                // comes from the count-to-SPU flatMap or the SPU request, and it is reported as a
                // list error.
                private void onSpuError(Throwable throwable) {
                    ProductListSniffer.reportListApiError();
                }

                @Override
                public final void call(Throwable throwable) {
                    onSpuError(throwable);
                }
            }).onErrorReturn(new Func1<Throwable, GetSpuInTagResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // A failed SPU stage becomes an empty code-0 response, so the final stage still
                // runs and the subscriber receives the result with whatever counts were stored.
                private GetSpuInTagResponse fallbackSpuResponse(Throwable throwable) {
                    Object[] args = {throwable};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "e6b9930365c1f372543b04f5ed641b72", 4611686018427387904L)) {
                        return (GetSpuInTagResponse) PatchProxy.accessDispatch(args, this, redirect, false, "e6b9930365c1f372543b04f5ed641b72");
                    }
                    GetSpuInTagResponse getSpuInTagResponse = new GetSpuInTagResponse();
                    getSpuInTagResponse.code = 0;
                    return getSpuInTagResponse;
                }

                @Override
                public final GetSpuInTagResponse call(Throwable throwable) {
                    return fallbackSpuResponse(throwable);
                }
            }).flatMap(new Func1<GetSpuInTagResponse, Observable<GetCategoryMergeData>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                private Observable<GetCategoryMergeData> toMergeData(GetSpuInTagResponse getSpuInTagResponse) {
                    Object[] args = {getSpuInTagResponse};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(args, this, redirect, false, "d7fa932330ff7b78472204e53c715ae2", 4611686018427387904L)) {
                        return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "d7fa932330ff7b78472204e53c715ae2");
                    }
                    // Stores the SPU data, cast to ArrayList, in the shared result; with the
                    // fallback response this is whatever data a new GetSpuInTagResponse holds.
                    mergeData.spuVoList = (ArrayList) getSpuInTagResponse.data;
                    // Emits the same object the count stage already filled, so the subscriber sees
                    // both halves in one item.
                    return Observable.just(mergeData);
                }

                @Override
                public final Observable<GetCategoryMergeData> call(GetSpuInTagResponse getSpuInTagResponse) {
                    return toMergeData(getSpuInTagResponse);
                }
            }), responseSubscriber, tag);
        }
    }

    /**
     * Parallel form of the same merge. Each request is subscribed on Schedulers.io(), so both are
     * in flight at once, and Observable.zip waits for one item from each before
     * CategoryMergeZipper builds a new result. Each side carries its own success logger, error
     * logger and fallback, in the same order as the sequential chain. So a request error on either
     * side is reported and replaced, and the subscriber still gets one merged result under tag.
     */
    private void zipCategoryMerge(String tag, long tagId, int pageNum, int pageSize, int queryType, ResponseSubscriber<GetCategoryMergeData> responseSubscriber) {
        Object[] args = {tag, new Long(tagId), new Integer(pageNum), new Integer(pageSize), new Integer(queryType), responseSubscriber};
        ChangeQuickRedirect changeQuickRedirect = CategoryMergeLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "16ff076479924408c291fb083501f3be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "16ff076479924408c291fb083501f3be");
            return;
        }
        WMNetwork.sendRequest(Observable.zip(requestCountByTagId(tagId).doOnNext(new CountDataLogger(this)).doOnError(new CountErrorLogger(this)).onErrorReturn(new EmptyResponseFallback(this)).subscribeOn(Schedulers.io()), requestSpuInTag(tagId, pageNum, pageSize, queryType).doOnNext(new SpuDataLogger(this)).doOnError(new SpuErrorLogger(this)).onErrorReturn(new SpuInTagFallback(this)).subscribeOn(Schedulers.io()), new CategoryMergeZipper(this)), responseSubscriber, tag);
    }

    /**
     * Builds the per-tag count request from ApiService; callers attach the logging and fallback
     * stages themselves.
     */
    private Observable<BaseResponse<GetCountByTagIdRespEntity>> requestCountByTagId(long tagId) {
        Object[] args = {new Long(tagId)};
        ChangeQuickRedirect changeQuickRedirect = CategoryMergeLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a8910181a3cb4533a0a62e8bdf303784", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a8910181a3cb4533a0a62e8bdf303784");
        }
        return WMNetwork.getService(ApiService.class).getCountByTagId(tagId);
    }

    /**
     * Builds the SPU-in-tag request. The second argument is always 0 here, while tagId, pageNum,
     * pageSize and queryType pass through unchanged.
     */
    private Observable<GetSpuInTagResponse> requestSpuInTag(long tagId, int pageNum, int pageSize, int queryType) {
        Object[] args = {new Long(tagId), new Integer(pageNum), new Integer(pageSize), new Integer(queryType)};
        ChangeQuickRedirect changeQuickRedirect = CategoryMergeLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "65b2751df8f66a07c03511bade5682cd", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "65b2751df8f66a07c03511bade5682cd");
        }
        return WMNetwork.getService(ApiService.class).getSpuInTag(tagId, 0, pageNum, pageSize, queryType);
    }

    /**
     * Sends the retail count request, with flag passed straight to getRetailCount; the response
     * goes to responseSubscriber under tag.
     */
    private void requestRetailCount(String tag, ResponseSubscriber<BaseResponse<RetailCount>> responseSubscriber, boolean flag) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, for the redirect arguments.
        Object[] args = {tag, responseSubscriber, new Byte(flag ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = CategoryMergeLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4c6ebb14ad6e644802bb68a9d45c45fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4c6ebb14ad6e644802bb68a9d45c45fe");
        } else {
            WMNetwork.sendRequest(WMNetwork.getService(ProductListService.class).getRetailCount(flag), responseSubscriber, tag);
        }
    }

    /**
     * Sends one storage status request to responseSubscriber under tag; no sniffer reporting or
     * fallback is attached, unlike the merge paths.
     */
    public void requestStorageStatus(String tag, ResponseSubscriber<BaseResponse<StorageStatus>> responseSubscriber) {
        Object[] args = {tag, responseSubscriber};
        ChangeQuickRedirect changeQuickRedirect = CategoryMergeLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f15cdea9a2b5c4763007f6b43b1f90bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f15cdea9a2b5c4763007f6b43b1f90bd");
        } else {
            WMNetwork.sendRequest(WMNetwork.getService(ProductListService.class).getStorageStatus(), responseSubscriber, tag);
        }
    }

    /**
     * Sends one draft product count request, with no extra stages, to responseSubscriber under
     * tag.
     */
    private void requestDraftProductCount(String tag, ResponseSubscriber<BaseResponse<DraftProductCountModel>> responseSubscriber) {
        Object[] args = {tag, responseSubscriber};
        ChangeQuickRedirect changeQuickRedirect = CategoryMergeLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3e4e98760b42f2037e12405bc01cd32f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3e4e98760b42f2037e12405bc01cd32f");
        } else {
            WMNetwork.sendRequest(WMNetwork.getService(ProductListService.class).getDraftProductCount(), responseSubscriber, tag);
        }
    }

    /**
     * Sends one audit status request through ApiService to responseSubscriber under tag.
     */
    private void requestAuditStatus(String tag, ResponseSubscriber<BaseResponse<WmAuditStatus>> responseSubscriber) {
        Object[] args = {tag, responseSubscriber};
        ChangeQuickRedirect changeQuickRedirect = CategoryMergeLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e6b62699dbb802f6cac95a824eddad48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "e6b62699dbb802f6cac95a824eddad48");
        } else {
            WMNetwork.sendRequest(WMNetwork.getService(ApiService.class).getAuditStatus(), responseSubscriber, tag);
        }
    }

    /**
     * Requests the list of ValidArg values and passes the response to responseSubscriber under
     * tag, with no extra stages.
     */
    public void requestValidArgs(String tag, ResponseSubscriber<BaseResponse<List<ValidArg>>> responseSubscriber) {
        Object[] args = {tag, responseSubscriber};
        ChangeQuickRedirect changeQuickRedirect = CategoryMergeLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "05e434016412f8d8f8add71bb641c866", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "05e434016412f8d8f8add71bb641c866");
        } else {
            WMNetwork.sendRequest(WMNetwork.getService(ApiService.class).getValidArgs(), responseSubscriber, tag);
        }
    }

    /**
     * Sends one product audit count request to responseSubscriber under tag.
     */
    private void requestProductAuditCount(String tag, ResponseSubscriber<BaseResponse<ProductAuditCountBean>> responseSubscriber) {
        Object[] args = {tag, responseSubscriber};
        ChangeQuickRedirect changeQuickRedirect = CategoryMergeLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "feeda340466e19dc3b64767b664505e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "feeda340466e19dc3b64767b664505e7");
        } else {
            WMNetwork.sendRequest(WMNetwork.getService(ProductListService.class).getProductAuditCount(), responseSubscriber, tag);
        }
    }

    /**
     * key and value are passed unchanged to ApiService.request; the FoodTagResponse goes to
     * responseSubscriber under tag.
     */
    private void requestFoodTag(String key, String value, ResponseSubscriber<FoodTagResponse> responseSubscriber, String tag) {
        Object[] args = {key, value, responseSubscriber, tag};
        ChangeQuickRedirect changeQuickRedirect = CategoryMergeLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f46d37424f006d640c30093cc398fd9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f46d37424f006d640c30093cc398fd9b");
        } else {
            WMNetwork.sendRequest(WMNetwork.getService(ApiService.class).request(key, value), responseSubscriber, tag);
        }
    }

    private boolean isMergeSupported(int pageNum, int pageSize, int queryType) {
        return false;
    }

    /**
     * Static bridge to the private requestSpuInTag; the sequential chain's flatMap calls it with
     * the enclosing loader.
     */
    public static Observable getSpuInTagFor(CategoryMergeLoader categoryMergeLoader, long tagId, int pageNum, int pageSize, int queryType) {
        return categoryMergeLoader.requestSpuInTag(tagId, pageNum, pageSize, queryType);
    }

    /**
     * Holds the lazily created single instance handed out by getInstance.
     */
    private static final class InstanceHolder {
        public static final CategoryMergeLoader INSTANCE = new CategoryMergeLoader();
        public static ChangeQuickRedirect changeQuickRedirect;

        public InstanceHolder() {
        }

        public static CategoryMergeLoader getInstance() {
            return INSTANCE;
        }
    }
}
