/*
 * Guard at the start of loadCachedGroups, so the cache is read only for a non-empty id list;
 * unlike IdListNotEmpty, it has no PatchProxy check.
 */
package com.sankuai.meituan.retail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;

import java.util.List;

import rx.functions.Func1;

final class IdListNotEmptyPrimitive implements Func1 {

    final IMGroupRepository repository;
    public static ChangeQuickRedirect changeQuickRedirect;

    IdListNotEmptyPrimitive(IMGroupRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object obj) {
        List list = (List) obj;
        return Boolean.valueOf(!CollectionUtils2.isEmpty(list));
    }
}
