/*
 * Loads the status of one task for the task-cube top page and passes the result back to the view.
 * loadData shows loading, wraps the view's task id in a LongRequest, and attaches a
 * TaskStatusLoader to PresenterManager with a callback bound to the activity's Lifecycle. The
 * view, set once in the constructor, is the only state, and it supplies the page tag, task id and
 * activity.
 */
package com.sankuai.meituan.retail.taskCube.activity.top;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.taskcenter.TaskStatusLoader;
import com.sankuai.wme.utils.ObjectIdentity;

public final class TaskCubePresenter implements TaskCubeTopContract.Presenter {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Dereferenced without a null check by loadData and by both callback methods.
   */
  public TaskCubeTopContract.View2 view;

  static {
    Paladin.record(-8638421651316029772L);
  }

  public TaskCubePresenter(TaskCubeTopContract.View2 view) {
    // When PatchProxy reports a redirect for this method, accessDispatch handles the call and the
    // body below is skipped; the same guard opens most methods in these files.
    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d6686ce6e5ac967e0538a72279e45d21",
      6917529027641081856L)) {
      PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d6686ce6e5ac967e0538a72279e45d21");
      return;
    }
    this.view = view;
  }

  @Override
  public final void loadData(boolean forceRefresh) {
    // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object[] argument
    // array.
    if (PatchProxy.isSupport(new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0253fea46767ed02a0493626f28ed50e",
      4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0253fea46767ed02a0493626f28ed50e");
      return;
    }
    ObjectIdentity.setBaseUrl(view.getPageTag());
    view.showLoading();
    // TaskStatusLoader.createObservable reads this request's value and posts it as the taskId form
    // field.
    LongRequest request = new LongRequest(view.getTaskId());
    // forceRefresh does not shape the request; the callback only captures it and passes it on to
    // onTaskLoaded.
    PresenterManager.getInstance().attach(new TaskStatusLoader(view.getPageTag(), "task_cube_status"), request,
      new LifecycleCallback<TaskStatusLoader.TaskStatusResult>(view.getActivity().getLifecycle()) {
        @Override
        public final void handleResult(@NonNull TaskStatusLoader.TaskStatusResult response) {
          if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "585d2b9c6216a2ff0b4e57cdf7c64e90",
            4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "585d2b9c6216a2ff0b4e57cdf7c64e90");
            return;
          }
          // taskInfo is the response's data, wrapped by TaskStatusLoader without a check.
          view.onTaskLoaded(response.taskInfo, forceRefresh);
        }

        @Override
        public final void handleComplete() {
          if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fde93abbd886ade6af2cbcb454bc1228",
            4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fde93abbd886ade6af2cbcb454bc1228");
            return;
          }
          view.onInitFailed(0);
        }
      });
  }
}
