// Stand-in for the Titans web container protocol (com.sankuai.titans.protocol, outside code not in the tree): written from the plugins' calls (not the original).
package com.sankuai.titans.protocol.lifecycle;

import android.app.Activity;
import android.view.View;

import com.sankuai.titans.protocol.context.ITitansContext;

/**
 * A plugin of the Titans web container: told when Titans is ready, and hands the container its
 * container and web page lifecycle observers (either may be null) and an optional debug view.
 */
public interface ITitansPlugin {
    void onTitansReady(ITitansContext titansContext);

    IContainerLifeCycle getContainerLifeCycle();

    IWebPageLifeCycle getWebPageLifeCycle();

    View getDebugItem(Activity activity);
}
