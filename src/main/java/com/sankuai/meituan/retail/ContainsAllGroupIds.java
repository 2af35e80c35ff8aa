/*
 * Predicate on the cache path of loadCachedGroups: it is true only when the cached list holds
 * every requested id, so a partial cache emits nothing and loadGroupInfos falls through to the
 * network.
 */
package com.sankuai.meituan.retail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.domain.bean.GroupInfoBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.functions.Func1;

final class ContainsAllGroupIds implements Func1 {

    final IMGroupRepository repository;
    final List groupIds;
    public static ChangeQuickRedirect changeQuickRedirect;

    ContainsAllGroupIds(IMGroupRepository repository, List list) {
        this.repository = repository;
        this.groupIds = list;
    }

    @Override
    public final Object call(Object obj) {
        List list = (List) obj;
        // Ids of non-null beans are boxed to Long, so containsAll compares them with the requested
        // Long ids by value. For example, cached 1, 2, 3 with request 2, 3 gives true, while
        // request 2, 4 gives false.
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            GroupInfoBean groupInfoBean = (GroupInfoBean) it.next();
            if (groupInfoBean != null) {
                arrayList.add(Long.valueOf(groupInfoBean.getGroupId()));
            }
        }
        return Boolean.valueOf(arrayList.containsAll(this.groupIds));
    }
}
