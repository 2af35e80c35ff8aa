/*
 * Fills in the launch settings inherited from BaseLaunchConfig: mode, viewId and callback. obtain
 * gives a fresh builder. reset puts it back to mode 0 with no view and no callback. bindTarget and
 * bindTargetAlt record a view's id and an optional Integer callback under mode 1 or 2. Every
 * setter returns this, so calls can be chained. obtain and both bind methods first let an
 * installed Robust patch handle the call.
 */
package com.meituan.android.yoda;

import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.yoda.config.launch.base.BaseLaunchConfig;
import com.meituan.android.yoda.interfaces.Callback;
import com.meituan.android.yoda.util.ViewUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LaunchConfigBuilder extends BaseLaunchConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7729214879485194189L);
    }

    public static LaunchConfigBuilder obtain() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = LaunchConfigBuilder.changeQuickRedirect;
        // Robust hotfix: run the patched implementation when one is installed
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "5531c8472459e7740fea6868624f01b4", 4611686018427387904L)) {
            return (LaunchConfigBuilder) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "5531c8472459e7740fea6868624f01b4");
        }
        LaunchConfigBuilder launchConfigBuilder = new LaunchConfigBuilder();
        return launchConfigBuilder;
    }

    private LaunchConfigBuilder reset() {
        this.mode = 0;
        // -1 marks that no view is bound.
        this.viewId = -1;
        this.callback = null;
        return this;
    }

    private LaunchConfigBuilder bindTarget(View view, @Nullable Callback<Integer> fVar) {
        Object[] objArr = new Object[]{view, fVar};
        ChangeQuickRedirect changeQuickRedirect = LaunchConfigBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "819f9051107eb79f07ab217466628d39", 4611686018427387904L)) {
            return (LaunchConfigBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "819f9051107eb79f07ab217466628d39");
        }
        this.mode = 1;
        // Only the id is read and stored after checkView, so the builder keeps no reference to the
        // View itself.
        ViewUtil.checkView(view);
        this.viewId = view.getId();
        this.callback = fVar;
        return this;
    }

    private LaunchConfigBuilder bindTargetAlt(View view, @Nullable Callback<Integer> fVar) {
        Object[] objArr = new Object[]{view, fVar};
        ChangeQuickRedirect changeQuickRedirect = LaunchConfigBuilder.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3a9fba8f3e69217f4272e5cca2cbc0ed", 4611686018427387904L)) {
            return (LaunchConfigBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3a9fba8f3e69217f4272e5cca2cbc0ed");
        }
        // Same steps as bindTarget; only mode 2 differs, so code that reads mode can tell the two
        // bindings apart.
        this.mode = 2;
        ViewUtil.checkView(view);
        this.viewId = view.getId();
        this.callback = fVar;
        return this;
    }

    private void clearCallback() {
        // Drops only the callback and leaves mode and viewId set, unlike reset, which clears all
        // three.
        this.callback = null;
    }
}
