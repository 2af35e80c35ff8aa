/*
 * Drives a four-level category browser. When a view attaches, it gives the view one adapter per
 * tree depth and installs a click listener on each, using a view-supplied listener where there is
 * one. It then loads the tree through PresenterManager, and CategoryLoadCallback fills the
 * top-level adapter. Clicking an item at one depth pushes that item's subCategory list to the pane
 * below it and hides the panes further down. The adapters are state shared by the listeners and
 * the callback, and the view must be attached before loadCategoryTree runs, because that method
 * casts the view.
 */
package com.sankuai.meituan.retail.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.CategoryListContract;
import com.sankuai.meituan.retail.CategoryListContract.CategoryListView;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.UseCase.PresenterCallback;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.domain.bean.CategoryTreeValue;
import com.sankuai.meituan.retail.domain.usecase.CategoryListUseCase;
import com.sankuai.meituan.retail.domain.usecase.CategoryListUseCase.CategoriesRequest;
import com.sankuai.meituan.retail.domain.usecase.CategoryListUseCase.CategoriesResult;
import com.sankuai.meituan.retail.view.adapter.CategoryAdapter;

import java.util.ArrayList;

public final class CategoryPresenter2 extends BasePresenter2 implements CategoryListContract.CategoryListPresenter {
    static {
        Paladin.record(5313327166127041198L);
    }

    /**
     * One adapter per depth. They are created with the presenter and live as long as it does, so
     * calling attachView again rebinds the same instances and keeps their data and selection.
     */
    public CategoryAdapter level1Adapter = new CategoryAdapter();
    public CategoryAdapter level2Adapter = new CategoryAdapter();
    public CategoryAdapter level3Adapter = new CategoryAdapter();
    public CategoryAdapter level4Adapter = new CategoryAdapter();

    /**
     * The same use case instance is passed to PresenterManager on every load.
     */
    public CategoryListUseCase categoryUseCase = new CategoryListUseCase();

    /**
     * Default top-level listener. It marks the row and shows its children in the category pane. It
     * hides the search-result and appended panes so that lists from an earlier, deeper selection
     * do not stay on screen.
     */
    public CategoryAdapter.ItemClickListener level1Listener = new CategoryAdapter.ItemClickListener() {
        @Override
        public final void onItemClick(View view, CategoryAdapter adapter, int position, final CategoryTreeValue data) {
            level1Adapter.setSelectedPosition(position);
            level1Adapter.useFullWidth();
            ArrayList<CategoryTreeValue> categories = data.subCategory;
            ((CategoryListView) CategoryPresenter2.this.view).showCategories(true, categories);
            ((CategoryListView) CategoryPresenter2.this.view).showSearchResult(false, null);
            ((CategoryListView) CategoryPresenter2.this.view).appendCategories(false, null);
        }
    };

    /**
     * Default second-level listener. The children go into the search-result pane, and only the
     * appended pane is hidden, because the category pane still holds this level.
     */
    public CategoryAdapter.ItemClickListener level2Listener = new CategoryAdapter.ItemClickListener() {
        @Override
        public final void onItemClick(View view, CategoryAdapter adapter, int position, final CategoryTreeValue data) {
            level2Adapter.setSelectedPosition(position);
            level2Adapter.useFullWidth();
            ArrayList<CategoryTreeValue> categories = data.subCategory;
            ((CategoryListView) CategoryPresenter2.this.view).showSearchResult(true, categories);
            ((CategoryListView) CategoryPresenter2.this.view).appendCategories(false, null);
        }
    };

    /**
     * Default third-level listener. It appends the children to the appended pane and leaves the
     * panes above it unchanged.
     */
    public CategoryAdapter.ItemClickListener level3Listener = new CategoryAdapter.ItemClickListener() {
        @Override
        public final void onItemClick(View view, CategoryAdapter adapter, int position, final CategoryTreeValue data) {
            level3Adapter.setSelectedPosition(position);
            level3Adapter.useFullWidth();
            ArrayList<CategoryTreeValue> categories = data.subCategory;
            ((CategoryListView) CategoryPresenter2.this.view).appendCategories(true, categories);
        }
    };

    /**
     * Fourth-level items have no children to show, so a click only moves the selection.
     */
    public CategoryAdapter.ItemClickListener level4Listener = new CategoryAdapter.ItemClickListener() {
        @Override
        public final void onItemClick(View view, CategoryAdapter adapter, int position, final CategoryTreeValue data) {
            level4Adapter.setSelectedPosition(position);
        }
    };

    @Override
    public final void attachView(ViewHost view, @Nullable Bundle savedInstanceState) {
        // The superclass call runs first so that the view field is set before bindAdapters and
        // loadCategoryTree cast it.
        super.attachView(view, savedInstanceState);
        bindAdapters();
        loadCategoryTree();
    }

    private void bindAdapters() {
        ((CategoryListView) view).setAdapter(level1Adapter);
        ((CategoryListView) view).setSecondaryAdapter(level2Adapter);
        ((CategoryListView) view).setLeafAdapter(level3Adapter);
        ((CategoryListView) view).setFooterAdapter(level4Adapter);
        // Listeners are installed after the adapters are handed to the view. The method sets
        // listener fields and returns nothing.
        getView();
    }

    // A listener supplied by the view takes precedence over the default one.
    private void getView() {
        CategoryAdapter.ItemClickListener customizedHeaderListener = ((CategoryListView) view).getHeaderHolder();
        level1Adapter.listener = customizedHeaderListener == null ? level1Listener : customizedHeaderListener;

        // The second-level adapter takes the view's leaf holder, and the third-level adapter takes
        // its secondary holder.
        CategoryAdapter.ItemClickListener customizedLeafListener = ((CategoryListView) view).getLeafHolder();
        level2Adapter.listener = customizedLeafListener == null ? level2Listener : customizedLeafListener;

        CategoryAdapter.ItemClickListener customizedSecondaryListener = ((CategoryListView) view).getSecondaryHolder();
        level3Adapter.listener = customizedSecondaryListener == null ? level3Listener : customizedSecondaryListener;

        CategoryAdapter.ItemClickListener customizedFooterListener = ((CategoryListView) view).getFooterHolder();
        level4Adapter.listener = customizedFooterListener == null ? level4Listener : customizedFooterListener;
    }

    @Override
    public final void loadCategoryTree() {
        ((CategoryListView) this.view).showLoading(true);
        // The spinner is turned on before the request, and the view's page title becomes the
        // request parameter.
        CategoriesRequest params = new CategoriesRequest(((CategoryListView) this.view).getPageTitle());
        // The result arrives asynchronously through CategoryLoadCallback, which reads the view
        // again at that time.
        PresenterManager.getInstance().attach(categoryUseCase,
                params,
                new CategoryLoadCallback()
        );
    }

    /**
     * An inner class, so it sees the presenter's current view and adapters rather than copies
     * taken when the request was made.
     */
    private final class CategoryLoadCallback implements PresenterCallback {

        @Override
        public final void onResult(@NonNull Object data) {
            CategoriesResult res = (CategoriesResult) data;
            ArrayList<CategoryTreeValue> categories = res.categories;
            // The view may have been detached before the result arrives. In that case both the
            // spinner update and the adapter update are skipped.
            if (view != null) {
                ((CategoryListView) view).showLoading(false);
                level1Adapter.setCategories(categories);
            }
        }

        @Override
        public final void onComplete() {
            // The completion path hides the spinner and asks the view to clear its categories,
            // again only while a view is attached.
            if (view != null) {
                ((CategoryListView) view).showLoading(false);
                ((CategoryListView) view).clearCategories();
            }
        }
    }
}
