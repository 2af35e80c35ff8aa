/*
 * DoOnNext side effect at the end of loadGroupsFromNetwork. Each non-empty group list from the
 * network is stored under GROUP_LIST_KEY with the groupListCache converter, which is the same
 * entry CachedGroupListLoader reads on later calls to loadGroupInfos.
 */
package com.sankuai.meituan.retail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.cache.CacheManager;
import com.sankuai.meituan.retail.common.util.cache.CacheStrategy;
import com.sankuai.meituan.retail.domain.bean.GroupInfoBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

final class GroupListCacheWriter implements Action1 {

    final IMGroupRepository repository;
    public static ChangeQuickRedirect changeQuickRedirect;

    GroupListCacheWriter(IMGroupRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void call(Object obj) {
        List<GroupInfoBean> list = (List) obj;
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect = GroupListCacheWriter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0c961b8945677c00cb1bbf7fa145edcf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0c961b8945677c00cb1bbf7fa145edcf");
        } else if (!CollectionUtils2.isEmpty(list)) {
            // Expiry is counted from the current time for CACHE_DAYS (7) days. The whole fetched
            // list is passed as the single value for the one key.
            CacheManager.create().withExpiry(System.currentTimeMillis()).withExpiryUnit(IMGroupRepository.CACHE_DAYS, TimeUnit.DAYS).withStrategy(CacheStrategy.EXPIRES_NULL_CLEAR).put(IMGroupRepository.GROUP_LIST_KEY, list, IMGroupRepository.getGroupListCache());
        }
    }
}
