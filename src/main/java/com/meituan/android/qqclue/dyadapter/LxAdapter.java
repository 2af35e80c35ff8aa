/*
 * Reports view, click and page-view statistics through StatisticsReporter, and lets callers
 * subscribe to events from the EventDispatcher singleton. The three report methods pass null as
 * StatisticsReporter's first argument and forward the page name, event name and map unchanged.
 * subscribeLXData builds an EventFilter from four string sets and registers a callback that relays
 * each JSONObject it receives to the caller's ILXEventCallback. All four methods defer to a
 * redirect in changeQuickRedirect when PatchProxy reports that it supports them.
 */
package com.meituan.android.qqclue.dyadapter;

import android.support.annotation.Keep;

import com.meituan.android.common.statistics.dispatcher.IEventCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.spi.proxy.EventDispatcher;
import com.meituan.android.pin.bosswifi.spi.proxy.EventFilter;
import com.meituan.android.qqclue.baselib.StatisticsReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashSet;
import java.util.Map;

import org.json.JSONObject;

/**
 * LX适配器
 */
@Keep
@SuppressWarnings({"unused", "WeakerAccess"})
public class LxAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7236322992276641539L);
    }

    public static void viewEvent(String pageName, String eventName, Map<String, Object> map) {
        if (PatchProxy.isSupport(new Object[]{pageName, eventName, map}, null, changeQuickRedirect, true,
                "a006cfe2c168c9d383ebd91b072560e7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pageName, eventName, map}, null, changeQuickRedirect, true,
                    "a006cfe2c168c9d383ebd91b072560e7");
            return;
        }
        // viewEvent, clickEvent and pageView all pass the same leading null to StatisticsReporter;
        // any change here should be matched in the other two.
        StatisticsReporter.reportModelView(null, pageName, eventName, map);
    }

    public static void clickEvent(String pageName, String eventName, Map<String, Object> map) {
        if (PatchProxy.isSupport(new Object[]{pageName, eventName, map}, null, changeQuickRedirect, true,
                "74107b43b1ce4d12e00f17621e4f7dcc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pageName, eventName, map}, null, changeQuickRedirect, true,
                    "74107b43b1ce4d12e00f17621e4f7dcc");
            return;
        }
        StatisticsReporter.reportModelClick(null, pageName, eventName, map);
    }

    public static void pageView(String pageName, Map<String, Object> map) {
        if (PatchProxy.isSupport(new Object[]{pageName, map}, null, changeQuickRedirect, true,
                "da70ac35a2838ef75bd6bdc278b9b7cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pageName, map}, null, changeQuickRedirect, true,
                    "da70ac35a2838ef75bd6bdc278b9b7cb");
            return;
        }
        StatisticsReporter.reportPageView(null, pageName, map);
    }

    public static void subscribeLXData(HashSet<String> categories, HashSet<String> actions, HashSet<String> cids, HashSet<String> lbsKeys, final ILXEventCallback listener) {
        if (PatchProxy.isSupport(new Object[]{categories, actions, cids, lbsKeys, listener}, null,
                changeQuickRedirect, true, "69f38236f1e6b35c077d983c84bd4f7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{categories, actions, cids, lbsKeys, listener}, null, changeQuickRedirect, true,
                    "69f38236f1e6b35c077d983c84bd4f7f");
            return;
        }
        // The four caller sets fill EventFilter's first four constructor slots in this order:
        // categories, actions, cids, lbsKeys. The last three slots stay null.
        EventFilter filter = new EventFilter(categories, actions, cids, lbsKeys, null, null, null);
        // Each call creates and registers a new anonymous callback. This class keeps no reference
        // to it, so nothing here can unregister it later.
        EventDispatcher.getInstance().register(filter, new IEventCallback() {
            @Override
            public final void onEvent(JSONObject jsonObject) {
                // A null listener is accepted: the callback is still registered, and incoming
                // events are dropped.
                if (listener != null) {
                    listener.onEvent(jsonObject);
                }
            }
        });
    }

    @Keep
    public interface ILXEventCallback {
        /**
         * Receives the same JSONObject instance that IEventCallback.onEvent was given.
         */
        void onEvent(JSONObject data);
    }
}
