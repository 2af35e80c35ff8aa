/*
 * Builds the root tag node for the hot-sale entry from a RetailHotTagBean's id and name at level
 * 1, emitting it as a single-item Observable.
 */
package com.sankuai.meituan.retail.constant;

import com.sankuai.meituan.retail.poster.detail.RetailHotTagBean;
import com.sankuai.meituan.retail.poster.model.RetailWmProductTagVo;

import rx.Observable;
import rx.functions.Func1;

/**
 * 热卖标签转为标签节点
 */
public final class HotTagToVoFunc implements Func1<RetailHotTagBean, Observable<RetailWmProductTagVo>> {
	@Override
	public Observable<RetailWmProductTagVo> call(final RetailHotTagBean hotTag) {
		final RetailWmProductTagVo hotTagVo = new RetailWmProductTagVo();
		hotTagVo.id = hotTag.id;
		hotTagVo.name = hotTag.name;
		hotTagVo.level = 1;
		hotTagVo.parentId = 0;
		// Type 2 marks the hot-sale tag, beside 0 for shop tags and 1 for activity tags.
		hotTagVo.type = 2;
		return Observable.just(hotTagVo);
	}
}
