/*
 * Adapts UniFFiRecceOfflinePlugin.ABTestListener so that each bean change calls the static
 * UniFFiRecceOfflinePlugin.updateOfflineState with the plugin, context and preset list fixed at
 * creation.
 */
package com.meituan.android.mtb.offline;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class PresetsPluginCallback implements UniFFiRecceOfflinePlugin.ABTestListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final UniFFiRecceOfflinePlugin plugin;
  public final Context context;
  /**
   * A raw List that is passed through unchanged to updateOfflineState; its element type is not
   * checked here.
   */
  public final List presets;

  private PresetsPluginCallback(UniFFiRecceOfflinePlugin plugin, Context context, List presets) {
    this.plugin = plugin;
    this.context = context;
    this.presets = presets;
  }

  public static UniFFiRecceOfflinePlugin.ABTestListener create(UniFFiRecceOfflinePlugin plugin, Context context, List presets) {
    return new PresetsPluginCallback(plugin, context, presets);
  }

  @Override
  public void onBeanChanged(UniFFiRecceOfflinePlugin.RecceOfflineABTestBean bean) {
    Object[] args = {bean};
    // When PatchProxy.isSupport reports a redirect, PatchProxy.accessDispatch runs instead and
    // updateOfflineState is not called.
    if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ce9dc24be1578aeb9d6abd35d972656b",
            4611686018427387904L)) {
      PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ce9dc24be1578aeb9d6abd35d972656b");
      return;
    }
    UniFFiRecceOfflinePlugin.updateOfflineState(plugin, context, presets, bean);
  }
}
