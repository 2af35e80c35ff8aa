/*
 * Turns any error from the activity-list request into a response with code 0 and null data. The
 * stream then continues, and ActivityTagsFunc yields an empty activity tag list instead of failing
 * the combined category query.
 */
package com.sankuai.meituan.retail.constant;

import com.sankuai.meituan.retail.poster.detail.RetailActivityListBean;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.functions.Func1;

/**
 * 活动标签异常返回处理
 */
public final class ActivityErrorFunc implements Func1<Throwable, BaseResponse<RetailActivityListBean>> {
	@Override
	public BaseResponse<RetailActivityListBean> call(final Throwable throwable) {
		return emptyActivityResponse(throwable);
	}

	/**
	 * 网络请求异常或者失败时返回的空数据
	 *
	 * @param throwable 请求异常的原因
	 * @return 默认的成功请求响应体
	 */
	private BaseResponse<RetailActivityListBean> emptyActivityResponse(final Throwable throwable) {
		final BaseResponse<RetailActivityListBean> tagListResponse = new BaseResponse<>();
		tagListResponse.code = 0;
		tagListResponse.data = null;
		return tagListResponse;
	}
}
