// Stand-in for the Titans web container protocol (com.sankuai.titans.protocol, outside code not in the tree): written from the plugins' calls (not the original).
package com.sankuai.titans.protocol.lifecycle;

import com.sankuai.titans.protocol.context.ITitansContainerContext;

/** Observer of a web container's lifecycle. */
public interface IContainerLifeCycle {
    void onContainerCreated(ITitansContainerContext containerContext);

    void onContainerResume(ITitansContainerContext containerContext);

    void onContainerPause(ITitansContainerContext containerContext);

    void onContainerDestroy(ITitansContainerContext containerContext);
}
