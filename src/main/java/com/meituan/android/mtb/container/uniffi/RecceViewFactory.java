/*
 * Casts the config's payload to a root-view handle, binds the Recce root it holds to a new root
 * view on the host's activity, and returns that view.
 */
package com.meituan.android.mtb.container.uniffi;

import android.view.View;

import com.meituan.android.mtb.container.activity.ActivityHost;
import com.meituan.android.paladin.Paladin;

import uniffi.mtb_container_recce_core.RecceRootView2;
import uniffi.mtb_container_recce_core.ObjectHandle;

public class RecceViewFactory implements ViewFactory {
    static {
        Paladin.record(8734674699600417529L);
    }

    @Override
    public final View createView(ActivityHost host, ConfigHolder config) {
        RecceRootView2 recceRoot = ((ObjectHandle.RootViewHandle) config.config).handle;
        MTBContainerRecceRootView rootView = new MTBContainerRecceRootView(host.getActivity());
        rootView.bind(host, recceRoot);
        return rootView;
    }
}
