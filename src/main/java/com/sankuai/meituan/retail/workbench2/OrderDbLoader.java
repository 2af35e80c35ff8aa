/*
 * Base for presenters that run an order query against the local database off the calling thread
 * and deliver the mapped result through the presenter callback. Subclasses fix the entity class in
 * the constructor and supply a CursorMapper through getRequest. onRequest starts a ThreadManager
 * task on the ORDER thread type, and the per-instance tag given to that task is the one cancel
 * uses to stop it.
 */
package com.sankuai.meituan.retail.workbench2;

import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.TaggedPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.workbench2.common.OrderQueries;
import com.sankuai.wme.db.CursorMapper;
import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.thread.ThreadManager;

import java.util.UUID;

public abstract class OrderDbLoader<R> extends TaggedPresenter<OrderQueries.OrderQuery, ValueBox<R>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Entity class handed to DbHelper with each query; set once by the subclass constructor.
     */
    public Class<?> entityClass;

    public OrderDbLoader(Class<?> cls) {
        // A random UUID makes each loader's tag distinct, so the tag passed to execute and cancel
        // names this instance alone.
        super(UUID.randomUUID().toString());
        Object[] objArr = {cls};
        ChangeQuickRedirect changeQuickRedirect = OrderDbLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dea2d1b9d7cbe668e13a50fb29219c17", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dea2d1b9d7cbe668e13a50fb29219c17");
            return;
        }
        this.entityClass = cls;
    }

    @Override
    public void onRequest(@Nullable final OrderQueries.OrderQuery orderQuery) {
        Object[] objArr = {orderQuery};
        ChangeQuickRedirect changeQuickRedirect = OrderDbLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "544e3c62dc718a384e57bd9630251f40", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "544e3c62dc718a384e57bd9630251f40");
        } else if (orderQuery != null) {
            new ThreadManager.ThreadTask<Void, R>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public R doInBackground(Void unused) {
                    Object[] objArr = {unused};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false, "5c529cdb64e52577f1f76496a5279c87", 4611686018427387904L)) {
                        return (R) PatchProxy.accessDispatch(objArr, this, redirect, false, "5c529cdb64e52577f1f76496a5279c87");
                    }
                    // getRequest runs here, on the worker thread, so mappers can do cursor work
                    // without blocking the caller; the query's where and orderBy clauses go
                    // straight to DbHelper.
                    return DbHelper.queryFirst(OrderDbLoader.this.getRequest(), OrderDbLoader.this.entityClass, orderQuery.where, orderQuery.orderBy);
                }

                @Override
                public void onPostExecute(R r) {
                    Object[] objArr = {r};
                    ChangeQuickRedirect redirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, redirect, false, "aca727e7bb06d9284ca15a358b5c6485", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, redirect, false, "aca727e7bb06d9284ca15a358b5c6485");
                        return;
                    }
                    // With no callback set when the query finishes, the result is dropped;
                    // otherwise it is wrapped in a ValueBox, even when it is null.
                    if (OrderDbLoader.this.callback != null) {
                        OrderDbLoader.this.callback.onResult(new ValueBox<>(r));
                    }
                }
            }.execute(ThreadManager.ThreadType.ORDER, this.tag);
        }
    }

    public final void cancel() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = OrderDbLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "55dbee8f50ebc8d5501198751265b243", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "55dbee8f50ebc8d5501198751265b243");
            return;
        }
        // Uses the same tag as the execute call in onRequest.
        ThreadManager.getInstance().cancel(this.tag);
    }

    /**
     * Supplies the mapper that turns the query cursor into the result type R; it is called once
     * per request, on the worker thread.
     */
    public abstract CursorMapper<R> getRequest();
}
