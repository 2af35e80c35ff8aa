/*
 * Keeps decoration settings in one shared instance. requestDecorateInit returns an Observable of
 * the init response; as each response passes through, a successful one with data overwrites the
 * page size, start page, count and two link fields. The getters read those fields and fall back to
 * fixed defaults while they are zero, negative or empty. Nothing is stored until the returned
 * Observable is subscribed and emits.
 */
package com.sankuai.meituan.retail;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.RetailDecorateInitResponse;
import com.sankuai.meituan.retail.domain.service.RetailShopDecorationService;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import rx.Observable;
import rx.functions.Action1;

//装修配置
public final class RetailDecorateConfig {
    /**
     * getPageSize and getStartPage fall back to the literals 50 and 1 rather than these constants,
     * so editing these constants alone leaves the getters unchanged.
     */
    public static final int PAGE_SIZE_DEFAULT = 50;//默认数量
    public static final int START_PAGE_DEFAULT = 1;//起始页
    public static final String COLLEGE_URL = "http://college.example/post/detail/945";
    public static final String DIAGONALLEY_URL = "https://merchant.example/diagonalley/mobile#/index?from_market=shangjiaapp_&id=1";
    /**
     * The instance is created in the static block right after Paladin.record, and it exists once
     * the class is initialised.
     */
    public static final RetailDecorateConfig INSTANCE;
    public int decorateCount;
    @Nullable
    public String collegeUrl, diagonalleyUrl;
    public int pageSize, startPage;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2904704351374355897L);
        INSTANCE = new RetailDecorateConfig();
    }

    public static RetailDecorateConfig getInstance() {
        return INSTANCE;
    }

    /**
     * 请求装修配置
     * @return 装修配置接口
     */
    public final Observable<RetailDecorateInitResponse> requestDecorateInit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4b9f0cf3b4ee1bb84aea2f0f5fc76dfb", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4b9f0cf3b4ee1bb84aea2f0f5fc76dfb");
        }
        // doOnNext stores values as a side effect and passes each response on to the subscriber
        // unchanged.
        return WMNetwork.getService(RetailShopDecorationService.class).getDecorateInit().doOnNext(new Action1<RetailDecorateInitResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void call(RetailDecorateInitResponse response) {
                Object[] objArr2 = {response};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "11b78ed87d7dc614afd6308065145d1d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "11b78ed87d7dc614afd6308065145d1d");
                } else if (response != null && response.isSuccess() && response.data != null) {
                    // Server fields map as follows: posterSpuMaxLimit to pageSize,
                    // posterSpuMinLimit to startPage, businessId to decorateCount, and marketLink
                    // and fineCaseLink to the two link fields.
                    RetailDecorateConfig.this.pageSize = response.data.posterSpuMaxLimit;
                    RetailDecorateConfig.this.startPage = response.data.posterSpuMinLimit;
                    RetailDecorateConfig.this.decorateCount = response.data.businessId;
                    RetailDecorateConfig.this.diagonalleyUrl = response.data.marketLink;
                    RetailDecorateConfig.this.collegeUrl = response.data.fineCaseLink;
                }
            }

            private void applyResponse(RetailDecorateInitResponse response) {
                Object[] objArr2 = {response};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "11b78ed87d7dc614afd6308065145d1d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "11b78ed87d7dc614afd6308065145d1d");
                } else if (response != null && response.isSuccess() && response.data != null) {
                    RetailDecorateConfig.this.pageSize = response.data.posterSpuMaxLimit;
                    RetailDecorateConfig.this.startPage = response.data.posterSpuMinLimit;
                    RetailDecorateConfig.this.decorateCount = response.data.businessId;
                    RetailDecorateConfig.this.diagonalleyUrl = response.data.marketLink;
                    RetailDecorateConfig.this.collegeUrl = response.data.fineCaseLink;
                }
            }
        });
    }

    public final int getPageSize() {
        // Zero or a negative value counts as unset: pageSize 0 or -3 yields 50, while 30 yields
        // 30.
        return this.pageSize <= 0 ? 50 : this.pageSize;
    }

    public final int getStartPage() {
        // Follows the same rule with a fallback of 1: startPage 0 yields 1, and 4 yields 4.
        return this.startPage <= 0 ? 1 : this.startPage;
    }

    private int getDecorateCount() {
        return this.decorateCount;
    }

    @NonNull
    private String getCollegeUrl() {
        // A null or empty stored link falls back to the built-in college link.
        return TextUtils.isEmpty(this.collegeUrl) ? "http://college.example/post/detail/945" : this.collegeUrl;
    }

    @Nullable
    private String getDiagonalleyUrl() {
        // Uses the same null-or-empty fallback for the market link, so the result is never null.
        return TextUtils.isEmpty(this.diagonalleyUrl) ? "https://merchant.example/diagonalley/mobile#/index?from_market=shangjiaapp_&id=1" : this.diagonalleyUrl;
    }
}
