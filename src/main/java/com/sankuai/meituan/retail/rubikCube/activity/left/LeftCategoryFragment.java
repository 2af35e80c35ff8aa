/*
 * Builds a vertical list of category tabs and reports which category the user picks. The
 * constructor keeps the category list and registers with the host's lifecycle. initViews finds the
 * divider and list, then attaches a CategoryTabAdapter that calls back into this object and fills
 * it with a root node followed by one node per category. A pick arrives through onSelected and is
 * written into the RubikCubeFragmentModel scoped to the host Fragment, where other code sharing
 * that model can read it.
 */
package com.sankuai.meituan.retail.rubikCube.activity.left;

import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.activity.FragmentLifeCycleHost;
import com.sankuai.meituan.retail.base.BaseViewDelegate;
import com.sankuai.meituan.retail.common.widget.recyclerview.ListDividerDecoration;
import com.sankuai.meituan.retail.product.adapter.fold.FoldItem;
import com.sankuai.meituan.retail.product.adapter.fold.FoldListener;
import com.sankuai.meituan.retail.rubikCube.activity.left.view.CategoryTabAdapter;
import com.sankuai.meituan.retail.rubikCube.data.RubikDataStore;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCategoryItem;
import com.sankuai.meituan.retail.rubikCube.domain.viewModel.RubikCategoryNode;
import com.sankuai.meituan.retail.rubikCube.domain.viewModel.RubikCubeFragmentModel;

import java.util.ArrayList;
import java.util.List;

public final class LeftCategoryFragment extends BaseViewDelegate implements FragmentLifeCycleHost.FragmentLifeCycleCallback, FoldListener {

    /**
     * Consulted at the top of each method: when PatchProxy.isSupport reports a redirect, the call
     * goes to accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8580356866339925199L);
    }

    /**
     * Both view fields are assigned only in initViews, so initArguments and initListeners need
     * initViews to have run first or they throw a NullPointerException.
     */
    public View divider;
    public RecyclerView recyclerView;
    /**
     * Holds the caller's list reference, read once in initViews, so entries added after that never
     * reach the adapter.
     */
    public List<RubikCategoryItem> items;

    public LeftCategoryFragment(@NonNull FragmentLifeCycleHost fragment, @NonNull String eventId,
                                @NonNull List<RubikCategoryItem> categoryItems) {
        super(fragment, eventId);
        Object[] objArr = {fragment, eventId, categoryItems};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3945d5671c30d3521ed411643abe8191", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3945d5671c30d3521ed411643abe8191");
            return;
        }
        this.items = categoryItems;
        // Registration is skipped along with the rest of the body when the patch path returns
        // early.
        fragment.addLifeCycle(this);
    }

    @Override
    public void initViews(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e8c2f41134eee5013c46846545f80465", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e8c2f41134eee5013c46846545f80465");
            return;
        }
        divider = view.findViewById(R.id.retail_left_tab_divider);
        recyclerView = view.findViewById(R.id.retail_left_tab_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        ListDividerDecoration decoration = new ListDividerDecoration(getContext());
        decoration.drawLastDivider = true;
        recyclerView.addItemDecoration(decoration);
        // Passing this as the FoldListener connects the adapter's callbacks to this object.
        CategoryTabAdapter adapter =  new CategoryTabAdapter(this);
        recyclerView.setAdapter(adapter);

        // The root node always sits at position 0 and categories follow in list order: three
        // categories give four entries, with the first category at position 1. An empty list still
        // yields the single root entry.
        List<FoldItem<RubikCategoryItem>> categoryItemList = new ArrayList<>();
        // 增加虚拟的全部节点
        categoryItemList.add(RubikDataStore.getInstance().getRootCategoryNode());
        for (RubikCategoryItem categoryItem : items) {
            categoryItemList.add(new RubikCategoryNode(categoryItem));
        }
        adapter.setItems(categoryItemList);
    }

    @Override
    public void initArguments() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f49e1ff877934258b45975960c3be18d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f49e1ff877934258b45975960c3be18d");
            return;
        }
        // Shows the two views that initListeners hides, so whichever of the two runs last decides
        // their visibility.
        divider.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListeners() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a1d86028128e99d5e3940742e87815b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a1d86028128e99d5e3940742e87815b3");
            return;
        }
        // INVISIBLE rather than GONE keeps both views' space in the layout while hidden.
        divider.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void loadData() {

    }

    /**
     * Returns the host's Fragment from the inherited fragment field; pushSelection uses it as the
     * scope for the view model lookup.
     */
    private Fragment onReset() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3aea3078e456493673df92b9017a4b10", 4611686018427387904L) ? (Fragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3aea3078e456493673df92b9017a4b10") : fragment.getFragment();
    }

    private void pushSelection(RubikCategoryItem categoryItem) {
        Object[] objArr = {categoryItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "85030cb9e1b768ce5dff30e7ec54e128", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "85030cb9e1b768ce5dff30e7ec54e128");
            return;
        }
        // ViewModelProviders.of scopes the model to the host Fragment, so every caller using that
        // same Fragment gets the same RubikCubeFragmentModel and sees the category set here.
        ViewModelProviders.of(onReset()).get(RubikCubeFragmentModel.class).getCategories().setValue(categoryItem);
    }

    @Override
    public void onSelected(Object data) {
        Object[] objArr = {data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "85030cb9e1b768ce5dff30e7ec54e128", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "85030cb9e1b768ce5dff30e7ec54e128");
        } else {
            // The cast requires data to be a RubikCategoryItem or null; any other type throws
            // ClassCastException here.
            pushSelection((RubikCategoryItem) data);
        }
    }
}
