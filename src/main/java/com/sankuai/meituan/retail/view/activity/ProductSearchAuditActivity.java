/*
 * Searches products under audit by keyword and shows one of five sections at a time: results,
 * search history, an empty view, a network error or a service error. Each text change in the
 * search bar stores the trimmed keyword in currentWords and asks SearchPresenter to search, and
 * the presenter answers through searchSuccess or searchFail. The audit list's empty callback then
 * picks history or the empty view depending on whether a keyword is set. Cancel events from
 * ProductAuditAdapter show a progress dialog and, on success, re-run the search after a delay
 * posted on the shared main-thread handler.
 */
package com.sankuai.meituan.retail.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.meituan.android.paladin.Paladin;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.widget.TagClickListener;
import com.sankuai.meituan.retail.common.widget.actionbar.SearchBar;
import com.sankuai.meituan.retail.common.widget.actionbar.SearchListener;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.contract.SearchRecordContract;
import com.sankuai.meituan.retail.domain.bean.LabelCount;
import com.sankuai.meituan.retail.domain.bean.SearchRecordItemBean;
import com.sankuai.meituan.retail.domain.model.ModelConfig2;
import com.sankuai.meituan.retail.presenter.SearchPresenter;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.adpter.ClearSearchRecordAdapter;
import com.sankuai.meituan.retail.view.adpter.ProductAuditAdapter;
import com.sankuai.meituan.retail.view.adpter.ProductAuditStateAdapter;
import com.sankuai.meituan.retail.view.adpter.SearchRecordAdapter;
import com.sankuai.meituan.retail.view.ProductSearchBar;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view and as the audit rows' callback, so both search results and cancel
 * results arrive here.
 */
public class ProductSearchAuditActivity extends RetailMVPActivity<SearchPresenter> implements SearchRecordContract.SearchRecordView, ProductAuditAdapter.AuditCallback {
    public EditText searchBarET;
    public View netError;
    public View serviceError;
    /**
     * Trimmed keyword, or "" when the field is null, empty or only whitespace; an empty value
     * makes an empty result show history instead of the empty view.
     */
    public String currentWords = "";
    public View emptyView;
    public EmptyRecyclerView auditList;
    public RecyclerView recordList;
    public DefaultMultiTypeAdapter auditListAdapter = new DefaultMultiTypeAdapter();
    public DefaultMultiTypeAdapter recordListAdapter = new DefaultMultiTypeAdapter();
    /**
     * One shared instance, appended as the last history row, which ClearSearchRecordAdapter draws
     * as the clear-history entry.
     */
    public ModelConfig2 bottomTitleItem = new ModelConfig2();
    /**
     * Reused for every history refresh; it is cleared before being refilled.
     */
    public List<Object> searchRecordList = new ArrayList<>();
    /**
     * Runs delayed searches on the main thread; onDestroy drops anything still pending.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public ProductSearchAuditActivity() {
    }

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_activity_product_audit_search);
    }

    @Override
    public PresenterProvider2<SearchPresenter> getPresenterFactory() {
        return new PresenterProvider2<SearchPresenter>() {
            @Override
            public SearchPresenter getPresenter() {
                // The network tag of this activity is handed to the presenter it builds.
                return new SearchPresenter(ProductSearchAuditActivity.this.getNetWorkTag());
            }
        };
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // All views must be found before any search runs, because the show methods call
        // hideAllView, which dereferences every section view.
        this.initErrorLayout();
        this.initSearchBar();
        this.initRecordList();
        this.initAuditList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Searches on every resume, not just on first start, so results are refreshed when the
        // user comes back to this screen.
        this.search();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a search still waiting from delaySearch so it cannot run after the activity is
        // gone.
        this.handler.removeCallbacksAndMessages(null);
    }

    private void initErrorLayout() {
        this.netError = this.findViewById(R.id.net_error_layout);
        this.serviceError = this.findViewById(R.id.service_error_layout);
        // Both retry buttons repeat the search with the current keyword.
        this.findViewById(R.id.net_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductSearchAuditActivity.this.search();
            }
        });
        this.findViewById(R.id.service_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProductSearchAuditActivity.this.search();
            }
        });
    }

    private void initSearchBar() {
        // The field may be absent, so every use of searchBarET is null-checked.
        this.searchBarET = this.getSearchBarET();
        if (this.searchBarET != null) {
            // Input is capped at 30 characters.
            this.searchBarET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            this.searchBarET.setFocusable(true);
            this.searchBarET.setFocusableInTouchMode(true);
            this.searchBarET.requestFocus();
        }

    }

    private void initAuditList() {
        this.emptyView = this.findViewById(R.id.search_audit_product_empty);
        this.auditList = (EmptyRecyclerView) this.findViewById(R.id.search_audit_product_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.auditList.setLayoutManager(layoutManager);
        this.auditList.setEmptyCallback(new EmptyRecyclerView.EmptyCallback() {
            @Override
            public void onEmptyChanged(EmptyRecyclerView view, boolean empty) {
                // No results: show the search history when there is no keyword, otherwise the empty view
                if (empty) {
                    if (TextUtils.isEmpty(ProductSearchAuditActivity.this.currentWords)) {
                        ProductSearchAuditActivity.this.showRecordList();
                    } else {
                        ProductSearchAuditActivity.this.showEmptyView();
                    }
                } else {
                    ProductSearchAuditActivity.this.showAuditList();
                }

            }
        });
        // Rows are dispatched by item class: WmProductSpuVo items use the audit adapter, which
        // gets this activity as its callback, and LabelCount items use the state adapter.
        this.auditListAdapter.registerViewType(WmProductSpuVo.class, new ProductAuditAdapter(this, this, "c_ixvoza_online_e_9kfxphk0"));
        this.auditListAdapter.registerViewType(LabelCount.class, new ProductAuditStateAdapter());
        this.auditList.setAdapter(this.auditListAdapter);
    }

    private void initRecordList() {
        this.recordList = (RecyclerView) this.findViewById(R.id.record_list);
        SearchRecordAdapter recordHisAdapter = new SearchRecordAdapter();
        recordHisAdapter.setClickListener(new TagClickListener<SearchRecordItemBean>() {
            @Override
            public void onTagClick(View view, @Nullable SearchRecordItemBean data) {
                // Copies the tapped record into the search field; no search is started from this
                // listener directly.
                if (data != null && ProductSearchAuditActivity.this.searchBarET != null) {
                    ProductSearchAuditActivity.this.searchBarET.setText(data.record);
                }

            }
        });
        ClearSearchRecordAdapter clearRecordHisAdapter = new ClearSearchRecordAdapter();
        clearRecordHisAdapter.setClickListener(new TagClickListener<ModelConfig2>() {
            @Override
            public void onTagClick(View view, @Nullable ModelConfig2 config) {
                // Clears stored records, then redraws history; if the presenter then returns no
                // records, showRecordList leaves every section hidden.
                ProductSearchAuditActivity.this.getPresenter().clearRecords();
                ProductSearchAuditActivity.this.showRecordList();
            }
        });
        this.recordListAdapter.registerViewType(SearchRecordItemBean.class, recordHisAdapter);
        this.recordListAdapter.registerViewType(ModelConfig2.class, clearRecordHisAdapter);
        this.recordList.setAdapter(this.recordListAdapter);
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
    public SearchBar createSearchBar() {
        ProductSearchBar searchBar = new ProductSearchBar(this);
        searchBar.hintRes = R.string.retail_product_audit_search_hint;
        searchBar.scanEnabled = false;
        searchBar.searchListener = new SearchListener() {
            @Override
            public void onTextChanged(@Nullable String content) {
                // Trims the text, so "  shoe " becomes "shoe" and "   " becomes ""; each change
                // searches right away with no delay.
                ProductSearchAuditActivity.this.currentWords = TextUtils.isEmpty(content) ? "" : content.trim();
                ProductSearchAuditActivity.this.search();
            }

            @Override
            public void onSearch(String content) {
            }
        };
        return searchBar;
    }

    private void search() {
        // An empty keyword is still sent, so the presenter decides what an empty search returns.
        this.getPresenter().search(this.currentWords);
    }

    private void delaySearch() {
        // Waits 1000 ms before searching again after a successful cancel.
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ProductSearchAuditActivity.this.search();
            }
        }, 1000L);
    }

    @Override
    public void searchSuccess(List<Object> data) {
        // The list is made visible before its items are set, so the empty callback can still
        // switch to history or the empty view if the data is empty.
        this.showAuditList();
        this.auditListAdapter.setItems(data);
    }

    @Override
    public void searchFail(int errNo) {
        // errNo 0 shows the network error layout; any other value, for example 3, shows the
        // service error layout.
        if (errNo == 0) {
            this.showNetErrorLayout();
        } else {
            this.showServiceErrorLayout();
        }

    }

    /**
     * Keeps the sections mutually exclusive and also dismisses any progress dialog, so every show
     * method closes a dialog opened by cancelStart.
     */
    private void hideAllView() {
        this.netError.setVisibility(View.GONE);
        this.serviceError.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.GONE);
        this.recordList.setVisibility(View.GONE);
        this.auditList.setVisibility(View.GONE);
        this.hiddenProgressDialog();
    }

    @Override
    public void showRecordList() {
        this.hideAllView();
        // Records are fetched from the presenter on every call, not cached here.
        List<SearchRecordItemBean> recordList = this.getPresenter().getRecords();
        // With no records nothing is made visible, not even the clear row.
        if (!CollectionUtils2.isEmpty(recordList)) {
            this.searchRecordList.clear();
            this.searchRecordList.addAll(recordList);
            // The clear row goes last, so two records give a three-item list.
            this.searchRecordList.add(this.bottomTitleItem);
            this.recordListAdapter.setItems(this.searchRecordList);
            this.recordList.setVisibility(View.VISIBLE);
        }

    }

    private void showAuditList() {
        this.hideAllView();
        this.auditList.setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        this.hideAllView();
        this.emptyView.setVisibility(View.VISIBLE);
    }

    private void showNetErrorLayout() {
        this.hideAllView();
        this.netError.setVisibility(View.VISIBLE);
    }

    private void showServiceErrorLayout() {
        this.hideAllView();
        this.serviceError.setVisibility(View.VISIBLE);
    }

    @Override
    public void cancelStart() {
        // The dialog stays up until a cancel result or a later view switch hides it.
        this.showProgressDialog();
    }

    @Override
    public void cancelCallBackSuccess() {
        this.hiddenProgressDialog();
        // The dialog is hidden at once, but the list refreshes only when the delayed search
        // finishes.
        this.delaySearch();
    }

    @Override
    public void cancelCallBackFail(int errNo) {
        // A failed cancel uses the same errNo mapping as a failed search, replacing the list with
        // an error layout.
        this.searchFail(errNo);
    }

    @Override
    public void hideDialog() {
        this.hiddenProgressDialog();
    }
}
