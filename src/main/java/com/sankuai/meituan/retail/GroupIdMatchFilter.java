/*
 * Per-bean filter applied after GroupListFlattener. It keeps a cached bean only when the bean is
 * non-null and its id is among the requested ids, so other groups held in the shared cache entry
 * are dropped before buffering.
 */
package com.sankuai.meituan.retail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.GroupInfoBean;

import java.util.List;

import rx.functions.Func1;

final class GroupIdMatchFilter implements Func1 {

    final IMGroupRepository repository;
    final List groupIds;
    public static ChangeQuickRedirect changeQuickRedirect;

    GroupIdMatchFilter(IMGroupRepository repository, List list) {
        this.repository = repository;
        this.groupIds = list;
    }

    @Override
    public final Object call(Object obj) {
        GroupInfoBean groupInfoBean = (GroupInfoBean) obj;
        Object[] objArr = {groupInfoBean};
        ChangeQuickRedirect changeQuickRedirect = GroupIdMatchFilter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "80b0ec2f31cdfe8e4d7ea33e810eda11", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "80b0ec2f31cdfe8e4d7ea33e810eda11");
        }

        // The id is boxed to Long so List.contains matches it by equals. For example, with
        // requested ids [5, 7], the bean with id 7 is kept and the bean with id 9 is dropped.
        return Boolean.valueOf(groupInfoBean != null && this.groupIds.contains(Long.valueOf(groupInfoBean.getGroupId())));
    }
}
