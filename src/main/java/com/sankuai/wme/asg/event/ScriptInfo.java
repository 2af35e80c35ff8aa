/*
 * Describes one script's settings; @Keep keeps the class and its field names intact through code
 * shrinking.
 */
package com.sankuai.wme.asg.event;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ScriptInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * priority, space and maxPlayCount are boxed Integers, so each can be null, unlike the
     * primitive onLine.
     */
    public Integer priority ;
    public Integer space;
    public Integer maxPlayCount;
    public String URL;  //脚本路径
    public boolean onLine;

    static {
        Paladin.record(2453032990389762735L);
    }
}
