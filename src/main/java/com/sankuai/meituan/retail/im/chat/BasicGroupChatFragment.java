/*
 * Extends the retail chat fragment for group sessions. Before each send it adds POI info and a
 * fingerprint to the outgoing raw message, then defers to the parent's pre-send hook, which adds
 * client info. It can also listen for a broadcast that carries a JSON switch update and write that
 * update into the shared group message store, keyed by group id. Callers must pair
 * registerNotifyReceiver with unregisterNotifyReceiver, because the receiver is held in a public
 * field and registered on the host activity.
 */
package com.sankuai.meituan.retail.im.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.sankuai.meituan.retail.domain.bean.MrnNotifyStatusBean;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.utils.ImAllGroupMsgStore;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

/**
 * 群会话的basic公共fragment
 */
public class BasicGroupChatFragment extends RetailChatFragment {

    /**
     * Broadcast action the receiver filters on; senders must use this exact string and put the
     * JSON payload under EXTRA_DATA.
     */
    public static final String ACTION_UPDATE_NOTIFY_STATUS = "mrn_action_update_notify_status";

    public static final String SETTING_URL = "itakeawaybiz://portal.example/mrn?mrn_biz=supermarket&mrn_entry=retail-group-setting&mrn_component=retail-group-setting";
    public static final String EXTRA_DATA = "data";
    // 状态值
    public static final String STATUS_ON = "1";
    public static final String STATUS_OFF = "0";

    public BroadcastReceiver notifyStatusReceiver;

    @Override
    public boolean onPreSendMessage(UIMessage uiMessage) {
        // A null raw message skips the extra fields but still goes through the parent hook.
        final IMMessage message = uiMessage.getRawMsg();
        if (message != null) {
            MsgUtils.appendPoiInfo(message);
            MsgUtils.appendFingerprint(message);
        }
        return super.onPreSendMessage(uiMessage);
    }

    /**
     * 监听来自mrn页的消息类型开关通知
     */
    public final void registerNotifyReceiver() {
        IntentFilter intentFilter = new IntentFilter(ACTION_UPDATE_NOTIFY_STATUS);
        notifyStatusReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String data = intent.getStringExtra(EXTRA_DATA);
                // Missing or empty payloads are dropped before parsing.
                if (TextUtils.isEmpty(data)) {
                    return;
                }
                MrnNotifyStatusBean mrnNotifyStatusBean = JsonUtils2.fromJson(data, MrnNotifyStatusBean.class);
                if (mrnNotifyStatusBean != null) {
                    // Type 1 drives the at-me switch and type 2 the all-messages switch, and any
                    // other type is ignored; only status 1 turns a switch on, so status 0 or 2
                    // both turn it off.
                    if (mrnNotifyStatusBean.type == 1) {
                        // 是否@Me通知
                        ImAllGroupMsgStore.getInstance().setAtMeSwitch(mrnNotifyStatusBean.groupId, mrnNotifyStatusBean.status == 1);
                    } else if (mrnNotifyStatusBean.type == 2) {
                        // 是否全量通知
                        ImAllGroupMsgStore.getInstance().setAllMsgSwitch(mrnNotifyStatusBean.groupId, mrnNotifyStatusBean.status == 1);
                    }
                }
            }
        };
        // Without an attached activity nothing is registered, although the receiver field has
        // already been replaced.
        if (getActivity() != null) {
            getActivity().registerReceiver(notifyStatusReceiver, intentFilter);
        }
    }

    public final void unregisterNotifyReceiver() {
        if (getActivity() != null) {
            // Android throws when unregistering a receiver that was never registered, so the
            // exception is logged and swallowed.
            try {
                getActivity().unregisterReceiver(notifyStatusReceiver);
            } catch (Exception e) {
                AppLogger.logThrowable(e);
            }
        }
    }

}
