/*
 * Provides a quick-reply panel plugin for the IM input area. onCreateOptionView builds a
 * PhrasePanelView and wires its phrase and settings callbacks, onOpen loads phrases for the
 * current account, POI and chat scene, and onClose only resets the entry icon. Picking a phrase
 * turns it into text and/or image messages tagged with the script id, sends them through
 * IMUIManager and reports a click event whose session fields depend on the session channel. The
 * settings button clears the panel cache, closes the plugin and routes to a web editor whose URL
 * is built from the environment host, an optional swimlane prefix and account query parameters.
 */
package com.sankuai.wme.im.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.ptcommonim.router.horn.PTIMRouterConfigHornUtil;
import com.meituan.msi.MsiEvents;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.im.utils.MonitorKeys;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.im.view.phrasepanelview.PhrasePanelView;
import com.sankuai.wme.im.view.phrasepanelview.model.QuickReplyClickItem;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.common.panel.plugin.Plugin;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;
import com.sankuai.xm.imui.session.SessionContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMThreeGroupQuickReplyListTab extends Plugin {
    public static final String TAG = "IMThreeGroupQuickReplyListTab";
    /**
     * Passed to every PatchProxy.isSupport and accessDispatch guard below; when a guard reports
     * support, the method returns the dispatched result and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until onCreateOptionView runs, which is why onOpen and openQuickReplyEditor check it
     * before touching the panel; the same instance is kept across open and close cycles.
     */
    public PhrasePanelView phrasePanelView;

    static {
        Paladin.record(4837564902005599485L);
    }

    public IMThreeGroupQuickReplyListTab(Context context) {
        super(context);
    }

    public IMThreeGroupQuickReplyListTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IMThreeGroupQuickReplyListTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View onCreateOptionView(LayoutInflater inflater, ViewGroup group) {
        AppLogger.i(TAG, "onCreateOptionView - 使用新的 PhrasePanelView");

        // 创建新的 PhrasePanelView
        phrasePanelView = new PhrasePanelView(getContext());
        // The panel fills the option area it is given in both directions.
        phrasePanelView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        // 设置快捷语点击监听器
        phrasePanelView.setOnPhraseClickListener(new PhrasePanelView.OnPhraseSelectListener() {
            @Override
            public void onPhraseSelected(QuickReplyClickItem item) {
                dispatchQuickReply(item);
            }
        });

        // 设置设置按钮点击监听器
        phrasePanelView.setOnSettingClickListener(new PhrasePanelView.OnSettingClickListener() {
            @Override
            public void onSettingClick(String brandId) {
                openQuickReplyEditor(brandId);
            }
        });

        return phrasePanelView;
    }

    /**
     * 处理快捷语点击,发送消息并上报
     * @param item 快捷语数据
     */
    private void dispatchQuickReply(QuickReplyClickItem item) {
        // When a redirect is supported, neither the local send nor the click report runs.
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false,
                "f6ec764db38ca7ff2e99364bbc965d92", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false,
                    "f6ec764db38ca7ff2e99364bbc965d92");
            return;
        }

        // A null item sends nothing and reports nothing.
        if (item == null) {
            return;
        }

        String content = item.quickReplyScript.getContent();
        String picUrl = item.quickReplyScript.getPicUrl();
        final List<IMMessage> list = new ArrayList<>();
        // One map serves as the extension of both messages, so text and image from the same phrase
        // carry the same quick_reply_script_id.
        final Map<String, Object> map = new HashMap<>();
        map.put("quick_reply_script_id", item.quickReplyScript.getReplyScriptId());

        // 添加文本消息
        if (!TextUtils.isEmpty(content)) {
            TextMessage textMessage = IMKitMessageUtils.createTextMessage(content);
            textMessage.appendExtension(map);
            list.add(textMessage);
        }

        // 添加图片消息
        if (!TextUtils.isEmpty(picUrl)) {
            // The picture already has a URL, so the same picUrl fills the origin, normal and
            // thumbnail fields.
            ImageMessage imageMessage = new ImageMessage();
            imageMessage.setOriginUrl(picUrl);
            imageMessage.setNormalUrl(picUrl);
            imageMessage.setThumbnailUrl(picUrl);
            imageMessage.setUploadOrigin(true);
            imageMessage.setFileStatus(3);
            imageMessage.setOperationType(0);
            imageMessage.appendExtension(map);

            // Without picInfo the thumbnail width and height are left unset.
            if (item.picInfo != null) {
                imageMessage.setThumbnailWidth(item.picInfo.width);
                imageMessage.setThumbnailHeight(item.picInfo.height);
            }
            list.add(imageMessage);
        }

        // 发送消息
        IMUIManager.getInstance().sendSimpleMessages(list, false);

        // 上报快捷回复点击埋点
        reportQuickReplyClick(item);

        AppLogger.i(TAG, "发送快捷回复, content : " + item.quickReplyScript.getContent() +
                " , picUrl : " + picUrl);
    }

    /**
     * 上报快捷回复点击埋点
     * @param item 快捷语数据
     */
    private void reportQuickReplyClick(QuickReplyClickItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false,
                "9e27b82086f2c8ada846c956c6dad442", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false,
                    "9e27b82086f2c8ada846c956c6dad442");
            return;
        }

        if (item == null) {
            return;
        }
        // getUserID returns "" when there is no session or the channel is not one it handles, so
        // the report stops here for those sessions.
        String userID = getUserID();
        if (TextHighlightUtils.isEmptyOrNullText(userID)) {
            return;
        }
        SessionId sessionId = SessionContext.obtain(getContext()).getSessionId();
        if (sessionId == null) {
            return;
        }
        // Example: channel 1025 with chat id 42 gives session_type 2 and session_id "42"; channel
        // 1036 gives 5 with the chat id; channel 1001 with wmUserId "u1" gives session_type 1 and
        // session_id MonitorKeys.buildDailyKey("u1") in place of the raw id.
        String dailyKey = MonitorKeys.buildDailyKey(userID);
        int sessionType = 1;
        if (sessionId.getChannel() == 1025) {
            sessionType = 2;
        } else if (sessionId.getChannel() == 1001) {
            sessionType = 1;
            userID = dailyKey;
        } else if (sessionId.getChannel() == 1036) {
            sessionType = 5;
        } else {
            sessionType = 3;
            userID = dailyKey;
        }

        Map<String, Object> params = new java.util.HashMap<>();
        // reply_type is fixed at 1 for every phrase click from this panel.
        int replyType = 1;
        params.put("reply_type", replyType);
        params.put("session_type", sessionType);
        params.put("session_id", userID);
        params.put("im_msg_content", item.quickReplyScript.getContent());
        // quickReplyTab and quickReplyGroup are read without null checks, so the panel must fill
        // both on every item it hands out.
        params.put("tab_name", item.quickReplyTab.getQuickReplyTab());
        params.put("group_name", item.quickReplyGroup.getReplyGroupName());
        OceanEventTracker.trackClickOrderParams(getContext(), params);
        AppLogger.i(TAG, "上报快捷回复点击埋点");
    }

    /**
     * 打开快捷回复设置页面(H5编辑器)
     * @param brandId 品牌ID (可为null)
     */
    private void openQuickReplyEditor(String brandId) {
        if (PatchProxy.isSupport(new Object[]{brandId}, this, changeQuickRedirect, false,
                "c1b539750f85c4842545042de705c703", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{brandId}, this, changeQuickRedirect, false,
                    "c1b539750f85c4842545042de705c703");
            return;
        }

        // 清空快捷回复缓存，等待用户从编辑页返回后重新加载最新数据
        if (phrasePanelView != null) {
            phrasePanelView.clearQuickReplyCache();
            AppLogger.i(TAG, "清空快捷回复缓存，等待用户编辑完成后重新加载");
        }

        // The plugin is closed before the editor route starts, so the panel is not left open under
        // the editor page.
        close();

        // 上报点击刷新入口埋点
        OceanEventTracker.trackClickRefreshEntry(getContext());

        // 打开快捷回复设置页面
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), buildEditorUrl(brandId)).start(getContext());
    }

    @Override
    public void onOpen() {
        // Level 1 marks the entry icon as open; onClose sets it back to 0.
        updateIconViewImageLevel(1);
        AppLogger.i(TAG, "onOpen - 加载快捷回复数据");

        // 加载快捷语数据
        if (phrasePanelView != null) {
            long acctId = getAcctId();
            long poiId = getPoiId();
            String chatSceneCode = getChatSceneCode();
            phrasePanelView.load(acctId, poiId, chatSceneCode);
        }
    }

    @Override
    public boolean isDefaultFocused() {
        SessionId sessionId = SessionContext.obtain(this.getContext()).getSessionId();
        // Example: no session, or a channel such as 1025, gives true; channel 1036 or 1050 gives
        // false.
        return sessionId == null || (sessionId.getChannel() != 1036 && sessionId.getChannel() != 1050);
    }

    @Override
    public void onClose() {
        // Only the icon level changes here; phrasePanelView stays referenced, so the next onOpen
        // reuses it and loads again.
        updateIconViewImageLevel(0);
        AppLogger.i(TAG, "onClose - 移除观察者，保留数据以便 View 复用");
    }

    @NonNull
    @Override
    public CharSequence getPluginName() {
        // An empty string keeps the @NonNull contract.
        return "";
    }

    @Override
    public boolean isPluginClickClosable() {
        return true;
    }

    private long getAcctId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "d83357c746b6aa559736777cac95375e", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "d83357c746b6aa559736777cac95375e");
        }

        // Any failure, including a null or non-numeric id, is logged and yields 0L, so no
        // exception escapes onOpen.
        try {
            return Long.parseLong(UserCenter2.getAcctId());
        } catch (Exception e) {
            AppLogger.e(e);
            return 0L;
        }
    }

    private long getPoiId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "3324fef3f25442ef8d44609447f18a1a", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "3324fef3f25442ef8d44609447f18a1a");
        }

        try {
            // Same 0L fallback as getAcctId, but the value comes from
            // PoiLicenseHelper.getAccountId().
            return Long.parseLong(PoiLicenseHelper.getAccountId());
        } catch (Exception e) {
            AppLogger.e(e);
            return 0L;
        }
    }

    /**
     * 获取 chatSceneCode（会话场景标识）
     */
    private String getChatSceneCode() {
        // The raw scene id is fixed; PTIMRouterConfigHornUtil maps it to the code actually used,
        // and the same result feeds both load and the editor URL.
        String rawId = "waimai_b_user_single_1001";
        String chatSceneCode = PTIMRouterConfigHornUtil.getRealChatSceneCode(rawId);
        AppLogger.d(TAG, "chatSceneCode : " + chatSceneCode);
        return chatSceneCode;
    }

    @Override
    public int getPluginIcon() {
        return Paladin.trace(R.drawable.bg_im_quick_reply_entry);
    }

    /**
     * 获取用户ID(会话类型)
     */
    private String getUserID() {
        SessionId sessionId = SessionContext.obtain(this.getContext()).getSessionId();
        if (sessionId == null) {
            return "";
        }
        // Channels 1025 and 1036 use the chat id, 1001 reads wmUserId from the session extras, and
        // every other channel gives "".
        if (sessionId.getChannel() == 1025 || sessionId.getChannel() == 1036) {
            return String.valueOf(sessionId.getChatId());
        } else if (sessionId.getChannel() == 1001) {
            try {
                // A missing params object or extras bundle throws here, and the catch turns that
                // into "".
                Bundle bundle = SessionContext.obtain(this.getContext()).getParams().getExtraParamBundle();
                return bundle.getString("wmUserId");
            } catch (Exception e) {
                AppLogger.e(e);
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * 构建快捷回复编辑器 URL
     * @param brandId 品牌 ID(可为 null)
     */
    private String buildEditorUrl(@Nullable String brandId) {
        if (PatchProxy.isSupport(new Object[]{brandId}, this, changeQuickRedirect, false,
                "7f77948ce40cec94475423c35eda1240", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{brandId}, this,
                    changeQuickRedirect, false, "7f77948ce40cec94475423c35eda1240");
        }

        // Any exception while building the URL makes the method return null in place of a URL.
        try {
            // 根据环境判断baseUrl
            String wmHost = getWaiMaiBaseUrl();

            // acctId, wmPoiId and token are read from UserCenter2 as raw strings, not through
            // getAcctId or getPoiId, so no 0 fallback applies; a null brandId is appended by
            // StringBuilder as the text null.
            return new StringBuilder(wmHost)
                    .append("/imworkbench/im-h5/quick-reply/index.html?")
                    .append("acctId=").append(UserCenter2.getAcctId()).append("&")
                    .append("appId=4&")
                    .append("clientType=140005&")
                    .append("chatSceneCode=").append(getChatSceneCode()).append("&")
                    .append("wmPoiId=").append(UserCenter2.getPoiId()).append("&")
                    .append("token=").append(UserCenter2.getAccessToken()).append("&")
                    .append("brandId=").append(brandId)
                    .toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取外卖基础URL
     */
    private String getWaiMaiBaseUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "38bf3a6271af58c081e68070dd55fee0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "38bf3a6271af58c081e68070dd55fee0");
        }

        String currentHost = HostHelper.getCurrentHost();
        String wmSwimlane = MsiEvents.getStorage("ptim_msc_swimlane");
        String baseUrl;
        // Each known host maps to its own base URL; any other host falls through to the default.
        switch (currentHost) {
            case "api.staging.example/":
                baseUrl = "https://api.staging.example";
                break;
            case "api.test.example/":
            case "api.dev.example/":
                baseUrl = "https://api.test.example";
                break;
            default:
                baseUrl = "https://api.prod.example";
        }

        if (!TextUtils.isEmpty(wmSwimlane)) {
            if (baseUrl.startsWith("http://")) {
                baseUrl = baseUrl.replace("http://", "http://" + wmSwimlane + "-sl-");
            } else if (baseUrl.startsWith("https://")) {
                baseUrl = baseUrl.replace("https://", "https://" + wmSwimlane + "-sl-");
            }
        }
        return baseUrl;
    }
}
