/*
 * Builds an authenticated JSON request for gid info and lets requests to one URL be batched into a
 * single call. Each request starts with its own gid in mSingleGid and an empty mGidParams. When
 * the merge policy folds one request into another, the folded request's gid is appended to the
 * target's list. parseParams later adds the target's own gid if it is absent and sends the whole
 * list under "gul". merge and parseParams lock the same list, so appends and serialization cannot
 * interleave.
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

public class GInfoRequest extends ElephantAuthRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds gids copied in from merged requests and, once parseParams runs, this request's own
     * gid; the list is also the lock that guards it.
     */
    protected List<Long> mGidParams;
    protected long mSingleGid;

    public GInfoRequest(String url, long gid) {
        super(url, null);
        // If PatchProxy reports a patch for this constructor, the patch runs instead and the field
        // setup below is skipped.
        if (PatchProxy.isSupport(new Object[]{url, new Long(gid)}, this, changeQuickRedirect, false, "c6acecfca41339ee906075b5e91c9d68", 6917529027641081856L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, new Long(gid)}, this, changeQuickRedirect, false, "c6acecfca41339ee906075b5e91c9d68", new Class[]{String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        this.mGidParams = new ArrayList();
        this.mSingleGid = gid;
        // Registers the merge policy so that later GInfoRequests sharing this URL can be folded
        // into this one.
        setMergeRequest(new GInfoMergePolicy());
    }

    /**
     * Returns the list object itself, so a caller that reads it while merges may still run should
     * lock on it as this class does.
     */
    public List<Long> getGidParams() {
        return this.mGidParams;
    }

    @Override
    public JSONObject parseParams() throws JSONException {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8185295533cc9685c2cecc85a09d98b", 6917529027641081856L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8185295533cc9685c2cecc85a09d98b", new Class[0], JSONObject.class);
        }
        JSONObject data = new JSONObject();
        synchronized (this.mGidParams) {
            // Example: mGidParams is already [9] from a merge and mSingleGid is 7, so 7 is
            // appended and the body is {"gul":[9,7]}. The contains check keeps a second call from
            // adding 7 twice.
            if (!this.mGidParams.contains(Long.valueOf(this.mSingleGid))) {
                this.mGidParams.add(Long.valueOf(this.mSingleGid));
            }
            data.put("gul", new JSONArray(this.mGidParams));
        }
        return data;
    }

    protected class GInfoMergePolicy implements MergePolicy {
        public static ChangeQuickRedirect changeQuickRedirect;

        public GInfoMergePolicy() {
            if (PatchProxy.isSupport(new Object[]{GInfoRequest.this}, this, changeQuickRedirect, false, "deb39e2311b7c74428d06362c6cd6202", 6917529027641081856L, new Class[]{GInfoRequest.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{GInfoRequest.this}, this, changeQuickRedirect, false, "deb39e2311b7c74428d06362c6cd6202", new Class[]{GInfoRequest.class}, Void.TYPE);
            }
        }

        @Override
        public void merge(HttpJsonRequest baseRequest, HttpJsonRequest targetRequest) {
            if (PatchProxy.isSupport(new Object[]{baseRequest, targetRequest}, this, changeQuickRedirect, false, "9683b1b061f6f095006d693e431abbf8", 6917529027641081856L, new Class[]{HttpJsonRequest.class, HttpJsonRequest.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{baseRequest, targetRequest}, this, changeQuickRedirect, false, "9683b1b061f6f095006d693e431abbf8", new Class[]{HttpJsonRequest.class, HttpJsonRequest.class}, Void.TYPE);
            } else if (baseRequest != null && targetRequest != null && (baseRequest instanceof GInfoRequest) && (targetRequest instanceof GInfoRequest)) {
                // baseRequest is the request being absorbed, and only its single gid is carried
                // over, not its own list.
                GInfoRequest source = (GInfoRequest) baseRequest;
                GInfoRequest target = (GInfoRequest) targetRequest;
                synchronized (target.mGidParams) {
                    target.mGidParams.add(Long.valueOf(source.mSingleGid));
                }
            }
        }

        @Override
        public long mergeInterval() {
            return 500;
        }

        @Override
        public String mergeKey() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48fbba77514b7b609d8837b19db11fc3", 6917529027641081856L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48fbba77514b7b609d8837b19db11fc3", new Class[0], String.class);
            }
            // Merge grouping is by URL alone, so any two GInfoRequests built with the same URL
            // share a key.
            return GInfoRequest.this.getUrl();
        }
    }
}
