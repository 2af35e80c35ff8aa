/*
 * Runs the task status query as a use case: createObservable turns a LongRequest into the network
 * call through queryStatus, and transform maps the server's BaseResponse to a TaskStatusResult
 * through buildResult. TaskCubePresenter builds it with its page tag and the category
 * "task_cube_status", attaches it with a LongRequest, and receives the TaskStatusResult in its
 * callback. The class keeps no fields of its own; both constructors only hand their arguments to
 * UseCaseWithResponse.
 */
package com.sankuai.meituan.retail.taskcenter;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.UseCaseWithResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import rx.Observable;

public final class TaskStatusLoader extends UseCaseWithResponse<LongRequest, TaskStatusLoader.TaskStatusResult, TaskInfo> {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-3176717721610105532L);
  }

  public TaskStatusLoader(String pageTag) {
    // The super call runs before the guard, so the base class is set up even when a redirect takes
    // over the rest.
    super(pageTag);
    if (PatchProxy.isSupport(new Object[]{pageTag}, this, changeQuickRedirect, false, "9e3bc091dc12d08df7c651d9046b893f",
      6917529027641081856L)) {
      PatchProxy.accessDispatch(new Object[]{pageTag}, this, changeQuickRedirect, false, "9e3bc091dc12d08df7c651d9046b893f");
      return;
    }
  }

  public TaskStatusLoader(String pageTag, String category) {
    // The category goes to the base class unchanged; TaskCubePresenter passes "task_cube_status"
    // here.
    super(pageTag, category);
    if (PatchProxy.isSupport(new Object[]{pageTag, category}, this, changeQuickRedirect, false, "1ef66947d23af5617fe07d28bfbf8425",
      6917529027641081856L)) {
      PatchProxy.accessDispatch(new Object[]{pageTag, category}, this, changeQuickRedirect, false, "1ef66947d23af5617fe07d28bfbf8425");
      return;
    }
  }

  @Nullable
  private TaskStatusResult buildResult(BaseResponse<TaskInfo> response) {
    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "4264ca6df658ec21f7b61472458decd9",
      4611686018427387904L)) {
      return (TaskStatusResult) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "4264ca6df658ec21f7b61472458decd9");
    }
    // Keeps only response.data and drops the rest of the BaseResponse wrapper.
    return new TaskStatusResult(response.data);
  }

  @Nullable
  private Observable<BaseResponse<TaskInfo>> queryStatus(@Nullable LongRequest input) {
    if (PatchProxy.isSupport(new Object[]{input}, this, changeQuickRedirect, false, "a899b166e3637a4a42a8dace1d301491",
      4611686018427387904L)) {
      return (Observable<BaseResponse<TaskInfo>>) PatchProxy.accessDispatch(new Object[]{input}, this, changeQuickRedirect, false, "a899b166e3637a4a42a8dace1d301491");
    }
    // input.value becomes the taskId form field; the request built in loadData carries the view's
    // task id.
    return WMNetwork.a(TaskCenterService.class).geTaskStatus(input.value);
  }

  @Nullable
  @Override
  public final TaskStatusResult transform(BaseResponse<TaskInfo> response) {
    if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "4264ca6df658ec21f7b61472458decd9",
      4611686018427387904L)) {
      return (TaskStatusResult) PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "4264ca6df658ec21f7b61472458decd9");
    }
    // Delegates to buildResult, so every mapped response goes through the same wrapping.
    return buildResult(response);
  }

  @Nullable
  @Override
  public final Observable<BaseResponse<TaskInfo>> createObservable(@Nullable LongRequest input) {
    if (PatchProxy.isSupport(new Object[]{input}, this, changeQuickRedirect, false, "a899b166e3637a4a42a8dace1d301491",
      4611686018427387904L)) {
      return (Observable<BaseResponse<TaskInfo>>) PatchProxy.accessDispatch(new Object[]{input}, this, changeQuickRedirect, false, "a899b166e3637a4a42a8dace1d301491");
    }
    // Each call builds a new Observable from the given request; nothing is cached here.
    return queryStatus(input);
  }

  public static final class TaskStatusResult implements BasePresenter3.Response2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stores the given reference as is, so later changes to that TaskInfo show through this
     * result.
     */
    public TaskStatusResult(TaskInfo taskInfo) {
      if (PatchProxy.isSupport(new Object[]{taskInfo}, this, changeQuickRedirect, false, "2d5466644932d0086e2aa0e157506cb5",
        6917529027641081856L)) {
        PatchProxy.accessDispatch(new Object[]{taskInfo}, this, changeQuickRedirect, false, "2d5466644932d0086e2aa0e157506cb5");
        return;
      }
      this.taskInfo = taskInfo;
    }

    /**
     * Public and mutable; TaskCubePresenter's handleResult reads it and passes it straight to the
     * view.
     */
    public TaskInfo taskInfo;
  }
}
