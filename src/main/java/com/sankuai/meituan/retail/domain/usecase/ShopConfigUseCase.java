/*
 * Loads a shop's configuration and its odin audit field list, then stores both on the device for
 * the current poi. A non-null request starts two network calls, each on an io thread, and each
 * turns a failure into a fallback value so that zip still gets an item from both sides and builds
 * a ShopConfigResult. That result is handled on the Android main thread. With a config, saveConfig
 * copies its fields into the poi's LocalSP and sets the store's life-market flag, and the
 * presenter callback then gets onResult. Without a config, only the life-market flag is cleared
 * and the callback gets onComplete.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailStoreInfo;
import com.sankuai.meituan.retail.model.ShopConfigResponse;
import com.sankuai.meituan.retail.model.ShopConfigResponse.ShopConfig;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.service.AuditService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * The request and result types fill BasePresenter3's type parameters. The callback field read
 * throughout is inherited from it and is not declared here.
 */
public final class ShopConfigUseCase extends BasePresenter3<ShopConfigUseCase.ShopConfigRequest, ShopConfigUseCase.ShopConfigResult> {
    /**
     * The PatchProxy checks in the outer class and in its anonymous callbacks read this field; the
     * nested classes declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * A null request is accepted by onRequest and turns the load into a no-op.
     */
    public static final class ShopConfigRequest implements Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Not read by the loading path, which only checks that the request itself is non-null.
         */
        public final String key;

        public ShopConfigRequest(String str) {
            this.key = str;
        }
    }

    /**
     * config may be null when built with the one-argument constructor, and then odinFields
     * stays null too. Results coming out of the zip always carry a non-null list, and a null
     * config only when the shop config request failed.
     */
    public static final class ShopConfigResult implements Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ShopConfig config;
        public List<Integer> odinFields;

        /**
         * Leaves odinFields null. A result built this way must not reach saveConfig with a
         * non-null config, because that list is copied there.
         */
        public ShopConfigResult(ShopConfig shopConfig) {
            // Each method here opens with the same PatchProxy check. When it reports support, the
            // call goes to accessDispatch, the body below is skipped, and any return value comes
            // from the dispatch.
            if (PatchProxy.isSupport(new Object[]{shopConfig}, this, changeQuickRedirect, false, "0af426d10c8ed1479efba6d04dd4fc5f", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{shopConfig}, this, changeQuickRedirect, false, "0af426d10c8ed1479efba6d04dd4fc5f");
                return;
            }
            this.config = shopConfig;
        }

        /**
         * Used by the zip step, which passes a shop config that may be null and an odin list that
         * is never null.
         */
        public ShopConfigResult(ShopConfig shopConfig, List<Integer> list) {
            if (PatchProxy.isSupport(new Object[]{shopConfig, list}, this, changeQuickRedirect, false, "7e145dec38bd0a86734b99e528cd3906", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{shopConfig, list}, this, changeQuickRedirect, false, "7e145dec38bd0a86734b99e528cd3906");
                return;
            }
            this.config = shopConfig;
            this.odinFields = list;
        }
    }

    static {
        Paladin.record(-6159662441844697545L);
    }

    @Override
    public final void onRequest(@Nullable ShopConfigRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "3659f02c1c187e70a8279066a61fb7a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "3659f02c1c187e70a8279066a61fb7a5");
        } else {
            loadShopConfig(request);
        }
    }

    /**
     * Builds and subscribes the whole chain in one call and returns without waiting. The returned
     * Subscription is not kept, so the chain runs until it finishes. A second call starts an
     * independent pair of requests, and their results may arrive in either order.
     */
    private void loadShopConfig(@Nullable ShopConfigRequest shopConfigRequest) {
        if (PatchProxy.isSupport(new Object[]{shopConfigRequest}, this, changeQuickRedirect, false, "3659f02c1c187e70a8279066a61fb7a5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{shopConfigRequest}, this, changeQuickRedirect, false, "3659f02c1c187e70a8279066a61fb7a5");
            return;
        }
        // With a null request nothing happens: no network call is made and no callback fires.
        if (shopConfigRequest != null) {
            // Shop config and odin audit fields are loaded in parallel; failures fall back to empty results
            Observable.zip(WMNetwork.getService(ApiService.class).getShopConfig().onErrorReturn(new Func1<Throwable, ShopConfigResponse>() {
                // A null response makes the next step emit a null config, so a failed request
                // takes the empty-config path and the stored values are kept.
                private ShopConfigResponse toEmptyShopResponse(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "ef5f6fed0e8090f2917693d78baeb9eb", 4611686018427387904L)) {
                        return (ShopConfigResponse) PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "ef5f6fed0e8090f2917693d78baeb9eb");
                    }
                    return null;
                }

                @Override
                public ShopConfigResponse call(Throwable th) {
                    return PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "ef5f6fed0e8090f2917693d78baeb9eb", 4611686018427387904L) ? (ShopConfigResponse) PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "ef5f6fed0e8090f2917693d78baeb9eb") : toEmptyShopResponse(th);
                }
            }).flatMap(new Func1<ShopConfigResponse, Observable<ShopConfig>>() {
                private Observable<ShopConfig> toConfigObservable(ShopConfigResponse shopConfigResponse) {
                    ShopConfig shopConfig = null;
                    if (PatchProxy.isSupport(new Object[]{shopConfigResponse}, this, changeQuickRedirect, false, "a4660cbb56a8dd9fe2ba4cd759fa6a3c", 4611686018427387904L)) {
                        return (Observable) PatchProxy.accessDispatch(new Object[]{shopConfigResponse}, this, changeQuickRedirect, false, "a4660cbb56a8dd9fe2ba4cd759fa6a3c");
                    }
                    // Only code 0 counts as success. For example, a response with code 5 has its
                    // data ignored, and the next check replaces it with a fresh ShopConfig, so
                    // saveConfig then writes whatever values a new ShopConfig holds.
                    if (shopConfigResponse != null && shopConfigResponse.code == 0) {
                        shopConfig = shopConfigResponse.data;
                    }
                    // A response without data falls back to a fresh ShopConfig. A failed request
                    // (null response) keeps a null config so the stored state is not replaced.
                    if (shopConfig == null && shopConfigResponse != null) {
                        shopConfig = new ShopConfig();
                    }
                    // Observable.just carries even a null config through as an item. zip therefore
                    // still pairs it with the odin list, and a failed shop request reaches onNext,
                    // not onError.
                    return Observable.just(shopConfig);
                }

                @Override
                public Observable<ShopConfig> call(ShopConfigResponse shopConfigResponse) {
                    return PatchProxy.isSupport(new Object[]{shopConfigResponse}, this, changeQuickRedirect, false, "a4660cbb56a8dd9fe2ba4cd759fa6a3c", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(new Object[]{shopConfigResponse}, this, changeQuickRedirect, false, "a4660cbb56a8dd9fe2ba4cd759fa6a3c") : toConfigObservable(shopConfigResponse);
                }
            }).subscribeOn(Schedulers.io()), WMNetwork.getService(AuditService.class).getOdinAuditFields().onErrorReturn(new Func1<Throwable, BaseResponse<List<Integer>>>() {
                // A failed odin request becomes a code-0 response, so it passes the success check
                // below with whatever data a new BaseResponse holds. An odin failure alone
                // therefore never stops the config from being saved.
                private BaseResponse<List<Integer>> toEmptyOdinResponse(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "c055471690f2807ec98af02e907f40f3", 4611686018427387904L)) {
                        return (BaseResponse) PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "c055471690f2807ec98af02e907f40f3");
                    }
                    BaseResponse baseResponse = new BaseResponse();
                    baseResponse.code = 0;
                    return baseResponse;
                }

                @Override
                public BaseResponse<List<Integer>> call(Throwable th) {
                    return PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "c055471690f2807ec98af02e907f40f3", 4611686018427387904L) ? (BaseResponse) PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "c055471690f2807ec98af02e907f40f3") : toEmptyOdinResponse(th);
                }
            }).flatMap(new Func1<BaseResponse<List<Integer>>, Observable<List<Integer>>>() {
                private Observable<List<Integer>> toOdinFields(BaseResponse<List<Integer>> baseResponse) {
                    List list = null;
                    if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "063f99f7d520fbe1cea6332172311f8c", 4611686018427387904L)) {
                        return (Observable) PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "063f99f7d520fbe1cea6332172311f8c");
                    }
                    // A null response, a non-zero code or null data all end as an empty list, so
                    // odinFields is never null in the zipped result. For example, code 1 with data
                    // [3, 7] still yields an empty list.
                    if (baseResponse != null && baseResponse.code == 0) {
                        list = (List) baseResponse.data;
                    }
                    if (list == null) {
                        list = new ArrayList();
                    }
                    return Observable.just(list);
                }

                @Override
                public Observable<List<Integer>> call(BaseResponse<List<Integer>> baseResponse) {
                    return PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "063f99f7d520fbe1cea6332172311f8c", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "063f99f7d520fbe1cea6332172311f8c") : toOdinFields(baseResponse);
                }
            }).subscribeOn(Schedulers.io()), new Func2<ShopConfig, List<Integer>, ShopConfigResult>() {
                // Called for each pair zip forms; the shop config may be null here and the list is
                // not.
                private ShopConfigResult toResult(ShopConfig shopConfig, List<Integer> list) {
                    return PatchProxy.isSupport(new Object[]{shopConfig, list}, this, changeQuickRedirect, false, "363fafe8935e576137bc022e165b3315", 4611686018427387904L) ? (ShopConfigResult) PatchProxy.accessDispatch(new Object[]{shopConfig, list}, this, changeQuickRedirect, false, "363fafe8935e576137bc022e165b3315") : new ShopConfigResult(shopConfig, list);
                }

                @Override
                public ShopConfigResult call(ShopConfig shopConfig, List<Integer> list) {
                    return PatchProxy.isSupport(new Object[]{shopConfig, list}, this, changeQuickRedirect, false, "363fafe8935e576137bc022e165b3315", 4611686018427387904L) ? (ShopConfigResult) PatchProxy.accessDispatch(new Object[]{shopConfig, list}, this, changeQuickRedirect, false, "363fafe8935e576137bc022e165b3315") : toResult(shopConfig, list);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ShopConfigResult>() {
                // Nothing to do on completion, because onNext has already saved and called back.
                @Override
                public void onCompleted() {
                }

                // Clears only the life-market flag and leaves LocalSP untouched. The callback gets
                // onComplete, never onResult, so a listener must not wait for a result after this
                // path.
                private void onEmptyConfig() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a7102f2e208515d74e11a20153024ca1", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a7102f2e208515d74e11a20153024ca1");
                        return;
                    }
                    // Reads the current store info, changes one flag and writes it back, so its
                    // other fields keep the values they had.
                    RetailStoreInfo storeInfo = RetailInfoHelper.getStoreInfo();
                    storeInfo.setIsLifeMarket(false);
                    RetailInfoHelper.setStoreInfo(storeInfo);
                    // The callback is read at delivery time, so whichever callback the presenter
                    // holds then gets the notice. With none, the stored flag still changes.
                    if (ShopConfigUseCase.this.callback != null) {
                        ShopConfigUseCase.this.callback.onComplete();
                    }
                }

                private void saveResult(ShopConfigResult shopConfigResult) {
                    if (PatchProxy.isSupport(new Object[]{shopConfigResult}, this, changeQuickRedirect, false, "f610a2a0f4f76587dd724e312c32ac5e", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{shopConfigResult}, this, changeQuickRedirect, false, "f610a2a0f4f76587dd724e312c32ac5e");
                        return;
                    }
                    if (shopConfigResult == null || shopConfigResult.config != null) {
                        ShopConfigUseCase.this.saveConfig(shopConfigResult);
                        if (ShopConfigUseCase.this.callback != null) {
                            ShopConfigUseCase.this.callback.onResult(shopConfigResult);
                            return;
                        }
                        return;
                    }
                    onEmptyConfig();
                }

                // Both request failures are already handled upstream, so this sees only errors
                // raised later in the chain. Under RxJava 1 subscribe(), that includes an
                // exception thrown from onNext, which means a crash in saveConfig ends here too.
                @Override
                public void onError(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "891f55905e5f25157eb8933dfeaf23ca", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "891f55905e5f25157eb8933dfeaf23ca");
                        return;
                    }
                    // Handled the same way as a failed shop request: the flag is cleared and
                    // onComplete fires.
                    onEmptyConfig();
                }

                // From the zip, config is non-null unless the shop config request failed, so this
                // normally saves and calls onResult.
                @Override
                public void onNext(ShopConfigResult shopConfigResult) {
                    if (PatchProxy.isSupport(new Object[]{shopConfigResult}, this, changeQuickRedirect, false, "f610a2a0f4f76587dd724e312c32ac5e", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{shopConfigResult}, this, changeQuickRedirect, false, "f610a2a0f4f76587dd724e312c32ac5e");
                    } else if (shopConfigResult == null || shopConfigResult.config != null) {
                        // saveConfig runs before onResult, so a listener that reads LocalSP or
                        // store info inside onResult already sees the new values.
                        ShopConfigUseCase.this.saveConfig(shopConfigResult);
                        if (ShopConfigUseCase.this.callback != null) {
                            ShopConfigUseCase.this.callback.onResult(shopConfigResult);
                        }
                    } else {
                        // The odin list is dropped here even if the odin request itself succeeded.
                        onEmptyConfig();
                    }
                }
            });
        }
    }

    /**
     * Writes on the calling thread, which is the main thread when reached from onNext. It expects
     * a non-null result and, when config is non-null, a non-null odinFields.
     */
    private void saveConfig(ShopConfigResult shopConfigResult) {
        if (PatchProxy.isSupport(new Object[]{shopConfigResult}, this, changeQuickRedirect, false, "d2c99efd8db06fd10f8917c2816df279", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{shopConfigResult}, this, changeQuickRedirect, false, "d2c99efd8db06fd10f8917c2816df279");
            return;
        }
        LocalSP localSPForPoi = RetailInfoHelper.getLocalSPForPoi();
        // A null config skips every field write, but apply and the store-info update below still
        // run.
        if (shopConfigResult.config != null) {
            ShopConfig shopConfig = shopConfigResult.config;
            localSPForPoi.setHasVideoAuth(shopConfig.hasVideoAuth());
            localSPForPoi.setHasSpVideoAuth(shopConfig.hasSpVideoAuth());
            localSPForPoi.setVideoRelSpuLimit(shopConfig.videoRelSpuLimit);
            // Only shops in the multi-tag white list keep their own tag limit. For example,
            // maxTagNum 3 is saved as 3 when whitelisted, and as 1 otherwise.
            int i = 1;
            if (shopConfig.inMulTagWhiteList()) {
                i = shopConfig.maxTagNum;
            }
            localSPForPoi.setMaxTagNum(i);
            localSPForPoi.setMaxLimitStock(shopConfig.maxLimitStock);
            localSPForPoi.setCategoryAttrSwitch(shopConfig.categoryAttrSwitch);
            localSPForPoi.setSearchVisible(shopConfig.searchVisible);
            localSPForPoi.setFirstTagNum(shopConfig.firstTagNum);
            localSPForPoi.setMoreTagTip(shopConfig.moreTagTip);
            localSPForPoi.setMoreTagTipUrl(shopConfig.moreTagTipUrl);
            localSPForPoi.setTaskId(shopConfig.taskId);
            localSPForPoi.setSleepTime(shopConfig.sleepTime);
            localSPForPoi.setIntegrity(shopConfig.integrity);
            localSPForPoi.setMisMatchCount(shopConfig.misMatchCount);
            localSPForPoi.setNoCategoryCount(shopConfig.noCategoryCount);
            localSPForPoi.setExistBTemplate(shopConfig.existBTemplate);
            localSPForPoi.setIsUsedBTemplate(shopConfig.isUsedBTemplate);
            localSPForPoi.setMaxWeight(shopConfig.maxWeight);
            localSPForPoi.setNeedAudit(shopConfig.needAudit);
            localSPForPoi.setSupportNormalAudit(shopConfig.supportNormalAudit);
            localSPForPoi.setSupportCorrectionAudit(shopConfig.supportCorrectionAudit);
            localSPForPoi.setPhotographSwitch(shopConfig.photographSwitch);
            // Both naming configs are saved side by side, each through its own setter.
            localSPForPoi.setProductNameConfigList(shopConfig.namingConfig);
            localSPForPoi.setProductNameConfigListV2(shopConfig.namingConfigV2);
            // Saved under the literal key whiteBackSwitch through the generic switch setter, so
            // readers must ask for the same key.
            localSPForPoi.setSwitchStatus("whiteBackSwitch", shopConfig.whiteBackSwitch);
            // A fresh ArrayList copy of the zipped list is passed on, so later changes to the
            // result's list do not alter what LocalSP received.
            localSPForPoi.setOdinFieldList(new ArrayList<>(shopConfigResult.odinFields));
            localSPForPoi.setAuditConfig(shopConfig.bizAuditFieldGrayInfo);
            localSPForPoi.setOpenShopSpuStatus(shopConfig.openShopSpuStatus);
            localSPForPoi.setOnlineStatus(shopConfig.onlineStatus);
            localSPForPoi.setOnlineTime(shopConfig.onlineTime);
            localSPForPoi.setProductManagerAnimSwitch(shopConfig.animationSwitch);
            localSPForPoi.setApproachSoldOutSwitch(shopConfig.getApproachSoldOutSwitch());
            localSPForPoi.setIsAuditAppealGrayPoi(shopConfig.isAuditAppealGrayPoi);
            localSPForPoi.setAutoSellBlackList(shopConfig.autoSellBlackList);
        }
        // Called once after all setters, whether or not a config was present.
        localSPForPoi.apply();
        RetailStoreInfo storeInfo = RetailInfoHelper.getStoreInfo();
        // A null config sets the life-market flag to false, the same value the failure paths use.
        if (shopConfigResult.config != null) {
            storeInfo.setIsLifeMarket(shopConfigResult.config.isLifeMarket);
        } else {
            storeInfo.setIsLifeMarket(false);
        }
        RetailInfoHelper.setStoreInfo(storeInfo);
    }

    private final class ShopConfigResponseSubscriber extends ResponseSubscriber<ShopConfigResponse> {
        public PresenterCallback<ShopConfigResult> callback;
        public RetailStoreInfo storeInfo;

        private ShopConfigResponseSubscriber() {
            if (PatchProxy.isSupport(new Object[]{ShopConfigUseCase.this}, this, changeQuickRedirect, false, "6789eae1c3b932812d503de4f27b2abf", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{ShopConfigUseCase.this}, this, changeQuickRedirect, false, "6789eae1c3b932812d503de4f27b2abf");
                return;
            }
            callback = ShopConfigUseCase.this.callback;
            storeInfo = RetailInfoHelper.getStoreInfo();
        }

        @Override
        public final void onSuccess(@NonNull ShopConfigResponse response) {
            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "c4d9e195bc8b481cc4961fb035a5b786", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "c4d9e195bc8b481cc4961fb035a5b786");
                return;
            }
            LocalSP localSPForPoi = RetailInfoHelper.getLocalSPForPoi();
            if (response.data != null) {
                ShopConfig shopConfig = response.data;
                localSPForPoi.setHasVideoAuth(shopConfig.hasVideoAuth());
                localSPForPoi.setHasSpVideoAuth(shopConfig.hasSpVideoAuth());
                localSPForPoi.setVideoRelSpuLimit(shopConfig.videoRelSpuLimit);
                int i = 1;
                if (shopConfig.inMulTagWhiteList()) {
                    i = shopConfig.maxTagNum;
                }
                localSPForPoi.setMaxTagNum(i);
                localSPForPoi.setMaxLimitStock(shopConfig.maxLimitStock);
                localSPForPoi.setCategoryAttrSwitch(shopConfig.categoryAttrSwitch);
                localSPForPoi.setSearchVisible(shopConfig.searchVisible);
                localSPForPoi.setFirstTagNum(shopConfig.firstTagNum);
                localSPForPoi.setMoreTagTip(shopConfig.moreTagTip);
                localSPForPoi.setMoreTagTipUrl(shopConfig.moreTagTipUrl);
                localSPForPoi.setTaskId(shopConfig.taskId);
                localSPForPoi.setSleepTime(shopConfig.sleepTime);
                localSPForPoi.setIntegrity(shopConfig.integrity);
                localSPForPoi.setMisMatchCount(shopConfig.misMatchCount);
                localSPForPoi.setNoCategoryCount(shopConfig.noCategoryCount);
                localSPForPoi.setExistBTemplate(shopConfig.existBTemplate);
                localSPForPoi.setIsUsedBTemplate(shopConfig.isUsedBTemplate);
                localSPForPoi.setMaxWeight(shopConfig.maxWeight);
                localSPForPoi.setNeedAudit(shopConfig.needAudit);
                localSPForPoi.setSupportNormalAudit(shopConfig.supportNormalAudit);
                localSPForPoi.setSupportCorrectionAudit(shopConfig.supportCorrectionAudit);
                localSPForPoi.setPhotographSwitch(shopConfig.photographSwitch);
                localSPForPoi.setProductNameConfigList(shopConfig.namingConfig);
                localSPForPoi.setProductNameConfigListV2(shopConfig.namingConfigV2);
                localSPForPoi.setSwitchStatus("whiteBackSwitch", shopConfig.whiteBackSwitch);
            }
            localSPForPoi.apply();
            if (response.data != null) {
                storeInfo.setIsLifeMarket(response.data.isLifeMarket);
            } else {
                storeInfo.setIsLifeMarket(false);
            }
            RetailInfoHelper.setStoreInfo(storeInfo);
            PresenterCallback<ShopConfigResult> resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.onResult(new ShopConfigResult(response.data));
            }
        }

        @Override
        public final void handleError(@NonNull ResponseWrapper error) {
            if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "bc59b43e9afc438f21903c33696e4d7f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "bc59b43e9afc438f21903c33696e4d7f");
                return;
            }
            super.handleError(error);
            storeInfo.setIsLifeMarket(false);
            RetailInfoHelper.setStoreInfo(storeInfo);
            PresenterCallback<ShopConfigResult> resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.onComplete();
            }
        }
    }
}
