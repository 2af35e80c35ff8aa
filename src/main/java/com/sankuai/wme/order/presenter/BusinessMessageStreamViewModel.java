/*
 * Keeps the business message stream for the screen and decides when to fetch it again.
 * loadMessages checks hasOpenWeightItem and the FetchThrottle, drops any pending request through
 * stopRefresh, and sends a new one whose callback ($2) passes the body to the parser. The parse
 * callback ($2$1) then writes messages, the LiveData and lastFetchTime back through the static
 * accessors. While this object is registered with PoiManager, the start of a POI deletion runs
 * clear, which zeroes the throttle so the next unforced load fetches.
 */
package com.sankuai.wme.order.presenter;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ViewModel;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.waimaib.account.IChangePoiDeleteToken;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.order.today.increase.ads.BusinessMessageStreamRequestBuilder;
import com.sankuai.wme.order.today.increase.ads.FetchThrottle;
import com.sankuai.wme.order.today.increase.ads.MessageStreamParser;
import com.sankuai.wme.order.today.increase.ads.OpenWeightTypeItem;

import java.util.ArrayList;

import javax.annotation.Nonnull;

public class BusinessMessageStreamViewModel extends ViewModel implements LifecycleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Registered in onCreate and removed in onDestroy; when a POI deletion starts it cancels the
     * pending request, zeroes the throttle and empties what observers see.
     */
    public IChangePoiDeleteToken deleteTokenCallback = new IChangePoiDeleteToken() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onPoiDeleteStart() {
            BusinessMessageStreamViewModel.this.clear();
        }

        @Override
        public final void onPoiDeleteFinish() {
        }
    };
    @Nonnull
    public FetchThrottle fetchThrottle = new FetchThrottle();
    public MessageStreamParser messageLoader = new MessageStreamParser();
    /**
     * The last parsed list, replaced by the parse callback; hasOpenWeightItem scans it.
     */
    public ArrayList<Object> messages = new ArrayList<>();
    /**
     * Observers get the parsed list object itself on success, and a new empty list from clear.
     */
    public MutableLiveData<ArrayList<Object>> messagesLiveData = new MutableLiveData<>();
    /**
     * The stream request last sent, until stopRefresh drops it.
     */
    public BusinessMessageStreamViewModel$2 pendingRequest;

    static {
        b.a("3d5a845b4ab4b8794ffb9822204920a9");
    }

    /**
     * Static accessors through which the response and parse callbacks reach this instance's
     * fields.
     */
    public static ArrayList getMessages(BusinessMessageStreamViewModel model) {
        return model.messages;
    }

    public static ArrayList setMessages(BusinessMessageStreamViewModel model, ArrayList messages) {
        model.messages = messages;
        return messages;
    }

    public static MutableLiveData getLiveData(BusinessMessageStreamViewModel model) {
        return model.messagesLiveData;
    }

    public static FetchThrottle getFetchThrottle(BusinessMessageStreamViewModel model) {
        return model.fetchThrottle;
    }

    public static MessageStreamParser getMessageLoader(BusinessMessageStreamViewModel model) {
        return model.messageLoader;
    }

    public void clear() {
        stopRefresh();
        // A zero time makes the throttle treat the next unforced load as due.
        this.fetchThrottle.lastFetchTime = 0L;
        this.messagesLiveData.setValue(new ArrayList<>());
    }

    public MutableLiveData<ArrayList<Object>> getMessagesLiveData() {
        return this.messagesLiveData;
    }

    /**
     * Runs only while this object observes a Lifecycle; the registration made here is undone in
     * onDestroy.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        PoiManager.getInstance().addDeleteToken(this.deleteTokenCallback);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        PoiManager.getInstance().removeDeleteToken(this.deleteTokenCallback);
    }

    /**
     * Returns true as soon as any message is an OpenWeightTypeItem whose type is 9; a null or
     * empty list gives false.
     */
    private boolean hasOpenWeightItem() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "075a815e205ad37bbae6418295d350fe", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "075a815e205ad37bbae6418295d350fe")).booleanValue();
        }
        if (this.messages != null) {
            for (int i = 0; i < this.messages.size(); i++) {
                if ((this.messages.get(i) instanceof OpenWeightTypeItem) && ((OpenWeightTypeItem) this.messages.get(i)).type == 9) {
                    return true;
                }
            }
        }
        return false;
    }

    private void resetFetchTime() {
        this.fetchThrottle.lastFetchTime = 0L;
    }

    public final void loadMessages(boolean force) {
        Object[] objArr = {Byte.valueOf(force ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2bd7538f8b2dd75f5d4b9473673b1e97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2bd7538f8b2dd75f5d4b9473673b1e97");
            return;
        }
        // With an open-weight item of type 9 the stream is always refetched;
        // otherwise a fetch happens when forced or when the last one is an hour old.
        if (!hasOpenWeightItem()) {
            // force starts as the answer; the time check below runs only when force is false.
            boolean shouldFetch = force;
            FetchThrottle throttle = this.fetchThrottle;
            Object[] objArr2 = {Byte.valueOf(force ? (byte) 1 : (byte) 0)};
            ChangeQuickRedirect changeQuickRedirect3 = FetchThrottle.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr2, throttle, changeQuickRedirect3, false, "526b58312b163c7f11abee7f2209633f", 4611686018427387904L)) {
                // If the throttle method is redirected, its result replaces both the force flag
                // and the time check.
                shouldFetch = ((Boolean) PatchProxy.accessDispatch(objArr2, throttle, changeQuickRedirect3, false, "526b58312b163c7f11abee7f2209633f")).booleanValue();
            } else if (!shouldFetch) {
                long elapsed = System.currentTimeMillis() - throttle.lastFetchTime;
                // Worked cases, with the hour as 3,600,000 ms: never fetched (0) fetches; 10
                // minutes ago gives 600,000 and skips; 61 minutes ago gives 3,660,000 and fetches;
                // a clock now earlier than lastFetchTime gives a negative elapsed and fetches.
                shouldFetch = throttle.lastFetchTime == 0L || elapsed >= 3600000L || elapsed <= 0L;
            }
            if (!shouldFetch) {
                return;
            }
        }
        // Dropping the old request first leaves at most one subscribed callback, so pendingRequest
        // names the newest request.
        stopRefresh();
        this.pendingRequest = new BusinessMessageStreamViewModel$2(this);
        WMNetwork.sendRequest(WMNetwork.getService(BusinessMessageStreamRequestBuilder.class).request(),
                this.pendingRequest, null);
    }

    /**
     * Loads the stream again; without force the throttle may skip the request.
     */
    public void refresh(boolean force) {
        loadMessages(force);
    }

    /**
     * Drops the request in flight, so its answer no longer reaches the observers.
     */
    public void stopRefresh() {
        if (this.pendingRequest != null) {
            this.pendingRequest.unsubscribe();
            this.pendingRequest = null;
        }
    }
}
