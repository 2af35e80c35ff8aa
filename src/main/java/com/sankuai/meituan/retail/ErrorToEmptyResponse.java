/*
 * Handler for onErrorReturn in loadGroupsFromNetwork. Any Throwable from the group-info request
 * becomes a response with code 0 and an empty list, so loadGroupInfos emits an empty list instead
 * of an error.
 */
package com.sankuai.meituan.retail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.GroupInfoBean;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.Collections;
import java.util.List;

import rx.functions.Func1;

final class ErrorToEmptyResponse implements Func1 {

    final IMGroupRepository repository;
    public static ChangeQuickRedirect changeQuickRedirect;

    ErrorToEmptyResponse(IMGroupRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object obj) {
        Throwable th = (Throwable) obj;
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect = ErrorToEmptyResponse.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9909f66329b83612de2206051586d725", 4611686018427387904L)) {
            return (BaseResponse) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9909f66329b83612de2206051586d725");
        }
        // The empty data also means GroupListCacheWriter, which skips empty lists, stores nothing
        // after a failed request, and any earlier cached entry is left as it was.
        BaseResponse<List<GroupInfoBean>> groupNoticeResponse = new BaseResponse<>();
        groupNoticeResponse.code = 0;
        groupNoticeResponse.data = Collections.emptyList();
        return groupNoticeResponse;
    }
}
