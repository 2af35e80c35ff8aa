/*
 * Serves a list of plugins, given at construction, to the PluginsController base and forwards
 * plain clicks to an optional Callback by index. Long clicks are never consumed, since
 * onPluginLongClicked always returns false. The list is kept by reference, so changes the caller
 * makes to it show through getPluginList and getPlugin.
 */
package com.sankuai.xm.chatkit.panel.controller;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.panel.PluginsController;
import com.sankuai.xm.chatkit.panel.entity.Plugin;

import java.util.List;

public class DefaultPluginsController extends PluginsController {
	public static ChangeQuickRedirect changeQuickRedirect;

    public DefaultPluginsController(Context context, List<Plugin> plugins) {
		super(context);
        if (PatchProxy.isSupport(new Object[]{context, plugins}, this, changeQuickRedirect, false, "80c50b99767bc5d1b2b22d0665ff01f0", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, plugins}, this, changeQuickRedirect, false, "80c50b99767bc5d1b2b22d0665ff01f0", new Class[]{Context.class, List.class}, Void.TYPE);
		} else {
			mPluginList = plugins;
		}
	}

	/**
	 * Receives the clicked position, which getPlugin on the same controller turns back into a
	 * Plugin.
	 */
	public interface Callback {
		void onPluginClicked(DefaultPluginsController controller, int index);
	}

	private List<Plugin> mPluginList;
	private Callback mCallback;

	public DefaultPluginsController setCallback(Callback callback) {
		mCallback = callback;
		return this;
	}

	/**
	 * Indexes straight into the list; an index outside 0 to size minus 1 throws
	 * IndexOutOfBoundsException from List.get.
	 */
	public Plugin getPlugin(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "cc02c8741b87fe24117122fd2947c283", 6917529027641081856L, new Class[]{Integer.TYPE}, Plugin.class)) {
            return (Plugin) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "cc02c8741b87fe24117122fd2947c283", new Class[]{Integer.TYPE}, Plugin.class);
        }
		return mPluginList.get(index);
	}

	@Override
	public List<Plugin> getPluginList() {
		return mPluginList;
	}

	/**
	 * Returning false leaves the long click unconsumed.
	 */
	@Override
	public boolean onPluginLongClicked(int index) {
		return false;
	}

	@Override
	public void onPluginClicked(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "e87d739311acdad8ef61a897f8164ed2", 6917529027641081856L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, "e87d739311acdad8ef61a897f8164ed2", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
		// The index is passed through untouched, and with no callback the click is ignored.
		if (mCallback != null) {
			mCallback.onPluginClicked(this, index);
		}
	}

}
