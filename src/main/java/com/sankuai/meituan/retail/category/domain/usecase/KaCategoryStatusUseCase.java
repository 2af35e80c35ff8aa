/*
 * Asks the server for the KA category status, a call that takes no parameters. onRequest ignores
 * the content of its request and calls getKaCateStatus on a CategoryRequestManager built with this
 * presenter's tag. It passes a KaCategoryStatusCallback that routes the reply to the inherited
 * callback field. KaCategoryStatusRequest is an empty marker type, and KaCategoryStatusResult
 * wraps the returned KaCategoryStatus.
 */
package com.sankuai.meituan.retail.category.domain.usecase;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.category.domain.bean.KaCategoryStatus;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.net.api.service.CategoryRequestManager;

public final class KaCategoryStatusUseCase extends TaggedPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once at class load, recording the class with Paladin.
        Paladin.record(8127920029868075380L);
    }

    public KaCategoryStatusUseCase(String str) {
        super(str);
        // Gives a loaded Robust replacement for the constructor the same tag string.
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "03684a036e61d49c0fdfcbaf65486beb", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "03684a036e61d49c0fdfcbaf65486beb");
        }
    }

    @Override
    public final void onRequest(@Nullable BasePresenter3.Request2 request) {
        // The cast only types the request for the patch dispatch. A Request2 of another class
        // throws ClassCastException, while null is accepted and the request is still sent, unlike
        // FoodCategoryUseCase, which sends nothing for null.
        KaCategoryStatusRequest statusRequest = (KaCategoryStatusRequest) request;
        if (PatchProxy.isSupport(new Object[]{statusRequest}, this, changeQuickRedirect, false, "bf1e7cc4e7a4fd935117adeeab33c598", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{statusRequest}, this, changeQuickRedirect, false, "bf1e7cc4e7a4fd935117adeeab33c598");
        } else {
            // Builds a fresh manager and callback on each call, so repeated calls send repeated
            // requests, and each reply reaches the same listener separately.
            new CategoryRequestManager(this.tag).getKaCateStatus(new KaCategoryStatusCallback(this));
        }
    }

    private void requestKaCategoryStatus(@Nullable KaCategoryStatusRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "bf1e7cc4e7a4fd935117adeeab33c598", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "bf1e7cc4e7a4fd935117adeeab33c598");
            return;
        }
        new CategoryRequestManager(this.tag).getKaCateStatus(new KaCategoryStatusCallback(this));
    }

    /**
     * Has no fields because the status call needs no input; any instance, or null, produces the
     * same request.
     */
    public static final class KaCategoryStatusRequest implements BasePresenter3.Request2 {
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Handed to the listener's onResult. kaCategoryStatus is null when the response data was null.
     */
    public static final class KaCategoryStatusResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Nullable
        public KaCategoryStatus kaCategoryStatus;

        public KaCategoryStatusResult(@Nullable KaCategoryStatus kaCategoryStatus) {
            // If a loaded replacement handles construction, this returns early and leaves
            // kaCategoryStatus null unless the replacement set it.
            if (PatchProxy.isSupport(new Object[]{kaCategoryStatus}, this, changeQuickRedirect, false, "15598ef41a4a29f416ca7c4df88258b0", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{kaCategoryStatus}, this, changeQuickRedirect, false, "15598ef41a4a29f416ca7c4df88258b0");
                return;
            }
            this.kaCategoryStatus = kaCategoryStatus;
        }

        @Nullable
        private KaCategoryStatus getKaCategoryStatus() {
            return kaCategoryStatus;
        }
    }
}
