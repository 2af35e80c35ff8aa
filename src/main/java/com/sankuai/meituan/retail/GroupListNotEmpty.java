/*
 * Filter on the list read from the cache. An empty cached list is dropped, so the cache path
 * completes without emitting and concat in loadGroupInfos moves on to the network request.
 */
package com.sankuai.meituan.retail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;

import java.util.List;

import rx.functions.Func1;

final class GroupListNotEmpty implements Func1 {

    final IMGroupRepository repository;
    public static ChangeQuickRedirect changeQuickRedirect;

    GroupListNotEmpty(IMGroupRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object obj) {
        List list = (List) obj;
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect = GroupListNotEmpty.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2d0a02d020eaad9339701f0eaa8b1af5", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2d0a02d020eaad9339701f0eaa8b1af5");
        }
        // Emptiness is judged by CollectionUtils2.isEmpty, the same check GroupListCacheWriter
        // applies before writing.
        return Boolean.valueOf(!CollectionUtils2.isEmpty(list));
    }
}
