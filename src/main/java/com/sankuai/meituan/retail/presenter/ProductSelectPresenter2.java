/*
 * Presenter for a product selection screen: it keeps the chosen products in an activity-scoped
 * SelectedProductsViewModel and passes request results to the ProductSelectView. attachView
 * registers two LiveData observers. One applies single-item select and deselect events to the
 * shared selected set, and the other pushes each change of that set to the view. The other methods
 * each send one request through PresenterManager (top-text task status, a per-POI task check,
 * product counts, data for the current selection, KA dialog status) and hand the outcome to a
 * matching view callback. Most callbacks do nothing when view is null, because results can arrive
 * after detach.
 */
package com.sankuai.meituan.retail.presenter;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.callback.ErrorCodeCallback;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.common.remindtoast.RemindToast;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.contract.ProductSelectContract;
import com.sankuai.meituan.retail.domain.bean.ProductItemBean;
import com.sankuai.meituan.retail.domain.model.ProductItemWrapper;
import com.sankuai.meituan.retail.domain.usecase.ErrorCodeCallbackHolder;
import com.sankuai.meituan.retail.domain.usecase.KaAndHotSaleCountUseCase;
import com.sankuai.meituan.retail.domain.usecase.KaStatusUseCase;
import com.sankuai.meituan.retail.domain.usecase.RecommendProductsUseCase2;
import com.sankuai.meituan.retail.domain.usecase.TaskStatusUseCase;
import com.sankuai.meituan.retail.domain.viewmodel.ProductSetLiveData;
import com.sankuai.meituan.retail.domain.viewmodel.ProductSingleItemSelectViewModel;
import com.sankuai.meituan.retail.domain.viewmodel.SelectedProductsViewModel;
import com.sankuai.meituan.retail.taskcenter.TaskStatusLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ProductSelectPresenter2 extends BasePresenter2 implements ProductSelectContract.ProductSelectPresenter {

    /**
     * Static patch hook read by the PatchProxy guards in this class's own methods. Each anonymous
     * callback declares its own hook field for its own guards.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built with the request tag in the constructor and used only by clearSelection to ask whether
     * the KA product dialog should show.
     */
    public KaStatusUseCase kaProductDialogUseCase;

    /**
     * Used only by switchTab to fetch the task status that fills the top text.
     */
    public TaskStatusUseCase topContentUseCase;

    /**
     * Used only by refresh, which runs it with no request object.
     */
    public KaAndHotSaleCountUseCase productCountUseCase;
    /**
     * Used only by loadProductCount, which sends it a copy of the current selection.
     */
    public RecommendProductsUseCase2 deleteProductsUseCase;
    /**
     * Tag given to the constructor and passed to each use case, so all four share it.
     */
    public String requestTag;

    static {
        Paladin.record(578104073252355703L);
    }

    /**
     * All binding is delegated to bindViewModels, which casts the host to ProductSelectView. A
     * host of any other type therefore fails with ClassCastException.
     */
    @Override
    public void attachView(final ViewHost view, @Nullable Bundle savedState) {
        // 绑定页面数据
        bindViewModels((ProductSelectContract.ProductSelectView) view, savedState);
    }

    public ProductSelectPresenter2(String tag) {
        super();
        // When a patch is registered for this constructor, the call is dispatched to it and the
        // use cases below are never created.
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "cfba9858cd86b41375a57a77cecc644f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "cfba9858cd86b41375a57a77cecc644f");
            return;
        }
        requestTag = tag;
        kaProductDialogUseCase = new KaStatusUseCase(tag);
        topContentUseCase = new TaskStatusUseCase(tag);
        productCountUseCase = new KaAndHotSaleCountUseCase(tag);
        deleteProductsUseCase = new RecommendProductsUseCase2(tag);
    }

    /**
     * Must run before the view-model flows are used, because it registers the only observers that
     * apply single-item toggles to the selected set.
     */
    private void bindViewModels(final ProductSelectContract.ProductSelectView view, @Nullable Bundle savedState) {
        if (PatchProxy.isSupport(new Object[]{view, savedState}, this, changeQuickRedirect, false, "df1554bf9e8e3cbe1f75e80207ff4024", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedState}, this, changeQuickRedirect, false, "df1554bf9e8e3cbe1f75e80207ff4024");
            return;
        }
        // The base attach runs before any observer is registered, because the observer callbacks
        // read the inherited view field and return early while it is null.
        super.attachView(view, savedState);
        // Both observers are bound to the activity's lifecycle, so they stop when the activity is
        // destroyed rather than when this presenter is detached.
        ViewModelProviders.of(view.getCurrentActivity()).get(SelectedProductsViewModel.class).getSelectedProducts()
                .observe(view.getCurrentActivity(), new Observer<HashSet<ProductItemBean>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onChanged(@Nullable final HashSet<ProductItemBean> products) {
                        if (PatchProxy.isSupport(new Object[]{products}, this, changeQuickRedirect, false, "6807972bb1f2f3fb94243d3105f8b7d6", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{products}, this, changeQuickRedirect, false, "6807972bb1f2f3fb94243d3105f8b7d6");
                            return;
                        }
                        // The LiveData can still emit after the presenter has been detached, so a
                        // null view ends the callback.
                        if (ProductSelectPresenter2.this.view == null) {
                            return;
                        }
                        ((ProductSelectContract.ProductSelectView) ProductSelectPresenter2.this.view).onSelectedProductChanged(products);
                    }
                });
        // Each emission is one toggle: flag true means the wrapped product was selected, false
        // means it was deselected.
        ViewModelProviders.of(view.getCurrentActivity()).get(ProductSingleItemSelectViewModel.class).getSingleItem()
                .observe(view.getCurrentActivity(), new Observer<ProductItemWrapper>() {
                    @Override
                    public void onChanged(@Nullable final ProductItemWrapper wrap) {
                        if (wrap == null || ProductSelectPresenter2.this.view == null)
                            return;

                        // The set is fetched again through the current view's activity rather than
                        // captured from bindViewModels, so it always comes from the live view.
                        ProductSetLiveData productLiveData = ViewModelProviders.of(
                                ((ProductSelectContract.ProductSelectView) ProductSelectPresenter2.this.view).getCurrentActivity())
                                .get(SelectedProductsViewModel.class).getSelectedProducts();
                        // This is the LiveData's own set, changed in place. Observers learn of the
                        // change only through the setValue call at the end.
                        HashSet<ProductItemBean> productSet = productLiveData.getProducts();
                        if (wrap.flag)
                            productSet.add(wrap.productItem);
                        else
                            productSet.remove(wrap.productItem);

                        // 选中数量到达或离开20时刷新子页面列表
                        if (wrap.flag) {
                            // getSize is read after the set has changed, so it is the new count.
                            final int size = CollectionUtils2.getSize(productSet);
                            if (size == 20) {
                                ((ProductSelectContract.ProductSelectView) ProductSelectPresenter2.this.view).notifySubPageListDataChanged(1);
                            }
                        } else {
                            final int size = CollectionUtils2.getSize(productSet);
                            if (size == 19) {
                                ((ProductSelectContract.ProductSelectView) ProductSelectPresenter2.this.view).notifySubPageListDataChanged(1);
                            }
                        }
                        // Re-posting the same set triggers the selected-products observer above,
                        // which then calls onSelectedProductChanged on the view.
                        productLiveData.setValue(productSet);
                    }
                });

    }

    /**
     * 刷新页面的顶部文案
     */
    @Override
    public void switchTab(int tab) {
        if (PatchProxy.isSupport(new Object[]{new Integer(tab)}, this, changeQuickRedirect, false, "3e5e0a94886323accc0524c758ec6732", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(tab)}, this, changeQuickRedirect, false, "3e5e0a94886323accc0524c758ec6732");
            return;
        }
        // A detached presenter has no lifecycle to bind the callback to, so no request is sent.
        if (view == null)
            return;
        // The single tab id is sent as the list's string form. For example, tab 3 becomes the
        // task-id string "[3]".
        List<Integer> taskIdList = new ArrayList<>(1);
        taskIdList.add(tab);
        final TaskStatusUseCase.TaskStatusRequest request = new TaskStatusUseCase.TaskStatusRequest(taskIdList.toString());
        // LifecycleCallback is tied to the view's lifecycle. The handleComplete override is empty,
        // so nothing else happens when the request finishes.
        PresenterManager.getInstance().attach(topContentUseCase, request, new LifecycleCallback<TaskStatusUseCase.TaskStatusResult>(((ProductSelectContract.ProductSelectView) view).getLifecycle()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleResult(@NonNull final TaskStatusUseCase.TaskStatusResult result) {
                if (view == null)
                    return;
                ((ProductSelectContract.ProductSelectView) view).onRefreshTopContent(result);
            }

            @Override
            public void handleComplete() {
            }
        });
    }

    /**
     * 查询任务状态，满足条件时弹出提醒并标记展示分类排序任务
     */
    @Override
    public void deleteProduct(final long currentPoiId) {
        if (PatchProxy.isSupport(new Object[]{new Long(currentPoiId)}, this, changeQuickRedirect, false, "21b578b2093739d2e89a09c99d5d7c5c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(currentPoiId)}, this, changeQuickRedirect, false, "21b578b2093739d2e89a09c99d5d7c5c");
            return;
        }
        final LongRequest longRequest = new LongRequest(currentPoiId);
        // Builds a new loader for each call, keyed by the view's network tag. The callback is tied
        // to this presenter through ModelCallback instead of the view lifecycle.
        PresenterManager.getInstance().attach(new TaskStatusLoader(((ProductSelectContract.ProductSelectView) view).getNetWorkTag()), longRequest, new ModelCallback<TaskStatusLoader.TaskStatusResult>(this) {
            @Override
            public void handleResult(@NonNull TaskStatusLoader.TaskStatusResult result) {
                // A reminder is shown and the flag is stored only when a task is returned and it
                // reports completed. A missing or unfinished task does nothing.
                if (result.taskInfo != null && result.taskInfo.isCompleted()) {
                    RemindToast.show(((ProductSelectContract.ProductSelectView) view).getCurrentActivity());
                    // The flag is written to the local preferences of the current POI, and apply()
                    // is needed for the change to be stored.
                    final LocalSP sp = RetailInfoHelper.getLocalSPForPoi();
                    sp.setShowCategorySortTask(true);
                    sp.apply();
                }
            }

            @Override
            public void handleComplete() {

            }
        });
    }

    /**
     * 加载商品数量
     */
    @Override
    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8797a48de43f5fbbd6a4e50cb229d4f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8797a48de43f5fbbd6a4e50cb229d4f2");
            return;
        }
        if (view == null)
            return;
        ((ProductSelectContract.ProductSelectView) view).showLoadingProgressBar();
        final ErrorCodeCallback<KaAndHotSaleCountUseCase.ProductCountResult> productCountCallback;
        // ErrorCodeCallback adds onError(code), so a failure reaches the view as loadDataFail with
        // the numeric code instead of being dropped.
        productCountCallback = new ErrorCodeCallback<KaAndHotSaleCountUseCase.ProductCountResult>(((ProductSelectContract.ProductSelectView) view).getLifecycle()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleResult(@NonNull final KaAndHotSaleCountUseCase.ProductCountResult result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "2d6a5fa31fbe2416679d506251f9e7e6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "2d6a5fa31fbe2416679d506251f9e7e6");
                    return;
                }
                if (view == null)
                    return;
                ((ProductSelectContract.ProductSelectView) view).loadProductCountSuccess(result);
            }

            @Override
            public void onError(int code) {
                if (PatchProxy.isSupport(new Object[]{new Integer(code)}, this, changeQuickRedirect, false, "f331adfc6274081b8c407b2335a198f2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(code)}, this, changeQuickRedirect, false, "f331adfc6274081b8c407b2335a198f2");
                    return;
                }
                if (view == null)
                    return;
                ((ProductSelectContract.ProductSelectView) view).loadDataFail(code);
            }
        };
        // The callback is wrapped in ErrorCodeCallbackHolder, and the use case is attached with no
        // request object.
        PresenterManager.getInstance().attach(productCountUseCase, new ErrorCodeCallbackHolder<KaAndHotSaleCountUseCase.ProductCountResult>(productCountCallback));
    }

    /**
     * 加载已选商品删除后的最新数据
     */
    @Override
    public void loadProductCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a8f54811f3ab69b298363eac691689d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a8f54811f3ab69b298363eac691689d7");
            return;
        }
        if (view == null)
            return;
        ((ProductSelectContract.ProductSelectView) view).showProgressDialog();
        // getView returns the view model's own set. Copying it into a new ArrayList gives the
        // request a snapshot that later toggles cannot change. An empty selection still sends a
        // request, with an empty list.
        final RecommendProductsUseCase2.SelectedProducts request = new RecommendProductsUseCase2.SelectedProducts(
                new ArrayList<>(getView()));
        PresenterManager.getInstance().attach(deleteProductsUseCase, request, new LifecycleCallback<RecommendProductsUseCase2.VerifyResult2>(((ProductSelectContract.ProductSelectView) view).getLifecycle()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleResult(@NonNull final RecommendProductsUseCase2.VerifyResult2 result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "bf4478363f45c95717e43c9fc325998d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "bf4478363f45c95717e43c9fc325998d");
                    return;
                }
                if (view == null)
                    return;
                ((ProductSelectContract.ProductSelectView) view).cancelProgressDialog();
                ((ProductSelectContract.ProductSelectView) view).onLoadDeletedDataSuccess(result);
            }

            // handleComplete cancels the dialog too, so it is dismissed on completion even when no
            // result was delivered.
            @Override
            public void handleComplete() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7c013a2f20590a0244f67aec3487f33c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7c013a2f20590a0244f67aec3487f33c");
                    return;
                }
                if (view == null)
                    return;
                ((ProductSelectContract.ProductSelectView) view).cancelProgressDialog();
            }
        });
    }

    /**
     * 获取已选择的商品列表
     */
    @NonNull
    @Override
    public HashSet<ProductItemBean> getView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99af77ea3b812cf205680ad2fa60adef", 4611686018427387904L)) {
            // A patched implementation supplies the return value here, and the lookup below is
            // skipped.
            return (HashSet) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99af77ea3b812cf205680ad2fa60adef");
        }
        // Returns a new empty set when detached, so callers always get a non-null set. Changes
        // made to it affect nothing.
        if (view == null) {
            return new HashSet<>();
        }

        // Returns the shared selection set itself, not a copy. Changing it changes the selection
        // without notifying observers until setValue is called on the LiveData.
        return ViewModelProviders.of(((ProductSelectContract.ProductSelectView) view).getCurrentActivity())
                .get(SelectedProductsViewModel.class).getSelectedProducts().getProducts();
    }

    /**
     * 查询是否需要展示KA商品弹窗
     */
    @Override
    public void clearSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9713da702450ca800c36a9ae09274bab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9713da702450ca800c36a9ae09274bab");
            return;
        }
        if (view == null) {
            return;
        }
        // Sends the KA status request with no request object, and the callback is bound to the
        // view's lifecycle.
        PresenterManager.getInstance().attach(kaProductDialogUseCase, new LifecycleCallback<KaStatusUseCase.KaStatusResult>(((ProductSelectContract.ProductSelectView) view).getLifecycle()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void handleResult(@NonNull final KaStatusUseCase.KaStatusResult response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "54b576190018195a59b9d2f1b66e0b23", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "54b576190018195a59b9d2f1b66e0b23");
                    return;
                }
                ((ProductSelectContract.ProductSelectView) view).onLoadShowKAProductDialogFinish(response.kaNoSpu);
            }

            // Nothing runs on completion. The view is updated only when a result is delivered.
            @Override
            public void handleComplete() {
            }
        });
    }

}
