/*
 * Reduces a BaseResponse, from the server or the cache fallback, to the Integer status code that
 * StateCombiner reads.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.UserGroupState.UserGroupStateData;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.functions.Func1;

final class StatusTypeExtractor implements Func1<BaseResponse<UserGroupStateData>, Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupStatusUseCase useCase;

    public StatusTypeExtractor(GroupStatusUseCase groupStatusUseCase) {
        this.useCase = groupStatusUseCase;
    }

    @Override
    public Integer call(BaseResponse<UserGroupStateData> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9a8ff04f6ccdc08c315874712fc791e4", 4611686018427387904L) ? (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9a8ff04f6ccdc08c315874712fc791e4") : extractStatusType(baseResponse);
    }

    /**
     * Returns data.getStatusType() only for a non-null response with code 0 and non-null data, and
     * 0 otherwise. Examples: code 0 with statusType 2 gives 2, code 0 with null data gives 0, and
     * a nonzero code such as 1 gives 0 whatever the data holds.
     */
    private Integer extractStatusType(BaseResponse<UserGroupStateData> baseResponse) {
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9a8ff04f6ccdc08c315874712fc791e4", 4611686018427387904L) ? (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9a8ff04f6ccdc08c315874712fc791e4") : baseResponse != null && baseResponse.code == 0 ? Integer.valueOf(baseResponse.data != null ? baseResponse.data.getStatusType() : 0) : Integer.valueOf(0);
    }
}
