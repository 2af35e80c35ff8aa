/*
 * Holds the request paths and paging sizes for shop decoration and builds the RxJava pipelines
 * that fetch posters, related goods and the combined category data. The category query fans out to
 * four sources: shop tags, activity tags, a locally built hot tag and the poster's products. It
 * zips them with CategoryZipFunc, and each network source first replaces request errors with an
 * empty-data response through onErrorReturn. Static converters at the end map server beans into
 * the shared RetailWmProductTagVo and RetailWmProductSpuVo models. The Func classes in this
 * package call them, and their empty-on-null behaviour keeps every source emitting one value.
 */
package com.sankuai.meituan.retail.constant;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.retail.domain.bean.RetailGoodsSpuResponse;
import com.sankuai.meituan.retail.domain.bean.RetailListPosterResponse;
import com.sankuai.meituan.retail.domain.bean.RetailSelectGoodsCategoryResponse;
import com.sankuai.meituan.retail.domain.service.RetailPosterService;
import com.sankuai.meituan.retail.domain.service.RetailShopDecorationService;
import com.sankuai.meituan.retail.poster.detail.RetailActivityListBean;
import com.sankuai.meituan.retail.poster.detail.RetailHotTagBean;
import com.sankuai.meituan.retail.poster.detail.RetailPosterDetailData;
import com.sankuai.meituan.retail.poster.detail.RetailRelateGoodListData;
import com.sankuai.meituan.retail.poster.detail.RetailShopTagListBean;
import com.sankuai.meituan.retail.poster.model.RetailWmProductPicVo;
import com.sankuai.meituan.retail.poster.model.RetailWmProductSpuVo;
import com.sankuai.meituan.retail.poster.model.RetailWmProductTagVo;
import com.sankuai.meituan.retail.util.LongListUtil;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

/**
 * 门店装修相关的API常量 数据层
 */
public final class DecorationRepository {

	/**
	 * Every path below is built by appending to this prefix, so changing it moves all decoration
	 * endpoints together.
	 */
	public static final String BASE_PATH = "scapp/shop/decoration";
	public static final String BANNER_LIST_PATH = BASE_PATH + "/banner/v1/list";
	public static final String BANNER_SAVE_PATH = BASE_PATH + "/banner/v1/save";
	public static final String BANNER_DETAIL_PATH = BASE_PATH + "/banner/v1/detail";
	public static final String BANNER_ORDER_PATH = BASE_PATH + "/banner/v1/order";
	public static final String BANNER_SHELF_PATH = BASE_PATH + "/banner/v1/shelf";
	public static final String BANNER_DELETE_PATH = BASE_PATH + "/banner/v1/delete";
	public static final String BANNER_TEMPLATE_PATH = BASE_PATH + "/banner/online/v2/template";
	public static final String FONTS_PATH = BASE_PATH + "/common/v1/fonts";

	public static final int DEFAULT_PAGE_NUM = 1;
	/**
	 * Page size for queryRelatedGoods; each related-goods request asks for 20 items per page.
	 */
	public static final int PAGE_SIZE = 20;


	/**
	 * 查询海报列表
	 */
	public static Observable<RetailListPosterResponse> queryPoster(int pageNum, int pageSize, int status) {
		// Forwards the paging and status arguments unchanged to RetailPosterService.queryPoster;
		// no errors are caught here, so request failures reach the subscriber.
		return WMNetwork.a(RetailPosterService.class)
				.queryPoster(pageNum, pageSize, status);
	}


	public static Observable<StringResponse> addPoster2(long posterId, String picUrl, String title, int type,
                                                       long fromDate, long toDate, String selectProduct, String selectGoodTag, String jsonTemplate) {
		// Passes all nine arguments through to RetailPosterService.addPoster in the same order;
		// failures are not caught.
		return WMNetwork.a(RetailPosterService.class)
				.addPoster(posterId, picUrl, title, type, fromDate, toDate, selectProduct, selectGoodTag, jsonTemplate);
	}


	/**
	 * 海报排序
	 *
	 * @param posterIds 排序后的海报ID列表
	 * @return 排序请求的响应
	 */
	public static Observable<StringResponse> sortPoster2(@NonNull List<Long> posterIds) {
		String poster;
		// The ordered IDs are joined into one string by LongListUtil.join and sent as a single
		// parameter, so the list order is the order sent to the server.
		poster = LongListUtil.join(posterIds);
		return WMNetwork.a(RetailPosterService.class)
				.sortPoster(poster);
	}

	/**
	 * 查询正在进行中的海报图片列表
	 */
	public static Observable<List<String>> queryPosterPicUrls() {
		// Asks for page 0 with a page size of 1 and status 3, then maps the response to its
		// non-empty picture URLs.
		int pageSize = 1;
		int status = 3;
		return WMNetwork.a(RetailPosterService.class)
				.queryPoster(0, pageSize, status)
				.map(new Func1<RetailListPosterResponse, List<String>>() {
					@Override
					public List<String> call(RetailListPosterResponse retailListPosterResponse) {
						return extractPicUrls(retailListPosterResponse);
					}

					/**
					 * 取出海报中的图片URL
					 *
					 * @param retailListPosterResponse 海报查询接口响应体
					 * @return 海报中的图片URL列表
					 */
					@NonNull
					private List<String> extractPicUrls(final RetailListPosterResponse retailListPosterResponse) {
						// This empty-list fallback is immutable, so callers must not add to the
						// result when the response, its data or its poster list is null or empty.
						List<String> stringList = Collections.emptyList();
						if (retailListPosterResponse == null
								|| retailListPosterResponse.data == null
								|| CollectionUtil.isEmpty(retailListPosterResponse.data.posterList)) {
							return stringList;
						}
						final RetailListPosterResponse.ListPosterEntity posterEntity = retailListPosterResponse.data;
						stringList = new ArrayList<>();
						for (final RetailListPosterResponse.ListPosterEntity.PosterItem posterItem : posterEntity.posterList) {
							// 不要海报图片为空的数据
							if (!TextUtils.isEmpty(posterItem.picUrl)) {
								stringList.add(posterItem.picUrl);
							} else {
								// Posters with an empty picUrl are skipped and their posterId
								// logged, so the result can be shorter than posterList.
								AppLogger.logError("no picUrl poster " + posterItem.posterId);
							}
						}
						return stringList;
					}
				});
	}

	/**
	 * 查询商品
	 *
	 * @param productId    分类ID/活动ID
	 * @param activityType 活动类型ID
	 * @param pageNum      页码
	 * @param goodsType    0 分类 1 活动 2 热卖
	 * @return 相关商品数据
	 */
	public static Observable<RetailGoodsSpuResponse> queryRelatedGoods(final long productId, final long activityType,final int pageNum, int goodsType) {
		final int pageSize = PAGE_SIZE;
		// The goodsType check runs inside the stream: any value other than 0, 1 or 2 is filtered
		// out, so the Observable completes without emitting a response at all.
		return Observable.just(goodsType)
				.filter(new Func1<Integer, Boolean>() {
					@Override
					public Boolean call(final Integer goodsType) {
						return goodsType == 0 || goodsType == 1 || goodsType == 2;
					}
				})
				.flatMap(new Func1<Integer, Observable<BaseResponse<RetailRelateGoodListData>>>() {
					@Override
					public Observable<BaseResponse<RetailRelateGoodListData>> call(final Integer goodsType) {
						// Each request carries pageNum and a pageSize of 20. For example,
						// goodsType 1 with productId 42 adds activityId 42 and activityTypeId,
						// goodsType 0 adds tagId 42, and goodsType 2 sends only the paging
						// parameters.
						final Map<String, Object> queryParam = new HashMap<>();
						queryParam.put("pageNum", pageNum);
						queryParam.put("pageSize", pageSize);

						if (goodsType == 1) {
							queryParam.put("activityId", productId);
							queryParam.put("activityTypeId", activityType);
							return WMNetwork.a(RetailShopDecorationService.class)
									.getActivityGoodsList(queryParam);

						} else if (goodsType == 2) {
							return WMNetwork.a(RetailShopDecorationService.class)
									.getHotsaleGoodsList(queryParam);
						} else {
							queryParam.put("tagId", productId);
							return WMNetwork.a(RetailShopDecorationService.class)
									.getTagGoodsList(queryParam);
						}
					}
				})
				.onErrorReturn(new Func1<Throwable, BaseResponse<RetailRelateGoodListData>>() {
					@Override
					public BaseResponse<RetailRelateGoodListData> call(final Throwable throwable) {
						// A failed request, or an exception in the earlier steps, becomes code 0
						// with null data, which the next step turns into an empty product list
						// instead of an error.
						final BaseResponse<RetailRelateGoodListData> baseResponse = new BaseResponse<>();
						baseResponse.code = 0;
						baseResponse.data = null;
						return baseResponse;
					}
				})
				.flatMap(new Func1<BaseResponse<RetailRelateGoodListData>, Observable<List<RetailWmProductSpuVo>>>() {
					@Override
					public Observable<List<RetailWmProductSpuVo>> call(final BaseResponse<RetailRelateGoodListData> retailRelateGoodData) {
						// A null response or null data leaves productItems null, and toSpuVos
						// returns an empty list for that.
						ArrayList<RetailPosterDetailData.ProductItem> productItems = null;
						if (retailRelateGoodData != null && retailRelateGoodData.data != null) {
							productItems = retailRelateGoodData.data.productList;
						}
						return Observable.just(toSpuVos(productItems));
					}
				})
				.flatMap(new Func1<List<RetailWmProductSpuVo>, Observable<RetailGoodsSpuResponse>>() {
					@Override
					public Observable<RetailGoodsSpuResponse> call(final List<RetailWmProductSpuVo> productItems) {
						// The code is always 0 here; an upstream error shows up only as an empty
						// data list.
						final RetailGoodsSpuResponse response = new RetailGoodsSpuResponse();
						response.code = 0;
						response.data = productItems;
						return Observable.just(response);
					}
				});
	}

	/**
	 * 查询分类数据
	 * <pre>
	 * 将以下四组数据Zip到一起,合成分类相关的响应体
	 * 1：店内分类标签
	 * 2：海报内包含的商品
	 * 3：自营活动标签
	 * 4：热卖标签
	 * </pre>
	 *
	 * @param posterId 海报ID
	 * @return 分类信息的合成体
	 */
	public static Observable<RetailSelectGoodsCategoryResponse> queryCategoryData(final long posterId) {
		// The four sources are passed to zip in the order shop tags, poster products, activity
		// tags, hot tag, matching CategoryZipFunc's parameters; zip emits once each source has
		// emitted one value.
		Observable<List<RetailWmProductTagVo>> shopTagObservable = queryShopTags();
		Observable<List<RetailWmProductTagVo>> activityTagObservable = queryActivityTags();
		// The hot tag comes from a locally created RetailHotTagBean and makes no request.
		Observable<RetailWmProductTagVo> hotTagObservable = Observable.just(new RetailHotTagBean())
				.flatMap(new HotTagToVoFunc());
		Observable<List<RetailWmProductSpuVo>> spuObservable = queryPosterSpus(posterId);

		return Observable.zip(shopTagObservable, spuObservable, activityTagObservable, hotTagObservable, new CategoryZipFunc())
				.flatMap(new CategoryResponseWrapFunc());
	}

	/**
	 * 加载分类数据
	 * <pre>
	 * 将以下四组数据Zip到一起,合成分类相关的响应体
	 * 1：店内分类标签
	 * 2：海报内包含的商品
	 * 3：自营活动标签
	 * 4：热卖标签
	 * </pre>
	 *
	 * @param posterId 海报ID
	 * @return 分类信息的合成体
	 */
	private static Observable<RetailSelectGoodsCategoryResponse> loadCategoryData(final long posterId) {
		// Builds the same four sources and zip as queryCategoryData, with the same argument-order
		// rule.
		final Observable<List<RetailWmProductTagVo>> shopTagObservable = queryShopTags();
		final Observable<List<RetailWmProductTagVo>> activityTagObservable = queryActivityTags();

		final Observable<RetailWmProductTagVo> hotTagObservable = Observable.just(new RetailHotTagBean())
				.flatMap(new HotTagToVoFunc());
		final Observable<List<RetailWmProductSpuVo>> spuObservable = queryPosterSpus(posterId);

		return Observable.zip(shopTagObservable, spuObservable, activityTagObservable, hotTagObservable, new CategoryZipFunc())
				.flatMap(new CategoryResponseWrapFunc());
	}

	/**
	 * 查询活动标签数据
	 *
	 * @return 活动标签数据
	 */
	private static Observable<List<RetailWmProductTagVo>> queryActivityTags() {
		// Errors from the activity list become an empty-data response before conversion, so this
		// source emits one, possibly empty, tag list even when the request fails.
		return WMNetwork.a(RetailShopDecorationService.class)
				.getRetailActivityList()
				.onErrorReturn(new ActivityErrorFunc())
				.flatMap(new ActivityTagsFunc());
	}

	/**
	 * 查询店内标签数据
	 *
	 * @return 店内标签数据
	 */
	private static Observable<List<RetailWmProductTagVo>> queryShopTags() {
		// Has the same shape as queryActivityTags: ShopTagsErrorFunc replaces errors, then
		// ShopTagsFunc converts the tag tree.
		return WMNetwork.a(RetailShopDecorationService.class)
				.getShopTagList()
				.onErrorReturn(new ShopTagsErrorFunc())
				.flatMap(new ShopTagsFunc());
	}

	/**
	 * 查询海报中包含的商品列表
	 *
	 * @param posterId 海报ID
	 * @return 海报中包含的商品列表
	 */
	private static Observable<List<RetailWmProductSpuVo>> queryPosterSpus(final long posterId) {
		// Poster ID 0 skips the request and emits an empty product list directly, so the zip still
		// receives a value without a detail request.
		if (posterId == 0) {
			return Observable.just(toSpuVos(null));
		} else {
			return WMNetwork.a(RetailPosterService.class)
					.getPosterDetailData(posterId)
					.onErrorReturn(new PosterDetailErrorFunc())
					.flatMap(new PosterDetailSpuFunc());
		}
	}

	/**
	 * 海报商品转spu数据
	 *
	 * @param productItems 海报中的商品数据
	 * @return 海报中的商品，样式已转换为"店内装修"需要的样式
	 */
	public static List<RetailWmProductSpuVo> toSpuVos(final ArrayList<RetailPosterDetailData.ProductItem> productItems) {
		// Null or empty input returns a new, mutable empty list. Each product becomes one SPU,
		// with its price stored as skuMaxPrice and its single picture used for both the small and
		// the large URL.
		final List<RetailWmProductSpuVo> spuVos = new ArrayList<>();
		if (CollectionUtil.isEmpty(productItems)) {
			return spuVos;
		}
		for (final RetailPosterDetailData.ProductItem productItem : productItems) {
			final RetailWmProductSpuVo retailWmProductSpuVo = new RetailWmProductSpuVo();
			retailWmProductSpuVo.id = productItem.spuId;
			retailWmProductSpuVo.name = productItem.productName;
			retailWmProductSpuVo.stock = productItem.stock;
			retailWmProductSpuVo.skuMaxPrice = productItem.price;
			final List<RetailWmProductPicVo> wmProductPicVos = new ArrayList<>();
			final RetailWmProductPicVo retailWmProductPicVo = new RetailWmProductPicVo();
			retailWmProductPicVo.picUrl = productItem.picture;
			retailWmProductPicVo.picLargeUrl = productItem.picture;
			wmProductPicVos.add(retailWmProductPicVo);
			retailWmProductSpuVo.wmProductPicVos = wmProductPicVos;

			try {
				// An empty tagId maps to 0; for example "" gives 0 and "15" gives 15. A
				// non-numeric tagId makes Long.valueOf throw, and that exception is caught and
				// passed to AppLogger.failFastException.
				retailWmProductSpuVo.tagId = Long.valueOf(TextUtils.isEmpty(productItem.tagId) ? "0" : productItem.tagId);
			} catch (Exception e) {
				AppLogger.failFastException(e);
			}
			retailWmProductSpuVo.tagName = productItem.tagName;
			spuVos.add(retailWmProductSpuVo);
		}
		return spuVos;
	}

	/**
	 * Activity转Tag
	 *
	 * @param activityTypes 活动的分组
	 * @return 活动分组的数据转成"店内装修"的Tag格式
	 */
	public static List<RetailWmProductTagVo> activityTagsToVos(final ArrayList<RetailActivityListBean.ActivityType> activityTypes) {
		// This is the public entry used by ActivityTagsFunc, and it delegates to the private
		// converter.
		return DecorationRepository.toActivityTagVos(activityTypes);
	}

	/**
	 * Activity转Tag
	 *
	 * @param activityTypes 活动的分组
	 * @return 活动分组的数据转成"店内装修"的Tag格式
	 */
	private static List<RetailWmProductTagVo> toActivityTagVos(final ArrayList<RetailActivityListBean.ActivityType> activityTypes) {
		// Builds a two-level tree: one parent node per activity type with parentId 0, and its
		// activities as children whose parentId is the type's activityTypeId. Both levels use type
		// 1, and null or empty input yields an empty list.
		final List<RetailWmProductTagVo> tagVos = new ArrayList<>();
		if (CollectionUtil.isEmpty(activityTypes)) {
			return tagVos;
		}

		for (final RetailActivityListBean.ActivityType activityType : activityTypes) {
			final RetailWmProductTagVo parentTagVo = new RetailWmProductTagVo();
			parentTagVo.id = activityType.activityTypeId;
			parentTagVo.name = activityType.typeDesc;
			parentTagVo.parentId = 0;
			parentTagVo.subWmProductTagVos = toSubTagVos(activityType.activityList,
					activityType.activityTypeId);
			parentTagVo.type = 1;
			tagVos.add(parentTagVo);
		}
		return tagVos;
	}

	/**
	 * 活动转子Tag
	 *
	 * @param activityItems 活动的数组
	 * @param parentId      父Tag ID
	 * @return 活动内部的子标签
	 */
	private static List<RetailWmProductTagVo> toSubTagVos(final ArrayList<RetailActivityListBean.ActivityItem> activityItems, final int parentId) {
		// Child nodes are not given subWmProductTagVos here. A null or empty activity list gives
		// the parent an empty children list rather than null.
		final List<RetailWmProductTagVo> retailWmProductTagVos = new ArrayList<>();
		if (CollectionUtil.isEmpty(activityItems)) {
			return retailWmProductTagVos;
		}
		for (final RetailActivityListBean.ActivityItem activityItem : activityItems) {
			final RetailWmProductTagVo retailWmProductTagVo = new RetailWmProductTagVo();
			retailWmProductTagVo.id = activityItem.activityId;
			retailWmProductTagVo.name = activityItem.activityName;
			retailWmProductTagVo.parentId = parentId;
			retailWmProductTagVo.type = 1;
			retailWmProductTagVos.add(retailWmProductTagVo);

		}
		return retailWmProductTagVos;
	}

	/**
	 * 店内标签转Tag
	 *
	 * @param shopTags 店内标签列表
	 * @return 店内的标签，已经转换为装修样式的标签
	 */
	public static List<RetailWmProductTagVo> shopTagsToVos(final ArrayList<RetailShopTagListBean.ShopTag> shopTags) {
		// This is the public entry used by ShopTagsFunc, and it delegates to the recursive private
		// converter.
		return DecorationRepository.toShopTagVos(shopTags);
	}

	/**
	 * 店内标签转Tag
	 *
	 * @param shopTags 店内标签列表
	 * @return 店内的标签，已经转换为装修样式的标签
	 */
	private static List<RetailWmProductTagVo> toShopTagVos(final ArrayList<RetailShopTagListBean.ShopTag> shopTags) {

		// Recurses through subTags, copying id, name, level, parentId and product count at each
		// level with type 0. A null or empty subTags list ends the recursion with an empty list,
		// so the depth follows the server's tree.
		final List<RetailWmProductTagVo> tagVos = new ArrayList<>();
		if (CollectionUtil.isEmpty(shopTags)) {
			return tagVos;
		}
		for (final RetailShopTagListBean.ShopTag shopTag : shopTags) {
			final RetailWmProductTagVo tagVo = new RetailWmProductTagVo();
			tagVo.id = shopTag.tagId;
			tagVo.name = shopTag.tagName;
			tagVo.level = shopTag.level;
			tagVo.parentId = shopTag.parentId;
			tagVo.spuCount = shopTag.productCount;
			tagVo.subWmProductTagVos = toShopTagVos(shopTag.subTags);
			tagVo.type = 0;
			tagVos.add(tagVo);
		}
		return tagVos;
	}
}
