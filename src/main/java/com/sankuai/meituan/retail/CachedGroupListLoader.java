/*
 * Supplies the cache read for loadCachedGroups. It ignores its input list and returns
 * CacheManager's Observable for GROUP_LIST_KEY, decoded with IMGroupRepository's JSON converter,
 * which flatMap then flattens into the chain.
 */
package com.sankuai.meituan.retail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.cache.CacheManager;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

final class CachedGroupListLoader implements Func1 {

    final IMGroupRepository repository;
    public static ChangeQuickRedirect changeQuickRedirect;

    CachedGroupListLoader(IMGroupRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object obj) {
        List list = (List) obj;
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect = CachedGroupListLoader.changeQuickRedirect;
        // When PatchProxy reports a redirect for this method, the dispatched Observable is
        // returned and the cache is not read.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e7e944e7f84e0876d00d4fd0f0479bb9", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e7e944e7f84e0876d00d4fd0f0479bb9");
        }
        return CacheManager.create().get(IMGroupRepository.GROUP_LIST_KEY, IMGroupRepository.getGroupListCache());
    }
}
