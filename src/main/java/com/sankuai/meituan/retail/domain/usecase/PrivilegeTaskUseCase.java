/*
 * Loads privilege tasks for one store ID and returns them through callback as a
 * PrivilegeTaskResult. Each request builds a new PrivilegeTaskRepository with this presenter's
 * tag. On success the response list is passed on unchanged. On error the default handling runs and
 * then onComplete fires. A null request returns at once, with no network call and no callback.
 */
package com.sankuai.meituan.retail.domain.usecase;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.sankuai.meituan.retail.bean.PrivilegeTaskInfo;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.repository.PrivilegeTaskRepository;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.List;

/**
 * 按门店查询特权任务
 */
public final class PrivilegeTaskUseCase extends TaggedPresenter<PrivilegeTaskUseCase.PrivilegeTaskParams,
        PrivilegeTaskUseCase.PrivilegeTaskResult> {

    public PrivilegeTaskUseCase(String tag) {super(tag);}

    @Override
    public void onRequest(@Nullable PrivilegeTaskParams request) {
        // Returning here fires neither onResult nor onComplete, so a caller waiting on the
        // callback hears nothing.
        if (request == null) {return;}
        // No repository is kept between calls; each request creates its own with the current tag.
        new PrivilegeTaskRepository(tag).getPrivilegeTaskByPoi(request.poiId,
                new ResponseSubscriber<RetailBaseResponse<List<PrivilegeTaskInfo>>>() {
                    @Override
                    public void onSuccess(@NonNull RetailBaseResponse<List<PrivilegeTaskInfo>> response) {
                        // The callback is null-checked before each use, so a response that arrives
                        // with no callback set is dropped quietly.
                        if (callback != null) {
                            // response.data is passed through as is and may be null.
                            callback.onResult(new PrivilegeTaskResult(response.data));
                        }
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper<RetailBaseResponse<List<PrivilegeTaskInfo>>> wrapper) {
                        // The default error handling runs before onComplete is sent.
                        super.handleError(wrapper);
                        if (callback != null) {
                            callback.onComplete();
                        }
                    }
                });
    }

    /** 接口入参 */
    public static final class PrivilegeTaskParams implements BasePresenter3.Request2 {
        /**
         * The store ID is passed straight to the repository without validation.
         */
        public String poiId;

        public PrivilegeTaskParams(String poiId) {
            this.poiId = poiId;
        }
    }

    public static final class PrivilegeTaskResult implements BasePresenter3.Response2 {
        @Nullable
        public List<PrivilegeTaskInfo> tasks;

        /**
         * The list is stored by reference and may be null.
         */
        public PrivilegeTaskResult(@Nullable List<PrivilegeTaskInfo> tasks) {
            this.tasks = tasks;
        }
    }
}
