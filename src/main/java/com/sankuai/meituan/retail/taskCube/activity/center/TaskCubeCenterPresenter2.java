/*
 * Loads the task's product list each time the selection count changes and routes the results back
 * to the view. Each call resets the view, then builds request params from the view's task id, a
 * level-1 category item with id 0, and the given count and limit. It runs them through the
 * RubikCubeProductListUseCase created once in the constructor. The subscriber sends a parsed
 * product list to view.onItemChanged and a raw response to view.onItemsChanged, and View2's
 * defaults forward these to onProductsLoaded and handleLoadResult.
 */
package com.sankuai.meituan.retail.taskCube.activity.center;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCategoryItem;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProductListBean;
import com.sankuai.meituan.retail.rubikCube.domain.usecase.RubikCubeProductListUseCase;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.List;

public final class TaskCubeCenterPresenter2 implements TaskCubeCenterContract.Presenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1997997596283761445L);
    }

    /**
     * The subscriber's callbacks read this field when they run, so results go to whichever view it
     * holds at that time.
     */
    public TaskCubeCenterContract.View2 view;
    public RubikCubeProductListUseCase useCase;

    public TaskCubeCenterPresenter2(TaskCubeCenterContract.View2 view) {
        Object[] args = {view};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "04a15c432e7c418245daef78c9cda535",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "04a15c432e7c418245daef78c9cda535");
            return;
        }
        this.view = view;
        // The use case is built from the view's selection tag, so getSelectionTag must already
        // return its final value when the presenter is constructed.
        useCase = new RubikCubeProductListUseCase(view.getSelectionTag());
    }

    @Override
    public final void onSelectionCountChanged(int count, int limit) {
        // The selection tag is passed to ObjectIdentity before the view is reset and the request
        // is sent.
        ObjectIdentity.setBaseUrl(view.getSelectionTag());
        view.onReset();
        RubikCategoryItem categoryItem = new RubikCategoryItem();
        categoryItem.setLevel(1);
        categoryItem.setId(0L);
        RubikCubeProductListUseCase.ProductListParams params =
                new RubikCubeProductListUseCase.ProductListParams(view.getTaskId(), categoryItem, count, limit);
        RubikCubeProductListUseCase.ProductListSubscriber subscriber =
                new RubikCubeProductListUseCase.ProductListSubscriber(view.getHostActivity().getLifecycle()) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void handleResult(@NonNull RubikCubeProductListUseCase.ProductListResult result) {
                        Object[] args = {result};
                        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false,
                                "9840379b88da8cc082fbdaf8df37539b", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                                    "9840379b88da8cc082fbdaf8df37539b");
                            return;
                        }
                        // result.productList is sent with the subscriber's tabId and pageNum,
                        // which reach View2.onProductsLoaded as the task id and page number.
                        view.onItemChanged(result.productList, tabId, pageNum);
                    }

                    @Override
                    public final void onResponse(
                            @NonNull ResponseWrapper<RetailBaseResponse<List<RubikCubeProductListBean>>> response) {
                        Object[] args = {response};
                        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false,
                                "dca644cf629c396a528fbd0a8bdac6ee", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                                    "dca644cf629c396a528fbd0a8bdac6ee");
                            return;
                        }
                        // 有返回体时传 1，否则传 0
                        view.onItemsChanged(response.response == null ? 0 : 1, tabId, pageNum);
                    }
                };
        // pageNum is set to count before execute, so both callbacks report it. For example,
        // onSelectionCountChanged(2, 20) sends params with count 2 and limit 20, and the results
        // come back with page number 2.
        subscriber.pageNum = count;
        useCase.execute(params, subscriber);
    }
}
