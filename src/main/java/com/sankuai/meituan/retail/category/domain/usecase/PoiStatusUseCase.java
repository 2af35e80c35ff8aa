/*
 * Requests the POI status with no input. onRequest calls getPoiStatus2 on the shared
 * CategoryRequestManager instance, passing a PoiStatusCallback bound to this use case and the
 * inherited tag. The callback later delivers a PoiStatusResult or onComplete to the listener.
 * Unlike the other use cases here, this one declares its types through TaggedPresenter's type
 * parameters, so onRequest receives an EmptyRequest without a cast.
 */
package com.sankuai.meituan.retail.category.domain.usecase;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.category.domain.bean.PoiStatusBean;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyRequest;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.net.api.service.CategoryRequestManager;

public final class PoiStatusUseCase extends TaggedPresenter<EmptyRequest, PoiStatusUseCase.PoiStatusResult> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once at class load, recording the class with Paladin.
        Paladin.record(-8055066365933687485L);
    }

    public PoiStatusUseCase(String str) {
        super(str);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "84e49ffa306df01c62220df3260dc3f0", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "84e49ffa306df01c62220df3260dc3f0");
        }
    }

    @Override
    public final void onRequest(@Nullable EmptyRequest request) {
        // The request is only forwarded to the patch check; its content, null included, never
        // changes what is sent.
        EmptyRequest emptyRequest = request;
        if (PatchProxy.isSupport(new Object[]{emptyRequest}, this, changeQuickRedirect, false, "cab3ef4eb874e93dc25d9418a984cca3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{emptyRequest}, this, changeQuickRedirect, false, "cab3ef4eb874e93dc25d9418a984cca3");
        } else {
            // Uses getInstance() rather than a new manager per call, and passes the tag as an
            // argument instead of to a constructor. Each call sends a new request with a new
            // callback.
            CategoryRequestManager.getInstance().getPoiStatus2(new PoiStatusCallback(this), this.tag);
        }
    }

    private void requestPoiStatus(@Nullable EmptyRequest request) {
        if (PatchProxy.isSupport(new Object[]{request}, this, changeQuickRedirect, false, "cab3ef4eb874e93dc25d9418a984cca3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{request}, this, changeQuickRedirect, false, "cab3ef4eb874e93dc25d9418a984cca3");
            return;
        }
        CategoryRequestManager.getInstance().getPoiStatus2(new PoiStatusCallback(this), this.tag);
    }

    /**
     * Result handed to onResult. poiStatus is null when the reply's data was null, and also when a
     * loaded replacement took over the constructor without setting it.
     */
    public static final class PoiStatusResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;
        public PoiStatusBean poiStatus;

        public PoiStatusResult(PoiStatusBean poiStatusBean) {
            if (PatchProxy.isSupport(new Object[]{poiStatusBean}, this, changeQuickRedirect, false, "7f60559c2bd1b3c23927de92caa0fc65", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{poiStatusBean}, this, changeQuickRedirect, false, "7f60559c2bd1b3c23927de92caa0fc65");
                return;
            }
            this.poiStatus = poiStatusBean;
        }
    }
}
