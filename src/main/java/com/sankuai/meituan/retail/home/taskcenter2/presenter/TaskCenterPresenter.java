package com.sankuai.meituan.retail.home.taskcenter2.presenter;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.CenterTask;
import com.sankuai.meituan.retail.home.taskcenter2.domain.service.TaskCenterService2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;

/**
 * Loads the task center's task list and hands it to the attached view.
 */
public class TaskCenterPresenter extends BasePresenter2<TaskCenterContract.TaskCenterView> {

    public TaskCenterPresenter() {
    }

    public void loadTasks() {
        if (view == null) {
            return;
        }
        WMNetwork.request(WMNetwork.getService(TaskCenterService2.class).getCenterTask(), new ResponseSubscriber<BaseResponse<CenterTask>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<CenterTask> response) {
                // The view may have been detached while the request was running.
                if (view != null) {
                    view.showCenterTask(response.data);
                }
            }
        }, view.getRequestTag());
    }
}
