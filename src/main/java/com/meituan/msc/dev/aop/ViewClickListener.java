/*
 * Stateless click listener shared as a single instance. Every click passes the view to
 * ContainerControllerAop.dismissLaunchDialog.
 */
package com.meituan.msc.dev.aop;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {
    public static final ViewClickListener INSTANCE = new ViewClickListener();

    public static View.OnClickListener getInstance() {
        return INSTANCE;
    }

    @Override
    public final void onClick(View v) {
        ContainerControllerAop.dismissLaunchDialog(v);
    }
}
