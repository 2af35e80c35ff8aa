/*
 * Builds a side panel for an IM message from JSON configuration, rendered by a Mach engine into
 * this view or into a container that a subclass supplies. getRoundMachData picks the configuration
 * for the subclass's getViewType() whose machVersion is not newer than the cached MSG_ROUND
 * bundle. It reads the message extension first and then the chat info, and a later match replaces
 * an earlier one. renderMachView then rebuilds the container with an optional height spacer and a
 * MachViewGroup, and it loads the bundle. The load callback renders only if the engine it created
 * is still held in the mach field. That field holds the single live engine, which is released on
 * each rebind and on detach.
 */
package com.sankuai.wme.im.view.roundMsg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.manager.cache.CacheItem;
import com.sankuai.waimai.mach.widget.MachLayoutParams;
import com.sankuai.waimai.mach.widget.MachViewGroup;
import com.sankuai.wme.im.chat.bean.MsgRoundMachData;
import com.sankuai.wme.im.chat.bean.info.IMBaseChatInfo;
import com.sankuai.wme.im.chat.bean.info.IMMachBundleType;
import com.sankuai.wme.im.mach.IMMachLoaderManager;
import com.sankuai.wme.im.mach.MachBundleRenderListener;
import com.sankuai.wme.im.utils.MachVersionUtil;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.xm.imui.common.view.message.AbstractMsgSideView;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 插入到左侧和右侧消息底部的部分
 */
public abstract class IMBaseRoundMsgView extends AbstractMsgSideView {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String LOG_TAG = "IMBaseRoundMsgView";
    /**
     * Context from the constructor; the spacer and MachViewGroup are created with it.
     */
    public Context context;

    /**
     * Engine bound to this view, or null before the first render and after release. renderMachView
     * replaces it, and the load callback compares against it to drop stale results.
     */
    public Mach mach;

    public IMBaseRoundMsgView(Context context) {
        this(context, null);
    }

    public IMBaseRoundMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IMBaseRoundMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public void onBindMsg(UIMessage message) {
        super.onBindMsg(message);
    }

    /**
     * Value that a config's "viewType" must equal to be chosen for this view; the bottom view
     * returns 2 and the inner view 3, and 3 also suppresses the height spacer.
     */
    public abstract int getViewType();

    /**
     * 动态化结构渲染
     * @param message
     */
    public final void renderMessage(UIMessage message) {
        // When PatchProxy reports a redirect for this method, the call is dispatched through it
        // and the body below is skipped; most methods in this class open with the same guard.
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "93db1e164d5d38db74025964ac12cd9e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "93db1e164d5d38db74025964ac12cd9e");
            return;
        }
        // Uses the view itself as the container, so all of its current children are removed by
        // renderMachView.
        renderMachView(this, message);
    }

    /**
     * 渲染md
     * @param machContainer 容器
     * @param message 消息体
     */
    public final void renderMachView(RelativeLayout machContainer, UIMessage message) {
        if (PatchProxy.isSupport(new Object[]{machContainer, message}, this, changeQuickRedirect, false, "345cd2606f3bbdba75ac972fd901eea0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{machContainer, message}, this, changeQuickRedirect, false, "345cd2606f3bbdba75ac972fd901eea0");
            return;
        }
        // With no matching config the result is null, and the existing children and engine are
        // left untouched.
        String json = getRoundMachData(message);
        if (!TextUtils.isEmpty(json)) {
            // The previous engine is released first, so a rebound row never keeps two engines and
            // a pending callback for the old engine fails its identity check.
            if (mach != null) {
                mach.release();
                mach = null;
            }
            // Drops the earlier spacer and Mach view so repeated binds do not stack them.
            machContainer.removeAllViews();

            // The same JSON is parsed twice: here into MsgRoundMachData only for its height, and
            // later into a map for rendering.
            MsgRoundMachData machData = new Gson().fromJson(json, MsgRoundMachData.class);

            // Only viewType 3 skips the spacer. For example, a config height of 12 gives a
            // full-width view dpToPx(12) pixels tall, placed before the Mach view; a null parse
            // result gives height 0.
            if (getViewType() != 3) {
                // 撑出高度
                View top = new View(context);
                top.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        DisplayUtil2.dpToPx(machData != null ? machData.height : 0.0F))
                );
                machContainer.addView(top);
            }
            MachViewGroup machView = new MachViewGroup(context);
            machView.setLayoutParams(new MachLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            machContainer.addView(machView);

            // Kept in a final local so the callback can tell whether this engine is still the
            // current one.
            final Mach boundMach = IMMachLoaderManager.getInstance().createMachBuilder().build();
            mach = boundMach;
            // Rendering happens only inside onLoadSuccess, which may run after this method
            // returns, so the view may have been rebound or detached by then.
            IMMachLoaderManager.getInstance().loadBundle(IMMachBundleType.MSG_ROUND, new IMMachLoaderManager.LoadCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onLoadSuccess(CacheItem cacheItem) {
                    Activity currentActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
                    // mach is null if the view was detached in the meantime, and another engine if
                    // the row was bound again. Without a tracked current Activity nothing is
                    // rendered and only the spacer remains.
                    if (currentActivity != null && mach != null && mach == boundMach) {
                        // The whole config, including keys added by addExtraInfo, becomes the
                        // render data.
                        Map<String, Object> data = new Gson().fromJson(json, new TypeToken<HashMap<String, Object>>() {
                            public static ChangeQuickRedirect changeQuickRedirect;
                        }.getType());
                        // The engine is bound to the Activity, the MachViewGroup and the loaded
                        // bundle before render receives the data.
                        mach.initWithBundle(currentActivity, machView, cacheItem);
                        mach.render(data);
                        mach.addRenderListener(new MachBundleRenderListener(IMMachBundleType.MSG_ROUND, mach, data));
                    }
                }
            });
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Releasing on detach clears mach, so a load that completes later renders nothing.
        releaseMach();
    }

    private void releaseMach() {
        if (mach != null) {
            mach.release();
            mach = null;
        }
    }

    // 代理加下消息的额外信息
    private void addExtraInfo(JSONObject json, JSONObject config, UIMessage message) {
        if (PatchProxy.isSupport(new Object[]{json, config, message}, this, changeQuickRedirect, false, "7de8e43bcf62c7ab0bac610656ebbc47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{json, config, message}, this, changeQuickRedirect, false, "7de8e43bcf62c7ab0bac610656ebbc47");
            return;
        }
        // Writes into json in place: viewType, alignType, type and height as ints (0 when
        // missing), machVersion as a string ("" when missing), then the sender name, sender uid,
        // message id and timestamp. Any exception is logged, and keys already written stay in
        // json.
        try {
            json.put("viewType", config.optInt("viewType"));
            json.put("alignType", config.optInt("alignType"));
            json.put("type", config.optInt("type"));
            json.put("height", config.optInt("height"));
            json.put("machVersion", config.optString("machVersion"));
            // 必要的信息透传给底层
            json.put("nickName", message.getRawMsg().getFromName());
            json.put("uid", message.getRawMsg().getFromUid());
            json.put("msgId", message.getRawMsg().getMsgId());
            json.put("stamp", message.getTimeStamp());

        } catch (Exception e) {
            AppLogger.logError(LOG_TAG, "addExtraInfo:" + e, new Object[0]);
        }
    }


    /**
     * Returns the config JSON string for this view type, or null. The message extension's
     * "machData" is read first and returned unchanged. Entries in the chat info's "extensionData"
     * come second, are enriched by addExtraInfo, and override any earlier match. Any exception
     * discards everything and returns null.
     */
    public final String getRoundMachData(UIMessage message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "464b5583ed41b0ab3dd361f2062fcf12", 4611686018427387904L)) {
            return (String)PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "464b5583ed41b0ab3dd361f2062fcf12");
        }
        try {
            String queryJson = null;
            if (message != null && message.getRawMsg() != null && message.getRawMsg().getExtension() != null) {
                JSONObject extensionJson = new JSONObject(message.getRawMsg().getExtension());
                JSONArray extensionMachJsonArray = extensionJson.optJSONArray("machData");
                if (extensionMachJsonArray != null) {
                    for (int i = 0; i < extensionMachJsonArray.length(); i++) {
                        // The cached bundle version is fetched again on each iteration; entries
                        // needing a newer bundle than the cached one are skipped.
                        String cacheVersion = MachVersionUtil.getMachVersion(IMMachBundleType.MSG_ROUND);
                        JSONObject config = extensionMachJsonArray.getJSONObject(i);
                        // A missing viewType reads as -1 here, so it never matches. The loop does
                        // not break, so the last matching entry in the array wins.
                        if (config.optInt("viewType", -1) == getViewType() &&
                                MachVersionUtil.getMachLongVersion(config.optString("machVersion")) <= MachVersionUtil.getMachLongVersion(cacheVersion)) {
                            // This path adds no sender or message fields, unlike the chat-info
                            // path below.
                            queryJson = config.toString();
                        }
                    }
                }
            }

            // Any match found in the chat info replaces a match from the message extension.
            IMBaseChatInfo chatInfo = getChatInfo();
            if (chatInfo != null && chatInfo.messageData != null) {
                JSONObject messageDataJson = new JSONObject(chatInfo.messageData);
                if (messageDataJson.has("extensionData")) {
                    JSONArray messageMachJsonArray = messageDataJson.optJSONArray("extensionData");
                    if (messageMachJsonArray != null) {
                        // 初始化拼装数据
                        for (int i = 0; i < messageMachJsonArray.length(); i++) {
                            JSONObject configExtend = messageMachJsonArray.getJSONObject(i);
                            if (configExtend == null) {
                                continue;
                            }
                            String cacheVersion = MachVersionUtil.getMachVersion(IMMachBundleType.MSG_ROUND);
                            // 区分发给谁
                            if (configExtend.has("uids")) {
                                JSONObject uidsJson = configExtend.getJSONObject("uids");
                                if (uidsJson.has(String.valueOf(message.getRawMsg().getFromUid()))) {
                                    JSONObject extendJson = uidsJson.getJSONObject(String.valueOf(message.getRawMsg().getFromUid()));
                                    // Here a missing viewType reads as 0, which also matches
                                    // neither 2 nor 3.
                                    if (configExtend.optInt("viewType") == getViewType() &&
                                            MachVersionUtil.getMachLongVersion(configExtend.optString("machVersion")) <= MachVersionUtil.getMachLongVersion(cacheVersion)) {
                                        // extendJson belongs to messageDataJson, which is parsed
                                        // afresh on each call, so the enrichment does not carry
                                        // over between calls.
                                        addExtraInfo(extendJson, configExtend, message);
                                        queryJson = extendJson.toString();
                                    }
                                }
                            }
                            // Checked after "uids" for the same entry, so a message-id match
                            // overrides a uid match within that entry.
                            if (configExtend.has("messageIds")) {
                                JSONObject messagesJson = configExtend.getJSONObject("messageIds");
                                if (messagesJson.has(String.valueOf(message.getRawMsg().getMsgId()))) {
                                    JSONObject extendJson = messagesJson.getJSONObject(String.valueOf(message.getRawMsg().getMsgId()));
                                    if (configExtend.optInt("viewType") == getViewType() &&
                                            MachVersionUtil.getMachLongVersion(configExtend.optString("machVersion")) <= MachVersionUtil.getMachLongVersion(cacheVersion)) {
                                        addExtraInfo(extendJson, configExtend, message);
                                        queryJson = extendJson.toString();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Callers test the result with TextUtils.isEmpty, so null means no dynamic panel.
            return queryJson;

        } catch (Exception e) {
            AppLogger.logError(LOG_TAG, "getRoundMachData:" + e, new Object[0]);
            return null;
        }
    }

    public IMBaseChatInfo getChatInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "77477aecefcc9bc187215a21df4eca7a", 4611686018427387904L)) {
            return (IMBaseChatInfo)PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "77477aecefcc9bc187215a21df4eca7a");
        }
        // Reads the serialized chat info that the session passes in its extra parameter bundle; it
        // is read anew on each call to getRoundMachData.
        Bundle bundle = SessionContext.obtain(getContext()).getParams().getExtraParamBundle();
        if (bundle.containsKey("chat_info")
                && bundle.getSerializable("chat_info") != null) {
            return (IMBaseChatInfo) bundle.getSerializable("chat_info");
        } else {
            return null;
        }
    }
}
