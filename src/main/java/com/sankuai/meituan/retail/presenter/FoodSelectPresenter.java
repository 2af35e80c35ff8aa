/*
 * Loads pages of products for a tag-filtered selection list, and picks the request from the
 * current tag. The tag comes from a view model shared through the host activity. Each tag change
 * clears the adapter's selections and triggers a refresh. refresh and loadMore both take a use
 * case from getView and request parameters from createLoadMoreCallback, then pass them to
 * PresenterManager with a callback, so both must read the same tagValue. pageIndex is set back to
 * 1 on refresh and reused unchanged by loadMore.
 */
package com.sankuai.meituan.retail.presenter;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.domain.usecase.SpuInTagPageUseCase;
import com.sankuai.meituan.retail.domain.usecase.SpuInTagUseCase;
import com.sankuai.meituan.retail.domain.viewmodel.FoodSelectViewModel;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.view.adapter.ProductSelectAdapter;
import com.sankuai.meituan.retail.view.fragment.FoodSelectContract;

public final class FoodSelectPresenter extends ProductSelectPresenter<FoodSelectContract.FoodSelectView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9103609769761561307L);
    }

    /**
     * Taken from the host activity's ViewModelProvider, so every fragment of that activity asking
     * for FoodSelectViewModel gets this same instance and tag value.
     */
    public FoodSelectViewModel viewModel;
    public SpuInTagPageUseCase spuInTagPageUseCase = new SpuInTagPageUseCase();
    public SpuInTagUseCase spuInTagUseCase = new SpuInTagUseCase();
    public ProductSelectAdapter adapter;
    /**
     * Current filter, where null and id -1 both mean all tags; in this class it is written only by
     * the tag observer in attachView.
     */
    public TagValue tagValue;

    private boolean isAllTag(TagValue tagValue) {
        Object[] objArr = {tagValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a redirect is installed and supports this method, PatchProxy runs it and its result
        // is returned in place of the body below; the same guard opens most methods here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e7af2a83e1eae29c5a5538fea3543ca8", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e7af2a83e1eae29c5a5538fea3543ca8")).booleanValue();
        }
        // Example: a tag with id -1 returns true, so the all-tags use case is used; a tag with id
        // 7 returns false and the paged tag use case gets id 7.
        return tagValue == null || tagValue.id == -1;
    }

    private BasePresenter3 getView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9b34959c95214f0d19094f00af9611b1", 4611686018427387904L)) {
            return (BasePresenter3) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9b34959c95214f0d19094f00af9611b1");
        }
        // Must agree with createLoadMoreCallback, which builds SpuInTagParams for the all-tags
        // case and SpuInTagPageParams otherwise; changing one test without the other pairs a use
        // case with the wrong parameter type.
        return isAllTag(this.tagValue) ? this.spuInTagUseCase : this.spuInTagPageUseCase;
    }

    private void initViewModel() {
        this.pageIndex = 1;
    }

    @Override
    public void attachView(final FoodSelectContract.FoodSelectView foodSelectView, @Nullable Bundle bundle) {
        Object[] objArr = {foodSelectView, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "95857d4a81c1b840161a1021b93b584f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "95857d4a81c1b840161a1021b93b584f");
            return;
        }
        // The superclass attaches first, since the callbacks used later read this.view.
        super.attachView(foodSelectView, bundle);
        this.adapter = foodSelectView.getAdapter();
        this.viewModel = ViewModelProviders.of(foodSelectView.getHostActivity()).get(FoodSelectViewModel.class);
        // Observed with the view's lifecycle owner, so tag updates are tied to the fragment's
        // lifecycle rather than to this presenter.
        this.viewModel.getTagValue().observe(foodSelectView.getLifecycleOwner(), new Observer<TagValue>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(@Nullable TagValue value) {
                // After the view is detached the update is dropped entirely, because refresh and
                // setAllSelected both need a live view.
                if (FoodSelectPresenter.this.view != null) {
                    // Stored before refresh because refresh reads tagValue through getView and
                    // createLoadMoreCallback to choose the request.
                    FoodSelectPresenter.this.tagValue = value;
                    // Old selections belong to the previous tag's products, so they are cleared
                    // and the select-all state is reset before the new list loads.
                    FoodSelectPresenter.this.adapter.selectedProducts.clear();
                    FoodSelectPresenter.this.adapter.notifyDataSetChanged();
                    FoodSelectPresenter.this.view.setAllSelected(false);
                    FoodSelectPresenter.this.refresh(true);
                }
            }
        });
    }

    @Override
    public void refresh(boolean z) {
        super.refresh(z);
        if (this.view == null) {
            return;
        }
        // The flag passed to refresh also decides whether the progress indicator is shown.
        this.view.toggleProgress(z);
        // A refresh always restarts from the first page, whatever loadMore had reached.
        this.pageIndex = 1;
        PresenterManager.getInstance().attach(getView(), createLoadMoreCallback(), createRefreshCallback());
    }

    @Override
    public void loadMore(boolean z) {
        Object[] objArr = {new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "afe45405a8b7392381b2a9c6f1104164", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "afe45405a8b7392381b2a9c6f1104164");
            return;
        }
        super.loadMore(z);
        if (this.view == null) {
            return;
        }
        // Unlike refresh, the page index is left as it is and a LoadMoreCallback is attached
        // instead of the refresh callback, unless the parent class's redirect supplies the
        // callback.
        Object[] callbackArgs = new Object[0];
        ChangeQuickRedirect parentRedirect = ProductSelectPresenter.changeQuickRedirect;
        PresenterManager.getInstance().attach(getView(), createLoadMoreCallback(),
                PatchProxy.isSupport(callbackArgs, this, parentRedirect, false, "221c53d8cceb521cf2b164ae0c299848", 4611686018427387904L)
                        ? (BasePresenter3.PresenterCallback) PatchProxy.accessDispatch(callbackArgs, this, parentRedirect, false, "221c53d8cceb521cf2b164ae0c299848")
                        : new LoadMoreCallback());
    }

    /**
     * Both branches call view.getPageName4() (the request tag), so callers check the view for null first. The tag branch
     * asks for pages of 20 and passes -1 in its third parameter.
     */
    private BasePresenter3.Request2 createLoadMoreCallback() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a72a5fa4cc3bcfe1425678686a539a8c", 4611686018427387904L) ? (BasePresenter3.Request2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a72a5fa4cc3bcfe1425678686a539a8c") : isAllTag(this.tagValue) ? SpuInTagUseCase.SpuInTagParams.of(this.view.getPageName4(), this.pageIndex) : SpuInTagPageUseCase.SpuInTagPageParams.of(this.view.getPageName4(), this.tagValue.id, -1, this.pageIndex, 20);
    }
}
