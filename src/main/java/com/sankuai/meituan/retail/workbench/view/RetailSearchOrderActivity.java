/*
 * Drives an order search screen: a custom action bar holds the keyword box, a grid of preset tags
 * sits above a paged order list, and every search is handed to SearchOrderPresenter. Setup is
 * split between onActivityCreated (view binding, the order list, footer paging and the tag grid)
 * and onInitActionBar (the search box and its listeners), and onPresenterCreated asks the
 * presenter for tags. The presenter reports back through the view callbacks: onGetTag fills the
 * grid, onGetOrders replaces or appends list pages, setHeader writes the count line and
 * stopRefresh ends the footer spinner. Searching, tag clicks and the clear icon switch the shared
 * visibility of the tag area, empty view and result list.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.widget.TagClickListener;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.workbench.bean.SearchTagBean;
import com.sankuai.meituan.retail.workbench.presenter.SearchOrderContract;
import com.sankuai.meituan.retail.workbench.presenter.SearchOrderPresenter;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.LinearSpaceItemDecoration;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.baseui.ProgressHost;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@PresenterProvider(value = SearchOrderPresenter.class)
public class RetailSearchOrderActivity extends RetailMVPActivity<SearchOrderPresenter>
        implements SearchOrderContract.IView, ProgressHost {
    /**
     * Static field read by every PatchProxy.isSupport check below; when a check reports support,
     * accessDispatch runs in place of the method and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        PaladinResolver.record("3a9dc5f54105183bdb3b8913537e95b6");
    }

    /**
     * Preset tag area; it is hidden as soon as a search starts and shown again only by the clear
     * icon.
     */
    @BindView(R.id.ll_keyword_layout)
    public LinearLayout mLlKeywordLayout;

    @BindView(R.id.tag_recycler_view)
    public RecyclerView tagRecyclerView;

    /**
     * Disabled while the keyword box is empty; the text watcher in onInitActionBar toggles it.
     */
    private TextView mBtnSearch;

    /**
     * mSearchText, mClearImg and mBtnSearch come from the layout inflated in onInitActionBar, so
     * they stay null if that method gets a null action bar.
     */
    public EditText mSearchText;

    public ImageView mClearImg;

    /**
     * Order list adapter built in initView, carrying the count header as its first row.
     */
    public SearchOrderAdapter mRecycleViewAdapter;

    @BindView(R.id.recycle_view)
    public EmptyRecyclerView mRecyclerView;

    @BindView(R.id.prl_main)
    public PullToRefreshView mRefreshView;

    /**
     * Looked up by id rather than bound, and kept invisible until a search starts so an untouched
     * screen does not show the no-result message.
     */
    private EmptyView mEmptyView;

    /**
     * Count text inside the list header; assigned in createHeaderView and written by setHeader.
     */
    public TextView mTxtOrderListCount;

    @Override
    public int getLayoutId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0843a4f82dc69b2ee9f826073bb3fa63", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0843a4f82dc69b2ee9f826073bb3fa63")).intValue();
        }
        return PaladinResolver.resolve(R.layout.retail_order_activity_search_order);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "54f10b15ef4011e2f5023f0c2dcc2bef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "54f10b15ef4011e2f5023f0c2dcc2bef");
            return;
        }
        // Binding has to come before initView, which uses mRecyclerView, mRefreshView and
        // tagRecyclerView straight away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fbad37fd33772a3d3823e3ca5f031a73", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fbad37fd33772a3d3823e3ca5f031a73");
            return;
        }
        mEmptyView = (EmptyView) findViewById(R.id.refresh_empty);
        mEmptyView.setEmptyTextImage(PaladinResolver.resolve(R.drawable.ic_no_search_order),
                getString(R.string.search_no_data_title));
        mEmptyView.setSubEmptyText(getString(R.string.search_no_data));
        mRecycleViewAdapter = new SearchOrderAdapter(this, getClass().getSimpleName(), 0, this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        View headerView = createHeaderView(mRecyclerView);
        // The header is added before the adapter is attached, so the count row is in place from
        // the first layout.
        mRecycleViewAdapter.addHeaderView(headerView);
        mRecyclerView.setAdapter(mRecycleViewAdapter);
        // The empty view is shown by the list when it has no rows, but is made invisible next so
        // it stays hidden until search() or a tag click makes it visible.
        mRecyclerView.setEmptyCallback(mEmptyView);
        mEmptyView.setVisibility(View.INVISIBLE);
        // Only pull-up paging is enabled; each footer pull asks the presenter for the next page.
        mRefreshView.setHeaderRefreshable(false);
        mRefreshView.setFooterRefreshale(true);
        mRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFooterRefresh(PullToRefreshView pullToRefreshView) {
                if (PatchProxy.isSupport(new Object[]{pullToRefreshView}, this, changeQuickRedirect, false, "0b8dd741a86c58f86870dd944c576e22", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{pullToRefreshView}, this, changeQuickRedirect, false, "0b8dd741a86c58f86870dd944c576e22");
                } else if (RetailSearchOrderActivity.this.getPresenter() != null) {
                    RetailSearchOrderActivity.this.getPresenter().loadMore();
                }
            }
        });

        initTagRV();
    }

    private void initTagRV() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d05e57d43ff82fd2b9c2db47fadc1cb7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d05e57d43ff82fd2b9c2db47fadc1cb7");
            return;
        }
        DefaultMultiTypeAdapter tagAdapter = new DefaultMultiTypeAdapter();
        SearchTagVB searchTagVB = new SearchTagVB();
        searchTagVB.setClickListener(new TagClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onTagClick(View view, @Nullable Object obj) {
                // The cast runs before any check, so the grid may only hand this listener a
                // SearchTagBean or null.
                SearchTagBean searchTagBean = (SearchTagBean) obj;
                if (PatchProxy.isSupport(new Object[]{view, searchTagBean}, this, changeQuickRedirect, false, "48dda10372b7316ae68e18cdd0ba89a8", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view, searchTagBean}, this, changeQuickRedirect, false, "48dda10372b7316ae68e18cdd0ba89a8");
                } else if (searchTagBean != null && !TextUtils.isEmpty(searchTagBean.title)) {
                    if (PatchProxy.isSupport(new Object[]{searchTagBean}, this, changeQuickRedirect, false, "d21ce5ee7ad46afb11a88387dbc666e1", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{searchTagBean}, this, changeQuickRedirect, false, "d21ce5ee7ad46afb11a88387dbc666e1");
                    } else {
                        Map<String, Object> hashMap = new HashMap<>();
                        List<Object> items = tagAdapter.getItems();
                        if (!CollectionUtils2.isEmpty(items)) {
                            // The index sent is the position whose code equals the clicked tag's;
                            // if several tags share a code the last position wins, and if none
                            // matches no index key is sent.
                            for (int i = 0; i < items.size(); i++) {
                                Object obj2 = items.get(i);
                                if ((obj2 instanceof SearchTagBean) && ((SearchTagBean) obj2).code == searchTagBean.code) {
                                    hashMap.put("index", Integer.valueOf(i));
                                }
                            }
                        }
                        hashMap.put("tab_title", searchTagBean.title);
                        AnalyticsHelper.createBuilder("c_shangou_online_e_2deh1d6t", "b_ixvoza_online_e_afqb8kif_mc").addParams(hashMap).sendClick();
                    }
                    // Setting the text fires the text watcher, which enables the search button and
                    // shows the clear icon; the title also becomes the keyword reported by
                    // reportOceanParams.
                    mSearchText.setText(searchTagBean.title);
                    mLlKeywordLayout.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.VISIBLE);
                    if (getPresenter() != null) {
                        // Searches with the tag's own code, unlike search(), which has to look the
                        // code up from the typed text.
                        getPresenter().searchOrders(searchTagBean.title, searchTagBean.code);
                    }
                }
            }
        });
        tagAdapter.registerViewType(SearchTagBean.class, searchTagVB);

        // Four tags a row, the decoration's column count.
        tagRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // Tags are spaced 16dp apart, converted to pixels for this screen's density.
        tagRecyclerView.addItemDecoration(new LinearSpaceItemDecoration(DensityUtils2.dp2px(16.0F), 4, false));
        tagRecyclerView.setAdapter(tagAdapter);
    }

    @Override
    public void onPresenterCreated() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36a485dfc780a6cb17a69d046754048c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36a485dfc780a6cb17a69d046754048c");
            return;
        }
        super.onPresenterCreated();
        // Tags load only once the presenter exists; the result comes back through onGetTag.
        getPresenter().loadTags();
    }

    private View createHeaderView(ViewGroup recyclerView) {
        if (PatchProxy.isSupport(new Object[]{recyclerView}, this, changeQuickRedirect, false, "9bf17e7622a9c3817f17c3ebb6cea351", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{recyclerView}, this, changeQuickRedirect, false, "9bf17e7622a9c3817f17c3ebb6cea351");
        }
        // Passing the list as parent lets the header's layout params resolve, while false leaves
        // attaching the view to the adapter.
        View inflate = LayoutInflater.from(this)
                .inflate(PaladinResolver.resolve(R.layout.retail_order_header_business_statistic), recyclerView, false);
        mTxtOrderListCount = (TextView) inflate.findViewById(R.id.tv_business_statistic);
        return inflate;
    }

    @Override
    public void onInitActionBar(ActionBar actionBar) {
        if (PatchProxy.isSupport(new Object[]{actionBar}, this, changeQuickRedirect, false, "4c541f54571df871c31fcda9f88f71bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{actionBar}, this, changeQuickRedirect, false, "4c541f54571df871c31fcda9f88f71bb");
            return;
        }
        super.onInitActionBar(actionBar);
        // With no action bar the search views are never created and the fields stay null.
        if (actionBar == null) {
            return;
        }
        View inflate = LayoutInflater.from(this)
                .inflate(PaladinResolver.resolve(R.layout.retail_order_view_search_order), null);
        mSearchText = (EditText) inflate.findViewById(R.id.et_search_order_keyword);
        mClearImg = (ImageView) inflate.findViewById(R.id.img_search_order_content_clear);
        mBtnSearch = (TextView) inflate.findViewById(R.id.tv_search);
        // Starts disabled because the box starts empty; afterTextChanged enables it on the first
        // character.
        mBtnSearch.setEnabled(false);

        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (PatchProxy.isSupport(new Object[]{textView, new Integer(i), keyEvent}, this, changeQuickRedirect, false, "017cab6c33754bbb05bf84ad7401539f", 4611686018427387904L)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{textView, new Integer(i), keyEvent}, this, changeQuickRedirect, false, "017cab6c33754bbb05bf84ad7401539f")).booleanValue();
                } else if (TextUtils.isEmpty(mSearchText.getText().toString())) {
                    return false;
                } else {
                    // 3 is EditorInfo.IME_ACTION_SEARCH; the keyboard is hidden before searching
                    // so it does not cover the results, and any other action returns false.
                    if (i == 3) {
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                        }
                        search();
                        return true;
                    }
                    return false;
                }
            }
        });
        mClearImg.setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "45b8015fb0719f32cedbbc3ee12bb6de", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "45b8015fb0719f32cedbbc3ee12bb6de");
                    return;
                }
                // Clearing the text fires the watcher, which disables the button and hides the
                // clear icon; the lines after it bring back the tag area, drop the results and
                // hide the empty view again.
                mSearchText.setText("");
                mLlKeywordLayout.setVisibility(View.VISIBLE);
                mRecycleViewAdapter.clear();
                mEmptyView.setVisibility(View.INVISIBLE);
            }
        });
        mSearchText.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public final void afterTextChanged(Editable editable) {
                if (PatchProxy.isSupport(new Object[]{editable}, this, changeQuickRedirect, false, "ecd5c629a959f0594dbe5a13fd72bf0d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{editable}, this, changeQuickRedirect, false, "ecd5c629a959f0594dbe5a13fd72bf0d");
                    return;
                }
                String obj = mSearchText.getText().toString();
                if (TextUtils.isEmpty(obj)) {
                    mBtnSearch.setEnabled(false);
                    ((View) mClearImg.getParent()).setVisibility(View.GONE);
                    mClearImg.setVisibility(View.GONE);
                    return;
                }
                mBtnSearch.setEnabled(true);
                ((View) mClearImg.getParent()).setVisibility(View.VISIBLE);
                mClearImg.setVisibility(View.VISIBLE);
                // Moves the caret to the end; after a tag click sets a 4-character title, the
                // caret sits at position 4.
                mSearchText.setSelection(obj.length());
            }
        });
        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "81ef4208ed5e921a5de35a7d91ba4f01", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "81ef4208ed5e921a5de35a7d91ba4f01");
                } else if (!TextUtils.isEmpty(mSearchText.getText())) {
                    search();
                }
            }
        });
        // Both calls are needed: the custom view is set and then custom display is enabled so it
        // actually replaces the default title.
        actionBar.setCustomView(inflate);
        actionBar.setDisplayShowCustomEnabled(true);
    }

    public void search() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6ff72d28eb5463d8d126be14e35a81b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6ff72d28eb5463d8d126be14e35a81b5");
            return;
        }
        // Hides the tag area and reveals the empty view before the request, so an empty result
        // shows the no-result message.
        String obj = mSearchText.getText().toString();
        mLlKeywordLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        if (getPresenter() != null) {
            // Typed text that exactly equals a tag title searches with that tag's code; any other
            // text, such as a partial title, sends -1.
            getPresenter().searchOrders(obj, getCodeFromTag(obj));
        }
    }

    /**
     * Maps a keyword to a tag code by exact, case-sensitive title match in the grid's items,
     * returning the first match; it returns -1 when the adapter is not a DefaultMultiTypeAdapter,
     * has no items, or no title matches.
     */
    private int getCodeFromTag(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "4266048974fc7d0d56fc3836a37193b7", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "4266048974fc7d0d56fc3836a37193b7")).intValue();
        }
        RecyclerView.Adapter adapter = tagRecyclerView.getAdapter();
        if (!(adapter instanceof DefaultMultiTypeAdapter)) {
            return -1;
        }
        List<Object> items = ((DefaultMultiTypeAdapter) adapter).getItems();
        if (CollectionUtils2.isEmpty(items)) {
            return -1;
        }
        for (Object obj : items) {
            if (obj instanceof SearchTagBean) {
                SearchTagBean searchTagBean = (SearchTagBean) obj;
                if (TextUtils.equals(str, searchTagBean.title)) {
                    return searchTagBean.code;
                }
            }
        }
        return -1;
    }

    @Override // com.sankuai.meituan.retail.workbench.presenter.SearchOrderContract.IView
    public void stopRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0831979c679ea63822fc3b69fee0cbe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0831979c679ea63822fc3b69fee0cbe");
        } else if (mRefreshView.isRefreshing()) {
            mRefreshView.onRefreshComplete();
        }
    }

    @Override
    public void onGetTag(List<SearchTagBean> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "5dbbd5fa80464789105ce064221d5092", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "5dbbd5fa80464789105ce064221d5092");
            return;
        }
        RecyclerView.Adapter adapter = tagRecyclerView.getAdapter();
        // The tag adapter set in initTagRV is a DefaultMultiTypeAdapter, so this cast normally holds.
        if (adapter instanceof DefaultMultiTypeAdapter) {
            ((DefaultMultiTypeAdapter) adapter).setItems(list);
        }
    }

    @Override
    public void onGetOrders(List<Order> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "adedbdac30671659a61357320da93f67", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "adedbdac30671659a61357320da93f67");
            return;
        }
        SearchOrderPresenter presenter = getPresenter();
        if (presenter == null) {
            return;
        }
        // Page 1 means a new search, so the list is replaced, and a null list is passed through as
        // is.
        if (presenter.getPageIndex() == 1) {
            mRecycleViewAdapter.setData(list);
        } else {
            // Later pages append: 20 rows on page 1 plus 20 on page 2 shows 40 rows, starting from
            // an empty list if the adapter has no data.
            List<Order> data = mRecycleViewAdapter.getData();
            if (data == null) {
                data = new ArrayList<>();
            }
            // A null page leaves the shown rows unchanged.
            if (list != null) {
                data.addAll(list);
                mRecycleViewAdapter.setData(data);
            }
        }
    }

    @Override // com.sankuai.meituan.retail.workbench.presenter.SearchOrderContract.IView
    public void setHeader(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e29902bff9f0d2c2d054a43f706c30c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "e29902bff9f0d2c2d054a43f706c30c4");
            return;
        }
        // The count is formatted into the count string and that same number is highlighted in
        // light orange; for 12, the digits "12" are coloured within the sentence.
        TextFormatUtils.setHighlightText(mTxtOrderListCount, String.valueOf(i),
                String.format(getString(R.string.search_order_count_network), i),
                getResources().getColor(R.color.label_txt_light_orange));
    }

    @Override
    public String reportOceanCid() {
        // Same page id as the tag-click analytics event in initTagRV.
        return "c_shangou_online_e_2deh1d6t";
    }

    @Override
    public Map<String, Object> reportOceanParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "efb1db08d591860789c497b7f4d5dd73", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "efb1db08d591860789c497b7f4d5dd73");
        }
        Map<String, Object> hashMap = new HashMap<>();
        // has_result is "1" when the list holds any orders and "0" otherwise, and keyword is
        // whatever the box currently holds.
        hashMap.put("has_result", CollectionUtils2.isEmpty(mRecycleViewAdapter.getData()) ? "0" : "1");
        hashMap.put("keyword", mSearchText.getText().toString());
        return hashMap;
    }
}
