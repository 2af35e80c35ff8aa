/*
 * Drives a three-state search screen with a saved history list, a live suggestion list and a
 * result list, and shows exactly one of them at a time. Typing moves between the history and
 * suggestion states and requests suggestions; doSearch stores the keyword in history, switches to
 * results and calls the subclass's getSearchResultList. History lives in SpManager storage, and an
 * Observer registered in onCreate and removed in onDestroy reloads it whenever it is saved.
 * Subclasses supply the search type, both food adapters and the result request.
 */
package com.sankuai.meituan.retail.modules.food.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.activity.BaseSearchActivity;
import com.sankuai.meituan.retail.bean.SearchRecordItem;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.product.adapter.BaseFoodAdapter;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;
import com.sankuai.meituan.retail.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 食物搜索
 */
public abstract class BaseSearchSugListActivity extends BaseSearchActivity {
    /**
     * doSearch keeps at most this many history entries: with six stored and a new keyword, the
     * last entry is removed and the new one inserted at index 0, so six remain.
     */
    public static final int MAX_SEARCH_FOOD_RECORD_COUNT = 6;

    /**
     * 搜索时，搜索状态为没有进行搜索，显示搜索历史页面
     */
    public static final int SEARCH_STATUS_RECORD = 0;
    /**
     * 搜索时，搜索状态为显示搜索联想列表
     */
    public static final int SEARCH_STATUS_SUG = 1;
    /**
     * 搜索时，搜索状态为显示搜索结果列表
     */
    public static final int SEARCH_STATUS_RESULT = 2;

    public ListView mLvFoodSearchRecord;

    public List<SearchRecordItem> mSearchRecordItemList;
    public SearchRecordAdapter mSearchRecordAdapter;

    public View mFooterView;
    public String mContent;

    public RecyclerView mRvSugList;

    public LinearLayout mLlSearchResult;
    public EmptyRecyclerView mRvList;
    public EmptyView mEmptyView;

    /**
     * Registered in onCreate and unregistered in onDestroy under the same key and class name.
     */
    public Observer mObserver;
    /**
     * Sent in its string form ("-1" by default) as the sell-status parameter of each suggestion
     * request.
     */
    public int mSellStatus = -1;

    /**
     * 搜索类型
     */
    public abstract int getSugType();

    /**
     * 结果列表页adapter
     */
    public abstract BaseFoodAdapter getFoodAdapter();

    /**
     * 联想页adapter
     */
    public abstract BaseFoodAdapter getSugFoodAdapter();

    /**
     * 请求搜索列表数据
     */
    public abstract void getSearchResultList();

    /**
     * Changed only by onSearchTextChanged and doSearch, each of which then calls
     * updateSearchStatusView.
     */
    public int mSearchStatus = SEARCH_STATUS_RECORD;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retail_activity_search_result);

        mLvFoodSearchRecord = (ListView) findViewById(R.id.lv_food_search_record);
        mFooterView = View.inflate(this, R.layout.retail_footer_clear_search_record, null);
        // The footer is added before setAdapter; older ListView versions reject footers added
        // after an adapter is set.
        mLvFoodSearchRecord.addFooterView(mFooterView);

        // The stored list may be null; getCount and updateFooterView both treat null as empty.
        mSearchRecordItemList = SpManager.clearObservers().loadList(SearchRecordItem.class);
        mSearchRecordAdapter = new SearchRecordAdapter();
        mLvFoodSearchRecord.setAdapter(mSearchRecordAdapter);
        mLvFoodSearchRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, int position,
                                    long id) {
                // Positions outside the record range, such as the footer's position (equal to the
                // list size), fail the bounds check and are ignored.
                position = position - mLvFoodSearchRecord.getHeaderViewsCount();
                if (position < 0 || position >= mSearchRecordItemList.size()) {
                    return;
                }

                String foodName = mSearchRecordItemList.get(position).foodName;
                mSearchText.setText(foodName);
                if (!TextUtils.isEmpty(foodName)) {
                    // Moves the cursor to the end of the filled-in keyword.
                    mSearchText.setSelection(foodName.length());
                }
                afterSearchRecordClick();
            }
        });
        mFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                clearSearchRecord();
            }
        });

        final Class clazz = SearchRecordItem.class;
        // Reloading here means any saveList call, from clearSearchRecord or doSearch, refreshes
        // the list and footer without either calling the adapter directly.
        mObserver = new Observer() {
            @Override
            public void update(final Observable o, final Object arg) {
                mSearchRecordItemList = SpManager.clearObservers().loadList(SearchRecordItem.class);
                mSearchRecordAdapter.notifyDataSetChanged();
                updateFooterView();
            }
        };
        SpManager spManager = SpManager.clearObservers();
        spManager.addObserver(spManager.toListKey(clazz.getName()), clazz.getName(), mObserver);
        // Sets the initial footer visibility from the list loaded above.
        updateFooterView();

        mRvSugList = (RecyclerView) findViewById(R.id.rv_search_sug);
        mRvSugList.setLayoutManager(new LinearLayoutManager(this));
        mRvSugList.addItemDecoration(new DividerItemDecoration2(this, 1, 0, this.getResources().getColor(R.color.retail_food_line)));
        // updateSearchStatusView clears whatever getSugFoodAdapter and getFoodAdapter return.
        // Subclasses must therefore return the same instances attached here, or the clearing will
        // not reach the displayed lists.
        mRvSugList.setAdapter(getSugFoodAdapter());

        mLlSearchResult = (LinearLayout) findViewById(R.id.ll_search_result);
        mRvList = (EmptyRecyclerView) findViewById(R.id.rv_search_result);
        mEmptyView = (EmptyView) findViewById(R.id.ev_search_empty_result);

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.addItemDecoration(new DividerItemDecoration2(this, 1, 0, this.getResources().getColor(R.color.retail_food_line)));
        mEmptyView.setEmptyTextImage(R.drawable.retail_ic_empty_food_page, getString(R.string.retail_search_save_null));
        mRvList.setEmptyView(mEmptyView);
        mRvList.setAdapter(getFoodAdapter());
    }

    /**
     * 清除搜索历史记录
     */
    public void clearSearchRecord() {
        // Saving an empty list fires mObserver, which empties the adapter and hides this footer.
        SpManager.clearObservers().saveList(SearchRecordItem.class.getName(), new ArrayList());
    }

    /**
     * 点击搜索历史记录后执行
     */
    public void afterSearchRecordClick() {
        // note: do nothing
    }

    @Override
    public void onSearchTextChanged(final String content) {
        mContent = content;
        // Uses the raw text, not trimmed as in doSearch, so a single space counts as non-empty and
        // triggers a suggestion request.
        if (TextUtils.isEmpty(mContent)) {
            mSearchStatus = SEARCH_STATUS_RECORD;
            updateSearchStatusView();
        } else {
            // search food suggestion list
            mSearchStatus = SEARCH_STATUS_SUG;
            updateSearchStatusView();
            getSearchSugList();
        }
    }

    /**
     * 搜索
     */
    @Override
    public void doSearch() {
        // Whitespace-only input trims to empty, shows the toast and leaves the status unchanged.
        mContent = mSearchText.getText().toString().trim();
        if (TextUtils.isEmpty(mContent)) {
            ToastUtils2.showToast("请输入搜索关键字");
            return;
        }

        List<SearchRecordItem> list = SpManager.clearObservers().loadList(SearchRecordItem
                .class);
        // The duplicate check is an exact match on the trimmed text. A repeated keyword keeps its
        // old position rather than moving to the front.
        boolean hasContains = false;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (mContent.equals(list.get(i).foodName)) {
                    hasContains = true;
                    break;
                }
            }
        }

        if (!hasContains) {
            SearchRecordItem searchRecordItem = new SearchRecordItem();
            searchRecordItem.foodName = mContent;
            // Evicts from the end before inserting at the front, so the list never grows past
            // MAX_SEARCH_FOOD_RECORD_COUNT.
            if (list != null && list.size() >= MAX_SEARCH_FOOD_RECORD_COUNT) {
                list.remove(list.size() - 1);
            }
            if (list != null) {
                list.add(0, searchRecordItem);
            }
            // This save notifies mObserver, which reloads mSearchRecordItemList for the history
            // list.
            SpManager.clearObservers().saveList(SearchRecordItem.class.getName(), list);
        }

        // The view switches to results before the subclass request starts, so the result panel is
        // visible while data loads.
        mSearchStatus = SEARCH_STATUS_RESULT;
        updateSearchStatusView();

        getSearchResultList();
    }

    /**
     * Each state shows one panel and clears the adapters of the lists it hides. The suggestion
     * state does not clear the suggestion adapter, so earlier suggestions stay until the next
     * response replaces them.
     */
    private void updateSearchStatusView() {
        if (mSearchStatus == SEARCH_STATUS_RECORD) {
            mLvFoodSearchRecord.setVisibility(View.VISIBLE);

            getSugFoodAdapter().clearFoods();
            mRvSugList.setVisibility(View.GONE);

            getFoodAdapter().clearFoods();
            mLlSearchResult.setVisibility(View.GONE);
        } else if (mSearchStatus == SEARCH_STATUS_SUG) {
            mLvFoodSearchRecord.setVisibility(View.GONE);

            mRvSugList.setVisibility(View.VISIBLE);

            getFoodAdapter().clearFoods();
            mLlSearchResult.setVisibility(View.GONE);
        } else if (mSearchStatus == SEARCH_STATUS_RESULT) {
            mLvFoodSearchRecord.setVisibility(View.GONE);

            getSugFoodAdapter().clearFoods();
            mRvSugList.setVisibility(View.GONE);

            mLlSearchResult.setVisibility(View.VISIBLE);
        }
    }

    private void updateFooterView() {
        // The "clear history" footer appears only when there is at least one record.
        if (mSearchRecordItemList == null || mSearchRecordItemList.isEmpty()) {
            mFooterView.setVisibility(View.GONE);
        } else {
            mFooterView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 请求搜索联想列表
     */
    public void getSearchSugList() {
        // The request carries the sug type and sell status as strings plus the current text, and
        // getNetWorkTag() groups it for the base activity. On success, response.data replaces the
        // suggestion adapter's foods whatever the current status is.
        WMNetwork.a(WMNetwork.a(ApiService.class)
                .sugSpu(String.valueOf(getSugType()), mContent, String.valueOf(mSellStatus), mContent), new ResponseSubscriber<BaseResponse<List<WmProductSpuVo>>>() {
                    @Override
                    public void onSuccess(final BaseResponse<List<WmProductSpuVo>> response) {
                        getSugFoodAdapter().setFoods(response.data);
                    }
                }, getNetWorkTag());

    }

    /**
     * 搜索历史列表adapter
     */
    final class SearchRecordAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null history list counts as zero rows.
            return null == mSearchRecordItemList ? 0 : mSearchRecordItemList.size();
        }

        @Override
        public Object getItem(final int position) {
            // Returns null for any position past the end rather than throwing.
            if (null != mSearchRecordItemList && mSearchRecordItemList.size() > position) {
                return mSearchRecordItemList.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(final int position) {
            return position;
        }

        @Override
        public View getView(final int position, final View convertView, final ViewGroup parent) {
            RecordViewHolder holder;
            View resultView = convertView;
            // A recycled row already carries its holder in its tag, so inflating and findViewById
            // are done only once per row view.
            if (null == resultView) {
                holder = new RecordViewHolder();
                resultView = View.inflate(BaseSearchSugListActivity.this,
                        R.layout.retail_adapter_search_record, null);
                holder.nameView = (TextView) resultView.findViewById(R.id.tv_record_name);
                resultView.setTag(holder);
            } else {
                holder = (RecordViewHolder) resultView.getTag();
            }
            // The ListView asks only for positions below getCount, so this index is in range of
            // the current list.
            holder.nameView.setText(mSearchRecordItemList.get(position).foodName);
            return resultView;
        }

        final class RecordViewHolder {
            public TextView nameView;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        final Class clazz = SearchRecordItem.class;
        SpManager spManager = SpManager.clearObservers();
        // The anonymous observer holds a reference to this activity, so leaving it registered
        // would keep the destroyed activity reachable from SpManager.
        spManager.unregisterObserver(spManager.toListKey(clazz.getName()), clazz.getName(), mObserver);
    }
}
