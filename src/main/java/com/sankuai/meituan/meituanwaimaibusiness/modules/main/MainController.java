package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.GrayStrategyFetcher;
import com.sankuai.wme.data.syncreason.SyncReasonsApi;

/**
 * Start-up requests of the main screen: the gray strategy, and the synced reason lists (fetched on
 * create and again after a store change).
 */
public class MainController {

    public MainActivity activity;
    public String tag;

    public MainController(MainActivity activity) {
        this.activity = activity;
    }

    public void fetchGrayScale(String tag) {
        this.tag = tag;
        GrayStrategyFetcher.fetchGrayStrategy(tag);
    }

    public void onCreate(String tag) {
        this.tag = tag;
        checkSyncReasons();
    }

    public void checkSyncReasons() {
        SyncReasonsApi.fetchReasons(tag, null);
    }

    // This controller holds no location request of its own; it lets go of the activity.
    public void stopLocation() {
        activity = null;
    }
}
