/*
 * Maps an activity-list response to a single-item Observable of activity tag nodes, reading
 * data.activityTypeList and handing it to DecorationRepository.activityTagsToVos.
 */
package com.sankuai.meituan.retail.constant;

import com.sankuai.meituan.retail.poster.detail.RetailActivityListBean;
import com.sankuai.meituan.retail.poster.model.RetailWmProductTagVo;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 活动标签接口响应的转换
 */
public final class ActivityTagsFunc implements Func1<BaseResponse<RetailActivityListBean>, Observable<List<RetailWmProductTagVo>>> {
	@Override
	public Observable<List<RetailWmProductTagVo>> call(final BaseResponse<RetailActivityListBean> response) {
		return wrapActivityTags(response);
	}

	/**
	 * 将活动的响应体组装为"店内装修"需要的对象
	 *
	 * @param response 活动的响应体
	 * @return 活动转标签后的列表
	 */
	private Observable<List<RetailWmProductTagVo>> wrapActivityTags(final BaseResponse<RetailActivityListBean> response) {
		RetailActivityListBean activityListData = null;
		if (response.data != null) {
			activityListData = response.data;
		}
		// A null data object becomes a null list, which the converter turns into an empty list, so
		// an error response replaced by ActivityErrorFunc still emits exactly one value for the
		// zip.
		return Observable.just(DecorationRepository.activityTagsToVos(activityListData == null ? null : activityListData.activityTypeList));
	}
}
