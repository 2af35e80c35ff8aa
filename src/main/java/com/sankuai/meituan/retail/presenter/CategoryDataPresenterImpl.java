/*
 * Fetches audit tab data for one request key and hands the outcome to an AuditTabView. The
 * constructor builds an AuditDetailUseCase bound to the key. loadData then passes the same key to
 * ObjectIdentity.setBaseUrl, installs a callback tied to the view's lifecycle, and registers the
 * use case with the PresenterManager singleton. A successful result reaches the view as its
 * auditTab, and a failure reaches it as an int error code.
 */
package com.sankuai.meituan.retail.presenter;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.callback.ErrorCodeCallback;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.contract.AuditTabContract;
import com.sankuai.meituan.retail.domain.usecase.AuditDetailUseCase;
import com.sankuai.wme.utils.ObjectIdentity;

public final class CategoryDataPresenterImpl extends BasePresenter2<AuditTabContract.AuditTabView>
        implements AuditTabContract.AuditTabPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept so loadData can pass ObjectIdentity the same key that the use case was built with.
     */
    public String requestKey;
    public AuditDetailUseCase useCase;

    static {
        Paladin.record(5291353179332695169L);
    }

    public CategoryDataPresenterImpl(String requestKey) {

        // When a Robust patch is set in changeQuickRedirect, PatchProxy runs the patched body and
        // the original body is skipped; every method in these presenters opens with this check.
        if (PatchProxy.isSupport(new Object[]{requestKey}, this, changeQuickRedirect, false, "84763749073c49163b6f84cccf880bb4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{requestKey}, this, changeQuickRedirect, false, "84763749073c49163b6f84cccf880bb4");
            return;
        }
        this.requestKey = requestKey;
        this.useCase = new AuditDetailUseCase(requestKey);

    }

    @Override
    public void loadData() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3529db383f5cc81d75c26c5617840650", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3529db383f5cc81d75c26c5617840650");
            return;
        }
        ObjectIdentity.setBaseUrl(requestKey);
        // The callback is assigned before the use case goes to PresenterManager so it is in place
        // for the result; the view must already be attached, because view.getLifecycle() is read
        // here.
        useCase.callback = new ErrorCodeCallback<AuditDetailUseCase.AuditDetailResult>(view.getLifecycle()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleResult(@NonNull AuditDetailUseCase.AuditDetailResult data) {

                if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "2d676f89a46c45e1058aea22defc8495", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "2d676f89a46c45e1058aea22defc8495");
                    return;
                }
                view.loadDataSuccess(data.auditTab);
            }

            @Override
            public void onError(int errorCode) {

                if (PatchProxy.isSupport(new Object[]{errorCode}, this, changeQuickRedirect, false, "8fdaba04a52b1335b9a7618fac187e41", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{errorCode}, this, changeQuickRedirect, false, "8fdaba04a52b1335b9a7618fac187e41");
                    return;
                }
                view.loadDataFail(errorCode);
            }

        };
        PresenterManager.getInstance().attach(useCase);
    }
}
