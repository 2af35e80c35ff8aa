/*
 * Builds the input panel for BD sessions, which are session type 1016, from its own layout.
 * bindContentView picks the BDExtraPlugin out of that layout. initExtraViews then fills it with
 * photo and camera plugins, followed by whatever createPlugins returns for the session type. The
 * same BDExtraPlugin is returned as the feature plugin, so bindContentView has to run before
 * either of these is used.
 */
package com.sankuai.meituan.retail.im.adapter;

import android.content.Context;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.domain.bean.SessionConfig;
import com.sankuai.meituan.retail.im.plugin.BDExtraPlugin;
import com.sankuai.meituan.retail.im.plugin.FeatureExtraPlugin;
import com.sankuai.meituan.retail.im.plugin.RetailCameraPlugin;
import com.sankuai.meituan.retail.im.plugin.RetailPhotoPlugin;
import com.sankuai.xm.imui.common.panel.plugin.Plugin;

import java.util.ArrayList;
import java.util.List;

public class BDSendPanelAdapter extends BasicSendPanelAdapter {

    static {
        Paladin.record(4502943683577926995L);
    }

    public BDExtraPlugin bdPlugin;

    public BDSendPanelAdapter(SessionConfig sessionConfig) {
        super(sessionConfig);
    }

    @Override
    public final short getSessionType() {
        return 1016;
    }

    @Override
    public int getInputBarLayout(Context context) {
        return Paladin.trace(R.layout.retail_im_bd_send_layout);
    }

    @Override
    public final void bindContentView(View content) {
        this.bdPlugin = (BDExtraPlugin) content.findViewById(R.id.extra_plugin);
    }

    @Override
    public final void initExtraViews(final Context context, View content) {
        List<Plugin> extraPlugins = new ArrayList<Plugin>();
        extraPlugins.add(new RetailPhotoPlugin(context));
        extraPlugins.add(new RetailCameraPlugin(context));
        final List<Plugin> customerPlugins = createPlugins(context, getSessionType());
        // There is no fallback plugin here: a null result leaves only the photo and camera
        // plugins.
        if (customerPlugins != null) {
            extraPlugins.addAll(customerPlugins);
        }
        // setPlugins receives them in list order: photo, camera, then any custom plugins. This
        // throws if bdPlugin was never bound.
        bdPlugin.setPlugins(extraPlugins);
    }

    @Override
    public final FeatureExtraPlugin getFeaturePlugin() {
        return bdPlugin;
    }

}
