/*
 * Builds an authenticated JSON request for bid info and lets requests to one URL be batched into a
 * single call. Each request keeps its own bid in mSingleBid and collects merged bids in
 * mBidParams. The merge policy appends each absorbed request's bid to the target's list.
 * parseParams adds the target's own bid if it is missing and wraps every bid in its own object
 * under "vcards". Both steps lock the same list, so merging and serialization stay ordered.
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

public class KFInfoRequest extends ElephantAuthRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds bids gathered from merged requests plus this request's own bid once parseParams has
     * run; the list also serves as its own lock.
     */
    protected List<Long> mBidParams;
    protected long mSingleBid;

    public KFInfoRequest(String url, long bid) {
        super(url, null);
        // If a patch is present, PatchProxy runs it in place of this constructor and the list, bid
        // and merge policy below are never set.
        if (PatchProxy.isSupport(new Object[]{url, new Long(bid)}, this, changeQuickRedirect, false, "b3f7ea05a2fcdd126051a9516147a47e", 6917529027641081856L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{url, new Long(bid)}, this, changeQuickRedirect, false, "b3f7ea05a2fcdd126051a9516147a47e", new Class[]{String.class, Long.TYPE}, Void.TYPE);
            return;
        }
        this.mBidParams = new ArrayList();
        this.mSingleBid = bid;
        // Attaches the merge policy so other KFInfoRequests to the same URL can be merged into
        // this one.
        setMergeRequest(new KfInfoMergePolicy());
    }

    /**
     * Returns the list object itself rather than a copy, so external readers should synchronize on
     * it while merges may still happen.
     */
    public List<Long> getBidParams() {
        return this.mBidParams;
    }

    @Override
    public JSONObject parseParams() throws JSONException {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e5c88c0c02d460339aaf1cc10b41e84", 6917529027641081856L, new Class[0], JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e5c88c0c02d460339aaf1cc10b41e84", new Class[0], JSONObject.class);
        }
        JSONObject data = new JSONObject();
        synchronized (this.mBidParams) {
            // The own bid is added only when it is missing, so calling parseParams again does not
            // duplicate it.
            if (!this.mBidParams.contains(Long.valueOf(this.mSingleBid))) {
                this.mBidParams.add(Long.valueOf(this.mSingleBid));
            }
            JSONArray bidArray = new JSONArray();
            for (Long bid : this.mBidParams) {
                // Unlike the other info requests, each id is wrapped as an object. Example: the
                // list [9,7] becomes {"vcards":[{"bid":9},{"bid":7}]}.
                bidArray.put(new JSONObject().put("bid", bid));
            }
            data.put("vcards", bidArray);
        }
        return data;
    }

    protected class KfInfoMergePolicy implements MergePolicy {
        public static ChangeQuickRedirect changeQuickRedirect;

        public KfInfoMergePolicy() {
            if (PatchProxy.isSupport(new Object[]{KFInfoRequest.this}, this, changeQuickRedirect, false, "a44ab75b158ed5705d5d3a48d7c4f22a", 6917529027641081856L, new Class[]{KFInfoRequest.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{KFInfoRequest.this}, this, changeQuickRedirect, false, "a44ab75b158ed5705d5d3a48d7c4f22a", new Class[]{KFInfoRequest.class}, Void.TYPE);
            }
        }

        @Override
        public void merge(HttpJsonRequest baseRequest, HttpJsonRequest targetRequest) {
            if (PatchProxy.isSupport(new Object[]{baseRequest, targetRequest}, this, changeQuickRedirect, false, "ab72fa76aa900fd0e4b9adc92b172aeb", 6917529027641081856L, new Class[]{HttpJsonRequest.class, HttpJsonRequest.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{baseRequest, targetRequest}, this, changeQuickRedirect, false, "ab72fa76aa900fd0e4b9adc92b172aeb", new Class[]{HttpJsonRequest.class, HttpJsonRequest.class}, Void.TYPE);
            } else if (baseRequest != null && targetRequest != null && (baseRequest instanceof KFInfoRequest) && (targetRequest instanceof KFInfoRequest)) {
                // The absorbed request contributes just its single bid, and its own list is
                // ignored.
                KFInfoRequest source = (KFInfoRequest) baseRequest;
                KFInfoRequest target = (KFInfoRequest) targetRequest;
                synchronized (target.mBidParams) {
                    // Appends without a contains check, and the list is locked so it cannot change
                    // while parseParams iterates it.
                    target.mBidParams.add(Long.valueOf(source.mSingleBid));
                }
            }
        }

        @Override
        public long mergeInterval() {
            return 500;
        }

        @Override
        public String mergeKey() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a8c453348b01ce19c7bbd923e97cf5c", 6917529027641081856L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a8c453348b01ce19c7bbd923e97cf5c", new Class[0], String.class);
            }
            // Requests are grouped for merging by URL, so every KFInfoRequest to the same URL
            // shares one key.
            return KFInfoRequest.this.getUrl();
        }
    }
}
