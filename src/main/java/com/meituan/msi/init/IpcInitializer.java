/*
 * Records the app's package name as the IPC process name and registers a callback that stores the
 * main-process ContentProvider URI under that package name. initialize is the only entry point,
 * and the volatile flag makes later calls return early. MSIIPCMainContentProvider later reads the
 * same process name back from IpcProcessConfig, so initialize has to run before that provider
 * answers.
 */
package com.meituan.msi.init;

import android.content.Context;

import com.android.meituan.multiprocess.ChangeAccountCallback;
import com.android.meituan.multiprocess.RemoteObjectRegistry;
import com.android.meituan.multiprocess.init.Callback2;
import com.android.meituan.multiprocess.init.TypeTransfer;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.util.ipc.IpcProcessConfig;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 注册 msi 跨进程服务对应的 ContentProvider 地址，只初始化一次
 */
public final class IpcInitializer {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-7775216125419985358L);
  }

  public static final String EMPTY_STRING = "";

  /**
   * Volatile so that a flag written by one thread is seen by other threads calling initialize.
   */
  public static volatile boolean initialized = false;

  public static void initialize(final Context context) {
    if (isInitialized()) {
      return;
    }

    final String packageName = context.getPackageName();
    // 初始化进程名
    IpcProcessConfig.setProcessName(EMPTY_STRING + packageName);

    ChangeAccountCallback.register(
        context,
        new Callback2() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public final void setLog(RemoteObjectRegistry remoteObjectRegistry) {
          }

          // The value is a content URI whose authority is the package name followed by
          // ".MSIIPCMainContentProvider", and the package name is its key.
          @Override
          public final void addService(RemoteObjectRegistry remoteObjectRegistry) {
            // 以包名为 key，登记主进程 ContentProvider 的地址
            remoteObjectRegistry.storeValue(
                EMPTY_STRING + packageName,
                String.format("content://%s.MSIIPCMainContentProvider", packageName));
          }

          @Override
          public final void addServiceManager(RemoteObjectRegistry remoteObjectRegistry) {
          }

          @Override
          public final void onAddTypeTransfer(TypeTransfer typeTransfer) {
          }
        });

    // Set only after register returns, so if register throws, the flag stays false and a later
    // call tries again.
    setInitialized(true);
  }

  private static boolean isInitialized() {
    return initialized;
  }

  private static void setInitialized(boolean value) {
    initialized = value;
  }
}
