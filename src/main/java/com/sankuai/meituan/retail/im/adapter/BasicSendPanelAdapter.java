/*
 * Decides whether the feature-extra plugin shows a new-feature dot, and reports send-panel clicks.
 * The constructor keeps the server button list only when the display type is 1. createPlugins
 * turns each button into a dynamic plugin and records its badge in badgeStates. createView builds
 * the view, runs the subclass hooks and then recomputes the dot. onPluginEvent reports clicks and
 * notifies the listener; a click on a type-6 dynamic plugin records the video as shown and
 * recomputes the dot. The dot decision combines badgeStates with per-store local preferences.
 */
package com.sankuai.meituan.retail.im.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.ptcommonim.base.bean.PTIMCommonBean;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.quality.QualityMonitor;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.domain.bean.SendPannelButtonInfo;
import com.sankuai.meituan.retail.domain.bean.SessionConfig;
import com.sankuai.meituan.retail.im.plugin.DynamicExtraPlugin;
import com.sankuai.meituan.retail.im.plugin.FeatureExtraPlugin;
import com.sankuai.meituan.retail.im.plugin.QuickReplyPlugin;
import com.sankuai.meituan.retail.session.center.SessionCenter2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.xm.imui.common.panel.adapter.DefaultSendPanelAdapter;
import com.sankuai.xm.imui.common.panel.plugin.Plugin;
import com.sankuai.xm.imui.common.panel.plugin.VoicePlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BasicSendPanelAdapter extends DefaultSendPanelAdapter {

    /**
     * Storage name and key read by isGroupGuideNeeded; the stored string must equal TRUE_VALUE
     * exactly for the guide to count.
     */
    public static final String STORAGE_NAME = "jsbridge_storage";
    public static final String TRUE_VALUE = "true";
    public static final String NEED_GUIDE_KEY = "im_group_assistant_need_guide";

    /**
     * Public and possibly unset, so every use checks it for null first.
     */
    public NewFeatureListener newFeatureListener;

    /**
     * Stays null when the config or its send panel config is null, or when the display type is not
     * 1. While null, isVideoGuideNeeded uses the local-preference fallback and createPlugins
     * returns null.
     */
    public List<SendPannelButtonInfo> buttonList;
    /**
     * Values are show-badge flags, and only 1 counts as a badge. The map is null until
     * putBadgeState first runs, so the badge checks return false before createPlugins runs.
     */
    public Map<Integer, Integer> badgeStates; // <type, badge>

    public abstract void bindContentView(View itemView);

    public abstract short getSessionType();

    public abstract void initExtraViews(Context context, View sendContainer);

    public abstract FeatureExtraPlugin getFeaturePlugin();

    public interface NewFeatureListener {
        /**
         * 当状态发生变化时
         */
        void onStateChanged(boolean show);
    }

    public BasicSendPanelAdapter(SessionConfig config) {
        if (null == config || null == config.getSendPannelConfig()) {
            return;
        }
        //显示按钮的情况下
        if (config.getSendPannelConfig().getDisplayType() == 1) {
            buttonList = config.getSendPannelConfig().getButtonList();
        }
    }

    @Override
    public boolean onPluginEvent(Plugin plugin, int event, Object extra) {
        // Voice and feature plugins share the event value 196608; the instanceof test picks the
        // branch.
        if (plugin instanceof VoicePlugin && event == 196608) {
            IMOceanHelper.reportVoiceClick(plugin.getContext());
        } else if (plugin instanceof QuickReplyPlugin && event == 65536) {
            IMOceanHelper.reportQuickReplyClick(plugin.getContext());
            if (newFeatureListener != null) {
                newFeatureListener.onStateChanged(true);
            }
        } else if (plugin instanceof QuickReplyPlugin && event == 131072) {
            if (newFeatureListener != null) {
                newFeatureListener.onStateChanged(false);
            }
        } else if (plugin instanceof FeatureExtraPlugin && event == 196608) {
            // 点击展开特色功能按钮 曝光
            boolean isExposed = ((FeatureExtraPlugin) plugin).hasNewFeature;

            IMOceanHelper.reportVx43b82qClick(plugin.getContext(), isExposed ? 1 : 0);
        } else if (plugin instanceof DynamicExtraPlugin.DynamicInnerExtraPlugin &&
                event == 65536 &&
                ((DynamicExtraPlugin.DynamicInnerExtraPlugin) plugin).getType() == 6) {
            // Records the video as shown for this session type, which makes hasBadgeOtherThanVideo
            // false and can clear the dot.
            updateNewFeatureState(true);
        }
        // Runs after every branch, so the default handling still happens once reporting is done.
        return super.onPluginEvent(plugin, event, extra);
    }

    private void setNewFeatureListener(NewFeatureListener newFeatureListener) {
        this.newFeatureListener = newFeatureListener;
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        View itemView = super.createView(context, parent);
        // findViewById returns null when the inflated layout has no view with this id, hence the
        // check.
        VoicePlugin voicePlugin = itemView.findViewById(R.id.voice_plugin);
        if (voicePlugin != null) {
            voicePlugin.setReverse(true);
        }

        // The subclass hooks run on the finished view; the dot refresh then passes false, so it
        // only recomputes and records nothing.
        bindContentView(itemView);
        initExtraViews(context, itemView);
        updateNewFeatureState(false);
        return itemView;
    }


    /**
     * Nothing happens when getFeaturePlugin returns null. Otherwise the work is posted to the
     * plugin's view queue and runs later on the UI thread. With show true it first marks the video
     * as shown, then sets hasNewFeature and the dot visibility to the same computed value.
     */
    private void updateNewFeatureState(final boolean show) {
        if (getFeaturePlugin() != null) {
            getFeaturePlugin().post(new Runnable() {
                @Override
                public void run() {
                    if (show) {
                        RetailInfoHelper.getLocalSPForPoi().setHasShowVideo(getSessionType(), true);
                    }
                    boolean shouldShow = isVideoGuideNeeded();

                    getFeaturePlugin().setHasNewFeature(shouldShow);
                    getFeaturePlugin().setDotVisibility(shouldShow);
                }
            });
        }
    }

    /*筛出非视频指引的badge*/
    private boolean shouldShowNewFeature() {
        // A null or empty map gives false. Any type other than 6 with badge 1 gives true: for
        // example {6:1, 3:0} gives false and {6:0, 3:1} gives true.
        if (CollectionUtil.isEmpty(badgeStates)) {
            return false;
        }
        boolean shouldShow = false;
        for (Integer type : badgeStates.keySet()) {
            if (badgeStates.get(type) == 1 &&
                    type != 6) {
                shouldShow = true;
                break;
            }
        }
        return shouldShow;
    }

    private boolean shouldShowVideo() {
        if (CollectionUtil.isEmpty(badgeStates)) {
            return false;
        }
        // Only the type-6 entry matters; if it is absent the result is false.
        if (badgeStates.containsKey(6)) {
            return badgeStates.get(6) == 1;
        } else {
            return false;
        }
    }

    private void putBadgeState(int type, int badgeState) {
        if (badgeStates == null) {
            badgeStates = new HashMap<>();
        }
        badgeStates.put(type, badgeState);
    }

    /**
     * Without server buttons, session type 1029 uses the group guide flag and other types use
     * isVideoNotShown. With buttons, any non-video badge gives true. Otherwise a video badge
     * counts only while the video is not yet recorded as shown. Example: {6:1} gives true until a
     * type-6 click stores the record, then false.
     */
    private boolean isVideoGuideNeeded() {
        if (buttonList == null) {
            if (getSessionType() == 1029) {
                return isGroupGuideNeeded();
            } else if (isVideoNotShown()) {
                return true;
            } else {
                return false;
            }
        }

        if (shouldShowNewFeature()) {
            return true;
        }

        if (shouldShowVideo() && hasBadgeOtherThanVideo()) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean isGroupGuideNeeded() {
        // The default "false" covers a missing key.
        String result = SpManager.clearObservers().getStringValue(STORAGE_NAME, NEED_GUIDE_KEY, "false");
        return TRUE_VALUE.equals(result);
    }

    private boolean isVideoNotShown() {
        LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        // Only session types 1001 and 1027 are checked; any other type returns false, so the
        // fallback shows no dot.
        if (getSessionType() == 1001) {
            return !localSP.hasShowPubChatVideo();
        } else if (getSessionType() == 1027) {
            return !localSP.hasShowBDGroupChatVideo();
        } else {
            return false;
        }
    }

    private boolean hasBadgeOtherThanVideo() {
        /*存视频观看记录,避免有badge时总是显示小红点*/
        LocalSP localSP = RetailInfoHelper.getLocalSPForPoi();
        // True while no video record is stored for this session type.
        return !localSP.hasShowVideo(getSessionType());
    }


    /**
     * Returns null when buttonList is null. Each button becomes a DynamicExtraPlugin whose
     * innerPlugin is added in button order, and every button's badge is recorded. A duplicate type
     * overwrites the earlier badge.
     */
    public final List<Plugin> createPlugins(Context context, short sessionType) {
        List<Plugin> plugins = null;
        if (buttonList != null) {
            plugins = new ArrayList<>();
            for (SendPannelButtonInfo info : buttonList) {
                DynamicExtraPlugin dynamicExtraPlugin;
                if (info.getType() == 6) {
                    dynamicExtraPlugin = new DynamicExtraPlugin(context, info);
                    String wmPoiId = RestaurantManager.getWmPoiId();
                    // A null store id becomes an empty string.
                    dynamicExtraPlugin.commonBean = new PTIMCommonBean("1702", wmPoiId != null ? wmPoiId : "", "c_ixvoza_online_e_uy2cisgs", "", PTIMCommonBean.UserType.TYPE_B);
                    // Session type 1001 uses the peer duration and every other type uses the group
                    // duration. Multiplying by 1000L makes the product long, so a duration of 30
                    // yields 30000 without int overflow.
                    if (sessionType == 1001) {
                        dynamicExtraPlugin.cid = SessionCenter2.peerVideoDuration * 1000L;
                    } else {
                        dynamicExtraPlugin.cid = SessionCenter2.groupVideoDuration * 1000L;
                    }
                    plugins.add(dynamicExtraPlugin.innerPlugin);
                } else {
                    plugins.add(new DynamicExtraPlugin(context, info).innerPlugin);
                }
                putBadgeState(info.getType(), info.getShowBadge());
            }
            // Reported once on each call with a non-null button list, even an empty one.
            QualityMonitor.reportImSendPanel(1, "");
        }
        return plugins;
    }

}
