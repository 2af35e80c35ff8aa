/*
 * Declares a UseCase whose request values are PagedSearchParams; the constructor only forwards the
 * tag to UseCase.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PagedSearchUseCase extends UseCase<PagedSearchUseCase.PagedSearchParams> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7992801596917087689L);
    }

    public PagedSearchUseCase(String tag) {
        // Java requires super(tag) to run first, so the base class is already set up before the
        // PatchProxy check; a redirect replaces only the rest of this constructor.
        super(tag);
        Object[] objArr = {tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5bac9bd09382c32971345d1a12457115", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5bac9bd09382c32971345d1a12457115");
        }
    }

    public static final class PagedSearchParams extends UseCase.UseCaseRequestValues {
        public static ChangeQuickRedirect changeQuickRedirect;

        public PagedSearchParams(int page, long time, int spuAmount, int storeId) {
            // Forwards page, time and spuAmount to UseCaseRequestValues in that order.
            super(page, time, spuAmount);
        }
    }
}
