/*
 * Configures the chat input panel for session type 1027. bindContentView takes the extra-plugin
 * container and the two @ text views from the inflated layout. initExtraViews then fills that
 * container with photo and camera plugins, followed by either a plugin list from createPlugins or
 * a locally built video plugin. Because initExtraViews and onPluginEvent use groupExtraPlugin,
 * bindContentView has to run first. The video plugin's new-badge follows a local preference flag:
 * onPluginEvent sets that flag on event 65536 and clears the badge and the container dot. The
 * master uid is kept as the tag of atMasterView.
 */
package com.sankuai.meituan.retail.im.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.ptcommonim.base.bean.PTIMCommonBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.domain.bean.SessionConfig;
import com.sankuai.meituan.retail.im.plugin.FeatureExtraPlugin;
import com.sankuai.meituan.retail.im.plugin.GroupExtraPlugin;
import com.sankuai.meituan.retail.im.plugin.RetailCameraPlugin;
import com.sankuai.meituan.retail.im.plugin.RetailPhotoPlugin;
import com.sankuai.meituan.retail.im.plugin.RetailVideoPlugin;
import com.sankuai.meituan.retail.session.center.SessionCenter2;
import com.sankuai.xm.imui.common.panel.plugin.InputEditorPlugin;
import com.sankuai.xm.imui.common.panel.plugin.Plugin;

import java.util.ArrayList;
import java.util.List;

public class RetailGroupSendPanelAdapter extends BasicSendPanelAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until bindContentView runs; enableAt and setAllClickListener use this view directly.
     */
    public TextView atAllView;
    public TextView atMasterView;
    /**
     * Assigned only when createPlugins returns null, so it can still be null in onPluginEvent.
     */
    public RetailVideoPlugin videoPlugin;

    public GroupExtraPlugin groupExtraPlugin;

    static {
        Paladin.record(-7889865561067389976L);
    }

    public RetailGroupSendPanelAdapter(SessionConfig sessionConfig) {
        super(sessionConfig);
    }

    @Override
    public final void bindContentView(View contentView) {
        this.groupExtraPlugin = contentView.findViewById(R.id.extra_plugin);
        this.atMasterView = contentView.findViewById(R.id.atMaster);
        this.atAllView = contentView.findViewById(R.id.atAll);
    }

    @Override
    public final void initExtraViews(Context context, View contentView) {
        // Photo and camera are added in every case and always come before the other plugins.
        List<Plugin> plugins = new ArrayList<>();

        plugins.add(new RetailPhotoPlugin(context));
        plugins.add(new RetailCameraPlugin(context));

        // Any non-null result, even an empty list, replaces the default video plugin; only a null
        // result builds it here.
        List<Plugin> customPlugins = createPlugins(context, (short) 1027);
        if (customPlugins != null) {
            plugins.addAll(customPlugins);
        } else {
            videoPlugin = new RetailVideoPlugin(context);
            boolean hasShowMark = RetailInfoHelper.getLocalSPForPoi().hasShowBDGroupChatVideo();
            // The badge shows only while the flag is unset, and onPluginEvent sets the flag, so
            // the badge appears until the first event 65536.
            if (!hasShowMark) {
                videoPlugin.setCornerMark(Paladin.trace(R.drawable.retail_im_send_panel_new_badge_default));
            }
            // The 1000L literal makes the product a long, so a large value cannot overflow int;
            // for example 60 becomes 60000.
            videoPlugin.setMaxDuration(1000L * SessionCenter2.groupVideoDuration);
            String wmPoiId = RestaurantManager.getWmPoiId();
            // If there is no POI id, an empty string goes into the bean instead of null.
            String poiCode = wmPoiId == null ? "" : wmPoiId;
            String mrnBizType = "c_ixvoza_online_e_uy2cisgs";
            String mrnEntry = "";
            PTIMCommonBean videoBean = new PTIMCommonBean("1702", poiCode, mrnBizType, mrnEntry,
                    PTIMCommonBean.UserType.TYPE_B);
            videoPlugin.setCommonParamBean(videoBean);
            plugins.add(videoPlugin);
        }

        // Replaces the container's plugin list, so the order built above is the order used.
        groupExtraPlugin.setPlugins(plugins);
    }

    @Override
    public boolean onPluginEvent(final Plugin plugin, int event, Object extraData) {
        // Only event 3 from the input editor stops here; every other event and plugin falls
        // through to the base adapter.
        if (plugin instanceof InputEditorPlugin) {
            switch (event) {
                case 3:
                    // consumed here, not passed on to the base adapter
                    return true;
            }
        } else if (plugin instanceof RetailVideoPlugin) {
            switch (event) {
                case 65536:
                    // 标记已展示过
                    RetailInfoHelper.getLocalSPForPoi().setHasShowBDGroupChatVideo(true);
                    // Stays null when initExtraViews used the custom plugin list.
                    if (videoPlugin != null) {
                        videoPlugin.setCornerMark(0);
                        videoPlugin.dispatchEvent(524288, null);
                    }
                    // Posted to the container's message queue, so the dot changes after the
                    // current event dispatch returns.
                    groupExtraPlugin.post(new Runnable() {
                        @Override
                        public void run() {
                            groupExtraPlugin.setHasNewFeature(false);
                            groupExtraPlugin.setDotVisibility(false);
                        }
                    });
                    // Uses break rather than return, so the base adapter still receives this
                    // event.
                    break;
            }

        }

        return super.onPluginEvent(plugin, event, extraData);
    }

    public final void enableAt(boolean state) {
        if (state) {
            atAllView.setVisibility(View.VISIBLE);
        } else {
            atAllView.setVisibility(View.GONE);
        }
    }

    public final void setAllClickListener(View.OnClickListener listener) {
        // When PatchProxy reports a redirect, the call goes to accessDispatch and the body below
        // is skipped; the same guard opens the other patched methods.
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "34b28ba94959f32174c8f34f9075a0ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "34b28ba94959f32174c8f34f9075a0ee");
            return;
        }
        atAllView.setOnClickListener(listener);
    }

    public final void setMasterClickListener(View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "e6e6ecad91ac2262c90b68525b79b05c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "e6e6ecad91ac2262c90b68525b79b05c");
            return;
        }
        atMasterView.setOnClickListener(listener);
    }

    public final void updateMasterUid(long masterId) {
        if (PatchProxy.isSupport(new Object[]{new Long(masterId)}, this, changeQuickRedirect, false, "1710b4699a56be96eaa6f1426390abc7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(masterId)}, this, changeQuickRedirect, false, "1710b4699a56be96eaa6f1426390abc7");
            return;
        }
        // Stored as a boxed Long; getMasterUid relies on that type.
        atMasterView.setTag(masterId);
    }

    public final long getMasterUid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "451fb913b86f36e74a46444afa1b962a", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "451fb913b86f36e74a46444afa1b962a");
        }
        Object obj = atMasterView.getTag();
        if (obj == null) {
            // -1 means no master uid has been stored yet.
            return -1L;
        }
        return (long) obj;
    }

    @Override
    public int getInputBarLayout(Context context) {
        return Paladin.trace(R.layout.retail_im_group_panel_layout);
    }


    @Override
    public final short getSessionType() {
        // The same value is passed to createPlugins in initExtraViews.
        return 1027;
    }

    @Override
    public final FeatureExtraPlugin getFeaturePlugin() {
        // Null until bindContentView has run.
        return groupExtraPlugin;
    }
}
