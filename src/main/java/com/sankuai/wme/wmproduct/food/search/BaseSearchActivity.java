/*
 * Drives a search screen that switches between three panels: saved search history, live
 * suggestions and final results. Typing goes through onSearchTextChanged, which picks the history
 * panel for empty text and otherwise asks FoodRecycleApi.searchSug for suggestions. doSearch saves
 * the keyword to the history list in SpHelper and then calls the subclass's getSearchResultList.
 * The history list is shared through SpHelper. An Observer registered in onCreate reloads it into
 * mSearchRecordItemList whenever SpHelper notifies under the SearchRecordItem key, and onDestroy
 * unregisters it. Subclasses supply both food adapters, the result loading and the suggestion
 * type.
 */
package com.sankuai.wme.wmproduct.food.search;

import android.content.Context;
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

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.AbstractBaseSearchActivity;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.ListDividerDecoration;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.wmproduct.food.adapter.BaseFoodAdapter;
import com.sankuai.wme.wmproduct.net.api.FoodRecycleApi;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public abstract class BaseSearchActivity extends AbstractBaseSearchActivity {

    /**
     * Checked at the top of each method: when PatchProxy.isSupport returns true, the call goes to
     * PatchProxy.accessDispatch and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The three values of mSearchStatus. Each one picks the single panel that
     * updateSearchStatusView makes visible.
     */
    protected static final int SEARCH_STATUS_RECORD = 0;
    protected static final int SEARCH_STATUS_SUG = 1;
    protected static final int SEARCH_STATUS_RESULT = 2;
    /**
     * Cap on saved history entries. doSearch drops the oldest entry before inserting once the list
     * reaches this size.
     */
    private static final int MAX_SEARCH_FOOD_RECORD_COUNT = 6;

    private ListView mLvFoodSearchRecord;
    private View mFooterView;
    private RecyclerView mRvSugList;
    private LinearLayout mLlSearchResult;
    private EmptyRecyclerView mRvList;
    private EmptyView mEmptyView;

    /**
     * Set to -1 here and passed unchanged to searchSug by this class. Subclasses can change it
     * because it is protected.
     */
    protected int mSellStatus;
    /**
     * Starts at SEARCH_STATUS_RECORD (0). The suggestion callback reads it to drop replies that
     * arrive after the panel has changed.
     */
    protected int mSearchStatus;
    /**
     * The latest text from the search box. onSearchTextChanged stores it untrimmed; doSearch
     * stores it trimmed.
     */
    public String mContent;
    /**
     * Can be null, so getCount, getItem and updateFooterView all guard against it; getView does
     * not. mObserver replaces the whole reference rather than editing the list.
     */
    private List<SearchRecordItem> mSearchRecordItemList;
    private SearchRecordAdapter mSearchRecordAdapter;

    /**
     * Stays null until onCreate, and onDestroy passes this same instance to removeObserver.
     */
    private Observer mObserver;

    public BaseSearchActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6862a4ba93240eaf717ea77cd67fe8f8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6862a4ba93240eaf717ea77cd67fe8f8");
            return;
        }
        mSellStatus = -1;
        mSearchStatus = 0;
        mObserver = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "55b221bbfe71d3f2b64e198cf8d12142", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "55b221bbfe71d3f2b64e198cf8d12142");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.activity_search_result));

        mLvFoodSearchRecord = (ListView) findViewById(R.id.lv_food_search_record);
        // The footer is the "clear history" row. It is added before setAdapter, which ListView
        // needs on older platform versions for footers to appear.
        mFooterView = View.inflate(this, PaladinResolver.resolve(R.layout.footer_clear_search_record), null);
        mLvFoodSearchRecord.addFooterView(mFooterView);
        mSearchRecordItemList = SpHelper.getInstance().getList(SearchRecordItem.class);
        mSearchRecordAdapter = new SearchRecordAdapter();
        mLvFoodSearchRecord.setAdapter(mSearchRecordAdapter);
        mLvFoodSearchRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.isSupport(new Object[]{parent, view, position, id}, this, changeQuickRedirect, false, "e1d405228ac65a27b38bf33d5a8825e0", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{parent, view, position, id}, this, changeQuickRedirect, false, "e1d405228ac65a27b38bf33d5a8825e0");
                    return;
                }
                // The position includes any header rows, and the footer sits after the records.
                // With no headers and 3 records, a tap on the footer gives position 3, which fails
                // the bound check below.
                int realPosition = position - mLvFoodSearchRecord.getHeaderViewsCount();
                if (realPosition >= 0 && realPosition < mSearchRecordItemList.size()) {
                    // This only fills the inherited search box with the saved keyword.
                    mSearchText.setText(mSearchRecordItemList.get(realPosition).foodName);
                }
            }
        });
        mFooterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "a5264d32cb93f723abc71f038f8c7253", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "a5264d32cb93f723abc71f038f8c7253");
                    return;
                }
                // Saves an empty list. The on-screen list and footer change only when mObserver's
                // update runs.
                SpHelper.getInstance().saveList(SearchRecordItem.class, new ArrayList<SearchRecordItem>());
            }
        });

        // Reloads the history from SpHelper and refreshes both the list and the footer visibility,
        // so every screen observing this key stays in step.
        mObserver = new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                if (PatchProxy.isSupport(new Object[]{o, arg}, this, changeQuickRedirect, false, "a96f1b81bab0c3224853dd88fc5dcb26", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{o, arg}, this, changeQuickRedirect, false, "a96f1b81bab0c3224853dd88fc5dcb26");
                    return;
                }
                mSearchRecordItemList = SpHelper.getInstance().getList(SearchRecordItem.class);
                mSearchRecordAdapter.notifyDataSetChanged();
                updateFooterView();
            }
        };
        // Registered under the class name as the key. onDestroy must remove it with the same key
        // and instance.
        SpHelper.getInstance().addObserver(SearchRecordItem.class.getName(), mObserver);
        // Sets the footer's first visibility from the list loaded above, since the observer has
        // not fired yet.
        updateFooterView();

        mRvSugList = (RecyclerView) findViewById(R.id.rv_search_sug);
        mRvSugList.setLayoutManager(new LinearLayoutManager(this));
        mRvSugList.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL, 0, getResources().getColor(R.color.food_line)));
        mRvSugList.setAdapter(getSugFoodAdapter());

        mLlSearchResult = (LinearLayout) findViewById(R.id.ll_search_result);
        mRvList = (EmptyRecyclerView) findViewById(R.id.rv_search_result);
        mEmptyView = (EmptyView) findViewById(R.id.ev_search_empty_result);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.addItemDecoration(new ListDividerDecoration(this, LinearLayoutManager.VERTICAL, 0, getResources().getColor(R.color.food_line)));
        // The empty-result picture and text depend on AccountHelper.isFoodBusiness.
        if (AccountHelper.isFoodBusiness()) {
            mEmptyView.setEmptyTextImage(PaladinResolver.resolve(R.drawable.ic_empty_food_page), getString(R.string.food_search_save_null));
        } else {
            mEmptyView.setEmptyTextImage(PaladinResolver.resolve(R.drawable.ic_search_empty), getString(R.string.search_save_null));
        }
        // EmptyRecyclerView uses mEmptyView for the empty state of the result list.
        mRvList.setEmptyCallback(mEmptyView);
        mRvList.setAdapter(getFoodAdapter());
    }

    @Override
    public void onSearchTextChanged(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "ddc557be1f58fc8e039baebe64e59d4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "ddc557be1f58fc8e039baebe64e59d4e");
            return;
        }
        mContent = content;
        // Clearing the box returns to history, and updateSearchStatusView empties both adapters.
        // Any other text starts a suggestion request on every change.
        if (TextUtils.isEmpty(mContent)) {
            mSearchStatus = SEARCH_STATUS_RECORD;
            updateSearchStatusView();
        } else {
            mSearchStatus = SEARCH_STATUS_SUG;
            updateSearchStatusView();

            getSearchSugList();
        }
    }

    @Override
    public void doSearch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5429ab7b102f70c22a1a8bed4f00c360", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5429ab7b102f70c22a1a8bed4f00c360");
            return;
        }
        // An empty or whitespace-only query shows a toast and changes neither the panel nor the
        // history.
        mContent = mSearchText.getText().toString().trim();
        if (TextUtils.isEmpty(mContent)) {
            ToastUtils2.showToast((Context) this, "请输入搜索关键字");
        } else {
            // History is read fresh from SpHelper rather than from mSearchRecordItemList, then
            // written back below.
            List<SearchRecordItem> records = SpHelper.getInstance().getList(SearchRecordItem.class);
            boolean isSameItem = false;
            if (records != null) {
                for (int i = 0; i < records.size(); i++) {
                    // The match is exact and case-sensitive against the trimmed text. A repeated
                    // keyword keeps its old place and is not moved to the front.
                    if (mContent.equals(records.get(i).foodName)) {
                        isSameItem = true;
                        break;
                    }
                }
            }
            if (!isSameItem) {
                SearchRecordItem item = new SearchRecordItem();
                item.foodName = mContent;
                // With 6 saved entries, the last one (index 5) is removed and the new keyword goes
                // in at index 0, so the size stays 6.
                if (records != null && records.size() >= MAX_SEARCH_FOOD_RECORD_COUNT) {
                    records.remove(records.size() - 1);
                }
                records.add(0, item);
                SpHelper.getInstance().saveList(SearchRecordItem.class, records);
            }
            // The status changes before the load starts, so late suggestion replies see
            // SEARCH_STATUS_RESULT and are dropped.
            mSearchStatus = SEARCH_STATUS_RESULT;
            updateSearchStatusView();
            getSearchResultList();
        }
    }

    private void updateSearchStatusView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51b136590306de7209935d12ab864910", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51b136590306de7209935d12ab864910");
            return;
        }
        // Each branch shows one panel and hides the others, clearing the adapters of hidden
        // panels. The suggestion branch keeps the suggestion adapter's old rows until a new reply
        // replaces them.
        if (mSearchStatus == SEARCH_STATUS_RECORD) { // 搜索历史
            mLvFoodSearchRecord.setVisibility(View.VISIBLE);
            getSugFoodAdapter().clearFoodList();
            mRvSugList.setVisibility(View.GONE);
            getFoodAdapter().clearFoodList();
            mLlSearchResult.setVisibility(View.GONE);
        } else if (mSearchStatus == SEARCH_STATUS_SUG) { // 搜索精灵
            mLvFoodSearchRecord.setVisibility(View.GONE);
            mRvSugList.setVisibility(View.VISIBLE);
            getFoodAdapter().clearFoodList();
            mLlSearchResult.setVisibility(View.GONE);
        } else if (mSearchStatus == SEARCH_STATUS_RESULT) { // 搜索结果
            mLvFoodSearchRecord.setVisibility(View.GONE);
            getSugFoodAdapter().clearFoodList();
            mRvSugList.setVisibility(View.GONE);
            mLlSearchResult.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by doSearch once mContent holds the trimmed keyword and the result panel is visible.
     */
    public abstract void getSearchResultList();

    /**
     * Called several times; each call is expected to return the adapter set on mRvList, so
     * clearFoodList affects the shown list.
     */
    public abstract BaseFoodAdapter getFoodAdapter();

    /**
     * Likewise expected to return the adapter set on mRvSugList in onCreate.
     */
    public abstract BaseFoodAdapter getSugFoodAdapter();

    /**
     * Passed as the type argument of each suggestion request.
     */
    public abstract int getSugType();

    /**
     * Reads the outer mSearchRecordItemList field on each call, so a replaced list is picked up by
     * notifyDataSetChanged.
     */
    final class SearchRecordAdapter extends BaseAdapter {

        public SearchRecordAdapter() {
            if (PatchProxy.isSupport(new Object[]{BaseSearchActivity.this}, this, changeQuickRedirect, false, "e93561b72a0663c03396bfc672af00bf", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{BaseSearchActivity.this}, this, changeQuickRedirect, false, "e93561b72a0663c03396bfc672af00bf");
                return;
            }
        }

        @Override
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96ee5e1856cf0ee07c043749d85c0050", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96ee5e1856cf0ee07c043749d85c0050")).intValue();
            }
            // A null list counts as empty, which leaves only the footer row.
            return mSearchRecordItemList != null ? mSearchRecordItemList.size() : 0;
        }

        @Override
        public final Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "eb47f68176511e6b8f2148a0c2959ad5", 4611686018427387904L)) {
                return PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, changeQuickRedirect, false, "eb47f68176511e6b8f2148a0c2959ad5");
            }
            if (mSearchRecordItemList != null && mSearchRecordItemList.size() > position) {
                return mSearchRecordItemList.get(position);
            }
            return null;
        }

        @Override
        public final long getItemId(int position) {
            // Positions double as ids, so ids are not stable across reloads.
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "8feae198a683e88c8a4222aea27c01cf", 4611686018427387904L)) {
                return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position), convertView, parent}, this, changeQuickRedirect, false, "8feae198a683e88c8a4222aea27c01cf");
            }
            RecordViewHolder holder = null;
            // Rows are recycled: a new row is inflated only when no convertView is given, and its
            // holder is stored in the tag for later reuse.
            if (convertView == null) {
                holder = new RecordViewHolder();
                convertView = View.inflate(BaseSearchActivity.this, PaladinResolver.resolve(R.layout.adapter_search_record), null);
                holder.tvFoodName = (TextView) convertView.findViewById(R.id.tv_food_name);
                convertView.setTag(holder);
            } else {
                holder = (RecordViewHolder) convertView.getTag();
            }

            // Indexes the list directly, relying on getCount to keep position in range.
            holder.tvFoodName.setText(mSearchRecordItemList.get(position).foodName);
            return convertView;
        }

        final class RecordViewHolder {
            public TextView tvFoodName;
        }
    }

    private void updateFooterView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f7826a15500c44b1ffe948ea2c5c4f15", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f7826a15500c44b1ffe948ea2c5c4f15");
            return;
        }
        // The clear footer shows only when at least one record exists.
        if (mSearchRecordItemList != null && mSearchRecordItemList.size() != 0) {
            mFooterView.setVisibility(View.VISIBLE);
        } else {
            mFooterView.setVisibility(View.GONE);
        }
    }

    public void getSearchSugList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "edddf25c3b1b7d67f6eb52cce85377f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "edddf25c3b1b7d67f6eb52cce85377f0");
            return;
        }
        // Snapshots the text sent. The callback compares it with mContent to detect a reply for
        // superseded input; typing "a" then "ab" keeps only the reply for "ab".
        final String content = mContent;
        FoodRecycleApi.searchSug(getNetWorkTag(), getSugType(), content, mSellStatus, new ResponseCallback<BaseResponse<ArrayList<WmProductSpuVo>>>() {
            @Override
            public void onSuccess(BaseResponse<ArrayList<WmProductSpuVo>> resp) {
                if (PatchProxy.isSupport(new Object[]{resp}, this, changeQuickRedirect, false, "47ffd2e1ba8e89af100b18f4246452be", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{resp}, this, changeQuickRedirect, false, "47ffd2e1ba8e89af100b18f4246452be");
                    return;
                }
                // A null payload leaves the previous suggestions on screen. A reply for older
                // text, or one that arrives after leaving the suggestion panel, is dropped.
                if (resp.data == null || mSearchStatus != SEARCH_STATUS_SUG || !TextUtils.equals(content, mContent)) {
                    return;
                }
                getSugFoodAdapter().setFoodList(resp.data);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea4e5782efaaed90a86537490927b6d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea4e5782efaaed90a86537490927b6d5");
            return;
        }
        super.onDestroy();
        // Unregisters the observer registered in onCreate under the same key.
        SpHelper.getInstance().removeObserver(SearchRecordItem.class.getName(), mObserver);
    }
}
