/*
 * Handles the confirm button of the env-mismatch dialog. It applies the IDE's Pike env through
 * DebuggerManager.setPikeEnv, then retries startDebug for the same container, which runs the
 * session, env and expiry checks again.
 */
package com.meituan.msc.dev.devtools.debugger;

import android.view.View;

import com.meituan.msc.modules.container.ContainerController;
import com.meituan.robust.ChangeQuickRedirect;

public final class EnvMismatchListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String pikeEnv;
    private final ContainerController container;

    public EnvMismatchListener(String str, ContainerController containerController) {
        this.pikeEnv = str;
        this.container = containerController;
    }

    @Override
    public final void onClick(View view) {
        DebuggerManager.setPikeEnv(this.pikeEnv);
        DebuggerManager.startDebug(this.container);
    }
}
