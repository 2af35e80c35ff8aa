/*
 * Ties a send-panel plugin (name and icon, via the Plugin base) to an integer type and to a
 * factory that produces its AbstractPluginFragment. One constructor takes a prototype fragment and
 * builds a factory that makes a new instance of the prototype's class on each create() call and
 * copies in the prototype's arguments. The other constructor stores a factory supplied by the
 * caller. getNewPluginFragment simply calls the stored factory. PluginsManager keeps these objects
 * per channel, keyed by type, and wraps them in CompatPlugin.
 */
package com.sankuai.xm.ui.sendpanel.plugins;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.panel.entity.Plugin;
import com.sankuai.xm.monitor.statistics.ExceptionStatisticsContext;

import pnf.this_.object.does.not.Exist;

public class PluginDetail extends Plugin {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by both constructors. The built-in factory reads it on every getTag call, so type 101
     * gives the tag "101", and a later change to this field shows up in later tags.
     */
    public int mPluginType;
    /**
     * Set once in the constructor. It is the only source of fragments for getNewPluginFragment and
     * getFragmentFactory.
     */
    private PluginsInteractFragmentFactory mFragmentFactory;

    public PluginDetail(String name, int iconResId, final AbstractPluginFragment fragment, int pluginType) {
        super(name, iconResId);
        // If PatchProxy reports a redirect for this signature, the body runs through
        // accessDispatch and the constructor returns early, so neither field below is assigned on
        // that path.
        if (PatchProxy.isSupport(new Object[]{name, new Integer(iconResId), fragment, new Integer(pluginType)}, this, changeQuickRedirect, false, "dc8e74056a9e79a51486d0e985250046", 6917529027641081856L, new Class[]{String.class, Integer.TYPE, AbstractPluginFragment.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, new Integer(iconResId), fragment, new Integer(pluginType)}, this, changeQuickRedirect, false, "dc8e74056a9e79a51486d0e985250046", new Class[]{String.class, Integer.TYPE, AbstractPluginFragment.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        this.mPluginType = pluginType;
        // The anonymous factory captures the final prototype fragment, so each create() reads the
        // prototype's arguments at the moment of the call, not at construction time.
        this.mFragmentFactory = new PluginsInteractFragmentFactory() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public AbstractPluginFragment create() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "578e2f5af04b762f575e5e6818e65bdd", 6917529027641081856L, new Class[0], AbstractPluginFragment.class)) {
                    return (AbstractPluginFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "578e2f5af04b762f575e5e6818e65bdd", new Class[0], AbstractPluginFragment.class);
                }
                // Build a fresh fragment of the same class carrying the original arguments; fall back to the original on failure
                AbstractPluginFragment newFragment = fragment;
                try {
                    Bundle arguments = fragment.getArguments();
                    // newInstance needs an accessible no-arg constructor. If the class has none,
                    // an exception is thrown and caught below, and the prototype itself is
                    // returned in place of a new instance.
                    newFragment = (AbstractPluginFragment) fragment.getClass().newInstance();
                    // The same Bundle object returned by the prototype's getArguments is handed to
                    // the new fragment. If the prototype has no arguments, that value is null.
                    newFragment.setArguments(arguments);
                } catch (Exception e) {
                    // Any failure is reported under a fixed module label and location label. The
                    // method then returns the prototype fragment, so it still returns a fragment
                    // when creation fails.
                    ExceptionStatisticsContext.reportDaily("imkit", "PluginDetail::PluginDetail", e);
                }
                return newFragment;
            }

            @Override
            public String getTag() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1144c32b62007418fbcf03cfe0417fb", 6917529027641081856L, new Class[0], String.class)) {
                    return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1144c32b62007418fbcf03cfe0417fb", new Class[0], String.class);
                }
                // PluginDetail.this reaches the enclosing object's field at call time, not a copy
                // taken at construction.
                return String.valueOf(PluginDetail.this.mPluginType);
            }
        };
    }

    public PluginDetail(String name, int iconResId, PluginsInteractFragmentFactory pluginsInteractFragmentFactory, int pluginType) {
        super(name, iconResId);
        if (PatchProxy.isSupport(new Object[]{name, new Integer(iconResId), pluginsInteractFragmentFactory, new Integer(pluginType)}, this, changeQuickRedirect, false, "54b7f3f87d7efc5084ac38289e429c88", 6917529027641081856L, new Class[]{String.class, Integer.TYPE, PluginsInteractFragmentFactory.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name, new Integer(iconResId), pluginsInteractFragmentFactory, new Integer(pluginType)}, this, changeQuickRedirect, false, "54b7f3f87d7efc5084ac38289e429c88", new Class[]{String.class, Integer.TYPE, PluginsInteractFragmentFactory.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // The caller's factory is kept as given. What create() and getTag() return then depends
        // entirely on that object.
        this.mFragmentFactory = pluginsInteractFragmentFactory;
        this.mPluginType = pluginType;
    }

    public AbstractPluginFragment getNewPluginFragment() {
        Exist.b(Exist.a() ? 1 : 0);
        // Without a patch redirect, this delegates to the factory's create(). With the
        // prototype-based factory, each call yields a new fragment unless reflection fails.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7bba0eafe09a7241f30dc5f510a34fee", 6917529027641081856L, new Class[0], AbstractPluginFragment.class) ? (AbstractPluginFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7bba0eafe09a7241f30dc5f510a34fee", new Class[0], AbstractPluginFragment.class) : this.mFragmentFactory.create();
    }

    public PluginsInteractFragmentFactory getFragmentFactory() {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns the stored factory object itself, the same one getNewPluginFragment uses.
        return this.mFragmentFactory;
    }
}
