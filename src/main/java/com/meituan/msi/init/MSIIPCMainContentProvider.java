/*
 * Main-process provider named in the URI that IpcInitializer registers; it reports whatever
 * process name IpcInitializer.initialize stored in IpcProcessConfig, so it depends on initialize
 * having run first.
 */
package com.meituan.msi.init;

import com.android.meituan.multiprocess.IPCBaseContentProvider;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.util.ipc.IpcProcessConfig;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 用于主发布端
 */
public class MSIIPCMainContentProvider extends IPCBaseContentProvider {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-3545405141574140475L);
  }

  @Override
  public String getProcessName() {
    return IpcProcessConfig.getProcessName();
  }
}
