/*
 * Supplies the recovery value for SessionTitleResolver's onErrorReturn. Any throwable raised while
 * collecting ids or querying contacts is replaced by an empty contact list, so the stream
 * completes normally and ContactTitleApplier hands back the sessions with their titles unchanged.
 */
package com.sankuai.meituan.retail.session.function;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.im.api.CustomerNameFormatter;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public final class EmptyContactFallback implements Func1<Throwable, List<CustomerNameFormatter>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final SessionTitleResolver resolver;

    public EmptyContactFallback(SessionTitleResolver sessionTitleResolver) {
        this.resolver = sessionTitleResolver;
    }

    @Override
    public final List<CustomerNameFormatter> call(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5bb7907a9002660d65dd22d5eb37a2af", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5bb7907a9002660d65dd22d5eb37a2af");
        }
        // The throwable is not inspected, so every error kind maps to the same result; a fresh
        // mutable list is built on each call instead of a shared one.
        return new ArrayList();
    }

    private List<CustomerNameFormatter> emptyContacts(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5bb7907a9002660d65dd22d5eb37a2af", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5bb7907a9002660d65dd22d5eb37a2af");
        }
        // Mirrors call: ignores the error and returns a new empty list.
        return new ArrayList();
    }
}
