/*
 * Base fragment shared by the retail group and customer-service chats. On create it resolves the
 * session id, preferring one passed in the arguments and falling back to the session center's
 * current one. It then reads the session config and coupon flag from the extra params bundle and
 * tells the IM manager that a session was entered. Before each send it adds client info and a
 * chat_reply_type extension of 1 to the raw message; subclasses run it through super after adding
 * their own fields. In debug builds it also adds a button that opens a debug session page for the
 * same session.
 */
package com.sankuai.meituan.retail.im.chat;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.domain.bean.SessionConfig;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.im.debug.DebugSessionFragment;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.util.HashMap;
import java.util.Map;

public class RetailChatFragment extends SessionOceanProxyFragment {

    public SessionId sessionId;
    public SessionConfig sessionConfig;
    public boolean hideCoupon;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolved once here and kept in a field that subclasses and the debug button read later.
        this.sessionId = getSessionId2();
        getTitleBarAdapter2();

        RetailIMManager.getInstance().onSessionEnter();

    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The button appears only in debug mode, and the cast requires the wrapper view from the
        // IM UI layout to be a FrameLayout.
        if (AppEnv.isDebugMode() && rootView != null) {
            FrameLayout wrapper = (FrameLayout) rootView.findViewById(R.id.xm_sdk_msg_list_wrapper);
            Button button = new Button(container.getContext());
            button.setText("Debug 面板");
            wrapper.addView(button, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            button.setOnClickListener(new View.OnClickListener() {

                @Override
                public final void onClick(View view) {
                    DebugSessionFragment.startSession2(RetailChatFragment.this, sessionId);
                }
            });
        }
        return rootView;
    }

    private void getTitleBarAdapter2() {
        if (getSessionParams() != null) {
            Bundle bundle = getSessionParams().getExtraParamBundle();
            // The config is replaced only when the key holds a non-null value, so a missing or
            // null entry leaves sessionConfig at its prior value, which is null on a fresh
            // fragment.
            if (bundle != null && bundle.containsKey("chat_info_key") && bundle.getSerializable("chat_info_key") != null) {
                this.sessionConfig = (SessionConfig) bundle.getSerializable("chat_info_key");
            }
            // hideCoupon stays false unless the bundle explicitly carries the flag.
            if (bundle != null && bundle.containsKey("chat_hide_coupon")) {
                this.hideCoupon = bundle.getBoolean("chat_hide_coupon", false);
            }
        }
    }

    private SessionId getSessionId2() {
        SessionId sessionId = null;
        if (getArguments() != null) {
            sessionId = getArguments().getParcelable("SessionId");
        }
        // The fallback covers fragments created without a SessionId argument.
        if (sessionId == null) {
            sessionId = SessionCenter.getInstance().getSessionId();
        }
        return sessionId;
    }


    @Override
    public boolean onPreSendMessage(UIMessage uiMessage) {
        final IMMessage message = uiMessage.getRawMsg();
        if (message != null) {
            MsgUtils.appendClientInfo(message);
            // A fresh map is built for each message and merged into the message's extension
            // through appendExtension.
            Map<String, Object> map = new HashMap<>();
            map.put("chat_reply_type", 1);
            message.appendExtension(map);
        }
        return super.onPreSendMessage(uiMessage);
    }

    public final SessionId getChatSessionId() {
        return sessionId;
    }
}
