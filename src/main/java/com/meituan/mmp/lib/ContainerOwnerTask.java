/*
 * Defers ContainerController$4.runOnServiceReady for one owner. The create method captures the
 * owner, and run forwards it when the scheduler executes the task, not when the task is built.
 */
package com.meituan.mmp.lib;

import com.meituan.robust.ChangeQuickRedirect;

public final class ContainerOwnerTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ContainerController$4 owner;
   
    private ContainerOwnerTask(ContainerController$4 owner) {
      this.owner = owner;
    }
    
    public static Runnable create(ContainerController$4 owner) {
      return new ContainerOwnerTask(owner);
    }
    
    @Override
    public final void run() {
    	ContainerController$4.runOnServiceReady(this.owner);
    }
}
