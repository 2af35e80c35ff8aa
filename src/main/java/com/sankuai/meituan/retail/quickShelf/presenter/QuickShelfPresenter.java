/*
 * Runs the quick-shelf product list for one shelf: it loads product counts, passes selection
 * changes to the view, and sends the current selection off for verification. attachView must come
 * first, because it stores the view, starts the first count load and registers two observers on
 * the activity-scoped QuickShelfViewModel. Add and remove events from the selection stream are
 * applied to the shared selected set, which is then republished so the other observer hands the
 * new set to the view. While no view is attached, refresh and clearSelection do nothing and
 * getSelectedProducts returns an empty set.
 */
package com.sankuai.meituan.retail.quickShelf.presenter;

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
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.model.TaggedValue;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.LinkedHashSetLiveData;
import com.sankuai.meituan.retail.quickShelf.contract.QuickShelfContract.CountPresenterContract;
import com.sankuai.meituan.retail.quickShelf.contract.QuickShelfContract.ProductListView;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfProduct;
import com.sankuai.meituan.retail.quickShelf.domain.usecase.QuickShelfProductCountUseCase;
import com.sankuai.meituan.retail.quickShelf.domain.usecase.QuickShelfProductCountUseCase.ProductCountParams;
import com.sankuai.meituan.retail.quickShelf.domain.usecase.QuickShelfProductCountUseCase.ProductCountResult;
import com.sankuai.meituan.retail.quickShelf.domain.usecase.ShelfVerifyUseCase;
import com.sankuai.meituan.retail.quickShelf.domain.usecase.ShelfVerifyUseCase.VerifyRequest;
import com.sankuai.meituan.retail.quickShelf.domain.viewmodel.QuickShelfViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;

public final class QuickShelfPresenter extends BasePresenter2 implements ProductListView {

    /**
     * Works like the view model's redirect: when PatchProxy reports support, the dispatched call
     * replaces the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both use cases are built from this id in the constructor, so one presenter serves a single
     * shelf for its whole life.
     */
    public String shelfId;
    public QuickShelfProductCountUseCase productCountUseCase;
    public ShelfVerifyUseCase verifyUseCase;

    static {
        Paladin.record(2002500324396520320L);
    }

    public QuickShelfPresenter(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f089003cc03c50c722c8d0a5397cc540", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f089003cc03c50c722c8d0a5397cc540");
            return;
        }
        shelfId = str;
        this.productCountUseCase = new QuickShelfProductCountUseCase(str);
        this.verifyUseCase = new ShelfVerifyUseCase(str);
    }

    @Override
    public final void refresh() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "01d837749e98185730e0fa954beb1c50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "01d837749e98185730e0fa954beb1c50");
            return;
        }
        // Without a view there is nothing to show results on. attachView calls refresh only after
        // super.attachView has stored the view, so the first load is not skipped by this check.
        if (this.view == null) {
            return;
        }
        ((CountPresenterContract) this.view).showLoadingProgressBar();
        // A new callback tied to the view's lifecycle replaces any callback set by an earlier
        // refresh. It must be in place before the use case is attached below.
        this.productCountUseCase.errorCallback = new ErrorCodeCallback(((CountPresenterContract) this.view).getLifecycle()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void handleResult(@NonNull Object obj) {
                // The result arrives as a plain Object; only its countBean is passed to the view.
                ProductCountResult productCountResult = (ProductCountResult) obj;
                Object[] objArr2 = {productCountResult};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "ba45f7e07264060a78cbad737aad4a99", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "ba45f7e07264060a78cbad737aad4a99");
                } else {
                    ((CountPresenterContract) QuickShelfPresenter.this.view).loadProductCountSuccess(productCountResult.countBean);
                }
            }

            @Override
            public final void onError(int i) {
                Object[] objArr2 = {new Integer(i)};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "cf7823547719ac4a7546aa9c60d15664", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "cf7823547719ac4a7546aa9c60d15664");
                } else {
                    ((CountPresenterContract) QuickShelfPresenter.this.view).loadDataFail(i);
                }
            }
        };
        // The spu id, award type code and award code are read from the view's listener each time,
        // so a later refresh fetches counts for whatever values the listener holds then.
        ProductCountParams productCountParams = new ProductCountParams(((CountPresenterContract) this.view).getListener().getSpuID(), ((CountPresenterContract) this.view).getListener().getAwardTypeCode(), ((CountPresenterContract) this.view).getListener().getAwardCode());
        state.attach(this.productCountUseCase, productCountParams);
    }

    @NonNull
    public final LinkedHashSet<QuickShelfProduct> getSelectedProducts() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aed935dad5d05b40dacfba564af59481", 4611686018427387904L)) {
            return (LinkedHashSet) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aed935dad5d05b40dacfba564af59481");
        } else if (this.view == null) {
            return new LinkedHashSet<>();
        } else {
            // Returns whatever getSet yields for the activity-scoped selected LiveData, the same
            // holder the event observer in attachView updates.
            return ViewModelProviders.of(((CountPresenterContract) this.view).getCurrentActivity()).get(QuickShelfViewModel.class).getSelectedProducts().getSet();
        }
    }

    @Override
    public final void clearSelection() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b571571d687b13b821ab41e0471ed8ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b571571d687b13b821ab41e0471ed8ba");
        } else if (this.view == null) {
        } else {
            ((CountPresenterContract) this.view).showProgressingDialog();
            // The selection is copied into a new ArrayList now, so selection changes made after
            // this call do not alter the request; the list keeps insertion order.
            VerifyRequest verifyRequest = new VerifyRequest(new ArrayList(getSelectedProducts()));
            // The callback is bound to the view's lifecycle and checks the view again, since it
            // may have been detached before the request finished.
            LifecycleCallback<ShelfVerifyUseCase.VerifyResult> lifecycleCallback = new LifecycleCallback<ShelfVerifyUseCase.VerifyResult>(((CountPresenterContract) this.view).getLifecycle()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void handleResult(@NonNull ShelfVerifyUseCase.VerifyResult verifyResult2) {
                    ShelfVerifyUseCase.VerifyResult result = verifyResult2;
                    Object[] objArr2 = {result};
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "f14d6d041bd907628c1582cd41c9d2ee", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "f14d6d041bd907628c1582cd41c9d2ee");
                    } else if (QuickShelfPresenter.this.view != null) {
                        ((CountPresenterContract) QuickShelfPresenter.this.view).cancelProgressingDialog();
                        ((CountPresenterContract) QuickShelfPresenter.this.view).onLoadVerifiedDataSuccess(result);
                    }
                }

                @Override
                public final void handleComplete() {
                    Object[] objArr2 = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "8e0297e4fd0a9519169a3817b2585b9b", 4611686018427387904L)) {
                        // Completion also closes the dialog, so it goes away even if no result is
                        // delivered. When both callbacks run, it is cancelled twice.
                        PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "8e0297e4fd0a9519169a3817b2585b9b");
                    } else if (QuickShelfPresenter.this.view != null) {
                        ((CountPresenterContract) QuickShelfPresenter.this.view).cancelProgressingDialog();
                    }
                }
            };
            // Verification is attached through the PresenterManager singleton, whereas the count
            // load in refresh goes through the inherited state.
            PresenterManager.getInstance().attach(this.verifyUseCase, verifyRequest, lifecycleCallback);
        }
    }

    @Override
    public final void attachView(ViewHost viewHost, @Nullable Bundle bundle) {
        // The host must implement CountPresenterContract; any other host throws ClassCastException
        // here.
        CountPresenterContract countPresenterContract = (CountPresenterContract) viewHost;
        Object[] objArr = {countPresenterContract, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0784a7feeec6ae87676d70500de2acbe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0784a7feeec6ae87676d70500de2acbe");
            return;
        }
        // This must run first: it stores the view that refresh and both observers check.
        super.attachView(countPresenterContract, bundle);
        refresh();
        // Uses the activity as lifecycle owner, so the observer follows the activity's lifecycle,
        // not the presenter's. Every new value, including the republish done by the event observer
        // below, is passed on to the view.
        ViewModelProviders.of(countPresenterContract.getCurrentActivity()).get(QuickShelfViewModel.class).getSelectedProducts().observe(countPresenterContract.getCurrentActivity(), new Observer<LinkedHashSet<QuickShelfProduct>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(@Nullable LinkedHashSet<QuickShelfProduct> products) {
                LinkedHashSet<QuickShelfProduct> selected = products;
                Object[] objArr2 = {selected};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "fc5d176bfea162ecd0b19c9bbd2db939", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "fc5d176bfea162ecd0b19c9bbd2db939");
                } else if (QuickShelfPresenter.this.view != null) {
                    ((CountPresenterContract) QuickShelfPresenter.this.view).onSelectedProductChanged(selected);
                }
            }
        });
        // Folds each single add or remove event into the shared selected set.
        ViewModelProviders.of(countPresenterContract.getCurrentActivity()).get(QuickShelfViewModel.class).getSelectionEvents().observe(countPresenterContract.getCurrentActivity(), new Observer<TaggedValue<QuickShelfProduct>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(@Nullable TaggedValue<QuickShelfProduct> selectionEvent) {
                TaggedValue<QuickShelfProduct> event = selectionEvent;
                Object[] objArr2 = {event};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "1a343b29a3354f2a462b205376b359b7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "1a343b29a3354f2a462b205376b359b7");
                    return;
                }
                // Null events, and events that arrive while no view is attached, are ignored and
                // leave the set as it is.
                if (event != null && QuickShelfPresenter.this.view != null) {
                    LinkedHashSetLiveData<QuickShelfProduct> selectedProducts = ViewModelProviders.of(((CountPresenterContract) QuickShelfPresenter.this.view).getCurrentActivity()).get(QuickShelfViewModel.class).getSelectedProducts();
                    LinkedHashSet<QuickShelfProduct> set = selectedProducts.getSet();
                    // 选中数在 20 上下变化时刷新子页列表
                    if (event.flag) {
                        // Example: with 19 selected, adding a new product gives 20 and the
                        // sub-page list is told to refresh. Adding a product already in the set
                        // leaves the size unchanged, so at 20 the notice fires again.
                        set.add(event.value);
                        if (CollectionUtils2.getSize(set) == 20) {
                            ((CountPresenterContract) QuickShelfPresenter.this.view).notifySubPageListDataChanged(1);
                        }
                    } else {
                        // Example: removing one of 20 leaves 19 and triggers the same refresh.
                        // Removing a product not in the set at 19 also triggers it.
                        set.remove(event.value);
                        if (CollectionUtils2.getSize(set) == 19) {
                            ((CountPresenterContract) QuickShelfPresenter.this.view).notifySubPageListDataChanged(1);
                        }
                    }
                    // The same set object is republished so the selected-products observer runs
                    // and the view receives the updated set.
                    selectedProducts.setValue(set);
                }
            }
        });
    }

    @Override
    @NonNull
    public final LinkedHashSet<QuickShelfProduct> getSelectedItems() {
        // Delegates to getSelectedProducts, so it also returns an empty set while no view is
        // attached.
        return getSelectedProducts();
    }
}
