/*
 * Runs a three-state food search screen: stored past searches, live suggestions while typing, and
 * a result list that subclasses fill. Typing goes through onSearchTextChanged, which sets
 * mSearchStatus and, for non-empty text, requests suggestions. Submitting goes through doSearch,
 * which stores the term with SpHelper and asks the subclass for results. updateSearchStatusView
 * maps mSearchStatus to which of the three views is visible and which adapters are emptied. The
 * record list is read from SpHelper in onCreate and reloaded by an observer that onCreate
 * registers and onDestroy removes.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.search;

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
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter.BaseFoodAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model.WmProductSpuVo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantHelper;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.FoodApi;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.AbstractBaseSearchActivity;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.baseui.widget.recycleview.itemdecoration.DividerItemDecoration2;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.wmproduct.food.search.SearchRecordItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import pnf.this_.object.does.not.Exist;

/**
 * Every method here starts with the same guard. PatchProxy.isSupport checks for a replacement
 * registered on changeQuickRedirect; if one exists, accessDispatch runs it and the body below is
 * skipped. The logic to maintain is in the other branch.
 */
public abstract class BaseSearchActivity extends AbstractBaseSearchActivity {
    /**
     *  搜索状态：
     *      1. 搜索记录
     *      2. 搜索提示
     *      3. 搜索结果
     */
    protected static final int SEARCH_STATUS_RECORD = 0;
    protected static final int SEARCH_STATUS_SUG = 1;
    protected static final int SEARCH_STATUS_RESULT = 2;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 菜品在线状态，-1 为默认状态
     */
    protected int mSellStatus;
    /**
     * 搜索状态
     */
    protected int mSearchStatus;
    /**
     * Current query text. onSearchTextChanged sets it untrimmed and doSearch sets it trimmed. A
     * suggestion response is applied only while this still equals the text it was requested for.
     */
    public String mContent;

    /**
     * Six is the number of records doSearch keeps, by evicting the last entry before inserting a
     * new one.
     */
    private static final int MAX_SEARCH_FOOD_RECORD_COUNT = 6;

    private ListView mLvFoodSearchRecord;
    private SearchRecordAdapter mSearchRecordAdapter;
    private RecyclerView mRvSugList;
    private LinearLayout mLlSearchResult;
    private View mFooterView;
    private EmptyRecyclerView mRvList;
    private EmptyView mEmptyView;
    private Observer mObserver;
    /**
     * Stored records, newest first, as last read from SpHelper. It may be null when nothing is
     * stored; getCount and updateFooterView treat null as empty.
     */
    private List<SearchRecordItem> mSearchRecordItemList;

    /**
     * On the unpatched path the defaults are set here: -1 for sell status and the record state (0)
     * for the search status.
     */
    public BaseSearchActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb4fc1f6f874ee28709d1567e09ad8c7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb4fc1f6f874ee28709d1567e09ad8c7", new Class[0], Void.TYPE);
        } else {
            this.mSellStatus = -1;
            this.mSearchStatus = 0;
            this.mObserver = null;
        }
    }

    /**
     * Called from doSearch only after the term has been stored and the result view made visible.
     * This file has no other call that requests results.
     */
    public abstract void getSearchResultList();

    /**
     * Passed as the type argument to FoodApi.requestSearchSug.
     */
    public abstract int getSugType();

    /**
     * These getters are called again on every use, so an implementation must return the same
     * instance each time. onCreate binds these instances to the lists, and the clearing and
     * filling later must reach the instances actually on screen.
     */
    public abstract BaseFoodAdapter getFoodAdapter();
    public abstract BaseFoodAdapter getSugFoodAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3565a4c16ebc5c1b1397ddf3b0f71e7f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "3565a4c16ebc5c1b1397ddf3b0f71e7f", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        this.mLvFoodSearchRecord = (ListView) findViewById(R.id.lv_food_search_record);
        // The footer is added before setAdapter, which older Android ListView versions require for
        // header and footer views.
        this.mFooterView = View.inflate(this, R.layout.footer_clear_search_record, null);
        this.mLvFoodSearchRecord.addFooterView(this.mFooterView);
        // Records are loaded before the adapter is created and attached, so the first getCount
        // already sees stored entries.
        this.mSearchRecordItemList = SpHelper.getInstance().getList(SearchRecordItem.class);
        this.mSearchRecordAdapter = new SearchRecordAdapter();
        this.mLvFoodSearchRecord.setAdapter(this.mSearchRecordAdapter);
        this.mLvFoodSearchRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.widget.AdapterView.OnItemClickListener
            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{adapterView, view, Integer.valueOf(i), new Long(j)}, this, changeQuickRedirect, false, "0e9f1cad9dd642afb05e0b56dac9ed39", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{adapterView, view, Integer.valueOf(i), new Long(j)}, this, changeQuickRedirect, false, "0e9f1cad9dd642afb05e0b56dac9ed39", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }
                // ListView positions include header rows, so they are subtracted to get a record
                // index. The range check also drops the footer row. For example, with 3 records
                // the footer sits at index 3 and is rejected.
                int headerViewsCount = i - BaseSearchActivity.this.mLvFoodSearchRecord.getHeaderViewsCount();
                if (headerViewsCount < 0 || headerViewsCount >= BaseSearchActivity.this.mSearchRecordItemList.size()) {
                    return;
                }
                // Only fills the inherited search box with the chosen record; no search is started
                // here.
                BaseSearchActivity.this.mSearchText.setText(BaseSearchActivity.this.mSearchRecordItemList.get(headerViewsCount).foodName);
            }
        });
        this.mFooterView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "98e1de709dd3a0fe70e531668c899b5a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "98e1de709dd3a0fe70e531668c899b5a", new Class[]{View.class}, Void.TYPE);
                } else {
                    // Clears storage by saving an empty list. The on-screen records and the footer
                    // change only when the observer below reloads them.
                    SpHelper.getInstance().saveList(SearchRecordItem.class, new ArrayList());
                }
            }
        });
        this.mObserver = new Observer() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.util.Observer
            public final void update(Observable observable, Object obj) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{observable, obj}, this, changeQuickRedirect, false, "d2d8090dd906af39384dfb34cd72b971", 4611686018427387904L, new Class[]{Observable.class, Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{observable, obj}, this, changeQuickRedirect, false, "d2d8090dd906af39384dfb34cd72b971", new Class[]{Observable.class, Object.class}, Void.TYPE);
                    return;
                }
                // Rereads storage so the list reflects any save, redraws the rows, then hides the
                // footer if nothing is left.
                BaseSearchActivity.this.mSearchRecordItemList = SpHelper.getInstance().getList(SearchRecordItem.class);
                BaseSearchActivity.this.mSearchRecordAdapter.notifyDataSetChanged();
                BaseSearchActivity.this.updateFooterView();
            }
        };
        // Registered under the class-name key. onDestroy removes it with the same key and the same
        // instance, which is why the observer is kept in a field.
        SpHelper.getInstance().addObserver(SearchRecordItem.class.getName(), this.mObserver);
        // Sets the initial footer visibility from the records just loaded, before any observer
        // callback.
        updateFooterView();
        this.mRvSugList = (RecyclerView) findViewById(R.id.rv_search_sug);
        this.mRvSugList.setLayoutManager(new LinearLayoutManager(this));
        this.mRvSugList.addItemDecoration(new DividerItemDecoration2(this, 1, 0, getResources().getColor(R.color.food_line)));
        this.mRvSugList.setAdapter(getSugFoodAdapter());
        this.mLlSearchResult = (LinearLayout) findViewById(R.id.ll_search_result);
        this.mRvList = (EmptyRecyclerView) findViewById(R.id.rv_search_result);
        this.mEmptyView = (EmptyView) findViewById(R.id.ev_search_empty_result);
        this.mRvList.setLayoutManager(new LinearLayoutManager(this));
        this.mRvList.addItemDecoration(new DividerItemDecoration2(this, 1, 0, getResources().getColor(R.color.food_line)));
        // The empty-result message depends on whether the restaurant is a food restaurant; the
        // image is the same in both cases.
        if (RestaurantHelper.isFoodRestaurant()) {
            this.mEmptyView.setEmptyTextImage(R.drawable.ic_empty_food_page, getString(R.string.food_search_save_null));
        } else {
            this.mEmptyView.setEmptyTextImage(R.drawable.ic_empty_food_page, getString(R.string.search_save_null));
        }
        this.mRvList.setEmptyCallback(this.mEmptyView);
        this.mRvList.setAdapter(getFoodAdapter());
    }

    @Override // com.sankuai.wme.baseui.activity.AbstractBaseSearchActivity
    public void onSearchTextChanged(String str) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "60748526dbe15f25d5c748db05ff583e", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "60748526dbe15f25d5c748db05ff583e", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The text is not trimmed here, so whitespace-only input counts as non-empty and fetches
        // suggestions, while doSearch treats the same input as empty.
        this.mContent = str;
        if (TextUtils.isEmpty(this.mContent)) {
            this.mSearchStatus = 0;
            // Empty text returns to the record view; updateSearchStatusView empties both food
            // adapters there.
            updateSearchStatusView();
        } else {
            this.mSearchStatus = 1;
            updateSearchStatusView();
            // The suggestion view is shown before the request, so getSearchSugList's status check
            // passes when the response arrives.
            getSearchSugList();
        }
    }

    @Override // com.sankuai.wme.baseui.activity.AbstractBaseSearchActivity
    public void doSearch() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "91a32b09fcdfc151582a543f1c865a40", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "91a32b09fcdfc151582a543f1c865a40", new Class[0], Void.TYPE);
            return;
        }
        // The text is read fresh from the box and trimmed, rather than taken from mContent.
        this.mContent = this.mSearchText.getText().toString().trim();
        if (TextUtils.isEmpty(this.mContent)) {
            // A blank query shows a toast and changes neither the stored records nor the status.
            Toast.makeText(this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
            return;
        }
        // Records are read from storage, not from mSearchRecordItemList, so the new list is built
        // from the saved state.
        List c = SpHelper.getInstance().getList(SearchRecordItem.class);
        boolean z = false;
        if (c != null) {
            for (int i = 0; i < c.size(); i++) {
                // An exact match means the term is already stored. It is then neither added again
                // nor moved to the front.
                if (this.mContent.equals(((SearchRecordItem) c.get(i)).foodName)) {
                    z = true;
                    break;
                }
            }
        }
        if (!z) {
            SearchRecordItem searchRecordItem = new SearchRecordItem();
            searchRecordItem.foodName = this.mContent;
            if (c != null) {
                // Makes room by removing the last (oldest) entry. For example, with [a,b,c,d,e,f]
                // a search for g removes f, inserts g at index 0 and saves [g,a,b,c,d,e].
                if (c.size() >= 6) {
                    c.remove(c.size() - 1);
                }
            } else {
                c = new ArrayList();
            }
            // Newest first: the record adapter and the item click both rely on this order.
            c.add(0, searchRecordItem);
            SpHelper.getInstance().saveList(SearchRecordItem.class, c);
        }
        // The status is switched before getSearchResultList, so the result area is already visible
        // and the suggestions are cleared when the request starts.
        this.mSearchStatus = 2;
        updateSearchStatusView();
        getSearchResultList();
    }

    /**
     * Maps mSearchStatus to view visibility. Any value other than 0, 1 or 2 leaves the screen
     * unchanged.
     */
    private void updateSearchStatusView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "27f1642c1e1e6363df038878e2cb83d7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "27f1642c1e1e6363df038878e2cb83d7", new Class[0], Void.TYPE);
        } else if (this.mSearchStatus == 0) {
            this.mLvFoodSearchRecord.setVisibility(View.VISIBLE);
            // Leaving for the record view empties both food adapters, so stale suggestions or
            // results are not shown on return.
            getSugFoodAdapter().clearFoods();
            this.mRvSugList.setVisibility(View.GONE);
            getFoodAdapter().clearFoods();
            this.mLlSearchResult.setVisibility(View.GONE);
        } else if (this.mSearchStatus == 1) {
            this.mLvFoodSearchRecord.setVisibility(View.GONE);
            this.mRvSugList.setVisibility(View.VISIBLE);
            getFoodAdapter().clearFoods();
            this.mLlSearchResult.setVisibility(View.GONE);
        } else if (this.mSearchStatus == 2) {
            this.mLvFoodSearchRecord.setVisibility(View.GONE);
            getSugFoodAdapter().clearFoods();
            this.mRvSugList.setVisibility(View.GONE);
            this.mLlSearchResult.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The clear-history footer is shown only when at least one record exists.
     */
    private void updateFooterView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "26cdbd5cd716fa9c75bef34480a6cd23", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "26cdbd5cd716fa9c75bef34480a6cd23", new Class[0], Void.TYPE);
        } else if (this.mSearchRecordItemList == null || this.mSearchRecordItemList.size() == 0) {
            this.mFooterView.setVisibility(View.GONE);
        } else {
            this.mFooterView.setVisibility(View.VISIBLE);
        }
    }

    public void getSearchSugList() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ff5e1cb5ceb8c5eee75dc4f99a6be19", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ff5e1cb5ceb8c5eee75dc4f99a6be19", new Class[0], Void.TYPE);
        } else {
            // Captures the query at request time so the callback can tell whether the response is
            // stale.
            final String content = this.mContent;
            FoodApi.requestSearchSug(getNetWorkTag(), getSugType(), content, this.mSellStatus, new ResponseCallback<BaseResponse<ArrayList<WmProductSpuVo>>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.meituan.wmnetwork.response.ResponseCallback
                public final void onSuccess(BaseResponse<ArrayList<WmProductSpuVo>> baseResponse) {
                    Exist.b(Exist.a() ? 1 : 0);
                    BaseResponse<ArrayList<WmProductSpuVo>> baseResponse2 = baseResponse;
                    if (PatchProxy.isSupport(new Object[]{baseResponse2}, this, changeQuickRedirect, false, "92913e02ae857b2f31d04a0a45ea9b1d", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{baseResponse2}, this, changeQuickRedirect, false, "92913e02ae857b2f31d04a0a45ea9b1d", new Class[]{BaseResponse.class}, Void.TYPE);
                    } else if (baseResponse2.data != null && BaseSearchActivity.this.mSearchStatus == 1 && TextUtils.equals(content, BaseSearchActivity.this.mContent)) {
                        BaseSearchActivity.this.getSugFoodAdapter().setFoodList(baseResponse2.data);
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca0c939feb5dcfcdcce8ee99d788863d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca0c939feb5dcfcdcce8ee99d788863d", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Unregisters the observer from onCreate. The anonymous observer holds a reference to this
        // activity, so its registration should not outlive it.
        SpHelper.getInstance().removeObserver(SearchRecordItem.class.getName(), this.mObserver);
    }

    /**
     * Shows mSearchRecordItemList as text rows. It reads the outer field on every call, so
     * reassigning the field and calling notifyDataSetChanged is enough to refresh it.
     */
    final class SearchRecordAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SearchRecordAdapter() {
            if (PatchProxy.isSupport(new Object[]{BaseSearchActivity.this}, this, changeQuickRedirect, false, "0a2ff3b755cf6864a8fc2672de308670", 6917529027641081856L, new Class[]{BaseSearchActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{BaseSearchActivity.this}, this, changeQuickRedirect, false, "0a2ff3b755cf6864a8fc2672de308670", new Class[]{BaseSearchActivity.class}, Void.TYPE);
            }
        }

        @Override // android.widget.Adapter
        public final int getCount() {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d88b08a1b8c6f67d4dbaffff81dbf942", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d88b08a1b8c6f67d4dbaffff81dbf942", new Class[0], Integer.TYPE)).intValue();
            }
            // A null record list shows zero rows instead of failing.
            if (BaseSearchActivity.this.mSearchRecordItemList != null) {
                return BaseSearchActivity.this.mSearchRecordItemList.size();
            }
            return 0;
        }

        @Override // android.widget.Adapter
        public final Object getItem(int i) {
            Exist.b(Exist.a() ? 1 : 0);
            // Returns null for a null list or an index past the end.
            return PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "a2aa684a2c0a2f409885e38f06abc4f6", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class) ? PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "a2aa684a2c0a2f409885e38f06abc4f6", new Class[]{Integer.TYPE}, Object.class) : (BaseSearchActivity.this.mSearchRecordItemList == null || BaseSearchActivity.this.mSearchRecordItemList.size() <= i) ? null : BaseSearchActivity.this.mSearchRecordItemList.get(i);
        }

        @Override // android.widget.Adapter
        public final long getItemId(int i) {
            Exist.b(Exist.a() ? 1 : 0);
            // The position itself serves as the row id.
            return i;
        }

        @Override // android.widget.Adapter
        public final View getView(int i, View view, ViewGroup viewGroup) {
            RecordViewHolder recordViewHolder;
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i), view, viewGroup}, this, changeQuickRedirect, false, "f2127c524c3b4696713cfc7603d47045", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), view, viewGroup}, this, changeQuickRedirect, false, "f2127c524c3b4696713cfc7603d47045", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            // Reuses a recycled row and its cached TextView when one is given; a new row is
            // inflated and tagged with a holder only when none is given.
            if (view == null) {
                RecordViewHolder recordViewHolder2 = new RecordViewHolder();
                view = View.inflate(BaseSearchActivity.this, R.layout.adapter_search_record, null);
                recordViewHolder2.foodNameView = (TextView) view.findViewById(R.id.tv_food_name);
                view.setTag(recordViewHolder2);
                recordViewHolder = recordViewHolder2;
            } else {
                recordViewHolder = (RecordViewHolder) view.getTag();
            }
            // Indexes the list directly, relying on getCount to keep positions in range.
            recordViewHolder.foodNameView.setText(BaseSearchActivity.this.mSearchRecordItemList.get(i).foodName);
            return view;
        }

        /**
         * Caches the name TextView on a row's tag, so a reused row skips findViewById.
         */
        final class RecordViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            public TextView foodNameView;

            public RecordViewHolder() {
            }
        }
    }
}
