/*
 * Merges the four results of the category query into one response with code 0: poster products go
 * into spuList, and the hot tag, activity tags and shop tags are joined into tags. The parameter
 * order must match the order in which DecorationRepository passes the four Observables to zip.
 */
package com.sankuai.meituan.retail.constant;

import com.sankuai.meituan.retail.domain.bean.RetailSelectGoodsCategoryResponse;
import com.sankuai.meituan.retail.poster.model.RetailWmProductSpuVo;
import com.sankuai.meituan.retail.poster.model.RetailWmProductTagVo;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func4;

/**
 * 将多个异步IO的响应体，合并成"店内装修"需要的响应
 * <p>四个请求分别是：店内标签、热卖、海报、自营活动</p>
 */
public final class CategoryZipFunc implements Func4<List<RetailWmProductTagVo>, List<RetailWmProductSpuVo>,
		List<RetailWmProductTagVo>, RetailWmProductTagVo,
		RetailSelectGoodsCategoryResponse> {
	@Override
	public RetailSelectGoodsCategoryResponse call(final List<RetailWmProductTagVo> shopTagVos,
												  final List<RetailWmProductSpuVo> spuVos,
												  final List<RetailWmProductTagVo> activityTagVos,
												  final RetailWmProductTagVo hotTagVo) {
		return buildCategoryResponse(shopTagVos, spuVos, activityTagVos, hotTagVo);
	}

	/**
	 * 创建合并后的分类响应体
	 *
	 * @param shopTagVos     店内标签
	 * @param spuVos         海报内包括的商品
	 * @param activityTagVos 活动标签
	 * @param hotTagVo       热卖标签
	 * @return 合并后的分类响应体
	 */
	private RetailSelectGoodsCategoryResponse buildCategoryResponse(List<RetailWmProductTagVo> shopTagVos, List<RetailWmProductSpuVo> spuVos, List<RetailWmProductTagVo> activityTagVos, RetailWmProductTagVo hotTagVo) {
		final RetailSelectGoodsCategoryResponse categoryResponse = new RetailSelectGoodsCategoryResponse();
		categoryResponse.code = 0;
		final RetailSelectGoodsCategoryResponse.GoodsCategoryData categoryData = new RetailSelectGoodsCategoryResponse.GoodsCategoryData();
		final List<RetailWmProductTagVo> tagVos = new ArrayList<>();
		// The order of these adds fixes the tag order callers see: hot tag first, then all
		// activity tags, then shop tags; for example 1 hot, 2 activity and 3 shop tags give a list
		// of 6 with the hot tag at index 0.
		tagVos.add(hotTagVo);
		tagVos.addAll(activityTagVos);
		tagVos.addAll(shopTagVos);
		categoryData.spuList = spuVos;
		categoryData.tags = tagVos;
		categoryResponse.data = categoryData;
		return categoryResponse;
	}
}
