/*
 * A product search screen where the user types a keyword or scans a code. A presenter, picked from
 * intent extras, runs each search and supplies the result adapter, then calls back through the
 * ProductView methods to switch the screen between list, not-found, error and loading states.
 * Views are bound in onActivityCreated, and onPresenterCreated relies on contentRV already being
 * bound when it sets the adapter and passes the intent to the presenter. Confirm returns the
 * presenter's products as the activity result under "key_new_selected".
 */
package com.sankuai.meituan.retail.view;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.widget.actionbar.SearchBar;
import com.sankuai.meituan.retail.common.widget.actionbar.SearchListener;
import com.sankuai.meituan.retail.common.widget.recyclerview.ListDividerDecoration;
import com.sankuai.meituan.retail.presenter.AbstractProductSelectPresenter;
import com.sankuai.meituan.retail.presenter.MissProductSearchPresenter;
import com.sankuai.meituan.retail.presenter.ProductListContract2;
import com.sankuai.meituan.retail.presenter.ProductSearchPresenter;
import com.sankuai.meituan.retail.presenter.ProductSearchPresenter2;
import com.sankuai.meituan.retail.presenter.ProductSearchPresenter3;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class SearchActivity extends RetailMVPActivity<AbstractProductSelectPresenter> implements
        ProductListContract2.ProductView {

    /**
     * Request code passed to the scan screen and matched again in onActivityResult.
     */
    public static final int REQUEST_SCAN = 1001;

    public ProductSearchBar searchBarWithScan; //搜索框
    public RecyclerView contentRV;
    public TextView confirmTV;
    public TextView notFoundTV;
    public TextView notFoundTipTV;
    public Group errorGroup;
    public ProgressBar progressBar;
    public Group listGroup;
    public PullToRefreshView pullToRefreshView;
    /**
     * Read from the "key_is_new_create" extra. It turns footer load-more on, shows the extra
     * not-found tip, and chooses ProductSearchPresenter2 over MissProductSearchPresenter.
     */
    public boolean isNewCreate;

    static {
        Paladin.record(-1395738466251884523L);
    }

    @Override
    public boolean isNewTheme() {
        return true;
    }

    @Override
    public boolean showSearchBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_product_search);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read before the pull-to-refresh setup below, which passes it to setFooterRefreshale.
        isNewCreate = getIsNewCreate();
        //搜索框获取焦点
        EditText searchET = getSearchBarET();
        if (searchET != null) {
            searchET.setFocusable(true);
            searchET.setFocusableInTouchMode(true);
            searchET.requestFocus();
        }
        contentRV = (RecyclerView) findViewById(R.id.rv_search_result);
        contentRV.addItemDecoration(new ListDividerDecoration(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        contentRV.setLayoutManager(layoutManager);
        confirmTV = findViewById(R.id.tv_confirm);
        notFoundTV = findViewById(R.id.tv_not_found);
        notFoundTipTV = findViewById(R.id.tv_not_found_tip);
        errorGroup = findViewById(R.id.group_error);
        progressBar = findViewById(R.id.pb_loading);
        listGroup = findViewById(R.id.group_content);
        pullToRefreshView = findViewById(R.id.pull_to_refresh);
        // Pull-down refresh is off, so only footer load-more remains, and it asks the presenter to
        // refresh.
        pullToRefreshView.setHeaderRefreshable(false);
        pullToRefreshView.setFooterRefreshale(isNewCreate);
        pullToRefreshView.setOnFooterRefreshListener(new PullToRefreshView.FooterRefreshListener() {
            @Override
            public void onFooterRefresh(PullToRefreshView view) {
                if (getPresenter() != null) {
                    getPresenter().refresh();
                }
            }
        });

        confirmTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until a presenter exists, tapping confirm does nothing and the screen stays
                // open.
                if (getPresenter() != null) {
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("key_new_selected", getPresenter().getProducts());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        //重试
        findViewById(R.id.tv_search_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry clears the error and not-found states, then runs the search again with the
                // text currently in the box.
                resetView();
                getPresenter().handleKeyword(getSearchBarET().getText().toString());
            }
        });
        // Must run after notFoundTV and notFoundTipTV are bound above.
        setSearchNotFoundTips();
    }


    @Override
    public void onPresenterCreated() {
        super.onPresenterCreated();
        // The presenter owns the result adapter and exposes it through getView.
        contentRV.setAdapter(getPresenter().getView());
        getPresenter().handleIntent(getIntent());
    }

    @Override
    public void setSearchKeywords(String keyword) {
        if (getSearchBarET() != null) {
            getSearchBarET().setText(keyword);
        }
    }


    @Override
    public void onGetBottomTip(int selectedCount) {
        confirmTV.setText(getString(R.string.retail_product_confirm_select, selectedCount));
    }


    @Override
    public void showNotFoundView() {
        listGroup.setVisibility(View.GONE);
        notFoundTV.setVisibility(View.VISIBLE);
        // The extra tip is shown only in new-create mode.
        notFoundTipTV.setVisibility(isNewCreate ? View.VISIBLE : View.GONE);
        errorGroup.setVisibility(View.GONE);
    }

    @Override
    public void disableFooterRefresh() {
        if (pullToRefreshView != null) {
            pullToRefreshView.setFooterRefreshale(false);
        }
    }

    @Override
    public void stopFooterRefresh() {
        // The footer is reset only when a load-more is actually running.
        if (pullToRefreshView != null && pullToRefreshView.isFooterRefreshing()) {
            pullToRefreshView.resetFooter();
        }
    }

    @Override
    public void showSearchErrorView() {
        listGroup.setVisibility(View.GONE);
        notFoundTV.setVisibility(View.GONE);
        notFoundTipTV.setVisibility(View.GONE);
        errorGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void toggleLoading(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        // Besides toggling the progress bar, this also ends any header refresh still in progress.
        if (pullToRefreshView != null && pullToRefreshView.isHeaderRefreshing()) {
            pullToRefreshView.resetHeader();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (searchBarWithScan != null) {
            searchBarWithScan.onDestroy();
        }
    }

    @Override
    public SearchBar createSearchBar() {
        searchBarWithScan = new ProductSearchBar(this);
        searchBarWithScan.hintRes = R.string.retail_product_search_hint;
        // Every text change clears the error and not-found states and starts a new search.
        // onSearch is left empty, so results come from typing rather than submitting.
        searchBarWithScan.searchListener = new SearchListener() {
            @Override
            public void onTextChanged(@Nullable String keyword) {
                resetView();
                getPresenter().handleKeyword(keyword);
            }

            @Override
            public void onSearch(String keyword) {

            }
        };
        // The scan button opens the scanner, and the scanned code comes back through
        // onActivityResult.
        searchBarWithScan.scanClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jump2Scan();
            }
        };
        return searchBarWithScan;
    }

    private void jump2Scan() {
        // The scan result is delivered under REQUEST_SCAN.
        FoodUtil.jumpScanActivity(this, 2, REQUEST_SCAN);
    }

    public void resetView() {
        errorGroup.setVisibility(View.GONE);
        notFoundTV.setVisibility(View.GONE);
        notFoundTipTV.setVisibility(View.GONE);
        // Turns footer load-more back on after disableFooterRefresh may have switched it off, but
        // only in new-create mode.
        pullToRefreshView.setFooterRefreshale(isNewCreate);
    }

    @Override
    public long getTabId() {
        if (getIntent() != null) {
            // Returns 0 when the extra is missing or there is no intent.
            return getIntent().getLongExtra("key_search_tab_id", 0);
        }
        return 0;
    }

    @Override
    public void showListView() {
        listGroup.setVisibility(View.VISIBLE);
        errorGroup.setVisibility(View.GONE);
        notFoundTV.setVisibility(View.GONE);
        notFoundTipTV.setVisibility(View.GONE);
    }

    @Override
    public void hideListView() {
        // INVISIBLE keeps the list's layout space, whereas the other state methods use GONE.
        listGroup.setVisibility(View.INVISIBLE);
    }

    @Override
    public FragmentActivity getActivity() {
        return this;
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // afterActivityResult is called on both the early-return path and the normal path, so it
        // always pairs with this call.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK) {
            if (null == data || null == data.getExtras()) {
                PrivacyAspect.afterActivityResult();
                return;
            }
            // The scanned code from the "upcCode" extra is put into the search box as the keyword.
            String barCode = data.getStringExtra("upcCode");
            setSearchKeywords(barCode);
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public PresenterProvider2<AbstractProductSelectPresenter> getPresenterFactory() {
        return new PresenterProvider2() {
            @Override
            public BasePresenter2 getPresenter() {
                // The checks run in order. fromPage 2 gives ProductSearchPresenter and 3 gives
                // ProductSearchPresenter3. Any other value falls back to isNewCreate: true gives
                // ProductSearchPresenter2 and false gives MissProductSearchPresenter. For example,
                // with a missing page extra (-1) and isNewCreate true, the result is
                // ProductSearchPresenter2.
                return isFromCube() ? new ProductSearchPresenter() :
                        isFromRubik() ? new ProductSearchPresenter3() :
                                isNewCreate ? new ProductSearchPresenter2()
                                        : new MissProductSearchPresenter();
            }
        };
    }

    public boolean getIsNewCreate() {
        // Defaults to true when the extra is absent, but is false when there is no intent at all.
        return getIntent() != null && getIntent().getBooleanExtra("key_is_new_create", true);
    }

    public boolean isFromRubik() {
        return fromPage() == 3;
    }

    public boolean isFromCube() {
        return fromPage() == 2;
    }


    public int fromPage() {
        if (getIntent() != null) {
            // A missing extra gives -1, which is treated as neither the cube nor the rubik source.
            return getIntent().getIntExtra("key_from_page", -1);
        }
        return -1;
    }

    public void setSearchNotFoundTips() {
        // Only the cube source replaces the not-found texts; every other source keeps the texts
        // set in the layout.
        if (isFromCube()) {
            notFoundTV.setText(R.string.retail_product_search_not_found_cube);
            notFoundTipTV.setText(R.string.retail_product_search_not_found_tip_cube);
        }
    }
}
