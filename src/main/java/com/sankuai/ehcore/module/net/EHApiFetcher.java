package com.sankuai.ehcore.module.net;

import org.json.JSONObject;

/**
 * The API result prefetched for a page while it loads, and who waits for it.
 */
public class EHApiFetcher {

    public enum ApiState {
        NONE, INIT, BUSY, RESPONSE, ERROR, CONSUMED
    }

    /** Told once the prefetch has an outcome. */
    public interface PrefetchListener {
        void onResult();
    }

    public static class PrefetchResult {
        public ApiState state = ApiState.NONE;
        public String url;
        /** True while the fetch has no outcome yet, so the page must wait for it. */
        public boolean needsListener;
        public JSONObject data = new JSONObject();
    }

    private final PrefetchResult result = new PrefetchResult();
    private PrefetchListener listener;

    public synchronized PrefetchResult getResult() {
        result.needsListener = result.state == ApiState.INIT || result.state == ApiState.BUSY;
        return result;
    }

    public synchronized void setState(ApiState state) {
        result.state = state;
    }

    /** Calls listener when the fetch has its outcome: now if it has one, else when it arrives. */
    public void fetch(PrefetchListener listener) {
        boolean now;
        synchronized (this) {
            switch (EHApiFetcher$4.$SwitchMap$com$sankuai$ehcore$module$net$EHApiFetcher$ApiState[result.state.ordinal()]) {
                case 2:
                case 3:
                    this.listener = listener;
                    now = false;
                    break;
                default:
                    now = true;
                    break;
            }
        }
        if (now && listener != null) {
            listener.onResult();
        }
    }

    /** The prefetch of url starts. */
    public synchronized void start(String url) {
        result.url = url;
        result.state = ApiState.BUSY;
    }

    /** The prefetch ended with data (a response, or an error holding "errMsg"). */
    public void finish(JSONObject data, boolean error) {
        PrefetchListener waiting;
        synchronized (this) {
            result.data = data != null ? data : new JSONObject();
            result.state = error ? ApiState.ERROR : ApiState.RESPONSE;
            waiting = listener;
            listener = null;
        }
        if (waiting != null) {
            waiting.onResult();
        }
    }
}
