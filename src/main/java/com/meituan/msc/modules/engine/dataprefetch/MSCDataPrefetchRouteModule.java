package com.meituan.msc.modules.engine.dataprefetch;

import com.google.gson.JsonObject;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The data prefetch of one route (one page launch): its progress, the timing entries of its requests
 * and each request's outcome, which the page queries by the request's key once it is attached.
 */
public class MSCDataPrefetchRouteModule {
    public static final String TAG = "MSCDataPrefetchRouteModule";

    public enum PrefetchRequestState {
        INIT, FETCH_CONFIG_PACKAGE, LOAD_PREFETCH_CONFIG, SEND_REQUESTS, WAIT_REQUEST_RES, FINISH, PAGE_DESTROY
    }

    public final int routeId;
    public final String targetPath;
    public final EngineContext engineContext;
    /** The page this route's prefetch belongs to, -1 until the page is attached. */
    public volatile int pageId = -1;
    public volatile PrefetchRequestState state = PrefetchRequestState.INIT;
    /** Timing of the route's prefetch as a whole. */
    public final PrefetchEntry prefetchEntry = new PrefetchEntry();
    /** Timing of each request, by the request's key. */
    public final Map<String, PrefetchEntry> entries = new ConcurrentHashMap<>();
    /** The requests' states, in the order they were sent. */
    private final List<PrefetchState> states = new CopyOnWriteArrayList<>();
    /** The response of each answered request, by the request's key. */
    private final Map<String, JsonObject> responses = new ConcurrentHashMap<>();

    public MSCDataPrefetchRouteModule(int routeId, String targetPath, EngineContext engineContext, long startRequestTime) {
        this.routeId = routeId;
        this.targetPath = targetPath;
        this.engineContext = engineContext;
        this.prefetchEntry.routeTime = startRequestTime;
    }

    public void setState(PrefetchRequestState state) {
        // A destroyed page's prefetch stays destroyed.
        if (this.state == PrefetchRequestState.PAGE_DESTROY) {
            return;
        }
        this.state = state;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public void insertEntry(PrefetchEntry entry) {
        if (entry != null && entry.key != null) {
            entries.put(entry.key, entry);
        }
    }

    /** Makes the request's state visible to the page's queries. */
    public void attachToPage(PrefetchState requestState) {
        states.add(requestState);
    }

    public void onResponse(PrefetchState requestState, JsonObject response) {
        requestState.status = "success";
        requestState.prefetched = true;
        if (response != null) {
            responses.put(requestState.url, response);
        }
    }

    public void onError(PrefetchState requestState, int errorCode, String errorMsg) {
        requestState.status = "fail";
        requestState.errorMsg = errorCode + ": " + errorMsg;
    }

    /** The outcome of the request with that key, or null when no such request was sent. */
    public JSONObject query(String key) {
        for (PrefetchState state : states) {
            if (state.url != null && state.url.equals(key)) {
                return toJson(state);
            }
        }
        return null;
    }

    /** The outcomes of all the requests, in the order they were sent. */
    public JSONArray queryAll() {
        JSONArray array = new JSONArray();
        for (PrefetchState state : states) {
            JSONObject body = toJson(state);
            if (body != null) {
                array.put(body);
            }
        }
        return array;
    }

    private JSONObject toJson(PrefetchState state) {
        try {
            JSONObject body = new JSONObject();
            body.put("key", state.url);
            body.put("status", state.status);
            JsonObject response = responses.get(state.url);
            if (response != null) {
                body.put("data", new JSONObject(response.toString()));
            }
            if (state.errorMsg != null) {
                body.put("errorMsg", state.errorMsg);
            }
            return body;
        } catch (JSONException e) {
            ReporterLogger.logError(TAG, e, "query", state.url);
            return null;
        }
    }
}
