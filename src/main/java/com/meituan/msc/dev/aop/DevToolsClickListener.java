/*
 * Click listener bound to one message dialog. Each click passes the dialog and the clicked view to
 * ContainerControllerAop.dismissDialog.
 */
package com.meituan.msc.dev.aop;

import android.view.View;

import com.meituan.msc.dev.devtools.ui.MessageDialog;

public final class DevToolsClickListener implements View.OnClickListener {
    public final MessageDialog panel;

    private DevToolsClickListener(MessageDialog panel) {
        this.panel = panel;
    }

    /**
     * Returns a new listener on every call; the dialog reference is held for as long as the
     * listener lives.
     */
    public static View.OnClickListener create(MessageDialog panel) {
        return new DevToolsClickListener(panel);
    }

    @Override
    public final void onClick(View v) {
        ContainerControllerAop.dismissDialog(panel, v);
    }
}
