// Stand-in for the Titans web container protocol (com.sankuai.titans.protocol, outside code not in the tree): written from the plugins' calls (not the original).
package com.sankuai.titans.protocol.lifecycle;

import com.sankuai.titans.protocol.context.ITitansContainerContext;

/** Container lifecycle observer that does nothing; subclasses override the events they need. */
public class ContainerLifeCycleAdapter implements IContainerLifeCycle {
    @Override
    public void onContainerCreated(ITitansContainerContext containerContext) {
    }

    @Override
    public void onContainerResume(ITitansContainerContext containerContext) {
    }

    @Override
    public void onContainerPause(ITitansContainerContext containerContext) {
    }

    @Override
    public void onContainerDestroy(ITitansContainerContext containerContext) {
    }
}
