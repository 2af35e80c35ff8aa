/*
 * Adds a menu-style input bar to the default send panel adapter. createView builds the view
 * through the parent class and then keeps references to the menu plugin and to the container of
 * the other plugins. onPluginEvent lets the parent handle each event first, and otherwise uses
 * events from the menu plugin to hide or show that container. Until createView has stored mMenu,
 * the field is null, so no plugin matches and events change nothing.
 */
package com.sankuai.xm.imui.common.panel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.common.panel.plugin.Plugin;

public class MenuSendPanelAdapter extends DefaultSendPanelAdapter {

    /**
     * Redirect slot shared by every instance: when PatchProxy.isSupport finds a replacement
     * registered here for a method, accessDispatch runs that replacement and the method's own body
     * is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private View mOtherPluginContainer;
    private Plugin mMenu;

    public MenuSendPanelAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f2fbe1bd406d33e821308d6e47b9dd5d", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f2fbe1bd406d33e821308d6e47b9dd5d", new Class[0], Void.TYPE);
        }
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{context, parent}, this, changeQuickRedirect, false, "e913d8623c4260bedad84e930b618a04", 6917529027641081856L, new Class[]{Context.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, parent}, this, changeQuickRedirect, false, "e913d8623c4260bedad84e930b618a04", new Class[]{Context.class, ViewGroup.class}, View.class);
        }
        // If the parent returns null, both fields keep their old values and null is returned as
        // is.
        View view = super.createView(context, parent);
        if (view != null) {
            mOtherPluginContainer = view.findViewById(R.id.xm_sdk_other_plugin_container);
            // The view under menu_plugin is cast to Plugin, so the layout must place a Plugin
            // subclass under that id or this cast throws ClassCastException.
            mMenu = (Plugin) view.findViewById(R.id.menu_plugin);
        }
        return view;
    }

    @Override
    public boolean onPluginEvent(Plugin plugin, int event, Object arg) {
        if (PatchProxy.isSupport(new Object[]{plugin, new Integer(event), arg}, this, changeQuickRedirect, false, "1293f8c409fe8b92d2daeec75f37627c", 6917529027641081856L, new Class[]{Plugin.class, Integer.TYPE, Object.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{plugin, new Integer(event), arg}, this, changeQuickRedirect, false, "1293f8c409fe8b92d2daeec75f37627c", new Class[]{Plugin.class, Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue();
        }
        // When the parent consumes an event, true is returned here, so the menu handling below
        // only sees events the parent declined.
        if (super.onPluginEvent(plugin, event, arg)) {
            return true;
        }
        // The menu plugin's events hide or show the other plugins
        if (plugin != null && mMenu == plugin) {
            // From the menu plugin, 65536 hides the container and 131072 shows it; any other event
            // leaves its visibility unchanged.
            if (event == 65536) {
                mOtherPluginContainer.setVisibility(View.GONE);
            } else if (event == 131072) {
                mOtherPluginContainer.setVisibility(View.VISIBLE);
            }
        }
        // This path always reports the event as unconsumed, even after changing the container's
        // visibility.
        return false;
    }

    @Override
    public int getInputBarLayout(Context context) {
        // Always returns the menu variant of the input bar layout; the context argument is not
        // used.
        return R.layout.xm_sdk_send_panel_input_bar_menu;
    }
}
