/*
 * Wraps the merged category response unchanged in a single-item Observable so it can be the last
 * flatMap step of the category query chain.
 */
package com.sankuai.meituan.retail.constant;

import com.sankuai.meituan.retail.domain.bean.RetailSelectGoodsCategoryResponse;

import rx.Observable;
import rx.functions.Func1;

/**
 * Category最终返回前的转化
 */
public final class CategoryResponseWrapFunc implements Func1<RetailSelectGoodsCategoryResponse, Observable<RetailSelectGoodsCategoryResponse>> {
	@Override
	public Observable<RetailSelectGoodsCategoryResponse> call(final RetailSelectGoodsCategoryResponse categoryResponse) {
		return Observable.just(categoryResponse);
	}
}
