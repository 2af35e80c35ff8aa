// Stand-in for the Titans web container protocol (com.sankuai.titans.protocol, outside code not in the tree): written from the plugins' calls (not the original).
package com.sankuai.titans.protocol.context;

import android.app.Activity;

import com.sankuai.titans.protocol.utils.OnWebEventListener;

/** A web container as its lifecycle observers see it. */
public interface ITitansContainerContext {
    ITitansContext getTitansContext();

    Activity getActivity();

    void registerWebEventListener(OnWebEventListener listener);
}
