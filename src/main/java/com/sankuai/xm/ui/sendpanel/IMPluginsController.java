/*
 * Builds the send panel's plugin area and routes plugin taps to fragments. The constructor maps
 * each plugin type to an AbstractPluginFragment. On a fresh start it creates each fragment from
 * the plugin's factory and adds it without a view, under the factory's tag, in one transaction
 * that is committed at once. When saved state exists, it finds the fragments by those same tags
 * instead. A tap looks up the plugin by position, reports and logs the click, and passes it to the
 * mapped fragment.
 */
package com.sankuai.xm.ui.sendpanel;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.sankuai.xm.chatkit.panel.controller.DefaultPluginsController;
import com.sankuai.xm.chatkit.panel.entity.Plugin;
import com.sankuai.xm.log.MLog;
import com.sankuai.xm.monitor.ui.SessionClick;
import com.sankuai.xm.ui.sendpanel.plugins.AbstractPluginFragment;
import com.sankuai.xm.ui.sendpanel.plugins.PluginDetail;
import com.sankuai.xm.ui.session.SessionActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义面板功能
 */
public class IMPluginsController extends DefaultPluginsController implements DefaultPluginsController.Callback {

    /**
     * Prefix for tags built by makeFragmentTag; for example, type 3 gives "PluginsInteract:3".
     */
    public static final String PLUGINS_INTERACT_FRAGMENT_TAG_PREFIX = "PluginsInteract:";

    private SessionActivity mActivity;
    private List<Plugin> mPlugins;
    /**
     * Maps plugin type to its fragment; a later plugin with the same type replaces the earlier
     * entry.
     */
    private Map<Integer, AbstractPluginFragment> mPluginInteracts = new HashMap<>();
    private FragmentManager fm;

    public IMPluginsController(SessionActivity activity, List<Plugin> plugins, Bundle savedData) {
        super(activity, plugins);
        this.mActivity = activity;
        this.mPlugins = plugins;

        initPluginsInteractFragment(savedData);
        setCallback(this);
    }


    @Override
    public void onPluginClicked(DefaultPluginsController controller, int position) {
        // The position indexes the list given to the constructor.
        PluginDetail pluginDetail = (PluginDetail) mPlugins.get(position);
        if (pluginDetail == null) {
            return;
        }
        AbstractPluginFragment pluginFragment = mPluginInteracts.get(pluginDetail.mPluginType);
        // A plugin whose factory is missing, whose factory returns no fragment, or whose fragment
        // is not found after a restore ignores taps and is not reported.
        if (pluginFragment == null) {
            return;
        }

        int pluginId = SessionClick.getSendPanelPluginId(pluginDetail.mPluginType);
        SessionClick.reportSendPanelPlugin(pluginId, pluginDetail.mName);

        MLog.i("session_click", "%s::onPluginClicked::%s %s",
                IMPluginsController.class.getSimpleName(), pluginId, pluginDetail.mName);

        pluginFragment.onPluginClick();
    }

    private void initPluginsInteractFragment(Bundle savedData) {
        // Fragments are added only on a fresh start. After a restore, the fragment manager
        // re-creates the fragments it added earlier, and they are found again by tag.
        fm = mActivity.getSupportFragmentManager();
        FragmentTransaction ft = null;
        // Only PluginDetail entries that have a fragment factory get a fragment.
        if (mPlugins != null && mPlugins.size() > 0) {
            for (Plugin plugin : mPlugins) {
                if (plugin instanceof PluginDetail) {
                    PluginDetail pluginDetail = (PluginDetail) plugin;
                    if (pluginDetail.getFragmentFactory() != null) {
                        if (savedData != null) {
                            Object restored = fm.findFragmentByTag(pluginDetail.getFragmentFactory().getTag());
                            if (restored instanceof AbstractPluginFragment) {
                                mPluginInteracts.put(pluginDetail.mPluginType, (AbstractPluginFragment) restored);
                            }
                            continue;
                        }
                        AbstractPluginFragment pluginFragment = pluginDetail.getNewPluginFragment();
                        if (pluginFragment != null) {
                            String tag = pluginDetail.getFragmentFactory().getTag();
                            // The transaction is opened only when the first fragment is created,
                            // so nothing is committed when there are none.
                            if (ft == null) {
                                ft = fm.beginTransaction();
                            }
                            ft.add(pluginFragment, tag);
                            mPluginInteracts.put(pluginDetail.mPluginType, pluginFragment);
                        }
                    }
                }
            }
        }

        if (ft != null) {
            ft.commit();
            // Runs the adds immediately, so the fragments are attached before the constructor
            // returns and can receive taps.
            fm.executePendingTransactions();
        }
    }

    public static String makeFragmentTag(int type) {
        return PLUGINS_INTERACT_FRAGMENT_TAG_PREFIX + String.valueOf(type);
    }
}
