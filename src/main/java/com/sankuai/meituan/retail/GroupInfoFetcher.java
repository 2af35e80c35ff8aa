/*
 * FlatMap step of loadGroupsFromNetwork. It takes the JSON id string from GroupIdListToJson and
 * returns the Observable of IMService.queryGroupInfo obtained through WMNetwork;
 * ErrorToEmptyResponse later replaces that Observable's errors.
 */
package com.sankuai.meituan.retail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import rx.Observable;
import rx.functions.Func1;

final class GroupInfoFetcher implements Func1 {

    final IMGroupRepository repository;
    public static ChangeQuickRedirect changeQuickRedirect;

    GroupInfoFetcher(IMGroupRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object obj) {
        String str = (String) obj;
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = GroupInfoFetcher.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5270ae0f5ccdbda0ce2265f5be47549d", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5270ae0f5ccdbda0ce2265f5be47549d");
        }
        // The response Observable is returned as is; ResponseDataExtractor unwraps its data
        // further down the chain.
        return WMNetwork.getService(IMService.class).queryGroupInfo(str);
    }
}
