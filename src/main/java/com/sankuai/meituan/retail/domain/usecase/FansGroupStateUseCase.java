/*
 * Requests the current fans-group state and delivers it as a FansGroupResult. onRequest builds a
 * FansGroupStateCallback bound to this use case. If FansGroupApiHelper has a redirect, the call
 * goes to it; otherwise getFansGroupState is issued through WMNetwork, tagged with this
 * presenter's tag. The callback later reports through this use case's callback field. The request
 * carries no parameters, and the private setCallback repeats onRequest's body and key string.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.FansGroupApiHelper;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.domain.bean.DialogConfig;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;

public final class FansGroupStateUseCase extends TaggedPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Wraps the DialogConfig from a reply. FansGroupStateCallback builds it only when the reply's
     * data is non-null, so fansGroup is non-null on that path.
     */
    public static final class FansGroupResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public DialogConfig fansGroup;

        public FansGroupResult(@NonNull DialogConfig dialogConfig) {
            Object[] args = {dialogConfig};
            ChangeQuickRedirect redirect = FansGroupResult.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "fbbf015438f5b33ab8ea5482979a2892", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "fbbf015438f5b33ab8ea5482979a2892");
                return;
            }
            this.fansGroup = dialogConfig;
        }

        @NonNull
        private DialogConfig getFansGroup() {
            return this.fansGroup;
        }
    }

    static {
        Paladin.record(6116100607243263609L);
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        // The cast runs while the argument array is built, so a request of any other type throws
        // before the redirect check. A null request passes.
        Object[] args = {(EmptyRequest) request};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b16a437bde90ef78061c89ac64007234", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b16a437bde90ef78061c89ac64007234");
            return;
        }
        // The helper is fetched only to look up its redirect.
        FansGroupApiHelper helper = FansGroupApiHelper.getInstance();
        String tag = this.tag;
        // Each request gets a new callback that holds this use case.
        FansGroupStateCallback stateCallback = new FansGroupStateCallback(this);
        Object[] helperArgs = {tag, stateCallback};
        ChangeQuickRedirect helperRedirect = FansGroupApiHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(helperArgs, helper, helperRedirect, false, "72281eabb0f99334ec35d33432442d30", 4611686018427387904L)) {
            PatchProxy.accessDispatch(helperArgs, helper, helperRedirect, false, "72281eabb0f99334ec35d33432442d30");
            return;
        }
        // The tag ties the network request to this presenter.
        WMNetwork.request(WMNetwork.getService(IMService.class).getFansGroupState(), stateCallback, tag);
    }

    public FansGroupStateUseCase(String tag) {
        // super(tag) runs before the redirect check, so the tag is set even when a redirect takes
        // over the rest of the constructor.
        super(tag);
        Object[] args = {tag};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1f10562d635baf39454b1beeef8af472", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1f10562d635baf39454b1beeef8af472");
        }
    }

    private void setCallback(@Nullable EmptyRequest emptyRequest) {
        Object[] args = {emptyRequest};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b16a437bde90ef78061c89ac64007234", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b16a437bde90ef78061c89ac64007234");
            return;
        }
        // Despite the method's name, it stores no callback. It sends the request exactly as
        // onRequest does.
        FansGroupApiHelper helper = FansGroupApiHelper.getInstance();
        String tag = this.tag;
        FansGroupStateCallback stateCallback = new FansGroupStateCallback(this);
        Object[] helperArgs = {tag, stateCallback};
        ChangeQuickRedirect helperRedirect = FansGroupApiHelper.changeQuickRedirect;
        if (PatchProxy.isSupport(helperArgs, helper, helperRedirect, false, "72281eabb0f99334ec35d33432442d30", 4611686018427387904L)) {
            PatchProxy.accessDispatch(helperArgs, helper, helperRedirect, false, "72281eabb0f99334ec35d33432442d30");
            return;
        }
        WMNetwork.request(WMNetwork.getService(IMService.class).getFansGroupState(), stateCallback, tag);
    }
}
