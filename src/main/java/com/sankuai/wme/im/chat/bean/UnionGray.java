/*
 * Holds two boolean flags, inGrayMoseScene and inGrayPoi, plus a moseSceneTagCode string. Until
 * assigned, the flags are false and the code is null.
 */
package com.sankuai.wme.im.chat.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class UnionGray {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean inGrayMoseScene;
    public boolean inGrayPoi;
    public String moseSceneTagCode;

    static {
        Paladin.record(-9182535645082282247L);
    }
}
