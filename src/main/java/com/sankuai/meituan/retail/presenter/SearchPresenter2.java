/*
 * Runs product keyword searches and suggestion lookups through a network service, pages through
 * the results and keeps a short recent-search history in shared preferences. search and
 * searchSuggestions reset the page to the first one and loadMore advances it; all three go through
 * doSearch, which records the keyword, cancels any request still running under this instance's
 * request tag and passes results or errors to the callback held in listener. loadFieldRule
 * separately loads field rules into the FieldStateHolder singleton and caches whether they make
 * fields optionable. The history is cached in memory once read and written back as a JSON array,
 * newest first, capped at six entries.
 */
package com.sankuai.meituan.retail.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.api.response.GetFieldRuleResponse;
import com.sankuai.meituan.retail.api.response.GetSearchSugListResponse;
import com.sankuai.meituan.retail.api.response.WmProductFieldRuleResult;
import com.sankuai.meituan.retail.api.service.GetWmProductFieldRuleVoService;
import com.sankuai.meituan.retail.api.service.SPLSearchService;
import com.sankuai.meituan.retail.bean.SearchRecordItem;
import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.retail.bean.WmProductFieldRuleVo;
import com.sankuai.meituan.retail.util.FieldStateHolder;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import rx.Observable;

public final class SearchPresenter2 {
    static {
        Paladin.record(7528351547153164338L);
    }

    /**
     * Receives search outcomes; isSuggestionSearch tells which path produced the list, and the
     * list is the response data passed through unchanged, so it may be null.
     */
    public interface SearchCallback {
        void onLoadSearchData(@Nullable List<SpProductDetail> spProductDetails, boolean isSuggestionSearch);
        void onLoadError();
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int FIRST_PAGE = 1;
    public static final int PAGE_SIZE = 20;
    public static final String SEARCH_TYPE_NORMAL = "1";
    public static final String SEARCH_TYPE_SUGGESTION = "2";

    public final Context context;
    public final String tag;

    /**
     * Keyword of the most recent doSearch call, reused by loadMore to fetch the next page of the
     * same query.
     */
    public String keyword;
    /**
     * One-based page of the current normal search; advanced by loadMore and stepped back when that
     * page fails to load.
     */
    public int page = FIRST_PAGE;
    /**
     * Class name plus this instance's hash code, so each presenter cancels only its own search
     * requests.
     */
    public final String requestTag;
    public final SPLSearchService searchService;
    public static final String SEARCH_HISTORY_KEY = "sp_retail_search_history";
    public static final int MAX_HISTORY_SIZE = 6;
    /**
     * In-memory history, newest first; it is filled from preferences only while empty, so once
     * loaded it is the working copy.
     */
    public final List<String> historyKeywords = new ArrayList<>();
    /**
     * The same list object is returned by every getHistory call and rebuilt from historyKeywords
     * each time.
     */
    public final List<SearchRecordItem> historyRecords = new ArrayList<>();
    public SearchCallback listener;
    /**
     * Stays false until a loadFieldRule response with data arrives.
     */
    public boolean optionable;
    public SearchPresenter2(Context context, String tag) {
        this.context = context;
        this.tag = tag;
        searchService = WMNetwork.getService(SPLSearchService.class);
        requestTag = buildRequestTag();
    }

    private void setPage(int mPage) {
        this.page = mPage;
    }

    private int getPage() {
        return page;
    }

    private void setListener(SearchCallback listener) {
        this.listener = listener;
    }

    private void setKeyword(String keyword) {
        this.keyword = keyword;
    }
    /**
     * 搜索规则属性
     */
    public void loadFieldRule() {

        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "1bbfa1f527e7da3a212a706081c68cc0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "1bbfa1f527e7da3a212a706081c68cc0");
            return;
        }
        // This local service shadows the searchService field, which is the search API and not the
        // rule API.
        GetWmProductFieldRuleVoService searchService =
                WMNetwork.getService(GetWmProductFieldRuleVoService.class);
        WMNetwork.sendRequest(searchService.getFieldRule(), new ResponseSubscriber<GetFieldRuleResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(GetFieldRuleResponse rulResponse) {
                if (PatchProxy.isSupport(new Object[]{rulResponse}, this, changeQuickRedirect, false, "ea72a20bbed1bd5e5a48cfcf4cdfb99d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{rulResponse}, this, changeQuickRedirect, false, "ea72a20bbed1bd5e5a48cfcf4cdfb99d");
                    return;
                }

                // A response without data leaves the previously stored rules and optionable
                // unchanged.
                if (rulResponse == null || rulResponse.data == null) {
                    return;
                }
                Map<String, List<WmProductFieldRuleVo>> map = rulResponse.data.mFiledRuleResultMap;
                FieldStateHolder.getInstance().setFieldRules(map);
                //根据字段规则更新是否可选
                optionable = FieldStateHolder.getInstance().isOptionable();
            }

            @Override
            public void handleError(@NonNull ResponseWrapper errorWrapper) {
                if (PatchProxy.isSupport(new Object[]{errorWrapper}, this, changeQuickRedirect, false, "05e49c6530379a1bfc0db38ccbd6a468", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{errorWrapper}, this, changeQuickRedirect, false, "05e49c6530379a1bfc0db38ccbd6a468");
                    return;
                }
                super.handleError(errorWrapper);
                //异常则清空字段规则
                FieldStateHolder.getInstance().setFieldRules(null);
            }
        }, tag);
    }

    /**
     * @return 字段规则是否可选
     */
    private boolean isOptionable() {
        return optionable;
    }

    //显示第一屏
    public void search(@NonNull String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "dcee6c72a30660b8e2f71ea289e20f9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "dcee6c72a30660b8e2f71ea289e20f9b");
            return;
        }
        // A new query always starts from page one, so results from an earlier query's paging are
        // not continued.
        page = FIRST_PAGE;
        doSearch(false, key);
    }

    //分页加载
    public void loadMore() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "b2d03c2416df744f07a1fee3d7d50db0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "b2d03c2416df744f07a1fee3d7d50db0");
            return;
        }
        // The page is raised before the request is sent; if it fails, handleError lowers it again,
        // so page 3 going to 4 and failing returns to 3.
        page++;
        doSearch(false, keyword);
    }

    //联想搜索
    public void searchSuggestions(@NonNull String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "915d97f29379f8b0181a3b0129ea5abc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "915d97f29379f8b0181a3b0129ea5abc");
            return;
        }
        page = FIRST_PAGE;
        doSearch(true, key);
    }

    private void doSearch(final boolean suggestion, @NonNull String key) {
        if (PatchProxy.isSupport(new Object[]{new Byte(suggestion ? (byte) 1 : (byte) 0), key}, this, changeQuickRedirect, false, "86e987e3f31943817b1288db6895386c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(suggestion ? (byte) 1 : (byte) 0), key}, this, changeQuickRedirect, false, "86e987e3f31943817b1288db6895386c");
            return;
        }
        keyword = key;
        // Captured when the request is sent, so the error handler judges the page that was
        // actually requested.
        final boolean firstPage = page == FIRST_PAGE;

        // Suggestion lookups send only the key; normal searches send the page, held to at least 0,
        // and a fixed size of 20.
        Observable<GetSearchSugListResponse> observable = suggestion
                ? searchService.sugSearch(key)
                : searchService.search(key, Math.max(0, page), PAGE_SIZE);
        // Cancelling this instance's earlier request first means a response for an older keyword
        // or page is dropped in favour of the newest one.
        WMNetwork.cancelRequest(requestTag);

        WMNetwork.sendRequest(observable, new ResponseSubscriber<GetSearchSugListResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(GetSearchSugListResponse searchSugListResponse) {
                applySearchResult(searchSugListResponse);
            }

            private void applySearchResult(GetSearchSugListResponse response) {
                // Results are forwarded as-is; with no listener set they are silently dropped.
                if (listener != null) {
                    listener.onLoadSearchData(response.data, suggestion);
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper errorWrapper) {
                if (PatchProxy.isSupport(new Object[]{errorWrapper}, this, changeQuickRedirect, false, "11b74df9bdba6d59277911b36da7c596", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{errorWrapper}, this, changeQuickRedirect, false, "11b74df9bdba6d59277911b36da7c596");
                    return;
                }
                super.handleError(errorWrapper);
                // Only a failed later page of a normal search is rolled back; suggestions and
                // first pages leave page alone, and the page > FIRST_PAGE check keeps it from
                // going below one.
                if (!suggestion && !firstPage && page > FIRST_PAGE) {
                    page--;
                }
                if (listener != null) {
                    listener.onLoadError();
                }
            }
        }, requestTag);
    }

    @NonNull
    public List<SearchRecordItem> getHistory() {

        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "7ad11ec37667e06fecdefee6b6caae50", 4611686018427387904L)) {
            return (List<SearchRecordItem>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "7ad11ec37667e06fecdefee6b6caae50");
        }
        // An empty stored string means no history has been saved or it was cleared.
        String all = SpManager.getInstance().getString(SEARCH_HISTORY_KEY, "");
        if ("".equals(all)) {
            // Returns the shared list without rebuilding it.
            return historyRecords;
        }
        try {
            // Parsing happens only while the cache is empty, so entries added by saveHistory are
            // not read again and duplicated.
            if (historyKeywords.isEmpty()) {
                JSONArray jsonArray = new JSONArray(all);
                for (int i = 0; i < jsonArray.length(); i++) {
                    Object obj = jsonArray.get(i);
                    historyKeywords.add(obj.toString());
                }
            }
        } catch (JSONException e) {
            // Older plain comma-joined values still load, the same as in saveHistory.
            AppLogger.logThrowable(e);
            // A value that is not a JSON array is split on commas, so "milk,rice" becomes two
            // entries.
            historyKeywords.addAll(Arrays.asList(all.split(",")));
        }
        // Rebuilt on every call so the records follow the keyword order, newest first.
        historyRecords.clear();
        for (String historyValue : historyKeywords) {
            SearchRecordItem abstractItem = new SearchRecordItem();
            abstractItem.foodName = historyValue;
            historyRecords.add(abstractItem);
        }
        return historyRecords;
    }

    public void saveHistory(@NonNull String item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "760f5e1e7bef69c415cd77bbd0d6b2cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "760f5e1e7bef69c415cd77bbd0d6b2cb");
            return;
        }
        String all = SpManager.getInstance().getString(SEARCH_HISTORY_KEY, "");
        // Loads stored history the same way as getHistory when nothing is cached yet, so saving
        // does not overwrite older entries.
        if (!"".equals(all) && historyKeywords.isEmpty()) {
            //历史记录以 JSON 数组保存，无法解析时按逗号分隔读取
            try {
                JSONArray savedArray = new JSONArray(all);
                for (int i = 0; i < savedArray.length(); i++) {
                    historyKeywords.add(savedArray.get(i).toString());
                }
            } catch (JSONException e) {
                historyKeywords.addAll(Arrays.asList(all.split(",")));
            }
        }
        // Removing an equal entry first moves a repeated keyword to the front instead of storing
        // it twice.
        historyKeywords.remove(item);
        // At six entries the last, oldest one is dropped before inserting, so the list never holds
        // more than six: six old entries become five, then the new item makes six.
        if (historyKeywords.size() >= MAX_HISTORY_SIZE) {
            historyKeywords.remove(historyKeywords.size() - 1);
        }
        historyKeywords.add(0, item);
        // The whole list is stored as a JSON array string, the format getHistory tries first.
        final JSONArray jsonArray = new JSONArray(historyKeywords);
        SpManager.getInstance().putString(SEARCH_HISTORY_KEY, jsonArray.toString());
    }

    public void clearHistory() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "ae4500095501c20e26cbc85ce3df7e88", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "ae4500095501c20e26cbc85ce3df7e88");
            return;
        }
        // Both caches are emptied along with the stored value; otherwise getHistory and
        // saveHistory would keep using the cached entries.
        historyKeywords.clear();
        historyRecords.clear();
        SpManager.getInstance().putString(SEARCH_HISTORY_KEY, "");
    }

    private String buildRequestTag() {
        // Object's hashCode, unless overridden, differs between live instances, which keeps tags
        // apart.
        return getClass().getName() + hashCode();
    }

    private void cancelPendingRequest() {
        // Cancels whatever search request is still pending under this instance's tag.
        WMNetwork.cancelRequest(requestTag);
    }


}
