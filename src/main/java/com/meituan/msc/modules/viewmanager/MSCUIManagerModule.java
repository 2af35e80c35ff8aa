package com.meituan.msc.modules.viewmanager;

import com.meituan.msc.jse.bridge.IRuntimeDelegate;
import com.meituan.msc.modules.manager.ModuleBase;
import com.meituan.msc.modules.manager.ModuleName;
import com.meituan.msc.uimanager.UIManagerModule;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * A page's "UIManager" module: the view commands of the page's JS go to its UIManagerModule, and
 * what they do is told to the page's renderer (runtimeDelegate).
 */
@ModuleName(name = "UIManager")
public class MSCUIManagerModule extends ModuleBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final UIManagerModule uiManager;
    public final IRuntimeDelegate runtimeDelegate;

    public MSCUIManagerModule(UIManagerModule uiManager, IRuntimeDelegate runtimeDelegate) {
        this.uiManager = uiManager;
        this.runtimeDelegate = runtimeDelegate;
    }
}
