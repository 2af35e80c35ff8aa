/*
 * Unwraps the task-pack RetailBaseResponse for getTaskData into a one-item Observable of TaskPack,
 * putting the response code on the bean as mNetCode.
 */
package com.sankuai.meituan.retail.home.task;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.home.task.domain.bean.TaskPack;

import rx.Observable;
import rx.functions.Func1;

public final class TaskPackFlatMapFunc implements Func1<RetailBaseResponse<TaskPack>, Observable<TaskPack>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final TaskRepository repository;

    public TaskPackFlatMapFunc(TaskRepository instance) {
        this.repository = instance;
    }

    @Override
    public Observable<TaskPack> call(RetailBaseResponse<TaskPack> taskPackRetailBaseResponse) {
        return toTaskPackObservable(taskPackRetailBaseResponse);
    }

    private Observable<TaskPack> toTaskPackObservable(RetailBaseResponse<TaskPack> response) {
        // When PatchProxy supports this method via changeQuickRedirect, the dispatched Observable
        // is returned and the body is skipped.
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "5d98b0f49315abe36c0aad9a42c0f5e4", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{response}, this,
                    changeQuickRedirect, false, "5d98b0f49315abe36c0aad9a42c0f5e4");
        }
        TaskPack bean = null;
        if (response != null) {
            bean = response.data;
        }
        // A null response or null data gives a new empty TaskPack, so zip receives an object, not
        // null.
        if (bean == null) {
            bean = new TaskPack();
        }
        // Example: the TaskErrorFunc fallback arrives with code -1 and no data, and leaves as an
        // empty TaskPack with mNetCode -1.
        bean.mNetCode = response != null ? response.code : -1;

        return Observable.just(bean);
    }

}
