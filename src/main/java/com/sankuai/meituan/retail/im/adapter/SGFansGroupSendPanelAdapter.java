/*
 * Builds the send panel for the fans group chat: it binds the panel's views, assembles the input
 * plugins shown in the extra panel, and reflects the remaining @-mention quota in the UI.
 * bindContentView must run before initExtraViews, because initExtraViews hands its plugin list to
 * extraPlugin, and only bindContentView assigns that field. Which plugins appear depends on the
 * fans-group config, on whether createPlugins supplies extension plugins, and on couponDisabled at
 * the moment initExtraViews runs. Input editor events with code 3 are swallowed; every other event
 * goes to the base adapter.
 */
package com.sankuai.meituan.retail.im.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.ptcommonim.base.bean.PTIMCommonBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.domain.bean.ImGroupMsgAtUserNumVO;
import com.sankuai.meituan.retail.domain.bean.RetailImChatListFansGroup;
import com.sankuai.meituan.retail.domain.bean.SessionConfig;
import com.sankuai.meituan.retail.im.plugin.FansGroupCouponPlugin;
import com.sankuai.meituan.retail.im.plugin.FansGroupExtraPlugin;
import com.sankuai.meituan.retail.im.plugin.FeatureExtraPlugin;
import com.sankuai.meituan.retail.im.plugin.FoodPlugin;
import com.sankuai.meituan.retail.im.plugin.RetailCameraPlugin;
import com.sankuai.meituan.retail.im.plugin.RetailGroupRegularMessagePlugin;
import com.sankuai.meituan.retail.im.plugin.RetailPhotoPlugin;
import com.sankuai.meituan.retail.im.plugin.RetailVideoPlugin;
import com.sankuai.meituan.retail.session.center.ImConfigManager;
import com.sankuai.meituan.retail.session.center.SessionCenter2;
import com.sankuai.xm.imui.common.panel.plugin.InputEditorPlugin;
import com.sankuai.xm.imui.common.panel.plugin.Plugin;

import java.util.ArrayList;
import java.util.List;

public class SGFansGroupSendPanelAdapter extends BasicSendPanelAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LinearLayout atUserLayout;
    public TextView atUserCountView;
    public TextView atTipsView;
    public LinearLayout extraPanel;
    public FansGroupExtraPlugin extraPlugin;
    /**
     * Read only while initExtraViews builds the list, so changing it afterwards does not add or
     * remove a coupon plugin that is already shown.
     */
    public boolean couponDisabled = false;

    static {
        Paladin.record(-3613217911403515759L);
    }

    public SGFansGroupSendPanelAdapter(SessionConfig config) {
        super(config);
    }

    // session type of the fans group chat
    @Override
    public final short getSessionType() {
        // initExtraViews passes this value to createPlugins to look up extension plugins for this
        // session type.
        return 1029;
    }

    private void setAtUserClickListener(View.OnClickListener listener) {
        // When PatchProxy reports support for this method, the call goes to accessDispatch and the
        // body below is skipped; the other methods that open with this check behave the same way.
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "");
            return;
        }
        if (atUserLayout != null) {
            atUserLayout.setOnClickListener(listener);
        }
    }

    /**
     * remainNum drives three states. A positive value, e.g. 3, enables the count view and the
     * layout. A value of 0 leaves the extra panel visible but both views disabled. A negative
     * value, e.g. -1, disables both and hides the extra panel. A null argument leaves every view
     * as it was.
     */
    private void updateAtUserView(ImGroupMsgAtUserNumVO msgAtUserNumVO) {
        if (msgAtUserNumVO == null) {
            return;
        }
        if (atUserCountView != null) {
            atUserCountView.setEnabled(msgAtUserNumVO.remainNum > 0);
        }
        if (atUserLayout != null) {
            atUserLayout.setEnabled(msgAtUserNumVO.remainNum > 0);
        }
        if (atTipsView != null) {
            atTipsView.setText(msgAtUserNumVO.instruction);
        }
        if (extraPanel != null) {
            extraPanel.setVisibility(msgAtUserNumVO.remainNum < 0 ? View.GONE : View.VISIBLE);
        }
    }

    private void updateNewFeatureState(boolean disable) {
        couponDisabled = disable;
    }

    @Override
    public final void bindContentView(View view) {
        extraPanel = view.findViewById(R.id.ll_panel_extra);
        atUserLayout = view.findViewById(R.id.ll_at_user);
        atUserCountView = view.findViewById(R.id.tv_at_user);
        atTipsView = view.findViewById(R.id.tv_at_tips);
        extraPlugin = view.findViewById(R.id.extra_plugin);
    }

    @Override
    public final void initExtraViews(Context context, View content) {
        List<Plugin> plugins = new ArrayList<>();
        RetailImChatListFansGroup config = ImConfigManager.getFansGroupConfig();
        // Each entry defaults to shown: a missing config, a missing section, or a section with
        // show true all yield true, so only an explicit show false hides it.
        boolean showCouponEntry = config == null || config.coupon == null || config.coupon.show;
        boolean showProductEntry = config == null || config.recommandProduct == null || config.recommandProduct.show;
        boolean showRegularEntry = config == null || config.timingGroupSend == null || config.timingGroupSend.show;
        plugins.add(new RetailPhotoPlugin(context));
        plugins.add(new RetailCameraPlugin(context));
        List<Plugin> extensionPlugin = createPlugins(context, getSessionType());
        // A non-null list from createPlugins replaces the whole default set below. In that case
        // the video, product, coupon and regular-send entries and the three config flags are all
        // ignored; photo and camera stay first either way.
        if (extensionPlugin != null) {
            plugins.addAll(extensionPlugin);
        } else {
            RetailVideoPlugin videoPlugin = new RetailVideoPlugin(context);
            // The duration is in seconds and the plugin takes milliseconds, so 60 becomes 60000L;
            // the long literal keeps the product in long arithmetic.
            videoPlugin.setMaxDuration(SessionCenter2.groupVideoDuration * 1000L);
            String wmPoiId = RestaurantManager.getWmPoiId();
            if (null == wmPoiId) {
                wmPoiId = "";
            }
            videoPlugin.setCommonParamBean(new PTIMCommonBean("1702", wmPoiId, "", "", PTIMCommonBean.UserType.TYPE_B));
            plugins.add(videoPlugin);
            if (showProductEntry) {
                plugins.add(new FoodPlugin(content.getContext()));
            }
            // The coupon entry needs couponDisabled to be false and the config to allow it.
            if (!couponDisabled && showCouponEntry) {
                plugins.add(new FansGroupCouponPlugin(content.getContext()));
            }
            if (showRegularEntry) {
                RetailGroupRegularMessagePlugin regularSendPlugin = new RetailGroupRegularMessagePlugin(context);
                // The guide only adds a corner badge; the plugin is added whether or not the guide
                // is needed.
                if (isGroupGuideNeeded()) {
                    regularSendPlugin.setCornerMark(Paladin.trace(R.drawable.retail_im_send_panel_new_badge_default));
                }
                plugins.add(regularSendPlugin);
            }
        }
        extraPlugin.setPlugins(plugins);
    }

    @Override
    public int getInputBarLayout(Context context) {
        return Paladin.trace(R.layout.retail_im_fans_group_panel_layout);
    }

    @Override
    public final FeatureExtraPlugin getFeaturePlugin() {
        return extraPlugin;
    }

    @Override
    public boolean onPluginEvent(Plugin plugin, int eventCode, Object args) {
        // Returning true here keeps InputEditorPlugin events with code 3 from reaching the base
        // adapter; all other events fall through to it.
        if (plugin instanceof InputEditorPlugin && eventCode == 3) {
            return true;
        }
        return super.onPluginEvent(plugin, eventCode, args);
    }
}
