/*
 * Holds a lazily created singleton that registers remote Horn configuration listeners and routes
 * ProtocolMessage objects into IM send and insert calls. init stores the application context in
 * RollbackSwitch before its Horn registration, because the switch key is chosen from the host
 * package name. The four message methods ignore a null message. Otherwise they call buildMessage,
 * which may rewrite the payload, and then pass the result to IMKit for sending or local storage,
 * or to IMUIManager for display. getInstance and each message method first ask PatchProxy and,
 * when it reports a replacement, dispatch there instead of running their own body.
 */
package com.meituan.android.ptcommonim.protocol;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.ptcommonim.msc.MscPopupSwitch;
import com.meituan.android.ptcommonim.pageadapter.message.mach.HornConfigCallback;
import com.meituan.android.ptcommonim.pageadapter.message.mach.MachCardConfig;
import com.meituan.android.ptcommonim.protocol.rollback.RollbackHornCallback;
import com.meituan.android.ptcommonim.protocol.rollback.RollbackSwitch;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.ui.IMKit;

public final class ProtocolManager {

  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(3361068340708362514L);
  }

  /**
   * Volatile so the double-checked locking in getInstance publishes a fully constructed instance
   * to other threads.
   */
  public volatile static ProtocolManager instance = null;

  private static ProtocolManager getInstance() {
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    // When PatchProxy reports a replacement, its result is returned and the lazy creation below
    // never runs.
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
        "d3684fb98bc233b431d263a8b02d90ae", 4611686018427387904L)) {
      return (ProtocolManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
          "d3684fb98bc233b431d263a8b02d90ae");
    }
    // The unsynchronized check avoids locking once the instance exists. The second check inside
    // the lock stops two threads that both saw null from creating two instances.
    if (instance == null) {
      synchronized (ProtocolManager.class) {
        if (instance == null) {
          instance = new ProtocolManager();
        }
      }
    }
    return instance;
  }

  private void init(Context context) {
    RollbackSwitch rollbackSwitch = RollbackSwitch.getInstance();
    // Must be set before the package lookup below reads it, and it holds the application context
    // rather than the caller's context in a static field.
    RollbackSwitch.context = context.getApplicationContext();
    Object[] objArr = new Object[0];
    ChangeQuickRedirect changeQuickRedirect2 = RollbackSwitch.changeQuickRedirect;
    // Checked against RollbackSwitch's own redirect, so a replacement registered there takes over
    // the whole key choice and registration step.
    if (PatchProxy.isSupport(objArr, rollbackSwitch, changeQuickRedirect2, false,
        "031f99e03f390e7cf055ee2057481c38", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, rollbackSwitch, changeQuickRedirect2, false,
          "031f99e03f390e7cf055ee2057481c38");
    } else {
      // The Horn switch key depends on the host app
      String packageName = RollbackSwitch.context.getPackageName();
      String hornKey = null;
      // Only two package names map to a switch key. For any other host, hornKey stays null and no
      // rollback listener is registered.
      if ("com.sankuai.meituan".equals(packageName)) {
        hornKey = "ptim_switch_group";
      } else if ("com.sankuai.meituan.mtmall".equals(packageName)) {
        hornKey = "ptim_switch_mtmall-C";
      }
      // isEmpty is true for null as well, so this test covers the unmatched-host case.
      if (!TextUtils.isEmpty(hornKey)) {
        Horn.register(hornKey, RollbackHornCallback.of(rollbackSwitch));
      }
    }
    MachCardConfig machCardConfig = MachCardConfig.getInstance();
    Object[] objArr2 = new Object[0];
    ChangeQuickRedirect changeQuickRedirect3 = MachCardConfig.changeQuickRedirect;
    if (PatchProxy.isSupport(objArr2, machCardConfig, changeQuickRedirect3, false,
        "ae4f27d2b9c5b4ea447d4f4d8d0ebdff", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr2, machCardConfig, changeQuickRedirect3, false,
          "ae4f27d2b9c5b4ea447d4f4d8d0ebdff");
    } else {
      // Updates under this Horn key are delivered to the MachCardConfig singleton through the
      // callback.
      Horn.register("pt_im_mach_card_config", HornConfigCallback.create(machCardConfig));
    }
    // Runs after the two registrations above, whichever way their PatchProxy checks went.
    MscPopupSwitch.registerHornListener();
  }

  private void sendSimpleMessage(ProtocolMessage protocolMessage, boolean z) {
    // The boolean is boxed as a byte, 1 or 0, in the argument array given to PatchProxy.
    Object[] objArr = {protocolMessage, (byte) (z ? 1 : 0)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
        "b8b9028b4bbe55a828d888300eaeac9b", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
          "b8b9028b4bbe55a828d888300eaeac9b");
    } else if (protocolMessage != null) {
      // buildMessage may add platform data to the payload before IMKit sends it; z is passed
      // through unchanged.
      IMMessage buildMessage = protocolMessage.buildMessage();
      IMKit.getInstance().sendSimpleMessage(buildMessage, z);
    }
  }

  private void sendMessageToUi(ProtocolMessage protocolMessage, boolean z) {
    Object[] objArr = {protocolMessage, (byte) (z ? 1 : 0)};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
        "14edffa8bd2d67c5f20b821cd430ef10", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
          "14edffa8bd2d67c5f20b821cd430ef10");
    } else if (protocolMessage != null) {
      // Same build step as sendSimpleMessage, but sent through the UI manager instead of IMKit.
      IMUIManager.getInstance().sendMessage(protocolMessage.buildMessage(), z);
    }
  }

  /**
   * operationCallback is forwarded unchanged to IMKit and is never invoked when protocolMessage is
   * null.
   */
  private void insertLocalMessage(ProtocolMessage protocolMessage, boolean z,
      IMClient.OperationCallback<Integer> operationCallback) {
    Object[] objArr = {protocolMessage, (byte) (z ? 1 : 0), operationCallback};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
        "6046c2e67894b1b3fddc361fdaacff6e", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
          "6046c2e67894b1b3fddc361fdaacff6e");
    } else if (protocolMessage != null) {
      IMKit.getInstance()
          .insertLocalMessage(protocolMessage.buildMessage(), z, operationCallback);
    }
  }

  private void insertMessageOnUi(ProtocolMessage protocolMessage) {
    Object[] objArr = {protocolMessage};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
        "1d89880a2a9ea67dcda3b1c62c669f8e", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
          "1d89880a2a9ea67dcda3b1c62c669f8e");
    } else if (protocolMessage != null) {
      // Only displays the built message in the UI; no flag or callback is involved.
      IMUIManager.getInstance().insertMessageOnUI(protocolMessage.buildMessage());
    }
  }
}
