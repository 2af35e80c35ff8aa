/*
 * Records analytics events for views, pages and plain contexts. It turns GAUserInfo fields into
 * EventInfo or BusinessInfo records and writes them to a Statistics channel, picking a named
 * channel when the info supplies "lx_channel". Click-style events enter through
 * contextStatisticsEvent, or through statisticsEvent and then uploadGA; uploadGA either builds a
 * page-view record, when the element id is "pageview", or hands the event to GAHelper. For
 * exposure tracking, views are registered in the GAActivityInfo's view map under a key
 * "_page_element[_hash]_position". Later show calls check the view's screen position and a marked
 * list that is reset per request id, so each key is reported at most once per request. Most
 * methods first ask PatchProxy whether to dispatch elsewhere and, if so, return that result
 * without running their body.
 */
package com.dianping.widget.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.dianping.diting.DTAnalytics;
import com.dianping.diting.DTUserInfo;
import com.dianping.judas.interfaces.GAActivityInfo;
import com.dianping.judas.interfaces.GAApplicationInfo;
import com.dianping.judas.interfaces.GAViewDotter;
import com.dianping.judas.util.L;
import com.dianping.judas.util.Util;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.entity.BusinessInfo;
import com.meituan.android.common.statistics.entity.EventInfo;
import com.meituan.android.common.statistics.entity.EventName;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GAHelperDp {
    /**
     * Static redirect handle that each guarded method copies into a local and passes to
     * PatchProxy.isSupport and accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Page name that setRequestId passes to DTAnalytics.forcePV; static and public, so one value
     * is shared by every instance.
     */
    public static String gaPageName;

    public String appType = "1";
    /**
     * Fallback info merged into the event map by uploadGA when the context is neither a
     * GAActivityInfo nor a GAApplicationInfo.
     */
    public GAUserInfo mDefaultGAUserInfo = new GAUserInfo();

    static {
        Paladin.record(7432252744445790400L);
        gaPageName = null;
    }

    /**
     * Forces a page view for the static gaPageName, converting the given GAUserInfo to a
     * DTUserInfo; a null info is passed on as null.
     */
    public synchronized void setRequestId(Context context, String requestId, GAUserInfo paramGAUserInfo,
                                          boolean forcePageView) {
        // Booleans go into the PatchProxy argument array as byte 1 or 0.
        Object[] objArr = {context, requestId, paramGAUserInfo, forcePageView ? (byte) 1 : (byte) 0};
        ChangeQuickRedirect changeQuickRedirect = GAHelperDp.changeQuickRedirect;
        // When PatchProxy reports support, the call is handed to accessDispatch and the body below
        // is skipped; the same guard pattern opens most methods here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "05c669789d438fd09e55b6de4626c42f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "05c669789d438fd09e55b6de4626c42f");
            return;
        }
        DTUserInfo userInfo = null;
        if(paramGAUserInfo != null){
            userInfo = paramGAUserInfo.toDTUserInfo();
        }

        DTAnalytics.forcePV(context,gaPageName,userInfo);
    }

    /**
     * Unwraps ContextWrapper layers until it meets a context that is a GAActivityInfo or
     * GAApplicationInfo. For example, a theme wrapper around such an activity yields the activity.
     * If no such context is found, it returns the first context that is not a wrapper.
     */
    public Context getGAContext(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = GAHelperDp.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "9a72df911fda3505e02c4f18bc2b17f3", 4611686018427387904L)) {
            return (Context) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "9a72df911fda3505e02c4f18bc2b17f3");
        } else {
            while (context instanceof ContextWrapper) {
                // The interface check comes before unwrapping because an Activity is itself a
                // ContextWrapper; unwrapping it first would skip past it to its base context.
                if ((context instanceof GAActivityInfo) || (context instanceof GAApplicationInfo)) {
                    return context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }

            return context;
        }
    }

    /**
     * Builds and writes a click-style event without needing a View: user info fields become
     * val_lab entries, and val_bid is derived from the suffix, element id and action. Afterwards
     * the optional gaProcessor is notified.
     */
    public synchronized void contextStatisticsEvent(Context context, String element_id_external,String title, int index, GAUserInfo paramGAUserInfo, String eventType, String bidSurffix) {
        Object[] objArr = {context, element_id_external,title, Integer.valueOf(index), paramGAUserInfo, eventType,bidSurffix};
        ChangeQuickRedirect changeQuickRedirect = GAHelperDp.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "36400a1f7cd934f903762b0f47f79ec2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "36400a1f7cd934f903762b0f47f79ec2");
            return;
        }
        GAUserInfo gaUserInfoLastIfNull;
        // The title and index arguments are used only when no GAUserInfo is given; a supplied info
        // keeps its own title and index.
        if (paramGAUserInfo == null) {
            gaUserInfoLastIfNull = new GAUserInfo();
            gaUserInfoLastIfNull.title = title;
            gaUserInfoLastIfNull.index = Integer.valueOf(index);
        } else {
            gaUserInfoLastIfNull = paramGAUserInfo;
        }
        EventInfo eventInfo = new EventInfo();
        // Guarantees a map for val_lab, because the loop below casts it to Map and puts entries
        // into it.
        if (eventInfo.val_lab == null) {
            eventInfo.val_lab =new HashMap<String, Object>();
        }
        // event_type gets the converted name, for example "tap" becomes "click", while val_act
        // keeps the raw action.
        eventInfo.event_type = convertActionToLx(eventType);
        eventInfo.val_act = eventType;
        String advanceChannel = null;
        // Integer.MAX_VALUE means "no position": index 3 becomes "3", while MAX_VALUE or null
        // leaves the event index unset.
        if(gaUserInfoLastIfNull.index != null && gaUserInfoLastIfNull.index != Integer.MAX_VALUE)
            eventInfo.index = String.valueOf(gaUserInfoLastIfNull.index);

        Map<String, String> map = new HashMap<String, String>();
        // Flattens the user info into string pairs; "lx_channel" is then taken out, because it
        // selects the Statistics channel rather than being event data.
        gaUserInfoLastIfNull.updateGAUserInfo(map, null);

        advanceChannel = map.get("lx_channel");
        map.remove("index");// index is already set on the event itself, so val_lab does not need it
        map.remove("lx_channel");

        // Entries with an empty key or value are dropped. A "custom" value must parse as a JSON
        // object; if parsing fails, that entry is logged and left out while the other entries are
        // still copied.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (TextUtils.isEmpty(entry.getKey()) || TextUtils.isEmpty(entry.getValue()))
                continue;
            if ((entry.getKey()).equals("custom")){
                try {
                    JSONObject customObj = new JSONObject(entry.getValue());
                    ((Map) eventInfo.val_lab).put(entry.getKey(), customObj);
                } catch (JSONException e) {
                    e.printStackTrace();
                    L.d("Invalid custom field!");
                }
            }
            else {
                ((Map) eventInfo.val_lab).put(entry.getKey(), entry.getValue());
            }
        }

        // The caller's element id is used only when the event has no element id of its own.
        if (TextUtils.isEmpty(eventInfo.element_id)) {
            eventInfo.element_id = element_id_external;
        }
        //val_bid
        if (TextUtils.isEmpty(eventInfo.val_bid)
                && !TextUtils.isEmpty(eventInfo.element_id)) {
            if(bidSurffix == null)
                bidSurffix = "";
            eventInfo.val_bid = bidSurffix+"_" + eventInfo.element_id + "_"
                    + eventType;
        }

        // Marks these events with isAuto 1, unlike the page-view record in uploadGA, which uses 4.
        eventInfo.isAuto = 1;

        // An empty or missing channel name writes to the default channel; otherwise the named
        // channel is used.
        if(TextUtils.isEmpty(advanceChannel)) {
            Statistics.getChannel().writeEvent(eventInfo);
        }
        else{
            Statistics.getChannel(advanceChannel).writeEvent(eventInfo);
        }
        L.d("In Method[contextStatisticsEvent], Event: " + eventInfo.toJson().toString());
        // The processor gets the suffix after it was replaced by "" when null, plus the resolved
        // element id and user info.
        if(gaProcessor != null){
            gaProcessor.onUploadGA(bidSurffix, eventInfo.element_id, gaUserInfoLastIfNull, eventType);
        }
    }

    /**
     * Reports an event for a view that carries its own GAUserInfo and then routes it through
     * uploadGA; views without such info are only logged.
     */
    @Deprecated
    public synchronized void statisticsEvent(View view, int index, String eventType) {
        Object[] objArr = {view, Integer.valueOf(index), eventType};
        ChangeQuickRedirect changeQuickRedirect = GAHelperDp.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "57fc49be96314c1c41dcc65900741d79", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "57fc49be96314c1c41dcc65900741d79");
            return;
        }
        GAUserInfo gaUserInfo = Util.getGaUserInfo(view);
        if (gaUserInfo == null) {
            L.e("invalid gaView, must implements GAViewDotter interface");
        } else {
            // An index of MAX_VALUE keeps the view's stored index, except that a stored MAX_VALUE
            // is cleared to null. For example, a stored 5 stays 5; any other argument, say 2,
            // overwrites the stored index.
            if (index == Integer.MAX_VALUE) {
                if (gaUserInfo.index != null && Integer.MAX_VALUE == gaUserInfo.index)
                    gaUserInfo.index = null;
            } else {
                gaUserInfo.index = index;
            }
            String elementId = Util.getElementIdByView(view);
            uploadGA(view, view.getContext(), elementId, eventType, gaUserInfo, false);
        }
    }

    /**
     * Requires the application context to implement GAApplicationInfo; otherwise nothing is sent
     * and an error is logged. It collects event fields into a string map from the context's user
     * info, then sends either a page-view record or a GAHelper event.
     */
    private synchronized void uploadGA(View view,
                                       Context context,
                                       String elementId,
                                       String eventType,
                                       GAUserInfo userInfoExternal,
                                       boolean auto) {
        Object[] objArr = {view, context, elementId, eventType, userInfoExternal, auto ? (byte) 1 : (byte) 0};
        ChangeQuickRedirect changeQuickRedirect = GAHelperDp.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "f967f9c0c6352802b45f4ef60699c2df", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "f967f9c0c6352802b45f4ef60699c2df");
            return;
        }
        if (context != null
                && context.getApplicationContext() instanceof GAApplicationInfo) {
            Map<String, String> map = new HashMap<String, String>();
            if (!TextUtils.isEmpty(elementId))
                map.put("element_id", elementId);
            if (!TextUtils.isEmpty(eventType))
                map.put("event_type", eventType);

            // An activity context merges a copy of its own user info with the external info. An
            // application context contributes only the page name, and any other context merges
            // through mDefaultGAUserInfo.
            if (context instanceof GAActivityInfo) {
                ((GAActivityInfo) context).getCloneUserInfo().updateGAUserInfo(
                        map, userInfoExternal);

                map.put("page_name", Statistics.getPageName(AppUtil.generatePageInfoKey(context)));

            } else if (context instanceof GAApplicationInfo) {
                // 从Application中取出
                map.put("page_name", Statistics.getPageName(AppUtil.generatePageInfoKey(context)));
            } else {
                mDefaultGAUserInfo.updateGAUserInfo(map, userInfoExternal);
            }

            // The channel name is removed from the map so it never appears in the record's custom
            // data.
            String advanceChannel = map.get("lx_channel");
            map.remove("lx_channel");

            // The "pageview" element id switches to a page-view record whose typed fields come
            // from the external user info. Without external info, the record carries only an empty
            // custom map plus any URI query parameters.
            if (TextUtils.equals("pageview", elementId)) {
                Map<String, Object> val_lab = null;

                BusinessInfo businessInfo = new BusinessInfo();
                if (businessInfo.custom == null) {
                    businessInfo.custom = new HashMap<String, Object>();
                }
                if (userInfoExternal != null) {
                    businessInfo.query_id = userInfoExternal.query_id;
                    // Each id is copied as a string or left null when absent. order_id uses
                    // Long.MAX_VALUE, instead of null, as its "absent" marker, and shop_id is
                    // stored as poi_id.
                    businessInfo.sort_id = (userInfoExternal.sort_id != null ? userInfoExternal.sort_id.toString() : null);
                    businessInfo.keyword = userInfoExternal.keyword;
                    businessInfo.deal_id = (userInfoExternal.deal_id != null? userInfoExternal.deal_id.toString():null);
                    businessInfo.cat_id = (userInfoExternal.category_id != null? userInfoExternal.category_id.toString():null);
                    businessInfo.coupon_id = (userInfoExternal.receipt_id != null ? userInfoExternal.receipt_id.toString():null);
                    businessInfo.order_id = (userInfoExternal.order_id != Long.MAX_VALUE?String.valueOf(userInfoExternal.order_id):null);
                    businessInfo.region_id = (userInfoExternal.region_id != null? userInfoExternal.region_id.toString():null);
                    businessInfo.poi_id = (userInfoExternal.shop_id != null? userInfoExternal.shop_id.toString():null);

                    // These keys were already copied into typed fields above, so they are removed
                    // to keep them out of custom.
                    map.remove("query_id");
                    map.remove("sort_id");
                    map.remove("keyword");
                    map.remove("deal_id");
                    map.remove("category_id");
                    map.remove("receipt_id");
                    map.remove("order_id");
                    map.remove("region_id");

                    // Environment, device and user keys are removed as well, so that custom holds
                    // only the remaining business-specific pairs.
                    map.remove("app_type");
                    map.remove("page_name");
                    map.remove("refer_page_name");
                    map.remove("timestamp");
                    map.remove("request_id");
                    map.remove("refer_request_id");
                    map.remove("city_id");
                    map.remove("locate_city_id");
                    map.remove("longitude");
                    map.remove("latitude");
                    map.remove("app_version");
                    map.remove("app_market");
                    map.remove("market_source");
                    map.remove("platform");
                    map.remove("device_type");
                    map.remove("platform_version");
                    map.remove("model");
                    map.remove("idfa");
                    map.remove("mac");
                    map.remove("key_chain_id");
                    map.remove("userid");
                    map.remove("dpid");
                    map.remove("openudid");
                    map.remove("network");
                    map.remove("log_id");
                    map.remove("user_notification_switch");
                    map.remove("event_type");
                    map.remove("userid");

                    // For pageview
                    map.remove("element_id");
                    map.remove("shop_id");

                    if (context instanceof Activity) {
                        Activity activity = (Activity) context;
                        Intent intent = activity.getIntent();
                        Uri uri = intent.getData();
                        if (uri != null) {
                            map.put("scheme", uri.getHost());
                        }
                    }

                    // iterate rest data
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        if (TextUtils.isEmpty(entry.getKey())
                                || TextUtils.isEmpty(entry.getValue()))
                            continue;
                        businessInfo.custom.put(entry.getKey(), entry.getValue());
                    }

                    // A non-empty abtest value is wrapped as {"abtest": {"dp": value}} in ab_test.
                    if (!TextUtils.isEmpty(userInfoExternal.abtest)) {
                        if (businessInfo.ab_test == null)
                            businessInfo.ab_test = new HashMap<String,Object>();
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("dp",userInfoExternal.abtest);
                            businessInfo.ab_test.put("abtest",jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Only activities contribute val_lab, built from the decoded query parameters of
                // their intent's data URI.
                if (context instanceof Activity) {
                    val_lab = parseVal_lab((Activity) context);
                }

                // The page-view record is written with event name MPT and isAuto 4, to the named
                // channel when one was given.
                EventInfo eventInfo = new EventInfo();
                eventInfo.nm = EventName.MPT;
                eventInfo.val_val = businessInfo;
                eventInfo.isAuto = 4;
                if (val_lab != null) {
                    eventInfo.val_lab = val_lab;
                }
                if(TextUtils.isEmpty(advanceChannel)) {
                    Statistics.getChannel().writeEvent(eventInfo);
                }
                else{
                    Statistics.getChannel(advanceChannel).writeEvent(eventInfo);
                }
                L.d(eventInfo.toJson().toString());

            } else {
                // Non-pageview events default to position MAX_VALUE, meaning "no position", unless
                // the external info supplies an index.
                int index = Integer.MAX_VALUE;

                if(userInfoExternal != null && userInfoExternal.index != null){
                    index = userInfoExternal.index;
                }


                // Pushes the merged map back into the view's own GAUserInfo before GAHelper
                // reports it with the converted and the raw action names.
                if (view instanceof GAViewDotter) {
                    ((GAViewDotter) view).getGAUserInfo().updateFromMap(map);
                }


                GAHelper.instance().statisticsEvent(view, index, convertActionToLx(eventType), eventType, EventName.MGE);
            }
        }
        else {
            L.e("invalid application, must implements GAApplicationInfo interface");
        }
    }

    /**
     * Decodes the URI query of the activity's intent into a map that is never null. For example,
     * "a=1&b&c=" gives a="1", b="" and c="". A pair that starts with "=" is kept whole as an
     * undecoded name with an empty value. A repeated name keeps its last value.
     */
    private Map<String, Object> parseVal_lab(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect = GAHelperDp.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "8cc8cf302b9b65b330bc1ad90a998bb6", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "8cc8cf302b9b65b330bc1ad90a998bb6");
        } else {
            Map<String, Object> val_lab = new HashMap<String, Object>();
            Map<String, String> extra = new HashMap<String, String>();
            Uri uri = null;
            try {
                // A missing intent throws here and is swallowed, which leaves uri null and the
                // result empty.
                uri = activity.getIntent().getData();
            } catch (Throwable t) {
            }

            if (uri != null && !TextUtils.isEmpty(uri.getEncodedQuery())) {
                String query = uri.getEncodedQuery();
                String[] params = query.split("&");

                // A decoding failure ends the loop, but pairs already decoded are still returned.
                try {
                    for (String param : params) {
                        int ch = param.indexOf("=");
                        String name = ch > 0 ? URLDecoder.decode(
                                param.substring(0, ch), "UTF-8") : param;
                        String value = ch > 0 && param.length() > ch + 1 ? URLDecoder
                                .decode(param.substring(ch + 1), "UTF-8") : "";
                        extra.put(name, value);
                    }
                } catch (Throwable t) {
                }
            }

            try {
                val_lab.putAll(extra);
            } catch (Throwable t) {
            }

            return val_lab;
        }
    }

    /**
     * Maps raw actions to the names used in events: "tap" becomes "click", "view" and "slide" stay
     * the same, and any other action gives null. The action must not be null, because switching on
     * a null String throws.
     */
    private String convertActionToLx(String action) {
        Object[] objArr = {action};
        ChangeQuickRedirect changeQuickRedirect = GAHelperDp.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "a05b72949617eb9ed3ff7c2d08ca8958", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "a05b72949617eb9ed3ff7c2d08ca8958");
        }
        String event_type = null;

        switch (action) {
            case "tap":
                event_type = "click";
                break;
            case "view":
                event_type = "view";
                break;
            case "slide":
                event_type = "slide";
                break;
            default:
                break;
        }
        return event_type;

    }

    /**
     * get UTM info and marketingsource info
     *
     * @param gaUserInfo receives the utm and marketing_source values
     * @param uri        return true, if the utm_ or marketingsource_ parameter is found.
     *                   otherwise false
     */
    public boolean getUtmAndMarketingSource(GAUserInfo gaUserInfo, Uri uri) {
        Object[] objArr = {gaUserInfo, uri};
        ChangeQuickRedirect changeQuickRedirect = GAHelperDp.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "c8f87879359af7f02a175ac81bdaac64", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "c8f87879359af7f02a175ac81bdaac64")).booleanValue();
        }
        // A null target returns false without reading the URI.
        if (gaUserInfo == null)
            return false;
        String utm = null;
        String marketingSource = null;
        boolean found = false;

        // Only URIs with the matching scheme are read; any other URI, or null, clears both fields
        // on gaUserInfo.
        if (uri != null && "dianping".equals(uri.getScheme())) {
            // The name ending in "_" is tried first, then the name with a leading "_", then the
            // plain name. Only a hit on the first name sets found. For example, "?_utm=x" stores
            // "x" but found stays false.
            utm = uri.getQueryParameter("utm_");
            if (TextUtils.isEmpty(utm)) {
                utm = uri.getQueryParameter("_utm");
                if (TextUtils.isEmpty(utm)) {
                    utm = uri.getQueryParameter("utm");
                }
            } else {
                found = true;
            }

            // marketing_source follows the same three-step lookup and the same rule for found.
            marketingSource = uri
                    .getQueryParameter("marketingsource_");
            if (TextUtils.isEmpty(marketingSource)) {
                marketingSource = uri
                        .getQueryParameter("_marketingsource");
                if (TextUtils.isEmpty(marketingSource)) {
                    marketingSource = uri
                            .getQueryParameter("marketingsource");
                }
            } else {
                found = true;
            }

            gaUserInfo.utm = utm;
            gaUserInfo.marketing_source = marketingSource;
        } else {
            gaUserInfo.utm = null;
            gaUserInfo.marketing_source = null;
        }
        return found;
    }

    /**
     * Returns the current page name as tracked by Statistics.
     */
    public static String getGAPageName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = GAHelperDp.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true,
                "6982a81aab6dac8cd822f5d3313288e4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect,
                    true, "6982a81aab6dac8cd822f5d3313288e4");
        }
        return Statistics.getPageName() ;
    }

    /**
     * get refer page name, which is one referer before current on the stack
     */
    public static String getGAReferPageName() {
        // Returns the referring page name as tracked by Statistics.
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = GAHelperDp.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true,
                "6f5b023e9792c2203ba23a40ab370894", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect,
                    true, "6f5b023e9792c2203ba23a40ab370894");
        }
        return Statistics.getRefPageName();

    }

    /**
     * Strips the first occurrence of the scheme prefix; a null or empty url gives null.
     */
    private static String removeDpHost(String url) {
        Object[] objArr = {url};
        ChangeQuickRedirect changeQuickRedirect = GAHelperDp.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true,
                "5cc65fcbefc0b74704c3ee8380759d91", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect,
                    true, "5cc65fcbefc0b74704c3ee8380759d91");
        }
        if (!TextUtils.isEmpty(url)) {
            return url.replaceFirst("dianping://", "");
        }
        return null;
    }


    /**
     * Forgets the registered views and the marked keys whose key begins with "_childKey_". Entries
     * whose view is null are dropped as well. An empty childKey does nothing.
     */
    @Deprecated
    public void removeGAView(GAActivityInfo contextInfo, String childKey) {
        if (TextUtils.isEmpty(childKey)) {
            return;
        } else {
            Iterator<Map.Entry<View, String>> it = contextInfo.getGAViews().entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<View, String> entry = it.next();

                // Removal goes through the iterator, so the map can be changed while it is being
                // walked.
                if (entry.getKey() == null || isKeyContainsPagename(entry.getValue(), childKey)) {
                    it.remove();
                }
            }


            // Index 0 of the marked list holds a request id, not a key, so it is removed only if
            // it happens to match the prefix.
            Iterator<String> iter = contextInfo.getGAViewMarked().iterator();
            while (iter.hasNext()) {
                String key = iter.next();

                if (isKeyContainsPagename(key, childKey)) {
                    iter.remove();
                }
            }
        }
    }

    /**
     * Keys are built as "_page_element..."; matching on "_" + page + "_" stops prefix collisions.
     * For example, "_home_banner_3" matches "home" but not "hom".
     */
    private boolean isKeyContainsPagename(String key, String pagename) {
        Object[] objArr = {key, pagename};
        ChangeQuickRedirect changeQuickRedirect = GAHelperDp.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "a2a84a6de96fd99ff37c6355b8c74ffd", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "a2a84a6de96fd99ff37c6355b8c74ffd")).booleanValue();
        }
        return !TextUtils.isEmpty(key) && !TextUtils.isEmpty(pagename) && key.startsWith("_" + pagename + "_");
    }

    /**
     * register a view at the given position for view tracking
     */
    public void addGAView(GAActivityInfo contextInfo, View view, int position) {
        Object[] objArr = {contextInfo, view, Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect = GAHelperDp.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "44c021e022842cb186b12694c8ee133a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "44c021e022842cb186b12694c8ee133a");
            return;
        }
        addGAView(contextInfo, view, position, null, true, true);
    }

    /**
     * register a view without position for view tracking
     */
    public void addGAView(GAActivityInfo contextInfo, View view) {
        Object[] objArr = {contextInfo, view};
        ChangeQuickRedirect changeQuickRedirect = GAHelperDp.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "8cde89ffe3013ef810dae5ebf475d7f8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "8cde89ffe3013ef810dae5ebf475d7f8");
            return;
        }
        addGAView(contextInfo, view, Integer.MAX_VALUE, null, true, true);
    }

    /**
     * Same as the six-argument form, with the visibility check posted with a delay.
     */
    public void addGAView(GAActivityInfo contextInfo, View view, int position,
                          String pagename, boolean isAddToScreen) {
        addGAView(contextInfo, view, position, pagename, isAddToScreen, true);
    }

    /**
     * @param pagename      page name used in the key; the activity's page name when null
     * @param isAddToScreen 是否出现在屏幕中，为false时只登记不统计
     * @param isMainProcess whether the check is posted with a delay instead of run directly
     */
    public void addGAView(final GAActivityInfo contextInfo, final View view, int position,
                          String pagename, boolean isAddToScreen, boolean isMainProcess) {
        // Null arguments and views that carry no GAViewDotter info are ignored; the latter are
        // also logged.
        if (view == null || contextInfo == null)
            return;
        if (!(view instanceof GAViewDotter)) {
            L.e("view must inplements GAViewDotter interface");
            return;
        }

        // -1 is treated as "no position", so the key ends in MAX_VALUE, which statisticsEvent
        // later reads as "keep the view's own index".
        if (position == -1)
            position = Integer.MAX_VALUE;

		final String key = getGAHashKey(contextInfo, view, position, pagename);

		// The view is registered before any visibility check, so showGAView can still report it
		// later. Registering the same view again replaces its key.
		contextInfo.getGAViews().put(view, key);

		// Registration alone happens when the activity does not show tracked views or the view is
		// not meant to be on screen.
		if (!contextInfo.needShowGAView())
			return;
		if (!isAddToScreen)
			return;

		// With the delay, the screen-position check runs 500 ms later through view.postDelayed;
		// otherwise it runs at once.
		if (isMainProcess) {
			view.postDelayed(new Runnable() {

                public static ChangeQuickRedirect changeQuickRedirect;
				@Override
				public void run() {
					showGAViewInternal(contextInfo, view, key);
				}
			}, 500);
		} else {
			showGAViewInternal(contextInfo, view, key);
		}
	}

	/**
	 * get hash key of GAview: _pagename_elementId[_hash]_position
	 */
	private String getGAHashKey(GAActivityInfo contextInfo, View view, int position,
	                            String pagename) {
		Object[] objArr = {contextInfo, view, Integer.valueOf(position), pagename};
		ChangeQuickRedirect changeQuickRedirect = GAHelperDp.changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
				"ac38b1e3f9a25b35dc27083357627cb9", 4611686018427387904L)) {
			return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
					"ac38b1e3f9a25b35dc27083357627cb9");
		}
		// For example, page "home", element "banner", hash "ab12" and position 3 give
		// "_home_banner_ab12_3". With hashing off and no position, the key is
		// "_home_banner_2147483647". The position always comes last so it can be parsed back.
		StringBuilder sb = new StringBuilder();
		if (pagename == null)
			pagename = contextInfo.getPageName();

		sb.append("_").append(pagename).append("_").append(Util.getElementIdByView(view));

		GAUserInfo gaUserInfo = Util.getGaUserInfo(view);
		if (gaUserInfo != null && gaUserInfo.isHashEnabled()) {
			sb.append("_").append(gaUserInfo.getHash());
		}

		sb.append("_").append(position);
		return sb.toString();
	}

    /**
     * Re-checks every registered view and reports those now on screen and not yet reported for
     * this request. A non-empty pageName limits this to keys under that page. Entries whose view
     * is null are removed while iterating.
     */
    public void showGAView(GAActivityInfo contextInfo, String pageName) {
        Object[] objArr = {contextInfo, pageName};
        ChangeQuickRedirect changeQuickRedirect = GAHelperDp.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "aa30e763d5fffe46b263110b433ec83b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "aa30e763d5fffe46b263110b433ec83b");
            return;
        }
        Iterator<Map.Entry<View, String>> iter = contextInfo.getGAViews().entrySet()
                .iterator();
        while (iter.hasNext()) {
            Map.Entry<View, String> entry = iter.next();

            if (entry.getKey() != null) {

                if (!TextUtils.isEmpty(pageName)) {
                    if (isKeyContainsPagename(entry.getValue(), pageName))
                        showGAViewInternal(contextInfo, entry.getKey(), entry.getValue());
                } else
                    showGAViewInternal(contextInfo, entry.getKey(), entry.getValue());
            } else {
                iter.remove();
            }
        }
    }

    /**
     * Same walk as showGAView, but it uses the stricter visibility test of isViewOnScreenExact.
     */
    public void showGAViewExact(GAActivityInfo contextInfo, String pageName) {
        Object[] objArr = {contextInfo, pageName};
        ChangeQuickRedirect changeQuickRedirect = GAHelperDp.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "a10234f79fef01cc6563143395bfa90e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "a10234f79fef01cc6563143395bfa90e");
            return;
        }
        Iterator<Map.Entry<View, String>> iter = contextInfo.getGAViews().entrySet()
                .iterator();
        while (iter.hasNext()) {
            Map.Entry<View, String> entry = iter.next();

            if (entry.getKey() != null) {

                if (!TextUtils.isEmpty(pageName)) {
                    if (isKeyContainsPagename(entry.getValue(), pageName))
                        showGAViewInternalExact(contextInfo, entry.getKey(), entry.getValue());
                } else
                    showGAViewInternalExact(contextInfo, entry.getKey(), entry.getValue());
            } else {
                iter.remove();
            }
        }
    }
	/**
	 * show Statistics if necessary, called by showGAView and addGAView
	 */
	private void showGAViewInternal(GAActivityInfo contextInfo, View view, String key) {
		Object[] objArr = {contextInfo, view, key};
		ChangeQuickRedirect changeQuickRedirect = GAHelperDp.changeQuickRedirect;
		if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
				"8d6f090330295f38749226af0a7997b3", 4611686018427387904L)) {
			PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
					"8d6f090330295f38749226af0a7997b3");
			return;
		}
		// The key must also belong to the activity's current page, even when the caller filtered
		// by another page name.
		if (!isKeyContainsPagename(key, contextInfo.getPageName()))
			return;

		if (!isViewOnScreen(contextInfo, view))
			return;

		// This check is last because it records the key in the marked list; a view that is off
		// screen stays unmarked and can be reported later.
		if (isViewShowedBefore(key, contextInfo))
			return;

		// The position is the text after the last "_", so element ids that contain underscores
		// still parse. For example, "_home_my_btn_3" gives 3.
		statisticsEvent(view, Integer.valueOf(key.substring(key.lastIndexOf("_") + 1)),
				"view");
	}

    /**
     * show Statistics if necessary, called by showGAViewExact
     */
    private void showGAViewInternalExact(GAActivityInfo contextInfo, View view, String key) {
        Object[] objArr = {contextInfo, view, key};
        ChangeQuickRedirect changeQuickRedirect = GAHelperDp.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "2d796f31941817fb2d827bace52d8904", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false,
                    "2d796f31941817fb2d827bace52d8904");
            return;
        }
        if (!isKeyContainsPagename(key, contextInfo.getPageName()))
            return;

        // The same three gates as showGAViewInternal, with the stricter screen test in the middle.
        if (!isViewOnScreenExact(contextInfo, view))
            return;

        if (isViewShowedBefore(key, contextInfo))
            return;

        statisticsEvent(view, Integer.valueOf(key.substring(key.lastIndexOf("_") + 1)),
                "view");
    }

    /**
     * whether the top of the view lies between the header and the footer
     */
    public boolean isViewOnScreen(GAActivityInfo contextInfo, View view) {
        // Only the view's top edge is tested. With header 100, footer 50 and screen height 1920,
        // tops from 100 to 1870 inclusive count as on screen. A failing location lookup counts as
        // off screen.
        if (view == null || contextInfo == null)
            return false;
        int[] location = new int[2];
        location[1] = 0;
		try {
			view.getLocationOnScreen(location);
		} catch (Exception e) {
			return false;
		}

		return location[1] >= contextInfo.getGAHeaderHeight() && location[1] + contextInfo.getGAFooterHeight() <= contextInfo.getGAScreenHeight();
	}

    /**
     * 判断view是否对用户可见：可见、有尺寸，且位于屏幕宽度和header、footer之间
     */
    public boolean isViewOnScreenExact(GAActivityInfo contextInfo, View view) {
        Object[] objArr = { contextInfo, view };
        ChangeQuickRedirect changeQuickRedirect = GAHelperDp.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "91d32cfc38f4d421327f0a1436dabccf", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect,
                    false, "91d32cfc38f4d421327f0a1436dabccf")).booleanValue();
        }
        if (view == null || contextInfo == null)
            return false;

        int[] location = new int[2];
		try {
			view.getLocationOnScreen(location);
		} catch (Exception e) {
			return false;
		}

        // The view must be VISIBLE and measured with some height or width. Its left x must lie in
        // [0, screen width), and its top y between the header and screenHeight minus the footer.
        // The lower bound is strict here: with the numbers above, only tops from 100 to 1869
        // count.
        boolean visible = view.getVisibility() == View.VISIBLE;
		visible = visible && (view.getMeasuredHeight() > 0 || view.getMeasuredWidth() > 0);

		// 可见根据view的尺寸来判断
		visible = visible && location[0] >= 0;
		visible = visible && location[0] < contextInfo.getGAScreenWidth();
		visible = visible && location[1] >= contextInfo.getGAHeaderHeight();
		visible = visible
				&& location[1] + contextInfo.getGAFooterHeight() < contextInfo.getGAScreenHeight();
		return visible;
	}

    /**
     * check whether the a view is shown before
     */
    private boolean isViewShowedBefore(String key, GAActivityInfo contextInfo) {
        Object[] objArr = {key, contextInfo};
        ChangeQuickRedirect changeQuickRedirect = GAHelperDp.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false,
                "8484cc60e7dc51efa48a8e0acfd629dc", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect,
                    false, "8484cc60e7dc51efa48a8e0acfd629dc")).booleanValue();
        }
		// With no context or no current request id, the view counts as already reported, so
		// nothing is sent.
		if (contextInfo == null)
			return true;

		if (Statistics.getRequestId() == null)
			return true;

        // Slot 0 of the marked list holds the request id. For an empty list or a new id, the list
        // is reset to [id, key] and false is returned. For example, with ["r1", "_home_a_1"] and
        // request "r1", "_home_a_1" returns true, while "_home_b_2" is appended and returns false.
        if(contextInfo.getGAViewMarked().size() == 0 || !Statistics.getRequestId().equals(contextInfo.getGAViewMarked().get(0))){
            contextInfo.getGAViewMarked().clear();
            contextInfo.getGAViewMarked().add(0,Statistics.getRequestId());
            contextInfo.getGAViewMarked().add(key);
            return false;
        }

        if (contextInfo.getGAViewMarked().contains(key)) {
            return true;
        } else {
            contextInfo.getGAViewMarked().add(key);
            return false;
        }
	}

    /**
     * Optional callback that contextStatisticsEvent notifies after each written event; null means
     * no notification.
     */
    public GAProcessor gaProcessor;

    @Deprecated
    public void setGAProcessor(GAProcessor gaProcessor){
        this.gaProcessor = gaProcessor;
    }

    @Deprecated
    public void removeGAProcessor(){
        this.gaProcessor = null;
    }

}
