/*
 * Hosts the result list of a category search and hands the picked category back to the activity
 * that started this page. initViews binds the three views, then setupViews prepares the list and
 * the commit bar. The presenter from createPresenter talks back through the CategoryPickerView
 * methods: setAdapter fills the list, hideLoading and dismissDialog show or remove the commit bar,
 * and showCategory ends the page with a result. The commit button leaves for a category report
 * route, using the activity returned by getPageActivity.
 */
package com.sankuai.meituan.retail.view.fragment;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.CategoryPickerContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPFragment;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.presenter.CategorySearchPresenter;
import com.sankuai.meituan.retail.util.RecyclerAnimations;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;

public class CategorySearchResultFragment extends RetailMVPFragment<CategorySearchPresenter> implements CategoryPickerContract.CategoryPickerView {
    /**
     * Read by the PatchProxy guard at the top of most methods here. When PatchProxy.isSupport
     * reports a replacement, accessDispatch runs in its place and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned by ButterKnife.bind in initViews and cleared again by unbind. Any code that touches
     * these fields must run between those two points.
     */
    @BindView(R.id.categoryList)
    public RecyclerView mCategoryList;

    /**
     * Bar that holds the commit button. setupCommitButton and hideLoading set it to VISIBLE, and
     * dismissDialog sets it to GONE.
     */
    @BindView(R.id.commitLayout)
    public RelativeLayout mCommitLayout;

    @BindView(R.id.commit_btn)
    public Button mCommitButton;

    /**
     * Click handler for the commit button. As an inner class it reaches the fragment's presenter
     * through CategorySearchResultFragment.this.
     */
    private final class CommitClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private CommitClickListener() {
            // The guard receives the enclosing fragment as its only argument, because that is the
            // hidden constructor parameter of an inner class.
            Object[] objArr = {CategorySearchResultFragment.this};
            ChangeQuickRedirect changeQuickRedirect2 = CommitClickListener.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4a6189b7a624a46b9be95b23c9fb70df", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4a6189b7a624a46b9be95b23c9fb70df");
            }
        }

        @Override
        public final void onClick(View view) {
            // Opens the category report page from the presenter's view, if it is still attached to an activity
            BasePresenter2 presenter = (CategorySearchPresenter) CategorySearchResultFragment.this.getPresenter();
            // This guard uses the presenter's own redirect field with the presenter as target. A
            // replacement registered on the presenter therefore takes over the whole click.
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = CategorySearchPresenter.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, presenter, changeQuickRedirect2, false, "80d55b7dbacb172c4299d55bbcc02578", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, presenter, changeQuickRedirect2, false, "80d55b7dbacb172c4299d55bbcc02578");
            } else if (presenter.view != null && ((CategoryPickerContract.CategoryPickerView) presenter.view).getPageActivity() != null) {
                // The route is built by MemoryGcHook.createRoute on the shared WmRouterHelper
                // instance. It is then navigated with the page activity as the starting context.
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/commodity/category/report/select").navigate(((CategoryPickerContract.CategoryPickerView) presenter.view).getPageActivity());
            }
        }
    }

    static {
        Paladin.record(-2641950641487107905L);
    }

    @Override
    public final void initViews(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eaaf9d105d3f4be6e6a65438d14d4515", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eaaf9d105d3f4be6e6a65438d14d4515");
            return;
        }
        super.initViews(view);
        ButterKnife.bind(this, view);
        setupViews();
    }

    /**
     * Prepares the list first and then the commit bar. Each step touches only its own bound views.
     */
    private void setupViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5b4932bb12b7fc45fb0ea02d52b16b15", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5b4932bb12b7fc45fb0ea02d52b16b15");
            return;
        }
        setupCategoryList();
        setupCommitButton();
    }

    private void setupCategoryList() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a35f503248abf76e50a4153878b8265a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a35f503248abf76e50a4153878b8265a");
            return;
        }
        // Passes the list to RecyclerAnimations.disableAnimations, then gives it a vertical
        // LinearLayoutManager. The list has no adapter until the presenter calls setAdapter.
        RecyclerAnimations.disableAnimations(this.mCategoryList);
        this.mCategoryList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void setupCommitButton() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8a8a458e75da289b63c8768ce206fca9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8a8a458e75da289b63c8768ce206fca9");
            return;
        }
        // The bar is made visible at setup, before any result arrives. A fresh CommitClickListener
        // replaces any listener the button had before.
        this.mCommitLayout.setVisibility(View.VISIBLE);
        this.mCommitButton.setOnClickListener(new CommitClickListener());
    }

    @Override
    public final FragmentActivity getPageActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c4f93e193751c504534816039673d6f5", 4611686018427387904L)) {
            return (FragmentActivity) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c4f93e193751c504534816039673d6f5");
        }
        return getActivity();
    }

    @Override
    public final void setAdapter(RecyclerView.Adapter adapter) {
        Object[] objArr = {adapter};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "41184cba927613948564309a64c83e57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "41184cba927613948564309a64c83e57");
            return;
        }
        this.mCategoryList.setAdapter(adapter);
    }

    @Override
    public final void hideLoading() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e57dfcf84d85c8101d3123db75188e3f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e57dfcf84d85c8101d3123db75188e3f");
            return;
        }
        this.mCommitLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void dismissDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7c83f4909def835ca7f9e00f4fd8d943", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7c83f4909def835ca7f9e00f4fd8d943");
            return;
        }
        this.mCommitLayout.setVisibility(View.GONE);
    }

    @Override
    public final void showCategory(CategoryValue categoryValue) {
        Object[] objArr = {categoryValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ca372b11db15d29fa71d4d4c58fd84e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ca372b11db15d29fa71d4d4c58fd84e5");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("category", (Parcelable) categoryValue);
        getActivity().setResult(-1, intent);
        getActivity().finish();
    }

    @Override
    public final int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6760a47598d8db9e35fa46ea598756dc", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6760a47598d8db9e35fa46ea598756dc")).intValue();
        }
        return Paladin.trace(R.layout.retail_product_category_search_result_fragment);
    }

    @Override
    public final PresenterProvider2<CategorySearchPresenter> createPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "46b2e296379e092e0451d4a00e08327c", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "46b2e296379e092e0451d4a00e08327c");
        }
        return new PresenterProvider2<CategorySearchPresenter>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final CategorySearchPresenter getPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dab4431a29646e2c8184d768500e5b95", 4611686018427387904L)) {
                    return (CategorySearchPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dab4431a29646e2c8184d768500e5b95");
                }
                return new CategorySearchPresenter();
            }

            private CategorySearchPresenter newPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "dab4431a29646e2c8184d768500e5b95", 4611686018427387904L)) {
                    return (CategorySearchPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "dab4431a29646e2c8184d768500e5b95");
                }
                return new CategorySearchPresenter();
            }
        };
    }

    @Override
    public final LifecycleOwner getLifecycleOwner() {
        return this;
    }
}
