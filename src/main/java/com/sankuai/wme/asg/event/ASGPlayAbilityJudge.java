/*
 * Decides whether a script may play and whether one script may replace another, using per-script
 * maps set through setScriptInfo. Until those maps are set, both checks allow everything.
 */
package com.sankuai.wme.asg.event;

import com.sankuai.wme.asg.monitor.SmartGuideSDK;
import com.sankuai.wme.asg.util.AsgUtil;
import com.sankuai.wme.asg.util.SLog;

import java.util.Map;

public class ASGPlayAbilityJudge {
  public Map<String, ScriptInfo> scriptInfos;
  public Map<String, Priority> priorityMap;

  /**
   * 根据剧本配置判断能否播放
   */
  public boolean canPlay(String script) {
    if (scriptInfos == null) {
      return true;
    }
    ScriptInfo info = scriptInfos.get(script);
    if (info == null) {
      return true;
    }

    //线上情况
    if (!info.onLine) {
      return false;
    }
    //时间间隔
    double interval = info.space != null ? info.space.intValue() : 1.0f;
    //最大播放次数
    long maxPlayCount = info.maxPlayCount != null ? info.maxPlayCount.intValue() : -1;

    return
        AsgUtil.canPlay(SmartGuideSDK.getInstance().getApp(), script, interval, maxPlayCount, "");
  }

  //剧本优先级 数值越大优先级越高
  public boolean priorityCheck(String currentScript, String targetScript) {

    if (priorityMap == null) {
      return true;
    }
    Priority currentPri = priorityMap.get(currentScript);
    Priority target = priorityMap.get(targetScript);
    // A missing priority counts as 1, and ties favour the target. For example, current 3 and
    // target 1 gives false, while 2 and 2 gives true.
    int currentLevel = currentPri == null ? 1 : currentPri.priority;
    int targetLevel = target == null ? 1 : target.priority;
    SLog.e(currentScript + currentLevel + targetScript + targetLevel);
    return (targetLevel >= currentLevel) ? true : false;
  }

  public void setScriptInfo(Map<String, ScriptInfo> scriptInfos, Map<String, Priority> priorityMap) {
    this.scriptInfos = scriptInfos;
    this.priorityMap = priorityMap;
  }
}
