/*
 * Builds the loading view for a container config by casting its payload to a loading-view handle
 * and binding that handle, with the host, to a new view on the host's activity.
 */
package com.meituan.android.mtb.container.uniffi;

import android.view.View;

import com.meituan.android.mtb.container.activity.ActivityHost;
import com.meituan.android.paladin.Paladin;

import uniffi.mtb_container_recce_core.ObjectHandle;

public class LoadingViewFactory implements ViewFactory {
    static {
        Paladin.record(-813390523141719082L);
    }

    @Override
    public final View createView(ActivityHost host, ConfigHolder config) {
        MTBContainerLoadingView loadingView = new MTBContainerLoadingView(host.getActivity());
        // Any other handle variant in the config throws ClassCastException here.
        ObjectHandle.LoadingViewHandle handle = (ObjectHandle.LoadingViewHandle) config.config;
        loadingView.bind(host, handle.handle);
        return loadingView;
    }
}
