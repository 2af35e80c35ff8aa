/*
 * Writes contact display names onto the session models the chain started from, as the last map
 * step of SessionTitleResolver. It keeps the original session list from construction, then mutates
 * and returns that same list, so the stream emits the input objects and not copies. Name matching
 * and title writing are left to the resolver.
 */
package com.sankuai.meituan.retail.session.function;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.im.api.CustomerNameFormatter;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.IMSessionUIModel;

import java.util.List;

import rx.functions.Func1;

public final class ContactTitleApplier implements Func1<List<CustomerNameFormatter>, List<IMSessionUIModel>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final SessionTitleResolver resolver;
    private final List<IMSessionUIModel> models;

    public ContactTitleApplier(SessionTitleResolver sessionTitleResolver, List<IMSessionUIModel> list) {
        this.resolver = sessionTitleResolver;
        this.models = list;
    }

    @Override
    public final List<IMSessionUIModel> call(List<CustomerNameFormatter> list) {
        List<CustomerNameFormatter> contacts = list;
        Object[] objArr = {contacts};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "27c48e7b0c2375658446aad4e2301248", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "27c48e7b0c2375658446aad4e2301248");
        } else if (CollectionUtils2.isEmpty(contacts)) {
            // An empty contact list leaves every session title as it was; this is also the path
            // after any lookup error, because EmptyContactFallback yields an empty list.
            return this.models;
        } else {
            // Every contact is tried against every session, so the work grows as sessions times
            // contacts. resolveDisplayName returns null for a pair that does not match, and
            // setTitle ignores null, so only matching pairs write a title. If two contacts match
            // one session, the later one in the list wins.
            for (IMSessionUIModel iMSessionUIModel : this.models) {
                for (CustomerNameFormatter formatter : contacts) {
                    this.resolver.setTitle(iMSessionUIModel, this.resolver.resolveDisplayName(formatter, iMSessionUIModel));
                }
            }
            return this.models;
        }
    }

    private List<IMSessionUIModel> applyContactNames(List<CustomerNameFormatter> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "27c48e7b0c2375658446aad4e2301248", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "27c48e7b0c2375658446aad4e2301248");
        } else if (CollectionUtils2.isEmpty(list)) {
            return this.models;
        } else {
            for (IMSessionUIModel iMSessionUIModel : this.models) {
                for (CustomerNameFormatter formatter : list) {
                    this.resolver.setTitle(iMSessionUIModel, this.resolver.resolveDisplayName(formatter, iMSessionUIModel));
                }
            }
            return this.models;
        }
    }
}
