/*
 * First map step of loadCachedStatus: turns a cached status code into a UserGroupStateData
 * carrying that code as its status type. ResponseWrapper then wraps it.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.UserGroupState.UserGroupStateData;

import rx.functions.Func1;

final class StatusDataMapper implements Func1<Integer, UserGroupStateData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupStatusUseCase useCase;

    public StatusDataMapper(GroupStatusUseCase groupStatusUseCase) {
        this.useCase = groupStatusUseCase;
    }

    @Override
    public UserGroupStateData call(Integer num) {
        Object[] objArr = {num};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2a001dadde8498257d74246e6db459ce", 4611686018427387904L) ? (UserGroupStateData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2a001dadde8498257d74246e6db459ce") : toStatusData(num);
    }

    private UserGroupStateData toStatusData(Integer num) {
        Object[] objArr = {num};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2a001dadde8498257d74246e6db459ce", 4611686018427387904L)) {
            return (UserGroupStateData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2a001dadde8498257d74246e6db459ce");
        }
        UserGroupStateData userGroupStateData = new UserGroupStateData();
        // A null code becomes 0, which StateCombiner maps to no status flag, while a code such as
        // 2 is kept as 2.
        userGroupStateData.setStatusType(num != null ? num.intValue() : 0);
        return userGroupStateData;
    }
}
