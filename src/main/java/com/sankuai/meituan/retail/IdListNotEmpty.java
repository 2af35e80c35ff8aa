/*
 * Guard at the start of loadGroupsFromNetwork: an empty requested-id list is filtered out, so no
 * JSON is built and no group-info request is sent.
 */
package com.sankuai.meituan.retail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;

import java.util.List;

import rx.functions.Func1;

final class IdListNotEmpty implements Func1 {

    final IMGroupRepository repository;
    public static ChangeQuickRedirect changeQuickRedirect;

    IdListNotEmpty(IMGroupRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object obj) {
        List list = (List) obj;
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect = IdListNotEmpty.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f1c46109ce744c3f2244fa9f15f1e178", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f1c46109ce744c3f2244fa9f15f1e178");
        }
        // Same test as IdListNotEmptyPrimitive; this variant goes through the PatchProxy redirect
        // check first.
        return Boolean.valueOf(!CollectionUtils2.isEmpty(list));
    }
}
