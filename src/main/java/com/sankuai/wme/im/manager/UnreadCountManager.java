package com.sankuai.wme.im.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.domain.bean.IMPlatformUnread;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.IMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unread counts of the message page businesses ("online_contact" from the IM channels,
 * "platform_message" from the platform message service, "bd_chat"), with per-business listeners
 * (message page tabs) and total listeners (main tab badge). Listeners are called on the main thread.
 */
public final class UnreadCountManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "UnreadCountManager";
    public static final String BUSINESS_ONLINE_CONTACT = "online_contact";
    public static final String BUSINESS_PLATFORM_MESSAGE = "platform_message";
    public static final String BUSINESS_BD_CHAT = "bd_chat";

    public interface BusinessUnreadListener {
        void onBusinessUnreadChanged(String business, int count, int total);
    }

    public interface TotalUnreadListener {
        void onTotalUnreadChanged(int total);
    }

    private static final UnreadCountManager INSTANCE = new UnreadCountManager();

    public final List<BusinessUnreadListener> listeners = new ArrayList<>();
    public final List<TotalUnreadListener> totalListeners = new ArrayList<>();
    public final Map<String, Integer> counts = new HashMap<>();
    /** IM unread per channel, summed into "online_contact". */
    public final Map<Short, Integer> channelUnread = new HashMap<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Context context;

    public static UnreadCountManager getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void addTotalListener(TotalUnreadListener listener) {
        if (listener != null && !totalListeners.contains(listener)) {
            totalListeners.add(listener);
        }
    }

    public void removeListener(BusinessUnreadListener listener) {
        listeners.remove(listener);
    }

    public synchronized int getCountByBusiness(String business) {
        Integer count = counts.get(business);
        return count == null ? 0 : count;
    }

    public int getOnlineContactCount() {
        return getCountByBusiness(BUSINESS_ONLINE_CONTACT);
    }

    public synchronized int getTotalCount() {
        int total = 0;
        for (Integer count : counts.values()) {
            total += count;
        }
        return total;
    }

    /** Clears all counts and loads them again. */
    public void resetAndReload() {
        List<Short> channels;
        synchronized (this) {
            counts.clear();
            channels = new ArrayList<>(channelUnread.keySet());
        }
        for (Short channel : channels) {
            updateUnReadInfo(channel);
        }
        loadPlatformUnread();
        notifyAllChanged();
    }

    /** Re-reads the IM unread of a channel after its messages changed. */
    public void updateUnReadInfo(short channel) {
        int total = 0;
        synchronized (this) {
            channelUnread.put(channel, IMClient.getInstance().getUnreadByChannel(channel));
            for (Integer count : channelUnread.values()) {
                total += count;
            }
        }
        updateCount(BUSINESS_ONLINE_CONTACT, total);
    }

    public void loadPlatformUnread() {
        WMNetwork.request(WMNetwork.getService(IMService.class).queryPlatformUnreadCount(), new ResponseSubscriber<BaseResponse<IMPlatformUnread>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<IMPlatformUnread> response) {
                if (response.data != null) {
                    updateCount(BUSINESS_PLATFORM_MESSAGE, response.data.unreadCnt);
                }
            }
        });
    }

    public void updateCount(final String business, final int count) {
        synchronized (this) {
            counts.put(business, Math.max(count, 0));
        }
        AppLogger.logInfo(TAG, "updateCount " + business + " = " + count);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                notifyChanged(business);
            }
        });
    }

    /** Drops the page bound state when the main page goes away. */
    public void release() {
        synchronized (this) {
            counts.clear();
            channelUnread.clear();
        }
        listeners.clear();
        totalListeners.clear();
        context = null;
    }

    private void notifyAllChanged() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (String business : new String[]{BUSINESS_ONLINE_CONTACT, BUSINESS_PLATFORM_MESSAGE}) {
                    notifyChanged(business);
                }
            }
        });
    }

    private void notifyChanged(String business) {
        int count = getCountByBusiness(business);
        int total = getTotalCount();
        for (BusinessUnreadListener listener : new ArrayList<>(listeners)) {
            listener.onBusinessUnreadChanged(business, count, total);
        }
        for (TotalUnreadListener listener : new ArrayList<>(totalListeners)) {
            listener.onTotalUnreadChanged(total);
        }
    }
}
