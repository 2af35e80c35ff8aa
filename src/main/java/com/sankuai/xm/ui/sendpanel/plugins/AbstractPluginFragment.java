package com.sankuai.xm.ui.sendpanel.plugins;

import android.graphics.drawable.Drawable;
import com.sankuai.xm.ui.activity.BaseFragment;

/**
 * A headless fragment behind one entry of the send panel's plugin grid (photo, camera, file,
 * video, ...): it names and draws the entry, and on a click starts the plugin's page and sends
 * what comes back. The index is the request code the fragment uses for its results.
 */
public abstract class AbstractPluginFragment extends BaseFragment {

    public abstract String getPluginName();

    public abstract Drawable getPluginIcon();

    public abstract void onPluginClick();

    public abstract void setFragmentIndex(int index);
}
