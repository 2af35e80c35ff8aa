/*
 * Error fallback for the task-pack request in getTaskData. It swallows any Throwable and replaces
 * it with a RetailBaseResponse whose code is -1 and whose data is unset, so this source does not
 * terminate the zip.
 */
package com.sankuai.meituan.retail.home.task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.home.task.domain.bean.TaskPack;

import rx.functions.Func1;

public final class TaskErrorFunc implements Func1<Throwable, RetailBaseResponse<TaskPack>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final TaskRepository repository;

    public TaskErrorFunc(TaskRepository instance) {
        this.repository = instance;
    }

    @Override
    public RetailBaseResponse<TaskPack> call(Throwable throwable) {
        return errorTaskResponse(throwable);
    }

    private RetailBaseResponse<TaskPack> errorTaskResponse(Throwable throwable) {
        // A patch accepted by PatchProxy returns its own response here instead.
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "935101d31b54e07e8eb5f08cea50ec2b", 4611686018427387904L)) {
            return (RetailBaseResponse) PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "935101d31b54e07e8eb5f08cea50ec2b");
        }
        RetailBaseResponse<TaskPack> failBean = new RetailBaseResponse<>();
        // TaskPackFlatMapFunc carries this -1 into mNetCode of an empty TaskPack.
        failBean.code = -1;
        return failBean;
    }
}
