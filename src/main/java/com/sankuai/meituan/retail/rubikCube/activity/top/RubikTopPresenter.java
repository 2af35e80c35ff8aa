/*
 * Drives the top area by loading the tab list and the task status for its view. Both loads first
 * set the base url from the view's tag and show loading. loadTabs requests tabs for the poi id
 * through the tab use case and lets TabsSubscriber route the outcome back. loadTask attaches a
 * TaskStatusLoader through PresenterManager with the shop id, then passes the task info back along
 * with the caller's refresh flag. Both sets of callbacks are bound to the host activity's
 * lifecycle.
 */
package com.sankuai.meituan.retail.rubikCube.activity.top;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.rubikCube.domain.usecase.TopTabUseCase;
import com.sankuai.meituan.retail.taskcenter.TaskStatusLoader;
import com.sankuai.wme.utils.ObjectIdentity;

public final class RubikTopPresenter implements RubikTopContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TopTabUseCase tabUseCase;
    public RubikTopContract.TopView view;

    static {
        Paladin.record(-5935839245731867553L);
    }

    /**
     * Lets TabsSubscriber, a separate class, reach the presenter's view when callbacks arrive.
     */
    public static RubikTopContract.TopView getView(RubikTopPresenter presenter) {
        return presenter.view;
    }

    public RubikTopPresenter(RubikTopContract.TopView view2) {
        Object[] objArr = {view2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "68787176cbadd635c15f95b3e81f0631", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "68787176cbadd635c15f95b3e81f0631");
            return;
        }
        this.view = view2;
        // The use case is created once with the view's tag and shared by every loadTabs call.
        this.tabUseCase = new TopTabUseCase(view2.getTag());
    }

    @Override
    public final void loadTabs() {
        ObjectIdentity.setBaseUrl(this.view.getTag());
        this.view.showLoading();
        // The request carries only the poi id, while loadTask uses the shop id.
        this.tabUseCase.executeWithHandler(new TopTabUseCase.TopTabRequest(this.view.getPoiId()), new TabsSubscriber(this, this.view.getHostActivity().getLifecycle()));
    }

    @Override
    public final void loadTask(final boolean refresh) {
        ObjectIdentity.setBaseUrl(this.view.getTag());
        this.view.showLoading();
        LongRequest request = new LongRequest(this.view.getShopId());
        // Runs through PresenterManager with a TaskStatusLoader for this tag. onRequestEnd resets
        // the task state to 0, and handleResult shows the task with the caller's refresh flag.
        PresenterManager.getInstance().attach(new TaskStatusLoader(this.view.getTag(), "rubik_cube_task"), request, new LifecycleCallback<TaskStatusLoader.TaskStatusResult>(this.view.getHostActivity().getLifecycle()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void handleComplete() {
                RubikTopPresenter.this.view.setTaskState(0);
            }

            @Override
            public final void handleResult(@NonNull TaskStatusLoader.TaskStatusResult result) {
                RubikTopPresenter.this.view.showTask(result.taskInfo, refresh);
            }
        });
    }
}
