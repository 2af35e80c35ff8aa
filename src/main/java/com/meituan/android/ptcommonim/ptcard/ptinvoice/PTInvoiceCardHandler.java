/*
 * Renders invoice chat cards with a Mach rendering engine and caches one message item per message
 * UUID, so a card is parsed and built only on its first successful bind and reused on later binds.
 * createView makes a container view. bindView clears the container's previous item, then finds or
 * builds an InvoiceMessageItem from the message's JSON payload, chat info and extra data, and
 * binds it to the container. The constructor subscribes a visibility handler to the session's
 * item-visibility events, and release unsubscribes it and releases the cached items.
 */
package com.meituan.android.ptcommonim.ptcard.ptinvoice;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.ptcommonim.base.bean.PTIMCommonBean;
import com.meituan.android.ptcommonim.base.mach.BaseMachConfig;
import com.meituan.android.ptcommonim.base.util.DisplayUtils;
import com.meituan.android.ptcommonim.pageadapter.message.item.BaseMessageItem;
import com.meituan.android.ptcommonim.pageadapter.message.item.MachMessageItem;
import com.meituan.android.ptcommonim.pageadapter.message.item.MessageItemRegistry;
import com.meituan.android.ptcommonim.pageadapter.message.mach.MachRenderer;
import com.meituan.android.ptcommonim.pageadapter.message.utils.ItemVisibilityHandler;
import com.meituan.android.ptcommonim.pageadapter.message.view.PTIMMachRootView;
import com.meituan.android.ptcommonim.ptcard.MessageCardRenderer;
import com.meituan.android.ptcommonim.ptcard.ptinvoice.mach.InvoiceMachConfig;
import com.meituan.android.ptcommonim.ptcard.ptinvoice.mach.InvoiceMachHandler;
import com.meituan.android.ptcommonim.video.utils.JsonParser2;
import com.sankuai.common.utils.JsonUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.utils.MessageUtils;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.SessionFragment;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.event.MsgListEvent;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class PTInvoiceCardHandler implements MessageCardRenderer, MessageItemRegistry {
    /**
     * Cache keyed by message UUID. bindView adds entries, getItems exposes the same map, and
     * release empties it; nothing else removes entries.
     */
    public final Map<String, BaseMessageItem> itemsByUuid;
    public final Context context;
    public final ItemVisibilityHandler visibilityHandler;

    static {
        Paladin.record(9110074544358535656L);
    }

    public PTInvoiceCardHandler(Context context) {
        itemsByUuid = new HashMap<>();
        this.context = context;
        // The visibility handler receives this object as its item registry, which gives it the
        // same cache that getItems returns.
        this.visibilityHandler = new ItemVisibilityHandler(context, this);
        SessionContext sessionContext = SessionContext.obtain(context);
        if (sessionContext != null) {
            // The subscription happens only when the context resolves to a session context;
            // without one, no visibility events are delivered through this handler.
            sessionContext.subscribeEvent(MsgListEvent.MsgItemVisibilityEvent.class, this.visibilityHandler, false);
        }
    }

    @NonNull
    @Override
    public Map<String, BaseMessageItem> getItems() {
        return itemsByUuid;
    }


    @Override
    @NonNull
    public View createView(@NonNull Context context, @NonNull ViewGroup parent) {
        PTIMMachRootView rootView = PTIMMachRootView.create(context, parent);
        // The fixed id lets bindView find the container with findViewById, whether it is handed
        // this view or a view that contains it.
        rootView.setId(R.id.ptim_mach_root_view_container);
        return rootView;
    }

    @Override
    public void bindView(@NonNull View view, UIMessage<GeneralMessage> uiMessage, Map<String, Object> extra) {
        Activity activity = findActivity(view);
        // An activity is needed to build the renderer and the item, so binding is skipped when
        // none can be found or the activity is finishing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        PTIMMachRootView rootView = view.findViewById(R.id.ptim_mach_root_view_container);
        if (rootView == null) {
            return;
        }

        // Reset the item previously bound to this view before binding the current one.
        final MachMessageItem machMessageItem = rootView.getMachIMItem();
        if (null != machMessageItem) {
            machMessageItem.reset();
        }

        // The reset above runs before these checks, so a message rejected here still leaves the
        // container without its old item.
        if (uiMessage == null || !(uiMessage.getRawMsg() instanceof GeneralMessage)) {
            return;
        }

        BaseMessageItem item;
        String msgUuid = uiMessage.getRawMsg().getMsgUuid();
        if (TextUtils.isEmpty(msgUuid)) {
            return;
        }

        // On a cache hit the stored item is reused as is, with no re-parsing; a miss builds a new
        // item.
        item = itemsByUuid.get(msgUuid);
        GeneralMessage msg = uiMessage.getRawMsg();
        if (item == null) {
            try {
                //原始消息实体
                byte[] byte_msg = msg.getData();
                // new String(byte[]) decodes with the platform default charset. The same text is
                // parsed twice: as a Map for the data fields and as a JsonObject that is handed to
                // the item.
                String json_iq = new String(byte_msg);
                Map<String, Object> json = JsonParser2.parse(json_iq, Map.class);
                JsonObject jsonObject = JsonUtils2.parse(json_iq);
                //组件渲染引擎
                MachRenderer renderer = createMachEngine(activity);
                //消息对象
                Map<String, Object> mapData = buildMessageMap(msg, json, extra);
                // user_type is passed exactly as found in extra, or null if it is absent.
                item = new InvoiceMessageItem(activity, renderer, visibilityHandler, uiMessage, mapData, jsonObject, getMapValue(extra, "user_type"));
                itemsByUuid.put(msgUuid, item);
            } catch (Exception e) {
                Log.e("PTInvoiceCardHandler", "Failed to build invoice card item for message " + msgUuid, e);
            }
        }

        // A null item fails this check, so a failed build leaves the container empty.
        if (item instanceof MachMessageItem) {
            ((MachMessageItem) item).bindView(rootView);
        }
    }

    /**
     * Snapshot of message metadata, stored under "rawMsg" in the map that buildMessageMap returns.
     */
    private Map<String, Object> buildRawMsgMap(@NonNull GeneralMessage message) {
        Map<String, Object> raw_msg = new HashMap<>();
        raw_msg.put("sid", message.getSID());
        raw_msg.put("receipt", message.isReceipt());
        raw_msg.put("pubId", message.getFromPubId());
        raw_msg.put("channel", message.getChannel());
        raw_msg.put("extension", message.getExtension());
        raw_msg.put("type", message.getType());
        raw_msg.put("msgUuid", message.getMsgUuid());
        return raw_msg;
    }

    private void fillChatInfo(@NonNull GeneralMessage message, @NonNull Map<String, Object> componentMap) {
        Map<String, Object> chat_info = buildChatInfo(message);
        componentMap.putAll(chat_info);
        // Width in dp, computed by getMaxContentWidth.
        componentMap.put("im_max_content_width", getMaxContentWidth());
    }

    private void convertUserType(@NonNull Map<String, Object> componentMap) {
        final Object oUserType = componentMap.get("user_type");
        if (oUserType instanceof PTIMCommonBean.UserType) {
            PTIMCommonBean.UserType userType = (PTIMCommonBean.UserType) oUserType;
            // An enum value is replaced by its name string; a value of any other type is left
            // unchanged.
            componentMap.put("user_type", userType.name());
        }
    }

    /**
     * Example: a payload {"type":"T","data":{"a":1}} gives {type: message type, data: {a:1,
     * type:"T"}, rawMsg: metadata, custom: chat info + im_max_content_width + extra entries}.
     * Extra is added after the chat info, so its keys override chat keys such as sid.
     * convertUserType runs last so it also converts a user_type that came from extra.
     */
    private Map<String, Object> buildMessageMap(@NonNull GeneralMessage message, Map<String, Object> data, Map<String, Object> extraData) {
        // 创建 rawMsgMap
        Map<String, Object> rawMsgMap = new HashMap<>();
        rawMsgMap.put("type", message.getType());

        Map<String, Object> innerData = (Map<String, Object>) data.get("data");

        Object found = data.get("type");
        //将type放到data
        Map<String, Object> dataMap = new HashMap<>();
        dataMap.putAll(innerData);
        // The payload's top-level type overwrites any "type" key copied from the inner data.
        dataMap.put("type", found);
        rawMsgMap.put("data", dataMap);
        //将原始消息体原始数据整体定义为rawmsg下面的字段
        rawMsgMap.put("rawMsg", buildRawMsgMap(message));
        Map<String, Object> componentMap = new HashMap<>();
        fillChatInfo(message, componentMap);
        componentMap.putAll(extraData);
        convertUserType(componentMap);
        rawMsgMap.put("custom", componentMap);
        return rawMsgMap;
    }


    /**
     * The base config is set through setConfig, and InvoiceMachConfig is assigned directly to the
     * builder's machConfig field. InvoiceMachHandler is then added before the builder is built
     * with the activity context.
     */
    private MachRenderer createMachEngine(@NonNull Context context) {
        MachRenderer.MachRendererBuilder builder = new MachRenderer.MachRendererBuilder();
        builder.setConfig(new BaseMachConfig());
        builder.setContext(context);
        builder.machConfig = new InvoiceMachConfig();
        builder.addHandler(new InvoiceMachHandler(context));
        return builder.build(context);
    }


    /**
     * Event messages are ignored by this renderer.
     */
    @Override
    public void onEventMessage(EventMessage eventMessage) {

    }


    /**
     * Uses the view's context when it is an Activity. Otherwise it resolves the session fragment
     * and takes that fragment's activity, and returns null if neither is found.
     */
    private Activity findActivity(View view) {
        if (view.getContext() == null) {
            return null;
        }
        Activity activity = null;
        if (view.getContext() instanceof Activity) {
            activity = (Activity) view.getContext();
        } else {
            SessionFragment fragment = SessionContext.obtainSessionFragment(view.getContext());
            if (fragment != null) {
                activity = fragment.getActivity();
            }
        }
        return activity;
    }

    // Screen width minus the margin on both sides.
    private int getMaxContentWidth() {
        int screenWidth = DisplayUtils.getScreenWidth();
        // 57 dp of margin on each side. Example: on a 1080 px screen at density 3 the offset is
        // 342 px, and 738 px converts to 246 dp.
        int offset = DisplayUtils.dpToPx(57) * 2;
        return DisplayUtils.pxToDp((float) (screenWidth - offset));
    }

    private Map<String, Object> buildChatInfo(@Nullable GeneralMessage msg) {
        Map<String, Object> chatInfo = new HashMap<>();
        if (msg != null) {
            chatInfo.put("channel_id", msg.getChannel());
            chatInfo.put("chat_type", MessageUtils.categoryToPushChatType(msg.getCategory(), msg.getPubCategory()));
            chatInfo.put("message_body_id", msg.getChatId());
            chatInfo.put("peer_uid", msg.getPeerUid());
            chatInfo.put("sid", msg.getSID());
        }
        return chatInfo;
    }

    @Nullable
    private <T> T getMapValue(Map<String, Object> map, String key) {
        try {
            return (T) map.get(key);
        } catch (Exception e) {
            return null;
        }
    }

    private void release() {
        if (context != null && visibilityHandler != null) {
            SessionContext sessionContext = SessionContext.obtain(context);
            if (sessionContext != null) {
                sessionContext.unsubscribeEvent(MsgListEvent.MsgItemVisibilityEvent.class, visibilityHandler);
            }
        }
        if (itemsByUuid == null) {
            return;
        }
        // The entries are copied before the cache is cleared, so the cache is already empty while
        // each item is released.
        Map<String, BaseMessageItem> machItems = new HashMap<>(itemsByUuid);
        itemsByUuid.clear();
        // Every value is treated as a MachMessageItem through a double cast, and null entries are
        // skipped.
        for (MachMessageItem item : (Collection<MachMessageItem>) (Collection<?>) machItems.values()) {
            if (item != null) {
                item.release();
            }
        }
    }
}
