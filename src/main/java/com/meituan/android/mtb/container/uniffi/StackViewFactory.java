/*
 * Creates a stack view that fills its parent, then renders into it the stack handle taken from the
 * config. The view gets its layout parameters before rendering, and a config holding any other
 * handle type fails at the cast.
 */
package com.meituan.android.mtb.container.uniffi;

import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.mtb.container.activity.ActivityHost;
import com.meituan.android.paladin.Paladin;

import uniffi.mtb_container_recce_core.ObjectHandle;

public class StackViewFactory implements ViewFactory {
    static {
        Paladin.record(4502029992726125804L);
    }

    @Override
    public final View createView(ActivityHost host, ConfigHolder config) {
        MTBContainerStackView stackView = new MTBContainerStackView(host.getActivity());
        // The size matches the parent in both directions.
        stackView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The cast throws ClassCastException for any variant other than ObjectHandle.StackViewHandle.
        ObjectHandle.StackViewHandle handle = (ObjectHandle.StackViewHandle) config.config;
        stackView.render(host, handle.handle);
        return stackView;
    }
}
