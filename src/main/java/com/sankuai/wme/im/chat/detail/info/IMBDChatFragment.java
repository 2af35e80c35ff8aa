/*
 * Adapts the base chat fragment to a BD chat session: it supplies the send panel, the message-view
 * adapters and a title bar with one right-side button, and stamps each outgoing message with shop
 * and device data. onCreate reads the session's IMBDChatInfo from the extra param bundle and the
 * subChatId from SessionCenter, and finishes the activity when either is absent. onCreateView
 * starts a complaint check whose result decides what the title button does. onRefreshChatInfo
 * refetches the chat info by subChatId, rebinds the title, banner and input-top JSON, and updates
 * whether input is enabled. chatInfo and complainResult are shared by these callbacks and may
 * still be null when they run.
 */
package com.sankuai.wme.im.chat.detail.info;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.im.bean.Extension;
import com.sankuai.wme.im.chat.bean.info.IMBDChatInfo;
import com.sankuai.wme.im.chat.detail.IMMessageCommonAdapter;
import com.sankuai.wme.im.chat.detail.sendpanel.BDSendPanelAdapter;
import com.sankuai.wme.im.chat.model.IMChatInfoApi;
import com.sankuai.wme.im.manager.IMManager;
import com.sankuai.wme.im.model.CheckComplainResult;
import com.sankuai.wme.im.request.ComplainBDRequest;
import com.sankuai.wme.im.setting.IMSettingHelper;
import com.sankuai.wme.im.utils.ImConfig;
import com.sankuai.wme.im.utils.ImMonitor;
import com.sankuai.wme.im.utils.MonitorKeys;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.im.view.IMMorePOPWindow;
import com.sankuai.wme.im.view.generalMsg.IIMessageAdapter;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.xm.im.message.bean.AudioMessage;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.common.panel.adapter.ISendPanelAdapter;
import com.sankuai.xm.imui.common.view.titlebar.DefaultTitleBarAdapter;
import com.sankuai.xm.imui.common.view.titlebar.TitleBarAdapter;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.ICommonAdapter;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;
import com.sankuai.xm.imui.session.view.adapter.IMsgViewAdapter;
import com.sankuai.xm.imui.session.view.adapter.impl.MsgViewAdapter;
import com.sankuai.xm.login.ConnectionClient;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IMBDChatFragment extends IMBaseChatFragment {

    public static final String TAG = "IMBDChatFragment";
    /**
     * Copied from SessionCenter in onCreate and used by onRefreshChatInfo; it stays 0 when
     * onCreate returns early or no session id exists.
     */
    public long subChatId;
    /**
     * Set first from the "chat_info" bundle entry and replaced by each successful refresh; null
     * until then.
     */
    public IMBDChatInfo chatInfo;
    /**
     * Assigned when the title bar view is created; refreshTitleBundle does nothing while it is
     * null.
     */
    public TextView rightButton;
    /**
     * Filled from the checkComplaint response; it stays null in dialog mode because the request is
     * never sent there.
     */
    public CheckComplainResult complainResult;


    @Override
    public ISendPanelAdapter getSendPanelAdapter() {
        return new BDSendPanelAdapter(null);
    }

    @Override
    public IMsgViewAdapter getMsgViewAdapter() {
        return new MsgViewAdapter() {
            @Override
            public IExtraAdapter getExtraAdapter(int viewType) {
                // View type 16 gets an IIMessageAdapter bound to this fragment's context; every
                // other type uses MsgViewAdapter's default adapter.
                switch (viewType) {
                    case 16:
                        return new IIMessageAdapter(IMBDChatFragment.this.getContext());
                }
                return super.getExtraAdapter(viewType);
            }

            @Override
            public ICommonAdapter getCommonAdapter() {
                return new IMMessageCommonAdapter() {
                    @Override
                    public int getDefaultAvatarDrawableResource(UIMessage message) {
                        return R.drawable.im_icon_bd_default_img;
                    }

                    @Override
                    public int getStyle(UIMessage uiMessage) {
                        // Only a GeneralMessage of type 17 is inspected: its data is decoded as
                        // UTF-8 JSON, and style 1 is returned when its "type" field is 3. For
                        // example, data {"type":3} yields 1, while {"type":2} or unparsable data
                        // (logged) falls through to the default style.
                        if (uiMessage.getRawMsg() instanceof GeneralMessage &&
                                uiMessage.getRawMsg().getMsgType() == 17) {
                            try {
                                String content = new String(((GeneralMessage) uiMessage.getRawMsg()).getData(), "utf-8");
                                JSONObject contentObject = new JSONObject(content);
                                if (contentObject.getInt("type") == 3) {
                                    return 1;
                                }
                            } catch (Exception e) {
                                AppLogger.logThrowableWithTag(e);
                            }
                        }
                        return super.getStyle(uiMessage);
                    }
                };
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without session params or an extra bundle, onCreate returns before reading the chat info
        // or session id, so chatInfo stays null and subChatId stays 0.
        SessionParams sessionParams = getSessionParams();
        if (sessionParams == null) {
            return;
        }
        Bundle paramBundle = sessionParams.getExtraParamBundle();
        if (paramBundle == null) {
            return;
        }
        // A missing or null "chat_info" entry finishes the host activity, but execution still
        // continues to the session id lookup below.
        if (!paramBundle.containsKey("chat_info") || paramBundle.getSerializable("chat_info") == null) {
            getActivity().finish();
        } else {
            chatInfo = (IMBDChatInfo) paramBundle.getSerializable("chat_info");
            // Binding here sets titleJson, bannerJson and inputTopJson before the view is created.
            bindChatInfo(chatInfo);
        }
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        if (sessionId != null) {
            subChatId = sessionId.getSubChatId();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The response callback may run before or after the title bar exists; refreshTitleBundle
        // returns early if rightButton is still null.
        if(!isDialogMode()){
            WMNetwork.request(WMNetwork.getService(ComplainBDRequest.class).checkComplaint(), new ResponseSubscriber<BaseResponse<CheckComplainResult>>() {
                @Override
                public void onSuccess(@NonNull BaseResponse<CheckComplainResult> response) {
                    complainResult = response.data;
                    refreshTitleBundle();
                }
            }, ObjectIdentity.identityOf(getActivity()));
        }


        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // A null base view skips the connection, input-state and monitoring steps entirely.
        if (contentView == null) {
            return null;
        }
        ConnectionClient connectionClient = IMManager.getInstance().getIMClient().getConnectionClient();
        // Reconnects only when a connection client exists but is not authenticated; a null client
        // triggers no connect.
        if (connectionClient != null && !connectionClient.isAuthed()) {
            IMManager.getInstance().connect();
        }

        refreshInputState();

        MonitorManager2.getInstance().trackFragment(this);
        // Starts the open-time meter and records a page view, adding procedure_type only when chat
        // info is known.
        MonitorManager2.getInstance().startMeter("im_open_bd_time", "end").commit();
        Map<String, Object> val_lab = new HashMap<>();
        if (chatInfo != null) {
            val_lab.put("procedure_type", chatInfo.procedureType);
        }
        OceanBuilder.writePageView(this,"c_waimai_e_4xo9ketl", val_lab);
        return contentView;
    }

    @Override
    public boolean onPrepareMsg(final UIMessage msg) {
        if (msg == null){
            return false;
        }
        // The extension carries the app version, platform, shop fields when PoiManager has a
        // current shop, device session id and nickname, and is serialized into the raw message.
        final Extension extension = new Extension();
        extension.version = DeviceInfo2.appVersion;
        extension.source = "android";
        final PoiInfo poi = PoiManager.getInstance().getPoiInfo();
        if (poi != null) {
            extension.poi_id = poi.wmPoiId;
            extension.poi_name = poi.poiName;
            extension.poi_logo_url = poi.logo;
        }
        extension.deviceId = DeviceInfo2.getSessionId();
        extension.poi_nickname = IMSettingHelper.getNickName();
        // Reads chatInfo directly; poi_id_str is set only when the chat info supplies a non-empty
        // value.
        if (!TextUtils.isEmpty(chatInfo.poiIdStr)) {
            extension.poi_id_str = chatInfo.poiIdStr;
        }
        if (msg.getRawMsg() != null) {
            msg.getRawMsg().setExtension(extension.toJSONString());
        }
        return false;
    }

    @Override
    public boolean onPostSendMessage(int code, UIMessage msg) {
        AppLogger.logInfo(TAG, "onPostSendMessage resCode:" + code);
        // Text maps to 2, audio to 3 and image to 4; any other message type keeps 0.
        int replyType = 0;
        SessionId sessionId = SessionCenter.getInstance().getSessionId();
        // Tracking happens only for result code 0 with a message, an attached activity and a
        // current session id.
        if (code == 0 && msg != null && getActivity() != null && sessionId != null) {
            IMMessage message = msg.getRawMsg();
            if (message instanceof TextMessage) {
                replyType = 2;
            } else if (message instanceof ImageMessage) {
                replyType = 4;
            } else if (message instanceof AudioMessage) {
                replyType = 3;
            }
            try {
                // The extension must carry "user_id"; a parse failure or a missing key throws
                // JSONException, which is logged and skips the tracking event.
                JSONObject extObject = new JSONObject(message.getExtension());
                String bdId = extObject.getString("user_id");
                Map<String, Object> val_lab = new HashMap<>();
                val_lab.put("reply_type", replyType);
                val_lab.put("session_type", 3);
                // The tracked session id is derived from the BD's user_id through
                // MonitorKeys.buildDailyKey.
                val_lab.put("session_id", MonitorKeys.buildDailyKey(bdId));
                val_lab.put("msg_id", message.getMsgId());
                OceanEventTracker.trackClickOrderParams(getActivity(), val_lab);
            } catch (JSONException e) {
                AppLogger.logThrowableWithTag(e);
            }
        }
        // The send result is reported for every code; the message type is sent as a string, or
        // empty when there is no raw message.
        ImMonitor.reportResult("im_send_message", code,
                "1016", "im_message_bd",
                msg != null && msg.getRawMsg() != null ? String.valueOf(msg.getRawMsg().getMsgType()) : "");
        return super.onPostSendMessage(code, msg);
    }

    @Override
    public final int getLayoutID() {
        return R.layout.im_chat_bd_conversation_title;
    }

    @Override
    public TitleBarAdapter getTitleBarAdapter() {
        return new DefaultTitleBarAdapter() {
            @Override
            public View createView(Context context, ViewGroup root) {
                // Builds the title view through the base fragment's own adapter, then keeps the
                // right button so refreshTitleBundle can configure it later.
                View contentView = IMBDChatFragment.super.getTitleBarAdapter().createView(context, root);
                rightButton = (TextView) contentView.findViewById(R.id.tv_bd_chat_title_right_button);
                return contentView;
            }
        };
    }

    private void refreshTitleBundle() {
        if (rightButton == null) {
            return;
        }
        // Without a complaint URL the button shows the nickname-setting entry and opens the
        // name-setting route; otherwise it shows "more" and opens the popup.
        if (complainResult == null || TextUtils.isEmpty(complainResult.complainBdUrl)) {
            //投诉入口隐藏
            rightButton.setText(getResources().getString(R.string.im_bd_nick_name_setting_entry));
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                            "itakeawaybiz://app.example/mtf?mtf_page=imNameSetting").open(v.getContext());
                }
            });
            return;
        }
        String textMore = getResources().getString(R.string.im_more);
        rightButton.setText(textMore);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is read at click time, so showMorePopup receives null once the
                // fragment is detached and then does nothing.
                showMorePopup(getActivity());
            }
        });
    }

    private void showMorePopup(Activity activity) {
        // Skips the popup when there is no complaint result or the activity is gone or finishing.
        if(complainResult == null || activity == null || activity.isFinishing()){
            return;
        }
        IMMorePOPWindow pop = new IMMorePOPWindow(activity, complainResult);
        // KitKat and newer use the overload that takes a gravity, aligning the popup to the
        // button's end; older versions use the plain anchor overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            pop.showAsDropDown(activity.findViewById(R.id.tv_bd_chat_title_right_button),
                    0, 0, Gravity.END | Gravity.BOTTOM);
        } else {
            pop.showAsDropDown(activity.findViewById(R.id.tv_bd_chat_title_right_button));
        }
    }

    @Override
    public final void onRefreshChatInfo() {
        //获取bd会话信息
        IMChatInfoApi.getBdChatInfo2(subChatId, new IMChatInfoApi.SuccessCallback<IMBDChatInfo>() {

            @Override
            public void onSuccess(IMBDChatInfo chatInfo) {
                // The callback updates the fragment's own field, replaces the bound JSON, pushes
                // the info to the base through setChatInfo, and then refreshes the mach bundles
                // and the input state.
                IMBDChatFragment.this.chatInfo = chatInfo;
                bindChatInfo(IMBDChatFragment.this.chatInfo);
                IMBDChatFragment.this.setChatInfo(IMBDChatFragment.this.chatInfo);
                refreshMachBundles();
                refreshInputState();
            }
        });
    }

    private void bindChatInfo(IMBDChatInfo mSessionInfo) {
        if (mSessionInfo != null) {
            // A null info leaves the previously bound title, banner and input-top JSON untouched.
            this.titleJson = mSessionInfo.title;
            this.bannerJson = mSessionInfo.banner;
            this.inputTopJson = mSessionInfo.inputTopBar;
            // The BD avatar URL is stored in ImConfig rather than on this fragment.
            ImConfig.setBdAvatarUrl(mSessionInfo.bdAvatarUrl);
        }
    }

    /**
     * 根据会话状态刷新输入框是否可用
     */
    private void refreshInputState() {
        if (chatInfo == null) {
            return;
        }
        // Status 1 enables input with an empty message; any other status disables it and shows
        // inputFieldMsg.
        if (chatInfo.status != 1) {
            setInputEnabled(false, chatInfo.inputFieldMsg);
        } else {
            setInputEnabled(true, "");
        }
    }
}
