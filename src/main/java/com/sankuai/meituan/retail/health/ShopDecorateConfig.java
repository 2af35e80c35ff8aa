/*
 * Holds the shop-decoration settings for a health shop in one shared instance. fetchDecorateInit
 * returns an Observable for the decoration init request. As each successful response passes
 * through, it copies the limits, mode and links into the instance. Following RxJava semantics,
 * those fields change only once a caller subscribes and a response is emitted. The public getters
 * fall back to built-in defaults while a value is unset or invalid, so they can be used before any
 * response arrives.
 */
package com.sankuai.meituan.retail.health;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.health.domain.bean.RetailDecorateInitResponse;
import com.sankuai.meituan.retail.health.domain.service.RetailHealthShopDecorationService;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import rx.Observable;
import rx.functions.Action1;

/**
 * Description: 医药外卖店铺装修
 */

public final class ShopDecorateConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    //默认最多上架50个
    public static final int DEFAULT_LIMIT = 50;
    //默认最少上架1个
    public static final int DEFAULT_MIN_COUNT = 1;
    public static final String COLLEGE_POST_URL = "http://college.example/post/detail/945";
    public static final String DIAGONALLEY_URL = "https://bizapp.example/diagonalley/mobile#/index?from_market=shangjiaapp_&id=1";

    static {
        Paladin.record(-3756496866618248062L);
    }

    /**
     * Eagerly built instance whose fields start at 0 or null; the getters treat those values as
     * unset.
     */
    public static final ShopDecorateConfig INSTANCE = new ShopDecorateConfig();
    public int mode;
    public int limit;
    public int minCount;
    @Nullable
    public String diagonalleyUrl;
    @Nullable
    public String collegeUrl;

    public static ShopDecorateConfig getInstance() {
        return INSTANCE;
    }

    public Observable<RetailDecorateInitResponse> fetchDecorateInit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "872beb747cec3ee697acf828b719211a",
                4611686018427387904L)) {
            return (Observable<RetailDecorateInitResponse>) PatchProxy.accessDispatch(new Object[0], this,
                    changeQuickRedirect, false, "872beb747cec3ee697acf828b719211a");
        } else {
            // doOnNext only adds a side effect: the response reaches subscribers unchanged, and
            // the fields are updated just before each subscriber receives it.
            return WMNetwork.a(RetailHealthShopDecorationService.class).getDecorateInit().doOnNext(
                    (new Action1<RetailDecorateInitResponse>() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void call(RetailDecorateInitResponse response) {
                            if (PatchProxy.isSupport(new Object[] {response}, this, changeQuickRedirect, false,
                                    "99dbae8f610deeb7753059dbb19f8030", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[] {response}, this, changeQuickRedirect, false,
                                        "99dbae8f610deeb7753059dbb19f8030");
                            } else {
                                // Failed or empty responses leave the previous values in place, so
                                // the getters keep returning earlier data or the defaults.
                                if (response != null && response.isSuccess()) {
                                    RetailDecorateInitResponse.DecorateConfig config = response.data;
                                    if (config != null) {
                                        limit = config.posterSpuMaxLimit;
                                        minCount = config.posterSpuMinLimit;
                                        mode = config.businessId;
                                        diagonalleyUrl = config.marketLink;
                                        collegeUrl = config.fineCaseLink;
                                    }
                                }
                            }
                        }
                    }));
        }
    }

    public int getLimit() {
        // Zero or negative counts as unset. For example, a server limit of 0 yields 50, while 30
        // yields 30.
        return this.limit <= 0 ? DEFAULT_LIMIT : this.limit;
    }

    public int getMinCount() {
        // Same rule with a default of 1: a minimum of -1 yields 1, and 3 yields 3.
        return minCount <= 0 ? DEFAULT_MIN_COUNT : minCount;
    }

    /**
     * There is no fallback here, so mode stays 0 until a response sets it from businessId.
     */
    private int getMode() {
        return this.mode;
    }

    @Nullable
    private String getDiagonalleyUrl() {
        // A null or empty link falls back to the built-in DIAGONALLEY_URL.
        return TextUtils.isEmpty(this.diagonalleyUrl) ? DIAGONALLEY_URL : this.diagonalleyUrl;
    }

    @NonNull
    private String getCollegeUrl() {
        // A null or empty link falls back to COLLEGE_POST_URL, so the result is never null.
        return TextUtils.isEmpty(this.collegeUrl) ? COLLEGE_POST_URL : this.collegeUrl;
    }

}
