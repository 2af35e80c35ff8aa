/*
 * Renders instant-messaging "general" messages as Mach cards inside a chat list. createView2
 * inflates a container and tags it with a MachViewHolder. bindView2 then decodes the message's
 * UTF-8 JSON and merges in per-message card fields from the session's chat info. It wraps the
 * result with addition and business context, loads the GENERAL_CARD bundle, and renders it into a
 * fresh MachViewGroup. Every Mach built is tracked weakly in machRefs so releaseMachs can release
 * them all at once, and a card can send a text message back through a JS event.
 */
package com.sankuai.wme.im.view.generalMsg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.manager.cache.CacheItem;
import com.sankuai.waimai.mach.widget.MachViewGroup;
import com.sankuai.wme.im.chat.bean.info.IMBaseChatInfo;
import com.sankuai.wme.im.chat.bean.info.IMMachBundleType;
import com.sankuai.wme.im.mach.IMMachLoaderManager;
import com.sankuai.wme.im.mach.MachBundleRenderListener;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the view factory for one message type: views come from createView2 and are filled by
 * bindView2, which relies on the tag set at creation.
 */
public final class MachCardMessageProvider implements MessageViewFactory {
    /**
     * JS event name a rendered card fires to ask the chat to send a text message; its "content"
     * entry becomes the message text.
     */
    public static final String SEND_DX_MESSAGE_ACTION = "sendDXMessageFromMach";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Weak references to every Mach created by either render path. They do not keep a Mach
     * reachable, so entries whose Mach was collected are skipped on release. The list only grows
     * until releaseMachs clears it.
     */
    public List<WeakReference<Mach>> machRefs;

    static {
        Paladin.record(-3152582974967985596L);
    }

    public MachCardMessageProvider() {
        this.machRefs = new ArrayList();
    }

    @Override
    public View createView2(final Context context, UIMessage<GeneralMessage> uiMessage, final ViewGroup viewGroup) {
        // The holder is stored as the container's tag so bindView2 can fetch it from the recycled
        // view with getTag.
        MachViewHolder machViewHolder = new MachViewHolder();
        machViewHolder.container = (ViewGroup) LayoutInflater.from(context).inflate(Paladin.trace(R.layout.layout_im_chat_mach_message_item), viewGroup, false);
        machViewHolder.container.setTag(machViewHolder);
        return machViewHolder.container;
    }

    @Override
    public void bindView2(View view, UIMessage<GeneralMessage> uiMessage) {
        // Returns without touching the view when there is no payload, so a recycled container
        // keeps whatever it showed before.
        if (uiMessage == null || !(uiMessage.getRawMsg() instanceof GeneralMessage) || (uiMessage.getRawMsg()).getData() == null) {
            return;
        }
        byte[] data = uiMessage.getRawMsg().getData();
        try {
            // Any parse failure below, such as a missing "data" object (getJSONObject throws), is
            // caught at the end and logged, leaving the view unchanged.
            String str = new String(data, "utf-8");
            JSONObject jSONObject = new JSONObject(str);
            // optJSONObject is a live child of jSONObject, so every put into it also appears under
            // cardData.data in the map that is rendered.
            JSONObject optJSONObject = jSONObject.getJSONObject("data");
            IMBaseChatInfo chatInfo = getChatInfo();
            // Overlay the card fields stored in the chat info for this message id
            if (chatInfo != null && chatInfo.messageData != null) {
                // chatInfo.messageData is expected to hold a "cardData" array. Each entry holds
                // shared fields and a "messageIds" object keyed by message id as a string.
                JSONObject jSONObject2 = new JSONObject(chatInfo.messageData);
                if (jSONObject2.has("cardData")) {
                    JSONArray jSONArray = jSONObject2.getJSONArray("cardData");
                    for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                        JSONObject jSONObject3 = jSONArray.getJSONObject(i2);
                        if (jSONObject3.has("messageIds")) {
                            JSONObject jSONObject4 = jSONObject3.getJSONObject("messageIds");
                            // Only entries that list this message's id contribute. Several
                            // matching entries are applied in array order, so later ones overwrite
                            // earlier keys.
                            if (jSONObject4.has(String.valueOf(uiMessage.getRawMsg().getMsgId()))) {
                                JSONObject jSONObject5 = jSONObject4.getJSONObject(String.valueOf(uiMessage.getRawMsg().getMsgId()));
                                Iterator<String> keys = jSONObject3.keys();
                                while (keys.hasNext()) {
                                    String next = keys.next();
                                    // From the entry itself only "height" is copied. The
                                    // per-message object is copied in full afterwards, so its own
                                    // "height" wins. Example: entry {height:120,
                                    // messageIds:{"42":{height:80, state:"done"}}} for message 42
                                    // leaves data with height 80 and state "done".
                                    if (next.equals("height")) {
                                        optJSONObject.put(next, jSONObject3.get(next));
                                    }
                                }
                                Iterator<String> keys2 = jSONObject5.keys();
                                while (keys2.hasNext()) {
                                    String next2 = keys2.next();
                                    optJSONObject.put(next2, jSONObject5.get(next2));
                                }
                            }
                        }
                    }
                }
            }
            // The message addition, when present, is parsed into its own object. With none, it
            // stays null, and org.json's put with a null value leaves "additionInfo" out entirely.
            JSONObject jSONObject6 = uiMessage.getMsgAddition() != null && uiMessage.getMsgAddition().getAdditionData() != null ? new JSONObject(uiMessage.getMsgAddition().getAdditionData()) : null;
            JSONObject jSONObject7 = new JSONObject();
            jSONObject7.put("additionInfo", jSONObject6);
            // The whole original payload, including the merged "data", is passed as cardData, and
            // msgId goes as a string so the card can match it against messageIds keys.
            jSONObject7.put("cardData", jSONObject);
            jSONObject7.put("msgId", String.valueOf(uiMessage.getRawMsg().getMsgId()));
            // Business context for the card: session identifiers from the raw message plus the
            // current store ids, with "" used when the store info or poiIdStr is unavailable.
            JSONObject jSONObject8 = new JSONObject();
            jSONObject8.put("channel_id", uiMessage.getRawMsg().getChannel());
            jSONObject8.put("chat_type", String.valueOf(uiMessage.getRawMsg().getCategory()));
            jSONObject8.put("message_body_id", String.valueOf(uiMessage.getRawMsg().getChatId()));
            jSONObject8.put("peer_uid", uiMessage.getRawMsg().getPeerUid());
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            jSONObject8.put("poi_id", poiInfo != null ? poiInfo.wmPoiId : "");
            jSONObject8.put("poi_id_str", chatInfo == null || TextUtils.isEmpty(chatInfo.poiIdStr) ? "" : chatInfo.poiIdStr);
            jSONObject8.put("sid", uiMessage.getRawMsg().getSID());
            jSONObject7.put("mach_biz_custom_data", jSONObject8);
            MachViewHolder machViewHolder = (MachViewHolder) view.getTag();
            // Gson turns the JSON into a plain HashMap for Mach.render. Nested objects become
            // maps, and JSON numbers come back as doubles.
            final HashMap hashMap = new Gson().fromJson(jSONObject7.toString(), HashMap.class);
            // Chooses the spacer height in dp. A positive addition "height" overrides the merged
            // data height, and a missing height gives 0. Example: data height 150 with addition
            // height 200 gives 200; with addition height 0 or no addition it gives 150.
            int optInt = optJSONObject.optInt("height");
            int optInt2 = jSONObject6 != null ? jSONObject6.optInt("height") : -1;
            if (optInt2 > 0) {
                optInt = optInt2;
            }
            // If a redirect is installed for renderCard, the work is handed to it. Otherwise the
            // same steps as renderCard run here inline with the built map.
            if (PatchProxy.isSupport(new Object[]{hashMap, new Integer(optInt)}, machViewHolder, MachViewHolder.changeQuickRedirect, false, "393bc56e16c902a3ba18c5f87e6b3f58", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{hashMap, new Integer(optInt)}, machViewHolder, MachViewHolder.changeQuickRedirect, false, "393bc56e16c902a3ba18c5f87e6b3f58");
            } else if (hashMap == null || hashMap.size() == 0) {
                machViewHolder.container.setVisibility(View.GONE);
            } else {
                machViewHolder.container.setVisibility(View.VISIBLE);
                // Clearing the container first detaches any MachViewGroup from an earlier bind.
                // The load callback checks for this, so a slower, stale load cannot draw into a
                // recycled row.
                machViewHolder.container.removeAllViews();
                final Activity currentActivityIfIncluded = ActivityStackTracker.getCurrentActivityIfIncluded();
                // Without a tracked current activity, nothing is added, and the container stays
                // visible but empty.
                if (currentActivityIfIncluded != null) {
                    View view2 = new View(currentActivityIfIncluded);
                    // A full-width spacer of the chosen height in pixels goes in first, then the
                    // card group that wraps its own content.
                    view2.setLayoutParams(new ViewGroup.LayoutParams(-1, DisplayUtil2.dpToPx(optInt)));
                    machViewHolder.container.addView(view2);
                    final MachViewGroup machViewGroup = new MachViewGroup(currentActivityIfIncluded);
                    machViewGroup.setLayoutParams(new com.sankuai.waimai.mach.widget.MachLayoutParams(-1, -2));
                    machViewHolder.container.addView(machViewGroup);
                    final MachViewHolder holder = machViewHolder;
                    IMMachLoaderManager.getInstance().loadBundle(IMMachBundleType.GENERAL_CARD, new IMMachLoaderManager.LoadCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onLoadSuccess(final CacheItem cacheItem) {
                            // Drops the result when this view was rebound while the bundle loaded,
                            // because the group created for this bind is no longer in the
                            // container.
                            if (machViewGroup.getParent() != holder.container) {
                                return;
                            }
                            // Releases the Mach from the holder's previous bind before replacing
                            // it, so each holder owns at most one live Mach.
                            if (holder.mach != null) {
                                holder.releaseMach();
                            }
                            holder.mach = IMMachLoaderManager.getInstance().createMachBuilder().build();
                            holder.renderer = new MachBundleRenderListener(IMMachBundleType.GENERAL_CARD, holder.mach);
                            holder.mach.addRenderListener(holder.renderer);
                            // Tracked weakly so releaseMachs can release it later even though only
                            // the holder keeps a strong reference.
                            MachCardMessageProvider.this.machRefs.add(new WeakReference(holder.mach));
                            if (holder.renderer != null) {
                                holder.renderer.params = hashMap;
                            }
                            // The bundle must be initialised into the group before render is
                            // called with the card map.
                            holder.mach.initWithBundle(currentActivityIfIncluded, machViewGroup, cacheItem);
                            holder.mach.render(hashMap);
                            holder.mach.registerJsEventCallback(new Mach.JsEventCallback() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void onJsEvent(@NonNull String str2, @Nullable Map<String, Object> map) {
                                    // Ignores every other event, and "content" is cast to String
                                    // before it is sent as a plain text message.
                                    if (MachCardMessageProvider.SEND_DX_MESSAGE_ACTION.equals(str2) && map != null && map.containsKey("content")) {
                                        IMUIManager.getInstance().sendSimpleMessage(IMKitMessageUtils.createTextMessage((String) map.get("content")), false);
                                    }
                                }
                            });
                        }
                    });
                }
            }
        } catch (Exception e2) {
            // Logs and swallows any JSON, parse or cast failure, so one bad message cannot break
            // binding of the rest of the list.
            AppLogger.logThrowableWithTag(e2);
        }
    }

    /**
     * Reads the serialized chat info that the session was opened with. Returns null when the extra
     * bundle has no non-null "chat_info" entry.
     */
    private IMBaseChatInfo getChatInfo() {
        Bundle bundle = SessionContext.obtain(Mach.getContext()).getParams().getExtraParamBundle();
        if (bundle.containsKey("chat_info") && bundle.getSerializable("chat_info") != null) {
            return (IMBaseChatInfo) bundle.getSerializable("chat_info");
        }
        return null;
    }

    /**
     * Releases every tracked Mach that is still reachable, then empties the list. Holders keep
     * their own mach fields, and releaseMach on a later bind calls release on them again.
     */
    public void releaseMachs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "974b75099f95f4084d5fff66bd397bcf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "974b75099f95f4084d5fff66bd397bcf");
            return;
        }
        for (int i2 = 0; i2 < this.machRefs.size(); i2++) {
            // Entries whose Mach has been collected yield null from get() and are skipped.
            if (this.machRefs.get(i2) != null) {
                Mach mach = this.machRefs.get(i2).get();
                if (mach != null) {
                    mach.release();
                }
            }
        }
        this.machRefs.clear();
    }

    /**
     * Per-row state: the inflated container, the Mach currently rendering into it and that Mach's
     * render listener. One holder is tagged on each container.
     */
    final class MachViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ViewGroup container;
        public Mach mach;
        public MachBundleRenderListener renderer;

        public MachViewHolder() {
            if (PatchProxy.isSupport(new Object[]{MachCardMessageProvider.this}, this, changeQuickRedirect, false, "2ae50aff919fa2b931a2486a74b4b34a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{MachCardMessageProvider.this}, this, changeQuickRedirect, false, "2ae50aff919fa2b931a2486a74b4b34a");
            }
        }

        /**
         * Does the same as createView2: it inflates the item layout and tags the container with
         * this holder.
         */
        private View inflateContainer(Context context, ViewGroup viewGroup) {
            this.container = (ViewGroup) LayoutInflater.from(context).inflate(Paladin.trace(R.layout.layout_im_chat_mach_message_item), viewGroup, false);
            this.container.setTag(this);
            return this.container;
        }

        /**
         * Renders the card map into the container with a spacer of i2 dp above the card group. A
         * null or empty map hides the container instead.
         */
        private void renderCard(final Map<String, Object> map, int i2) {
            if (PatchProxy.isSupport(new Object[]{map, new Integer(i2)}, this, changeQuickRedirect, false, "393bc56e16c902a3ba18c5f87e6b3f58", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{map, new Integer(i2)}, this, changeQuickRedirect, false, "393bc56e16c902a3ba18c5f87e6b3f58");
            } else if (map == null || map.size() == 0) {
                this.container.setVisibility(View.GONE);
            } else {
                this.container.setVisibility(View.VISIBLE);
                // Removing old children keeps rebinding from stacking spacers and cards. Unlike
                // the inline path in bindView2, the callback here does not check that its group is
                // still attached.
                this.container.removeAllViews();
                final Activity currentActivityIfIncluded = ActivityStackTracker.getCurrentActivityIfIncluded();
                if (currentActivityIfIncluded != null) {
                    View view = new View(currentActivityIfIncluded);
                    view.setLayoutParams(new ViewGroup.LayoutParams(-1, DisplayUtil2.dpToPx(i2)));
                    this.container.addView(view);
                    final MachViewGroup machViewGroup = new MachViewGroup(currentActivityIfIncluded);
                    machViewGroup.setLayoutParams(new com.sankuai.waimai.mach.widget.MachLayoutParams(-1, -2));
                    this.container.addView(machViewGroup);
                    IMMachLoaderManager.getInstance().loadBundle(IMMachBundleType.GENERAL_CARD, new IMMachLoaderManager.LoadCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onLoadSuccess(CacheItem cacheItem) {
                            // Any previous Mach is released before a new one replaces it, and the
                            // new one is tracked weakly in the provider's list.
                            if (MachViewHolder.this.mach != null) {
                                MachViewHolder.this.releaseMach();
                            }
                            MachViewHolder.this.mach = IMMachLoaderManager.getInstance().createMachBuilder().build();
                            MachViewHolder.this.renderer = new MachBundleRenderListener(IMMachBundleType.GENERAL_CARD, MachViewHolder.this.mach);
                            MachViewHolder.this.mach.addRenderListener(MachViewHolder.this.renderer);
                            MachCardMessageProvider.this.machRefs.add(new WeakReference(MachViewHolder.this.mach));
                            if (MachViewHolder.this.renderer != null) {
                                MachViewHolder.this.renderer.params = map;
                            }
                            // Initialises with the activity captured at call time and the group
                            // created here, then renders and registers the send-message event
                            // handler.
                            MachViewHolder.this.mach.initWithBundle(currentActivityIfIncluded, machViewGroup, cacheItem);
                            MachViewHolder.this.mach.render(map);
                            MachViewHolder.this.mach.registerJsEventCallback(new Mach.JsEventCallback() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void onJsEvent(@NonNull String str, @Nullable Map<String, Object> map2) {
                                    if (MachCardMessageProvider.SEND_DX_MESSAGE_ACTION.equals(str) && map2 != null && map2.containsKey("content")) {
                                        IMUIManager.getInstance().sendSimpleMessage(IMKitMessageUtils.createTextMessage((String) map2.get("content")), false);
                                    }
                                }
                            });
                        }
                    });
                }
            }
        }

        /**
         * Releases and clears the current Mach. It is a no-op when none is set, so calling it
         * again is harmless.
         */
        private void releaseMach() {
            if (this.mach != null) {
                this.mach.release();
                this.mach = null;
            }
        }
    }
}
