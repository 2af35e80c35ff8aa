package com.sankuai.xm.im.message.history;

import com.sankuai.xm.base.ElephantAuthRequest;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.network.httpurlconnection.HttpJsonCallback;

import org.json.JSONException;

import java.util.Map;

/**
 * An authenticated request for a session's history messages; each kind of query builds its body
 * from a Param and may build a follow-up request from the last message it got.
 */
public abstract class HistoryRequest extends ElephantAuthRequest {
    /** The query the body was built from. */
    protected Param mParams;
    /** Kind of the query (e.g. "st-et" for a time range). */
    protected String mQueryType;

    public HistoryRequest(String url, HttpJsonCallback callback) {
        super(url, callback);
    }

    public abstract void setParams(Param param) throws JSONException;

    /**
     * Changes the body to continue after the message; false when no follow-up can be built.
     */
    public boolean fillContinueRequestParam(IMMessage message) {
        return false;
    }

    public Param getQueryParam() {
        return mParams;
    }

    public String getQueryType() {
        return mQueryType;
    }

    /**
     * What a history query asks for.
     */
    public static class Param {
        public SessionId sessionId;
        /** The message id the query starts from. */
        public long msgID;
        /** The most messages to get. */
        public int limit;
        /** The group's join time stamp. */
        public long jts;
        /** Further query values by key (e.g. "st-et": long[]{start, end}). */
        public Map<String, Object> extend;
    }
}
