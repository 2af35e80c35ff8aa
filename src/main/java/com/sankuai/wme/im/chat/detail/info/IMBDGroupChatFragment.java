/*
 * Sets up a group chat screen from a chat info object passed in the session's extra bundle and
 * from the chat id of the current session, finishing the host activity when either is missing.
 * bindChatInfo copies the info's title, banner and input-top JSON into base-class fields, and
 * refreshTitleBundle enables or disables input from its status. The fragment supplies the send
 * panel and message view adapters and adds shop, device and nickname data to each outgoing
 * message. onRefreshChatInfo fetches fresh info by chatId and reapplies it in the same order, so
 * chatId must be set in onCreate first.
 */
package com.sankuai.wme.im.chat.detail.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.im.chat.bean.info.IMBDGroupChatInfo;
import com.sankuai.wme.im.chat.detail.IMMessageCommonAdapter;
import com.sankuai.wme.im.chat.detail.sendpanel.BDGroupSendPanelAdapter;
import com.sankuai.wme.im.chat.model.IMChatInfoApi;
import com.sankuai.wme.im.setting.IMSettingHelper;
import com.sankuai.wme.im.utils.ImConfig;
import com.sankuai.wme.im.view.generalMsg.IIMessageAdapter;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.common.panel.adapter.ISendPanelAdapter;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.ICommonAdapter;
import com.sankuai.xm.imui.session.view.adapter.IExtraAdapter;
import com.sankuai.xm.imui.session.view.adapter.IMsgViewAdapter;
import com.sankuai.xm.imui.session.view.adapter.impl.MsgViewAdapter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IMBDGroupChatFragment extends IMBaseChatFragment {

    public static final String TAG = "IMBDGroupChatFragment";
    /**
     * Set from the launch bundle in onCreate and replaced on each successful refresh; read by the
     * send panel adapter, refreshTitleBundle and onPrepareMsg.
     */
    public IMBDGroupChatInfo chatInfo;
    /**
     * Chat id of the current SessionCenter session; stays 0 when onCreate finds no session params,
     * and is the key for the refresh request.
     */
    public long chatId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionParams sessionParams = getSessionParams();
        if (sessionParams != null) {
            Bundle bundle = sessionParams.getExtraParamBundle();
            if (bundle != null) {
                // Both the key and a non-null value are required; if the bundle itself is null,
                // nothing is bound and the activity is not finished here.
                if (bundle.containsKey("chat_info") && bundle.getSerializable("chat_info") != null) {
                    chatInfo = (IMBDGroupChatInfo) bundle.getSerializable("chat_info");
                    bindChatInfo(chatInfo);
                }else {
                    getActivity().finish();
                }
            }
            // Read whether or not chat info was found, so chatId is taken from the live session
            // rather than from the bundle.
            SessionId sessionId = SessionCenter.getInstance().getSessionId();
            if (sessionId != null) {
                chatId = sessionId.getChatId();
            } else {
                getActivity().finish();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            return null;
        }
        // Runs after the base view exists so the input state applies to it; returns at once when
        // chatInfo is null.
        refreshTitleBundle();
        MonitorManager2.getInstance().startMeter("im_open_bd_group_time", "end").commit();

        Map<String, Object> labels = new HashMap<>();
        // The page view is still written with an empty label map when no chat info was bound.
        if (chatInfo != null) {
            labels.put("procedure_type", chatInfo.procedureType);
        }
        OceanBuilder.writePageView(this, "c_waimai_e_4xo9ketl", labels);

        return view;

    }

    @Override
    public ISendPanelAdapter getSendPanelAdapter() {
        // The adapter receives whatever chatInfo reference is current at the time of this call.
        return new BDGroupSendPanelAdapter(chatInfo);
    }

    @Override
    public IMsgViewAdapter getMsgViewAdapter() {
        return new MsgViewAdapter() {

            @Override
            public IExtraAdapter getExtraAdapter(int type) {
                // Extra message type 16 is drawn by IIMessageAdapter; every other type uses the
                // default adapter.
                if (type == 16) {
                    return new IIMessageAdapter(IMBDGroupChatFragment.this.getContext());
                } else {
                    return super.getExtraAdapter(type);
                }
            }
            @Override
            public ICommonAdapter getCommonAdapter() {
                return new IMMessageCommonAdapter() {
                    @Override
                    public int getDefaultAvatarDrawableResource(UIMessage uiMessage) {
                        return Paladin.trace(R.drawable.im_icon_bd_default_img);
                    }

                    @Override
                    public final boolean shouldUseInnerLayoutVariant() {
                        return true;
                    }

                    /**
                     * 消息数据中type为3的通用消息使用样式1
                     */
                    @Override
                    public int getStyle(UIMessage uiMessage) {
                        // Only a GeneralMessage of msg type 17 is inspected: its data bytes are
                        // decoded as UTF-8 JSON and a "type" of 3 selects style 1, so {"type":3}
                        // gives 1, while {"type":2} or a missing "type" (getInt throws, which is
                        // logged) falls back to the base style.
                        if(uiMessage.getRawMsg() instanceof GeneralMessage && ((GeneralMessage) uiMessage.getRawMsg()).getMsgType() == 17) {
                            try {
                                String generalMessageData = new String(((GeneralMessage) uiMessage.getRawMsg()).getData(), "utf-8");
                                JSONObject jsonObject = new JSONObject(generalMessageData);
                                int type = jsonObject.getInt("type");
                                if(type == 3) {
                                    return 1;
                                }
                            } catch (Exception ex) {
                                AppLogger.logThrowableWithTag(ex);
                            }
                        }
                        return super.getStyle(uiMessage);
                    }
                };
            }
        };
    }

    /**
     * 发送前向消息扩展中插入昵称、门店信息、设备及版本信息
     */
    @Override
    public boolean onPrepareMsg(UIMessage uiMessage) {
        // A fresh map is built for each message; poi fields are added only when PoiManager has
        // shop info, and role_type and source are fixed values.
        if (uiMessage != null) {
            Map<String, Object> ext = new HashMap<>();
            ext.put("poi_nickname", IMSettingHelper.getNickName());
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            if (poiInfo != null) {
                ext.put("poi_id", poiInfo.wmPoiId);
                ext.put("poi_logo_url", poiInfo.logo);
                ext.put("role_name", poiInfo.poiName);
            }
            ext.put("deviceId", DeviceInfo2.getSessionId());
            ext.put("version", DeviceInfo2.appVersion);
            ext.put("source", "android");
            ext.put("role_type", "4");
            if (!TextUtils.isEmpty(chatInfo.poiIdStr)) {
                ext.put("poi_id_str", chatInfo.poiIdStr);
            }
            uiMessage.getRawMsg().appendExtension(ext);
        }
        // Always returns false after the extension has been appended.
        return false;
    }

    @Override
    public final void onRefreshChatInfo() {

        // On success the field is replaced, copied into the base JSON fields, passed to
        // setChatInfo, then bundles and input state are refreshed, so refreshMachBundles runs
        // after the base fields already hold the new JSON.
        IMChatInfoApi.getBdGroupChatInfo2(chatId, new IMChatInfoApi.SuccessCallback() {
            @Override
            public final void onSuccess(Object response) {
                // The response is cast directly, so a response of another type would throw
                // ClassCastException.
                IMBDGroupChatInfo imBDGroupChatInfo = (IMBDGroupChatInfo) response;
                chatInfo = imBDGroupChatInfo;
                bindChatInfo(chatInfo);
                setChatInfo(chatInfo);
                refreshMachBundles();
                refreshTitleBundle();
            }
        });
    }

    /**
     * Null info leaves the previous JSON fields and the global BD avatar URL unchanged.
     */
    private void bindChatInfo(IMBDGroupChatInfo info) {
        if (info != null) {
            titleJson = info.title;
            bannerJson = info.banner;
            inputTopJson = info.inputTopBar;
            ImConfig.setBdAvatarUrl(info.bdAvatarUrl);
        }
    }

    private void refreshTitleBundle() {
        if (chatInfo == null) {
            return;
        }
        // Status 1 enables input with an empty hint; any other status, for example 0, disables it
        // and shows inputFieldMsg.
        if (chatInfo.status != 1) {
            setInputEnabled(false, chatInfo.inputFieldMsg);
        } else {
            setInputEnabled(true, "");
        }
    }
}
