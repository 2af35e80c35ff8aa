/*
 * Decides whether the shop privilege notice is shown and what it says, and sends the request that
 * closes it. setPrivilegeEnabled fetches the config and, depending on its argument, checks the
 * workbench flag or the task tab flag. If that flag is off, the view hides everything; otherwise
 * it shows either the deadline or the extension day count. requestClose sends ShopPrivilegeModel
 * and reports back through a boolean callback. Both requests go through PresenterManager with
 * callbacks bound to the view's lifecycle, and each reads the expire date from the view when it is
 * called.
 */
package com.sankuai.meituan.retail.commonbusiness;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;

import rx.functions.Action1;

public final class PrivilegePresenter implements ShopPrivilegeContract.Presenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and used for the lifecycle, the expire date and every display
     * call, so it must not be null when either public method runs.
     */
    public ShopPrivilegeContract.View2 view;

    static {
        Paladin.record(2155751643801334189L);
    }

    public PrivilegePresenter(ShopPrivilegeContract.View2 view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c663d965b4ea136877850a32d2571377", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c663d965b4ea136877850a32d2571377");
            return;
        }
        this.view = view;
    }

    /**
     * @param enabled true 时按工作台开关判断，false 时按任务 Tab 开关判断
     */
    @Override
    public final void setPrivilegeEnabled(boolean enabled) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte) (enabled ? 1 : 0))}, this, changeQuickRedirect, false, "497d2ce921f800dbf37aa92775a16494", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) (enabled ? 1 : 0))}, this, changeQuickRedirect, false, "497d2ce921f800dbf37aa92775a16494");
        } else {
            // The expire date is read from the view now and passed in as a string, so a later
            // change to the view's date does not affect this request.
            PresenterManager.getInstance().attach(new PrivilegeConfigRequest(this.view.getExpireDate()), new LifecycleCallback<PrivilegeConfigRequest.PrivilegeResult>(this.view.getLifecycle()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void handleResult(@NonNull PrivilegeConfigRequest.PrivilegeResult privilegeResult) {
                    if (PatchProxy.isSupport(new Object[]{privilegeResult}, this, changeQuickRedirect, false, "87777d72368defdfeb554cfc4bfd8d42", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{privilegeResult}, this, changeQuickRedirect, false, "87777d72368defdfeb554cfc4bfd8d42");
                        return;
                    }
                    // A response without a payload leaves the view untouched: nothing is hidden
                    // and nothing is shown.
                    if (privilegeResult.privilegeInfo == null) {
                        return;
                    }
                    // Example: enabled true with workbenchFlag 1 and taskTabFlag 0 shows the
                    // expire info, while enabled false with the same data hides all.
                    if (enabled) {
                        if (privilegeResult.privilegeInfo.isWorkbenchEnabled()) {
                            showExpireInfo(privilegeResult);
                        } else {
                            PrivilegePresenter.this.view.hideAll();
                        }
                    } else {
                        if (privilegeResult.privilegeInfo.isTaskTabEnabled()) {
                            showExpireInfo(privilegeResult);
                        } else {
                            PrivilegePresenter.this.view.hideAll();
                        }
                    }
                }

                @Override
                public void handleComplete() {
                }

                private void showExpireInfo(@NonNull PrivilegeConfigRequest.PrivilegeResult privilegeResult) {
                    if (PatchProxy.isSupport(new Object[]{privilegeResult}, this, changeQuickRedirect, false, "d12ff9de79f9c6c81b6ff2b7e83543fe", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{privilegeResult}, this, changeQuickRedirect, false, "d12ff9de79f9c6c81b6ff2b7e83543fe");
                        return;
                    }

                    // Which text appears is decided by the poi info from RestaurantManager, not by
                    // the deadline in this response.
                    if (RestaurantManager.getRetailPoiInfo().shopPrivilegeInDate()) {
                        //未过期时传入格式化后的截止日期
                        PrivilegePresenter.this.view.showExpireDate(privilegeResult.privilegeInfo.formatDeadline());
                    } else {
                        // When out of date, the view gets the raw extendDayNum, for example 7,
                        // rather than any formatted date.
                        PrivilegePresenter.this.view.showOutDate(privilegeResult.privilegeInfo.extendDayNum);
                    }
                }
            });
        }
    }

    @Override
    public final void requestClose(Action1<Boolean> callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "be7501578c60018e58c3cd95e90dbd46", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "be7501578c60018e58c3cd95e90dbd46");
        } else {
            PresenterManager.getInstance().attach(new ShopPrivilegeModel(this.view.getExpireDate()), new LifecycleCallback<EmptyResponse2>(this.view.getLifecycle()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void handleResult(@NonNull EmptyResponse2 response) {
                    // The response body is ignored; receiving a result is enough to report true.
                    callback.call(true);
                }

                @Override
                public void handleComplete() {
                    // Completion passes false to the same callback that a result passes true to,
                    // so the caller tells the two paths apart only by that boolean.
                    callback.call(false);
                }
            });
        }
    }
}
