/*
 * Decides whether a guide script may play, using per-script settings held in a map that
 * setScriptInfo replaces. A missing map or an unknown id allows play, and an offline script blocks
 * it. An online script defers to AsgUtil.canPlay with its space value and play cap.
 */
package com.sankuai.wme.asg.event;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.asg.monitor.SmartGuideSDK;
import com.sankuai.wme.asg.util.AsgUtil;

import java.util.Map;

public class Offline {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    b.a("26f12a9a09f146dfec65db288cfaa1f1");
  }

  public Map<String, ScriptInfo> scriptInfos;

  public boolean canPlay(String scriptId) {
    Object[] objArr = {scriptId};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    // Hotfix patch dispatch
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8b1ae426f0daeba1c9899f5220951ffa", 4611686018427387904L)) {
      return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8b1ae426f0daeba1c9899f5220951ffa");
    }
    if (scriptInfos == null) {
      return true;
    }
    ScriptInfo scriptInfo = scriptInfos.get(scriptId);
    if (scriptInfo != null) {
      if (scriptInfo.onLine) {
        // A null space defaults to 1.0 and a null maxPlayCount to -1. For example, space null with
        // maxPlayCount 3 passes 1.0 and 3 on to AsgUtil.canPlay.
        double space = scriptInfo.space != null ? scriptInfo.space.intValue() : 1.0;
        long maxPlayCount = scriptInfo.maxPlayCount != null ? scriptInfo.maxPlayCount.intValue() : -1L;
        return AsgUtil.canPlay(SmartGuideSDK.getInstance().getApp(), scriptId, space, maxPlayCount, "");
      } else {
        return false;
      }
    }
    return true;
  }

  /**
   * Stores the given map reference as is. Passing null makes canPlay allow every script.
   */
  public void setScriptInfo(Map<String, ScriptInfo> scriptInfo) {
    scriptInfos = scriptInfo;
  }
}
