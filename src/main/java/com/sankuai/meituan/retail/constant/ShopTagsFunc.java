/*
 * Maps a shop-tag response to a single-item Observable of tag nodes by passing data.tagList to
 * DecorationRepository.shopTagsToVos, which also converts nested subtags.
 */
package com.sankuai.meituan.retail.constant;

import com.sankuai.meituan.retail.poster.detail.RetailShopTagListBean;
import com.sankuai.meituan.retail.poster.model.RetailWmProductTagVo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 店内标签接口响应的转换
 */
public final class ShopTagsFunc implements Func1<BaseResponse<RetailShopTagListBean>, Observable<List<RetailWmProductTagVo>>> {
	@Override
	public Observable<List<RetailWmProductTagVo>> call(final BaseResponse<RetailShopTagListBean> response) {
		return wrapShopTags(response);
	}

	/**
	 * 将店内标签的响应体组装成"店内装修"使用的数据
	 *
	 * @param response 店内标签的响应体
	 * @return 店内标签的列表
	 */
	private Observable<List<RetailWmProductTagVo>> wrapShopTags(final BaseResponse<RetailShopTagListBean> response) {
		RetailShopTagListBean tagListData = null;
		if (response.data != null) {
			tagListData = response.data;
		}
		// 将标签数据转为Spu标签模型
		return Observable.just(DecorationRepository.shopTagsToVos(tagListData == null ? null : tagListData.tagList));
	}

}
