/*
 * Replaces an error from the poster-detail request with a response carrying code 0 and null data.
 * PosterDetailSpuFunc then yields an empty product list, and the category zip still receives a
 * value.
 */
package com.sankuai.meituan.retail.constant;

import com.sankuai.meituan.retail.poster.detail.RetailPosterDetailData;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.functions.Func1;

/**
 * 海报详情异常返回
 */
public final class PosterDetailErrorFunc implements Func1<Throwable, BaseResponse<RetailPosterDetailData>> {
	@Override
	public BaseResponse<RetailPosterDetailData> call(final Throwable throwable) {
		return emptyPosterDetailResponse(throwable);
	}

	/**
	 * 网络请求异常或者失败时返回的空数据
	 *
	 * @param throwable 请求异常的原因
	 * @return 默认的成功请求响应体
	 */
	private BaseResponse<RetailPosterDetailData> emptyPosterDetailResponse(final Throwable throwable) {
		final BaseResponse<RetailPosterDetailData> posterDetailResponse = new BaseResponse<>();
		posterDetailResponse.code = 0;
		posterDetailResponse.data = null;
		return posterDetailResponse;
	}
}
