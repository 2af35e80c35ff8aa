/*
 * A plain holder of boolean switches, all false until set; @Keep preserves the class and its field
 * names through code shrinking.
 */
package com.sankuai.meituan.shell.launcher.homepage.io;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class KnbPrewarmConfig {

    public boolean enableUnKnow = false;
    public boolean enableHigh = false;
    public boolean enableMiddle = false;
    public boolean enableLow = false;

    public boolean enable = false;

    static {
        Paladin.record(7749252954061298751L);
    }
}
