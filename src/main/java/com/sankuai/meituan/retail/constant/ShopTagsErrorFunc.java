/*
 * Turns an error from the shop-tag request into a response with code 0 and null data. ShopTagsFunc
 * then produces an empty shop tag list, and the combined category query can still complete with
 * the other sources' results.
 */
package com.sankuai.meituan.retail.constant;

import com.sankuai.meituan.retail.poster.detail.RetailShopTagListBean;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.functions.Func1;

/**
 * 店内标签异常处理
 */
public final class ShopTagsErrorFunc implements Func1<Throwable, BaseResponse<RetailShopTagListBean>> {
	/**
	 * 店内标签请求失败时返回的空数据
	 *
	 * @param throwable 请求异常的原因
	 * @return 默认的成功请求响应体
	 */
	@Override
	public BaseResponse<RetailShopTagListBean> call(final Throwable throwable) {
		return emptyShopTagResponse(throwable);
	}

	/**
	 * 网络请求异常或者失败时返回的空数据
	 *
	 * @param throwable 请求异常的原因
	 * @return 默认的成功请求响应体
	 */
	private BaseResponse<RetailShopTagListBean> emptyShopTagResponse(final Throwable throwable) {
		final BaseResponse<RetailShopTagListBean> tagListResponse = new BaseResponse<>();
		tagListResponse.code = 0;
		tagListResponse.data = null;
		return tagListResponse;
	}
}
