/*
 * Keeps the recommended products and the subset the user has checked, and pushes both to the view
 * after each change. Pages arrive through onRecommendsLoaded and then setMoreClickListener. Both
 * append to recommendList and call updateView. loadRecommends sends the checked products to a
 * verify use case: if none were deleted, the view moves on to editing; otherwise deleted items are
 * dropped from both lists. getView and getTitle report on the current selection.
 */
package com.sankuai.meituan.retail.recommend;

import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.OceanReport.OceanAcrossPageUtil;
import com.sankuai.meituan.retail.RetailDialogHelper;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.usecase.RecommendCreateUseCase;
import com.sankuai.meituan.retail.model.RecommendProductBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.rubikCube.activity.bottom.view.RubikCubeProductsDialogFragment;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeVerifiedBean;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProduct;
import com.sankuai.meituan.retail.rubikCube.domain.usecase.RubikCubeVerifyUseCase;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for creating products from the recommended product list.
 */
public final class RecommendCreatePresenter extends BasePresenter2<RecommendContract.View2> implements RecommendContract.Presenter {

    public static final String TAG = "RetailRecommendCreatePresenter";

    /**
     * All loaded products in arrival order; updateView shows at most the first 40 while the server
     * reports more.
     */
    public List<RecommendProductBean> recommendList;

    /**
     * Checked products in the order they were checked; its size drives the bottom bar count.
     */
    public List<RecommendProductBean> selectedList;

    /**
     * Paging cursor from the first load, sent unchanged with every later page request.
     */
    public long cursor;

    public int totalCount;

    /**
     * Last page fetched; after the first load it is 1, so the next request asks for page 1 +
     * pageNum, that is page 2.
     */
    public int pageNum;

    /**
     * 检测商品是否已被删除
     */
    public RubikCubeVerifyUseCase productUseCase;

    /**
     * Both lists start empty, so later add, remove and size calls need no null checks.
     */
    public RecommendCreatePresenter() {
        recommendList = new ArrayList<>();
        selectedList = new ArrayList<>();
    }

    @Override
    public final void setProductChecked(final RecommendProductBean product, final boolean isChecked) {
        if (product == null) {
            return;
        }
        product.isChecked = isChecked;
        if (isChecked) {
            selectedList.add(product);
        } else {
            selectedList.remove(product);
        }
        // The bottom bar shows the new selection count after every toggle.
        view.refreshBtmLine(selectedList.size());
    }

    @Override
    public final void loadRecommends() {
        // Loading here means verifying the current selection, which returns at once when nothing
        // is checked.
        queryDeleteProducts();
    }

    @Override
    public final void onRecommendsLoaded(long cursor, int totalCount, List<RecommendProductBean> recommendProductBeans) {
        this.totalCount = totalCount;
        // Appends rather than replaces, and pageNum resets to 1 so the following page request asks
        // for page 2.
        recommendList.addAll(recommendProductBeans);
        this.cursor = cursor;
        pageNum = 1;
        updateView();
    }

    @NonNull
    private RubikCubeProduct toRubikCubeProduct(@NonNull RecommendProductBean bean) {
        RubikCubeProduct product = new RubikCubeProduct();
        product.setSpId(bean.getSpId());
        product.setThirdCategoryId(bean.getCategoryId());
        return product;
    }

    @Override
    public final void setMoreClickListener(@NonNull final Runnable onLoadFinish) {
        // Requests the next page of 20 items with the stored cursor and the shared request id; the
        // callback is bound to the view's lifecycle.
        PresenterManager.getInstance().attach(
                new RecommendCreateUseCase(TAG),
                new RecommendCreateUseCase.RecommendSpuParams(
                        cursor,
                        1 + pageNum,
                        20,
                        OceanAcrossPageUtil.getInstance().requestId
                ),
                new LifecycleCallback<RecommendCreateUseCase.RecommendCreateResult>(view.getLifecycle()) {
                    @Override
                    public void handleResult(@NonNull final RecommendCreateUseCase.RecommendCreateResult recommendCreateResult) {
                        // The page counts as fetched even when it comes back empty, so the next
                        // request moves on.
                        pageNum++;
                        // A missing response or empty spu list ends loading without touching the
                        // list.
                        if (recommendCreateResult.response == null || CollectionUtils2.isEmpty(recommendCreateResult.response.spuList)) {
                            onLoadFinish.run();
                            return;
                        }
                        recommendList.addAll(recommendCreateResult.response.spuList);
                        updateView();
                        onLoadFinish.run();
                    }
                    @Override
                    public void handleComplete() {
                        // onLoadFinish also runs on completion, in addition to the calls in
                        // handleResult.
                        onLoadFinish.run();
                    }
                }
        );
    }


    /**
     * 批量查询商品是否已删除
     */
    private void queryDeleteProducts() {
        // Without a view or a selection there is nothing to verify.
        if (view == null || CollectionUtils2.isEmpty(selectedList)) {
            return;
        }

        List<RubikCubeProduct> productIds = new ArrayList<>();
        for (RecommendProductBean product : selectedList) {
            productIds.add(toRubikCubeProduct(product));
        }
        // The use case is created on first use and reused afterwards.
        if (productUseCase == null) {
            productUseCase = new RubikCubeVerifyUseCase(TAG);
        }
        RubikCubeVerifyUseCase.VerifyParams verifyParams = new RubikCubeVerifyUseCase.VerifyParams(productIds, 2);
        productUseCase.executeWithHandler(verifyParams, new LifecycleResponseCallback<RubikCubeVerifyUseCase.VerifyResult2, RetailBaseResponse<RubikCubeVerifiedBean>>(view.getLifecycle()) {
            @Override
            public void handleResult(@NonNull RubikCubeVerifyUseCase.VerifyResult2 result) {

               view.cancelLoadingDialog();

                // Stops if the screen is gone or no verification bean came back, because the
                // dialogs below need a live activity.
                if (view == null
                        || view.getActivity() == null
                        || view.getActivity().isFinishing()
                        || view.getActivity().isDestroyed()
                        || result.verifiedBean == null
                ) {
                    return;
                }

                List<RubikCubeProduct> deleteSpu = result.verifiedBean.getDeleteSpuList();
                if (CollectionUtils2.isEmpty(deleteSpu)) {
                    view.jumpToEditProductsActivity(result.verifiedBean);
                } else {
                    // Equal sizes mean every checked product was deleted, so one all-deleted
                    // dialog is shown instead of the list dialog; for example, 3 checked and 3
                    // deleted.
                    if (CollectionUtils2.getSize(deleteSpu) == CollectionUtils2.getSize(selectedList)) {
                        RetailDialogHelper.showAllDeletedDialog(view.getActivity());
                    } else {
                        RubikCubeProductsDialogFragment.newInstance(result.verifiedBean).
                                show(view.getActivity().getSupportFragmentManager(),
                                        RubikCubeProductsDialogFragment.class.getSimpleName());
                    }
                    //检测结果已删除商品
                    List<RecommendProductBean> tempList = new ArrayList<>();
                    // Matches each deleted item by sp id against every loaded product, so each
                    // match is removed from both the selection and the full list before the view
                    // refreshes.
                    for (RubikCubeProduct spu : deleteSpu) {
                        for (RecommendProductBean data : recommendList) {
                            if (spu.getSpId() == data.getSpId()) {
                                tempList.add(data);
                            }
                        }
                    }
                    selectedList.removeAll(tempList);
                    recommendList.removeAll(tempList);
                    updateView();
                }
            }

            @Override
            public void onResponse(@NonNull final ResponseWrapper response) {
                // The loading dialog is also hidden on a raw response.
                view.cancelLoadingDialog();
            }
        });
    }

    @Override
    public final RecommendProductBean getSelectedProduct() {
        // Returns the most recently loaded product, or null when nothing is loaded.
        if (CollectionUtils2.isEmpty(recommendList)) {
            return null;
        }
        return recommendList.get(recommendList.size() - 1);
    }

    @Override
    public final int getView() {
        // Count of checked products, 0 when the selection is empty.
        return !CollectionUtils2.isEmpty(selectedList) ? selectedList.size() : 0;
    }

    @Override
    public final String getTitle() {
        // Builds a bracketed list of checked sp ids: ids 11 and 12 give "[11,12]", and an empty
        // selection gives "[]".
        if (CollectionUtils2.isEmpty(selectedList)) {
            return "[]";
        }
        StringBuilder idsBuilder = new StringBuilder();
        idsBuilder.append("[");
        for (int i = 0; i < selectedList.size(); ++i) {
            idsBuilder.append(selectedList.get(i).getSpId());
            // The comma goes only between ids, never after the last one.
            if (i != selectedList.size() - 1) {
                idsBuilder.append(",");
            }
        }
        idsBuilder.append("]");
        return idsBuilder.toString();
    }

    private void updateView() {

        if (view == null) {
            return;
        }

        // Holds products plus possibly one trailing string entry, hence the Object type.
        List<Object> listRecommend = new ArrayList<>();

        // 已有40条且未全部加载时，只展示前40条并追加查看更多。
        if (recommendList.size() >= 40 && totalCount > recommendList.size()) {
            // For example, 45 loaded of 100 total shows items 0 to 39 followed by the trailing
            // string entry.
            listRecommend.addAll(recommendList.subList(0, 40));
            listRecommend.add("\u67e5\u770b\u66f4\u591a\u5546\u54c1");
            view.stopPullRefresh();
        } else {
            listRecommend.addAll(recommendList);
        }
        // Once every product the server reports is loaded, pull refresh stops; for example, 30
        // loaded with a total of 30 still shows all 30.
        if (recommendList.size() >= totalCount) {
            view.stopPullRefresh();
        }
        view.refreshList(listRecommend);
        view.refreshBtmLine(selectedList.size());
    }
}
