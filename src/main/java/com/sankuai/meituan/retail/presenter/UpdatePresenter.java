/*
 * Presenter that reads request inputs from its attached view, runs remote work through the shared
 * PresenterManager and reports outcomes back to that view. load fetches a list for a type, update
 * sends a new switch state, and selectItem queries task status to decide whether to show a
 * reminder toast. Each call wraps view values in a params object and pairs the use case with a
 * callback, and the callbacks push data or success and fail signals to the view. load, update and
 * selectItem read view without a null check, so a view must be attached before they run.
 */
package com.sankuai.meituan.retail.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.AutoSendContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.UseCase;
import com.sankuai.meituan.retail.common.remindtoast.RemindToast;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.domain.usecase.AutoSendUseCase;
import com.sankuai.meituan.retail.domain.usecase.UpdateStateUseCase;
import com.sankuai.meituan.retail.taskcenter.TaskStatusLoader;

public final class UpdatePresenter extends BasePresenter2<AutoSendContract.View2> implements AutoSendContract.Presenter {

  static {
    Paladin.record(587160467780198985L);
  }

  public AutoSendUseCase loadUseCase; //加载数据的usecase
  public UpdateStateUseCase updateUseCase; //更新开关的usecase

  /**
   * Both use cases are built once per presenter and reused by every load or update call.
   */
  public UpdatePresenter() {
    loadUseCase = new AutoSendUseCase();
    updateUseCase = new UpdateStateUseCase();
  }

  @Override
  public final void attachView(final AutoSendContract.View2 viewHost, @Nullable final Bundle bundle) {
    super.attachView(viewHost, bundle);
  }

  @Override
  public final void load() {
    final String type = view.getType();
    // An empty or null type starts no request, so the view gets no callback at all.
    if (TextStyleUtils.isEmptyOrNull(type)) {
      return;
    }
    final AutoSendUseCase.AutoSendParams autoSendParams = new AutoSendUseCase.AutoSendParams(type,
        view.getNetWorkTag());
    PresenterManager.getInstance().attach(loadUseCase, autoSendParams, new LoadCallback());
  }

  @Override
  public final void update() {
    // All three inputs are read at call time, so the request reflects the view state at that
    // moment.
    final int updateType = view.getUpdateType();
    final UpdateStateUseCase.UpdateStateParams updateStateParams = new UpdateStateUseCase.UpdateStateParams(
        updateType,
        view.getUpdateState(),
        view.getNetWorkTag());
    PresenterManager.getInstance().attach(updateUseCase, updateStateParams, new UpdateCallback());
  }

  @Override
  public final void selectItem(final long prepareId) {
    final LongRequest longRequest = new LongRequest(prepareId);

    //查询任务信息 用于展示引导弹窗
    PresenterManager.getInstance().attach(new TaskStatusLoader(view.getNetWorkTag()), longRequest, new ModelCallback(this) {
      @Override
      public void handleResult(@NonNull final Object result) {
        // The cast expects a TaskStatusResult, and any other result type throws
        // ClassCastException.
        TaskStatusLoader.TaskStatusResult taskStatusResult = (TaskStatusLoader.TaskStatusResult) result;
        showRemind(taskStatusResult);
      }

      @Override
      public void handleComplete() {
      }
    });
  }

  private void showRemind(@NonNull final TaskStatusLoader.TaskStatusResult taskStatusResult) {
    // Null task info, or info not marked completed, shows nothing.
    if (taskStatusResult.taskInfo != null && taskStatusResult.taskInfo.isCompleted()) {
      // 展示引导弹窗
      RemindToast.show(view.getCurrentActivity());
    }
  }

  /**
   * 开关更改回调
   */
  public final class UpdateCallback implements UseCase.PresenterCallback {

    private UpdateCallback() {
    }

    @Override
    public void onResult(@NonNull final Object result) {
      handleSuccess((UpdateStateUseCase.UpdateStateResult) result);
    }

    @Override
    public void onComplete() {
      // onComplete always routes to handleFail, so updateFail reaches the view whenever completion
      // is signalled, apart from any updateSuccess sent by onResult.
      handleFail();
    }

    private void handleSuccess(@NonNull final UpdateStateUseCase.UpdateStateResult updateStateResult) {
      // A callback that arrives while view is null does nothing instead of throwing.
      if (UpdatePresenter.this.view != null) {
        UpdatePresenter.this.view.updateSuccess();
      }
    }

    private void handleFail() {
      if (UpdatePresenter.this.view != null) {
        UpdatePresenter.this.view.updateFail();
      }
    }
  }

  /**
   * 信息加载回调
   */
  private final class LoadCallback implements UseCase.PresenterCallback {

    @Override
    public void onResult(@NonNull final Object result) {
      handleLoadSuccess((AutoSendUseCase.AutoSendResult) result);
    }

    @Override
    public void onComplete() {
      // As in UpdateCallback, every completion signal is reported to the view as onLoadFail.
      handleLoadFail();
    }

    private void handleLoadSuccess(final @NonNull AutoSendUseCase.AutoSendResult autoSendResult) {
      if (UpdatePresenter.this.view != null) {
        // Only the bean list of the result is passed on to the view.
        UpdatePresenter.this.view.onLoadData(autoSendResult.autoSendBeans);
      }
    }

    private void handleLoadFail() {
      if (UpdatePresenter.this.view != null) {
        UpdatePresenter.this.view.onLoadFail();
      }
    }
  }
}
