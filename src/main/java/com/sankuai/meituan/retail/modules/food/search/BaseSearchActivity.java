/*
 * Runs a product search screen that switches one layout among three panels: saved search records,
 * live suggestions and a result list. Typing calls onSearchTextChanged, which shows the records
 * when the text is empty, or otherwise shows the suggestion panel and sends a sugSpu request.
 * doSearch trims the text, saves it as a record and shows the result panel, leaving the result
 * fetch to subclasses. mSearchStatus is the shared state that updateSearchStatusView reads to set
 * visibility and clear adapters. Records are stored in SpManager under the SearchRecordItem class
 * name, and an Observer registered in onCreate and removed in onDestroy reloads the list and
 * footer when notified.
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
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.modules.food.adapter.BaseFoodAdapter;
import com.sankuai.meituan.retail.net.api.service.SpuSearchService;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.util.widget.recyclerview.EmptyRecyclerView;
import com.sankuai.meituan.retail.widget.DividerItemDecoration2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.activity.AbstractBaseSearchActivity;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.sp.SpManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 搜索商品页面的基类
 * 符合：1、搜索记录，2、搜索结果列表，3、下拉联想词逻辑
 */
public abstract class BaseSearchActivity extends AbstractBaseSearchActivity {
    /**
     * These are the values of mSearchStatus, and updateSearchStatusView compares against them to
     * pick which panel is visible.
     */
    protected static final int SEARCH_STATUS_RECORD = 0;
    protected static final int SEARCH_STATUS_SUG = 1;
    protected static final int SEARCH_STATUS_RESULT = 2;

    /**
     * When PatchProxy.isSupport returns true for a method, the call goes to
     * PatchProxy.accessDispatch and the method's own body (the else branch, or the code after the
     * return) is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * It starts at SEARCH_STATUS_RECORD and is set only by onSearchTextChanged and doSearch. The
     * suggestion callback reads it to drop replies once the suggestion panel has been left.
     */
    protected int mSearchStatus;
    /**
     * Holds the latest search text: raw from onSearchTextChanged, trimmed from doSearch. The
     * suggestion request uses it, and subclass result requests can read it.
     */
    public String mContent;
    //搜索的售卖状态
    protected int mSellStatus;

    /**
     * When the stored list holds six or more records, doSearch drops the last entry before putting
     * the new one at index 0.
     */
    private static final int MAX_SEARCH_FOOD_RECORD_COUNT = 6;

    //搜索记录列表
    private ListView mLvFoodSearchRecord;

    //清除搜索记录的footer
    private View mFooterView;

    private LinearLayout mLlSearchResult;

    private EmptyRecyclerView mRvList;

    private EmptyView mEmptyView;
    //商品搜索下拉提示列表
    private RecyclerView mRvSugList;

    private SearchRecordAdapter mSearchRecordAdapter;

    /**
     * This cached copy of the saved records is read by the record adapter and the footer. The
     * observer replaces it by reloading from SpManager.
     */
    private List<SearchRecordItem> mSearchRecordItemList;

    /**
     * Registered and removed under the same key, so record updates stop reaching the activity
     * after onDestroy.
     */
    private Observer mObserver;

    public BaseSearchActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e29a1d277092ee06838a1e347e6bd246", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e29a1d277092ee06838a1e347e6bd246", new Class[0], Void.TYPE);
        } else {
            // Until a subclass sets another value, -1 is sent as the sell status in every
            // suggestion request.
            mSellStatus = -1;
            mSearchStatus = SEARCH_STATUS_RECORD;
            mObserver = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds the record list with its footer and observer, then the suggestion list, then the
        // result list. Adapters are fetched from the subclass getters here, so those getters must
        // return adapters by the time this runs.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1c9fba41a749757f09a68d13d5eee956", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1c9fba41a749757f09a68d13d5eee956", new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.retail_activity_search_result);
            mLvFoodSearchRecord = (ListView) findViewById(R.id.lv_food_search_record);
            mFooterView = View.inflate(this, R.layout.retail_footer_clear_search_record, null);
            // The footer is added before setAdapter, because older Android versions reject
            // addFooterView once an adapter is set.
            mLvFoodSearchRecord.addFooterView(mFooterView);
            // The list read here may be null, and getCount and updateFooterView both treat null as
            // empty.
            mSearchRecordItemList = SpManager.getInstance().getList(SearchRecordItem.class);
            mSearchRecordAdapter = new SearchRecordAdapter();
            mLvFoodSearchRecord.setAdapter(mSearchRecordAdapter);
            mLvFoodSearchRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, patchRedirect, false, "882a855a7f2726a9e5aebfe20a697c6e", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, patchRedirect, false, "882a855a7f2726a9e5aebfe20a697c6e", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                        return;
                    }
                    // Positions count header rows, so they are shifted by the header count. A tap
                    // on the footer gives an index equal to the list size and fails the bounds
                    // check. For example, with no headers and three records, position 3 is the
                    // footer.
                    int index = position - mLvFoodSearchRecord.getHeaderViewsCount();
                    if (index >= 0 && index < mSearchRecordItemList.size()) {
                        // 将记录填入搜索框
                        mSearchText.setText(mSearchRecordItemList.get(index).foodName);
                    }
                }
            });
            mFooterView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, "48c635cce0cd5566f0338ee38f1285f1", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, "48c635cce0cd5566f0338ee38f1285f1", new Class[]{View.class}, Void.TYPE);
                    } else {
                        // Only the stored list is cleared here; the on-screen records and footer
                        // change when the observer below is notified.
                        clearSearchRecord();
                    }
                }
            });

            mObserver = new Observer() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void update(Observable observable, Object object) {
                    if (PatchProxy.isSupport(new Object[]{observable, object}, this, patchRedirect, false, "f4cdf9fd2ec2d3ffad5753709c2a6d52", 4611686018427387904L, new Class[]{Observable.class, Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{observable, object}, this, patchRedirect, false, "f4cdf9fd2ec2d3ffad5753709c2a6d52", new Class[]{Observable.class, Object.class}, Void.TYPE);
                        return;
                    }
                    // The list is reloaded rather than edited in place, so the adapter shows
                    // whatever doSearch or clearSearchRecord last stored.
                    mSearchRecordItemList = SpManager.getInstance().getList(SearchRecordItem.class);
                    mSearchRecordAdapter.notifyDataSetChanged();
                    updateFooterView();
                }
            };
            // The key is the class name, the same key that saveList uses in doSearch and
            // clearSearchRecord.
            SpManager.getInstance().addObserver(SearchRecordItem.class.getName(), mObserver);

            // 初始化footer的显隐状态
            updateFooterView();

            mRvSugList = (RecyclerView) findViewById(R.id.rv_search_sug);
            mRvSugList.setLayoutManager(new LinearLayoutManager(this));
            mRvSugList.addItemDecoration(new DividerItemDecoration2(this, 1, 0, getResources().getColor(R.color.retail_food_line)));
            // updateSearchStatusView later clears adapters through these same getters, so clearing
            // affects the shown lists only if each getter returns the same instance every time.
            mRvSugList.setAdapter(getSugFoodAdapter());
            mLlSearchResult = (LinearLayout) findViewById(R.id.ll_search_result);
            mRvList = (EmptyRecyclerView) findViewById(R.id.rv_search_result);
            mEmptyView = (EmptyView) findViewById(R.id.ev_search_empty_result);
            mRvList.setLayoutManager(new LinearLayoutManager(this));
            mRvList.addItemDecoration(new DividerItemDecoration2(this, 1, 0, getResources().getColor(R.color.retail_food_line)));
            mEmptyView.setEmptyTextImage(R.drawable.retail_ic_empty_food_page, getString(R.string.retail_search_save_null));
            mRvList.setEmptyView(mEmptyView);
            mRvList.setAdapter(getFoodAdapter());
        }
    }

    public void clearSearchRecord() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4aab63bfc2dd8ea10ca1e94a3ed55406", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4aab63bfc2dd8ea10ca1e94a3ed55406", new Class[0], Void.TYPE);
        } else {
            SpManager.getInstance().saveList(SearchRecordItem.class.getName(), new ArrayList<SearchRecordItem>());
        }
    }

    @Override
    public void onSearchTextChanged(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "58f951c62b2543df10287e6b70fa7e00", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "58f951c62b2543df10287e6b70fa7e00", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The text is stored untrimmed, unlike in doSearch. A string of only spaces is not empty
        // here, so it switches to suggestions and requests them.
        mContent = text;
        if (TextUtils.isEmpty(mContent)) {
            // 内容为空，展示历史搜索结果records
            mSearchStatus = SEARCH_STATUS_RECORD;
            updateSearchStatusView();
        } else {
            // 内容不为空，展示sug结果
            mSearchStatus = SEARCH_STATUS_SUG;
            // The suggestion state keeps the suggestion adapter's rows, so the previous
            // suggestions stay visible until a new reply replaces them.
            updateSearchStatusView();
            getSearchSugList();
        }
    }

    /**
     * Validates the text, records the keyword newest-first under a cap, then switches to the
     * result panel and asks the subclass to load results.
     */
    @Override
    public void doSearch() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "372532b0556afb475602ad1c4e768f07", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "372532b0556afb475602ad1c4e768f07", new Class[0], Void.TYPE);
            return;
        }
        // Trimming means "  abc " is saved and searched as "abc", and input of only spaces falls
        // through to the toast.
        mContent = mSearchText.getText().toString().trim();
        if (TextUtils.isEmpty(mContent)) {
            //输入内容不能为空
            Toast.makeText(this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
        } else {
            // Records are read fresh from SpManager instead of from mSearchRecordItemList, then
            // checked by exact string match on foodName.
            List<SearchRecordItem> searchRecordItems = SpManager.getInstance().getList(SearchRecordItem.class);
            boolean contained = false;
            if (searchRecordItems != null) {
                for (int i = 0; i < searchRecordItems.size(); i++) {
                    if (mContent.equals(searchRecordItems.get(i).foodName)) {
                        contained = true;
                        break;
                    }
                }
            }
            // A repeated keyword keeps its old position and the list is not saved again.
            if (contained) {
                //如果关键词重复
            } else {
                //如果关键词不重复，需要将关键词添加有序集合中，同时需要监测记录条数是否超过最大限制，超过，则删除最后一个最旧的记录
                SearchRecordItem item = new SearchRecordItem();
                item.foodName = mContent;
                // Newest first: with six records [f,e,d,c,b,a] and the keyword g, a is removed and
                // g is inserted at 0, giving [g,f,e,d,c,b].
                if (searchRecordItems != null && searchRecordItems.size() >= MAX_SEARCH_FOOD_RECORD_COUNT) {
                    searchRecordItems.remove(searchRecordItems.size() - 1);
                }
                if (searchRecordItems != null) {
                    searchRecordItems.add(0, item);
                }
                SpManager.getInstance().saveList(SearchRecordItem.class.getName(), searchRecordItems);
            }
            //更新搜索结果UI
            mSearchStatus = SEARCH_STATUS_RESULT;
            // The result state clears suggestions but not earlier results, and getSearchResultList
            // from the subclass fills the result adapter.
            updateSearchStatusView();
            getSearchResultList();
        }
    }

    /*根据搜索的状态（历史搜索记录，联想词列表，搜索结果），确认显示对应的view*/
    private void updateSearchStatusView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "408dfcf62e1ef99856af297096c83ab2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "408dfcf62e1ef99856af297096c83ab2", new Class[0], Void.TYPE);
            return;
        }
        // Each branch sets all three panels. Suggestions survive only in the suggestion state and
        // results survive only in the result state, because the other states clear those adapters.
        if (mSearchStatus == SEARCH_STATUS_RECORD) {
            //隐藏搜索下拉联想词，清除联想词数据
            mLvFoodSearchRecord.setVisibility(View.VISIBLE);
            getSugFoodAdapter().clearFoods();
            mRvSugList.setVisibility(View.GONE);
            //隐藏搜索结果，清除搜索结果数据
            getFoodAdapter().clearFoods();
            mLlSearchResult.setVisibility(View.GONE);
        } else if (mSearchStatus == SEARCH_STATUS_SUG) {
            //隐藏历史搜索记录
            mLvFoodSearchRecord.setVisibility(View.GONE);
            //显示搜索下拉联想词
            mRvSugList.setVisibility(View.VISIBLE);
            //隐藏搜索结果，清除搜索结果数据
            getFoodAdapter().clearFoods();
            mLlSearchResult.setVisibility(View.GONE);
        } else if (mSearchStatus == SEARCH_STATUS_RESULT) {
            //隐藏历史搜索记录
            mLvFoodSearchRecord.setVisibility(View.GONE);
            //隐藏搜索下拉联想词，清除联想词数据
            getSugFoodAdapter().clearFoods();
            mRvSugList.setVisibility(View.GONE);
            //显示搜索结果
            mLlSearchResult.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The footer shows only when at least one record is cached. It is updated at startup and after
     * each observer reload.
     */
    private void updateFooterView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "21d8b0f471621eff6c3891ab59faf803", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "21d8b0f471621eff6c3891ab59faf803", new Class[0], Void.TYPE);
        } else if (mSearchRecordItemList == null || mSearchRecordItemList.isEmpty()) {
            mFooterView.setVisibility(View.GONE);
        } else {
            mFooterView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The value is converted to a string and sent as the first argument of sugSpu.
     */
    public abstract int getSugType();

    public abstract BaseFoodAdapter getSugFoodAdapter();

    /* 获取搜索联想词 */
    public void getSearchSugList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b5dc2bb922df5584a808085f0b5e807", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b5dc2bb922df5584a808085f0b5e807", new Class[0], Void.TYPE);
            return;
        }
        // Captured so the callback can compare the text it asked for with the current mContent.
        // For example, typing "ap" then "app" sends two requests, and if the "ap" reply arrives
        // last it no longer matches.
        final String content = mContent;
        // The captured text fills both the second and fourth argument of sugSpu.
        WMNetwork.sendRequest(WMNetwork.getService(SpuSearchService.class).sugSpu(String.valueOf(getSugType()), content, String.valueOf(mSellStatus), content), new ResponseCallback<BaseResponse<List<WmProductSpuVo>>>() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onSuccess(BaseResponse<List<WmProductSpuVo>> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, patchRedirect, false, "e2ae0c4c49037bc0b497780fc1732ab9", 4611686018427387904L, new Class[]{BaseResponse.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, patchRedirect, false, "e2ae0c4c49037bc0b497780fc1732ab9", new Class[]{BaseResponse.class}, Void.TYPE);
                    return;
                }
                // Only onSuccess is handled. On failure, the suggestion list keeps whatever it
                // showed before. A reply for older text, or one that arrives after leaving the
                // suggestion panel, is dropped.
                if (mSearchStatus == SEARCH_STATUS_SUG && TextUtils.equals(content, mContent)) {
                    getSugFoodAdapter().setFoods(response.data);
                }
            }
        }, getNetWorkTag());
    }

    /**
     * Called only from doSearch, after the result panel is shown. Subclasses load results for
     * mContent into getFoodAdapter.
     */
    public abstract void getSearchResultList();

    public abstract BaseFoodAdapter getFoodAdapter();

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9186c9e6b8b3083c146db0ae55416711", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9186c9e6b8b3083c146db0ae55416711", new Class[0], Void.TYPE);
        } else {
            super.onDestroy();
            // The anonymous observer holds a reference to this activity, so removing it keeps
            // record updates from reaching a destroyed screen.
            SpManager.getInstance().removeObserver(SearchRecordItem.class.getName(), mObserver);
        }
    }

    /**
     * Reads the outer mSearchRecordItemList on every call, so swapping that field and calling
     * notifyDataSetChanged is enough to refresh the rows.
     */
    final class SearchRecordAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        final class SearchRecordViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            public TextView foodNameView;
        }

        public SearchRecordAdapter() {
            if (PatchProxy.isSupport(new Object[]{BaseSearchActivity.this}, this, changeQuickRedirect, false, "8c8d8bfc633b6f7d1bc0e777bc1237ae", 6917529027641081856L, new Class[]{BaseSearchActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{BaseSearchActivity.this}, this, changeQuickRedirect, false, "8c8d8bfc633b6f7d1bc0e777bc1237ae", new Class[]{BaseSearchActivity.class}, Void.TYPE);
            }
        }

        @Override
        public final int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0692bc980abbee5cadd00ce9aa19445c", 4611686018427387904L, new Class[0], Integer.TYPE)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0692bc980abbee5cadd00ce9aa19445c", new Class[0], Integer.TYPE)).intValue();
            }
            // A null list counts as zero rows.
            return mSearchRecordItemList == null ? 0 : mSearchRecordItemList.size();
        }

        @Override
        public final Object getItem(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "55b9197c4e7a507d790e03314413f356", 4611686018427387904L, new Class[]{Integer.TYPE}, Object.class)) {
                return PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "55b9197c4e7a507d790e03314413f356", new Class[]{Integer.TYPE}, Object.class);
            }
            // Returns null for positions past the end instead of throwing.
            return mSearchRecordItemList == null || mSearchRecordItemList.size() <= position ? null : mSearchRecordItemList.get(position);
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "f2fbb4a29f954971215522eb6898cbdb", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
                return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, "f2fbb4a29f954971215522eb6898cbdb", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
            }
            SearchRecordViewHolder holder;
            // A row is inflated only when ListView passes no recycled view, and its TextView is
            // kept in the tag so later binds skip findViewById.
            if (convertView == null) {
                holder = new SearchRecordViewHolder();
                convertView = View.inflate(BaseSearchActivity.this, R.layout.retail_adapter_search_record, null);

                holder.foodNameView = (TextView) convertView.findViewById(R.id.tv_food_name);
                convertView.setTag(holder);
            } else {
                holder = (SearchRecordViewHolder) convertView.getTag();
            }

            holder.foodNameView.setText(mSearchRecordItemList.get(position).foodName);
            return convertView;
        }
    }
}
