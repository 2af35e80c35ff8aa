package com.sankuai.wme.env;

import android.app.Activity;

import com.sankuai.wme.host.HostHelper;

/**
 * Debug entry that lets a page (e.g. the login page) open the test environment chooser.
 */
public final class ViewStubEnvChooser {

    public final Activity activity;
    public final Class<?> fromPage;

    public ViewStubEnvChooser(Activity activity, Class<?> fromPage) {
        this.activity = activity;
        this.fromPage = fromPage;
    }

    public void showEnvChooser() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        HostHelper.getInstance().startSetHost(activity);
    }
}
