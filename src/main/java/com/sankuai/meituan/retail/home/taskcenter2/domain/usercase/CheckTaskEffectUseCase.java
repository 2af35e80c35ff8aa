/*
 * Builds the effectTaskList request for a set of products and wraps its answer. createObservable
 * joins the product ids held by an EffectParams into one comma-separated field and sends it
 * through WMNetwork's TaskCenterService2. transform wraps the response data in an
 * EffectListResult. As in the task-complete use case, each step defers to a PatchProxy patch when
 * one is active. The use case keeps no per-request state; the ids live only in the params object.
 */
package com.sankuai.meituan.retail.home.taskcenter2.domain.usercase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.EffectListBean;
import com.sankuai.meituan.retail.home.taskcenter2.domain.service.TaskCenterService2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

import rx.Observable;

public final class CheckTaskEffectUseCase extends UseCaseWithResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5860932668686867700L);
    }

    public CheckTaskEffectUseCase(String name) {
        super(name);
        // Robust hotfix dispatch
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "009b525bab7214aabe89b521ac2b890a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "009b525bab7214aabe89b521ac2b890a");
            return;
        }
    }

    @Nullable
    private EffectListResult toEffectResult(@NonNull BaseResponse<EffectListBean> response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "c1f42d82abc430634abd6c8b2dcf0bf6", 4611686018427387904L)) {
            return (EffectListResult) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "c1f42d82abc430634abd6c8b2dcf0bf6");
        } else {
            // The data is not checked for null, so a response without a payload gives an
            // EffectListResult whose effectBean is null.
            return new EffectListResult(response.data);
        }
    }

    @Nullable
    private Observable<BaseResponse<EffectListBean>> requestEffectTask(@Nullable EffectParams effectParams) {
        if (PatchProxy.isSupport(new Object[]{effectParams}, this, changeQuickRedirect, false, "520c29649b7c261907f57193eb1999c3", 4611686018427387904L)) {
            return (Observable<BaseResponse<EffectListBean>>)
                    PatchProxy.accessDispatch(new Object[]{effectParams}, this, changeQuickRedirect, false, "520c29649b7c261907f57193eb1999c3");
        } else {
            // Null params give a null Observable; otherwise the joined ids are sent as a single
            // productIds form field.
            return effectParams == null ? null : WMNetwork.getService(TaskCenterService2.class).checkTaskEffect(effectParams.joinProductIds());
        }
    }

    @Override
    @Nullable
    public final BasePresenter3.Response2 transform(@NonNull BaseResponse baseResponse) {
        return toEffectResult(baseResponse);
    }

    @Nullable
    @Override
    public final Observable createObservable(@Nullable BasePresenter3.Request2 request2) {
        // Any Request2 other than EffectParams or null makes this cast throw ClassCastException.
        return requestEffectTask((EffectParams) request2);
    }

    public static final class EffectParams implements BasePresenter3.Request2 {

        public static ChangeQuickRedirect changeQuickRedirect;

        public EffectParams(List<Long> productIds) {
            if (PatchProxy.isSupport(new Object[]{productIds}, this, changeQuickRedirect, false, "3a4b8ab9942c0de9611ed906c630ee3a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{productIds}, this, changeQuickRedirect, false, "3a4b8ab9942c0de9611ed906c630ee3a");
            } else {
                // Keeps the caller's list reference rather than a copy, so changes made to that
                // list before createObservable runs change what joinProductIds sends.
                this.productIds = productIds;
            }
        }

        // Joins the product ids into a comma-separated string
        private String joinProductIds() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46f9e8a468dfcd4d125618835ab0b897", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46f9e8a468dfcd4d125618835ab0b897");
            } else if (CollectionUtils2.isEmpty(productIds)) {
                return "";
            }
            StringBuilder productBuilder = new StringBuilder();
            // Each id is appended followed by a comma, so ids 12 and 34 leave "12,34," in the
            // builder; a null element would throw NullPointerException at longValue().
            for (Long productId : productIds) {
                productBuilder.append(productId.longValue()).append(",");
            }
            // Drops the final comma, so "12,34," becomes "12,34" and a single id 7 gives "7".
            if (productBuilder.length() > 0) {
                productBuilder.deleteCharAt(productBuilder.length() - 1);
            }
            return productBuilder.toString();
        }

        /**
         * Read by joinProductIds when the request is built; being public, it can also be replaced
         * after construction.
         */
        public List<Long> productIds;
    }

    public static final class EffectListResult implements BasePresenter3.Response2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        public EffectListResult(EffectListBean effectListBean) {
            if (PatchProxy.isSupport(new Object[]{effectListBean}, this, changeQuickRedirect, false, "f9f6f93b0e71b2aa104f5722cabbe105", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{effectListBean}, this, changeQuickRedirect, false, "f9f6f93b0e71b2aa104f5722cabbe105");
            } else {
                this.effectBean = effectListBean;
            }
        }

        public EffectListBean effectBean;
    }
}
