/*
 * Base presenter for a paged product search with multi-selection. handleKeyword resets to page 1,
 * clears the shared items list and calls the subclass's searchKeyword, and refresh requests the
 * next page with the same keyword. Selected products live in the selectedList LiveData. It is
 * seeded from the launching intent and changed through the select callbacks. Every setValue fires
 * the observer registered in attachView, which reports a remaining count to the view. attachView
 * must come before handleKeyword, handleIntent or a refused selection, since those read view.
 */
package com.sankuai.meituan.retail.presenter;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.base.BaseProductSelectChangeListener;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.domain.bean.ProductItemBean;
import com.sankuai.meituan.retail.util.DialogUtil;
import com.sankuai.meituan.retail.util.QualificationDialogs;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractProductSelectPresenter<T extends ProductItemBean> extends BasePresenter2<ProductListContract2.ProductView> implements ProductListContract2.ProductSelectPresenter, BaseProductSelectChangeListener<T> {
    /**
     * Returned by getPageSize; the bottom tip counts down from it as products are selected.
     */
    public static final int PAGE_SIZE = 20;
    /**
     * Cleared in place and passed again to the adapter whenever the keyword changes.
     */
    public List<Object> items;
    public int page;
    public String keyword;
    /**
     * Null until the first selection or intent seed; readers treat null as an empty selection.
     */
    public MutableLiveData<ArrayList<T>> selectedList;
    public DefaultMultiTypeAdapter adapter;

    public AbstractProductSelectPresenter() {
        this.items = new ArrayList<>();
        this.selectedList = new MutableLiveData<>();
        // Pages are 1-based, and refresh increments from here.
        this.page = 1;
    }

    @Override
    public void attachView(final ProductListContract2.ProductView view, @Nullable final Bundle bundle) {
        super.attachView(view, bundle);
        // 每当选中列表变化后同步更新列表底部提示
        selectedList.observe(view.getLifecycleOwner(), new Observer<ArrayList<T>>() {
            @Override
            public final void onChanged(@Nullable final ArrayList<T> ts) {
                updateBottomTip(ts);
            }

            private void updateBottomTip(@Nullable final ArrayList<T> ts) {
                int count;
                // No tip is reported once view is null.
                if (view == null) return;
                if (ts == null) {
                    count = getPageSize();
                } else {
                    // Example: with 3 products selected the tip gets 20 - 3 = 17; a null list
                    // counts as none selected, giving the full 20.
                    count = getPageSize() - ts.size();
                }

                view.onGetBottomTip(count);
            }
        });
    }

    @Override
    public final void handleKeyword(@Nullable final String keyword) {
        // An empty or null keyword clears the list without searching, but page and the stored
        // keyword are kept, so a later refresh still uses the previous keyword.
        if (TextUtils.isEmpty(keyword)) {
            view.hideListView();
            items.clear();
            getView().setItems(items);
        } else {
            // A new keyword restarts at page 1 and empties the list before the first page is
            // requested, so results of the earlier keyword are not mixed in.
            this.page = 1;
            this.keyword = keyword;
            this.items.clear();
            getView().setItems(items);
            searchKeyword(keyword, page);
        }
    }

    @Override
    public final void refresh() {
        // Advances to the next page, e.g. page 1 becomes 2, and searches again with the stored
        // keyword.
        page++;
        searchKeyword(keyword, page);
    }

    public abstract void searchKeyword(String keyword, int page);

    public abstract DefaultMultiTypeAdapter createAdapter();

    @Override
    public void handleIntent(final Intent intent) {
        if (intent == null) return;
        // Earlier choices are appended to the current selection and published, which fires the
        // bottom-tip observer; duplicates are not filtered.
        ArrayList<T> previousSelected = intent.getParcelableArrayListExtra("key_previous_selected");
        ArrayList<T> selected = selectedList.getValue();
        if (selected == null) {
            selected = new ArrayList<>();
        }
        if (previousSelected != null) {
            selected.addAll(previousSelected);
            selectedList.setValue(selected);
        }
        // A passed search text is shown in the view; an empty one is ignored.
        String keyword = intent.getStringExtra("key_search_words");
        if (!TextUtils.isEmpty(keyword)) {
            view.setSearchKeywords(keyword);
        }
    }

    /**
     * Mutates the list held by the LiveData, then sets it again so observers run even though the
     * same instance is reused.
     */
    private void addSelected(T product) {
        ArrayList<T> selected = selectedList.getValue();
        if (selected == null) {
            selected = new ArrayList<>();
        }
        selected.add(product);
        selectedList.setValue(selected);
    }

    /**
     * Removal relies on equals of T; setValue runs even when the list is null, publishing null,
     * which the observer reads as no selection.
     */
    private void removeSelected(T product) {
        ArrayList<T> selected = selectedList.getValue();
        if (selected != null) {
            selected.remove(product);
        }
        selectedList.setValue(selected);
    }

    /**
     * Builds the adapter through the subclass on first use; getAdapter delegates here.
     */
    public final DefaultMultiTypeAdapter getView() {
        if (adapter == null) {
            adapter = createAdapter();
        }
        return adapter;
    }

    public final DefaultMultiTypeAdapter getAdapter() {
        return getView();
    }

    @Override
    public void onSelectionChanged() {
        // The selection became full or left the limit: rebind rows so their checkable state follows.
        refreshAdapter();
    }

    private int getState() {
        return page;
    }

    private String getKeyword() {
        return keyword;
    }

    private void setPage(int page) {
        this.page = page;
    }

    private List<Object> getItems() {
        return items;
    }

    @Override
    public final ArrayList<T> getProducts() {
        // Returns the live selection list itself, or, when nothing was ever selected, a fresh
        // empty list that is not stored.
        ArrayList<T> products = selectedList.getValue();
        return products == null ? new ArrayList<>() : products;
    }

    @Override
    public int onSelectChanged(@NonNull final T product, final boolean selected) {
        return onSelectChange(product, selected);
    }

    public int onSelectChange(@NonNull final T product, final boolean selected) {
        return getItemViewType(product, selected);
    }

    /**
     * Applies a selection change to product and returns the item's view type for it.
     */
    public int getItemViewType(@NonNull final T product, final boolean selected) {
        // Checks run in order: a missing qualification or an out-of-scope product each shows a
        // dialog with the product's lock tips, while a locked product is refused silently; in all
        // three cases nothing is added and 6 is returned.
        if (selected) {
            // 不能被选中的情况下
            if (product.lackSellQualification()) {
                QualificationDialogs.showQualificationDialog(
                        view.getActivity(),
                        TextResources.getString(R.string.retail_out_of_qualification),
                        product.getLockTips());
                return 6;
            }

            if (product.beyondSellScope()) {
                DialogUtil.showDialog(view.getActivity(), TextResources.getString(R.string.retail_out_of_manage_range),
                        product.getLockTips(), null);
                return 6;
            }

            if (product.isLocked()) {
                return 6;
            }

            addSelected(product);
        } else {
            removeSelected(product);
        }
        // 0 is returned once the change was applied, for both adding and removing.
        return 0;
    }

    @Override
    public final void refreshAdapter() {
        getView().notifyDataSetChanged();
    }

    /**
     * Overridable; the bottom tip uses this value rather than PAGE_SIZE directly.
     */
    public int getPageSize() {
        return PAGE_SIZE;
    }
}
