package com.meituan.android.common.statistics.channel;

import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.common.statistics.pageinfo.PageInfo;
import com.meituan.android.common.statistics.pageinfo.PageInfoManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A named stream of statistics events (a business line's "category"). Each write builds an
 * EventInfo for the page given by its page key, adds the page's labels and hands it to Statistics,
 * which keeps it. Tags set with updateTag go along with every later event of the channel.
 */
public class Channel {
    private final String name;
    private final Map<String, Map<String, Object>> tags = new ConcurrentHashMap<>();

    public Channel(String name) {
        this.name = name;
    }

    public String getChannelName() {
        return name;
    }

    public void updateTag(String tagName, Map<String, ?> values) {
        if (TextUtils.isEmpty(tagName)) {
            return;
        }
        if (values == null) {
            tags.remove(tagName);
        } else {
            tags.put(tagName, new HashMap<String, Object>(values));
        }
    }

    /**
     * A copy of the tag's values, or null when the tag is not set.
     */
    public Map<String, Object> getTag(String tagName) {
        if (tagName == null) {
            return null;
        }
        Map<String, Object> values = tags.get(tagName);
        return values == null ? null : new HashMap<>(values);
    }

    // ---- pages ----

    /**
     * The page is shown: cid becomes its name and a new request id is made for it.
     */
    public void writePageView(String pageInfoKey, String cid, Map<String, Object> lab) {
        Statistics.onPageShown(pageInfoKey, cid);
        write(pageInfoKey, EventName.PAGE_VIEW, null, cid, lab, 0, -1);
    }

    public void writePageDisappear(String pageInfoKey, String cid) {
        writePageDisappear(pageInfoKey, cid, null);
    }

    public void writePageDisappear(String pageInfoKey, String cid, Map<String, Object> lab) {
        write(pageInfoKey, EventName.PAGE_DISAPPEAR, null, cid, lab, 0, -1);
    }

    /**
     * Page view written by an automatic page tracker; the page's own cid is used.
     */
    public void writeAutoPageView(String pageInfoKey, Map<String, Object> lab) {
        Statistics.onPageShown(pageInfoKey, null);
        write(pageInfoKey, EventName.PAGE_VIEW, null, null, lab, 1, -1);
    }

    public void writeAutoPageDisappear(String pageInfoKey, Map<String, Object> lab) {
        write(pageInfoKey, EventName.PAGE_DISAPPEAR, null, null, lab, 1, -1);
    }

    // ---- elements ----

    public void writeModelClick(String pageInfoKey, String bid, Map<String, Object> lab) {
        write(pageInfoKey, EventName.CLICK, bid, null, lab, 0, -1);
    }

    public void writeModelClick(String pageInfoKey, String bid, Map<String, Object> lab, String cid) {
        write(pageInfoKey, EventName.CLICK, bid, cid, lab, 0, -1);
    }

    public void writeModelClick(String pageInfoKey, String bid, Map<String, Object> lab, String cid, int index) {
        write(pageInfoKey, EventName.CLICK, bid, cid, lab, 0, index);
    }

    public void writeModelView(String pageInfoKey, String bid, Map<String, Object> lab) {
        write(pageInfoKey, EventName.MODEL_VIEW, bid, null, lab, 0, -1);
    }

    public void writeModelView(String pageInfoKey, String bid, Map<String, Object> lab, String cid) {
        write(pageInfoKey, EventName.MODEL_VIEW, bid, cid, lab, 0, -1);
    }

    public void writeModelView(String pageInfoKey, String bid, Map<String, Object> lab, String cid, int index) {
        write(pageInfoKey, EventName.MODEL_VIEW, bid, cid, lab, 0, index);
    }

    public void writeModelEdit(String pageInfoKey, String bid, Map<String, Object> lab, String cid) {
        write(pageInfoKey, EventName.MODEL_EDIT, bid, cid, lab, 0, -1);
    }

    public void writeBizOrder(String pageInfoKey, String bid, Map<String, Object> lab, String cid) {
        write(pageInfoKey, EventName.ORDER, bid, cid, lab, 0, -1);
    }

    public void writeBizPay(String pageInfoKey, String bid, Map<String, Object> lab, String cid) {
        write(pageInfoKey, EventName.PAY, bid, cid, lab, 0, -1);
    }

    public void writeSystemCheck(String pageInfoKey, String bid, Map<String, Object> lab) {
        write(pageInfoKey, EventName.SYSTEM_CHECK, bid, null, lab, 0, -1);
    }

    public void writeSystemCheck(String pageInfoKey, String bid, Map<String, Object> lab, String cid) {
        write(pageInfoKey, EventName.SYSTEM_CHECK, bid, cid, lab, 0, -1);
    }

    // ---- ready-made events ----

    public void writeEvent(EventInfo eventInfo) {
        writeEvent(null, eventInfo);
    }

    /**
     * The event keeps what the caller set; page name and labels of the page fill what it lacks.
     */
    public void writeEvent(String pageInfoKey, EventInfo eventInfo) {
        if (eventInfo == null) {
            return;
        }
        complete(pageInfoKey, eventInfo);
        Statistics.record(eventInfo);
    }

    private void write(String pageInfoKey, EventName nm, String bid, String cid, Map<String, Object> lab, int isAuto, int index) {
        EventInfo eventInfo = new EventInfo();
        eventInfo.nm = nm;
        eventInfo.val_bid = bid;
        eventInfo.val_cid = cid;
        eventInfo.isAuto = isAuto;
        if (index >= 0) {
            eventInfo.index = String.valueOf(index);
        }
        if (lab != null) {
            eventInfo.val_lab = new HashMap<>(lab);
        }
        complete(pageInfoKey, eventInfo);
        Statistics.record(eventInfo);
    }

    private void complete(String pageInfoKey, EventInfo eventInfo) {
        eventInfo.channel = name;
        if (!TextUtils.isEmpty(eventInfo.pageInfoKey)) {
            pageInfoKey = eventInfo.pageInfoKey;
        }
        eventInfo.pageInfoKey = pageInfoKey;
        if (eventInfo.tm == 0) {
            eventInfo.tm = System.currentTimeMillis();
        }
        PageInfo page = PageInfoManager.getInstance().getPageInfo(pageInfoKey);
        Map<String, Object> lab = new HashMap<>();
        if (page != null) {
            lab.putAll(page.getValLab());
            if (TextUtils.isEmpty(eventInfo.val_cid)) {
                eventInfo.val_cid = page.getCid();
            }
            if (page.requestId != null) {
                lab.put("request_id", page.requestId);
            }
        }
        for (Map.Entry<String, Map<String, Object>> tag : tags.entrySet()) {
            lab.put(tag.getKey(), tag.getValue());
        }
        if (eventInfo.val_lab != null) {
            lab.putAll(eventInfo.val_lab);
        }
        eventInfo.val_lab = lab;
    }
}
