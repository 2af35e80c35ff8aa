/*
 * Map step of loadGroupsFromNetwork that serializes the requested id list with JsonUtils2 into the
 * string GroupInfoFetcher sends as the query argument.
 */
package com.sankuai.meituan.retail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.json.JsonUtils2;

import java.util.List;

import rx.functions.Func1;

final class GroupIdListToJson implements Func1 {

    final IMGroupRepository repository;
    public static ChangeQuickRedirect changeQuickRedirect;

    GroupIdListToJson(IMGroupRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object obj) {
        String str;
        List list = (List) obj;
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect = GroupIdListToJson.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9c632001e3c1700a069d29672657cdf0", 4611686018427387904L)) {
            // Both branches assign str, so the single return covers the redirected and the normal
            // case alike; this string is the only input the group-info request receives.
            str = (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9c632001e3c1700a069d29672657cdf0");
        } else {
            str = JsonUtils2.toJson10(list);
        }
        return str;
    }
}
