/*
 * Holds the smart-guide configuration as public fields: feature switches, retry count and spacing,
 * density scales, web text-matching scripts and per-key script and priority maps. It also carries
 * success codes, URL filtering settings and preload entries. @Keep keeps this class and the nested
 * Script and PreloadScript, with their field names, through code shrinking. toString is the only
 * method.
 */
package com.sankuai.wme.asg.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.asg.event.Priority;
import com.sankuai.wme.asg.event.ScriptInfo;

import java.util.List;
import java.util.Map;

@Keep
public class ASGSmartConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean smartEnable;
    public boolean dialogInterrupt;
    public boolean flutterDialogInterrupt;
    public boolean aiEnable;


    /**
     * Primitive fields read 0 or false when never set, so a missing maxTryCount looks the same as
     * an explicit zero.
     */
    public int maxTryCount;
    public int trySpaceTime;
    public float noDrawCoverPercent;

    /**
     * Boxed Float, so either scale can be null when absent, unlike the primitive
     * noDrawCoverPercent.
     */
    public Float templateDensityScale;
    public Float srcDensityScale;

    public String matchWebTextJs;
    public String matchWebTextReferJs;

    public List<Script> scriptItem;
    /**
     * Both maps are keyed by strings, and no key format is checked here.
     */
    public Map<String, ScriptInfo> scriptInfos;
    public Map<String, Priority> priorityInfos;
    public List<Integer> successCode;
    public boolean filter;
    public List<String> filterURLBlackList;     //过滤网页黑名单
    public boolean parseURLFormFlutterContiner;    //是否从flutter容器解析当前打开的网页。
    public List<PreloadScript> preloadScripts;
    public int noResponseTimeout;

    static {
        Paladin.record(7535796038086667999L);
    }

    /**
     * The summary labels aiEnable as screenEnable. Apart from scriptItem, it leaves out the
     * numeric, map, list and filter fields.
     */
    @Override
    public String toString() {
        return "ASGSmartConfig{" +
                "smartEnable=" + smartEnable +
                ", dialogInterrupt=" + dialogInterrupt +
                ", flutterDialogInterrupt=" + flutterDialogInterrupt +
                ", screenEnable=" + aiEnable +
                ", matchWebTextJs='" + matchWebTextJs + '\'' +
                ", matchWebTextReferJs='" + matchWebTextReferJs + '\'' +
                ", scriptItem=" + scriptItem +
                '}';
    }

    @Keep
    public static class Script {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int scriptType;
        public String scriptContent;
    }

    /**
     * Preload settings for one guide id: a delay plus flags for all images, the first image and
     * video.
     */
    @Keep
    public static class PreloadScript {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String asgId;
        public int delay;
        public boolean allImagePreload;
        public boolean firstImagePreload;
        public boolean videoPreload;
    }
}
