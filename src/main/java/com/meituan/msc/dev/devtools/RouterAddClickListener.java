/*
 * Click listener bound to one MSCMMPRouterActivity; each click calls the static
 * MSCMMPRouterActivity.showAddRouterDialog with that activity and the clicked view. Because the
 * constructor is private, instances come only from create.
 */
package com.meituan.msc.dev.devtools;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class RouterAddClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCMMPRouterActivity activity;

    private RouterAddClickListener(MSCMMPRouterActivity mSCMMPRouterActivity) {
        this.activity = mSCMMPRouterActivity;
    }

    public static View.OnClickListener create(MSCMMPRouterActivity mSCMMPRouterActivity) {
        return new RouterAddClickListener(mSCMMPRouterActivity);
    }

    @Override
    public final void onClick(View view) {
        MSCMMPRouterActivity.showAddRouterDialog(this.activity, view);
    }
}
