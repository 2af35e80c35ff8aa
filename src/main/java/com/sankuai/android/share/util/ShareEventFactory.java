/*
 * Builds analytics events for the share feature and writes them to the statistics channel. A
 * factory method creates a ShareEvent already named as a module view or a click, marked urgent and
 * flagged on. The caller then sets the page with setPage or setCid and calls send, which picks the
 * channel write method from the event name. The event keeps its state in public fields, so
 * whatever fields are set before send are what gets written.
 */
package com.sankuai.android.share.util;

import android.text.TextUtils;

import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.channel.Channel;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventLevel;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;

import java.util.Map;

/**
 * Each factory method first lets a PatchProxy redirect handle the call when one is installed and
 * returns its result; otherwise it builds the event itself.
 */
public final class ShareEventFactory {
    public static final String CLICK_TYPE = "click";
    public static final String VIEW_TYPE = "view";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5529376303885881015L);
    }

    public static ShareEvent createViewEvent(String str, Map<String, Object> map) {
        Object[] objArr = {str, map};
        ChangeQuickRedirect changeQuickRedirect = ShareEventFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "514e7a93d48dbb9c985303cb3674a52e", 4611686018427387904L)) {
            return (ShareEvent) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "514e7a93d48dbb9c985303cb3674a52e");
        }
        // The constructor sets the bid, level and labels, so the name is the only real difference
        // between the two factory methods.
        ShareEvent shareEvent = new ShareEvent(str, map);
        shareEvent.nm = EventName.MODEL_VIEW;
        shareEvent.flag = 1;
        return shareEvent;
    }

    public static ShareEvent createClickEvent(String str, Map<String, Object> map) {
        Object[] objArr = {str, map};
        ChangeQuickRedirect changeQuickRedirect = ShareEventFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "453fa10ef7cf5c06e5c204718cb1b845", 4611686018427387904L)) {
            return (ShareEvent) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "453fa10ef7cf5c06e5c204718cb1b845");
        }
        ShareEvent shareEvent = new ShareEvent(str, map);
        shareEvent.nm = EventName.CLICK;
        shareEvent.flag = 1;
        return shareEvent;
    }

    /**
     * The factory and the setters fill this event's fields and send reads them; pageKey and
     * val_cid together identify the page the event is written under.
     */
    public static final class ShareEvent extends EventInfo {
        public static final int FLAG_OFF = 0;
        public static final int FLAG_ON = 1;
        public static ChangeQuickRedirect changeQuickRedirect = null;
        public String pageKey;
        /**
         * Starts at FLAG_OFF and both factory methods set it to FLAG_ON; send does not read it.
         */
        public int flag = 0;

        public ShareEvent(String str, Map<String, Object> map) {
            this.level = EventLevel.URGENT;
            this.val_bid = str;
            // With a null map, val_lab keeps whatever value EventInfo gives it, so callers may
            // pass null when there are no labels.
            if (map != null) {
                this.val_lab = map;
            }
        }

        public final ShareEvent setCid(String str) {
            // Clears any page key set earlier by setPage, so the event is written under the cid
            // alone with a null key.
            this.pageKey = null;
            this.val_cid = str;
            return this;
        }

        public final ShareEvent setPage(Object obj, String str) {
            Object[] objArr = {obj, str};
            ChangeQuickRedirect changeQuickRedirect = ShareEvent.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9553fb36f62a94e35ab2d9317f6558fe", 4611686018427387904L)) {
                return (ShareEvent) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9553fb36f62a94e35ab2d9317f6558fe");
            }
            // The key is generated from the given page object by AppUtil and is passed as the
            // first argument of every channel write in send.
            this.pageKey = AppUtil.generatePageInfoKey(obj);
            this.val_cid = str;
            return this;
        }

        private ShareEvent setPageKey(String str, String str2) {
            this.pageKey = str;
            this.val_cid = str2;
            return this;
        }

        public final void send() {
            Channel channel = Statistics.getChannel();
            // With no statistics channel available, the event is dropped without any error.
            if (channel == null) {
                return;
            }
            // An empty or null index selects the write calls that take no position; otherwise the
            // index is parsed and passed to the click and view writes.
            if (TextUtils.isEmpty(this.index)) {
                if (this.nm == EventName.CLICK) {
                    channel.writeModelClick(this.pageKey, this.val_bid, this.val_lab, this.val_cid);
                } else if (this.nm == EventName.MODEL_VIEW) {
                    channel.writeModelView(this.pageKey, this.val_bid, this.val_lab, this.val_cid);
                } else if (this.nm == EventName.PAGE_VIEW) {
                    channel.writePageView(this.pageKey, this.val_cid, this.val_lab);
                } else if (this.nm == EventName.PAGE_DISAPPEAR) {
                    channel.writePageDisappear(this.pageKey, this.val_cid);
                }
            } else {
                // -1 is both the default given to parseInt and the value kept if parsing throws,
                // so an index of "3" is written as 3 and one of "abc" as -1.
                int i = -1;
                try {
                    i = NumberUtils.parseInt(this.index, -1);
                } catch (Exception unused) {
                }
                if (this.nm == EventName.CLICK) {
                    channel.writeModelClick(this.pageKey, this.val_bid, this.val_lab, this.val_cid, i);
                } else if (this.nm == EventName.MODEL_VIEW) {
                    channel.writeModelView(this.pageKey, this.val_bid, this.val_lab, this.val_cid, i);
                } else if (this.nm == EventName.PAGE_VIEW) {
                    // Page view and disappear events ignore the index in both branches, and an
                    // event with any other name is not written at all.
                    channel.writePageView(this.pageKey, this.val_cid, this.val_lab);
                } else if (this.nm == EventName.PAGE_DISAPPEAR) {
                    channel.writePageDisappear(this.pageKey, this.val_cid);
                }
            }
        }
    }
}
