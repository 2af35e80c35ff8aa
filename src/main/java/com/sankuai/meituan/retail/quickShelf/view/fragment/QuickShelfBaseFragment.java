/*
 * Base fragment for quick-shelf product lists that keeps its list in step with an activity-scoped
 * QuickShelfViewModel shared by sibling fragments. onCreate takes three LiveData sets from that
 * view model and drops the members of two of them from displayItems whenever they change. It also
 * listens for selection events so a single row can be redrawn. A tap goes through onSelectChanged
 * to onProductSelected, which enforces a 20-item limit and lock rules, then posts a TaggedValue
 * stamped with getLogTag. SelectionAdapter draws each row's checked state from the set held in
 * listViewModel.
 */
package com.sankuai.meituan.retail.quickShelf.view.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.base.BaseProductSelectChangeListener;
import com.sankuai.meituan.retail.base.BaseSelectFragment;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.model.ModelConfig2;
import com.sankuai.meituan.retail.domain.model.TaggedValue;
import com.sankuai.meituan.retail.quickShelf.callback.AwardInfo;
import com.sankuai.meituan.retail.quickShelf.contract.QuickShelfViewContract;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfProduct;
import com.sankuai.meituan.retail.quickShelf.domain.viewmodel.QuickShelfViewModel;
import com.sankuai.meituan.retail.quickShelf.presenter.QuickShelfPresenter2;
import com.sankuai.meituan.retail.quickShelf.view.adapter.QuickShelfProductAdapter;
import com.sankuai.meituan.retail.view.adapter.ProductSelectFooterVB;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.HashSet;
import java.util.Locale;

public abstract class QuickShelfBaseFragment extends BaseSelectFragment<QuickShelfProduct, QuickShelfPresenter2>
        implements QuickShelfViewContract.View<QuickShelfProduct> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreate from the parent fragment if it implements AwardInfo, else from the activity.
     * It stays null when neither does, so getCallback can return null.
     */
    public AwardInfo callback;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // When changeQuickRedirect routes this call, PatchProxy runs the routed code and the body
        // below is skipped; the same guard opens most methods in this class.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7bacd12e10ea6670f80cea0be3922e8a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "7bacd12e10ea6670f80cea0be3922e8a");
            return;
        }
        super.onCreate(savedInstanceState);
        // The parent fragment is checked first, so it wins when both it and the activity implement
        // AwardInfo.
        if (getParentFragment() instanceof AwardInfo) {
            this.callback = (AwardInfo) getParentFragment();
        } else if (getActivity() instanceof AwardInfo) {
            this.callback = (AwardInfo) getActivity();
        }
        // Every lookup goes through requireActivity(), so all fragments in the same activity get
        // the same QuickShelfViewModel and the same LiveData objects; requireActivity throws if
        // the fragment is not attached. listViewModel holds the selected set that SelectionAdapter
        // and onProductSelected read.
        this.listViewModel = ViewModelProviders.of(requireActivity()).get(QuickShelfViewModel.class).getSelectedProducts();
        this.selectViewModel = ViewModelProviders.of(requireActivity()).get(QuickShelfViewModel.class).getLoadedProducts();
        this.filterViewModel = ViewModelProviders.of(requireActivity()).get(QuickShelfViewModel.class).getPendingProducts();

        // Registered with this fragment as lifecycle owner, so the observer stops when the
        // fragment is destroyed; onCreate runs once per instance, so it is added once.
        ViewModelProviders.of(requireActivity()).get(QuickShelfViewModel.class).getSelectionEvents().observe(this, new Observer<TaggedValue<QuickShelfProduct>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(@Nullable TaggedValue<QuickShelfProduct> value) {
                if (value == null) {
                    return;
                }
                // Events posted by this fragment itself are already reflected in its list
                if (TextUtils.equals(QuickShelfBaseFragment.this.getLogTag(), value.message)) {
                    return;
                }
                // Finding the row relies on QuickShelfProduct equality, and the index in
                // displayItems is used as the adapter position. A product not shown here gives -1
                // and nothing is redrawn; only that one row is rebound.
                int index = displayItems.indexOf(value.value);
                if (index >= 0) {
                    adapter.notifyItemChanged(index);
                }
            }
        });

        this.selectViewModel.observe(this, new Observer<HashSet<QuickShelfProduct>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(@Nullable HashSet<QuickShelfProduct> value) {
                if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "96481c48bd7c86715bf7b7f61d17cf7d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "96481c48bd7c86715bf7b7f61d17cf7d");
                    return;
                }
                if (value == null) {
                    return;
                }
                // Any product in the published set is dropped from displayItems, and the whole
                // list is then rebound even if nothing was removed.
                displayItems.removeAll(value);
                adapter.notifyDataSetChanged();
            }
        });

        this.filterViewModel.observe(this, new Observer<HashSet<QuickShelfProduct>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onChanged(@Nullable HashSet<QuickShelfProduct> value) {
                if (value == null) {
                    return;
                }
                // Same removal for the getPendingProducts set, so a product in either set
                // disappears from this list.
                displayItems.removeAll(value);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public final PresenterProvider2<QuickShelfPresenter2> createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3d58e48cae9d82772e0469e3ad4179bd", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3d58e48cae9d82772e0469e3ad4179bd");
        }
        // Each getPresenter call builds a fresh QuickShelfPresenter2 bound to this fragment's
        // network tag.
        return new PresenterProvider2<QuickShelfPresenter2>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final QuickShelfPresenter2 getPresenter() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "779241a21866fdad08718d7ab311aa62", 4611686018427387904L)) {
                    return (QuickShelfPresenter2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "779241a21866fdad08718d7ab311aa62");
                }
                return new QuickShelfPresenter2(QuickShelfBaseFragment.this.getNetWorkTag());
            }
        };
    }

    @Override
    public final int onSelectChanged(@NonNull QuickShelfProduct product, boolean isSelected) {
        // Returns the code from onProductSelected: 0 accepted, 1 limit reached, 6 product locked.
        return onProductSelected(product, isSelected);
    }

    @Override
    public final void onSelectionChanged() {
        // The selection became full or left the limit: rebind rows so their checkable state follows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void setupList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "70758d254b3d494e3e5774416ec1aa4b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "70758d254b3d494e3e5774416ec1aa4b");
            return;
        }
        // Two row kinds share one adapter: QuickShelfProduct items bind through SelectionAdapter
        // and ModelConfig2 items through the footer binder. Passing this fragment as the listener
        // routes row taps to onSelectChanged.
        ProductSelectFooterVB footerVB = new ProductSelectFooterVB();
        SelectionAdapter selectionAdapter = new SelectionAdapter(this);
        adapter.registerViewType(QuickShelfProduct.class, selectionAdapter);
        adapter.registerViewType(ModelConfig2.class, footerVB);
    }

    /**
     * GUESS: nothing calls it; pages hold 20 items (BaseSelectFragment), so this is the count of
     * pages loaded so far.
     */
    @Override
    public final int getCurrentPage() {
        // Integer division that rounds up: 0 items gives 0, 20 gives 1, and 41 gives (41+19)/20 =
        // 3.
        return (items.size() + 19) / 20;
    }

    @Override
    public final void hideLoadingProgressBar() {
        // GONE rather than INVISIBLE, so the bar stops taking layout space.
        loadingProgressBar.setVisibility(View.GONE);
    }

    @Override
    public final AwardInfo getCallback() {
        // May be null when neither the parent fragment nor the activity implements AwardInfo.
        return this.callback;
    }

    /**
     * Inner, non-static class, so isSelected and getSelectedCount read the fragment's current
     * listViewModel set at each bind rather than a copy taken at construction.
     */
    private final class SelectionAdapter extends QuickShelfProductAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SelectionAdapter(BaseProductSelectChangeListener<QuickShelfProduct> listener) {
            super(listener);
            if (PatchProxy.isSupport(new Object[]{QuickShelfBaseFragment.this, listener}, this, changeQuickRedirect, false, "a4eff600baea6bce08e9307c8e90fee7", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{QuickShelfBaseFragment.this, listener}, this, changeQuickRedirect, false, "a4eff600baea6bce08e9307c8e90fee7");
                return;
            }
        }

        @Override
        public final boolean isSelected(@NonNull Object product) {
            if (PatchProxy.isSupport(new Object[]{product}, this, changeQuickRedirect, false, "71ba02d561e73533dd33edff03446787", 4611686018427387904L)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{product}, this, changeQuickRedirect, false, "71ba02d561e73533dd33edff03446787")).booleanValue();
            }
            return listViewModel.getSet().contains(product);
        }

        @Override
        public final int getSelectedCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8f1b1816298fce7b0ef53e526bf2206", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8f1b1816298fce7b0ef53e526bf2206")).intValue();
            }
            return listViewModel.getSet().size();
        }

        @Override
        public final int getLayout() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "23cebf0927f84fdd5e6a972c79cd5fa5", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "23cebf0927f84fdd5e6a972c79cd5fa5")).intValue();
            }
            // The row layout id is passed through Paladin.trace before being returned.
            return Paladin.trace(R.layout.retail_quick_shelf_product_item);
        }

        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "25f3ee56d9b01dd444e2c0f2787ac242", 4611686018427387904L)) {
                return (ShelfProductViewHolder) PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "25f3ee56d9b01dd444e2c0f2787ac242");
            }
            return new ShelfProductViewHolder(view);
        }
    }

    /**
     * Checks run in order: limit, then lock. With 20 products already selected, selecting another
     * shows the max-count toast and returns 1, while deselecting still passes because selected is
     * false. A locked product tapped at the limit gets the toast, not a dialog.
     */
    private int onProductSelected(@NonNull QuickShelfProduct product, boolean selected) {
        if (PatchProxy.isSupport(new Object[]{product, Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "50c03c0ebdd3878e630b9a4d7304add4", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{product, Byte.valueOf(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "50c03c0ebdd3878e630b9a4d7304add4");
        }
        if (CollectionUtils2.getSize(listViewModel.getSet()) >= 20 && selected) {
            ToastUtils2.showToast(String.format(Locale.getDefault(),
                    getString(R.string.retail_max_selected_count), 20));
            return 1;
        }

        if (product.isLocked()) {
            // Sell scope is checked before qualification. A locked product that matches neither
            // shows no dialog but is still refused with 6.
            if (product.beyondSellScope()) {
                String reason = product.getLockTips();
                showManageRangeDialog(reason);
            } else if (product.lackSellQualification()) {
                String reason = product.getLockTips();
                showQualificationDialog(reason);
            }
            return 6;
        }

        // The selected set is not written here; the event goes out on the shared LiveData stamped
        // with this fragment's log tag, which the onCreate observer uses to skip events from this
        // same fragment. LiveData.setValue must be called on the main thread.
        ViewModelProviders.of(requireActivity()).get(QuickShelfViewModel.class).getSelectionEvents()
                .setValue(new TaggedValue<>(product, selected, getLogTag()));

        return 0;
    }

    /**
     * Adds nothing to ProductViewHolder; it is the holder type SelectionAdapter creates for each
     * product row.
     */
    private static final class ShelfProductViewHolder extends QuickShelfProductAdapter.ProductViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ShelfProductViewHolder(View view) {
            super(view);
        }
    }
}
