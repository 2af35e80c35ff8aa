/*
 * Registers a Titans web container plugin whose only active hook is the web page lifecycle. Each
 * getWebPageLifeCycle call creates a new PrenetworkWebPageLifeCycle, which handles prefetch and
 * request interception. The container lifecycle and debug item are null, onTitansReady does
 * nothing, and the annotation subscribes to no events.
 */
package com.dianping.prenetwork.web;

import android.app.Activity;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.titans.protocol.context.ITitansContext;
import com.sankuai.titans.protocol.lifecycle.IContainerLifeCycle;
import com.sankuai.titans.protocol.lifecycle.ITitansPlugin;
import com.sankuai.titans.protocol.lifecycle.IWebPageLifeCycle;
import com.sankuai.titans.protocol.lifecycle.annotation.TitansPlugin;

@TitansPlugin(name = "PrenetworkPlugin", version = "", events = {})
public class PrenetworkPlugin implements ITitansPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4988689675523222919L);
    }

    @Override
    public void onTitansReady(ITitansContext titansContext) {

    }

    @Override
    public IContainerLifeCycle getContainerLifeCycle() {
        return null;
    }

    @Override
    public IWebPageLifeCycle getWebPageLifeCycle() {
        return new PrenetworkWebPageLifeCycle();
    }

    @Override
    public View getDebugItem(Activity activity) {
        return null;
    }
}
