/*
 * Plugs into the Titans container as a plugin whose only contribution is a web page lifecycle:
 * each call to getWebPageLifeCycle builds a new SharkPageLifeCycle, while the container lifecycle
 * and debug item are null and the ready callback does nothing.
 */
package com.sankuai.titans.proxy.shark;

import android.app.Activity;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.titans.protocol.context.ITitansContext;
import com.sankuai.titans.protocol.lifecycle.IContainerLifeCycle;
import com.sankuai.titans.protocol.lifecycle.ITitansPlugin;
import com.sankuai.titans.protocol.lifecycle.IWebPageLifeCycle;
import com.sankuai.titans.protocol.lifecycle.annotation.TitansPlugin;

@TitansPlugin(name = "SharkPlugin", version = "21.0.1", events = {})
public class SharkPlugin implements ITitansPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8733575658551073867L);
    }

    @Override
    public void onTitansReady(ITitansContext iTitansContext) {
        // not used
    }

    @Override
    public IWebPageLifeCycle getWebPageLifeCycle() {
        // Creates a fresh instance on every call, so the returned lifecycle objects share no state
        // with each other.
        return new SharkPageLifeCycle();
    }

    @Override
    public IContainerLifeCycle getContainerLifeCycle() {
        return null;
    }

    @Override
    public View getDebugItem(Activity activity) {
        return null;
    }
}
