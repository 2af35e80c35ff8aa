/*
 * Shows general IM messages as dynamic cards rendered by the Mach engine. createView2 inflates a
 * row and stores a MachViewHolder as the root view's tag. bindView2 builds a parameter map from
 * the raw message, its addition data, the session's chat info and the current store, then passes
 * it to that holder. bindCard rebuilds the row as a sized placeholder plus an empty card container
 * and starts an asynchronous bundle load, whose callback renders into that container. Rendered
 * sizes are kept per template and message in machData, so a rebound row reserves the right height
 * before the card appears. Every created engine is tracked weakly for bulk release and exposure.
 */
package com.sankuai.wme.im.view.generalMsg;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.node.RenderNode;
import com.sankuai.waimai.mach.widget.MachViewGroup;
import com.sankuai.wme.im.chat.bean.info.IMBaseChatInfo;
import com.sankuai.wme.im.chat.bean.info.IntPair;
import com.sankuai.wme.im.chat.bean.info.WMCommonDataInfo.IMDynamicCardPlatform;
import com.sankuai.wme.im.mach.DynamicCardRenderListener;
import com.sankuai.wme.im.mach.IMMachLoaderManager;
import com.sankuai.wme.im.mach.ImMachData;
import com.sankuai.wme.im.utils.CommonParamsUtil;
import com.sankuai.wme.im.utils.IMMessageUtil;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.SessionContext;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 通用消息Provider
 */
public final class MachPlatformMessageProvider implements MessageViewFactory {
    public static final String TAG = "MachPlatformMessageProvider";
    public static final String SEND_DX_MESSAGE_ACTION = "sendDXMessageFromMach";

    /**
     * Shared by all holders of this provider through getMachInstances. Entries are weak, so they
     * may already be cleared, and the list is emptied only by releaseMachs.
     */
    public List<WeakReference<Mach>> machInstances;
    public ImMachData machData;
    public IMDynamicCardPlatform platform;

    public MachPlatformMessageProvider(ImMachData imMachData, IMDynamicCardPlatform dynamicCardPlatform) {
        machInstances = new ArrayList<>();
        machData = imMachData;
        platform = dynamicCardPlatform;
    }

    /**
     * 创建ViewHolder
     * @param context context
     * @param uiMessage message
     * @param parent ViewGroup
     * @return 消息视图
     */
    @Override
    public final View createView2(Context context, UIMessage<GeneralMessage> uiMessage, ViewGroup parent) {
        // The holder is not kept here; inflateView stores it as the root view's tag, where
        // bindView2 finds it again.
        MachViewHolder machViewHolder = new MachViewHolder();
        machViewHolder.inflateView(context, parent);
        return machViewHolder.rootView;
    }

    /**
     * 处理RecycleView中事件绑定
     * @param view view
     * @param uiMessage message
     */
    @Override
    public final void bindView2(View view, UIMessage<GeneralMessage> uiMessage) {
        // Only messages whose raw message is a GeneralMessage with data are bound; otherwise the
        // row keeps whatever it showed before.
        if (uiMessage == null || !(uiMessage.getRawMsg() instanceof GeneralMessage) || uiMessage.getRawMsg().getData() == null) {
            return;
        }
        // Payload fields come first and the keys below are added on top, so a payload key with the
        // same name is overwritten.
        Map localParams = IMMessageUtil.parseMessage(uiMessage.getRawMsg(), Map.class);

        // Any exception from here on, such as malformed addition JSON, is logged, and the row
        // keeps its previous content.
        try {
            IMBaseChatInfo chatInfo = getChatInfo();

            JSONObject additionJsonObject = null;
            // With no addition data, additionData is put as null, so the key is present either
            // way.
            if (uiMessage.getMsgAddition() != null && uiMessage.getMsgAddition().getAdditionData() != null) {
                String additionData = uiMessage.getMsgAddition().getAdditionData();
                additionJsonObject = new JSONObject(additionData);
            }
            localParams.put("additionData", additionJsonObject);
            localParams.put("msgId", String.valueOf(uiMessage.getRawMsg().getMsgId()));
            // Business data sent as mach_biz_custom_data. Ids are turned into strings, and poi_id
            // and poi_id_str fall back to an empty string when store info or chat info is absent.
            JSONObject cusJsonObject = new JSONObject();
            cusJsonObject.put("channel_id", uiMessage.getRawMsg().getChannel());
            cusJsonObject.put("chat_type", String.valueOf(uiMessage.getRawMsg().getCategory()));
            cusJsonObject.put("message_body_id", String.valueOf(uiMessage.getRawMsg().getChatId()));
            cusJsonObject.put("peer_uid", uiMessage.getRawMsg().getPeerUid());
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            cusJsonObject.put("poi_id", poiInfo != null ? poiInfo.wmPoiId : "");
            cusJsonObject.put("poi_id_str", chatInfo != null && !TextUtils.isEmpty(chatInfo.poiIdStr) ? chatInfo.poiIdStr : "");
            if (machData != null) {
                cusJsonObject.put("cuserId", String.valueOf(machData.getTimestamp()));
            }
            cusJsonObject.put("sid", uiMessage.getRawMsg().getSID());
            localParams.put("mach_biz_custom_data", cusJsonObject);
            localParams.put("isPlatform", IMMessageUtil.isBannerShow(uiMessage.getRawMsg()));

            if (machData != null) {
                localParams.put("CommonParams", CommonParamsUtil.getCommonParams(machData.getSessionId6(), 0));
            }
            //扩展字段
            localParams.put("extension",uiMessage.getRawMsg().getExtension());

            // The tag set by inflateView in createView2.
            MachViewHolder machViewHolder = (MachViewHolder) view.getTag();
            machViewHolder.bindCard(localParams, machData, platform, uiMessage.getRawMsg().getMsgUuid());
        } catch (Exception ex) {
            AppLogger.logExceptionWithTag(TAG, ex);
        }
    }

    /**
     * 获取iMBaseChatInfo
     * 可能为空
     */
    private IMBaseChatInfo getChatInfo() {
        // Reads the chat info serialised under chat_info in the session's extra bundle; the result
        // is null when that entry is missing.
        Bundle cacheBundle = SessionContext.obtain(Mach.getContext()).getParams().getExtraParamBundle();

        IMBaseChatInfo chatInfo = null;

        if (cacheBundle.containsKey("chat_info") && cacheBundle.getSerializable("chat_info") != null) {
            chatInfo = (IMBaseChatInfo) cacheBundle.getSerializable("chat_info");
        }
        return chatInfo;
    }

    /**
     * 释放机制
     */
    public void releaseMachs() {
        // Releases every engine that is still reachable, then empties the list. Holders still keep
        // their own mach field after this.
        for (int i = 0; i < machInstances.size(); i++) {
            if (machInstances.get(i) != null) {
                Mach mach = machInstances.get(i).get();
                if (mach != null) {
                    mach.release();
                }
            }
        }
        machInstances.clear();
    }

    /**
     * 曝光机制
     */
    public void exposeMachs() {
        // Notifies each live engine that it is exposed; unlike releaseMachs, this leaves the list
        // unchanged.
        for (int i = 0; i < machInstances.size(); i++) {
            if (machInstances.get(i) != null) {
                Mach mach = machInstances.get(i).get();
                if (mach != null) {
                    mach.onExpose();
                }
            }
        }
    }

    /**
     * 通用消息ViewHolder
     */
    final class MachViewHolder {

        public DynamicCardRenderListener presenter;

        public ViewGroup rootView;

        public Mach mach;

        private View inflateView(Context context, ViewGroup parent) {
            // Inflated with attachToRoot set to false, so the parent only supplies layout params.
            rootView = (ViewGroup) LayoutInflater.from(context).inflate(Paladin.trace(R.layout.layout_im_chat_mach_message_item), parent, false);
            rootView.setTag(this);
            return rootView;
        }

        private void bindCard(Map params, ImMachData machData, IMDynamicCardPlatform platform, String msgId) {
            // MTDynamic动态卡片数据绑定
            if (params != null && params.size() != 0) {
                rootView.setVisibility(View.VISIBLE);
                // Removing the children detaches the previous card group, which makes any pending
                // MachLoadCallback for it drop its result.
                rootView.removeAllViews();

                final Activity activity;
                // If no current activity is tracked, the row stays visible but empty.
                if ((activity = ActivityStackTracker.getCurrentActivityIfIncluded()) != null) {
                    View placeholder = new View(activity);
                    LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    // Suppose an earlier render of template T for message M stored (240, width).
                    // Then params2 holds {T: {M: pair}}, and the placeholder starts 240 tall
                    // instead of wrap_content, so the row keeps its size while the card loads.
                    if (machData != null) {
                        Map recycleData;
                        if ((recycleData = machData.getParams2()) != null) {
                            if (recycleData.get(platform.templateId) != null) {
                                Map<String, IntPair> tempRecycleData = (Map<String, IntPair>) recycleData.get(platform.templateId);
                                if (tempRecycleData.containsKey(msgId)) {
                                    IntPair pair = tempRecycleData.get(msgId);
                                    if (pair != null) {
                                        layoutParams.height = pair.first;
                                    }
                                }
                            }
                        }
                    }
                    placeholder.setLayoutParams(layoutParams);
                    rootView.addView(placeholder);

                    // The card container comes after the placeholder; MachLoadCallback checks that
                    // this exact group is still a child of rootView.
                    final MachViewGroup machViewGroup = new MachViewGroup(activity);
                    machViewGroup.setLayoutParams(new com.sankuai.waimai.mach.widget.MachLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    rootView.addView(machViewGroup);

                    IMMachLoaderManager.getInstance().loadDynamicCardBundle(platform,
                            new MachLoadCallback(this, platform, params, activity, machViewGroup, placeholder, machData, msgId));
                }
            } else {
                // 如果数据不对，直接隐藏
                rootView.setVisibility(View.GONE);
            }
        }

        /**
         * Stores the rendered height (first) and width (second) in machData's params2 under
         * templateId and then msgId, creating the inner map on first use. A repeated msgId
         * overwrites the older entry, and bindCard reads the height back.
         */
        void recordLayoutSize(RenderNode rootNode, ImMachData imMachData, String templateId, String msgId) {
            if (rootNode == null) {
                return;
            }
            Map recycleData;
            if (imMachData.getParams2().get(templateId) == null) {
                recycleData = new HashMap();
                recycleData.put(msgId, new IntPair(rootNode.getLayoutHeight(), rootNode.getLayoutWidth()));
                imMachData.getParams2().put(templateId, recycleData);
            } else {
                recycleData = (Map) imMachData.getParams2().get(templateId);
                recycleData.put(msgId, new IntPair(rootNode.getLayoutHeight(), rootNode.getLayoutWidth()));
                imMachData.getParams2().put(templateId, recycleData);
            }
        }

        /**
         * 供加载回调登记新建的Mach实例
         */
        List<WeakReference<Mach>> getMachInstances() {
            // Returns the outer provider's list, so every holder of this provider adds to the same
            // list.
            return machInstances;
        }

        private void release() {
            if (mach != null) {
                mach.release();
                mach = null;
            }
        }
    }
}
