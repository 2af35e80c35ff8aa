/*
 * Turns the list of user ids gathered by UserIdCollector into the observable returned by
 * IMRepository.queryMessageModels. It serves as the flatMap step of SessionTitleResolver's chain:
 * whatever that observable emits goes on to ContactTitleApplier, and any error it raises becomes
 * an empty list through EmptyContactFallback.
 */
package com.sankuai.meituan.retail.session.function;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.IMRepository;
import com.sankuai.meituan.retail.common.im.api.CustomerNameFormatter;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class ContactFetcher implements Func1<List<String>, Observable<List<CustomerNameFormatter>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final SessionTitleResolver resolver;

    public ContactFetcher(SessionTitleResolver sessionTitleResolver) {
        this.resolver = sessionTitleResolver;
    }

    @Override
    public final Observable<List<CustomerNameFormatter>> call(List<String> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Unless a patch registered in changeQuickRedirect takes the call, the ids go straight to
        // the shared repository singleton; an empty id list is still forwarded, since nothing here
        // checks its size.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b23773ba3409e084a42cc1bf92c69e67", 4611686018427387904L) ? (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b23773ba3409e084a42cc1bf92c69e67") : IMRepository.getInstance().queryMessageModels(list);
    }

    private Observable<List<CustomerNameFormatter>> fetchContacts(List<String> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b23773ba3409e084a42cc1bf92c69e67", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b23773ba3409e084a42cc1bf92c69e67");
        }
        // Same body as call, handing the given ids to the repository unchanged.
        return IMRepository.getInstance().queryMessageModels(list);
    }
}
