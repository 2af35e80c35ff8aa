/*
 * Configures the chat input panel for session type 1001. bindContentView takes three views from
 * the layout: the extra-plugin container, the smart-reply view and the quick-reply view.
 * initExtraViews adds photo and camera plugins, then either the list from createPlugins or a
 * default set of video, food and, unless couponDisabled, coupon plugins. onPluginEvent handles two
 * kinds of plugin. Quick-reply events switch the smart-reply view on or off. The first video event
 * clears that plugin's new-badge and records the clearing in a local preference. Every event is
 * then passed on to the base adapter.
 */
package com.sankuai.meituan.retail.im.adapter;

import android.content.Context;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.ptcommonim.base.bean.PTIMCommonBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.domain.bean.SessionConfig;
import com.sankuai.meituan.retail.im.plugin.CouponPlugin;
import com.sankuai.meituan.retail.im.plugin.FeatureExtraPlugin;
import com.sankuai.meituan.retail.im.plugin.FoodPlugin;
import com.sankuai.meituan.retail.im.plugin.PubExtraPlugin;
import com.sankuai.meituan.retail.im.plugin.QuickReplyPlugin;
import com.sankuai.meituan.retail.im.plugin.RetailCameraPlugin;
import com.sankuai.meituan.retail.im.plugin.RetailPhotoPlugin;
import com.sankuai.meituan.retail.im.plugin.RetailVideoPlugin;
import com.sankuai.meituan.retail.im.reply.BaseSmartReplyPlugin;
import com.sankuai.meituan.retail.session.center.SessionCenter2;
import com.sankuai.xm.imui.common.panel.plugin.Plugin;

import java.util.ArrayList;
import java.util.List;

public class RetailSendPanelAdapter extends BasicSendPanelAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public QuickReplyPlugin quickReplyPlugin;
    public PubExtraPlugin pubExtraPlugin;
    public RetailVideoPlugin videoPlugin;
    /**
     * Read only inside initExtraViews, so it must be set before that call; changing it later
     * leaves the current plugin list as it is.
     */
    public boolean couponDisabled = false;
    /**
     * findViewById may return null here, which is why every use below checks for null first.
     */
    public BaseSmartReplyPlugin smartReplyPlugin;

    static {
        Paladin.record(-6890380813326728165L);
    }

    public RetailSendPanelAdapter(SessionConfig sessionConfig) {
        super(sessionConfig);
    }

    @Override
    public final void bindContentView(View contentView) {
        this.pubExtraPlugin = contentView.findViewById(R.id.extra_plugin);
        smartReplyPlugin = contentView.findViewById(R.id.base_smart_plugin);
        quickReplyPlugin = contentView.findViewById(R.id.quick_reply_plugin);
    }

    @Override
    public final void initExtraViews(Context context, View contentView) {
        List<Plugin> plugins = new ArrayList<>();
        plugins.add(new RetailPhotoPlugin(context));
        plugins.add(new RetailCameraPlugin(context));

        // A non-null result, even an empty list, replaces the whole default set, including the
        // food and coupon plugins.
        List<Plugin> customPlugins = createPlugins(context, (short) 1001);
        if (customPlugins != null) {
            plugins.addAll(customPlugins);
        } else {
            videoPlugin = new RetailVideoPlugin(context);
            // This uses a different preference flag from the group panel, so the two badges are
            // cleared separately.
            boolean hasShowMark = RetailInfoHelper.getLocalSPForPoi().hasShowPubChatVideo();
            if (!hasShowMark) {
                videoPlugin.setCornerMark(Paladin.trace(R.drawable.retail_im_send_panel_new_badge_default));
            }
            // Uses peerVideoDuration scaled by 1000 as a long; for example 30 becomes 30000.
            videoPlugin.setMaxDuration(1000L * SessionCenter2.peerVideoDuration);
            String wmPoiId = RestaurantManager.getWmPoiId();
            String poiCode = wmPoiId == null ? "" : wmPoiId;
            String mrnBizType = "c_ixvoza_online_e_uy2cisgs";
            String mrnEntry = "";
            PTIMCommonBean videoBean = new PTIMCommonBean("1702", poiCode, mrnBizType,
                    mrnEntry, PTIMCommonBean.UserType.TYPE_B);
            videoPlugin.setCommonParamBean(videoBean);
            plugins.add(videoPlugin);
            // Food and coupon are only added to the default list, after the video plugin.
            plugins.add(new FoodPlugin(contentView.getContext()));
            if (!couponDisabled) {
                plugins.add(new CouponPlugin(contentView.getContext()));
            }
        }

        pubExtraPlugin.setPlugins(plugins);
    }

    @Override
    public boolean onPluginEvent(final Plugin plugin, int event, Object extraData) {
        // When a patch redirect exists, its result is returned and none of the local handling
        // runs.
        if (PatchProxy.isSupport(new Object[]{plugin, new Integer(event), extraData}, this, changeQuickRedirect, false, "9bc598fc74a36ce669b4a7668f2323e8",
                4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{plugin, new Integer(event), extraData}, this, changeQuickRedirect, false, "9bc598fc74a36ce669b4a7668f2323e8");
        }

        if (plugin instanceof QuickReplyPlugin) {
            // The two quick-reply events act in opposite ways: 65536 hides the smart-reply plugin
            // and enables it, and 131072 shows it and disables it.
            switch (event) {
                case 65536:
                    if (smartReplyPlugin != null) {
                        smartReplyPlugin.hide();
                        smartReplyPlugin.setPluginEnabled(true);
                    }
                    break;
                case 131072:
                    if (smartReplyPlugin != null) {
                        smartReplyPlugin.show();
                        smartReplyPlugin.setPluginEnabled(false);
                    }
                    break;
            }
        } else if (plugin instanceof RetailVideoPlugin) {
            switch (event) {
                case 65536:
                    // 标记已展示过
                    RetailInfoHelper.getLocalSPForPoi().setHasShowPubChatVideo(true);
                    // Null when the custom plugin list was used.
                    if (videoPlugin != null) {
                        videoPlugin.setCornerMark(0);
                        videoPlugin.dispatchEvent(524288, null);
                    }
                    // Posted so the container clears its dot after the current dispatch returns.
                    pubExtraPlugin.post(new Runnable() {
                        @Override
                        public void run() {
                            pubExtraPlugin.setHasNewFeature(false);
                            pubExtraPlugin.setDotVisibility(false);
                        }
                    });
                    break;
            }
        }

        // Every branch reaches this line, so the base adapter always sees the event after the
        // local handling.
        return super.onPluginEvent(plugin, event, extraData);
    }

    private void updateNewFeatureState(boolean state) {
        // The stored value only has an effect on the next initExtraViews call.
        this.couponDisabled = state;
    }

    public final void refreshSmartReplyPlugin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f8dcfb5d702ccb3a08bffcc143a3ce2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f8dcfb5d702ccb3a08bffcc143a3ce2");
            return;
        }
        if (smartReplyPlugin != null) {
            smartReplyPlugin.hide();
        }
    }

    private void hasBadgeOtherThanVideo() {
        if (quickReplyPlugin != null) {
            quickReplyPlugin.showPluginIfNeeded();
        }
    }

    @Override
    public int getInputBarLayout(Context context) {
        return Paladin.trace(R.layout.retail_im_pub_panel_layout);
    }

    @Override
    public final short getSessionType() {
        return 1001;
    }

    @Override
    public final FeatureExtraPlugin getFeaturePlugin() {
        return pubExtraPlugin;
    }
}
