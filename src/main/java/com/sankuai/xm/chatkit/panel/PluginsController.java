/*
 * Abstract controller that supplies the plugin list for PluginsPanel and receives its click and
 * long-click callbacks through the two listener interfaces it implements. The constructor only
 * passes the context on to Controller, unless PatchProxy dispatches a patched body.
 */
package com.sankuai.xm.chatkit.panel;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.panel.entity.Plugin;

import java.util.List;

public abstract class PluginsController extends Controller implements PluginsPanel.OnPluginClickListener, PluginsPanel.OnPluginLongClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PluginsController(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "6fc82901a50ec79828772cacf5005155", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "6fc82901a50ec79828772cacf5005155", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Subclasses return the Plugin entries to show.
     */
    public abstract List<Plugin> getPluginList();
}
