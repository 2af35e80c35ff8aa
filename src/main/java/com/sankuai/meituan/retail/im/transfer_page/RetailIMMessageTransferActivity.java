/*
 * Receives an IM message click as intent extras, routes it to a chat page or a web link, and then
 * closes itself without showing any UI. onCreate reads the source extra and hands the whole bundle
 * to choicePlatformJump or choiceDefaultJump. The default path may first turn string extras into
 * typed ones through preprocessBundle, then picks a jump2* helper by the channel value. The bundle
 * is the only state passed along: preprocessBundle writes sessionId, chatId, channel and
 * group_info_key into it for later reads. Most methods begin with a PatchProxy.isSupport check;
 * when it returns true, the call goes to accessDispatch and the body is skipped.
 */
package com.sankuai.meituan.retail.im.transfer_page;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.ptcommonim.router.utils.RouterUrlBuilder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.JsonUtils2;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.domain.bean.IMSession;
import com.sankuai.meituan.retail.domain.usecase.MarkReadPushUseCase;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.retail.im.manager.ThreeGroupSchemeBuilder;
import com.sankuai.meituan.retail.im.raptor.RaptorMonitor;
import com.sankuai.wme.monitor.retail.RetailMetricReporter;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.utils.MessageUtils;
import com.sankuai.xm.imui.session.entity.SessionParams;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * im消息跳转类
 */
public class RetailIMMessageTransferActivity extends FragmentActivity {

    /**
     * Read with getInt, so a missing key gives 0, which equals Source.DEFAULT and takes the
     * default route.
     */
    public static final String INTENT_EXTRA_SOURCE = "source";

    /**
     * Source retention means this annotation only documents the int constants and is not kept in
     * the compiled class.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Source {
        int DEFAULT = 0;
        int PLATFORM = 1;
    }

    static {
        Paladin.record(-7431183339644748868L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();

        // With no extras there is nothing to route, so the activity closes at once.
        if (bundle == null) {
            finish();
            return;
        }

        int source = bundle.getInt(INTENT_EXTRA_SOURCE);
        // PLATFORM sources go to choicePlatformJump; all other sources take the default route.
        if (source != Source.PLATFORM) {
            // 默认跳转
            choiceDefaultJump(bundle);
        } else {
            choicePlatformJump(bundle);
        }

        // finish runs after whichever routing call returns, and also when no branch matched, so
        // this activity never stays open.
        finish();
    }

    /**
     * Identity string of this activity instance, passed as the network tag of the mark-read
     * request.
     */
    public String getNetWorkTag() {
        return ObjectIdentity.identityOf(this);
    }

    public void choicePlatformJump(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "5d4089798e9d5f909b20a495de75af06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "5d4089798e9d5f909b20a495de75af06");
            return;
        }

        // A missing info_id or msgType reads as 0 and is still sent to markRead and to the jump
        // report.
        long orderId = bundle.getLong("info_id");
        int sessionCategory = bundle.getInt("msgType");
        MarkReadPushUseCase.markRead(getNetWorkTag(), orderId, sessionCategory);
        // The mark-read request is issued before link_url is opened, and the jump is reported
        // afterwards with both ids as strings.
        RouterHelper.openUrl(this, bundle.getString("link_url"), "", true);
        IMOceanHelper.reportMessageJump(String.valueOf(sessionCategory), String.valueOf(orderId));
    }

    public void choiceDefaultJump(Bundle bundle) {

        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "35da94918b08ec316e0af1ea982135df", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "35da94918b08ec316e0af1ea982135df");
            return;
        }

        // Only the exact string "true" counts; any other value or a missing key leaves the extras
        // as they were delivered.
        boolean isStandardImUrl = TextUtils.equals(bundle.getString("isStandardImUrl"), "true");
        if (isStandardImUrl){
            // Must run before the reads below, because it turns the string channel and chatID
            // extras into the short channel, long chatId and parcelable sessionId read here.
            preprocessBundle(bundle);
        }
        
        // If channel is still stored as a String, for example after a failed parse,
        // Bundle.getShort returns 0, no branch matches and nothing opens.
        short channel = bundle.getShort("channel");
        long chatId = bundle.getLong("chatId");
        // Both group branches need a SessionId parcelable; when it is absent the branch does
        // nothing.
        if (channel == 1027) {
            SessionId sessionId = bundle.getParcelable("sessionId");
            if (sessionId != null) {
                jump2GroupChatPage(bundle, sessionId);
            }
        } else if(channel == 1029) {
            SessionId sessionId = bundle.getParcelable("sessionId");
            if (sessionId != null) {
                jump2FansGroupChatPage(bundle, sessionId);
            }
        } else if (channel == 1001) {
            // A missing entranceSource or chatSceneCode falls back to an empty string.
            jump2PubChatPage(chatId, bundle.getString("entranceSource", ""), bundle.getString("chatSceneCode", ""));

            // isOnline defaults to true, so a message without the flag records its cts under the
            // online-click metric.
            boolean isOnline = bundle.getBoolean("isOnline", true);
            long cts = bundle.getLong("cts");
            if (isOnline) {
                RaptorMonitor.recordLatency("SGB_IM_MESSAGE_ONLINE_BACKGROUND_CLICK", cts);
            } else {
                RaptorMonitor.recordLatency("SGB_IM_MESSAGE_OFFLINE_CLICK", cts);
            }

        } else if (channel == 1016) {
            // Standard-URL messages open through SessionParams carrying bdName and bdLogo in its
            // extra bundle with the FLUTTER route source; other messages open by chatId alone.
            if (isStandardImUrl){

                SessionId sessionId = bundle.getParcelable("sessionId");
                SessionParams sessionParams = new SessionParams();
                Bundle extraParamBundle = sessionParams.getExtraParamBundle();
                extraParamBundle.putString("bdName",bundle.getString("bdName"));
                extraParamBundle.putString("bdLogo",bundle.getString("bdLogo"));
                RetailIMManager.getInstance().openSession(this, channel, sessionId, sessionParams, RetailIMManager.PubSessionRouteSource.FLUTTER);
            }else {
                jump2BDChatPage(chatId);
            }
        } else if (channel == 1038) {
            jump2AnonymousChatPage(chatId);
        } else if (channel == 1159) {
            jump2ThreeGroupChatPage(chatId, bundle);
        }
    }

    /**
     * Converts the string extras of a standard IM URL into typed extras. Empty strings become 0;
     * for example channel "1027" and chatID "55" become short 1027 and long 55, written back under
     * channel and chatId beside a SessionId built from all parsed values.
     */
    private void preprocessBundle(Bundle bundle){

        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "c708719a6057500150c4868997176313", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "c708719a6057500150c4868997176313");
            return;
        }

        String chnStr=bundle.getString("channel");
        String chatIDStr=bundle.getString("chatID");
        String sessionTypeStr=bundle.getString("sessionType");
        String peerUidStr=bundle.getString("peerUid");
        String peerAppIdStr=bundle.getString("peerAppId");
        String sidStr=bundle.getString("sid");
        String categoryStr=bundle.getString("category");

        short channel = 0;
        try{
            // categoryStr sets the default, but a non-empty sessionType overrides it; with
            // category "3" and an empty sessionType the category stays 3.
            int category = !TextUtils.isEmpty(categoryStr) ? Integer.parseInt(categoryStr) : 0;
            if(!TextUtils.isEmpty(sessionTypeStr)){
                category = MessageUtils.pushChatTypeToCategory(sessionTypeStr);
            }

            // Short.parseShort throws on text that is not a number or lies outside -32768 to
            // 32767, which lands in the catch below.
            channel = !TextUtils.isEmpty(chnStr) ? Short.parseShort(chnStr) : 0;
            long chatId = !TextUtils.isEmpty(chatIDStr) ? Long.parseLong(chatIDStr) : 0;
            long peerUid = !TextUtils.isEmpty(peerUidStr) ? Long.parseLong(peerUidStr) : 0;
            short peerAppId = !TextUtils.isEmpty(peerAppIdStr) ? Short.parseShort(peerAppIdStr) : 0;

            // Written only after every parse succeeded; putShort replaces the String stored under
            // the same channel key.
            bundle.putParcelable("sessionId", SessionId.obtain(chatId,peerUid,category,peerAppId,channel, sidStr));
            bundle.putLong("chatId", chatId);
            bundle.putShort("channel", channel);

        } catch (Exception e){
            // On any parse failure the bundle keeps its original strings and a count of 1 is
            // reported, while the local channel keeps whatever was parsed before the throw and
            // still drives the group step.
            RetailMetricReporter.reportMetric("IMStandardUrlParseError", 1.0F, new HashMap<String, String>());
        }

        // 群聊
        if (channel == 1027 || channel == 1029) {
            // The groupInfo JSON becomes an IMSession.GroupExtend stored under group_info_key,
            // which both group jump helpers read; an empty or missing string leaves that key
            // unset.
            String groupInfoString = bundle.getString("groupInfo");
            if (!TextUtils.isEmpty(groupInfoString)) {
                bundle.putSerializable("group_info_key", JsonUtils2.fromJson(groupInfoString, IMSession.GroupExtend.class));
            }
        }
    }

    private void jump2ThreeGroupChatPage(long chatId, Bundle bundle) {

        if (PatchProxy.isSupport(new Object[]{Long.valueOf(chatId),bundle}, this, changeQuickRedirect, false, "25457a746fc76b360b531c1815cfc804", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(chatId),bundle}, this, changeQuickRedirect, false, "25457a746fc76b360b531c1815cfc804");
            return;
        }

        // Metric values: success 1 with reason 0 when a URL was built, success 0 with reason -1
        // when buildScheme returned null or empty.
        int success = 0;
        int reason = 0;
        String orderId = bundle.getString("order_id");
        // The constant 2 passed here is the same value reported as the source tag below.
        String url = ThreeGroupSchemeBuilder.buildScheme(chatId, orderId, 2);
        if (!TextUtils.isEmpty(url)) {
            success = 1;
            AppLogger.logInfo("THREE_GROUP", String.format("跳转三方群成功，url:%s", url));
            RouterUrlBuilder.openUrl(this, url);
        } else {
            AppLogger.logInfo("THREE_GROUP", String.format("跳转三方群失败，url:%s", url));
            reason = -1;
        }
        Map<String, String> tags = new HashMap<>();
        tags.put("source", String.valueOf(2));
        tags.put("reason", String.valueOf(reason));
        tags.put("platform", "android");
        // Reported on both outcomes, after any navigation has been started.
        ThreeGroupSchemeBuilder.reportMetric("key_three_group_jump", success, tags);
    }

    private void jump2GroupChatPage(Bundle bundle, SessionId sessionId) {
        if(PatchProxy.isSupport(new Object[]{bundle,sessionId}, this, changeQuickRedirect, false, "7502bec7038fa6d776c5bc01b565a2fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle,sessionId}, this, changeQuickRedirect, false, "7502bec7038fa6d776c5bc01b565a2fd");
            return;
        }

        // 跳转群聊页面
        IMSession.GroupExtend groupExtend = (IMSession.GroupExtend) bundle.getSerializable("group_info_key");
        // groupExtend is null when preprocessBundle stored no group_info_key, and is passed on as
        // it is.
        RetailIMManager.getInstance().openGroupChat(this, sessionId, groupExtend);
    }

    private void jump2BDChatPage(long chatId) {

        if (PatchProxy.isSupport(new Object[]{chatId}, this, changeQuickRedirect, false, "a5a8c0b2fd3e8d9a5530a20676675fbe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{chatId}, this, changeQuickRedirect, false, "a5a8c0b2fd3e8d9a5530a20676675fbe");
            return;
        }
        // Opens by chatId with the channel fixed at 1016, whatever the bundle held.
        RetailIMManager.getInstance().openSingleChat(this, chatId, (short) 1016);
    }

    private void jump2PubChatPage(long chatId, String entranceSource, String chatSceneCode) {

        if (PatchProxy.isSupport(new Object[]{chatId, entranceSource, chatSceneCode}, this, changeQuickRedirect, false, "992e57a23ac3f029c19e3fd1d04641d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{chatId, entranceSource, chatSceneCode}, this, changeQuickRedirect, false, "992e57a23ac3f029c19e3fd1d04641d8");
            return;
        }
        // The channel is fixed at 1001, the same value as the branch that calls this.
        RetailIMManager.getInstance().openPubChat(this, chatId, (short) 1001, entranceSource, chatSceneCode);
    }

    private void jump2FansGroupChatPage(Bundle bundle, SessionId sessionId) {
        if (PatchProxy.isSupport(new Object[]{bundle, sessionId}, this, changeQuickRedirect, false, "22e7d3685dae606e72ae513323d8380d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{bundle, sessionId}, this, changeQuickRedirect, false, "22e7d3685dae606e72ae513323d8380d");
            return;
        }
        // 跳转群聊页面
        IMSession.GroupExtend groupExtend = (IMSession.GroupExtend) bundle.getSerializable("group_info_key");
        // Same group_info_key lookup as jump2GroupChatPage, but the session opens through
        // openFansGroupChat.
        RetailIMManager.getInstance().openFansGroupChat(this, sessionId, groupExtend);
    }

    private void jump2AnonymousChatPage(final long chatId) {

        if (PatchProxy.isSupport(new Object[]{chatId}, this, changeQuickRedirect, false, "52238760541cf6a9928be36858a057ce", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{chatId}, this, changeQuickRedirect, false, "52238760541cf6a9928be36858a057ce");
            return;
        }
        // Only the chatId is passed; the channel plays no part here.
        RetailIMManager.getInstance().openAnonymousChat(this, chatId);
    }
}
