package com.sankuai.xm.ui.sendpanel.plugins;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.sankuai.xm.imui.common.panel.plugin.Plugin;

/**
 * Shows a custom plugin of the older kit (a {@link PluginDetail} with its fragment) as a button of
 * the send panel: the button has the plugin's name and icon, and a click attaches the plugin's
 * fragment to the screen (once, under the factory's tag) and hands the click to it.
 */
public class CompatPlugin extends Plugin {

    private final PluginDetail mPluginDetail;

    public CompatPlugin(PluginDetail pluginDetail, Context context) {
        super(context);
        mPluginDetail = pluginDetail;
    }

    public PluginDetail getPluginDetail() {
        return mPluginDetail;
    }

    @Override
    public CharSequence getPluginName() {
        return mPluginDetail.mName;
    }

    @Override
    public int getPluginIcon() {
        return mPluginDetail.mResId;
    }

    @Override
    public void onOpen() {
        AbstractPluginFragment fragment = getPluginFragment();
        if (fragment != null) {
            fragment.onPluginClick();
        }
        close();
    }

    private AbstractPluginFragment getPluginFragment() {
        Activity activity = getActivity();
        if (!(activity instanceof FragmentActivity) || mPluginDetail.getFragmentFactory() == null) {
            return null;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        String tag = mPluginDetail.getFragmentFactory().getTag();
        Fragment added = fm.findFragmentByTag(tag);
        if (added instanceof AbstractPluginFragment) {
            return (AbstractPluginFragment) added;
        }
        AbstractPluginFragment fragment = mPluginDetail.getNewPluginFragment();
        if (fragment == null) {
            return null;
        }
        fragment.setFragmentIndex(mPluginDetail.mPluginType);
        fm.beginTransaction().add(fragment, tag).commit();
        fm.executePendingTransactions();
        return fragment;
    }
}
