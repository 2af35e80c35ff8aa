/*
 * Maps a poster-detail response to a single-item Observable holding the poster's products,
 * converted by DecorationRepository.toSpuVos into the decoration SPU model.
 */
package com.sankuai.meituan.retail.constant;

import com.sankuai.meituan.retail.poster.detail.RetailPosterDetailData;
import com.sankuai.meituan.retail.poster.model.RetailWmProductSpuVo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 海报中包含的商品详情
 */
public final class PosterDetailSpuFunc implements Func1<BaseResponse<RetailPosterDetailData>, Observable<List<RetailWmProductSpuVo>>> {

	@Override
	public Observable<List<RetailWmProductSpuVo>> call(final BaseResponse<RetailPosterDetailData> posterDetailResponse) {
		return wrapPosterSpus(posterDetailResponse);
	}

	/**
	 * 将海报关联的商品列表组装成页面需要的Spu数据对象
	 *
	 * @param posterDetailResponse 海报响应体
	 * @return 海报关联的商品列表
	 */
	private Observable<List<RetailWmProductSpuVo>> wrapPosterSpus(final BaseResponse<RetailPosterDetailData> posterDetailResponse) {
		RetailPosterDetailData posterDetailData = null;
		if (posterDetailResponse.data != null) {
			posterDetailData = posterDetailResponse.data;
		}
		// When data is null, as in the response built by PosterDetailErrorFunc, a null product
		// list is passed and toSpuVos returns an empty list. This step therefore emits exactly one
		// list for any non-null response.
		return Observable.just(DecorationRepository.toSpuVos(posterDetailData == null ? null : posterDetailData.product));
	}
}
