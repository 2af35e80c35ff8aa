/*
 * Map step of loadGroupsFromNetwork that unwraps the group list from the service response before
 * GroupListCacheWriter sees it.
 */
package com.sankuai.meituan.retail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.Collections;
import java.util.List;

import rx.functions.Func1;

final class ResponseDataExtractor implements Func1 {

    final IMGroupRepository repository;
    public static ChangeQuickRedirect changeQuickRedirect;

    ResponseDataExtractor(IMGroupRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object call(Object obj) {
        BaseResponse baseResponse = (BaseResponse) obj;
        Object[] objArr = {baseResponse};
        ChangeQuickRedirect changeQuickRedirect = ResponseDataExtractor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f9a028726de3b6ec1e784880137d41a2", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f9a028726de3b6ec1e784880137d41a2");
        }
        // A null response becomes an empty list, which the cache writer then skips. A non-null
        // response passes its data field through as is, whatever its code.
        return baseResponse == null ? Collections.emptyList() : (List) baseResponse.data;
    }
}
