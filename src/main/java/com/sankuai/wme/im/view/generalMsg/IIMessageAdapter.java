/*
 * Chooses and drives the view factory for each general IM message in a chat list. The constructors
 * fill providers, a map from view type to MessageViewFactory, with built-in factories, optional
 * platform cards from cardRegistry and, when ImMachData is given, one Mach factory per dynamic
 * card template, with templateTypes mapping each template name to its generated view type.
 * getViewType picks the type from the template name, the JSON "type" field or a Mach version
 * check, and createView and bindView both resolve through it to the same factory. Lifecycle
 * callbacks and release forward to the map and Mach factories, and release empties every map.
 */
package com.sankuai.wme.im.view.generalMsg;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.meituan.android.ptcommonim.base.bean.PTIMCommonBean;
import com.meituan.android.ptcommonim.ptcard.CardManager;
import com.meituan.android.ptcommonim.ptcard.CardManagerFactory;
import com.meituan.android.ptcommonim.ptcard.MessageCardRenderer;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.wme.im.chat.bean.info.IMMachBundleType;
import com.sankuai.wme.im.mach.ImMachData;
import com.sankuai.wme.im.utils.MachVersionUtil;
import com.sankuai.wme.im.utils.IMMessageUtil;
import com.sankuai.wme.im.view.generalMsg.bean.IMMachMessageItem;
import com.sankuai.wme.im.view.generalMsg.customerservice.CustomerServiceMessageView;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtils;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.IGeneralMsgAdapter;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class IIMessageAdapter implements IGeneralMsgAdapter, LifecycleObserver {
    public static final String TAG = "IIMessageAdapter";
    public static final int TYPE_BLANK = 0;
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_NOTIFY = 3;
    public static final int TYPE_FALLBACK = 4;     // 兜底类型
    public static final int TYPE_MACH = 5;         // IMMach协议，对应到Mach UI
    public static final int TYPE_MAP = 301;
    public static final int TYPE_COUPON = 302;
    public static final int TYPE_PRODUCT = 401;
    public static final int TYPE_DELIVERY = 501;
    public static final int TYPE_ACTIVITY = 551;
    public static final int TYPE_SHOP = 601;
    public static final int TYPE_RECOMMEND = 1001;
    public static final int TYPE_CUSTOMER_SERVICE = 3002; // 客服卡片
    public static final int TYPE_ORDER = 1005;
    public static final int TYPE_CARD = 3012;
    public static final int VIEW_TYPE_BASE = 10000;
    /**
     * Holds blank, text, notify, the built-in card types and the four platform card types;
     * TYPE_FALLBACK, TYPE_MACH, TYPE_ORDER and TYPE_CARD are not in it.
     */
    public static final List<Integer> SUPPORTED_TYPES = Arrays.asList(
            TYPE_BLANK, TYPE_TEXT, TYPE_NOTIFY,
            TYPE_MAP, TYPE_COUPON, TYPE_PRODUCT,
            TYPE_DELIVERY, TYPE_ACTIVITY, TYPE_SHOP,
            TYPE_RECOMMEND, TYPE_CUSTOMER_SERVICE,
            80001, 80002, 80003, 80004);

    /**
     * Null when the adapter was built without a Context; both places that use it check for null
     * first.
     */
    public final CardManager cardRegistry;

    /**
     * Keys are the view types reported by getViewTypes and looked up by createView and bindView; a
     * type with no key is rendered through TYPE_FALLBACK.
     */
    public Map<Integer, MessageViewFactory> providers = new HashMap<>();
    /**
     * Maps a template name to its Mach factory; release and onResume iterate this map to release
     * or expose the Mach instances.
     */
    public Map<String, MessageViewFactory> templateProviders = new HashMap<>();
    // 模板类型 → viewType 映射
    public Map<String, Integer> templateTypes = new HashMap<>();
    
    /**
     * Also registered in providers under TYPE_MAP and TYPE_MACH; the fields let release and the
     * lifecycle callbacks reach them directly without a lookup or cast.
     */
    public MapCardMessageView mapCache;
    public MachCardMessageProvider machCache;

    /**
     * A separate instance from the TYPE_BLANK entry; it is used when providers has no factory for
     * TYPE_FALLBACK, which is the case once release has cleared providers.
     */
    public BlankMessageProvider blankProvider = new BlankMessageProvider();

    /**
     * Runs the Context constructor first, so built-in and platform types already occupy providers
     * when template view types are generated. Templates with an empty cardTemplateType are
     * skipped; a repeated one gets a fresh view type and replaces the earlier entry in
     * templateProviders and templateTypes.
     */
    public IIMessageAdapter(Context context, ImMachData machData) {
        this(context);
        if (machData != null && machData.getCommonDataInfo() != null
                && machData.getCommonDataInfo().mIMDynamicCardsPlatform != null) {
            for (com.sankuai.wme.im.chat.bean.info.WMCommonDataInfo.IMDynamicCardPlatform cardPlatform : machData.getCommonDataInfo().mIMDynamicCardsPlatform) {
                if (!TextUtils.isEmpty(cardPlatform.cardTemplateType)) {
                    MachPlatformMessageProvider provider = new MachPlatformMessageProvider(machData, cardPlatform);
                    templateProviders.put(cardPlatform.cardTemplateType, provider);
                    // Each template's factory is put into providers before the next one is
                    // resolved, so generated types also avoid those of earlier templates.
                    int newViewType = resolveTemplateType(cardPlatform.cardTemplateType);
                    templateTypes.put(cardPlatform.cardTemplateType, newViewType);
                    providers.put(newViewType, provider);
                }
            }
        }
    }

    /** Without a context, so no platform cards (80001–80004) are registered. */
    public IIMessageAdapter() {
        this(null);
    }

    public IIMessageAdapter(Context context) {
        if (context != null) {
            cardRegistry = com.meituan.android.ptcommonim.ptcard.CardManagerFactory.create(context);
        } else {
            cardRegistry = null;
        }
        mapCache = new MapCardMessageView();
        machCache = new MachCardMessageProvider();
        providers.put(TYPE_BLANK, new BlankMessageProvider());
        providers.put(TYPE_TEXT, new OrderMessageViewProvider());
        providers.put(TYPE_NOTIFY, new BDNotifyMessageProvider());
        providers.put(TYPE_DELIVERY, new FansGroupGuideFactory());
        providers.put(TYPE_ACTIVITY, new RecommendGoodViewProvider());
        providers.put(TYPE_SHOP, new CouponMsgRenderer());
        providers.put(TYPE_MAP, mapCache);
        providers.put(TYPE_COUPON, new RiderReqLocViewFactory());
        providers.put(TYPE_PRODUCT, new CommentMsgRenderer());
        providers.put(TYPE_FALLBACK, new DefaultTextProvider());
        providers.put(TYPE_MACH, machCache);
        providers.put(TYPE_RECOMMEND, new RecommendGoodFactory());
        providers.put(TYPE_CUSTOMER_SERVICE, new CustomerServiceMessageView());

        if (cardRegistry != null) {
            providers.put(80001, new PTCardProvider(cardRegistry.getCard(80001)));
            providers.put(80002, new PTCardProvider(cardRegistry.getCard(80002)));
            providers.put(80003, new PTCardProvider(cardRegistry.getCard(80003)));
            providers.put(80004, new PTCardProvider(cardRegistry.getCard(80004)));
        }
    }

    /**
     * Hashes the template name into the range VIEW_TYPE_BASE to VIEW_TYPE_BASE + 99999, then
     * probes upward until it finds a key not yet in providers. Example: a hashCode of 123456789
     * gives 56789 + 10000 = 66789, and if 66789 is taken, 66790 is tried next.
     */
    private int resolveTemplateType(String cardTemplateType) {
        if (TextUtils.isEmpty(cardTemplateType)) {
            return TYPE_FALLBACK;
        }
        int newViewType = Math.abs(cardTemplateType.hashCode()) % 100000 + VIEW_TYPE_BASE;
        while (providers.containsKey(newViewType)) {
            newViewType++;
            // Probing past the top of the range wraps back to VIEW_TYPE_BASE, so generated types
            // stay within the range.
            if (newViewType >= VIEW_TYPE_BASE + 100000) {
                newViewType = VIEW_TYPE_BASE;
            }
        }
        return newViewType;
    }

    /**
     * Nothing to set up here; all factories are created in the constructors.
     */
    @Override
    public void init(Context context) {

    }

    @NonNull
    @Override
    public View createView(Context context, UIMessage<GeneralMessage> message, ViewGroup parent) {
        // The same message must resolve to the same type here and in bindView, so the bound view
        // matches the one created.
        int viewType = getViewType(message.getRawMsg());
        // Unknown types fall back to the default text factory; if even TYPE_FALLBACK has no
        // factory, as after release, a blank view is returned instead.
        if (!providers.containsKey(viewType)) {
            viewType = TYPE_FALLBACK;
        }
        if (providers.get(viewType) == null) {
            return blankProvider.createView2(context, message, parent);
        }
        return providers.get(viewType).createView2(context, message, parent);
    }

    @Override
    public void bindView(View view, UIMessage<GeneralMessage> message) {
        // Repeats createView's resolution so the view is bound by the factory that created it.
        int viewType = getViewType(message.getRawMsg());
        if (!providers.containsKey(viewType)) {
            viewType = TYPE_FALLBACK;
        }
        if (providers.get(viewType) == null) {
            blankProvider.bindView2(view, message);
        } else {
            providers.get(viewType).bindView2(view, message);
        }
    }

    @Override
    public Set<Integer> getViewTypes() {
        // Returns the live key set of providers, so it reflects the template types added by the
        // constructor and the clearing done by release.
        return providers.keySet();
    }

    @Override
    public int getViewType(GeneralMessage message) {
        // 优先通过 cardTemplateType 查表分发
        String cardTemplateType = IMMessageUtil.getCardTemplateType(message);
        if (!TextUtils.isEmpty(cardTemplateType) && templateTypes.containsKey(cardTemplateType)) {
            return templateTypes.get(cardTemplateType);
        }
        try {
            byte[] binary = message.getData();
            if (binary != null) {
                // The payload is read as UTF-8 JSON; a missing "type" gives -1, which is never a
                // key, so such messages go on to the Mach check.
                String json = new String(binary, "utf-8");
                JSONObject jsonObject = new JSONObject(json);
                int type = jsonObject.optInt("type", -1);
                if (providers.containsKey(type)) {
                    return type;
                } else {
                    AppLogger.logInfo(TAG, "getViewType：" + type + "channel:" + message.getChannel() + "id:" + message.getMsgId());
                    // The payload is parsed again as an IMMachMessageItem; TYPE_MACH is chosen
                    // only when its data.machVersion, converted by getMachLongVersion, is no
                    // greater than that of the local general card bundle.
                    IMMachMessageItem item = new Gson().fromJson(json, IMMachMessageItem.class);
                    String generalCardVersion = MachVersionUtil.getMachVersion(IMMachBundleType.GENERAL_CARD);
                    if (item != null && item.data != null && MachVersionUtil.getMachLongVersion(item.data.machVersion) <= MachVersionUtil.getMachLongVersion(generalCardVersion)){
                        return TYPE_MACH;
                    }
                }
            }
        } catch (Exception e) {
            // Any decoding or parsing failure is logged and the message ends with TYPE_FALLBACK.
            AppLogger.logError(TAG, e.getMessage());
        }
        // Also reached when data is null, the item has no data, or the message needs a newer Mach
        // version than the local one.
        return TYPE_FALLBACK;
    }

    @Override
    public void release() {
        // Map and Mach resources are released before the maps are cleared, because the template
        // factories can no longer be reached afterwards; from then on createView and bindView use
        // blankProvider for every message.
        if (mapCache != null) {
            mapCache.destroyMapViews();
        }
        if (machCache != null) {
            machCache.releaseMachs();
        }
        // 释放 template provider 持有的 Mach 实例
        for (java.util.Map.Entry<String, MessageViewFactory> entry : templateProviders.entrySet()) {
            MessageViewFactory provider = entry.getValue();
            if (provider instanceof MachPlatformMessageProvider) {
                ((MachPlatformMessageProvider) provider).releaseMachs();
            }
        }
        providers.clear();
        templateProviders.clear();
        templateTypes.clear();
        if (cardRegistry != null) {
            // The card registry is released last, after the PTCardProviders built from it have
            // been dropped from providers.
            cardRegistry.release();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Resumes tracked map views and has each template Mach factory expose its Mach instances;
        // machCache is not called here.
        if (mapCache != null) {
            mapCache.resumeMapViews();
        }
        for (java.util.Map.Entry<String, MessageViewFactory> entry : templateProviders.entrySet()) {
            MessageViewFactory provider = entry.getValue();
            if (provider instanceof MachPlatformMessageProvider) {
                ((MachPlatformMessageProvider) provider).exposeMachs();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Only map views are paused; the Mach factories have no pause step.
        if (mapCache != null) {
            mapCache.pauseMapViews();
        }
    }

    /**
     * Adapts a card renderer from cardRegistry to MessageViewFactory for the platform types
     * registered in the Context constructor.
     */
    private final class PTCardProvider implements MessageViewFactory {

        public MessageCardRenderer cardRenderer;

        public PTCardProvider(@NonNull MessageCardRenderer cardRenderer) {
            this.cardRenderer = cardRenderer;
        }

        @Override
        public View createView2(Context context, UIMessage<GeneralMessage> message, ViewGroup root) {
            // View creation does not read the message; message data reaches the renderer only in
            // bindView2.
            return cardRenderer.createView(context, root);
        }

        @Override
        public void bindView2(View view, UIMessage<GeneralMessage> message) {
            // Params are rebuilt on every bind, so the channel and POI reflect the current message
            // and the current POI.
            Map<String, Object> params = buildParams(message);
            cardRenderer.bindView(view, message, params);
        }

        private Map<String, Object> buildParams(UIMessage<GeneralMessage> message) {
            Map<String, Object> params = new HashMap<>();
            params.put("real_cid", "c_waimai_e_3peispqz");
            params.put("bu_id", "1705");
            params.put("user_type", PTIMCommonBean.UserType.TYPE_B);
            params.put("channel_id", message.getRawMsg().getChannel());
            // An empty string when PoiManager has no POI info.
            params.put("poi_id", PoiManager.getInstance().getPoiInfo() != null ? PoiManager.getInstance().getPoiInfo().wmPoiId : "");
            return params;
        }
    }

    /**
     * Shows a fixed default text for messages no other factory handles; bindView2 does nothing
     * because the text never depends on the message.
     */
    private static final class DefaultTextProvider implements MessageViewFactory {

        @Override
        public View createView2(Context context, UIMessage<GeneralMessage> message, ViewGroup root) {
            TextView textView = new TextView(context);
            // Converts 5 dp to pixels for the device density, so the padding looks the same on all
            // screens.
            int dp5 = DisplayUtils.dpToPx(context, 5.0f);
            textView.setPadding(dp5, dp5, dp5, dp5);
            textView.setText(TextResources.getString(R.string.general_message_default_text));
            return textView;
        }

        @Override
        public void bindView2(View view, UIMessage<GeneralMessage> message) {
        }
    }

    /**
     * Returns an empty View; used for TYPE_BLANK and as the last resort in createView and
     * bindView.
     */
    private static final class BlankMessageProvider implements MessageViewFactory {
        @Override
        public View createView2(Context context, UIMessage<GeneralMessage> message, ViewGroup root) {
            return new View(context);
        }

        @Override
        public void bindView2(View view, UIMessage<GeneralMessage> message) {
        }
    }
}
