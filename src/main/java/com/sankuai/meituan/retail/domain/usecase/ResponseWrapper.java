/*
 * Final map step of loadCachedStatus: wraps cached status data in a BaseResponse marked
 * successful. Code 0 is the only code StatusTypeExtractor accepts, so a cached value reaches
 * StateCombiner the same way a good server reply does.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.UserGroupState.UserGroupStateData;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.functions.Func1;

final class ResponseWrapper implements Func1<UserGroupStateData, BaseResponse<UserGroupStateData>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupStatusUseCase useCase;

    public ResponseWrapper(GroupStatusUseCase groupStatusUseCase) {
        this.useCase = groupStatusUseCase;
    }

    @Override
    public BaseResponse<UserGroupStateData> call(UserGroupStateData userGroupStateData) {
        Object[] objArr = {userGroupStateData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8fa9b9f29ba19d362a36705fff984d59", 4611686018427387904L) ? (BaseResponse) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8fa9b9f29ba19d362a36705fff984d59") : wrapResponse(userGroupStateData);
    }

    private BaseResponse<UserGroupStateData> wrapResponse(UserGroupStateData userGroupStateData) {
        Object[] objArr = {userGroupStateData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8fa9b9f29ba19d362a36705fff984d59", 4611686018427387904L)) {
            return (BaseResponse) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8fa9b9f29ba19d362a36705fff984d59");
        }
        // Only code and data are set here. Example: data with statusType 4 becomes a response with
        // code 0 and that data, from which StatusTypeExtractor reads 4; null data would give 0
        // there.
        BaseResponse<UserGroupStateData> baseResponse = new BaseResponse<>();
        baseResponse.code = 0;
        baseResponse.data = userGroupStateData;
        return baseResponse;
    }
}
