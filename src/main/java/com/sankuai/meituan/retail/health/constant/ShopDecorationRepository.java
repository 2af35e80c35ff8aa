/*
 * Builds the Rx network calls behind shop-decoration posters and goods selection, and converts
 * server beans into the tag and product value objects that the selection screens use. The poster
 * calls pass their arguments straight to the poster service. queryRelatedGoods chains a
 * source-type filter, a goods request chosen by type, error recovery and conversion into a
 * RetailGoodsSpuResponse. loadSelectGoodsCategory zips four sources into one response: shop tags,
 * a poster's products, activity tags and a locally built hot tag. Each of its network sources
 * swaps a failure for an empty code-0 response, so one failed request gives an empty list instead
 * of failing the whole result. Every method is static, and the class holds no state besides
 * constants and the redirect field.
 */
package com.sankuai.meituan.retail.health.constant;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.health.domain.bean.RetailGoodsSpuResponse;
import com.sankuai.meituan.retail.health.domain.bean.RetailListPosterResponse;
import com.sankuai.meituan.retail.health.domain.bean.RetailSelectGoodsCategoryResponse;
import com.sankuai.meituan.retail.health.domain.service.RetailHealthPosterService;
import com.sankuai.meituan.retail.health.domain.service.RetailHealthShopDecorationService;
import com.sankuai.meituan.retail.health.poster.detail.RetailActivityListBean;
import com.sankuai.meituan.retail.health.poster.detail.RetailHotTagBean;
import com.sankuai.meituan.retail.health.poster.detail.RetailPosterDetailData;
import com.sankuai.meituan.retail.health.poster.detail.RetailRelateGoodListData;
import com.sankuai.meituan.retail.health.poster.detail.RetailShopTagListBean;
import com.sankuai.meituan.retail.health.poster.model.RetailWmProductPicVo;
import com.sankuai.meituan.retail.health.poster.model.RetailWmProductSpuVo;
import com.sankuai.meituan.retail.health.poster.model.RetailWmProductTagVo;
import com.sankuai.meituan.retail.health.util.LongListJoiner;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func4;

/**
 * Stateless holder of endpoint constants, service-call factories and bean-to-VO converters; every
 * member is static.
 */
public final class ShopDecorationRepository {
    /**
     * Relative endpoint paths. Each begins with the shopDecorationPath prefix, but the prefix is
     * written out in full rather than built from that constant, so changing the prefix means
     * editing every string.
     */
    public static final String bannerDeletePath = "scapp/shop/decoration/banner/v1/delete";
    public static final String bannerDetailPath = "scapp/shop/decoration/banner/v1/detail";
    public static final String bannerListPath = "scapp/shop/decoration/banner/v1/list";
    public static final String bannerOrderPath = "scapp/shop/decoration/banner/v1/order";
    public static final String bannerSavePath = "scapp/shop/decoration/banner/v1/save";
    public static final String bannerShelfPath = "scapp/shop/decoration/banner/v1/shelf";
    public static final String bannerTemplatePath = "scapp/shop/decoration/banner/online/v2/template";
    /**
     * First page number for paged queries.
     */
    public static final int defaultPageNum = 1;
    public static final String fontsPath = "scapp/shop/decoration/common/v1/fonts";
    /**
     * Page size for goods queries. queryRelatedGoods puts the literal 20 into its params instead
     * of reading this field, so the two only agree by value and must be changed together.
     */
    public static final int pageSize = 20;
    public static final String shopDecorationPath = "scapp/shop/decoration";
    /**
     * Shared by every static method here. When PatchProxy.isSupport reports a redirect for a
     * method, accessDispatch runs instead and its result is returned in place of the method body.
     * Each anonymous function below has its own field of the same name for its call method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6951097401990445315L);
    }

    /**
     * Public entry used by queryActivityTags; it turns activity types into type-1 tags, each with
     * its activities nested as children, by delegating to activityTypeListToTags.
     */
    public static List<RetailWmProductTagVo> activityTypesToTags(ArrayList<RetailActivityListBean.ActivityType> activityTypes) {
        Object[] args = {activityTypes};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, null, redirect, true, "0091277157139d1d25e8e83f98f4d9cd", 4611686018427387904L) ? (List) PatchProxy.accessDispatch(args, null, redirect, true, "0091277157139d1d25e8e83f98f4d9cd") : activityTypeListToTags(activityTypes);
    }

    /**
     * Has no redirect check of its own and hands the list straight to convertShopTags, which does
     * its own check.
     */
    public static List<RetailWmProductTagVo> shopTagListToTags(ArrayList<RetailShopTagListBean.ShopTag> shopTags) {
        return convertShopTags(shopTags);
    }

    /**
     * Forwards the three arguments unchanged and in order to the poster service. Errors reach the
     * subscriber as they are, because no recovery is attached here.
     */
    public static Observable<RetailListPosterResponse> queryPosters(int pageNum, int pageNo, int pagePosition) {
        Object[] args = {Integer.valueOf(pageNum), Integer.valueOf(pageNo), Integer.valueOf(pagePosition)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, null, redirect, true, "9bc0bd196202d1248f8b22a33cacaa8f", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(args, null, redirect, true, "9bc0bd196202d1248f8b22a33cacaa8f") : WMNetwork.getService(RetailHealthPosterService.class).queryPoster(pageNum, pageNo, pagePosition);
    }

    /**
     * Forwards every argument unchanged to the service's addPoster. The result is the raw
     * StringResponse stream, with no error recovery.
     */
    public static Observable<StringResponse> addPoster(long wmPoiId, String sourcePicTitle, String titlePicture, int skuId, long price, long promotionId, String url, String startTime, String endTime) {
        Object[] args = {Long.valueOf(wmPoiId), sourcePicTitle, titlePicture, Integer.valueOf(skuId), Long.valueOf(price), Long.valueOf(promotionId), url, startTime, endTime};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, null, redirect, true, "81fbc7048c80c64dacf01a0e40af2ad3", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(args, null, redirect, true, "81fbc7048c80c64dacf01a0e40af2ad3") : WMNetwork.getService(RetailHealthPosterService.class).addPoster(wmPoiId, sourcePicTitle, titlePicture, skuId, price, promotionId, url, startTime, endTime);
    }

    /**
     * Sends the new poster order: the list order is the order the server receives. The list must
     * not be null, per the annotation.
     */
    public static Observable<StringResponse> sortPoster(@NonNull List<Long> posterIds) {
        Object[] args = {posterIds};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "08a49547bf572298faf9beb53a481d9e", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, null, redirect, true, "08a49547bf572298faf9beb53a481d9e");
        }
        // The service takes the ids as one string, so the list is joined first; the separator is
        // whatever LongListJoiner uses.
        String joinLong = LongListJoiner.join(posterIds);
        return WMNetwork.getService(RetailHealthPosterService.class).sortPoster(joinLong);
    }

    /**
     * Requests posters with the fixed arguments 0, 1 and 3, and keeps only their picture URLs.
     * Request errors are passed through untouched.
     */
    public static Observable<List<String>> queryPosterImageUrls() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, null, redirect, true, "9d5e39532e28c6a6a57555c777d287e7", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(args, null, redirect, true, "9d5e39532e28c6a6a57555c777d287e7") : WMNetwork.getService(RetailHealthPosterService.class).queryPoster(0, 1, 3).map(new Func1<RetailListPosterResponse, List<String>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public List<String> call(RetailListPosterResponse response) {
                Object[] args = {response};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "78caa75d56cc672718d4be1bd8abdce5", 4611686018427387904L)) {
                    return (List) PatchProxy.accessDispatch(args, this, redirect, false, "78caa75d56cc672718d4be1bd8abdce5");
                }
                // A missing response, missing data or empty poster list gives
                // Collections.emptyList(). That list cannot be modified, unlike the ArrayList
                // returned on the normal path.
                if (response == null || response.data == null || CollectionUtil.isEmpty(response.data.posters)) {
                    return Collections.emptyList();
                }
                List<String> pictureUrls = new ArrayList<>();
                // Posters without a picUrl are logged by id and skipped, so three posters with one
                // missing URL give a two-element list in the original order.
                for (RetailListPosterResponse.ListPosterEntity.Poster poster : response.data.posters) {
                    if (!TextUtils.isEmpty(poster.picUrl)) {
                        pictureUrls.add(poster.picUrl);
                    } else {
                        AppLogger.logError("no picUrl poster " + poster.posterId);
                    }
                }
                return pictureUrls;
            }
        });
    }

    /**
     * Loads one page of goods for a source type and wraps them in a RetailGoodsSpuResponse with
     * code 0. For example, sourceType 1, tagId 7, activityTypeId 3 and pageNum 2 send {pageNum=2,
     * pageSize=20, activityId=7, activityTypeId=3} to the activity goods endpoint. A sourceType
     * such as 5 is dropped by the filter, so nothing is requested and the stream completes without
     * emitting any item.
     */
    public static Observable<RetailGoodsSpuResponse> queryRelatedGoods(final long tagId, final long activityTypeId, final int pageNum, final int sourceType) {
        Object[] args = {Long.valueOf(tagId), Long.valueOf(activityTypeId), Integer.valueOf(pageNum), Integer.valueOf(sourceType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, null, redirect, true, "d05ca60bcd8d57da5aa915add5d0f877", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(args, null, redirect, true, "d05ca60bcd8d57da5aa915add5d0f877") : Observable.just(Integer.valueOf(sourceType)).filter(new Func1<Integer, Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // only the source types 0, 1 and 2 are queried
            @Override
            public Boolean call(Integer type) {
                Object[] args = {type};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "88a78ccd4d00994de1b75c8493eccc1e", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "88a78ccd4d00994de1b75c8493eccc1e");
                }
                return Boolean.valueOf(type.intValue() == 0 || type.intValue() == 1 || type.intValue() == 2);
            }
        }).flatMap(new Func1<Integer, Observable<BaseResponse<RetailRelateGoodListData>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            // 1: activity goods, 2: hot-sale goods, otherwise goods of the tag
            @Override
            public Observable<BaseResponse<RetailRelateGoodListData>> call(Integer type) {
                Object[] args = {type};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "8b8fe34863aa4d79a8dbf754d0096f32", 4611686018427387904L)) {
                    return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "8b8fe34863aa4d79a8dbf754d0096f32");
                }
                Map<String, Object> params = new HashMap<>();
                // Paging parameters are common to all three requests. The extra keys below depend
                // on the type.
                params.put("pageNum", Integer.valueOf(pageNum));
                params.put("pageSize", 20);
                if (type.intValue() == 1) {
                    // For activity goods the tagId argument is sent under the key activityId,
                    // together with the activity type id.
                    params.put("activityId", Long.valueOf(tagId));
                    params.put("activityTypeId", Long.valueOf(activityTypeId));
                    return WMNetwork.getService(RetailHealthShopDecorationService.class).getActivityGoodsList(params);
                } else if (type.intValue() == 2) {
                    // Hot-sale goods are requested with paging only; tagId and activityTypeId are
                    // ignored.
                    return WMNetwork.getService(RetailHealthShopDecorationService.class).getHotsaleGoodsList(params);
                } else {
                    // Types 0 reaches this branch; tagId is sent under its own key.
                    params.put("tagId", Long.valueOf(tagId));
                    return WMNetwork.getService(RetailHealthShopDecorationService.class).getTagGoodsList(params);
                }
            }
        }).onErrorReturn(new Func1<Throwable, BaseResponse<RetailRelateGoodListData>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseResponse<RetailRelateGoodListData> call(Throwable throwable) {
                Object[] args = {throwable};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "44732a7c1ee5cfb85a5b5bf998c60345", 4611686018427387904L)) {
                    return (BaseResponse) PatchProxy.accessDispatch(args, this, redirect, false, "44732a7c1ee5cfb85a5b5bf998c60345");
                }
                // Any upstream error, whether from the request or an earlier stage, becomes a
                // code-0 response with null data. The next stage turns that into an empty list, so
                // subscribers see a successful but empty page instead of an error.
                BaseResponse<RetailRelateGoodListData> response = new BaseResponse<>();
                response.code = 0;
                response.data = null;
                return response;
            }
        }).flatMap(new Func1<BaseResponse<RetailRelateGoodListData>, Observable<List<RetailWmProductSpuVo>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Observable<List<RetailWmProductSpuVo>> call(BaseResponse<RetailRelateGoodListData> response) {
                Object[] args = {response};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "1a883717aff79143a29d0ff9941f4c0a", 4611686018427387904L)) {
                    return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "1a883717aff79143a29d0ff9941f4c0a");
                }
                // A null response or null data passes null to toProductSpuVos, which returns an
                // empty list.
                return Observable.just(ShopDecorationRepository.toProductSpuVos(response == null || response.data == null ? null : response.data.productList));
            }
        }).flatMap(new Func1<List<RetailWmProductSpuVo>, Observable<RetailGoodsSpuResponse>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Observable<RetailGoodsSpuResponse> call(List<RetailWmProductSpuVo> spuVos) {
                Object[] args = {spuVos};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "8d606e08f21d45a75219773fa03c6100", 4611686018427387904L)) {
                    return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "8d606e08f21d45a75219773fa03c6100");
                }
                // Code is always 0 here, including after a recovered error, so callers cannot tell
                // a failed request from an empty page by the code.
                RetailGoodsSpuResponse response = new RetailGoodsSpuResponse();
                response.code = 0;
                response.data = spuVos;
                return Observable.just(response);
            }
        });
    }

    /**
     * Public entry for the goods-selection screen's combined tags and products; it delegates to
     * buildSelectGoodsCategory.
     */
    public static Observable<RetailSelectGoodsCategoryResponse> loadSelectGoodsCategory(final long posterId) {
        Object[] args = {Long.valueOf(posterId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, null, redirect, true, "8e185edf7ec2944da0bd8a644a4f6f2c", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(args, null, redirect, true, "8e185edf7ec2944da0bd8a644a4f6f2c") : buildSelectGoodsCategory(posterId);
    }

    /**
     * Zips shop tags, the poster's products, activity tags and the hot tag into one
     * RetailSelectGoodsCategoryResponse with code 0. Each network source recovers from errors on
     * its own, so one failed request only empties its part of the result.
     */
    private static Observable<RetailSelectGoodsCategoryResponse> buildSelectGoodsCategory(long posterId) {
        Object[] args = {Long.valueOf(posterId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Zip pairs the items of its sources in the order they are listed, which matches the
        // parameter order of call below: shop tags, products, activity tags, hot tag.
        return PatchProxy.isSupport(args, null, redirect, true, "07b35e5a0ddfc2fb9dca45c5dfac47fd", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(args, null, redirect, true, "07b35e5a0ddfc2fb9dca45c5dfac47fd") : Observable.zip(queryShopTags(), queryPosterProducts(posterId), queryActivityTags(), queryHotTag(), new Func4<List<RetailWmProductTagVo>, List<RetailWmProductSpuVo>, List<RetailWmProductTagVo>, RetailWmProductTagVo, RetailSelectGoodsCategoryResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public RetailSelectGoodsCategoryResponse call(List<RetailWmProductTagVo> shopTags, List<RetailWmProductSpuVo> spus, List<RetailWmProductTagVo> activityTags, RetailWmProductTagVo hotTag) {
                Object[] args = {shopTags, spus, activityTags, hotTag};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "bb75c6c1d6c09c47cf21ab22c8af0c84", 4611686018427387904L)) {
                    return (RetailSelectGoodsCategoryResponse) PatchProxy.accessDispatch(args, this, redirect, false, "bb75c6c1d6c09c47cf21ab22c8af0c84");
                }
                RetailSelectGoodsCategoryResponse response = new RetailSelectGoodsCategoryResponse();
                response.code = 0;
                RetailSelectGoodsCategoryResponse.CategoryData data = new RetailSelectGoodsCategoryResponse.CategoryData();
                // Builds a flat top-level tag list: hot tag first, then activity types, then
                // top-level shop tags. For example, two activity types and three top-level shop
                // tags give six entries, with the hot tag at index 0. Child tags stay nested
                // inside their parents. The two lists added here come from converters that return
                // a new list even on empty input.
                List<RetailWmProductTagVo> tags = new ArrayList<>();
                tags.add(hotTag);
                tags.addAll(activityTags);
                tags.addAll(shopTags);
                // The poster's products sit beside the tags, not inside any tag.
                data.spuList = spus;
                data.tags = tags;
                response.data = data;
                return response;
            }
        }).flatMap(new Func1<RetailSelectGoodsCategoryResponse, Observable<RetailSelectGoodsCategoryResponse>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Observable<RetailSelectGoodsCategoryResponse> call(RetailSelectGoodsCategoryResponse response) {
                Object[] args = {response};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "a0254d1f5f8e98370c4ae10a26279f0a", 4611686018427387904L)) {
                    return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "a0254d1f5f8e98370c4ae10a26279f0a");
                }
                // Re-emits the response unchanged.
                return Observable.just(response);
            }
        });
    }

    /**
     * Builds the hot tag locally with no network call, so this source does not fail for network
     * reasons. Its id and name are whatever a new RetailHotTagBean holds.
     */
    private static Observable<RetailWmProductTagVo> queryHotTag() {
        return Observable.just(new RetailHotTagBean()).flatMap(new Func1<RetailHotTagBean, Observable<RetailWmProductTagVo>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Observable<RetailWmProductTagVo> call(RetailHotTagBean hotTag) {
                Object[] args = {hotTag};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "fd284f30130591d7db6df0cc53f9ae42", 4611686018427387904L)) {
                    return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "fd284f30130591d7db6df0cc53f9ae42");
                }
                RetailWmProductTagVo hotTagVo = new RetailWmProductTagVo();
                hotTagVo.id = hotTag.id;
                hotTagVo.name = hotTag.name;
                // Level 1 with parentId 0 makes it a top-level tag.
                hotTagVo.level = 1;
                hotTagVo.parentId = 0L;
                // Type codes used in this file: 0 for shop tags, 1 for activity types and
                // activities, 2 for the hot tag.
                hotTagVo.type = 2;
                return Observable.just(hotTagVo);
            }
        });
    }

    /**
     * Fetches the activity list and converts its activity types into type-1 tags with activities
     * nested as children. A failed request gives an empty list.
     */
    private static Observable<List<RetailWmProductTagVo>> queryActivityTags() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, null, redirect, true, "98c837387c2e911f909b7bf7f91edc68", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(args, null, redirect, true, "98c837387c2e911f909b7bf7f91edc68") : WMNetwork.getService(RetailHealthShopDecorationService.class).getRetailActivityList().onErrorReturn(new Func1<Throwable, BaseResponse<RetailActivityListBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseResponse<RetailActivityListBean> call(Throwable throwable) {
                Object[] args = {throwable};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "8dfb9cd1d7ecc74041c997e5cd4977b8", 4611686018427387904L)) {
                    return (BaseResponse) PatchProxy.accessDispatch(args, this, redirect, false, "8dfb9cd1d7ecc74041c997e5cd4977b8");
                }
                // Replaces a failure with a code-0 response with null data, so the zip in
                // buildSelectGoodsCategory still gets a value.
                BaseResponse<RetailActivityListBean> response = new BaseResponse<>();
                response.code = 0;
                response.data = null;
                return response;
            }
        }).flatMap(new Func1<BaseResponse<RetailActivityListBean>, Observable<List<RetailWmProductTagVo>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Observable<List<RetailWmProductTagVo>> call(BaseResponse<RetailActivityListBean> response) {
                Object[] args = {response};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "ac689ad7d759cf3a40765156bd2e65f8", 4611686018427387904L)) {
                    return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "ac689ad7d759cf3a40765156bd2e65f8");
                }
                // After recovery the response object is present, so only data is checked. Null
                // data gives an empty tag list.
                return Observable.just(ShopDecorationRepository.activityTypesToTags(response.data == null ? null : response.data.activityTypeList));
            }
        });
    }

    /**
     * Fetches the shop's tag tree and converts it into type-0 tags. A failed request gives an
     * empty list.
     */
    private static Observable<List<RetailWmProductTagVo>> queryShopTags() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, null, redirect, true, "c8d351099b90eda2195a0a388fe91ed8", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(args, null, redirect, true, "c8d351099b90eda2195a0a388fe91ed8") : WMNetwork.getService(RetailHealthShopDecorationService.class).getShopTagList().onErrorReturn(new Func1<Throwable, BaseResponse<RetailShopTagListBean>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseResponse<RetailShopTagListBean> call(Throwable throwable) {
                Object[] args = {throwable};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "891344401229fea29191335a5558c127", 4611686018427387904L)) {
                    return (BaseResponse) PatchProxy.accessDispatch(args, this, redirect, false, "891344401229fea29191335a5558c127");
                }
                // Same recovery as the activity tags: a code-0 response with null data, which
                // becomes an empty list in the next stage.
                BaseResponse<RetailShopTagListBean> response = new BaseResponse<>();
                response.code = 0;
                response.data = null;
                return response;
            }
        }).flatMap(new Func1<BaseResponse<RetailShopTagListBean>, Observable<List<RetailWmProductTagVo>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Observable<List<RetailWmProductTagVo>> call(BaseResponse<RetailShopTagListBean> response) {
                Object[] args = {response};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "2268ece50b9ccb1d65d26e865da9d590", 4611686018427387904L)) {
                    return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "2268ece50b9ccb1d65d26e865da9d590");
                }
                // Null data gives a null list, which convertShopTags turns into an empty list.
                return Observable.just(ShopDecorationRepository.shopTagListToTags(response.data == null ? null : response.data.tagList));
            }
        });
    }

    /**
     * Fetches a poster's detail and keeps only its product list, converted to spu VOs. A failed
     * request gives an empty list.
     */
    private static Observable<List<RetailWmProductSpuVo>> queryPosterProducts(long posterId) {
        Object[] args = {Long.valueOf(posterId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        return PatchProxy.isSupport(args, null, redirect, true, "19caad90f56bcf1db82973d1981fa129", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(args, null, redirect, true, "19caad90f56bcf1db82973d1981fa129") : WMNetwork.getService(RetailHealthPosterService.class).getPosterDetailData(posterId).onErrorReturn(new Func1<Throwable, BaseResponse<RetailPosterDetailData>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseResponse<RetailPosterDetailData> call(Throwable throwable) {
                Object[] args = {throwable};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "f0585960b1d02b29dc643c04b42c4988", 4611686018427387904L)) {
                    return (BaseResponse) PatchProxy.accessDispatch(args, this, redirect, false, "f0585960b1d02b29dc643c04b42c4988");
                }
                // Recovery keeps the zip alive when the poster detail request fails.
                BaseResponse<RetailPosterDetailData> response = new BaseResponse<>();
                response.code = 0;
                response.data = null;
                return response;
            }
        }).flatMap(new Func1<BaseResponse<RetailPosterDetailData>, Observable<List<RetailWmProductSpuVo>>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Observable<List<RetailWmProductSpuVo>> call(BaseResponse<RetailPosterDetailData> response) {
                Object[] args = {response};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(args, this, redirect, false, "530cc9df4eea0ab3a491a54d8dbe1b20", 4611686018427387904L)) {
                    return (Observable) PatchProxy.accessDispatch(args, this, redirect, false, "530cc9df4eea0ab3a491a54d8dbe1b20");
                }
                // The detail's product list goes through the same converter that queryRelatedGoods
                // uses.
                return Observable.just(ShopDecorationRepository.toProductSpuVos(response.data == null ? null : response.data.product));
            }
        });
    }

    /**
     * Maps product beans to spu VOs one to one and in order. Null or empty input returns a new
     * empty list that the caller may modify.
     */
    public static List<RetailWmProductSpuVo> toProductSpuVos(ArrayList<RetailPosterDetailData.ProductInfo> products) {
        Object[] args = {products};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "92a2581ca4b5f77faa5a248f7fb15960", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(args, null, redirect, true, "92a2581ca4b5f77faa5a248f7fb15960");
        }
        List<RetailWmProductSpuVo> spuVos = new ArrayList<>();
        if (CollectionUtil.isEmpty(products)) {
            return spuVos;
        }
        for (RetailPosterDetailData.ProductInfo product : products) {
            RetailWmProductSpuVo spuVo = new RetailWmProductSpuVo();
            spuVo.id = product.spuId;
            spuVo.name = product.productName;
            spuVo.stock = product.stock;
            // The single product price is stored as the spu's maximum sku price.
            spuVo.skuMaxPrice = product.price;
            // Each spu gets exactly one picture, and its normal and large URLs are both the
            // product's picture.
            List<RetailWmProductPicVo> pictures = new ArrayList<>();
            RetailWmProductPicVo picture = new RetailWmProductPicVo();
            picture.picUrl = product.picture;
            picture.picLargeUrl = product.picture;
            pictures.add(picture);
            spuVo.wmProductPicVos = pictures;
            try {
                // An empty tagId becomes 0, and "42" becomes 42. A non-numeric value such as "4a"
                // throws, which is logged; tagId then keeps the value the new VO started with, and
                // the product is still added.
                spuVo.tagId = Long.valueOf(TextUtils.isEmpty(product.tagId) ? "0" : product.tagId);
            } catch (Exception e) {
                AppLogger.logException(e);
            }
            spuVo.tagName = product.tagName;
            spuVos.add(spuVo);
        }
        return spuVos;
    }

    /**
     * Converts each activity type into a top-level type-1 tag with parentId 0 and its activities
     * as children; level is left unset. For example, type 5 with activities 11 and 12 becomes tag
     * 5, with children 11 and 12 whose parentId is 5.
     */
    private static List<RetailWmProductTagVo> activityTypeListToTags(ArrayList<RetailActivityListBean.ActivityType> activityTypes) {
        Object[] args = {activityTypes};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "0091277157139d1d25e8e83f98f4d9cd", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(args, null, redirect, true, "0091277157139d1d25e8e83f98f4d9cd");
        }
        List<RetailWmProductTagVo> tagVos = new ArrayList<>();
        if (CollectionUtil.isEmpty(activityTypes)) {
            return tagVos;
        }
        Iterator<RetailActivityListBean.ActivityType> it = activityTypes.iterator();
        while (it.hasNext()) {
            RetailActivityListBean.ActivityType activityType = it.next();
            RetailWmProductTagVo tagVo = new RetailWmProductTagVo();
            tagVo.id = activityType.activityTypeId;
            tagVo.name = activityType.typeDesc;
            tagVo.parentId = 0L;
            tagVo.subWmProductTagVos = toSubTagVos(activityType.activityList, activityType.activityTypeId);
            tagVo.type = 1;
            tagVos.add(tagVo);
        }
        return tagVos;
    }

    /**
     * Converts the activities of one type into type-1 child tags. Null or empty input returns a
     * new empty list, so a type with no activities still gets a non-null child list.
     */
    private static List<RetailWmProductTagVo> toSubTagVos(ArrayList<RetailActivityListBean.Activity2> activities, int activityTypeId) {
        Object[] args = {activities, Integer.valueOf(activityTypeId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "c56986e0eba1aa178741ff8f056808c1", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(args, null, redirect, true, "c56986e0eba1aa178741ff8f056808c1");
        }
        List<RetailWmProductTagVo> tagVos = new ArrayList<>();
        if (CollectionUtil.isEmpty(activities)) {
            return tagVos;
        }
        Iterator<RetailActivityListBean.Activity2> it = activities.iterator();
        while (it.hasNext()) {
            RetailActivityListBean.Activity2 activity = it.next();
            RetailWmProductTagVo tagVo = new RetailWmProductTagVo();
            tagVo.id = activity.activityId;
            tagVo.name = activity.activityName;
            // The int type id is widened to become each child's parentId, linking the child back
            // to the tag built in activityTypeListToTags.
            tagVo.parentId = activityTypeId;
            tagVo.type = 1;
            tagVos.add(tagVo);
        }
        return tagVos;
    }

    /**
     * Converts the server's shop tag tree into type-0 tags of the same shape. Null or empty input
     * returns a new empty list, which also ends the recursion at leaf tags, so recursion depth
     * equals the tree's depth.
     */
    private static List<RetailWmProductTagVo> convertShopTags(ArrayList<RetailShopTagListBean.ShopTag> shopTags) {
        Object[] args = {shopTags};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "e4cc5cb9dc895b504383809e2919a8ab", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(args, null, redirect, true, "e4cc5cb9dc895b504383809e2919a8ab");
        }
        List<RetailWmProductTagVo> tagVos = new ArrayList<>();
        if (CollectionUtil.isEmpty(shopTags)) {
            return tagVos;
        }
        for (RetailShopTagListBean.ShopTag shopTag : shopTags) {
            RetailWmProductTagVo tagVo = new RetailWmProductTagVo();
            tagVo.id = shopTag.tagId;
            tagVo.name = shopTag.tagName;
            // Level and parentId are copied from the server, not computed from nesting depth, so
            // they are only as consistent as the server data.
            tagVo.level = shopTag.level;
            tagVo.parentId = shopTag.parentId;
            // The tag's product count is carried as spuCount.
            tagVo.spuCount = shopTag.productCount;
            // child tags are converted recursively
            tagVo.subWmProductTagVos = convertShopTags(shopTag.subTags);
            tagVo.type = 0;
            tagVos.add(tagVo);
        }
        return tagVos;
    }
}
