/*
 * Zip function that merges the permit flag and the status code, from the server or the cache, into
 * one UserGroupState. As a side step it caches code 4.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.UserGroupState;
import com.sankuai.meituan.retail.domain.usecase.GroupStatusUseCase.GroupStatusParams;

import rx.functions.Func2;

final class StateCombiner implements Func2<Boolean, Integer, UserGroupState> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final GroupStatusParams params;
    private final GroupStatusUseCase useCase;

    public StateCombiner(GroupStatusUseCase groupStatusUseCase, GroupStatusParams groupStatusParams) {
        this.useCase = groupStatusUseCase;
        this.params = groupStatusParams;
    }

    @Override
    public UserGroupState call(Boolean bool, Integer num) {
        Object[] objArr = {bool, num};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7da0c5fac6f276654dd2567bdcb32b68", 4611686018427387904L) ? (UserGroupState) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7da0c5fac6f276654dd2567bdcb32b68") : buildState(bool, num);
    }

    private UserGroupState buildState(Boolean bool, Integer num) {
        Object[] objArr = {bool, num};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7da0c5fac6f276654dd2567bdcb32b68", 4611686018427387904L)) {
            return (UserGroupState) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7da0c5fac6f276654dd2567bdcb32b68");
        }
        // Each code sets at most one status flag: 1 dismiss, 2 kickOut, 3 transfinite and 4
        // forbidden. Any other code, such as the fallback 0, sets none. StatusTypeExtractor always
        // emits a non-null Integer, so num is unboxed directly.
        UserGroupState userGroupState = new UserGroupState();
        userGroupState.setTransfinite(num.intValue() == 3);
        boolean z = true;
        userGroupState.setKickOut(num.intValue() == 2);
        userGroupState.setDismiss(num.intValue() == 1);
        if (num.intValue() != 4) {
            z = false;
        }
        // Forbidden is also set when the permit flag is true, so code 0 with an enabled fb permit
        // still yields forbidden.
        userGroupState.setForbidden(z || bool.booleanValue());
        // Only code 4 is written to the cache, so a later failed server query can still recover
        // forbidden. Other codes leave any earlier cached value in place.
        if (z) {
            this.useCase.cacheStatus(this.params, num.intValue());
        }
        return userGroupState;
    }
}
