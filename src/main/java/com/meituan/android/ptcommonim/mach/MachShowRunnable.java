/*
 * Captures a page loader, Mach instance, Activity and view group at construction and, when run,
 * passes them unchanged to MachPageLoader.showMach.
 */
package com.meituan.android.ptcommonim.mach;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.widget.MachViewGroup;

public final class MachShowRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final MachPageLoader loader;

    public final Mach mach;

    public final Activity activity;

    public final MachViewGroup viewGroup;

    private MachShowRunnable(MachPageLoader loader,
                             Mach mach,
                             Activity activity,
                             MachViewGroup viewGroup) {
        this.loader = loader;
        this.mach = mach;
        this.activity = activity;
        this.viewGroup = viewGroup;
    }

    /**
     * create hides the private constructor and returns the object typed only as Runnable.
     */
    public static Runnable create(MachPageLoader loader, Mach mach, Activity activity, MachViewGroup viewGroup) {
        return new MachShowRunnable(loader, mach, activity, viewGroup);
    }

    @Override
    public final void run() {
        // No patch check or try/catch wraps this call, so any exception from showMach reaches
        // whatever executes the runnable.
        MachPageLoader.showMach(loader, mach, activity, viewGroup);
    }
}
