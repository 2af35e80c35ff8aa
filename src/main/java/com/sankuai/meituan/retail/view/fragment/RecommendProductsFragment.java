/*
 * Shows a selectable list of recommended products for one type and category, and decides whether
 * each tap may add or remove a product. Products that already exist or were created are hidden
 * unless the shared show-existing flag is true. The created, deleted and selected product sets
 * live in activity-scoped view models, so sibling screens share them; a change to the created set
 * or to the flag rebuilds items from products and refreshes the adapter. Taps reach
 * onSelectChanged, which checks the selection limit, lock, created, deleted and duplicate-UPC
 * cases in that order and posts accepted changes to a single-item view model. Each row that
 * attaches to the window is reported once as a view event, and rows seen before the data loads
 * wait until lazyLoad.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.RetailDialogHelper;
import com.sankuai.meituan.retail.callback.ProductItemSelectCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.ProductItemBean;
import com.sankuai.meituan.retail.domain.model.ProductItemWrapper;
import com.sankuai.meituan.retail.domain.viewmodel.CreatedProductsViewModel;
import com.sankuai.meituan.retail.domain.viewmodel.DeletedProductsViewModel;
import com.sankuai.meituan.retail.domain.viewmodel.ProductSetLiveData;
import com.sankuai.meituan.retail.domain.viewmodel.ProductSingleItemSelectViewModel;
import com.sankuai.meituan.retail.domain.viewmodel.ShowExistProductViewModel;
import com.sankuai.meituan.retail.presenter.SpuTagLoadPresenter;
import com.sankuai.meituan.retail.util.DialogUtil;
import com.sankuai.meituan.retail.util.QualificationDialogs;
import com.sankuai.meituan.retail.view.CreateRecommendProductActivity;
import com.sankuai.meituan.retail.view.adapter.ProductSelectAdapter2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class RecommendProductsFragment extends SelectListFragment<SpuTagLoadPresenter> {
    /**
     * Passed to PatchProxy.isSupport with each call's arguments; when isSupport returns true, most
     * methods here hand the call to PatchProxy.accessDispatch and skip their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Activity-scoped set of products removed upstream, fetched in onCreate and read by
     * isBeanDisabled and onSelectChanged, so those calls depend on onCreate having run first.
     */
    public ProductSetLiveData deletedProducts;
    /**
     * Activity-scoped set of products already created; changes to it are observed in onCreate, and
     * it drives filtering, the exist label and return code 5.
     */
    public ProductSetLiveData createdProducts;

    /**
     * Beans whose rows attached while dataLoaded was false; lazyLoad reports them and then empties
     * this set.
     */
    public HashSet<ProductItemBean> pendingProducts;
    /**
     * Beans already sent as view events, kept only so each bean is reported once. The user's
     * checked products are held in selectedProductsViewModel, not here.
     */
    public HashSet<ProductItemBean> selectedProducts;

    // Each item is reported once; items shown before the data is loaded wait in pendingProducts until lazyLoad.
    public static void selectProduct(RecommendProductsFragment recommendProductsFragment, ProductItemBean productItemBean) {
        Object[] args = {productItemBean};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, recommendProductsFragment, redirect, false, "dfb72ebbaa57aef7a4cc5d17433dccbd", 4611686018427387904L)) {
            if (!recommendProductsFragment.selectedProducts.contains(productItemBean)) {
                if (recommendProductsFragment.dataLoaded) {
                    // Because the set's add result is also checked, trackProductView runs only for
                    // a bean that was not in the set yet.
                    if (recommendProductsFragment.selectedProducts.add(productItemBean)) {
                        recommendProductsFragment.trackProductView(productItemBean);
                        return;
                    }
                    return;
                }
                recommendProductsFragment.pendingProducts.add(productItemBean);
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(args, recommendProductsFragment, redirect, false, "dfb72ebbaa57aef7a4cc5d17433dccbd");
    }

    static {
        Paladin.record(-7013854002727456260L);
    }

    public RecommendProductsFragment() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "58279825d0f72bf2a5ec8a1345e9f6b4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "58279825d0f72bf2a5ec8a1345e9f6b4");
            return;
        }
        // Both sets are created after the redirect check, so a redirected construction returns
        // before they are assigned.
        this.pendingProducts = new HashSet<>();
        this.selectedProducts = new HashSet<>();
    }

    public static RecommendProductsFragment newInstance(int type, long categoryId) {
        Object[] args = {new Integer(type), new Long(categoryId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "753ef4ad9ad3f33b6249fb06b1fe848a", 4611686018427387904L)) {
            return (RecommendProductsFragment) PatchProxy.accessDispatch(args, null, redirect, true, "753ef4ad9ad3f33b6249fb06b1fe848a");
        }
        RecommendProductsFragment fragment = new RecommendProductsFragment();
        Bundle bundle = new Bundle();
        // Storing type and category id as fragment arguments lets them survive when the framework
        // recreates the fragment.
        bundle.putInt("bundle_key_type", type);
        bundle.putLong("bundle_key_category_id", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final PresenterProvider2<SpuTagLoadPresenter> createPresenter() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0889677907c4e2ede3e9266cc547d489", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(args, this, redirect, false, "0889677907c4e2ede3e9266cc547d489");
        }
        return new PresenterProvider2<SpuTagLoadPresenter>() {
            @Override
            public final SpuTagLoadPresenter getPresenter() {
                Object[] presenterArgs = new Object[0];
                ChangeQuickRedirect presenterRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(presenterArgs, this, presenterRedirect, false, "f181d4027543300dfd632a5adf0e9ace", 4611686018427387904L)) {
                    return (SpuTagLoadPresenter) PatchProxy.accessDispatch(presenterArgs, this, presenterRedirect, false, "f181d4027543300dfd632a5adf0e9ace");
                }
                // The presenter is tied to this fragment's network tag, which it receives from
                // getNetWorkTag.
                return new SpuTagLoadPresenter(RecommendProductsFragment.this.getNetWorkTag());
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] args = {savedInstanceState};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "54ea89263626e224d032ba7fa684f272", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "54ea89263626e224d032ba7fa684f272");
            return;
        }
        super.onCreate(savedInstanceState);
        // Scoping to requireActivity() gives every fragment of the same activity the same view
        // model instances and so the same product sets; requireActivity() throws if the fragment
        // is not attached.
        this.deletedProducts = ViewModelProviders.of(requireActivity()).get(DeletedProductsViewModel.class).getDeletedProducts();
        this.createdProducts = ViewModelProviders.of(requireActivity()).get(CreatedProductsViewModel.class).getCreatedProducts();
        // Observers are bound to this fragment's lifecycle, so they only fire while it is active
        // and are removed when it is destroyed.
        this.createdProducts.observe(this, new Observer<HashSet<ProductItemBean>>() {
            @Override
            public final void onChanged(@Nullable HashSet<ProductItemBean> hashSet) {
                Object[] changeArgs = {hashSet};
                ChangeQuickRedirect changeRedirect = changeQuickRedirect;
                if (!PatchProxy.isSupport(changeArgs, this, changeRedirect, false, "df6f1b1f44b5e5ddf4cc2c2aa7155a06", 4611686018427387904L)) {
                    // The result of clearSelection() is used as the show-all flag.
                    // notifyDataSetChanged then redraws every row, because bindItemState labels
                    // depend on the created set.
                    RecommendProductsFragment.this.refreshList(RecommendProductsFragment.this.clearSelection());
                    RecommendProductsFragment.this.adapter.notifyDataSetChanged();
                    return;
                }
                PatchProxy.accessDispatch(changeArgs, this, changeRedirect, false, "df6f1b1f44b5e5ddf4cc2c2aa7155a06");
            }
        });
        ViewModelProviders.of(requireActivity()).get(ShowExistProductViewModel.class).getShowExist().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(@Nullable Boolean bool) {
                Object[] changeArgs = {bool};
                ChangeQuickRedirect changeRedirect = changeQuickRedirect;
                if (!PatchProxy.isSupport(changeArgs, this, changeRedirect, false, "74cb5911ebdb3791d38e9dc9967335e3", 4611686018427387904L)) {
                    // A null flag is ignored. True rebuilds items from every product, false drops
                    // existing and created ones; the rebuilt list is then handed to the adapter.
                    if (bool != null) {
                        RecommendProductsFragment.this.refreshList(bool.booleanValue());
                        RecommendProductsFragment.this.adapter.setItems(RecommendProductsFragment.this.items);
                        return;
                    }
                    return;
                }
                PatchProxy.accessDispatch(changeArgs, this, changeRedirect, false, "74cb5911ebdb3791d38e9dc9967335e3");
            }
        });
    }

    @Override
    public final void initViews(@NonNull View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e03678e6fa01b533af09b111a33166b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e03678e6fa01b533af09b111a33166b9");
            return;
        }
        super.initViews(view);
        // The listener is only added when the tip should still be shown, so scrolling costs
        // nothing once the tip is no longer needed.
        if (RetailDialogHelper.shouldShowCreateProductTip()) {
            this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // State 0 is RecyclerView.SCROLL_STATE_IDLE, so the check runs only after
                    // scrolling stops.
                    if (newState == 0) {
                        int firstVisibleItemPosition = RecommendProductsFragment.this.layoutManager.findFirstVisibleItemPosition();
                        // The test is whether the user scrolled past twice the number of visible
                        // rows. Example: first visible 12 and last visible 17 gives (17-12)*2 =
                        // 10, and 12 > 10 shows the tip; with first 8 it does not.
                        if (firstVisibleItemPosition > (RecommendProductsFragment.this.layoutManager.findLastVisibleItemPosition() - firstVisibleItemPosition) * 2) {
                            FragmentActivity activity = RecommendProductsFragment.this.getActivity();
                            if (activity instanceof CreateRecommendProductActivity) {
                                ((CreateRecommendProductActivity) activity).showCreateProductTip();
                                // The listener removes itself after showing the tip once, but only
                                // inside CreateRecommendProductActivity; in any other host it
                                // stays and keeps checking.
                                recyclerView.removeOnScrollListener(this);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    @NonNull
    public final ProductSelectAdapter2 onBusySelected() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e075c17af922bb788311fd2174652a71", 4611686018427387904L)) {
            return (ProductSelectAdapter2) PatchProxy.accessDispatch(args, this, redirect, false, "e075c17af922bb788311fd2174652a71");
        }
        // This fragment serves as the adapter's ProductItemSelectCallback, so checkbox changes
        // come back to onSelectChanged.
        return new ProductAdapter(this);
    }

    @Override
    public void appendProducts(boolean showSelectionModel, List<ProductItemBean> items) {
        Object[] args = {new Byte(showSelectionModel ? (byte) 1 : (byte) 0), items};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a28e221f281a0cbe2eaed7a8b2dee503", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a28e221f281a0cbe2eaed7a8b2dee503");
            return;
        }
        // Only the incoming page is filtered; items already in the list are kept. Example: a page
        // of A (isExist), B (in the created set) and C adds only C in filtered mode, and all three
        // in show-all mode.
        if (clearSelection()) {
            this.items.addAll(items);
        } else {
            HashSet<ProductItemBean> createdSet = this.createdProducts.getProducts();
            for (ProductItemBean item : items) {
                if (!item.isExist() && !createdSet.contains(item)) {
                    this.items.add(item);
                }
            }
        }
        // When requested, the selection-model entry is added after the new products, so it follows
        // them in the list.
        if (showSelectionModel) {
            this.items.add(this.selectionModel);
        }
    }

    public void refreshList(boolean showAll) {
        Object[] args = {new Byte(showAll ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "69c08e5a2aaad793ed1630070a841f12", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "69c08e5a2aaad793ed1630070a841f12");
            return;
        }
        // clear() also drops the selection-model entry, so whether it was present is recorded
        // first and it is added back at the end.
        boolean showSelectionModel = this.items.contains(this.selectionModel);
        this.items.clear();
        if (showAll) {
            // The list is rebuilt from the full products list rather than from the current items.
            // Products hidden earlier therefore come back when showAll is true.
            this.items.addAll(this.products);
        } else {
            HashSet<ProductItemBean> createdSet = this.createdProducts.getProducts();
            for (ProductItemBean item : this.products) {
                if (!item.isExist() && !createdSet.contains(item)) {
                    this.items.add(item);
                }
            }
        }
        if (showSelectionModel) {
            this.items.add(this.selectionModel);
        }
    }

    /**
     * Adds nothing to the base holder; the adapter creates only this type, which lets bindItem and
     * onViewAttachedToWindow cast to it.
     */
    static final class ProductViewHolder extends ProductSelectAdapter2.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ProductViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Inner adapter that reads the fragment's shared sets to label each row and enable or disable
     * its checkbox.
     */
    protected final class ProductAdapter extends ProductSelectAdapter2 {

        @Override
        public final void bindItem(@NonNull ProductSelectAdapter2.ViewHolder holder, ProductItemBean bean, int position) {
            // The base binding runs first, and then the state label and checkbox enablement are
            // applied on top of it.
            super.bindItem(holder, bean, position);
            bindItemState((ProductViewHolder) holder, bean);
        }

        @Override
        public final void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder, @Nullable Object item) {
            // Attachment to the window counts as a product view; selectBean skips null items and
            // otherwise hands the bean to selectProduct for one-time tracking.
            selectBean((ProductViewHolder) holder, (ProductItemBean) item);
        }

        public ProductAdapter(@NonNull ProductItemSelectCallback callback) {
            super(callback);
            Object[] args = {RecommendProductsFragment.this, callback};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "6f8fbda25afc55c7c4eb78a6dee1ce28", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "6f8fbda25afc55c7c4eb78a6dee1ce28");
            }
        }

        @Override
        @NonNull
        public final ProductSelectAdapter2.ViewHolder createViewHolder(View view) {
            // Both creation paths return the same ProductViewHolder, so the casts in bindItem and
            // onViewAttachedToWindow hold.
            return createHolder(view);
        }

        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
            return createHolder(view);
        }

        @NonNull
        private ProductViewHolder createHolder(View view) {
            Object[] args = {view};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "067554bbf7914a339237fe9753600da6", 4611686018427387904L)) {
                return (ProductViewHolder) PatchProxy.accessDispatch(args, this, redirect, false, "067554bbf7914a339237fe9753600da6");
            }
            return new ProductViewHolder(view);
        }

        private void selectBean(@NonNull ProductViewHolder holder, @Nullable ProductItemBean bean) {
            Object[] args = {holder, bean};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "c3cdebba0d9c91b7e9b67ec5d92f0b5a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "c3cdebba0d9c91b7e9b67ec5d92f0b5a");
            } else if (bean != null) {
                RecommendProductsFragment.selectProduct(RecommendProductsFragment.this, bean);
            }
        }

        private void bindItemState(@NonNull ProductViewHolder productViewHolder, ProductItemBean bean) {
            Object[] args = {productViewHolder, bean};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "1ce4e8705546f99208722a1fd0edf475", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "1ce4e8705546f99208722a1fd0edf475");
            } else if (isItemSelected(bean)) {
                productViewHolder.stateText.setVisibility(View.VISIBLE);
                productViewHolder.stateText.setText(R.string.retail_has_exist);
                productViewHolder.checkBox.setEnabled(false);
            } else if (isBeanDisabled(bean)) {
                productViewHolder.stateText.setVisibility(View.VISIBLE);
                productViewHolder.stateText.setText(R.string.retail_has_deleted);
                productViewHolder.checkBox.setEnabled(false);
            } else {
                productViewHolder.stateText.setVisibility(View.GONE);
                productViewHolder.checkBox.setEnabled(true);
            }
        }

        private boolean isItemSelected(@NonNull ProductItemBean bean) {
            Object[] args = {bean};
            boolean exists = false;
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "760fa5188114d827642e43f2a49fdccd", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "760fa5188114d827642e43f2a49fdccd")).booleanValue();
            }
            HashSet<ProductItemBean> createdSet = RecommendProductsFragment.this.createdProducts.getProducts();
            // True when the server marks the product as existing or it is in the created set. This
            // is the same test refreshList and appendProducts use to hide rows.
            if (bean.isExist() || createdSet.contains(bean)) {
                exists = true;
            }
            return exists;
        }

        @Override
        public final boolean isBeanDisabled(@NonNull ProductItemBean bean) {
            boolean deleted = false;
            Object[] args = {bean};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "41cfc2815b26ff23236e947ceb7069e7", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "41cfc2815b26ff23236e947ceb7069e7")).booleanValue();
            } else if (!CollectionUtils2.isEmpty(RecommendProductsFragment.this.deletedProducts.getProducts()) && RecommendProductsFragment.this.deletedProducts.getProducts().contains(bean)) {
                deleted = true;
            }
            return deleted;
        }

        @Override
        public final boolean isSelected(@NonNull ProductItemBean bean) {
            Object[] args = {bean};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "250305020754124db5cdc1c64d787646", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "250305020754124db5cdc1c64d787646")).booleanValue();
            }
            // The checkbox state reflects the shared selection set in the activity's view model,
            // not this fragment's selectedProducts.
            return RecommendProductsFragment.this.selectedProductsViewModel.getProducts().contains(bean);
        }

        @Override
        public final int getMaxCount() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "7b9913b2a423e19fd16f11334ecacd12", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "7b9913b2a423e19fd16f11334ecacd12")).intValue();
            }
            // Returns the current size of the shared selection set.
            return RecommendProductsFragment.this.selectedProductsViewModel.getProducts().size();
        }
    }

    @Override
    public final int onSelectChanged(@NonNull ProductItemBean obj, boolean isSelect) {
        ProductItemBean productItemBean = obj;
        Object[] args = {productItemBean, new Byte(isSelect ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b54e3c64b011bbdb845f9d821ccecae2", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "b54e3c64b011bbdb845f9d821ccecae2")).intValue();
        }
        // The limit of 20 is only enforced when selecting, so a deselect still goes through when
        // the set is full. Example: with 20 selected, isSelect true shows the toast and returns 1.
        HashSet<ProductItemBean> set = this.selectedProductsViewModel.getProducts();
        if (CollectionUtils2.getSize(set) >= 20 && isSelect) {
            ToastUtils2.showToast(String.format(Locale.getDefault(), getString(R.string.retail_max_selected_count), 20));
            return 1;
        } else if (productItemBean.isLocked()) {
            if (productItemBean.beyondSellScope()) {
                showOutOfScopeTip(productItemBean.getLockTips());
            } else if (productItemBean.lackSellQualification()) {
                showUnqualifiedTip(productItemBean.getLockTips());
            }
            return 6;
        } else if (this.createdProducts.getProducts().contains(productItemBean)) {
            return 5;
        } else {
            HashSet<ProductItemBean> deleted = this.deletedProducts.getProducts();
            // Only a product found in a non-empty deleted set skips this branch, showing the
            // official-deletion toast and returning 2.
            if (CollectionUtils2.isEmpty(deleted) || !deleted.contains(productItemBean)) {
                boolean alreadySelected = false;
                // An empty UPC skips the duplicate search. Otherwise any selected product with an
                // equal UPC counts, including this same bean if it is already in the set.
                if (!TextUtils.isEmpty(productItemBean.getUpcCode())) {
                    Iterator<ProductItemBean> it = set.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (TextUtils.equals(it.next().getUpcCode(), productItemBean.getUpcCode())) {
                            alreadySelected = true;
                            break;
                        }
                    }
                }
                // A matching UPC blocks only selection, with code 3. A deselect with a matching
                // UPC passes on to be posted.
                if (isSelect && alreadySelected) {
                    return 3;
                }
                // Accepted changes are not applied here. They are posted as a ProductItemWrapper,
                // together with the load state, to the activity-scoped single-item view model, and
                // 0 is returned.
                ViewModelProviders.of(requireActivity()).get(ProductSingleItemSelectViewModel.class).getSingleItem().setValue(new ProductItemWrapper(productItemBean, isSelect, isDataLoaded()));
                return 0;
            }
            ToastUtils2.showToast(getString(R.string.retail_product_deleted_by_official));
            return 2;
        }
    }

    private int selectItem(@NonNull ProductItemBean latestSelected, boolean isSelect) {
        Object[] args = {latestSelected, new Byte(isSelect ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b54e3c64b011bbdb845f9d821ccecae2", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "b54e3c64b011bbdb845f9d821ccecae2")).intValue();
        }
        HashSet<ProductItemBean> selectedSet = this.selectedProductsViewModel.getProducts();
        if (CollectionUtils2.getSize(selectedSet) >= 20 && isSelect) {
            ToastUtils2.showToast(String.format(Locale.getDefault(), getString(R.string.retail_max_selected_count), 20));
            return 1;
        } else if (latestSelected.isLocked()) {
            if (latestSelected.beyondSellScope()) {
                showOutOfScopeTip(latestSelected.getLockTips());
            } else if (latestSelected.lackSellQualification()) {
                showUnqualifiedTip(latestSelected.getLockTips());
            }
            return 6;
        } else if (this.createdProducts.getProducts().contains(latestSelected)) {
            return 5;
        } else {
            HashSet<ProductItemBean> deleted = this.deletedProducts.getProducts();
            if (CollectionUtils2.isEmpty(deleted) || !deleted.contains(latestSelected)) {
                boolean alreadySelected = false;
                if (!TextUtils.isEmpty(latestSelected.getUpcCode())) {
                    Iterator<ProductItemBean> it = selectedSet.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        } else if (TextUtils.equals(it.next().getUpcCode(), latestSelected.getUpcCode())) {
                            alreadySelected = true;
                            break;
                        }
                    }
                }
                if (isSelect && alreadySelected) {
                    return 3;
                }
                ViewModelProviders.of(requireActivity()).get(ProductSingleItemSelectViewModel.class).getSingleItem().setValue(new ProductItemWrapper(latestSelected, isSelect, isDataLoaded()));
                return 0;
            }
            ToastUtils2.showToast(getString(R.string.retail_product_deleted_by_official));
            return 2;
        }
    }

    /**
     * Shows the qualification dialog with the server-supplied lock tip as its message.
     */
    private void showUnqualifiedTip(String lockTip) {
        Object[] args = {lockTip};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "5504e7da7f18275def3fe51e5a6767b9", 4611686018427387904L)) {
            QualificationDialogs.showQualificationDialog(requireActivity(), getString(R.string.retail_out_of_qualification), lockTip);
            return;
        }
        PatchProxy.accessDispatch(args, this, redirect, false, "5504e7da7f18275def3fe51e5a6767b9");
    }

    private void showOutOfScopeTip(String lockTip) {
        Object[] args = {lockTip};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "f1c74658bf25c9a718d09675764302d9", 4611686018427387904L)) {
            // The out-of-scope dialog only dismisses itself on click and takes no further action.
            DialogUtil.showDialog(requireActivity(), getString(R.string.retail_out_of_manage_range), lockTip, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            return;
        }
        PatchProxy.accessDispatch(args, this, redirect, false, "f1c74658bf25c9a718d09675764302d9");
    }

    @Override
    public final void lazyLoad() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "221779e0c4fb59a624353afff3664949", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "221779e0c4fb59a624353afff3664949");
            return;
        }
        // The base load runs before the flush, and the pending beans are reported here.
        super.lazyLoad();
        Iterator<ProductItemBean> it = this.pendingProducts.iterator();
        while (it.hasNext()) {
            ProductItemBean pendingBean = it.next();
            // Beans already in selectedProducts are skipped, so a bean queued twice or reported
            // meanwhile is sent only once.
            if (this.selectedProducts.add(pendingBean)) {
                trackProductView(pendingBean);
            }
        }
        // The pending set is cleared after iterating, not during, so the iterator is never
        // invalidated.
        this.pendingProducts.clear();
    }

    private void addToSelection(ProductItemBean pendingBean) {
        Object[] args = {pendingBean};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "dfb72ebbaa57aef7a4cc5d17433dccbd", 4611686018427387904L)) {
            if (!this.selectedProducts.contains(pendingBean)) {
                if (this.dataLoaded) {
                    if (this.selectedProducts.add(pendingBean)) {
                        trackProductView(pendingBean);
                        return;
                    }
                    return;
                }
                this.pendingProducts.add(pendingBean);
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(args, this, redirect, false, "dfb72ebbaa57aef7a4cc5d17433dccbd");
    }

    private void trackProductView(ProductItemBean bean) {
        Object[] args = {bean};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (!PatchProxy.isSupport(args, this, redirect, false, "cf89ab01618385fcc391a39a9929d1d5", 4611686018427387904L)) {
            // Each event carries the product's id and spId. stage_type is 1 when the store is not
            // new and 0 when it is, and create_source is 3 when type is 1 and 4 for any other
            // type.
            AppLogger.logInfo("product_view", "埋点item: " + bean.getName());
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_ajs0hztp", "b_ixvoza_online_e_dcdkq9sl_mv").addParam("stage_type", Integer.valueOf(!this.poiInfo.isNewPoi() ? 1 : 0)).addParam("spu_id", Long.valueOf(bean.getId())).addParam("st_spu_id", Long.valueOf(bean.getSpId())).addParam("create_source", Integer.valueOf(this.type == 1 ? 3 : 4)).sendView();
            return;
        }
        PatchProxy.accessDispatch(args, this, redirect, false, "cf89ab01618385fcc391a39a9929d1d5");
    }
}
