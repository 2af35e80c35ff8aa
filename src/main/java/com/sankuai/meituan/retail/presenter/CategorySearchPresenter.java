/*
 * Runs a category search screen. Attaching a view installs a result adapter whose selection
 * callback passes the chosen category back to the view, then subscribes to search results held by
 * a ViewModel scoped to the page activity. Each result is bound to the adapter and decides whether
 * the view hides its loading state or dismisses its dialog. The inherited view field is cast to
 * CategoryPickerView everywhere, so attachView must run before the other calls.
 */
package com.sankuai.meituan.retail.presenter;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.common.utils.CollectionUtils;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.CategoryPickerContract.CategoryPickerPresenter;
import com.sankuai.meituan.retail.CategoryPickerContract.CategoryPickerView;
import com.sankuai.meituan.retail.domain.bean.CategoryTreeBySearchValue;
import com.sankuai.meituan.retail.domain.bean.CategoryTreeValue;
import com.sankuai.meituan.retail.domain.viewmodel.ProductCategorySearchModel;
import com.sankuai.meituan.retail.view.adapter.CategorySearchResultAdapter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;

/**
 * 搜索页面Presenter
 */
public final class CategorySearchPresenter extends BasePresenter2 implements CategoryPickerPresenter {
    static {
        Paladin.record(568516816202661478L);
    }

    /**
     * Created with the presenter, so it already exists when the view is attached and receives its
     * listener.
     */
    public CategorySearchResultAdapter adapter = new CategorySearchResultAdapter();

    private final class CategorySelectListener implements CategorySearchResultAdapter.SelectionListener {

        private CategorySelectListener() {
        }

        @Override
        public final void onCategorySelected(CategoryTreeValue category) {
            ((CategoryPickerView) view).showCategory(category);
        }
    }

    /**
     * super.attachView must come first because it sets the view field that the next two calls cast
     * and use.
     */
    private void setupView(CategoryPickerView view, @Nullable Bundle savedInstanceState) {
        super.attachView(view, savedInstanceState);
        getView();
        observeSearchResult();
    }

    private void getView() {
        adapter.selectionListener = new CategorySelectListener();
        ((CategoryPickerView) view).setAdapter(adapter);
    }

    private void observeSearchResult() {
        CategoryPickerView pickerView = (CategoryPickerView) view;
        // The ViewModel is scoped to the activity, so anything in that activity using
        // ProductCategorySearchModel shares this result stream; LiveData stops delivering once the
        // view's lifecycle owner is destroyed.
        ViewModelProviders.of(pickerView.getPageActivity())
                .get(ProductCategorySearchModel.class)
                .getCategorySearchResult()
                .observe(pickerView.getLifecycleOwner(), new SearchResultObserver());
    }

    @Override
    public final void attachView(ViewHost host, @Nullable Bundle savedInstanceState) {
        // A host that is not a CategoryPickerView fails here with a ClassCastException.
        setupView((CategoryPickerView) host, savedInstanceState);
    }

    @Override
    public final void loadCategories() {
        // Does nothing before a view is attached or when the view has no activity.
        if (view != null && ((CategoryPickerView) view).getPageActivity() != null) {
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/commodity/category/report/select").start(((CategoryPickerView) view).getPageActivity());
        }
    }

    private final class SearchResultObserver implements Observer<CategoryTreeBySearchValue> {

        private SearchResultObserver() {
        }

        private void handleSearchResult(@Nullable CategoryTreeBySearchValue categorySearchValue) {
            if (adapter != null && categorySearchValue != null) {
                // The adapter is bound even when the view is already gone, using the keyword
                // carried in the result.
                adapter.bindSearchResult(categorySearchValue.keyword, categorySearchValue);
            }
            if (view == null) {
                return;
            }
            // A null result or an empty searchList only hides loading; a list with two entries
            // dismisses the dialog instead.
            if (categorySearchValue == null || CollectionUtils.isEmpty(categorySearchValue.searchList)) {
                ((CategoryPickerView) view).hideLoading();
            } else {
                ((CategoryPickerView) view).dismissDialog();
            }
        }

        @Override
        public final void onChanged(@Nullable CategoryTreeBySearchValue categorySearchValue) {
            handleSearchResult(categorySearchValue);
        }
    }
}
