package com.sankuai.wme.order.today.increase.ads;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import java.util.ArrayList;

/**
 * Loads the business message stream for a new-order page: one request per load, kept at most once
 * an hour unless forced, parsed off the main thread and handed to the page's callback.
 */
public class BusinessStreamHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Called on the UI thread. After onDataLoaded the page calls finishLoading once it shows the
     * items.
     */
    public interface Callback {
        default void onLoadStarted() {
        }

        default void onLoadFailed() {
        }

        void onDataLoaded(ArrayList<Object> items);
    }

    /**
     * Network tag the requests are sent under, so they end with the page.
     */
    public final String tag;
    public Callback callback;
    public final FetchThrottle fetchThrottle = new FetchThrottle();
    public final MessageStreamParser parser = new MessageStreamParser();
    public boolean loading;
    public boolean lastLoadFailed;

    public BusinessStreamHelper(String tag) {
        this.tag = tag;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * Does nothing while a load runs, or when not forced and the last load is under an hour old.
     */
    public void load(boolean force) {
        if (loading || !fetchThrottle.shouldFetch(force)) {
            return;
        }
        loading = true;
        lastLoadFailed = false;
        if (callback != null) {
            callback.onLoadStarted();
        }
        WMNetwork.sendRequest(WMNetwork.getService(BusinessMessageStreamRequestBuilder.class).request(), new ResponseCallback<StringResponse>() {
            @Override
            public void onSuccess(@NonNull StringResponse response) {
                parser.parse(response.data, new MessageStreamParser.ParseCallback() {
                    @Override
                    public void onParsed(ArrayList<Object> items) {
                        if (callback != null) {
                            callback.onDataLoaded(items);
                        } else {
                            finishLoading();
                        }
                    }

                    @Override
                    public void onParseFailed() {
                        onLoadFailed();
                    }
                });
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<StringResponse> wrapper) {
                super.handleError(wrapper);
                onLoadFailed();
            }
        }, tag);
    }

    /**
     * The shown items count as a fetch for the hourly limit.
     */
    public void finishLoading() {
        loading = false;
        fetchThrottle.markFetched();
    }

    /**
     * The stream comes in one response with no pages, so a request for more only retries a load
     * that failed.
     */
    public void loadMore() {
        if (lastLoadFailed) {
            load(true);
        }
    }

    private void onLoadFailed() {
        loading = false;
        lastLoadFailed = true;
        if (callback != null) {
            callback.onLoadFailed();
        }
    }
}
