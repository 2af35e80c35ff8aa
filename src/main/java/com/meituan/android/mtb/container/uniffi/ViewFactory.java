/*
 * Builds an Android view for a host from a container config.
 */
package com.meituan.android.mtb.container.uniffi;

import android.view.View;

import com.meituan.android.mtb.container.activity.ActivityHost;

public interface ViewFactory {
    View createView(ActivityHost host, ConfigHolder config);
}
