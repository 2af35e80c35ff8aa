/*
 * Receives remote configuration updates and passes the payload to HornConfigManager.parseConfig.
 * It ignores updates flagged as disabled, and it reports parse exceptions through
 * LinkerErrorReporter instead of throwing them.
 */
package com.meituan.android.raptor.linker;

import android.util.Log;

import com.meituan.android.common.horn.HornCallback;
import com.meituan.robust.ChangeQuickRedirect;

public final class ConfigCallback implements HornCallback {
  public static ChangeQuickRedirect changeQuickRedirect;
  private final HornConfigManager manager;

  public ConfigCallback(HornConfigManager manager) {
    this.manager = manager;
  }

  @Override
  public final void onChanged(boolean enable, String result) {
    Log.d(HornConfigManager.TAG, "onChanged - enable: " + enable + ", result: " + result);
    // A disabled update leaves the manager's current config unchanged.
    if (!enable) {
      return;
    }

    try {
      manager.parseConfig(result);
    } catch (Exception e) {
      LinkerErrorReporter.reportError("horn_config_err", e.getMessage());
    }
  }
}
