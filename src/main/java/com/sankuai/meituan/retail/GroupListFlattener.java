/*
 * FlatMap step of loadCachedGroups that turns the cached list into one emission per GroupInfoBean,
 * so GroupIdMatchFilter can test each bean and buffer can regroup the survivors.
 */
package com.sankuai.meituan.retail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class GroupListFlattener implements Func1 {

    final IMGroupRepository repository;
    public static ChangeQuickRedirect changeQuickRedirect;

    GroupListFlattener(IMGroupRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object obj) {
        List list = (List) obj;
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect = GroupListFlattener.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1c8478d691dc8699afe9e730faa0a835", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1c8478d691dc8699afe9e730faa0a835");
        }
        // Null entries in the list are emitted too; GroupIdMatchFilter drops them.
        return Observable.from(list);
    }
}
