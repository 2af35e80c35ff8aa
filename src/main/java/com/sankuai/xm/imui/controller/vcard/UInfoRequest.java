/*
 * Builds an authenticated JSON request for uid info and lets requests to one URL be batched into a
 * single call. Each request stores its own uid in mSingleUid, and merged uids collect in
 * mUidParams. The merge policy appends the absorbed request's uid to the target's list.
 * parseParams then adds the target's own uid if it is not already there and sends the list under
 * "ul". merge and parseParams both lock the list, keeping appends and serialization apart.
 */
package com.sankuai.xm.imui.controller.vcard;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.ElephantAuthRequest;
import com.sankuai.xm.network.httpurlconnection.HttpJsonRequest;
import com.sankuai.xm.network.httpurlconnection.merge.MergePolicy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UInfoRequest extends ElephantAuthRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds uids taken from merged requests and, after parseParams, this request's own uid; the
     * list doubles as the lock for its updates.
     */
    protected List<Long> mUidParams;
    protected long mSingleUid;

    public UInfoRequest(String url, long uid) {
        super(url, null);
        // If a patch is registered, PatchProxy runs it instead of this constructor and the fields
        // below are left unset.
        if (PatchProxy.isSupport(new Object[]{url, new Long(uid)}, this, changeQuickRedirect, false, "65f0492f3b73691d0c5d1ebadef9c627", 6917529027641081856L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, new Long(uid)}, this, changeQuickRedirect, false, "65f0492f3b73691d0c5d1ebadef9c627", new Class[]{String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        this.mUidParams = new ArrayList();
        this.mSingleUid = uid;
        // Registers the policy that lets other UInfoRequests to the same URL be folded into this
        // one.
        setMergeRequest(new UInfoMergePolicy());
    }

    /**
     * Returns the list object itself, so a caller reading it while merges can still occur should
     * lock on it.
     */
    public List<Long> getUidParams() {
        return this.mUidParams;
    }

    @Override
    public JSONObject parseParams() throws JSONException {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78ac8f953b14e6c706ce0d1a1791f316", 6917529027641081856L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78ac8f953b14e6c706ce0d1a1791f316", new Class[0], JSONObject.class);
        }
        JSONObject data = new JSONObject();
        synchronized (this.mUidParams) {
            // Example: mUidParams is [9] after one merge and mSingleUid is 7, which yields
            // {"ul":[9,7]}. The contains check stops repeat calls from appending 7 again.
            if (!this.mUidParams.contains(Long.valueOf(this.mSingleUid))) {
                this.mUidParams.add(Long.valueOf(this.mSingleUid));
            }
            data.put("ul", new JSONArray(this.mUidParams));
        }
        return data;
    }

    protected class UInfoMergePolicy implements MergePolicy {
        public static ChangeQuickRedirect changeQuickRedirect;

        public UInfoMergePolicy() {
            if (PatchProxy.isSupport(new Object[]{UInfoRequest.this}, this, changeQuickRedirect, false, "57335984e40a5fecccb4d34679d78760", 6917529027641081856L, new Class[]{UInfoRequest.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{UInfoRequest.this}, this, changeQuickRedirect, false, "57335984e40a5fecccb4d34679d78760", new Class[]{UInfoRequest.class}, Void.TYPE);
            }
        }

        @Override
        public void merge(HttpJsonRequest baseRequest, HttpJsonRequest targetRequest) {
            if (PatchProxy.isSupport(new Object[]{baseRequest, targetRequest}, this, changeQuickRedirect, false, "20d385f49302e66b30c185700acd72e1", 6917529027641081856L, new Class[]{HttpJsonRequest.class, HttpJsonRequest.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{baseRequest, targetRequest}, this, changeQuickRedirect, false, "20d385f49302e66b30c185700acd72e1", new Class[]{HttpJsonRequest.class, HttpJsonRequest.class}, Void.TYPE);
            } else if (baseRequest != null && targetRequest != null && (baseRequest instanceof UInfoRequest) && (targetRequest instanceof UInfoRequest)) {
                // Only the absorbed request's single uid moves to the target, and its own list is
                // not read.
                UInfoRequest source = (UInfoRequest) baseRequest;
                UInfoRequest target = (UInfoRequest) targetRequest;
                synchronized (target.mUidParams) {
                    target.mUidParams.add(Long.valueOf(source.mSingleUid));
                }
            }
        }

        @Override
        public long mergeInterval() {
            return 500;
        }

        @Override
        public String mergeKey() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c79665752dd3b071bc2dac9ee0358650", 6917529027641081856L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c79665752dd3b071bc2dac9ee0358650", new Class[0], String.class);
            }
            // Merge grouping uses only the URL, so all UInfoRequests built with the same URL share
            // a key.
            return UInfoRequest.this.getUrl();
        }
    }
}
