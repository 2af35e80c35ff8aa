package com.meituan.android.recce;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.plugin.BaseReccePlugin;
import com.meituan.android.recce.views.image.MTRecceImageFactory;
import com.meituan.android.recce.views.image.RecceImageManager;
import com.meituan.android.recce.views.web.MTRecceWebViewFactory;
import com.meituan.android.recce.views.web.RecceWebViewManager;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Installs Recce's web view and image view factories on init and reports its fixed name and
 * version.
 */
public class MTReccePlugin extends BaseReccePlugin {
    public static ChangeQuickRedirect changeQuickRedirect;
    //  插件原始名称
    public static final String PLUGIN_NAME = "MTReccePlugin";
    //  插件版本号
    public static final String PLUGIN_VERSION = "1.0.0";

    static {
        Paladin.record(-297431050668910230L);
    }

    @Override
    public void init(Context context) {
        //  setViewFactory
        RecceWebViewManager.setViewFactory(new MTRecceWebViewFactory());
        // Both factories are set on every init call; nothing here checks whether a factory was
        // already set.
        RecceImageManager.setViewFactory(new MTRecceImageFactory());
    }

    private void initialize() {

    }

    /**
     * @return List of Supported Recce Containers by this plugin
     */
    @Override
    public String[] getSupportedContainers() {
        return new String[]{};
    }

    /**
     * @param name container name to check for
     * @return Returns boolean true or false if plugin can support that container
     */
    @Override
    public boolean canSupportContainer(String name) {
        // Accepts every container name, null included, even though getSupportedContainers returns
        // an empty array.
        return true;
    }

    @Override
    public String getPluginName() {
        return PLUGIN_NAME;
    }

    @Override
    public String getPluginVersion() {
        return PLUGIN_VERSION;
    }
}
