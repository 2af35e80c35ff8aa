/*
 * Builds the input panel for anonymous sessions, which are session type 1038. It inflates a
 * dedicated layout and binds the PubExtraPlugin view found in it. It then fills that view with
 * photo and camera plugins, followed by either session-specific plugins or a coupon plugin.
 * bindContentView must run before initExtraViews, because initExtraViews writes into the bound
 * pubPlugin; the same object is also returned as the feature plugin.
 */
package com.sankuai.meituan.retail.im.adapter;

import android.content.Context;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.domain.bean.SessionConfig;
import com.sankuai.meituan.retail.im.plugin.AnonymousCouponPlugin;
import com.sankuai.meituan.retail.im.plugin.FeatureExtraPlugin;
import com.sankuai.meituan.retail.im.plugin.PubExtraPlugin;
import com.sankuai.meituan.retail.im.plugin.RetailCameraPlugin;
import com.sankuai.meituan.retail.im.plugin.RetailPhotoPlugin;
import com.sankuai.xm.imui.common.panel.plugin.Plugin;

import java.util.ArrayList;
import java.util.List;

public class AnonymousSendPanelAdapter extends BasicSendPanelAdapter {

    static {
        Paladin.record(-7784281769595370889L);
    }

    /**
     * Read only while initExtraViews builds the list, so changing it afterwards does not remove a
     * coupon plugin that was already added.
     */
    public boolean couponDisabled = false;
    public PubExtraPlugin pubPlugin;

    public AnonymousSendPanelAdapter(SessionConfig sessionConfig) {
        super(sessionConfig);
    }

    @Override
    public final short getSessionType() {
        return 1038;
    }

    @Override
    public int getInputBarLayout(Context context) {
        return Paladin.trace(R.layout.retail_im_anonymous_panel_layout);
    }

    @Override
    public final void bindContentView(View content) {
        this.pubPlugin = (PubExtraPlugin) content.findViewById(R.id.extra_plugin);
    }

    private void updateNewFeatureState(boolean couponDisabled) {
        this.couponDisabled = couponDisabled;
    }

    @Override
    public final void initExtraViews(final Context context, View content) {
        List<Plugin> extraPlugins = new ArrayList<Plugin>();
        extraPlugins.add(new RetailPhotoPlugin(context));
        extraPlugins.add(new RetailCameraPlugin(context));
        // createPlugins comes from the base class. Any non-null result, even an empty list, takes
        // the place of the coupon plugin. So the coupon plugin appears only when createPlugins
        // returns null and couponDisabled is false.
        final List<Plugin> customerPlugins = createPlugins(context, getSessionType());
        if (customerPlugins != null) {
            extraPlugins.addAll(customerPlugins);
        } else {
            if (!couponDisabled) {
                extraPlugins.add(new AnonymousCouponPlugin(context));
            }
        }
        // Throws NullPointerException if bindContentView has not yet run, or if the layout has no
        // view with id extra_plugin.
        pubPlugin.setPlugins(extraPlugins);
    }

    @Override
    public final FeatureExtraPlugin getFeaturePlugin() {
        return pubPlugin;
    }

}
