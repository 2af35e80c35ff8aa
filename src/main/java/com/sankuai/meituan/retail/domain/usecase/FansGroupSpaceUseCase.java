/*
 * Defines a request type with no fields and a result type that holds one IMFansGroupSpaceBean,
 * both nested in a BasePresenter3 subclass. onRequest only casts the incoming request to
 * EmptyFansGroupSpaceParams. A non-null request of any other type throws ClassCastException there,
 * and null passes. The result's constructor is private, so only code inside this class can create
 * one.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.bean.IMFansGroupSpaceBean;

public final class FansGroupSpaceUseCase extends BasePresenter3 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7307653317273068145L);
    }

    public static final class EmptyFansGroupSpaceParams implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    public static final class FansGroupSpaceResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public IMFansGroupSpaceBean space;

        /**
         * When PatchProxy.isSupport reports a redirect on changeQuickRedirect, accessDispatch runs
         * instead and space stays null; otherwise the bean is stored directly.
         */
        private FansGroupSpaceResult(@NonNull IMFansGroupSpaceBean iMFansGroupSpaceBean) {
            Object[] args = {iMFansGroupSpaceBean};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (!PatchProxy.isSupport(args, this, changeQuickRedirect2, false, "b7cf259241bda70ed41e21c0804f5dea", 6917529027641081856L)) {
                this.space = iMFansGroupSpaceBean;
                return;
            }
            PatchProxy.accessDispatch(args, this, changeQuickRedirect2, false, "b7cf259241bda70ed41e21c0804f5dea");
        }

        private IMFansGroupSpaceBean getSpace() {
            return this.space;
        }
    }

    @Override // com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3
    public final void onRequest(@Nullable BasePresenter3.Request2 request2) {
        EmptyFansGroupSpaceParams emptyFansGroupSpaceParams = (EmptyFansGroupSpaceParams) request2;
    }

    private void handleRequest(@Nullable EmptyFansGroupSpaceParams emptyFansGroupSpaceParams) {
    }
}
