/*
 * Defers a call to ContainerController$4.runOnAllPackagePrepared by capturing the owner and a raw
 * List until run.
 */
package com.meituan.mmp.lib;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public final class ContainerListTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ContainerController$4 owner;
	public final List list;
	
    private ContainerListTask(ContainerController$4 owner, List list) {
      this.owner = owner;
      // The list reference is stored as passed, with no copy here, so changes the caller makes
      // before the task runs are seen by runOnAllPackagePrepared.
      this.list = list;
    }
    
    public static Runnable create(ContainerController$4 owner, List list) {
      return new ContainerListTask(owner, list);
    }
    
    @Override
    public final void run() {
    	ContainerController$4.runOnAllPackagePrepared(this.owner, this.list);
    }
}
