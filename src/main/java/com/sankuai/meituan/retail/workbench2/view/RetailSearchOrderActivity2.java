/*
 * Runs an order search screen with a keyword box in the action bar, a grid of status tags and a
 * card list of matching orders. Typing a keyword and tapping a tag both end in the presenter's
 * selectStatus with a name and a code; a typed keyword gets the code of the tag with the same
 * name, or -1. The presenter answers through the View2 callbacks: onGetTag fills the tag grid,
 * onGetOrders replaces or appends orders by its pageNum, setHeader writes the count and
 * stopRefresh ends the footer's loading. Views are bound in onActivityCreated and onInitActionBar,
 * and the first loads start in onPresenterCreated.
 */
package com.sankuai.meituan.retail.workbench2.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.CardViewFactory;
import com.sankuai.meituan.retail.card2.FooterCard;
import com.sankuai.meituan.retail.card2.OrderCardAdapter;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.TagClickListener;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.workbench2.model.NamedCode;
import com.sankuai.meituan.retail.workbench2.presenter.OrderListPresenter6;
import com.sankuai.meituan.retail.workbench2.presenter.OrderProcessingContract;
import com.sankuai.reco.refreshhoverlayout.LoadMoreFooter;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.GridSpacingItemDecoration;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * getPresenter() supplies this presenter type, and every call on it here is null-checked except in
 * onPresenterCreated.
 */
@PresenterProvider(OrderListPresenter6.class)
public class RetailSearchOrderActivity2 extends RetailMVPActivity<OrderListPresenter6>
        implements OrderProcessingContract.View2 {

    static {
        Paladin.record(8970821499508140009L);
    }


    /**
     * Keyword section that a search or tag tap hides and the clear button shows again.
     */
    public LinearLayout mLlKeywordLayout;
    public TextView mBtnSearch;
    public ImageView mClearImg;
    /**
     * Bound in onInitActionBar, not onActivityCreated, so code that touches it needs the action
     * bar set up first.
     */
    public EditText mSearchText;
    public EmptyView mEmptyView;
    public TextView mTxtOrderListCount;
    public RecyclerView tagRecyclerView;
    public RecyclerView mRecyclerView;

    /**
     * Owns the shown orders: onGetOrders appends to its list on later pages, and reportOceanParams
     * reads it to report whether there are results.
     */
    public OrderCardAdapter orderAdapter;

    /**
     * Its load-more callback asks the presenter to refreshOrders, and stopRefresh ends its loading
     * state.
     */
    public LoadMoreFooter loadMoreView;

    /**
     * Filled by initParams, with "0" meaning no bound was passed.
     */
    public String startTime;
    public String endTime;

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_order_activity_search_order2);
    }

    @Override
    public void onActivityCreated(Bundle savedInstance) {
        // These views must be bound before initView, which configures mRecyclerView and
        // loadMoreView.
        tagRecyclerView = (RecyclerView) findViewById(R.id.rv_tag);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycle_view);
        loadMoreView = (LoadMoreFooter) findViewById(R.id.view_footer);
        mLlKeywordLayout = (LinearLayout) findViewById(R.id.ll_search_keyword);
        this.initView();

        this.initParams();
    }

    private void initParams() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }

        // The "0" given here is the value onPresenterCreated compares against to skip the
        // time-range search.
        startTime = com.sankuai.waimai.foundation.router.utils.a.a(intent, "startTime", "0");
        endTime = com.sankuai.waimai.foundation.router.utils.a.a(intent, "endTime", "0");

    }

    /**
     * Supplies the order list footer; onGetOrders sets it expanded only while the presenter has no
     * reload pending.
     */
    public CardViewFactory headerFooter;

    private void initView() {
        headerFooter = new FooterCard(getContext());
        mEmptyView = (EmptyView) findViewById(R.id.refresh_empty);
        mEmptyView.setEmptyTextImage(Paladin.trace(R.drawable.ic_no_search_order), getString(R.string.search_no_data_title));
        mEmptyView.setSubEmptyText(getString(R.string.search_no_data));

        orderAdapter = new OrderCardAdapter(this, 1, true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The header holds the count text view that setHeader writes, so it has to exist before
        // any count arrives.
        View headerView = this.createHeaderView(mRecyclerView);
        orderAdapter.headerView = headerView;
        orderAdapter.footerView = headerFooter.createFooterView(mRecyclerView);
        mRecyclerView.setAdapter(orderAdapter);

        loadMoreView.setEnabled(true);
        loadMoreView.setOnLoadMoreListener(new LoadMoreFooter.OnLoadMoreListener() {
            @Override
            public final void onLoadMore() {
                if (getPresenter() != null) {
                    getPresenter().refreshOrders();
                }
            }
        });
        initTagRV();
    }

    private void initTagRV() {
        // Final so the click listener can scan its items to find the tapped tag's position for the
        // analytics event.
        final DefaultMultiTypeAdapter tagAdapter = new DefaultMultiTypeAdapter();
        SearchTagVB vb = new SearchTagVB();
        vb.setClickListener(new TagClickListener() {
            @Override
            public final void onTagClick(View view, @Nullable Object data) {
                handleTagClick(view, (NamedCode) data);
            }

            private void handleTagClick(View view, @Nullable NamedCode item) {
                // A tag without a name is ignored, since its name is both the shown keyword and
                // the search term.
                if (item == null || TextUtils.isEmpty(item.name)) {
                    return;
                }

                this.reportTagClick(item);
                // Setting the text runs afterTextChanged, which enables the search button and
                // shows the clear icon before the keyword section is hidden.
                mSearchText.setText(item.name);
                mLlKeywordLayout.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
                if (getPresenter() != null) {
                    // Passes the tag's own code directly, while a typed search looks the code up
                    // by name.
                    getPresenter().selectStatus(item.name, item.code);
                }
            }

            private void reportTagClick(@NonNull NamedCode item) {
                Map<String, Object> params = new HashMap<>();
                // The loop does not break, so with repeated codes the last match wins: tags at
                // positions 0 and 3 with the same code report index 3; with no match, index is
                // left out.
                List items = tagAdapter.items;
                if (!CollectionUtil.isEmpty(items)) {
                    for (int i = 0; i < items.size(); i++) {
                        Object object = items.get(i);
                        if (object instanceof NamedCode && ((NamedCode) object).code == item.code) {
                            params.put("index", i);
                        }
                    }
                }
                params.put("tab_title", item.name);

                // The page id here is the same one reportOceanCid returns.
                AnalyticsHelper.createBuilder("c_shangou_online_e_2deh1d6t", "b_ixvoza_online_e_afqb8kif_mc")
                        .addParams(params)
                        .sendClick();
            }
        });
        tagAdapter.registerViewType(NamedCode.class, vb);
        // Four tags a row, the decoration's column count.
        tagRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // Adds 16dp spacing to match the four-column grid.
        tagRecyclerView.addItemDecoration(new GridSpacingItemDecoration(DisplayUtil2.dpToPx(16.0F), 4, false));
        tagRecyclerView.setAdapter(tagAdapter);
    }

    @Override
    public void onPresenterCreated() {
        super.onPresenterCreated();
        // The general load always runs; the time-range search follows only when both bounds are
        // set.
        getPresenter().loadOrders();

        // Only search by time range when both bounds were passed in the intent
        if ("0".equals(startTime) || "0".equals(endTime)) {
            return;
        }
        // The final -1 is the same value getCodeFromTag returns when no tag matches.
        getPresenter().searchOrders(startTime, endTime, -1);

    }

    private View createHeaderView(ViewGroup viewGroup) {
        // Inflated against the list for its layout params but not attached, since the adapter
        // places the header itself.
        View view = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.retail_order_header_business_statistic), viewGroup, false);
        mTxtOrderListCount = (TextView) view.findViewById(R.id.tv_business_statistic);
        return view;
    }

    @Override
    public void onInitActionBar(ActionBar actionBar) {
        super.onInitActionBar(actionBar);

        if (actionBar == null) {
            return;
        }

        // Inflated with no parent because setCustomView below hosts it in the action bar.
        View view = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.retail_order_view_search_order), null);
        mSearchText = (EditText) view.findViewById(R.id.et_search_order_keyword);
        mClearImg = (ImageView) view.findViewById(R.id.img_search_order_content_clear);
        mBtnSearch = (TextView) view.findViewById(R.id.tv_search);
        // Stays disabled until the text watcher sees non-empty text.
        mBtnSearch.setEnabled(false);

        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Returning false on empty text leaves the editor action unhandled, so nothing is
                // searched.
                if (TextUtils.isEmpty(mSearchText.getText().toString())) {
                    return false;
                }

                // Only the search action triggers a search; the keyboard is hidden first so the
                // results are not covered.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                    }
                    search();
                    return true;
                }
                return false;
            }
        });

        mClearImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Clearing runs the watcher's empty branch first (list and empty view GONE); the
                // later lines then show the keyword section, drop the orders and set the empty
                // view INVISIBLE.
                mSearchText.setText("");
                mLlKeywordLayout.setVisibility(View.VISIBLE);
                orderAdapter.setOrders(null);
                mEmptyView.setVisibility(View.INVISIBLE);
            }
        });

        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public final void afterTextChanged(Editable s) {
                String str = mSearchText.getText().toString();
                if (!TextUtils.isEmpty(str)) {
                    mBtnSearch.setEnabled(true);
                    ((View) mClearImg.getParent()).setVisibility(View.VISIBLE);
                    mClearImg.setVisibility(View.VISIBLE);
                    // Keeps the cursor at the end, including after a tag tap sets the text in
                    // code.
                    mSearchText.setSelection(str.length());
                } else {
                    mBtnSearch.setEnabled(false);
                    ((View) mClearImg.getParent()).setVisibility(View.GONE);
                    mClearImg.setVisibility(View.GONE);
                    // Empty text hides both the results and the empty view and turns load-more
                    // back on.
                    mRecyclerView.setVisibility(View.GONE);
                    mEmptyView.setVisibility(View.GONE);
                    loadMoreView.setEnabled(true);
                }
            }
        });

        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Repeats the empty check even though the watcher keeps the button disabled on
                // empty text.
                if (TextUtils.isEmpty(mSearchText.getText())) {
                    return;
                }
                search();
            }
        });

        actionBar.setCustomView(view);
        actionBar.setDisplayShowCustomEnabled(true);

    }

    /**
     * Typing exactly a tag's name searches with that tag's code, acting like a tap on it but
     * without the click event.
     */
    public void search() {
        String keyword = mSearchText.getText().toString();
        mLlKeywordLayout.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
        if (getPresenter() != null) {
            getPresenter().selectStatus(keyword, this.getCodeFromTag(keyword));
        }
    }

    /**
     * Returns the code of the first tag whose name equals the text, or -1 when the adapter has no
     * items or nothing matches.
     */
    private int getCodeFromTag(String tag) {
        RecyclerView.Adapter adapter = tagRecyclerView.getAdapter();
        if (adapter instanceof DefaultMultiTypeAdapter) {
            List<Object> items = ((DefaultMultiTypeAdapter) adapter).items;
            if (!CollectionUtil.isEmpty(items)) {
                for (Object object : items) {
                    if (object instanceof NamedCode) {
                        NamedCode namedCode = (NamedCode) object;
                        if (TextUtils.equals(tag, namedCode.name)) {
                            return namedCode.code;
                        }
                    }
                }
            }
        }

        return -1;
    }

    @Override
    public void stopRefresh() {
        // Called by the presenter when a load ends, to stop the footer's loading indicator.
        loadMoreView.finishLoad();
    }

    @Override
    public void onGetTag(List<NamedCode> items) {
        // Items are replaced only when the grid holds the multi-type adapter set up in initTagRV.
        RecyclerView.Adapter adapter = tagRecyclerView.getAdapter();
        if (adapter instanceof DefaultMultiTypeAdapter) {
            ((DefaultMultiTypeAdapter) adapter).setItems(items);
        }

    }


    @Override
    public void onGetOrders(List<Order> orders) {
        if (getPresenter() == null) {
            return;
        }

        // Page 1 replaces the list; later pages are added to the adapter's list in place, followed
        // by a full refresh.
        if (getPresenter().pageNum == 1) {
            orderAdapter.setOrders(orders);
        } else {
            List<Order> orderList = orderAdapter.orders;
            if (orderList == null) {
                orderList = new ArrayList<>();
            }

            if (orders != null) {
                orderList.addAll(orders);
                orderAdapter.notifyDataSetChanged();
            }
        }

        // The adapter's list after the merge, not this page alone, decides between the empty view
        // and the list.
        if (CollectionUtils2.isEmpty(orderAdapter.orders)) {
            mEmptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);

        } else {
            mEmptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // With reloadPending true the footer collapses and load-more is enabled and reports
            // more data; with false the footer expands and load-more is off.
            headerFooter.setExpanded(!getPresenter().reloadPending);
            loadMoreView.setHasMore(getPresenter().reloadPending);
            loadMoreView.setEnabled(getPresenter().reloadPending);
        }
    }

    @Override
    public void setHeader(int count) {
        // The count is put into the formatted string and its digits highlighted, so 12 is shown in
        // orange inside the sentence.
        TextHighlightUtils.setFormattedHighlight(
                mTxtOrderListCount,
                String.valueOf(count),
                String.format(this.getString(R.string.search_order_count_network), count),
                this.getResources().getColor(R.color.label_txt_light_orange));

    }

    @Override
    public Map<String, Object> reportOceanParams() {
        Map<String, Object> params = new HashMap<>();
        // "1" when the adapter holds at least one order, "0" otherwise.
        params.put("has_result", CollectionUtil.isEmpty(orderAdapter.orders) ? "0" : "1");
        params.put("keyword", mSearchText.getText().toString());
        return params;
    }

    @Override
    public String reportOceanCid() {
        // The same page id as the tag click event.
        return "c_shangou_online_e_2deh1d6t";
    }
}
