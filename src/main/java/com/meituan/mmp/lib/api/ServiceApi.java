/*
 * Base for APIs not bound to an activity: isActivityApi returns false, and onCreate,
 * onActivityResult and onDestroy are final no-ops that subclasses cannot override, while onResume
 * and onPause stay as empty hooks they may override. The private helpers only read the inherited
 * activity and containerController fields, either of which may be null.
 */
package com.meituan.mmp.lib.api;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.meituan.mmp.lib.ContainerController;
import com.meituan.mmp.main.IApiCallback;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class ServiceApi extends InternalApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isActivityApi() {
        return false;
    }

    /**
     * {@inheritDoc}
     *
     * <p>for {@link ServiceApi}, this is no-op
     */
    @Override
    public final void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * {@inheritDoc}
     *
     * <p>for {@link ServiceApi}, this is no-op
     */
    @Override
    public final void onActivityResult(final int requestCode, final Intent intent, final IApiCallback iApiCallback) {
    }

    /**
     * {@inheritDoc}
     * <p>
     * for {@link ServiceApi}, this is no-op
     */
    @Override
    public final void onDestroy() {
    }

    //<editor-fold desc="Helper">
    @Nullable
    private Activity getActivity() {
        return activity;
    }

    @Nullable
    private ContainerController getController() {
        // Returns the same field as getContainerController below.
        return containerController;
    }

    @Nullable
    private ContainerController getContainerController() {
        return containerController;
    }
    //</editor-fold>
}
