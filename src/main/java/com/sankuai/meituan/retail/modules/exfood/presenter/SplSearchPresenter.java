package com.sankuai.meituan.retail.modules.exfood.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.api.response.GetSearchSugListResponse;
import com.sankuai.meituan.retail.modules.exfood.api.service.SPLSearchService;
import com.sankuai.meituan.retail.modules.exfood.data.SpProductDetail;
import com.sankuai.meituan.retail.modules.food.search.SearchRecordItem;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Standard-product search of RetailSPLSearchActivity: keyword search paged by 20, suggestions while
 * typing, and the last six keywords kept as search history (the same store as SearchPresenter2).
 */
public class SplSearchPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int FIRST_PAGE = 1;
    public static final int PAGE_SIZE = 20;
    public static final String SEARCH_HISTORY_KEY = "sp_retail_search_history";
    public static final int MAX_HISTORY_SIZE = 6;

    public interface SplSearchView {
        void onLoadSearchData(@Nullable List<SpProductDetail> result, boolean isSuggest);

        void onLoadError();
    }

    private SplSearchView view;
    private final String tag;
    private String keyword;
    private int page = FIRST_PAGE;
    /** Whether the first page of the last keyword search came back empty. */
    private boolean resultEmpty;
    private final List<String> historyKeywords = new ArrayList<>();

    public SplSearchPresenter(SplSearchView view, String tag) {
        this.view = view;
        this.tag = tag;
    }

    public void attachView(SplSearchView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
        WMNetwork.cancelRequest(tag);
    }

    /** Starts from the first page with nothing found yet. */
    public void init() {
        page = FIRST_PAGE;
        resultEmpty = false;
        keyword = null;
    }

    public boolean isResultEmpty() {
        return resultEmpty;
    }

    public void search(@NonNull String key) {
        page = FIRST_PAGE;
        doSearch(false, key);
    }

    /** Next page of the last keyword. */
    public void loadMore() {
        page++;
        doSearch(false, keyword);
    }

    public void suggest(@NonNull String key) {
        page = FIRST_PAGE;
        doSearch(true, key);
    }

    private void doSearch(final boolean suggestion, String key) {
        keyword = key;
        final boolean firstPage = page == FIRST_PAGE;
        SPLSearchService service = WMNetwork.getService(SPLSearchService.class);
        WMNetwork.request(suggestion ? service.sugSearch(key) : service.search(key, page, PAGE_SIZE),
                new ResponseSubscriber<GetSearchSugListResponse>() {
                    @Override
                    public void onSuccess(GetSearchSugListResponse response) {
                        List<SpProductDetail> data = response == null ? null : response.data;
                        if (!suggestion && firstPage) {
                            resultEmpty = data == null || data.isEmpty();
                        }
                        if (view != null) {
                            view.onLoadSearchData(data, suggestion);
                        }
                    }

                    @Override
                    public void handleError(@NonNull ResponseWrapper errorWrapper) {
                        super.handleError(errorWrapper);
                        if (!suggestion && !firstPage && page > FIRST_PAGE) {
                            page--;
                        }
                        if (view != null) {
                            view.onLoadError();
                        }
                    }
                }, tag);
    }

    private void loadHistoryKeywords() {
        if (!historyKeywords.isEmpty()) {
            return;
        }
        String all = SpManager.getInstance().getString(SEARCH_HISTORY_KEY, "");
        if (all == null || "".equals(all)) {
            return;
        }
        try {
            JSONArray jsonArray = new JSONArray(all);
            for (int i = 0; i < jsonArray.length(); i++) {
                historyKeywords.add(jsonArray.get(i).toString());
            }
        } catch (JSONException e) {
            AppLogger.logThrowable(e);
            // Older plain comma-joined values still load.
            historyKeywords.addAll(Arrays.asList(all.split(",")));
        }
    }

    /** The saved keywords, newest first. */
    @NonNull
    public List<SearchRecordItem> getSearchHistory() {
        loadHistoryKeywords();
        List<SearchRecordItem> records = new ArrayList<>();
        for (String historyValue : historyKeywords) {
            SearchRecordItem item = new SearchRecordItem();
            item.foodName = historyValue;
            records.add(item);
        }
        return records;
    }

    /** Puts the keyword first, without duplicates, keeping at most six. */
    public void saveHistory(@NonNull String item) {
        loadHistoryKeywords();
        historyKeywords.remove(item);
        if (historyKeywords.size() >= MAX_HISTORY_SIZE) {
            historyKeywords.remove(historyKeywords.size() - 1);
        }
        historyKeywords.add(0, item);
        SpManager.getInstance().putString(SEARCH_HISTORY_KEY, new JSONArray(historyKeywords).toString());
    }

    public void clearHistory() {
        historyKeywords.clear();
        SpManager.getInstance().putString(SEARCH_HISTORY_KEY, "");
    }
}
