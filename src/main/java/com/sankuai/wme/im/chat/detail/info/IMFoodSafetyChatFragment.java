/*
 * Sets up a food safety chat screen from a chat info object and an optional payment flag passed in
 * the session's extra bundle, plus the chat id of the current session, finishing the host activity
 * when the info or session is missing. When the payment flag is set, creating the view opens a
 * routed page with the chat id appended. bindChatInfo copies the info's title, banner and
 * input-top JSON into base-class fields, and refreshTitleBundle sets input state from its status.
 * The fragment also supplies the send panel and message view adapters, hides message status, and
 * hides nicknames by style and role type read from each message's JSON extension. It tags outgoing
 * messages with shop and device data and refetches info by chatId on refresh.
 */
package com.sankuai.wme.im.chat.detail.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.im.bean.FoodSafetyExtension;
import com.sankuai.wme.im.chat.bean.info.IMFoodSafetyChatInfo;
import com.sankuai.wme.im.chat.detail.IMMessageCommonAdapter;
import com.sankuai.wme.im.chat.detail.sendpanel.FoodSafetySendPanelAdapter;
import com.sankuai.wme.im.chat.model.IMChatInfoApi;
import com.sankuai.wme.im.setting.IMSettingHelper;
import com.sankuai.wme.im.view.generalMsg.IIMessageAdapter;
import com.sankuai.wme.monitor.MonitorManager2;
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

public class IMFoodSafetyChatFragment extends IMBaseChatFragment {

    public static final String TAG = "IMFoodSafetyChatFragment";
    /**
     * Set from the launch bundle in onCreate and replaced on each successful refresh; read by the
     * send panel adapter, refreshTitleBundle and onPrepareMsg.
     */
    public IMFoodSafetyChatInfo chatInfo;
    /**
     * Chat id of the current SessionCenter session; used both for the refresh request and as the
     * xmGroupId value of the payment route.
     */
    public long chatId;
    /**
     * Stays false unless the extra bundle carries a "payment" key.
     */
    public boolean needsPayment = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SessionParams sessionParams = getSessionParams();
        if (sessionParams != null) {
            Bundle bundle = sessionParams.getExtraParamBundle();
            if (bundle != null) {
                // Read before the chat_info check, so the flag is set even when chat info is
                // missing and the activity is finishing.
                if (bundle.containsKey("payment")){
                    needsPayment = bundle.getBoolean("payment");
                }

                // Both the key and a non-null value are required; a null bundle skips this check
                // without finishing.
                if (bundle.containsKey("chat_info") && bundle.getSerializable("chat_info") != null) {
                    chatInfo = (IMFoodSafetyChatInfo) bundle.getSerializable("chat_info");
                    bindChatInfo(chatInfo);
                }else {
                    getActivity().finish();
                }
            }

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

        // Returns at once when chatInfo is null, leaving input state to the base class.
        refreshTitleBundle();

        // The route is opened every time this view is created while the flag is true, with chatId
        // appended as the last query value.
        if (needsPayment){
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                    "itakeawaybiz://app.example/mtf?mtf_page=flap&flap_id=im_payment&flap_entry=IMPaymentPage&moduleName=waimai_e_flutter_im&mtf_opaque=false&mtf_present=true&mtf_animated=true&xmGroupId="
                    + chatId).
                    open(getContext());
        }
        MonitorManager2.getInstance().startMeter("im_open_food_safety_time", "end").commit();
        return view;
    }

    @Override
    public ISendPanelAdapter getSendPanelAdapter() {
        return new FoodSafetySendPanelAdapter(chatInfo);
    }

    @Override
    public IMsgViewAdapter getMsgViewAdapter() {
        return new MsgViewAdapter() {

            @Override
            public ICommonAdapter getCommonAdapter() {
                return new IMMessageCommonAdapter() {
                    @Override
                    public int getDefaultAvatarDrawableResource(UIMessage uiMessage) {
                        return Paladin.trace(R.drawable.cus_header_small);
                    }

                    /**
                     * 不显示消息状态
                     */
                    @Override
                    public int getMsgStatusVisibility(UIMessage uiMessage) {
                        // Message status is hidden for every message.
                        return View.GONE;
                    }

                    @Override
                    public int getStatusGravity(UIMessage uiMessage) {
                        // Every message gets the same status gravity value.
                        return 2;
                    }

                    /**
                     * 样式3的消息及roleType为3的样式1消息不显示nickName
                     */
                    @Override
                    public int getNickNameVisibility(UIMessage uiMessage) {
                        // Example: a style 1 message whose extension has roleType "3" is hidden;
                        // with roleType "4", or an extension that cannot be parsed (role type
                        // null), it stays visible.
                        if (uiMessage.getStyle() == 3) {
                            return View.GONE;
                        } else if (uiMessage.getStyle() == 1 && uiMessage.getRawMsg() != null
                                && "3".equals(getRoleType(uiMessage.getRawMsg().getExtension()))) {
                            return View.GONE;
                        } else {
                            return View.VISIBLE;
                        }
                    }

                };
            }

            /**
             * 返回定制化消息类型adapter
             */
            @Override
            public IExtraAdapter getExtraAdapter(int type) {
                // Extra message type 16 is drawn by IIMessageAdapter; every other type uses the
                // default adapter.
                if (type == 16) {
                    return new IIMessageAdapter(IMFoodSafetyChatFragment.this.getContext());
                } else {
                    return super.getExtraAdapter(type);
                }
            }
        };
    }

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
            // poi_id_str is added only when non-empty; the method returns false in every case.
            if (!TextUtils.isEmpty(chatInfo.poiIdStr)) {
                ext.put("poi_id_str", chatInfo.poiIdStr);
            }
            uiMessage.getRawMsg().appendExtension(ext);
        }
        return false;
    }

    @Override
    public final void onRefreshChatInfo() {
        // On success the field is replaced, copied into the base JSON fields, passed to
        // setChatInfo, then bundles and input state are refreshed, so refreshMachBundles runs
        // after the base fields hold the new JSON.
        IMChatInfoApi.getFoodSafetyChatInfo(chatId, new IMChatInfoApi.SuccessCallback() {
            @Override
            public final void onSuccess(Object response) {
                chatInfo = (IMFoodSafetyChatInfo) response;
                bindChatInfo(chatInfo);
                setChatInfo(chatInfo);
                refreshMachBundles();
                refreshTitleBundle();
            }
        });
    }

    /**
     * Gson returns null for a null or empty extension string, giving a null role type; only JSON
     * syntax errors are caught, and other exceptions propagate.
     */
    private static String getRoleType(String extension) {
        try {
            FoodSafetyExtension parsed = new Gson().fromJson(extension, FoodSafetyExtension.class);
            return parsed == null ? null : parsed.roleType;
        } catch (com.google.gson.JsonSyntaxException e) {
            // An unparsable extension has no role type.
            return null;
        }
    }

    /**
     * Null info leaves the previous JSON fields unchanged.
     */
    private void bindChatInfo(IMFoodSafetyChatInfo info) {
        if (info != null) {
            titleJson = info.title;
            bannerJson = info.banner;
            inputTopJson = info.inputTopBar;
        }

    }

    private void refreshTitleBundle() {
        if (chatInfo == null) {
            return;
        }
        // Status 0 enables input with an empty hint; any other status, for example 1, disables it
        // and shows inputFieldMsg.
        if (chatInfo.status != 0) {
            setInputEnabled(false, chatInfo.inputFieldMsg);
        } else {
            setInputEnabled(true, "");
        }
    }
}
